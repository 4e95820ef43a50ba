/*
 * Response wrapper that extends ResultBase with a payload of task result headers, sub-rows,
 * signature rows and a usable company list. All four are public, nullable lists with matching
 * accessors. DownloadUsableComp is a non-static inner class, so it needs an enclosing
 * DownloadUsableCompEntry.
 */
package com.ts.bean;

import com.ts.model.BilTaskRsltM;
import com.ts.model.BilTaskRsltS;
import com.ts.model.BilTaskRsltSSSG;
import com.ts.model.UsableCompList;

import java.util.List;

public class DownloadUsableCompEntry extends ResultBase {

    /**
     * Null until setData is called.
     */
    private DownloadUsableComp data;

    public DownloadUsableComp getData() {
        return data;
    }

    public void setData(DownloadUsableComp data) {
        this.data = data;
    }

    public class DownloadUsableComp {
        public List<BilTaskRsltM> BilTaskRsltM;
        public List<BilTaskRsltS> BilTaskRsltS;
        public List<BilTaskRsltSSSG> BilTaskRsltSSSG;
        public List<UsableCompList> UsableCompList;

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

        public List<BilTaskRsltSSSG> getBilTaskRsltSSSG() {
            return BilTaskRsltSSSG;
        }

        public void setBilTaskRsltSSSG(List<BilTaskRsltSSSG> bilTaskRsltSSSG) {
            BilTaskRsltSSSG = bilTaskRsltSSSG;
        }

        /**
         * Fully qualified because the field shares the type's simple name. Both spellings resolve
         * to the imported model class here.
         */
        public List<com.ts.model.UsableCompList> getUsableCompList() {
            return UsableCompList;
        }

        public void setUsableCompList(List<com.ts.model.UsableCompList> usableCompList) {
            UsableCompList = usableCompList;
        }
    }
}
