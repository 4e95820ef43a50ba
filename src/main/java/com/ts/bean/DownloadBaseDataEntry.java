/*
 * Response wrapper that extends ResultBase and carries one payload object holding a list per
 * base-data table, such as areas, area types, inspection tables and their steps, users, tenants
 * and scripts. DownloadBaseData and its nested Scripts and Bastenant are non-static inner classes,
 * so each instance needs an enclosing instance of the class around it. Lists are plain fields that
 * stay null until assigned. Each one is public and also has a getter and setter, so code may use
 * either form.
 */
package com.ts.bean;

import com.ts.model.BasArea;
import com.ts.model.BasCompData;
import com.ts.model.BasEvltType;
import com.ts.model.BasEvltTypeLS;
import com.ts.model.BasIArea;
import com.ts.model.BasIAreaType;
import com.ts.model.BasInspTabM;
import com.ts.model.BasInspTabS;
import com.ts.model.BasInspTabStepPrjS;
import com.ts.model.BasInspTabStepS;
import com.ts.model.BasPrjType;
import com.ts.model.BasUser;

import java.util.List;

public class DownloadBaseDataEntry extends ResultBase {

    /**
     * Null until setData is called, so getData may return null.
     */
    private DownloadBaseData data;

    public DownloadBaseData getData() {
        return data;
    }

    public void setData(DownloadBaseData data) {
        this.data = data;
    }

    /**
     * Non-static inner class: creating one directly needs an existing DownloadBaseDataEntry, for
     * example entry.new DownloadBaseData().
     */
    public class DownloadBaseData {
        /**
         * Each field is named after its element type. In type positions such as List<BasArea>,
         * Java still resolves the name to the model class. In expressions inside this class, the
         * bare name means the field.
         */
        public List<BasArea> BasArea;
        public List<BasCompData> BasCompData;
        public List<BasEvltType> BasEvltType;
        public List<BasEvltTypeLS> BasEvltTypeLS;
        public List<BasIArea> BasIArea;
        public List<BasIAreaType> BasIAreaType;
        public List<BasInspTabM> BasInspTabM;
        public List<BasInspTabS> BasInspTabS;
        public List<BasInspTabStepPrjS> BasInspTabStepPrjS;
        public List<BasInspTabStepS> BasInspTabStepS;
        public List<BasPrjType> BasPrjType;
        public List<BasUser> BasUser;
        /**
         * Unlike the table lists, the tenant and script lists use lowercase names, and their
         * element types are the inner classes declared below.
         */
        public List<Bastenant> bastenant;

        public List<Scripts> scripts;

        /**
         * Getters return the stored list itself, and setters replace the reference, so changes
         * made through either are shared with the holder.
         */
        public List<Scripts> getScripts() {
            return scripts;
        }

        public void setScripts(List<Scripts> scripts) {
            this.scripts = scripts;
        }

        public List<BasIAreaType> getBasIAreaType() {
            return BasIAreaType;
        }

        public List<Bastenant> getBastenant() {
            return bastenant;
        }

        public void setBastenant(List<Bastenant> bastenant) {
            this.bastenant = bastenant;
        }

        public void setBasIAreaType(List<BasIAreaType> basIAreaType) {
            BasIAreaType = basIAreaType;
        }

        public List<BasIArea> getBasIArea() {
            return BasIArea;
        }

        public void setBasIArea(List<BasIArea> basIArea) {
            BasIArea = basIArea;
        }

        public List<BasEvltType> getBasEvltType() {
            return BasEvltType;
        }

        public void setBasEvltType(List<BasEvltType> basEvltType) {
            BasEvltType = basEvltType;
        }

        public List<BasPrjType> getBasPrjType() {
            return BasPrjType;
        }

        public void setBasPrjType(List<BasPrjType> basPrjType) {
            BasPrjType = basPrjType;
        }

        public List<BasInspTabS> getBasInspTabS() {
            return BasInspTabS;
        }

        public void setBasInspTabS(List<BasInspTabS> basInspTabS) {
            BasInspTabS = basInspTabS;
        }

        public List<BasInspTabStepS> getBasInspTabStepS() {
            return BasInspTabStepS;
        }

        public void setBasInspTabStepS(List<BasInspTabStepS> basInspTabStepS) {
            BasInspTabStepS = basInspTabStepS;
        }

        public List<BasUser> getBasUser() {
            return BasUser;
        }

        public void setBasUser(List<BasUser> basUser) {
            BasUser = basUser;
        }

        public List<BasCompData> getBasCompData() {
            return BasCompData;
        }

        public void setBasCompData(List<BasCompData> basCompData) {
            BasCompData = basCompData;
        }

        public List<BasArea> getBasArea() {
            return BasArea;
        }

        public void setBasArea(List<BasArea> basArea) {
            BasArea = basArea;
        }

        public List<BasInspTabStepPrjS> getBasInspTabStepPrjS() {
            return BasInspTabStepPrjS;
        }

        public void setBasInspTabStepPrjS(List<BasInspTabStepPrjS> basInspTabStepPrjS) {
            BasInspTabStepPrjS = basInspTabStepPrjS;
        }

        public List<BasEvltTypeLS> getBasEvltTypeLS() {
            return BasEvltTypeLS;
        }

        public void setBasEvltTypeLS(List<BasEvltTypeLS> basEvltTypeLS) {
            BasEvltTypeLS = basEvltTypeLS;
        }

        public List<BasInspTabM> getBasInspTabM() {
            return BasInspTabM;
        }

        public void setBasInspTabM(List<BasInspTabM> basInspTabM) {
            BasInspTabM = basInspTabM;
        }

        /**
         * One script entry holding a single string. It is inner to DownloadBaseData, so each
         * Scripts needs an enclosing DownloadBaseData.
         */
        public class Scripts {
          private String script;

            public String getScript() {
                return script;
            }

            public void setScript(String script) {
                this.script = script;
            }
        }


        /**
         * One tenant record with name, remark and id, all strings. The fields are public and
         * mirrored by getters and setters, so either path reads the same values.
         */
        public class Bastenant{
            public String getTenantname() {
                return tenantname;
            }

            public void setTenantname(String tenantname) {
                this.tenantname = tenantname;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String tenantname;
            public String remark;
            public String id;
        }
    }

}
