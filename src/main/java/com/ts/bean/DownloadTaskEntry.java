/*
 * Response wrapper that extends ResultBase and carries one task payload. The payload holds six
 * nullable lists: task result headers, sub-rows, deeper sub-rows, signature rows, and two view row
 * lists. DownloadTask is a non-static inner class, so creating one needs an enclosing
 * DownloadTaskEntry.
 */
package com.ts.bean;

import com.ts.model.BilTaskRsltM;
import com.ts.model.BilTaskRsltS;
import com.ts.model.BilTaskRsltSS;
import com.ts.model.BilTaskRsltSSSG;
import com.ts.model.ViewTaskRsltS;
import com.ts.model.ViewTaskRsltSS;

import java.util.List;

public class DownloadTaskEntry extends ResultBase {

    /**
     * Null until setData is called.
     */
    private DownloadTask data;

    public DownloadTask getData() {
        return data;
    }

    public void setData(DownloadTask data) {
        this.data = data;
    }

    /**
     * Each list field is public and also has a getter and setter that store and return the same
     * reference.
     */
    public class DownloadTask {
        public List<BilTaskRsltM> BilTaskRsltM;
        public List<BilTaskRsltS> BilTaskRsltS;
        public List<BilTaskRsltSS> BilTaskRsltSS;
        public List<BilTaskRsltSSSG> BilTaskRsltSSSG;
        public List<ViewTaskRsltS> ViewTaskRsltS;
        public List<ViewTaskRsltSS> ViewTaskRsltSS;

        public List<BilTaskRsltM> getBilTaskRsltM() {
            return BilTaskRsltM;
        }

        public void setBilTaskRsltM(List<BilTaskRsltM> bilTaskRsltM) {
            BilTaskRsltM = bilTaskRsltM;
        }

        public List<BilTaskRsltS> getBilTaskRsltS() {
            return BilTaskRsltS;
        }

        public void setBilTaskRsltS(List<BilTaskRsltS> bilTaskRsltS) {
            BilTaskRsltS = bilTaskRsltS;
        }

        public List<BilTaskRsltSS> getBilTaskRsltSS() {
            return BilTaskRsltSS;
        }

        public void setBilTaskRsltSS(List<BilTaskRsltSS> bilTaskRsltSS) {
            BilTaskRsltSS = bilTaskRsltSS;
        }

        public List<BilTaskRsltSSSG> getBilTaskRsltSSSG() {
            return BilTaskRsltSSSG;
        }

        public void setBilTaskRsltSSSG(List<BilTaskRsltSSSG> bilTaskRsltSSSG) {
            BilTaskRsltSSSG = bilTaskRsltSSSG;
        }

        /**
         * The fully qualified name refers to the imported model type. The short name would also
         * work, because a type position does not resolve to the same-named field.
         */
        public List<com.ts.model.ViewTaskRsltS> getViewTaskRsltS() {
            return ViewTaskRsltS;
        }

        public void setViewTaskRsltS(List<com.ts.model.ViewTaskRsltS> viewTaskRsltS) {
            ViewTaskRsltS = viewTaskRsltS;
        }

        public List<com.ts.model.ViewTaskRsltSS> getViewTaskRsltSS() {
            return ViewTaskRsltSS;
        }

        public void setViewTaskRsltSS(List<com.ts.model.ViewTaskRsltSS> viewTaskRsltSS) {
            ViewTaskRsltSS = viewTaskRsltSS;
        }
    }
}
