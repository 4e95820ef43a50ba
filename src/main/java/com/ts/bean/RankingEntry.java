/*
 * Pairs the text shown for one grade choice with the value that is stored; the getters and setters
 * do no checks.
 */
package com.ts.bean;

/**
 * 评分选项：key 为显示的文字，如 "A(优)"，value 为保存的等级字母，如 "A"
 */
public class RankingEntry {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
