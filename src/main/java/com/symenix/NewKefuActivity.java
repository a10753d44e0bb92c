/*
 * Runs a one-to-one JMessage chat with the service account whose username and name were saved in
 * AppPreferences. onCreate builds the message list and the emoji pager, then opens the
 * conversation. If no JMessage user is signed in, it first logs in through
 * LoginEmsActivity.get_jiguang_login with the stored username, then registers for JMessage events.
 * Typed text, emoji and chosen goods all go through send, which sends the message and appends it
 * to the list at once. Incoming events make onEventMainThread reload the whole conversation.
 * mConversation is the shared state every send path checks; it stays null when no service username
 * is stored or no conversation can be opened.
 */
package com.symenix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.VideoContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.adapter.chat_kefu_Adapter;
import com.base.myBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.LoginEmsActivity;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.news.kefu_select_product;
import com.news.emoji_adapter.EmojiAdapter;
import com.news.emoji_adapter.EmojiVpAdapter;
import com.rendador.myliulan_bean;
import com.util.AppPreferences;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在线客服（专属顾问）聊天：极光IM单聊，对方是 users/current 返回并存下的客服（kefu_username / kefu_name / kefu_headurl）
 * 发送文字、表情；从"我的浏览"选商品发给客服（自定义消息 type=goods）；收到的新消息实时加到列表
 */
public class NewKefuActivity extends myBaseActivity implements View.OnClickListener, chat_kefu_Adapter.OnChatVideoClickListener {
    private static final String TAG = "NewKefuActivity";
    /** 每页表情数（含最后一个删除键"000"） */
    private static final int EVERY_PAGE_SIZE = 21;

