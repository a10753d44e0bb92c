/*
 * Holds a response whose data object carries a list of options, each with an int value, a label
 * and a selection flag. Only the flag has a setter, so options can be marked or unmarked in place
 * after loading while value and label stay as read.
 */
package com.rendador;

import java.util.List;

public class HomeXunBaoClassLeftListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OptionsBean> options;

        public List<OptionsBean> getOptions() {
            return options;
        }

        public static class OptionsBean {
            private int value;
            private String label;
            private boolean select;

            public int getValue() {
                return value;
            }

            public String getLabel() {
                return label;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
