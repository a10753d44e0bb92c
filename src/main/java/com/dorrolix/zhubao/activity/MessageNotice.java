package com.dorrolix.zhubao.activity;

import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.msg.UnicornMessage;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.MessageNoticeAdapter;
import com.dorrolix.zhubao.bean.MessageBean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.TopBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows a single row for the customer-service chat, so index 0 is always that row.
 */
public class MessageNotice extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private MessageNoticeAdapter messageNoticeAdapter;
    private List<MessageBean> messageBeanList = new ArrayList<>();
    private TopBar topBar;

    @Override
    protected void initView() {
        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("消息");

        recyclerView = findViewById(R.id.new_message_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public int getContentView() {
        return R.layout.activity_message_notice;
    }

    @Override
    protected void initDate() {
        MessageBean messageBean = new MessageBean();
        messageBean.setUserName("葛二蛋");
        // Null when there is no message yet; the time then stays empty and no message text is set.
        UnicornMessage unreadUnicornMessage = Unicorn.queryLastMessage();
        String time = "";
        if (unreadUnicornMessage != null) {
            messageBean.setNewMessage(unreadUnicornMessage.getContent());
            // Only the time of day is shown, with no date. getTime() is passed to Date as
            // milliseconds.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            Long lt = new Long(unreadUnicornMessage.getTime());
            time = sdf.format(new Date(lt));
        }
        messageBean.setTime(time);
        messageBean.setUserHeadImg("");
        messageBean.setNewMessageNumber("0");
        messageBeanList.add(messageBean);
        messageNoticeAdapter = new MessageNoticeAdapter(mcontext, messageBeanList);
        recyclerView.setAdapter(messageNoticeAdapter);
        messageNoticeAdapter.notifyDataSetChanged();

        // The row is added above before registering, so updateUnreadCount can rely on index 0. The
        // listener is removed again with false on the top-bar back, the Back key and onDestroy.
        Unicorn.addUnreadCountChangeListener(mUnreadCountListener, true);
    }

    private UnreadCountChangeListener mUnreadCountListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            updateUnreadCount(count);
        }
    };

    /**
     * More than 99 shows "99+", 1 to 99 shows the number, and 0 or less shows "0". For example,
     * 150 gives "99+" and 5 gives "5".
     */
    private void updateUnreadCount(int count) {
        if (count > 99) {
            messageBeanList.get(0).setNewMessageNumber("99+");
        } else if (count > 0) {
            messageBeanList.get(0).setNewMessageNumber(count + "");
        } else {
            messageBeanList.get(0).setNewMessageNumber("0");
        }
        if (Unicorn.queryLastMessage() != null) {
            messageBeanList.get(0).setNewMessage(Unicorn.queryLastMessage().getContent());
        }
        messageNoticeAdapter.notifyItemChanged(0);
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    protected void initLitener() {
        // messageNoticeAdapter is created in initDate, so initDate must have run before this.
        messageNoticeAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View v, int Position) {
                // Opens the chat with an empty shop name, no product card and no item for link
                // clicks.
                MainActivity.consultService(mcontext, "", "客服咨询", null, null);
            }

            @Override
            public void onItemClick() {

            }
        });
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                Unicorn.addUnreadCountChangeListener(mUnreadCountListener, false);
                activityManager.finishActivity();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Unicorn.addUnreadCountChangeListener(mUnreadCountListener, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Unicorn.addUnreadCountChangeListener(mUnreadCountListener, false);
            activityManager.finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
