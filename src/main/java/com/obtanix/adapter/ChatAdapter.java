/*
 * Shows Message items with two layouts. The delegate picks a layout type from each message's
 * msgId, the constructor registers one layout per type, and convert writes a prefixed id into the
 * et_emoji text view according to the holder's type.
 */
package com.obtanix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.obtanix.data_bean.Message;
import com.dorrolix.zhubao.R;

public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    /*文本*/
    public static final int TYPE_TEXT = 0;
    /*图片*/
    public static final int TYPE_IMG = 1;

    public ChatAdapter() {
        super(null);



        // msgId "1" maps to TYPE_TEXT and "2" maps to TYPE_IMG. Any other value falls back to
        // TYPE_TEXT, so every message still gets a registered layout.
        setMultiTypeDelegate(new MultiTypeDelegate<Message>() {
            @Override
            protected int getItemType(Message entity) {
                //根据你的实体类来判断布局类型
                if (entity.getMsgId().equals("1")) {
                    return TYPE_TEXT;
                } else if (entity.getMsgId().equals("2")) {
                    return TYPE_IMG;
                }
                return TYPE_TEXT;
            }

        });

        getMultiTypeDelegate()
                .registerItemType(TYPE_TEXT, R.layout.mmmliaotian_item_left)
                .registerItemType(TYPE_IMG, R.layout.mmmliaotian_item_right);

    }


    @Override
    protected void convert(BaseViewHolder helper, Message item) {

        helper.setText(R.id.et_emoji, item.getMsgId());


        // For example, msgId "2" gives type TYPE_IMG, so the text becomes "right__2".
        switch (helper.getItemViewType()) {
            case TYPE_TEXT:
                helper.setText(R.id.et_emoji, "left__"+item.getMsgId());
                break;
            case TYPE_IMG:
                helper.setText(R.id.et_emoji, "right__"+item.getMsgId());
                break;
        }
    }
}
