/*
 * Holds one logistics tracking entry as six String fields with getters and setters; unlike the
 * other beans it does not implement Serializable. TracesAdapter reads only its accept time and
 * accept station.
 */
package com.dorrolix.zhubao.bean;

public class TracesBean {
    /**
     *电商ID
     */
    private String EBusinessID;

    /**
     * 物流单号
     */
    private String LogisticCode;

    /**
     *  快递公司编号
     */
    private String ShipperCode;

    /**
     * 基本物流状态
     */
    private String State;

    /**
     * 路由描述
     */
    private String AcceptStation;

    /**
     * 物流流转信息的时间
     */
    private String AcceptTime;

    public String getLogisticCode() {
        return LogisticCode;
    }

    /**
     * The parameter name differs from the field only in case, so a bare assignment reaches the
     * field without this.
     */
    public void setLogisticCode(String logisticCode) {
        LogisticCode = logisticCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String shipperCode) {
        ShipperCode = shipperCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getEBusinessID() {
        return EBusinessID;
    }

    /**
     * Here the parameter shares the field's exact name, so this is required; without it the
     * parameter would be assigned to itself.
     */
    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public String getAcceptStation() {
        return AcceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        AcceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return AcceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        AcceptTime = acceptTime;
    }
}
