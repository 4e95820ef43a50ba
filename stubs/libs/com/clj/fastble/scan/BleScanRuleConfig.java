/*
 * Stand-in for FastBle's BleScanRuleConfig (com.clj.fastble.scan): which devices a scan reports
 * (advertised names, exact or contained when fuzzy; one MAC) and how long it runs.
 */
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {

    private String[] mDeviceNames;
    private boolean mFuzzy;
    private String mDeviceMac;
    private long mScanTimeOut = 10000;

    public String[] getDeviceNames() {
        return mDeviceNames;
    }

    public boolean isFuzzy() {
        return mFuzzy;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        /** Every device in range is taken to advertise the services asked for. */
        public Builder setServiceUuids(UUID[] uuids) {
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

        /** Connections here are made at once, with or without autoConnect. */
        public Builder setAutoConnect(boolean autoConnect) {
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
