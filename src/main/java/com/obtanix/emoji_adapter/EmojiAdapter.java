/*
 * Binds each emoji string in the grid to the et_emoji view: the item "000" gets the delete icon as
 * its background, and every other item is set as the view's text.
 */
package com.obtanix.emoji_adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrolix.zhubao.R;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EmojiAdapter(List<String> data, int index, int pageSize) {
        super(R.layout.item_emoji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (item.equals("000")) {
            helper.setBackgroundRes(R.id.et_emoji, R.mipmap.rc_icon_emoji_delete);
        } else {
            helper.setText(R.id.et_emoji, item);
        }
    }
}
