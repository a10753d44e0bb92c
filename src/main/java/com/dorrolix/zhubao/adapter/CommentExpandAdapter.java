/*
 * Backs an ExpandableListView of comments. Each group is a CommentDetailBean drawn as a card with
 * avatar, name, time, text, floor number, like icon and a row of attached images, and each child
 * is one ReplyDetailBean from that comment's reply list. The adapter holds the caller's list by
 * reference, and addTheCommentData and addTheReplyData change it in place before calling
 * notifyDataSetChanged so the list redraws. Only the first three replies are shown as text, the
 * fourth row becomes a link to more replies, and taps on the like icon go to the
 * OnItemClickCallBack with the group position.
 */
package com.dorrolix.zhubao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.BBSassess.CommentDetailBean;
import com.dorrolix.zhubao.bean.BBSassess.ReplyDetailBean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CommentExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<CommentDetailBean>commentBeanList;
    private OnItemClickCallBack onItemClickCallBack;
    private List<ReplyDetailBean> replyBeanList;
    private GridLayoutManager gridLayoutManager;
    private int pageIndex = 1;
    private AssessImageAdapter assessImageAdapter;


    /**
     * The list is kept by reference, not copied, so it must be non-null and later changes made
     * through it appear after a notifyDataSetChanged.
     */
    public CommentExpandAdapter(Context context, List<CommentDetailBean> commentBeanList) {
        this.context = context;
        this.commentBeanList = commentBeanList;
    }

    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null reply list counts as zero children; otherwise every reply is counted, even though
        // getChildView only shows text for positions 0 to 3.
        return commentBeanList.get(groupPosition).getReplyList() == null ? 0 : commentBeanList.get(groupPosition).getReplyList().size()>0?commentBeanList.get(groupPosition).getReplyList().size():0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Assumes the reply list is non-null, which holds because the list view only asks for
        // children that getChildrenCount reported, and that count is zero for a null list.
        return commentBeanList.get(groupPosition).getReplyList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are just positions, and child ids combine group and child position through the
        // base class helper.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // Only a fresh row is inflated and given a holder; a recycled row reuses the holder stored
        // in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_item_layout, parent, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        }else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // The avatar is cropped to a circle, and the launcher icon is shown if the load fails.
        Glide.with(context)
                .load(commentBeanList.get(groupPosition).getUserHeadImg())
                .error(R.mipmap.ic_launcher)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(context))
                .into(groupHolder.logo);

        groupHolder.tv_name.setText(commentBeanList.get(groupPosition).getUserName());
        groupHolder.tv_time.setText(commentBeanList.get(groupPosition).getCreateDate());
        groupHolder.tv_content.setText(commentBeanList.get(groupPosition).getContent());
        groupHolder.floor_numer.setText(commentBeanList.get(groupPosition).getFloorNumber());
        // An IsPraise of "1" tints the heart red; any other value, null included, tints it grey.
        if ("1".equals(commentBeanList.get(groupPosition).getIsPraise())){
            groupHolder.iv_like.setColorFilter(Color.parseColor("#FF5C5C"));
        }else {
            groupHolder.iv_like.setColorFilter(Color.parseColor("#aaaaaa"));
        }
        //实例化图片集合
        List<String>assessImgUrlList = new ArrayList<>();

        assessImgUrlList.clear();
        // Image URLs come as one comma-separated string, so "a.jpg,b.jpg" gives two thumbnails;
        // getImgUrl must not return null.
        String[] str = commentBeanList.get(groupPosition).getImgUrl().split(",");
        // A recycled card still holds the previous comment's thumbnails, so they are removed
        // before the new ones are added.
        groupHolder.imageContent.removeAllViews();
        for (String s : str) {
            assessImgUrlList.add(s);
            ImageView imageView = new ImageView(context);
            // Each thumbnail view is 80dp square, while Glide decodes the image at 100x100 pixels.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(SystemUtil.dp2px(context,80),SystemUtil.dp2px(context,80)));

            Glide.with(context).load(s).centerCrop().override(100,100).into(imageView);
            groupHolder.imageContent.addView(imageView);
        }

        // The listener is set again on every bind so the captured groupPosition matches the
        // comment now shown; setOnItemClickCallBack must have run before the first tap.
        groupHolder.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickCallBack.onItemClick(v,groupPosition);
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_reply_item_layout,parent,false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        }else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // With five replies, rows 0 to 2 show replies, row 3 becomes the more-replies link and row
        // 4 stays in the list with its text hidden.
        if (childPosition == 3){
            // Visibility is reset in each branch because a recycled row may have been hidden by
            // the branch below.
            childHolder.tv_name.setVisibility(View.VISIBLE);
            childHolder.tv_content.setVisibility(View.VISIBLE);
            childHolder.tv_name.setText("点击查看更多回复");
            childHolder.tv_content.setText(">>");
        }else if (childPosition > 3){
            childHolder.tv_name.setVisibility(View.GONE);
            childHolder.tv_content.setVisibility(View.GONE);
        }else {
            childHolder.tv_name.setVisibility(View.VISIBLE);
            childHolder.tv_content.setVisibility(View.VISIBLE);
            String name = commentBeanList.get(groupPosition).getReplyList().get(childPosition).getUserName();
            // A reply with an empty or null user name gets a fixed placeholder label instead.
            if (!TextUtils.isEmpty(name)){
                childHolder.tv_name.setText(name+":");
            }else {
                childHolder.tv_name.setText("无名:");
            }

            childHolder.tv_content.setText(commentBeanList.get(groupPosition).getReplyList().get(childPosition).getContent());
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 评论item
     */
    private class GroupHolder{
        private ImageView logo,iv_like;
        private TextView tv_name,tv_time,tv_content,floor_numer;
        private LinearLayout imageContent;
        public GroupHolder(View view){
            floor_numer = view.findViewById(R.id.floor_number);
            logo = view.findViewById(R.id.comment_item_logo);
            tv_content = view.findViewById(R.id.comment_item_content);
            tv_name = view.findViewById(R.id.comment_item_userName);
            tv_time = view.findViewById(R.id.comment_item_time);
            iv_like = view.findViewById(R.id.comment_item_like);
            imageContent = view.findViewById(R.id.image_content);
        }
    }
    /**
     * Holds the name and content views of a reply row; getChildView stores it in the row's tag.
     */
    private class ChildHolder{
        private TextView tv_name,tv_content;
        public ChildHolder(View view){
            tv_name = view.findViewById(R.id.reply_item_user);
            tv_content = view.findViewById(R.id.reply_item_content);
        }
    }
    /**
     * Appends a comment to the shared list and refreshes; a null bean throws
     * IllegalArgumentException rather than adding an empty group.
     */
    public void addTheCommentData(CommentDetailBean bean){
        if (bean == null){
            throw new IllegalArgumentException("评论数据为空!");
        }
        commentBeanList.add(bean);
        notifyDataSetChanged();
    }
    /**
     * Adds one reply to the comment at groupPosition, creating its reply list if it has none;
     * groupPosition must be a valid index or get throws.
     */
    public void addTheReplyData(ReplyDetailBean bean,int groupPosition){
        if (bean == null){
            throw new IllegalArgumentException("回复数据为空!");
        }
        if (commentBeanList.get(groupPosition).getReplyList() != null){
            commentBeanList.get(groupPosition).getReplyList().add(bean);
        }else {
            List<ReplyDetailBean>beanList = new ArrayList<>();
            beanList.add(bean);
            commentBeanList.get(groupPosition).setReplyList(beanList);
        }
        notifyDataSetChanged();
    }
    /**
     * Replaces one comment's replies: an existing list is cleared and refilled, so other holders
     * of that list see the change, and if there was none, the given list itself is adopted.
     */
    private void addReplyList(List<ReplyDetailBean>list,int groupPosition){
        if(this.commentBeanList.get(groupPosition).getReplyList() != null){
            this.commentBeanList.get(groupPosition).getReplyList().clear();
            this.commentBeanList.get(groupPosition).getReplyList().addAll(list);
        }else {
            commentBeanList.get(groupPosition).setReplyList(list);
        }
        notifyDataSetChanged();
    }
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack){
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
