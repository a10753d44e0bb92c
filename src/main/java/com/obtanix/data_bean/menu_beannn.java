/*
 * Only nests type definitions: the outer classes hold no fields, and CloudPersonalMenusBean
 * carries a menu name and an icon URI read through getters.
 */
package com.obtanix.data_bean;

public class menu_beannn {
    public static class DataBean {
        public static class CloudPersonalMenusBean {
            private String cloudPersonalMenuName;
            private String iconUri;

            public String getCloudPersonalMenuName() {
                return cloudPersonalMenuName;
            }

            public String getIconUri() {
                return iconUri;
            }
        }
    }
}
