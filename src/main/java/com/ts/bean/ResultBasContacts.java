/*
 * Gson target for the contacts download: the ResultBase fields plus a nested data object whose
 * bascontacts list maps to BasContacts rows.
 */
package com.ts.bean;

import com.ts.model.BasContacts;

import java.util.List;

/**
 * 通讯录下载：data 为 {bascontacts:[…]}
 */
public class ResultBasContacts extends ResultBase {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static, so Gson can create it without an enclosing ResultBasContacts instance.
     */
    public static class Data {
        private List<BasContacts> bascontacts;

        public List<BasContacts> getBascontacts() {
            return bascontacts;
        }

        public void setBascontacts(List<BasContacts> bascontacts) {
            this.bascontacts = bascontacts;
        }
    }
}
