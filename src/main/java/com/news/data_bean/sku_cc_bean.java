/*
 * Mutable item with a name, an id and sku_list of SkuListBean entries, each a sid and svalue pair.
 * Every field has a getter and a setter, so instances can be built in code as well as filled by
 * parsing.
 */
package com.news.data_bean;

import java.util.List;

public class sku_cc_bean {
    private String name;
    private String id;
    /**
     * The list stays null until it is set, and getSku_list returns the same list object, so
     * changes through it affect this bean.
     */
    private List<sku_cc_bean.SkuListBean> sku_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<sku_cc_bean.SkuListBean> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<sku_cc_bean.SkuListBean> sku_list) {
        this.sku_list = sku_list;
    }

    public static class SkuListBean {
        private String sid;
        private String svalue;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getSvalue() {
            return svalue;
        }

        public void setSvalue(String svalue) {
            this.svalue = svalue;
        }
    }
}
