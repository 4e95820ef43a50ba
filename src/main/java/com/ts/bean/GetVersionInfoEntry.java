/*
 * Holds version and download details in a data payload alongside the inherited flag and msg. Each
 * getter in GetVersionInfo turns a null field into an empty string, so code reading through the
 * getters never sees null. The fields are public, so reading them directly gives the raw and
 * possibly null values, and each setter stores null as given.
 */
package com.ts.bean;

public class GetVersionInfoEntry extends ResultBase {

    private GetVersionInfo data;

    public GetVersionInfo getData() {
        return data;
    }

    public void setData(GetVersionInfo data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so an instance can only exist inside an enclosing
     * GetVersionInfoEntry.
     */
    public class GetVersionInfo {
        public String minversion;
        public String maxversion;
        public String downloadurl;
        public String apptype;
        public String packages;

        public String getUpdateflag() {
            // For example, if updateflag was never set, this returns "" while the field itself
            // stays null.
            return updateflag==null?"":updateflag;
        }

        public void setUpdateflag(String updateflag) {
            this.updateflag = updateflag;
        }

        public String getUpdateexp() {
            return updateexp==null?"":updateexp;
        }

        public void setUpdateexp(String updateexp) {
            this.updateexp = updateexp;
        }

        /**
         * These two fields are declared below their accessors but behave like the other public
         * fields, including the null-to-empty substitution in their getters.
         */
        public String updateflag;
        public String updateexp;

        public String getApptype() {
            return apptype==null?"":apptype;
        }

        public void setApptype(String apptype) {
            this.apptype = apptype;
        }

        public String getMinversion() {
            return minversion==null?"":minversion;
        }

        public void setMinversion(String minversion) {
            this.minversion = minversion;
        }

        public String getMaxversion() {
            return maxversion==null?"":maxversion;
        }

        public void setMaxversion(String maxversion) {
            this.maxversion = maxversion;
        }

        public String getDownloadurl() {
            return downloadurl==null?"":downloadurl;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public String getPackages() {
            return packages==null?"":packages;
        }

        public void setPackages(String packages) {
            this.packages = packages;
        }
    }

}
