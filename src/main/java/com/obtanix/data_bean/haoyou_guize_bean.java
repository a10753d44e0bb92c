/*
 * Parsed response whose data field is a list of entries, each holding one invite-rule description
 * string; it has no setters, so values come from deserialization.
 */
package com.obtanix.data_bean;

import java.util.List;

public class haoyou_guize_bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cloudPersonalInviteRuleDesc;

        public String getCloudPersonalInviteRuleDesc() {
            return cloudPersonalInviteRuleDesc;
        }
    }
}
