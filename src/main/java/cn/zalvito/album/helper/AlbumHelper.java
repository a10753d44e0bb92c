package cn.zalvito.album.helper;

import android.widget.CheckBox;
import android.widget.ImageView;

import cn.zalvito.album.bean.MediaBean;

/**
 * Callbacks through which the album list hands image loading, selector state and selector clicks
 * to the caller.
 */
public interface AlbumHelper {

    /**
     * 绑定图片到显示布局
     *
     * @param item      图片实体
     * @param imageView 视图
     */
    void onBindImage(MediaBean item, ImageView imageView);

    /**
     * 绑定选择器到视图
     *
     * @param pos             位置
     * @param selectorChecked 选择器
     * @return 是否有权限选中
     */
    int onBindSelector(int pos, CheckBox selectorChecked);

    /**
     * 选择布局的点击事件，外界决定逻辑
     *
     * @param pos 位置
     */
    void onSelectorLayoutClick(int pos);
}
