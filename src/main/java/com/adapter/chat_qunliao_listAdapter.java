/*
 * Turns each JSON string in a live-room message list into one styled line of a RecyclerView row.
 * onBindViewHolder parses the string into a ChatRoomBean with Gson and then picks a layout by two
 * tests: whether the sender is the anchor (anchorId equals userId), and whether messageType is 1
 * (chat) or an event. Chat lines are SpannableStringBuilders with grade badges drawn inline as
 * bitmaps. Event lines are a single green sentence. Badge bitmaps are read back from the row's
 * ImageViews after a mipmap is set on them, and the chosen badge ids live in the VIP and CHACHI
 * fields shared by every bind.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rendador.ChatRoomBean;
import com.google.gson.Gson;
import com.util.CompanyUtil;
import com.util.SpannableStringUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;

import java.util.List;

public class chat_qunliao_listAdapter extends RecyclerView.Adapter<chat_qunliao_listAdapter.ViewHolder>{
    private Context mContext;
    /**
     * Raw JSON strings, parsed again on every bind; a null list is treated as empty by
     * getItemCount.
     */
    private List<String> messagelist;
    private String TAG = "chat_qunliao_listAdapter";

    /**
     * Colors passed to Color.parseColor: red for the anchor's nickname, green for other nicknames
     * and event lines, white for chat text.
     */
    private String COLOR_RED = "#E72626";
    private String COLOR_GREEN = "#00C37B";
    private String COLOR_WHITE = "#FFFFFF";

    public chat_qunliao_listAdapter(Context mContext, List<String> messagelist) {
        this.mContext=mContext;
        this.messagelist = messagelist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.chat_message_list_item, null);
        return new ViewHolder(v);
    }

    /**
     * Badge ids picked during a bind are stored in adapter fields, so each bind starts from
     * whatever the previous one left; both start at grade 1.
     */
    private int VIP = R.mipmap.vipp1;
    private int CHACHI = R.mipmap.chachi1;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // A new Gson parses the item on each bind; a string that does not fit ChatRoomBean fails
        // here, before anything is shown.
        String m = messagelist.get(i);
        ChatRoomBean messagejson = new Gson().fromJson(m,ChatRoomBean.class);

        Log.e(TAG, "消息内容 ："+messagejson.toString());

        //messageType  1 聊天消息,7 点赞,8 关注,10 禁言,11 取消禁言,12 分享,13 购买

        if (messagejson.getAnchorId().equals(messagejson.getUserId())){//主播
            // Reached when anchorId equals userId; getAnchorId must be non-null or the equals call
            // throws.
            Log.e(TAG,"主播");
            viewHolder.imageView.setImageResource(R.mipmap.icon_zhubo);
            // The ImageView serves to decode the mipmap: its drawable is cast to BitmapDrawable,
            // so the resource must be a bitmap, and the result is scaled to 37 by 16, each passed
            // through CompanyUtil.dip2px.
            Bitmap bmp1 = ((BitmapDrawable) viewHolder.imageView.getDrawable()).getBitmap();
            Bitmap Wbmp1 = Bitmap.createScaledBitmap(bmp1,CompanyUtil.dip2px(mContext,37),CompanyUtil.dip2px(mContext,16), true);
            if (messagejson.getMessageType()==1){
                // The leading "0" is painted with #00FFFFFF, whose alpha byte is 00, so the
                // character itself is invisible and the badge set on it by setBitmap is what
                // shows; nickname and content follow, each after a space.
                SpannableStringBuilder newstring =
                        SpannableStringUtils.getBuilder("0")
                                .setForegroundColor(Color.parseColor("#00FFFFFF")).setBitmap(Wbmp1)
                                .append(" "+messagejson.getNickName()).setForegroundColor(Color.parseColor(COLOR_RED))
                                .append(" "+messagejson.getChatContent()).setForegroundColor(Color.parseColor(COLOR_WHITE))
                                .create();
                viewHolder.tv_message.setText(newstring);
            }else {

                // Starts empty, so a messageType other than 12, 8, 13, 7, 10 or 11 produces an
                // empty green line.
                String news = "";
                String nickName = messagejson.getNickName();
                if (messagejson.getMessageType()==12){
                    news = nickName + "分享了直播间";
                }else if (messagejson.getMessageType()==8){
                    news = nickName + "关注了直播间";
                }else if (messagejson.getMessageType()==13){
                    news = nickName + "购买了主播的宝贝";
                }else if (messagejson.getMessageType()==7){
                    news = nickName + "给直播间点赞";
                }else if (messagejson.getMessageType()==10){
                    news = "用户" + nickName + "被主播禁言！";
                }else if (messagejson.getMessageType()==11){
                    news = "用户" + nickName + "的禁言解除";
                }

                SpannableStringBuilder newstring =
                        SpannableStringUtils.getBuilder("" + news)
                                .setForegroundColor(Color.parseColor(COLOR_GREEN))
                                .create();
                viewHolder.tv_message.setText(newstring);
            }

        }else {
            // Any sender whose userId differs from anchorId gets the fan and VIP badges instead of
            // the anchor badge.
            Log.e(TAG,"普通用户");
            // Both grades are strings compared with equals, so they must be non-null whenever
            // messageType is 1.
            String vips = messagejson.getSysGrade();
            String chachis = messagejson.getFansGrade();
            if (messagejson.getMessageType()==1){
                // Fan grades "1" to "4" map to chachi1 to chachi4; any other value, including an
                // empty string, falls back to chachi1.
                if (chachis.equals("1")){
                    CHACHI = R.mipmap.chachi1;
                }else if (chachis.equals("2")){
                    CHACHI = R.mipmap.chachi2;
                }else if (chachis.equals("3")){
                    CHACHI = R.mipmap.chachi3;
                }else if (chachis.equals("4")){
                    CHACHI = R.mipmap.chachi4;
                }else{
                    CHACHI = R.mipmap.chachi1;
                }

                Log.e(TAG,"vip ："+chachis);

                // VIP grades "1" to "7" map to vipp1 to vipp7; any other value leaves VIP as an
                // earlier bind set it.
                if (vips.equals("1")){
                    VIP = R.mipmap.vipp1;
                }else if (vips.equals("2")){
                    VIP = R.mipmap.vipp2;
                }else if (vips.equals("3")){
                    VIP = R.mipmap.vipp3;
                }else if (vips.equals("4")){
                    VIP = R.mipmap.vipp4;
                }else if (vips.equals("5")){
                    VIP = R.mipmap.vipp5;
                }else if (vips.equals("6")){
                    VIP = R.mipmap.vipp6;
                }else if (vips.equals("7")){
                    VIP = R.mipmap.vipp7;
                }

                viewHolder.imageView1.setImageResource(CHACHI);//粉丝等级
                Bitmap bmp1 = ((BitmapDrawable) viewHolder.imageView1.getDrawable()).getBitmap();
                // The fan badge is scaled to 49 by 16 and the VIP badge to 28 by 16, each size
                // passed through CompanyUtil.dip2px.
                Bitmap Wbmp1 = Bitmap.createScaledBitmap(bmp1,CompanyUtil.dip2px(mContext,49),CompanyUtil.dip2px(mContext,16), true);
                viewHolder.imageView2.setImageResource(VIP);//用户vip等级
                Bitmap bmp2 = ((BitmapDrawable) viewHolder.imageView2.getDrawable()).getBitmap();
                Bitmap Wbmp2 = Bitmap.createScaledBitmap(bmp2,CompanyUtil.dip2px(mContext,28),CompanyUtil.dip2px(mContext,16), true);
                SpannableStringBuilder newstring;
                // With a VIP grade, the line shows the fan badge, then two transparent "0"
                // segments with setBitmap(Wbmp2) applied after the second, then nickname and text;
                // with an empty grade only the fan badge is drawn.
                if (!StringUtils.isEmpty(vips)){
                    newstring =
                            SpannableStringUtils.getBuilder("0")
                                    .setForegroundColor(Color.parseColor("#00FFFFFF")).setBitmap(Wbmp1)
                                    .append("0").setForegroundColor(Color.parseColor("#00FFFFFF"))//占位符
                                    .append("0").setForegroundColor(Color.parseColor("#00FFFFFF"))//占位符
                                    .setBitmap(Wbmp2)
                                    .append(" "+messagejson.getNickName()).setForegroundColor(Color.parseColor(COLOR_GREEN))
                                    .append(" "+messagejson.getChatContent()).setForegroundColor(Color.parseColor(COLOR_WHITE))
                                    .create();
                }else {
                    newstring =
                            SpannableStringUtils.getBuilder("0")
                                    .setForegroundColor(Color.parseColor("#00FFFFFF")).setBitmap(Wbmp1)
                                    .append(" "+messagejson.getNickName()).setForegroundColor(Color.parseColor(COLOR_GREEN))
                                    .append(" "+messagejson.getChatContent()).setForegroundColor(Color.parseColor(COLOR_WHITE))
                                    .create();
                }

                viewHolder.tv_message.setText(newstring);
            }else {

                // Event lines from ordinary users are mapped from messageType to text in the same
                // way and shown in green.
                String news = "";
                String nickName = messagejson.getNickName();
                if (messagejson.getMessageType()==12){
                    news = nickName + "分享了直播间";
                }else if (messagejson.getMessageType()==8){
                    news = nickName + "关注了直播间";
                }else if (messagejson.getMessageType()==13){
                    news = nickName + "购买了主播的宝贝";
                }else if (messagejson.getMessageType()==7){
                    news = nickName + "给直播间点赞";
                }else if (messagejson.getMessageType()==10){
                    news = "用户" + nickName + "被主播禁言！";
                }else if (messagejson.getMessageType()==11){
                    news = "用户" + nickName + "禁言解除";
                }

                SpannableStringBuilder newstring =
                        SpannableStringUtils.getBuilder("" + news)
                                .setForegroundColor(Color.parseColor(COLOR_GREEN))
                                .create();
                viewHolder.tv_message.setText(newstring);
            }

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of failing.
        if (messagelist==null){
            return 0;
        }else {
            return messagelist.size();
        }
    }

    /**
     * tv_message shows the built line; imageView decodes the anchor badge, imageView1 the fan
     * badge and imageView2 the VIP badge.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_message;
        private ImageView imageView;
        private ImageView imageView1;
        private ImageView imageView2;
        public ViewHolder(@NonNull View view) {
            super(view);
            tv_message = view.findViewById(R.id.tv_message);
            imageView = view.findViewById(R.id.imgv);
            imageView1 = view.findViewById(R.id.img1);
            imageView2 = view.findViewById(R.id.img2);
        }
    }

}
