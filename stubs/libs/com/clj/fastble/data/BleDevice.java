/*
 * Stand-in for FastBle's BleDevice (com.clj.fastble.data): a device seen by a scan of the
 * BleManager stand-in (MAC, advertised name, signal strength).
 */
package com.clj.fastble.data;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final String mac;
    private final String name;
    private final int rssi;

    public BleDevice(String mac, String name, int rssi) {
        this.mac = mac;
        this.name = name;
        this.rssi = rssi;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return name + mac;
    }

    public int getRssi() {
        return rssi;
    }

    /** The platform's handle for this address, or null where the platform has no Bluetooth adapter. */
    public BluetoothDevice getDevice() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter == null ? null : adapter.getRemoteDevice(mac);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "BleDevice{name=" + name + ", mac=" + mac + ", rssi=" + rssi + "}";
    }
}
