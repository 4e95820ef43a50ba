/*
 * Stand-in for FastBle's BleScanAndConnectCallback (com.clj.fastble.callback): a scan that stops
 * at the first device matching the scan rule (onScanFinished gets it, or null when none was found)
 * and then connects to it, reporting like a BleGattCallback.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

public abstract class BleScanAndConnectCallback extends BleGattCallback {

    public abstract void onScanStarted(boolean success);

    public void onScanning(BleDevice bleDevice) {
    }

    public abstract void onScanFinished(BleDevice scanResult);
}
