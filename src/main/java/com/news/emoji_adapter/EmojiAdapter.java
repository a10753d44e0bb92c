/*
 * Binds a list of strings to emoji cells inflated from item_emoji. Each string is shown as the
 * text of et_emoji, except the delete marker, which gets the delete icon as its background
 * instead.
 */
package com.news.emoji_adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrolix.zhubao.R;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EmojiAdapter(List<String> objects, int mRow, int mColumn) {
        super(R.layout.item_emoji,objects);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // "000" marks the delete key
        if (item.equals("000")) {
            helper.setBackgroundRes(R.id.et_emoji, R.mipmap.rc_icon_emoji_delete);
        } else {
            helper.setText(R.id.et_emoji,item);
        }
    }
}
