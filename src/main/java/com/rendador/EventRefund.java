/*
 * Pairs a message string with an order id string; both getters return an empty string for null,
 * and both setters store an empty string for null.
 */
package com.rendador;

public class EventRefund {

    private String message;
    private String orderid;

    /**
     * Both arguments are stored unchecked, so a null here is only masked when it is read.
     */
    public EventRefund(String message, String orderid) {
        this.message = message;
        this.orderid = orderid;
    }

    public String getOrderid() {
        if (orderid == null) {
            return "";
        }
        return orderid;
    }

    public void setOrderid(String orderid) {

        if (orderid == null) {
            this.orderid = "";
        } else {
            this.orderid = orderid;
        }
    }

    public String getMessage() {
        if (message == null) {
            return "";
        }
        return message;
    }

    public void setMessage(String message) {
        if (message == null) {
            this.message = "";
        } else {
            this.message = message;
        }
    }
}
