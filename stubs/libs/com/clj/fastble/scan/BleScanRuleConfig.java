/*
 * Stand-in for FastBle's BleScanRuleConfig (com.clj.fastble.scan): which devices a scan reports
 * (advertised names, exact or contained when fuzzy; one MAC) and how long it runs.
 */
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {

    private UUID[] mServiceUuids;
    private String[] mDeviceNames;
    private boolean mFuzzy;
    private String mDeviceMac;
    private boolean mAutoConnect;
    private long mScanTimeOut = 10000;

    public UUID[] getServiceUuids() {
        return mServiceUuids;
    }

    public String[] getDeviceNames() {
        return mDeviceNames;
    }

    public boolean isFuzzy() {
        return mFuzzy;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public boolean isAutoConnect() {
        return mAutoConnect;
    }

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) {
            config.mServiceUuids = uuids;
            return this;
        }

        public Builder setDeviceName(boolean fuzzy, String... name) {
            config.mFuzzy = fuzzy;
            config.mDeviceNames = name;
            return this;
        }

        public Builder setDeviceMac(String mac) {
            config.mDeviceMac = mac;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            config.mAutoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.mScanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
