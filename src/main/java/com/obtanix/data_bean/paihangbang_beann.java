/*
 * Parsed ranking response: data holds a list whose entries carry a head image URL, a nickname and
 * a summed rebate amount. The amount is a string, so any sorting or arithmetic needs parsing
 * first; data or list may be null when absent.
 */
package com.obtanix.data_bean;

import java.util.List;

public class paihangbang_beann {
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
            private String headImgUrl;
            private String nickName;
            private String sumRebateAmount;

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getSumRebateAmount() {
                return sumRebateAmount;
            }
        }
    }
}
