/*
 * Root whose data is a bare list of DataBean rather than a wrapper object, so getData() itself may
 * be null or empty. Each entry's lookNumber and joinNumber are strings, so showing them needs no
 * conversion but any comparison needs parsing.
 */
package com.rendador.chashi_data;

import java.util.List;

public class HutiBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String headUrl;
        private String lookNumber;
        private String joinNumber;
        private String textContent;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getLookNumber() {
            return lookNumber;
        }

        public String getJoinNumber() {
            return joinNumber;
        }

        public String getTextContent() {
            return textContent;
        }
    }
}
