/*
 * Holds a list of gifts under data, each with a name, picture URL, price string, an int types and
 * a selected flag.
 */
package com.rendador;

import java.util.List;

public class GiftBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * beanMoney is a string, so parse it before any arithmetic.
             */
            private String beanMoney;
            private int types;
            /**
             * selected is the only mutable field and starts false. The class does not clear other
             * entries when one is set.
             */
            private boolean selected;
            private String giftName;
            private String shrinkUrl;

            public String getBeanMoney() {
                return beanMoney;
            }

            public int getTypes() {
                return types;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getGiftName() {
                return giftName;
            }

            public String getShrinkUrl() {
                return shrinkUrl;
            }
        }
    }
}
