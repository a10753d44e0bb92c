/*
 * The outer class and DataBean hold no fields and only scope ListBean, whose fansIcon, needAllIron
 * and needSignIron are all strings, so comparing amounts needs parsing first.
 */
package com.rendador;

public class fensi_dengji_bean {
    public static class DataBean {
        public static class ListBean {
            private String fansIcon;
            private String needAllIron;
            private String needSignIron;

            public String getFansIcon() {
                return fansIcon;
            }

            public String getNeedAllIron() {
                return needAllIron;
            }

            public String getNeedSignIron() {
                return needSignIron;
            }
        }
    }
}
