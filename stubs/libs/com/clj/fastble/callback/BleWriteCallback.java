/*
 * Stand-in for FastBle's BleWriteCallback (com.clj.fastble.callback): whether a write reached the
 * device.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    public abstract void onWriteSuccess();

    public abstract void onWriteFailure(BleException exception);
}
