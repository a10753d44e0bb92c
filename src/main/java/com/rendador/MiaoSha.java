/*
 * Holds a list of goods entries inside a data object. Each entry has id, name, picture URL,
 * counter and retail prices, remind, rush and rushType as strings, plus appraisalFe and sumNumber
 * as ints. Nothing is settable, so an entry's state can only change by replacing it.
 */
package com.rendador;

import java.util.List;

public class MiaoSha {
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
             * The two int fields read 0 when absent, while the string fields read null.
             */
            private int appraisalFe;
            private String id;
            /**
             * remind is a string here, whereas MiaoShaBean keeps remind as an int, so entries of
             * the two types are not interchangeable.
             */
            private String remind;
            private String rush;
            private String counterPrice;
            private String name;
            private String picUrl;
            private String retailPrice;
            private String rushType;
            private int sumNumber;

            public int getAppraisalFe() {
                return appraisalFe;
            }

            public String getId() {
                return id;
            }

            public String getRemind() {
                return remind;
            }

            public String getRush() {
                return rush;
            }

            public String getCounterPrice() {
                return counterPrice;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getRushType() {
                return rushType;
            }

            public int getSumNumber() {
                return sumNumber;
            }
        }
    }
}
