/*
 * Holds one acutionId string; both accessors pass values through unchanged, null included.
 */
package com.obtanix.data_bean;

public class mm_gid_bean {

    private String acutionId;


    public String getAcutionId() {
        return acutionId;
    }

    public void setAcutionId(String acutionId) {
        this.acutionId = acutionId;
    }
}
