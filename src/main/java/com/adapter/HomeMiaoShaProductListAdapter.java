/*
 * Binds flash-sale product rows from MiaoSha.DataBean.ListBean: name, current and struck-through
 * old price, cover, a progress bar, a hint line and a button whose text and action depend on the
 * rush status string. HelperBindData maps rush "0" to "3" to a state, works out a sold percentage
 * and attaches a button listener only when remind is "1" or rush is "2". When tapped, the listener
 * reads rush again and either sets a reminder through addRemind or opens product_details.
 * addRemind needs WRITE_CALENDAR permission; once it is granted it writes a calendar event ten
 * minutes before the slot's start time, then calls post_okhttp3_data_add_remind to register the
 * reminder with the server.
 */
package com.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.MiaoSha;
import com.news.product_details;
import com.util.CalendarReminderUtils;
import com.util.DateUtil;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.Calendar;
import java.util.HashMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class HomeMiaoShaProductListAdapter<T> extends BaseAdapter<T> {

    /**
     * Only stored and exposed through isMinImg and setMinImg; binding never reads it.
     */
    private boolean minImg = true;//是否最小的图片  true小图

    public HomeMiaoShaProductListAdapter(Context context) {
        super(context, R.layout.home_miao_sha_listview_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T model) {


        MiaoSha.DataBean.ListBean oneData = (MiaoSha.DataBean.ListBean) getData(position);
        // The same field appraisalFe is used as the sold count for the percentage and as the
        // reminder count in state 1.
        int intaa = oneData.getAppraisalFe();
        int intbb = oneData.getSumNumber();

        int bai = 0;
        // The percentage uses integer division, e.g. 37 of 120 gives 3700 / 120 = 30; a zero total
        // leaves 0 and avoids division by zero.
        if (intbb != 0) {
            bai = intaa * 100 / intbb;
        }
        // A rush value outside "0" to "3" keeps state -1, so the button and hint both show "--";
        // the switch on a null rush would throw, so rush must be set.
        int state = -1;
//        0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
        String hintProgress = "--";
        switch (oneData.getRush()) {//秒杀状态  0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
            case "0"://0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                state = 0;
                break;
            case "1"://0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                state = 1;
                break;
            case "2"://0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                state = 2;
                break;
            case "3"://0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                state = 3;
                break;
            default:
                break;
        }
        String buyExtra = "--";
        switch (state) {//0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
            case 0://0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                ((ProgressBar) holder.getView(R.id.buy_progress)).setVisibility(View.GONE);
                // State 0 hides the progress bar and shows the started label; the hint stays "--".
                buyExtra = "已开抢";
                break;
            case 1://0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                // The default label is the already-reminded text, and remind "1" switches it to
                // the remind-me text, so remind "1" means no reminder set yet.
                buyExtra = "已提醒";
                if ("1".equals(oneData.getRemind())) {
                    buyExtra = "提醒我";
                }
                hintProgress = "已有" + oneData.getAppraisalFe() + "人设置提醒";//秒杀进度提示语  1  提醒  2 抢购  3   已抢完
                ((ProgressBar) holder.getView(R.id.buy_progress)).setVisibility(View.GONE);
                break;
            case 2://0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                // States 2 and 3 show the sold percentage and the bar, e.g. 30 gives "已售30%"; for
                // an unknown state the bar keeps the visibility the reused row last had.
                hintProgress = "已售" + bai + "%";
                ((ProgressBar) holder.getView(R.id.buy_progress)).setVisibility(View.VISIBLE);
                buyExtra = "去抢购";
                break;
            case 3://0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                hintProgress = "已售" + bai + "%";
                ((ProgressBar) holder.getView(R.id.buy_progress)).setVisibility(View.VISIBLE);
                buyExtra = "已抢完";
                break;
            default:
                break;
        }

        // Both prices go through myfunction.handle_money_wan before display.
        holder.setText(R.id.title, oneData.getName())
                .setText(R.id.buy_btn, buyExtra)
                .setText(R.id.hint_progress, hintProgress)
                .setText(R.id.product_price, myfunction.handle_money_wan(oneData.getRetailPrice()))
                .setText(R.id.product_price_old, myfunction.handle_money_wan(oneData.getCounterPrice()));
        ((TextView) holder.getView(R.id.product_price_old)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        ((ProgressBar) holder.getView(R.id.buy_progress)).setProgress(bai);

        //商品大图
        ImageView ivImg = holder.getView(R.id.img);

        // Cover loads at 300x300 with a corner radius of 10, and the logo shows while loading and
        // on error.
        Glide.with(context)
                .load(oneData.getPicUrl())
                .override(300, 300)
                .bitmapTransform(new CenterCrop(context),
                        new RoundedCornersTransformation(context, 10, 0,
                                RoundedCornersTransformation.CornerType.ALL))
                .crossFade()

                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(ivImg);
        // The click listener is attached when remind is "1" or the item can be bought (rush "2"),
        // and taken off a reused row otherwise. Rush is read again from the bean at click time.
        if ("1".equals(oneData.getRemind()) || "2".equals(oneData.getRush())) {
            holder.setOnClickListener(R.id.buy_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int clickState;
                    // Rush is read again at click time, so the action follows the bean's current
                    // value. Only state 1 (set reminder) and state 2 (open details) do anything;
                    // 0, 3 and unknown values do nothing.
                    switch (oneData.getRush()) {//秒杀状态  0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                        case "0"://0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                            clickState = 0;
                            break;
                        case "1"://0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                            clickState = 1;
                            break;
                        case "2"://0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                            clickState = 2;
                            break;
                        case "3"://0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                            clickState = 3;
                            break;
                        default:
                            clickState = -1;
                            break;
                    }
                    switch (clickState) {//0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                        case 0://0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                            break;
                        case 1://0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                            addRemind(oneData);
                            break;
                        case 2://0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                            Intent intent = new Intent(context, product_details.class);
                            // The product id is passed as a string under "gid".
                            intent.putExtra("gid", String.valueOf(oneData.getId()));
                            context.startActivity(intent);
                            break;
                        case 3://0  已开枪；1 未开枪 2  可以购买 ； 3 卖完了
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            // Clearing the listener keeps a reused row from running the previous item's action.
            holder.setOnClickListener(R.id.buy_btn, null);
        }

    }


    /**
     * Does nothing unless the context is an Activity. Only WRITE_CALENDAR is checked; if it is
     * missing, a toast shows and both calendar permissions are requested with request code 10001,
     * and nothing resumes the reminder afterwards, so the user must tap again once granted.
     */
    private void addRemind(MiaoSha.DataBean.ListBean oneData) {
        if (context instanceof Activity) {
            int readPermission = ContextCompat.checkSelfPermission(((Activity) context).getApplication(), Manifest.permission.WRITE_CALENDAR);
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, "请同意权限后重试", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions((Activity) context, new String[]{
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR}, 10001);
            } else {
                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                int s = -1;
                // Rush types "1" to "4" select the slot hours 10, 14, 18 and 22; any other value
                // falls to the default and uses 10, e.g. "3" gives s = 2 and hour 18.
                switch (oneData.getRushType()) {//秒杀类型 1  10:00  2  14:00   3 18:00 4 22:00
                    case "1":
                        s = 0;
                        break;
                    case "2":
                        s = 1;
                        break;
                    case "3":
                        s = 2;
                        break;
                    case "4":
                        s = 3;
                        break;
                    default:
                        break;
                }
                long answersB = 0;
                switch (s) {//秒杀类型 1  10:00  2  14:00   3 18:00 4 22:00
                    case 0:
                        // The current time and the slot hour go to
                        // DateUtil.getDailyStartTimeByHour, which supplies the event time.
                        answersB = DateUtil.getDailyStartTimeByHour(currentTimeMillis, 10);
                        break;
                    case 1:
                        answersB = DateUtil.getDailyStartTimeByHour(currentTimeMillis, 14);
                        break;
                    case 2:
                        answersB = DateUtil.getDailyStartTimeByHour(currentTimeMillis, 18);
                        break;
                    case 3:
                        answersB = DateUtil.getDailyStartTimeByHour(currentTimeMillis, 22);
                        break;
                    default:
                        answersB = DateUtil.getDailyStartTimeByHour(currentTimeMillis, 10);
                        break;
                }
                 // The event is placed 600 * 1000 ms, that is ten minutes, before the slot time.
                 CalendarReminderUtils.addCalendarEvent(context, "秒杀提醒", "您有新的秒杀商品正在秒杀", answersB-600*1000, 0);
                // The server request follows the calendar write and does not depend on its result;
                // the bean's remind flag is not changed, so the button text stays the same until
                // the data is reloaded.
                post_okhttp3_data_add_remind(String.valueOf(oneData.getId()));
            }
        }
    }

    public boolean isMinImg() {
        return minImg;
    }

    public void setMinImg(boolean minImg) {
        this.minImg = minImg;
    }

    /**
     * The id string is parsed back to an Integer and sent as JSON field "auctionId"; a success
     * prints the reply and shows a toast, and an error is only printed.
     */
    public void post_okhttp3_data_add_remind(String auctionId) {
        HashMap hashMap = new HashMap();
        hashMap.put("auctionId", Integer.valueOf(auctionId));
        Okhttp3net.getInstance().postJson("api-p/auctionProduct/Addremind", hashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                print.all(data);
                Toast.makeText(context, "设置提醒成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String erro) {
                print.all(erro);
            }
        });
    }

}
