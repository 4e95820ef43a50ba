/*
 * Stand-in for FastBle's BleException (com.clj.fastble.exception): why a Bluetooth operation of
 * the BleManager stand-in failed (code and description).
 */
package com.clj.fastble.exception;

public class BleException {

    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
