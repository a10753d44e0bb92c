/*
 * Holds one domainName string that callers can set.
 */
package com.dorrolix.zhubao.data_bean;

public class mc_bean {
    private String domainName;

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }
}
