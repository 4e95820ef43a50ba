/*
 * Stand-in for FastBle's BleManager (com.clj.fastble). A Bluetooth LE radio and device are not
 * rebuilt here: this is a plain stand-in whose "devices in range" come from a setting, so that
 * the app's own scan / connect / notify / write code runs on that input.
 *
 * Setting (read at the start of every scan):
 *   system property  fastble.devices       = the device list itself, or, if that property is unset,
 *   system property  fastble.devices.file  = path of a UTF-8 text file holding the device list.
 *   Neither set, or an empty list: no device is in range (a scan ends with an empty list).
 * Device list: entries separated by ';' or line breaks, each entry  MAC|name|hexAnswer
 *   MAC        e.g. AA:BB:CC:DD:EE:FF (the app reverses it and looks it up in the area's iccode)
 *   name       advertised name (may be empty)
 *   hexAnswer  the bytes the device sends on its notify characteristic after every write, as hex
 *              digits (spaces allowed), e.g. "55 aa 01 02 05 30 14 21 03 06 23". Empty: the device
 *              accepts writes but never answers. The word "fail": connecting to it fails.
 *   Example: -Dfastble.devices="AA:BB:CC:DD:EE:FF|checkpoint|55aa0102053014210306 23;11:22:33:44:55:66|other|"
 *
 * Behaviour (all callbacks on the main Looper, later than the call that starts them):
 *   scan: onScanStarted(true); every listed device that fits the scan rule (name / MAC) is
 *   reported 100 ms apart with onLeScan then onScanning; onScanFinished(all seen) comes when the
 *   rule's scan timeout ends (default 10 s) or at cancelScan(). A scan started while one runs gets
 *   onScanStarted(false) only. The rule's service UUIDs are taken as advertised by every device.
 *   scanAndConnect: like scan, but stops at the first device (onScanFinished(device), or null at
 *   the timeout / cancelScan) and connects to it.
 *   connect: onStartConnect at once, 200 ms later onConnectSuccess(device, null, 0), or
 *   onConnectFail when the device's answer is "fail" or setMaxConnectCount devices are connected. A new connection to a connected device
 *   replaces the old one (notifications must be switched on again). Connected devices stay in range.
 *   notify: onNotifySuccess (onNotifyFailure when not connected).
 *   write: onWriteSuccess (onWriteFailure when not connected), then the device's answer bytes go
 *   to onCharacteristicChanged of every notify callback of that connection.
 *   disconnectAllDevice: onDisConnected(true, device, null, 0) for every connection.
 *   destroy: drops all connections, scans and pending callbacks silently.
 *   enableBluetooth switches the platform Bluetooth adapter on (BluetoothAdapter.enable()).
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BleManager {

    public static final String PROP_DEVICES = "fastble.devices";
    public static final String PROP_DEVICES_FILE = "fastble.devices.file";

    private static final String ANSWER_FAIL = "fail";
    private static final int RSSI = -60;
    private static final long DEVICE_INTERVAL_MS = 100;
    private static final long CONNECT_MS = 200;
    private static final long OPERATE_MS = 50;
    private static final long ANSWER_MS = 100;

    private static BleManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BleScanRuleConfig mScanRule = new BleScanRuleConfig.Builder().build();
    private boolean mLog;
    private int mMaxConnectCount = 7;
    private ScanJob mScanJob;
    /** Answer of every device seen by the last scans, by MAC. */
    private final Map<String, String> mAnswers = new HashMap<>();
    private final Map<String, Connection> mConnections = new LinkedHashMap<>();

    public static synchronized BleManager getInstance() {
        if (sInstance == null) {
            sInstance = new BleManager();
        }
        return sInstance;
    }

    /** Nothing to keep: the radio here needs no Context. */
    public void init(Application app) {
    }

    public BleManager enableLog(boolean enable) {
        mLog = enable;
        return this;
    }

    public BleManager setMaxConnectCount(int count) {
        mMaxConnectCount = count;
        return this;
    }

    /** Operations here answer at once, so no timeout is ever reached. */
    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public void enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            try {
                adapter.enable();
            } catch (SecurityException ignored) {
                // not allowed to switch it on: stays as the user set it
            }
        }
    }

    public void initScanRule(BleScanRuleConfig config) {
        mScanRule = config;
    }

    public void scan(final BleScanCallback callback) {
        startScan(callback, null);
    }

    public void scanAndConnect(final BleScanAndConnectCallback callback) {
        startScan(null, callback);
    }

    public void cancelScan() {
        ScanJob job = mScanJob;
        if (job != null) {
            finishScan(job, null);
        }
    }

    public BluetoothGatt connect(final BleDevice bleDevice, final BleGattCallback callback) {
        callback.onStartConnect();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String answer = mAnswers.get(bleDevice.getMac());
                if (answer == null || ANSWER_FAIL.equalsIgnoreCase(answer)) {
                    callback.onConnectFail(new BleException(BleException.ERROR_CODE_OTHER,
                            answer == null ? "device not in range" : "connection refused by device"));
                    return;
                }
                mConnections.remove(bleDevice.getMac());
                if (mConnections.size() >= mMaxConnectCount) {
                    callback.onConnectFail(new BleException(BleException.ERROR_CODE_OTHER, "too many connected devices"));
                    return;
                }
                log("connected " + bleDevice);
                mConnections.put(bleDevice.getMac(), new Connection(bleDevice, callback));
                callback.onConnectSuccess(bleDevice, null, 0);
            }
        }, CONNECT_MS);
        return null;
    }

    public void notify(final BleDevice bleDevice, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        final Connection connection = mConnections.get(bleDevice.getMac());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (connection == null || mConnections.get(bleDevice.getMac()) != connection) {
                    callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected"));
                    return;
                }
                connection.notifyCallbacks.add(callback);
                callback.onNotifySuccess();
            }
        }, OPERATE_MS);
    }

    public void write(final BleDevice bleDevice, String uuidService, String uuidWrite, final byte[] data, final BleWriteCallback callback) {
        final Connection connection = mConnections.get(bleDevice.getMac());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (connection == null || mConnections.get(bleDevice.getMac()) != connection) {
                    callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected"));
                    return;
                }
                log("write to " + bleDevice.getMac() + ": " + HexUtil.formatHexString(data, true));
                callback.onWriteSuccess();
                final byte[] answer = HexUtil.hexStringToBytes(mAnswers.get(bleDevice.getMac()));
                if (answer == null || answer.length == 0) {
                    return;
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mConnections.get(bleDevice.getMac()) != connection) {
                            return;
                        }
                        for (BleNotifyCallback notifyCallback : new ArrayList<>(connection.notifyCallbacks)) {
                            notifyCallback.onCharacteristicChanged(answer.clone());
                        }
                    }
                }, ANSWER_MS);
            }
        }, OPERATE_MS);
    }

    public void disconnectAllDevice() {
        final List<Connection> dropped = new ArrayList<>(mConnections.values());
        mConnections.clear();
        for (final Connection connection : dropped) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    connection.gattCallback.onDisConnected(true, connection.device, null, 0);
                }
            });
        }
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mScanJob = null;
        mConnections.clear();
    }

    // ---- scanning ----

    private void startScan(final BleScanCallback scanCallback, final BleScanAndConnectCallback connectCallback) {
        if (mScanJob != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (scanCallback != null) {
                        scanCallback.onScanStarted(false);
                    } else {
                        connectCallback.onScanStarted(false);
                    }
                }
            });
            return;
        }
        final ScanJob job = new ScanJob(scanCallback, connectCallback);
        mScanJob = job;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (scanCallback != null) {
                    scanCallback.onScanStarted(true);
                } else {
                    connectCallback.onScanStarted(true);
                }
            }
        });
        List<String[]> devices = readSetting();
        long delay = 0;
        for (String[] entry : devices) {
            final BleDevice device = new BleDevice(entry[0], entry[1], RSSI);
            if (!fitsRule(device)) {
                continue;
            }
            mAnswers.put(entry[0], entry[2]);
            delay += DEVICE_INTERVAL_MS;
            job.pending.add(new Runnable() {
                @Override
                public void run() {
                    job.pending.remove(this);
                    if (mScanJob != job) {
                        return;
                    }
                    job.found.add(device);
                    if (scanCallback != null) {
                        scanCallback.onLeScan(device);
                        scanCallback.onScanning(device);
                    } else {
                        connectCallback.onScanning(device);
                        finishScan(job, device);
                    }
                }
            });
            mHandler.postDelayed(job.pending.get(job.pending.size() - 1), delay);
        }
        Runnable timeout = new Runnable() {
            @Override
            public void run() {
                job.pending.remove(this);
                if (mScanJob == job) {
                    finishScan(job, null);
                }
            }
        };
        job.pending.add(timeout);
        mHandler.postDelayed(timeout, Math.max(mScanRule.getScanTimeOut(), delay + DEVICE_INTERVAL_MS));
    }

    /** Ends the scan: the scan callback gets every device seen, scan-and-connect gets first (or null) and connects. */
    private void finishScan(final ScanJob job, final BleDevice first) {
        mScanJob = null;
        for (Runnable r : job.pending) {
            mHandler.removeCallbacks(r);
        }
        job.pending.clear();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (job.scanCallback != null) {
                    job.scanCallback.onScanFinished(new ArrayList<>(job.found));
                } else {
                    job.connectCallback.onScanFinished(first);
                    if (first != null) {
                        connect(first, job.connectCallback);
                    }
                }
            }
        });
    }

    private boolean fitsRule(BleDevice device) {
        String mac = mScanRule.getDeviceMac();
        if (mac != null && !mac.isEmpty() && !mac.equalsIgnoreCase(device.getMac())) {
            return false;
        }
        String[] names = mScanRule.getDeviceNames();
        if (names != null && names.length > 0) {
            String name = device.getName() == null ? "" : device.getName();
            for (String wanted : names) {
                if (wanted != null && (mScanRule.isFuzzy() ? name.contains(wanted) : name.equals(wanted))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private void log(String message) {
        if (mLog) {
            Log.i("BleManager", message);
        }
    }

    /** The devices of the setting, each {MAC, name, hexAnswer}. */
    private static List<String[]> readSetting() {
        String text = System.getProperty(PROP_DEVICES);
        if (text == null) {
            String path = System.getProperty(PROP_DEVICES_FILE);
            if (path != null && !path.isEmpty()) {
                try {
                    text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + PROP_DEVICES_FILE + " " + path, e);
                }
            }
        }
        List<String[]> devices = new ArrayList<>();
        if (text == null) {
            return devices;
        }
        for (String entry : text.split("[;\\r\\n]+")) {
            if (entry.trim().isEmpty()) {
                continue;
            }
            String[] fields = entry.split("\\|", -1);
            String mac = fields[0].trim();
            if (mac.isEmpty()) {
                continue;
            }
            String name = fields.length > 1 ? fields[1].trim() : "";
            String answer = fields.length > 2 ? fields[2].replace(" ", "").trim() : "";
            devices.add(new String[]{mac, name, answer});
        }
        return devices;
    }

    private static class ScanJob {
        final BleScanCallback scanCallback;
        final BleScanAndConnectCallback connectCallback;
        final List<BleDevice> found = new ArrayList<>();
        final List<Runnable> pending = new ArrayList<>();

        ScanJob(BleScanCallback scanCallback, BleScanAndConnectCallback connectCallback) {
            this.scanCallback = scanCallback;
            this.connectCallback = connectCallback;
        }
    }

    private static class Connection {
        final BleDevice device;
        final BleGattCallback gattCallback;
        final List<BleNotifyCallback> notifyCallbacks = new ArrayList<>();

        Connection(BleDevice device, BleGattCallback gattCallback) {
            this.device = device;
            this.gattCallback = gattCallback;
        }
    }
}
