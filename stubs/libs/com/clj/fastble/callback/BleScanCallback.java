/*
 * Stand-in for FastBle's BleScanCallback (com.clj.fastble.callback): scan start, each device seen
 * (onLeScan, then onScanning) and the end of the scan with every device seen.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public void onLeScan(BleDevice bleDevice) {
    }

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
