/*
 * Declares the refresh callbacks that the activity sends to each album view, plus a generic
 * builder base that album fragments extend to gather shared inputs before construction. Setters
 * return this cast to B, so chained calls keep the subclass's own setters in reach; build() throws
 * unless a subclass overrides it.
 */
package cn.zalvito.album;

import cn.zalvito.album.bean.ImageBean;
import cn.zalvito.album.bean.MediaBean;
import cn.zalvito.album.helper.AlbumHelper;

import java.util.List;

public interface AlbumList {

    //数据改变
    void notifyAllData();

    //notify接口
    void notifyItem(int position);

    //刷新已选数量
    void refreshChosenSize();

    void setTotalSize(long totalSize);

    void refreshFullImage(boolean fullImage);

    /**
     * The helper and both lists are stored by reference, not copied, so later changes to the
     * caller's lists show through these fields.
     */
    abstract class Builder<B extends Builder> {
        public AlbumHelper helper;
        /**
         * 本地所有媒体数据
         */
        public List<MediaBean> mediaList;
        /**
         * 已选的图片数据
         */
        public List<ImageBean> checkedList;

        public long totalSize;

        public int maxCount;

        public boolean fullImage;

        public Builder(AlbumHelper helper, List<MediaBean> mediaList, List<ImageBean> checkedList, int maxCount) {
            this.helper = helper;
            this.mediaList = mediaList;
            this.checkedList = checkedList;
            this.maxCount = maxCount;
        }

        public B fullImage() {
            this.fullImage = true;
            return (B) this;
        }

        public B setTotalSize(long totalSize) {
            this.totalSize = totalSize;
            return (B) this;
        }

        public Object build() {
            throw new UnsupportedOperationException("Required method build() was not overridden");
        }
    }
}