    private Context context;
    private TextView titlename;
    private RecyclerView recyclerView;
    private EditText editContent;
    private LinearLayout emojiPanel;
    private ViewPager vpEmoji;
    /**
     * Filled from the conversation history, appended to by send, and replaced wholesale when the
     * history grows.
     */
    private chat_kefu_Adapter<Message> mAdapter;
    /**
     * Null until initConversation succeeds; every send path and the receive handler check it
     * first.
     */
    private Conversation mConversation;
    /**
     * An empty value means initConversation shows a notice and opens nothing.
     */
    private String kefu_username = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_new_kefu);
        setStatusBar_setcolor(Color.WHITE);
        context = this;
        register_event_bus();

        titlename = findViewById(R.id.kefu_chat_title);
        recyclerView = findViewById(R.id.kefu_chat_list);
        editContent = findViewById(R.id.kefu_chat_input);
        emojiPanel = findViewById(R.id.kefu_chat_emoji_panel);
        vpEmoji = findViewById(R.id.kefu_chat_emoji_vp);
        findViewById(R.id.kefu_chat_back).setOnClickListener(this);
        findViewById(R.id.kefu_chat_emoji).setOnClickListener(this);
        findViewById(R.id.kefu_chat_goods).setOnClickListener(this);
        findViewById(R.id.kefu_chat_send).setOnClickListener(this);
        editContent.setOnClickListener(this);
        // The keyboard's send action does the same as the send button; other actions return false
        // and keep their default handling.
        editContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send_text();
                return true;
            }
            return false;
        });

        String kefu_name = AppPreferences.getParam(this, "kefu_name", "").toString();
        kefu_username = AppPreferences.getParam(this, "kefu_username", "").toString();
        // Falls back to a generic title when no service name was saved.
        titlename.setText(StringUtils.isEmpty(kefu_name) ? "在线客服" : "客服-" + kefu_name);

        mAdapter = new chat_kefu_Adapter<>(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);

        initEmoji();
        if (JMessageClient.getMyInfo() == null) {
            //极光未登录：按 LoginEmsActivity 的步骤用登录存下的 username 注册并登录，登录后再打开会话
            LoginEmsActivity.get_jiguang_login(this, SPUtils.get(this, "username", "").toString(), new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    // initConversation runs whatever the response code is, so a failed login still
                    // ends in its own null checks and messages.
                    initConversation();
                }
            });
        } else {
            initConversation();
        }
        // Registering makes JMessage deliver onEventMainThread to this page; onDestroy unregisters
        // it.
        JMessageClient.registerEventReceiver(this);
        //进入聊天即已读
        AppPreferences.setParam(this, "jmessage_num", "");
    }

    @Override
    protected void onDestroy() {
        JMessageClient.unregisterEventReceiver(this);
        super.onDestroy();
    }

    /**
     * 打开与客服的单聊会话并显示历史消息
     */
    private void initConversation() {
        if (StringUtils.isEmpty(kefu_username)) {
            ToastUtils.showInfo(this, "暂无客服，请稍后再试");
            return;
        }
        // An existing conversation is reused; only when none is found is one created.
        mConversation = JMessageClient.getSingleConversation(kefu_username, "");
        if (mConversation == null) {
            mConversation = Conversation.createSingleConversation(kefu_username, "");
        }
        if (mConversation == null) {
            ToastUtils.showInfo(this, "客服连接失败，请重新登录");
            return;
        }
        // History is loaded only when it is non-empty; otherwise the adapter keeps its empty list.
        List<Message> all = mConversation.getAllMessage();
        if (all != null && all.size() > 0) {
            mAdapter.setListAll(all);
            scrollToLast();
        }
    }

    private void scrollToLast() {
        // The guard avoids scrolling to position -1 on an empty list.
        if (mAdapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * 表情面板：每页 7 列 3 行，每页最后一个是删除键 "000"
     */
    private void initEmoji() {
        List<String> emojis = new ArrayList<>();
        // The emoji are generated from code points U+1F600 to U+1F64F, 80 in all, rather than read
        // from resources.
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        // One cell per page is kept for the delete key, so 20 emoji fit per page. 80 / 20 gives 4
        // pages, and ceil rounds up a partial last page.
        int perPage = EVERY_PAGE_SIZE - 1;
        int pageCount = (int) Math.ceil(emojis.size() * 1.0 / perPage);
        List<View> views = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < pageCount; i++) {
            // The subList is copied so that appending "000" does not change emojis. The upper
            // bound is capped by emojis.size() for the last page.
            List<String> page = new ArrayList<>(emojis.subList(i * perPage, Math.min((i + 1) * perPage, emojis.size())));
            page.add("000");
            RecyclerView emojiView = (RecyclerView) inflater.inflate(R.layout.item_emoji_vprecy, vpEmoji, false);
            // Seven columns match the 3 by 7 size given to EmojiAdapter: 20 emoji plus the delete
            // key fill 21 cells.
            emojiView.setLayoutManager(new GridLayoutManager(this, 7));
            EmojiAdapter emojiAdapter = new EmojiAdapter(page, 3, 7);
            emojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String item = (String) adapter.getData().get(position);
                    // The delete key removes one code point; any other cell inserts its emoji at
                    // the cursor.
                    if (item.equals("000")) {
                        delete_one();
                    } else {
                        // getSelectionStart is -1 when there is no cursor, so it is clamped to 0
                        // and the emoji goes at the start.
                        int start = Math.max(editContent.getSelectionStart(), 0);
                        editContent.getText().insert(start, item);
                    }
                }
            });
            emojiView.setAdapter(emojiAdapter);
            views.add(emojiView);
        }
        vpEmoji.setAdapter(new EmojiVpAdapter(views));
    }

    /**
     * 删除光标前一个字符（表情按码点删除）
     */
    private void delete_one() {
        Editable text = editContent.getText();
        int end = editContent.getSelectionStart();
        // Nothing is deleted when the cursor is at the start or there is none.
        if (end <= 0) return;
        // Stepping back one code point removes both chars of a surrogate pair. For example, with
        // the cursor at 4 after two emoji, start becomes 2.
        int start = Character.offsetByCodePoints(text, end, -1);
        text.delete(start, end);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kefu_chat_back:
                finish();
                break;
            case R.id.kefu_chat_emoji:
                // Opening the panel hides the keyboard first so the two do not show together;
                // tapping again only hides the panel.
                if (emojiPanel.getVisibility() == View.GONE) {
                    hideKeyboard();
                    emojiPanel.setVisibility(View.VISIBLE);
                } else {
                    emojiPanel.setVisibility(View.GONE);
                }
                break;
            case R.id.kefu_chat_input:
                // Tapping the input hides the panel so the keyboard can take its place.
                emojiPanel.setVisibility(View.GONE);
                break;
            case R.id.kefu_chat_goods:
                if (!ScreenUtils.isFastClick()) return;
                // The chosen goods do not come back as an activity result; they arrive through
                // mmBusDataSticky.
                startActivity(new Intent(this, kefu_select_product.class));
                break;
            case R.id.kefu_chat_send:
                send_text();
                break;
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
        }
    }

    private void send_text() {
        String text = editContent.getText().toString();
        // Whitespace-only input is rejected, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.showInfo(this, "请输入内容");
            return;
        }
        // Checked after the text check, so empty input gets its own message first.
        if (mConversation == null) {
            ToastUtils.showInfo(this, "客服连接失败，请重新登录");
            return;
        }
        send(mConversation.createSendTextMessage(text));
        // The input is cleared as soon as sending starts, before the result is known.
        editContent.setText("");
    }

    /**
     * "我的浏览"里选中的商品（MySelectGoodsAdapter 以粘性事件发出）发给客服
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void mmBusDataSticky(myliulan_bean.DataBean.ListBean.GoodsBean goods) {
        // The sticky event is removed first, so the same goods are not delivered and sent again
        // when a subscriber registers later.
        EventBus.getDefault().removeStickyEvent(goods);
        if (mConversation == null) {
            ToastUtils.showInfo(this, "客服连接失败，请重新登录");
            return;
        }
        // The goods travel as string fields with type "goods"; the id is turned into a string by
        // concatenation.
        Map<String, String> map = new HashMap<>();
        map.put("type", "goods");
        map.put("id", "" + goods.getId());
        map.put("name", goods.getName());
        map.put("brief", goods.getBrief());
        map.put("picUrl", goods.getPicUrl());
        map.put("retailPrice", goods.getRetailPrice());
        send(mConversation.createSendCustomMessage(map));
    }

    private void send(final Message message) {
        // The completion callback only reports failures, because the message is already in the
        // list by then.
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                MyLog.e(TAG, "发送消息 :" + responseCode + " " + responseMessage);
                if (responseCode != 0) {
                    ToastUtils.showInfo(context, "发送失败");
                }
            }
        });
        JMessageClient.sendMessage(message);
        // The message is appended before the send result arrives, so a failed message stays
        // visible in the list.
        mAdapter.addItemToLast(message);
        mAdapter.notifyDataSetChanged();
        scrollToLast();
    }

    /**
     * 收到在线消息：重新读取与客服的会话，有新消息就刷新列表
     */
    public void onEventMainThread(MessageEvent event) {
        if (event.getMessage() == null || mConversation == null) return;
        List<Message> all = mConversation.getAllMessage();
        // New messages are detected by comparing the full history size with the adapter count; the
        // event's own message is only checked for null.
        if (all != null && all.size() != mAdapter.getItemCount()) {
            mAdapter.setListAll(all);
            mAdapter.notifyDataSetChanged();
            scrollToLast();
            // Clears the unread counter, as onCreate does, because the user is looking at the
            // chat.
            AppPreferences.setParam(this, "jmessage_num", "");
        }
    }

    /**
     * 点击图片消息：看大图
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(Message message) {
        if (message.getContent() instanceof ImageContent) {
            ImageContent imageContent = (ImageContent) message.getContent();
            String path = imageContent.getLocalPath();
            // Falls back to the local thumbnail when the full image path is empty; with neither,
            // nothing opens. Non-image messages are ignored.
            if (StringUtils.isEmpty(path)) path = imageContent.getLocalThumbnailPath();
            if (StringUtils.isEmpty(path)) return;
            ArrayList<String> imglists = new ArrayList<>();
            imglists.add(path);
            startActivity(new Intent(this, ImageActivity.class).putStringArrayListExtra("imglists", imglists).putExtra("index", 0));
        }
    }

    /**
     * 点击视频消息：播放
     */
    @Override
    public void VideoClickListen(VideoContent content) {
        String path = content.getVideoLocalPath();
        // Only a downloaded local file can be played; an empty path means the download has not
        // finished.
        if (StringUtils.isEmpty(path)) {
            ToastUtils.showInfo(this, "视频还未下载完成");
            return;
        }
        startActivity(new Intent(this, PlayActivity.class).putExtra("video_url", path).putExtra("video_img", content.getThumbLocalPath()));
    }
}
