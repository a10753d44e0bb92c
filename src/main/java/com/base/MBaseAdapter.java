/*
 * Adds nothing to MyBaseAdapter; it only forwards the context and layout ids.
 */
package com.base;

import android.content.Context;

/**
 * 多布局列表适配器基类（同 MyBaseAdapter），子类按条目在 checkLayout 中选布局
 */
public class MBaseAdapter<T> extends MyBaseAdapter<T> {

    public MBaseAdapter(Context context, int... layoutIds) {
        super(context, layoutIds);
    }
}
