/*
 * String helpers for nulls and SQL literals, plus two id generators: a synchronized, strictly
 * increasing numeric id and a 32-character hex UUID.
 */
package com.ts.utils;

import java.util.Random;
import java.util.UUID;

/**
 * 常用方法
 */
public class MethodUtil {

    private static final Random RANDOM = new Random();
    private static long lastRandomNumber;

    public static String emptyIfNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * 用于 SQL 的值：null 变为 ""，单引号写成两个，可放进 '...' 中
     */
    public static String sqlEmptyIfNull(String str) {
        // Example: it's becomes it''s.
        return str == null ? "" : str.replace("'", "''");
    }

    /**
     * 本机新建记录的 id：16 位左右的正整数文本（毫秒时间 * 1000 + 随机数），每次调用都比上一次大。
     * 服务器的 id 是较小的正整数，不会与之重复；负数 id 另有用途，这里不会生成。
     */
    public static synchronized String getRandomNumber() {
        // Takes the 13-digit millisecond time times 1000 plus 0–999. If that is not above the last
        // id, as when two calls fall in one millisecond, it becomes last + 1. The last id is kept
        // only in memory.
        long number = System.currentTimeMillis() * 1000 + RANDOM.nextInt(1000);
        if (number <= lastRandomNumber) {
            number = lastRandomNumber + 1;
        }
        lastRandomNumber = number;
        return String.valueOf(number);
    }

    public static String getUUId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
