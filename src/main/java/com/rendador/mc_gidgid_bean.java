/*
 * Wraps one acutionId string whose getter and setter both turn null into an empty string.
 */
package com.rendador;

public class mc_gidgid_bean {

    private String acutionId;

    public String getAcutionId() {
        return acutionId == null ? "" : acutionId;
    }

    public void setAcutionId(String acutionId) {
        if(acutionId==null){acutionId="";}
        this.acutionId = acutionId;
    }
}
