/*
 * Server-time response: besides the ResultBase fields it carries only the time text in data.
 */
package com.ts.bean;

/**
 * 获取服务器系统时间：data 为 "yyyy-MM-dd HH:mm:ss" 格式的时间文本
 */
public class GetSystemTimeEntry extends ResultBase {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
