/*
 * Response wrapper that extends ResultBase with a payload holding the app menu resources and a
 * list of parameter records. GetIndex and its nested Parameter are non-static inner classes, so
 * each needs an enclosing instance of the class around it.
 */
package com.ts.bean;

import com.ts.model.BasResourceApp;

import java.util.List;

public class GetIndexEntry extends ResultBase {

    /**
     * Null until setData is called.
     */
    private GetIndex data;

    public GetIndex getData() {
        return data;
    }

    public void setData(GetIndex data) {
        this.data = data;
    }

    public class GetIndex {
        /**
         * Lists are null until assigned, and the getters return the stored reference itself.
         */
        public List<BasResourceApp> menus;
        public List<Parameter> parameter;

        public List<BasResourceApp> getMenus() {
            return menus;
        }

        public void setMenus(List<BasResourceApp> menus) {
            this.menus = menus;
        }

        public List<Parameter> getParameter() {
            return parameter;
        }

        public void setParameter(List<Parameter> parameter) {
            this.parameter = parameter;
        }

        public class Parameter{

            private String id;
            /**
             * Kept as a string, so a caller needing a number must parse it and handle null or
             * non-numeric values.
             */
            private String msgUpdateInterval;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMsgUpdateInterval() {
                return msgUpdateInterval;
            }

            public void setMsgUpdateInterval(String msgUpdateInterval) {
                this.msgUpdateInterval = msgUpdateInterval;
            }
        }
    }
}
