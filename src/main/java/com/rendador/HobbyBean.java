/*
 * Holds a list at the root of hobby entries, each a name string and an id string.
 */
package com.rendador;

import java.util.List;

public class HobbyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String loveName;
        /**
         * The field is spelled loveid with a lower-case i; keep that spelling if names are matched
         * by reflection.
         */
        private String loveid;

        public String getLoveName() {
            return loveName;
        }

        public String getLoveid() {
            return loveid;
        }
    }
}
