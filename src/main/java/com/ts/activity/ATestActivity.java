/*
 * Bluetooth LE test screen built on FastBle. onCreate sets up the manager and a scan rule once,
 * and each button press then scans for a device advertising the service UUID and connects to it.
 * After connecting, it subscribes to the notify characteristic and logs each incoming packet as
 * hex. One second later it writes a fixed two-byte command to the write characteristic. Every
 * notify and write callback is moved to the UI thread and only logged.
 */
package com.ts.activity;

import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.ts.R;
import com.ts.base.BaseActivity;

import java.util.UUID;

public class ATestActivity extends BaseActivity {

    /**
     * All three characteristics sit under this one service, and the service string is also the
     * scan filter parsed in initBlue.
     */
    private final static String UUID_SERVICE = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    private final static String UUID_NOTIFY = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    private final static String UUID_WRITE = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atest);
        initBlue();
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectBlue();
            }
        });
    }

    /**
     * 初始化蓝牙工具
     */
    private void initBlue() {
        // The service string is read as a comma-separated list; a single UUID, as here, gives a
        // one-element array, and an empty string leaves the filter null so the scan is not
        // narrowed by service.
        String[] uuids;
        String str_uuid = UUID_SERVICE;
        if (TextUtils.isEmpty(str_uuid)) {
            uuids = null;
        } else {
            uuids = str_uuid.split(",");
        }
        UUID[] serviceUuids = null;
        if (uuids != null && uuids.length > 0) {
            serviceUuids = new UUID[uuids.length];
            for (int i = 0; i < uuids.length; i++) {
                // UUID.fromString throws IllegalArgumentException on a malformed entry, which
                // would abort onCreate.
                serviceUuids[i] = UUID.fromString(uuids[i]);
            }
        }

        // init must run before any other BleManager call; the settings chain then allows up to 7
        // simultaneous connections and gives each operation 5000 ms before it times out.
        BleManager.getInstance().init(this.getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setMaxConnectCount(7)
                .setOperateTimeout(5000);
        // Asks the adapter to turn on, so the later scan has a radio to use.
        BleManager.getInstance().enableBluetooth();
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(serviceUuids)      // 只扫描指定的服务的设备，可选
                .setDeviceName(true)   // 只扫描指定广播名的设备，可选
                .setDeviceMac(null)  // 只扫描指定mac的设备，可选
                .setAutoConnect(true) // 连接时的autoConnect参数，可选
                .setScanTimeOut(10000)  // 扫描超时时间，可选
                .build();
        // The rule is stored in the manager and used by later scans, including scanAndConnect in
        // connectBlue, so initBlue has to run first; each scan stops after 10000 ms.
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    private void connectBlue(){
        // Scans with the stored rule and connects to a matching device; the scan and connect
        // callbacks only log, so a failed or empty scan ends without any visible result.
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Log.w("rjh","onScanStarted");
            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                Log.w("rjh","onScanFinished");
            }

            @Override
            public void onStartConnect() {
                Log.w("rjh","onStartConnect");
            }

            @Override
            public void onConnectFail(BleException exception) {
                Log.w("rjh","onConnectFail");
            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Log.e("rjh","onConnectSuccess="+bleDevice.toString());
                // Enables notifications on the notify characteristic of the connected device; each
                // callback is moved to the UI thread with runOnUiThread before logging.
                BleManager.getInstance().notify(
                        bleDevice,
                        UUID_SERVICE,
                        UUID_NOTIFY,
                        new BleNotifyCallback() {
                            @Override
                            public void onNotifySuccess() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.w("rjh","onNotifySuccess");
                                    }
                                });
                            }

                            @Override
                            public void onNotifyFailure(BleException exception) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.w("rjh","onNotifyFailure");
                                    }
                                });
                            }

                            @Override
                            public void onCharacteristicChanged(final byte[] data) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // data is final so the Runnable can read it, and HexUtil
                                        // prints the bytes as hex text.
                                        Log.w("rjh","data="+HexUtil.formatHexString(data, true));
                                    }
                                });
                            }
                        });
                // The write waits 1000 ms so that the notify subscription started just above has
                // time to settle before data is sent to the device.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // hexStringToBytes turns each pair of hex digits into one byte, so "6632"
                        // is sent as the two bytes 0x66 and 0x32.
                        final String str = "6632";
                        BleManager.getInstance().write(
                                bleDevice,
                                UUID_SERVICE,
                                UUID_WRITE,
                                HexUtil.hexStringToBytes(str),
                                new BleWriteCallback() {

                                    @Override
                                    public void onWriteSuccess() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.w("rjh","onWriteSuccess");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onWriteFailure(BleException exception) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.w("rjh","onWriteFailure");
                                            }
                                        });
                                    }
                                });
                    }
                },1000);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Nothing reconnects after a disconnect; another button press starts a fresh scan.
                Log.w("rjh","onDisConnected");
            }
        });
    }
}
