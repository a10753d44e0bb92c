/*
 * Serializable response of ret, msg, clientMsg and a nested DataBean holding currentTime,
 * expiresIn, orderSn and createTime. Every String field in both classes has a getter returning an
 * empty string for null and a setter storing an empty string for null, so reads never yield null.
 * ret and expiresIn default to 0, and data itself stays null until setData is called.
 */
package com.rendador;

import java.io.Serializable;

public class order_nnnnmum_bean implements Serializable{

    private int ret;
    private String msg;
    private String clientMsg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        if(msg==null){msg="";}
        this.msg = msg;
    }

    public String getClientMsg() {
        return clientMsg == null ? "" : clientMsg;
    }

    public void setClientMsg(String clientMsg) {
        if(clientMsg==null){clientMsg="";}
        this.clientMsg = clientMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must also be Serializable because the outer class holds an instance in data. Otherwise,
     * serialising an order_nnnnmum_bean with non-null data would throw NotSerializableException.
     */
    public static class DataBean  implements Serializable{

        private String currentTime;
        private int expiresIn;
        private String orderSn;
        private String createTime;

        public String getCurrentTime() {
            return currentTime == null ? "" : currentTime;
        }

        public void setCurrentTime(String currentTime) {
            if(currentTime==null){currentTime="";}
            this.currentTime = currentTime;
        }

        public int getExpiresIn() {
            return expiresIn;
        }

        public void setExpiresIn(int expiresIn) {
            this.expiresIn = expiresIn;
        }

        public String getOrderSn() {
            return orderSn == null ? "" : orderSn;
        }

        public void setOrderSn(String orderSn) {
            if(orderSn==null){orderSn="";}
            this.orderSn = orderSn;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            if(createTime==null){createTime="";}
            this.createTime = createTime;
        }
    }
}
