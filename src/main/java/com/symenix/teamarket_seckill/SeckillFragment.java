/*
 * Shows one time slot's seckill goods as a paged list, plus a countdown for that slot. A factory
 * fixes the slot position. onCreateView binds the views, sets up a refresh layout that allows only
 * load more, and fetches page one. MiaoShaListData posts the slot's query and merges the results
 * into mlist, which the adapter shares: a refresh replaces the list and a load more appends to it.
 * RefreshTimeEvent posts drive the header: the matching slot counts down the event's time, and
 * other slots compute their own wait or show that the slot has ended. Every finished countdown
 * posts a string event one second later.
 */
package com.symenix.teamarket_seckill;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adapter.MiaoShaGoodsAdapter;
import com.base.ccBaseFragment;
import com.rendador.MiaoShaBean;
import com.rendador.RefreshTimeEvent;
import com.google.gson.Gson;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.util.DateUtil;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class SeckillFragment extends ccBaseFragment {


    /**
     * timedesc shows the countdown label. hh, mm and ss receive the zero-padded values written in
     * onTick.
     */
    @BindView(R.id.timedesc)
    TextView timedesc;
    @BindView(R.id.hh)
    TextView hh;
    @BindView(R.id.mm)
    TextView mm;
    @BindView(R.id.ss)
    TextView ss;
    @BindView(R.id.liner_timeviews)
    LinearLayout linerTimeviews;
    @BindView(R.id.msRecycleview)
    RecyclerView msRecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;

    /**
     * Bound to the same id as the no_datacc field below. The shown code toggles only no_datacc.
     */
    @BindView(R.id.no_datacc)
    LinearLayout noDatacc;

    @BindView(R.id.liner_time_view)
    LinearLayout linerTimeView;
    /**
     * page is the 1-based page sent as pageNumber. loadtype 1 means replace the list and 2 means
     * append. loadtype also chooses which animation Finishefresh ends.
     */
    private int page = 1;
    private int loadtype = 1, pages;

    private String TAG = "MiaoshaGoodsFragment";

    private LinearLayout no_datacc;

    private CountDownTimer countDownTimer;

    private MiaoShaGoodsAdapter adapter;
    /**
     * Shared by reference with the adapter, so the list must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<MiaoShaBean.DataBean.ListBean> mlist = new ArrayList<>();
    /**
     * A 0-based slot index. Requests send it plus one as rushType, and RefreshTimeEvent indexes
     * are compared against it.
     */
    private int tagFgPosition;
    /**
     * Set in onAttach. onTick casts it to Activity, so the fragment must be attached to an
     * Activity.
     */
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Sets the slot on the new instance directly. A fragment created any other way keeps position
     * 0.
     */
    public static SeckillFragment getSeckillFragmentIntance(int position) {
        SeckillFragment seckillFragment = new SeckillFragment();
        seckillFragment.tagFgPosition = position;

        return seckillFragment;
    }


    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.miaosha_goods_fragment, container, false);

        register_event_bus();

        // Binding happens before initView, which then reads some of the same views by id again
        // from view.
        ButterKnife.bind(this, view);

        initView();


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    private void initView() {
        // These lookups reassign fields that ButterKnife has already filled. They also fill
        // no_datacc, which the binding does not touch.
        myRefreshlayout = view.findViewById(R.id.myRefreshlayout);
        msRecycleview = view.findViewById(R.id.msRecycleview);
        no_datacc = view.findViewById(R.id.no_datacc);
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh is off. The first page comes only from refresh() below, and later pages
        // come from load more.
        myRefreshlayout.setEnableRefresh(false);
        myRefreshlayout.setEnableLoadMore(true);

        msRecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter receives the slot in the same plus-one form that is sent as rushType.
        adapter = new MiaoShaGoodsAdapter(getActivity(), mlist,tagFgPosition+1);
        msRecycleview.setAdapter(adapter);

        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request is sent. A failed request steps it
                // back.
                page++;
                loadtype = 2;
                // Schedules the footer to stop after 1.5 s, whether or not the request has
                // answered by then.
                Finishefresh();
                MiaoShaListData();

                // 刷新加载
            }
        });


        // Loads page one in replacing mode as soon as the views are ready.
        refresh();
    }

    /*
     * 停止刷新
     * */
    private void Finishefresh() {
        // The no-argument Handler binds to the calling thread's looper, so this must be called
        // from a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myRefreshlayout == null) {
                    return;
                }
                // loadtype is read when the runnable fires, 1.5 s later, not when it is posted.
                if (loadtype == 1) {
                    myRefreshlayout.finishRefresh();
                } else {
                    myRefreshlayout.finishLoadMore();
                }
            }
        }, 1500);
    }


    /*
     * 最新活动刷新时间*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventTimeRefreshBus(RefreshTimeEvent event) {
        if (event != null) {
            int index = event.getIndex();
            String msg = event.getMsg();
            long date = event.getDate();
            String startTime = event.getStartTime();
            // For its own slot, the fragment shows the event's message and counts down the event's
            // date as milliseconds. For any other index, SetTimetvUi works out this slot's state
            // from the active index and startTime.
            if (tagFgPosition == index) {
                timedesc.setText(msg);
                startTimer(date);
            } else {
                SetTimetvUi(index, startTime);
            }

        }

    }


    /**
     * Index 0 is the label for waiting to start and index 1 the label for waiting to end, as
     * chosen in SetTimetvUi.
     */
    private String[] texts = {"距离开始还有", "距离结束还有"};
    private String textdesc = "距离开始还有";

    public void MiaoShaListData() {
        // With no stored user id, the request is sent with an empty userId.
        String userid = SPUtils.get(mContext, "userid", "").toString();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userid);//用户Id
        map.put("siteId", 1);//站点id
        map.put("rushType", tagFgPosition + 1);//抢购时间段id
        map.put("goodsType", 3);//商品类型id
        map.put("pageNumber", page);//页码
        // The page size is fixed at 10. siteId and goodsType are the same for every slot.
        map.put("pageSize", 10);//每页条数

        MyLog.e(TAG, "秒杀参数 ：" + map.toString());
        Okhttp3net.getInstance().postJson("external/querySpikeGoodList", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "秒杀商品  :" + data);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only ret 200 is parsed. Any other ret during a load more rolls page back, so
                    // the next attempt fetches the same page again.
                    if (jsonObject.getInt("ret") == 200) {
                        MiaoShaBean miaoshadata = new Gson().fromJson(data, MiaoShaBean.class);

                        List<MiaoShaBean.DataBean.ListBean> list = miaoshadata.getData().getList();
                        // An empty or null list leaves mlist and pages unchanged. A load more past
                        // the last page therefore keeps the advanced page number.
                        if (list != null && list.size() > 0) {
                            pages = miaoshadata.getData().getPages();
                            // Example: a refresh that returns 10 items clears mlist and inserts
                            // them. A following load more that returns 4 items gives 14 rows.
                            if (loadtype == 1) {
                                if (mlist.size() > 0) {
                                    mlist.clear();
                                }
                                mlist.addAll(list);
                                adapter.notifyDataSetChanged();
                            } else if (loadtype == 2) {
                                mlist.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // The empty view is chosen from the merged list, not from the response. An
                        // empty later page still shows the earlier rows.
                        if (mlist.size() == 0) {
                            no_datacc.setVisibility(View.VISIBLE);
                            msRecycleview.setVisibility(View.GONE);
                        } else {
                            no_datacc.setVisibility(View.GONE);
                            msRecycleview.setVisibility(View.VISIBLE);
                        }

                    } else if (loadtype == 2) {
                        page--;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String data) {
                MyLog.e(TAG, "秒杀商品  :" + data);
                // A request failure rolls back the page only for load more. A failed first load
                // leaves the list as it was.
                if (loadtype == 2) {
                    page--;
                }


            }
        });

    }


    private int hour;
    private String startTime;
    private long svtMillis;


    /**
     * Only one countdown runs per fragment, because the previous timer is cancelled before the new
     * one starts. The new timer ticks every 1000 ms.
     */
    private void startTimer(long millisInFuture) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            private Message msg;

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks are skipped once the hosting Activity is finishing, so the views are not
                // updated while it closes.
                if (!((Activity) mContext).isFinishing()) {

                    long hour = DateUtil.getDateTimeFromMillisecond(millisUntilFinished, 1);
                    long min = DateUtil.getDateTimeFromMillisecond(millisUntilFinished, 2);
                    long se = DateUtil.getDateTimeFromMillisecond(millisUntilFinished, 3);
                    // Pads single digits: 7 becomes "07", and 12 stays "12".
                    if (hour > 9) {
                        hh.setText(hour + "");
                    } else {
                        hh.setText("0" + hour);
                    }
                    if (min > 9) {
                        mm.setText(min + "");
                    } else {
                        mm.setText("0" + min);
                    }
                    if (se > 9) {
                        ss.setText(se + "");
                    } else {
                        ss.setText("0" + se);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Cancels the timer held by the field before announcing the end.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // After a one-second delay, a plain String event is posted on the default
                // EventBus. Any String subscriber registered on that bus receives it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post("开始下一个时间");
                    }
                }, 1000);

            }

        };
        countDownTimer.start();

    }

    /**
     * Resets to page 1 and replacing mode before fetching, so the response replaces mlist.
     */
    public void refresh() {
        page = 1;
        loadtype = 1;
        MiaoShaListData();


    }

    private void SetTimetvUi(int index, String startTime) {
        long diftime = 0;
        // A slot earlier than the active index has ended: the label says so and the digits are
        // hidden. Example: this fragment at position 0, with index 1, shows the ended text.
        if (tagFgPosition < index) {
            timedesc.setText("秒杀已结束");
            linerTimeviews.setVisibility(View.GONE);
        } else {
            // Slots 0 to 3 map to the fixed times 10:00, 14:00, 18:00 and 22:00. Any other
            // position leaves diftime at 0. diftime is DateUtil.dateDiff2 of startTime and that
            // time, and it is passed to startTimer as milliseconds.
            switch (tagFgPosition) {
                case 0:
                    diftime = DateUtil.dateDiff2(startTime, "10:00:00");
                    break;
                case 1:
                    diftime = DateUtil.dateDiff2(startTime, "14:00:00");
                    break;
                case 2:
                    diftime = DateUtil.dateDiff2(startTime, "18:00:00");
                    break;
                case 3:
                    diftime = DateUtil.dateDiff2(startTime, "22:00:00");
                    break;
            }
            if (index == tagFgPosition) {
                timedesc.setText(texts[1]);
                linerTimeviews.setVisibility(View.VISIBLE);
            } else {
                // For a later slot, the countdown runs to that slot's own start. Example: with
                // position 2 and index 1, diftime comes from startTime and 18:00:00, and the label
                // asks the user to wait for the start.
                startTimer(diftime);
                timedesc.setText(texts[0]);
                linerTimeviews.setVisibility(View.VISIBLE);
            }
        }


    }
}
