/*
 * Binds chat messages from the IM SDK into list rows that use one of two layouts, one for sent
 * messages and one for received ones. For each row, HelperBindData reads the Message and parses
 * its JSON content into a bean. It then sets the time label and avatar, and shows only the views
 * that fit the content type: text with emoji images, image or video thumbnails sized from their
 * pixel bounds, a voice icon, or a goods card. Thumbnails that are not stored locally are
 * downloaded and drawn in the SDK callback. Images are sent out on EventBus, videos go to the
 * constructor's listener, goods open a product page, and voice plays through one MediaPlayer that
 * the adapter holds.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.VideoContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.base.MyBaseAdapter;
import com.base.mmApplication;
import com.bumptech.glide.Glide;
import com.rendador.ChatContextBean;
import com.rendador.KefuGoodsBean;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.product_details;
import com.squareup.picasso.Picasso;
import com.util.AppPreferences;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天模块
 */

public class chat_kefu_Adapter<T> extends MyBaseAdapter<T> {
    private String TAG = chat_kefu_Adapter.class.getSimpleName();
    /**
     * One player for the whole adapter, shared by every row; a new voice click releases the
     * previous player before creating its own, so at most one clip is held at a time.
     */
    private MediaPlayer mediaPlayer;

    private Conversation mCove;
    /**
     * Receives the VideoContent of a tapped video row; this adapter does no video playback itself.
     */
    private OnChatVideoClickListener listener;
    private String Myusername;

    /**
     * The two layout ids match the two values returned by checkLayout: 0 for sent messages and 1
     * for everything else.
     */
    public chat_kefu_Adapter(Context context, OnChatVideoClickListener listener) {
        super(context, R.layout.chat_kefu_message_list_item0, R.layout.chat_kefu_message_list_item1);
        this.listener = listener;
    }

    /**
     * Callback for video taps, so the host decides how to play the clip.
     */
    public interface OnChatVideoClickListener {
        void VideoClickListen(VideoContent content);
    }

    /**
     * 将时间戳转换为时间
     */
    public String stampToDate(long CreateTime) {
        // Uses a short clock format for today's messages and adds month and day for older ones,
        // e.g. a stamp from earlier today shows as 14:03:22 and one from another day as 03月05日
        // 14:03:22, in the default time zone.
        SimpleDateFormat simpleDateFormat;
        if (isToday(CreateTime)) simpleDateFormat = new SimpleDateFormat("HH:mm:ss");//要的是时间
        else simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
        Date date = new Date(CreateTime);
        return simpleDateFormat.format(date);
    }

