/*
 * Collects custom permission name strings as public constants in a nested permission class, so
 * other code can reference each name by field instead of repeating the text.
 */
package com.dorrolix.zhubao;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.pelbetia.m3k_5k.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.pelbetia.m3k_5k.permission.JPUSH_MESSAGE";
        public static final String MESSAGE = "com.pelbetia.m3k_5k.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.pelbetia.m3k_5k.permission.MIPUSH_RECEIVE";
        public static final String XGPUSH_RECEIVE = "com.pelbetia.m3k_5k.permission.XGPUSH_RECEIVE";
    }
}
