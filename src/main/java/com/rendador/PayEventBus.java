/*
 * Carries one string through constructor or setter; getter and setter map null to an empty string,
 * so getIsPay never returns null.
 */
package com.rendador;

public class PayEventBus {
    private String isPay;
    public PayEventBus(String isPay) {
        this.isPay=isPay;
    }

    public String getIsPay() {
        if (this.isPay==null){
            return "";
        }else {
            return this.isPay;
        }
    }

    public void setIsPay(String isPay) {
        if (isPay==null){
            this.isPay="";
            return;
        }
        this.isPay=isPay;
    }
}