    //给你的时间是选中时间，处理判断
    public static boolean isToday(Long time) {
        // Two stamps count as the same day only when both the calendar year and the day-of-year
        // match, so the same date in a different year returns false.
        Calendar pre = Calendar.getInstance();//日历
        Calendar now = Calendar.getInstance();//日历
        pre.setTimeInMillis(time);//设置日历
        if (pre.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {//如果选择的时间与现在的时间是一年的话，继续的往下判断
            int diffday = now.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);//减去DAY_OF_YEAR:判断时间锁，在的 年的天数
            if (diffday != 0) {//如果不等于0 说明不是同一天 ，就不是同一天，直接返回false
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int checkLayout(T data, int position) {
        // The layout choice comes from the message's direction string rather than the data
        // argument; "send" maps to 0 (own message) and any other direction maps to 1.
        Message oneData = (Message) getData(position);
        return oneData.getDirect().toString().equals("send") ? 0 : 1;
    }

    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder viewHolder, int position, T data) {
        // Download callbacks below write into this holder's views later, so a holder that is not
        // recycled keeps a late thumbnail from landing on a row that was rebound to another
        // message.
        viewHolder.setIsRecyclable(false);//这样可以防止错乱
        final Message oneData = (Message) getData(position);  // 对应   DataList的数据

        // The content is turned into JSON and read back as ChatContextBean, so text and the voice
        // file's local path can be read the same way for every content type.
        String json = oneData.getContent().toJson();

        final ChatContextBean chatContextBean = new Gson().fromJson(json, ChatContextBean.class);

        final TextView myDateView = viewHolder.getView(R.id.tv_time);//时间
        // Long.parseLong("01010") is 1010; a message with exactly that create time shows the
        // current time instead of its own stamp.
        if (oneData.getCreateTime() == Long.parseLong("01010")) {
            myDateView.setText(stampToDate(System.currentTimeMillis()));
        } else {
            myDateView.setText(stampToDate(oneData.getCreateTime()));
        }
        int position1 = checkLayout(data, position);//左边
        Log.e(TAG, "布局类型 ：" + position1);
        // The time label appears only on positions 0, 5, 10, 15 and so on; every other row hides
        // it.
        if (position == 0) {//第一个
            myDateView.setVisibility(View.VISIBLE);
        } else {
            if (position % 5 == 0) {
                myDateView.setVisibility(View.VISIBLE);
            } else {
                myDateView.setVisibility(View.GONE);
            }
        }

        RoundedImageView roundedImageView = viewHolder.getView(R.id.img);

        // The user's avatar is read fresh from preferences on each bind, so a changed avatar shows
        // up without rebuilding the list.
        if (position1 == 0) {//就是自己的数据  有可能重新更换头像 ，所以
            final String avatar = SPUtils.get(context, "user_imgage", "").toString();//用户头像
            if (!StringUtils.isEmpty(avatar))
                Glide.with(context).load(avatar).asBitmap().override(200, 200).error(R.mipmap.head_img).into(roundedImageView);
            else
                roundedImageView.setImageResource(R.mipmap.head_img);

        } else if (position1 == 1) {
            // Received messages use the service avatar URL from AppPreferences, falling back to
            // the face image when it is empty or fails to load.
            String kefu_headurl = AppPreferences.getParam(context, "kefu_headurl", "").toString();
            if (!StringUtils.isEmpty(kefu_headurl))
                Glide.with(context).load(kefu_headurl).asBitmap().override(200, 200).error(R.mipmap.face).into(roundedImageView);
            else
                roundedImageView.setImageResource(R.mipmap.face);
        }


        ImageView ivpale = viewHolder.getView(R.id.imgplay);//播放的

        // Each content-type branch sets the visibility of the shared views explicitly, because a
        // row layout holds the text bubble, image, video and goods views together.
        if (oneData.getContentType().toString().equals("text")) {
            //处理表情,将字符转换为表情符号
            ChangeFacePic2TextView(chatContextBean.getText(), viewHolder.getView(R.id.title));
            viewHolder.setVisible(R.id.ivAudio, false);
            viewHolder.getView(R.id.mySharpRelativeLayout).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.Imagev).setVisibility(View.GONE);
            viewHolder.getView(R.id.real_video).setVisibility(View.GONE);

        } else if (oneData.getContentType().toString().equals("image")) {
            viewHolder.setText(R.id.title, "");
            viewHolder.setVisible(R.id.ivAudio, false);
            viewHolder.getView(R.id.mySharpRelativeLayout).setVisibility(View.GONE);
            viewHolder.getView(R.id.myGoodsSharpRelativeLayout).setVisibility(View.GONE);
            final ImageView ImageLaout = viewHolder.getView(R.id.Imagev);//真正的布局
            ImageLaout.setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.real_video).setVisibility(View.GONE);

            ImageContent imgBodyEntity = (ImageContent) oneData.getContent();
            // When the jiguang extra is present, setDensity forces a fixed 200 by 200 size
            // whatever the picture's bounds.
            final String jiguang = imgBodyEntity.getStringExtra("jiguang");
            String image_path = imgBodyEntity.getLocalThumbnailPath();//判断文件是否存在。
            // With no local thumbnail, the SDK downloads it and the view is sized and loaded only
            // when the response code is 0; other codes leave the image view as it is.
            if (image_path == null) {
                imgBodyEntity.downloadThumbnailImage(oneData, new DownloadCompletionCallback() {
                    @Override
                    public void onComplete(int responseCode, String responseMessage, File file) {
                        if (responseCode == 0) {
                            ImageView icon = setPictureScale(jiguang, oneData, file.getPath(), ImageLaout);
                            Glide.with(context).load(file).asBitmap().into(icon);
                        }
                    }
                });
            } else {
                ImageView icon = setPictureScale(jiguang, oneData, image_path, ImageLaout);
                Glide.with(context).load(new File(image_path)).into(icon);
            }

            ImageLaout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ScreenUtils.isFastClick() returns false the tap is ignored; the same
                    // check guards every click handler in this adapter.
                    if (!ScreenUtils.isFastClick()) {
                        return;
                    }
                    // The whole Message is posted so a subscriber elsewhere can show the full
                    // image.
                    EventBus.getDefault().post(oneData);
                }
            });

        } else if (oneData.getContentType().toString().equals("video")) {
            viewHolder.setText(R.id.title, "");
            viewHolder.setVisible(R.id.ivAudio, false);
            viewHolder.getView(R.id.mySharpRelativeLayout).setVisibility(View.GONE);
            viewHolder.getView(R.id.Imagev).setVisibility(View.GONE);
            viewHolder.getView(R.id.myGoodsSharpRelativeLayout).setVisibility(View.GONE);
            //视屏--播放
            viewHolder.getView(R.id.real_video).setVisibility(View.VISIBLE);

            final VideoContent videoContent = (VideoContent) oneData.getContent();

            final String jiguang = videoContent.getStringExtra("jiguang");

            String thumbPicUrl = videoContent.getThumbLocalPath();
            String videoPath = videoContent.getVideoLocalPath();
            final RelativeLayout relativeVideoLayout = viewHolder.getView(R.id.real_video);

            Log.e(TAG, "视频缩略图 :" + thumbPicUrl);
            Log.e(TAG, "视频path ：" + videoPath);

            final RoundedImageView videothub = viewHolder.getView(R.id.videothub);
            // The duration goes through timeParse, e.g. 125400 ms is shown as 02:05.
            viewHolder.setText(R.id.videoduction, "" + timeParse(videoContent.getDuration()));
            if (thumbPicUrl == null) {

                // The video thumbnail follows the image path: it is downloaded when missing, and
                // on success both the thumbnail view and its container are resized before loading.
                videoContent.downloadThumbImage(oneData, new DownloadCompletionCallback() {
                    @Override
                    public void onComplete(int responseCode, String responseMessage, File file) {
                        if (responseCode == 0) {
                            ImageView icon = setPipctureScale(jiguang, oneData, file.getPath(), videothub, relativeVideoLayout);
                            Picasso.with(mContext).load(file).into(icon);
                        }
                    }
                });

            } else {
                ImageView icon = setPipctureScale(jiguang, oneData, thumbPicUrl, videothub, relativeVideoLayout);
                //缩略图
                Glide.with(context).load(new File(thumbPicUrl)).into(icon);
            }
            //点击播放视频
            relativeVideoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ScreenUtils.isFastClick()) {
                        return;
                    }
                    listener.VideoClickListen(videoContent);
                }
            });

        } else if (oneData.getContentType().toString().equals("voice")) {
            viewHolder.setText(R.id.title, "");
            // Voice rows reuse the text bubble with an empty title and only the audio icon
            // visible; playback starts from the row click handler further down.
            viewHolder.setVisible(R.id.ivAudio, true);
            viewHolder.getView(R.id.mySharpRelativeLayout).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.Imagev).setVisibility(View.GONE);
            viewHolder.getView(R.id.myGoodsSharpRelativeLayout).setVisibility(View.GONE);

        } else if (oneData.getContentType().toString().equals("custom")) {//自定义消息

            String json2 = oneData.getContent().toJson();

            // Custom content is parsed again as KefuGoodsBean; only the "goods" type fills the
            // card, while any other type leaves the card visible with whatever it held before.
            final KefuGoodsBean kefuGoodsBean = new Gson().fromJson(json2, KefuGoodsBean.class);//转换实体
            if (kefuGoodsBean != null) {
                viewHolder.setText(R.id.title, "");
                viewHolder.setVisible(R.id.ivAudio, false);
                viewHolder.getView(R.id.Imagev).setVisibility(View.GONE);
                viewHolder.getView(R.id.mySharpRelativeLayout).setVisibility(View.GONE);
                final RelativeLayout relativeGoodsLayout = viewHolder.getView(R.id.myGoodsSharpRelativeLayout);
                relativeGoodsLayout.setVisibility(View.VISIBLE);
                if (kefuGoodsBean.getType().equals("goods")) {
                    Log.e(TAG, "自定义消息 商品:" + kefuGoodsBean.toString());
                    RoundedImageView goodimgr = viewHolder.getView(R.id.goodimgr);
                    viewHolder.setText(R.id.goodstitle, kefuGoodsBean.getName());
                    viewHolder.setText(R.id.goodbrief, kefuGoodsBean.getBrief());
                    // The price is shown with a yuan sign in front of the bean's retail price as
                    // it stands.
                    viewHolder.setText(R.id.goodprice, "¥" + kefuGoodsBean.getRetailPrice());
                    String url = kefuGoodsBean.getPicUrl();
                    if (!StringUtils.isEmpty(url))
                        Glide.with(mContext).load(url).asBitmap().error(R.mipmap.chayouquan_img_bg).into(goodimgr);
                    else
                        goodimgr.setImageResource(R.mipmap.chayouquan_img_bg);


                    relativeGoodsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ScreenUtils.isFastClick()) {
                                return;
                            }

                            final int id = kefuGoodsBean.getId();
                            // An id of 0 counts as an invalid product: a toast is shown and no
                            // page opens.
                            if (id == 0) {
                                ToastUtils.showInfo(mContext, "商品异常");
                                return;
                            }
                            Intent intent = new Intent(context, product_details.class);
                            // The product page gets the id as a string extra named "gid".
                            intent.putExtra("gid", "" + id);
                            mContext.startActivity(intent);

                        }
                    });

                }
            }

        }


        // This listener is set on every row, but it only acts for voice messages.
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (oneData.getContentType().toString().equals("voice")) {

                    final ImageView ivAudio = viewHolder.getView(R.id.ivAudio);
                    // 播放音频动画
                    ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                    // The background set just above is an animation list, so the cast holds and
                    // the icon animates until the clip fails or finishes.
                    AnimationDrawable animationDrawable = (AnimationDrawable) ivAudio.getBackground();
                    animationDrawable.start();
                    // The Handler is created on the click thread, so setup runs there in a later
                    // message rather than inside the click itself.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The audio file path comes from the content JSON parsed at bind time,
                            // so it is only valid if the SDK wrote a local path into that JSON.
                            String local_path = chatContextBean.getLocal_path();  //弄得本地路径
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                            try {
                                mediaPlayer = new MediaPlayer();
                                // setDataSource and prepare run synchronously on this thread; an
                                // IOException releases the player and puts the static icon frame
                                // back.
                                mediaPlayer.setDataSource(local_path);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                mediaPlayer.release();
                                mediaPlayer = null;
                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                return;
                            }
                            // Playback begins 300 ms after preparation finishes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mediaPlayer.start();

                                }
                            }, 300);

                            // When the clip ends, the icon is set back to the static frame, which
                            // stops the animation; the player itself stays held until the next
                            // voice click.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {

                                    Log.e("----tag", "播放完毕");

                                    ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);

                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * 处理表情
     */
    public static void ChangeFacePic2TextView(String content, TextView textView) {
        // Null or empty text clears the view and returns, so no span work is done.
        if (content == null || content.isEmpty()) {
            textView.setText("");
            return;
        }
        try {
            SpannableString spannableString = new SpannableString(content);
            Bitmap bitmap = null;
            int i = 0;
            // j marks where the next search for "[" starts and k where the next search for "]"
            // starts; i tracks progress so the loop ends once the scan passes the end of the text.
            int j = 0, k = 0;
            //  定义的emoji 格式为: [emojiName]
            while (i < content.length()) {
                // Worked example for "hi[emoji_01]x" (length 13): "[" is found at 2 and "]" at 11,
                // so the label is "[emoji_01]" and it is replaced over chars 2 to 12. On the next
                // pass no "[" is left, so the else branch moves i to 13 and the loop ends.
                if (content.indexOf("[", j) != -1 && content.indexOf("]", k) != -1) {
                    int start = content.indexOf("[", j);//  I
                    j = content.indexOf("]", k);//   O
                    k = j + 1;
                    String emojiLabel = content.substring(start, k);//获取 [emojiName]
                    // Bracketed text without "emoji" inside, such as "[ok]", is left as plain
                    // text, and scanning moves on from its closing bracket.
                    if (emojiLabel.indexOf("emoji") == -1) {
                        i = j;
                        continue;
                    }
                    String realName = emojiLabel.substring(emojiLabel.indexOf("emoji"), emojiLabel.length() - 1);
                    String path = "emoji/" + realName + "@2x.png";
                    Log.e("--------3", path);
                    try {
                        bitmap = BitmapFactory.decodeStream(mmApplication.getInstance().getAssets().open(path));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    //拿到Drawable
                    Drawable drawable = new BitmapDrawable(bitmap);
                    try {
                        //设置图片大小
                        drawable.setBounds(0, 10, 40, 50);
                        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                        // The span covers the brackets too, so the whole label is drawn as one
                        // picture.
                        spannableString.setSpan(span, start, k, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                    //匹配下一个
                    i = j;
                } else {
                    // When either bracket is missing from the current search points, both search
                    // starts move forward by one, and i follows k until it reaches the end.
                    j++;
                    k++;
                    i = k;
                }
            }


            textView.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
 *  按图片尺寸设置显示大小
 */
    private ImageView setPictureScale(String status, Message message, String filepath, ImageView image) {
        // With inJustDecodeBounds set, only the picture's width and height are read and no pixels
        // are loaded; those bounds pick the display size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);
        return setDensity(status, message, options.outWidth, options.outHeight, image);
    }

    /**
     * Same bounds-only decode as setPictureScale, but the result is passed to settDensity, which
     * also resizes the video container.
     */
    private ImageView setPipctureScale(String status, Message message, String filePath, ImageView imageView, RelativeLayout relativeLayout) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        //只解析出bitmap的宽高信息并不去加载真正的图片
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        return settDensity(status, message, options.outWidth, options.outHeight, imageView, relativeLayout);
    }

    /**
     * Rules are checked in order and the first match wins, with lv as width and lb as height: a
     * jiguang status gives 200x200, width over 350 gives 550x250, height over 450 gives 300x450,
     * either side strictly between 20 and 50 gives 200x300, either side under 20 gives 100x150,
     * and everything else gives 300x450. For example 400x100 becomes 550x250, 30x100 becomes
     * 200x300, and 20x100 falls through to 300x450.
     */
    private ImageView settDensity(String status, Message message, double lv, double lb, ImageView imageView,
                                  RelativeLayout relativeLayout) {
        double lv1, lb2;
        if (status != null) {
            lv1 = 200;
            lb2 = 200;
        } else if (lv > 350) {
            lv1 = 550;
            lb2 = 250;
        } else if (lb > 450) {
            lv1 = 300;
            lb2 = 450;
        } else if ((lv < 50 && lv > 20) || (lb < 50 && lb > 20)) {
            lv1 = 200;
            lb2 = 300;
        } else if ((lv < 20 || lb < 20)) {
            lv1 = 100;
            lb2 = 150;
        } else {
            lv1 = 300;
            lb2 = 450;
        }

        // The casts need both views to sit directly in a RelativeLayout; the container takes the
        // thumbnail's size so the clickable area matches it.
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

        para.width = (int) lv1;

        para.height = (int) lb2;

        imageView.setLayoutParams(para);

        RelativeLayout.LayoutParams para2 = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        para2.width = para.width;
        para2.height = para.height;
        relativeLayout.setLayoutParams(para2);

        return imageView;
    }

    /**
     * Uses the same size table as settDensity but resizes only the image view, through plain
     * ViewGroup params, so any parent layout works.
     */
    private ImageView setDensity(String status, Message message, double lv, double lb, ImageView imageView) {
        double lv1, lb2;
        if (status != null) {
            lv1 = 200;
            lb2 = 200;
        } else if (lv > 350) {
            lv1 = 550;
            lb2 = 250;
        } else if (lb > 450) {
            lv1 = 300;
            lb2 = 450;
        } else if ((lv < 50 && lv > 20) || (lb < 50 && lb > 20)) {
            lv1 = 200;
            lb2 = 300;
        } else if ((lv < 20 || lb < 20)) {
            lv1 = 100;
            lb2 = 150;
        } else {
            lv1 = 300;
            lb2 = 450;
        }

        ViewGroup.LayoutParams para = imageView.getLayoutParams();

        para.width = (int) lv1;

        para.height = (int) lb2;

        imageView.setLayoutParams(para);

        return imageView;
    }


    /**
     * Whole minutes come from integer division and the remainder is rounded to seconds, with each
     * part padded to two digits when under 10, e.g. 754000 ms becomes 12:34 and 59000 ms becomes
     * 00:59.
     */
    public static String timeParse(long duration) {
        String time = "";
        long minute = duration / 60000;
        long seconds = duration % 60000;
        long second = Math.round((float) seconds / 1000);
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (second < 10) {
            time += "0";
        }
        time += second;
        return time;
    }


}
