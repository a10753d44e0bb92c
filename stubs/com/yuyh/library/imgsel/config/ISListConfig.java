// Stand-in for com.yuyh.library.imgsel.config.ISListConfig (ImageSelector), written from its callers.
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

/** 相册选图设置 */
public class ISListConfig implements Serializable {
    public final boolean multiSelect;
    public final int maxNum;
    public final int statusBarColor;
    public final boolean needCrop;

    private ISListConfig(Builder builder) {
        multiSelect = builder.multiSelect;
        maxNum = builder.maxNum;
        statusBarColor = builder.statusBarColor;
        needCrop = builder.needCrop;
    }

    public static class Builder {
        private boolean multiSelect = true;
        private int maxNum = 9;
        private int statusBarColor = 0;
        private boolean needCrop = false;

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        /**
         * maxNum only trims what the system picker hands back, and the picker may let more be
         * chosen, unlike ImageSelector, which stops selection at the limit.
         */
        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        /** 单选时把选中的图裁成正方形 */
        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
