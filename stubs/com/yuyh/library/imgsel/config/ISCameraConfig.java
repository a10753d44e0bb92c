// Stand-in for com.yuyh.library.imgsel.config.ISCameraConfig (ImageSelector), written from its callers.
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

/** 拍照设置 */
public class ISCameraConfig implements Serializable {
    public final boolean needCrop;

    private ISCameraConfig(Builder builder) {
        needCrop = builder.needCrop;
    }

    public static class Builder {
        private boolean needCrop = false;

        /** 把拍好的照片裁成正方形 */
        public Builder needCrop(boolean needCrop) {
            // ImageSelector also takes cropSize for aspect and output size; here no size can be
            // set and the crop is a centre square.
            this.needCrop = needCrop;
            return this;
        }

        public ISCameraConfig build() {
            return new ISCameraConfig(this);
        }
    }
}
