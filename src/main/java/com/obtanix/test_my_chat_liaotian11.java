/*
 * Demo chat screen: a RecyclerView backed by ChatAdapter inside a SwipeRefreshLayout. Each swipe
 * builds six Message objects that carry only ids (1, 1, 2, 1, 2, 2). It passes them with position
 * 0 to ChatAdapter.addData, then stops the spinner. get_mm_list_data builds a descending page of
 * fake rows counted down from total_size and sorts it into ascending id order.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.myBaseActivity;
import com.obtanix.adapter.ChatAdapter;
import com.obtanix.data_bean.Message;
import com.obtanix.data_bean.test_my_chat_liaotian_bean;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class test_my_chat_liaotian11 extends myBaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_my_chat_liaotian1);
        myfunction.setView(context, R.id.show_title, "APP");


        mSwipeRefresh = this.findViewById(R.id.swipe_chat);
        mRvChat = this.findViewById(R.id.rv_chat_list);

        mAdapter = new ChatAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);


        mRvChat.setLayoutManager(linearLayoutManager);
        mRvChat.setAdapter(mAdapter);

        // This activity implements OnRefreshListener, so each swipe gesture calls onRefresh below.
        mSwipeRefresh.setOnRefreshListener(this);
    }


    private int page_now = 0;
    private int page_size = 10;
    private int total_size = 100;

    public void get_mm_list_data() {

        // page_now=1 gives mm_size 100 and mm_end 90, producing ids 100 down to 91; page_now=2
        // gives ids 90 down to 81.
        int mm_size = total_size- (page_size*(page_now-1));
        int mm_end = mm_size- page_size;

        List<test_my_chat_liaotian_bean> dd = new ArrayList<test_my_chat_liaotian_bean>();
        for (int i = mm_size; i > mm_end; i--) {
            dd.add(new test_my_chat_liaotian_bean(i,"标题"+i+"_当前页码：page_now="+page_now+"_"+i,"描述描述"+i));
        }

        print.all(dd);

        // Reverses the descending generation order, so a page such as 100..91 ends up as 91..100.
        Collections.sort(dd, new Comparator<test_my_chat_liaotian_bean>() {
            @Override
            public int compare(test_my_chat_liaotian_bean o1, test_my_chat_liaotian_bean o2) {
                //从小到大排列
                return Integer.valueOf(o1.getId()).compareTo(Integer.valueOf(o2.getId()));
            }
        });

    }

    private ChatAdapter mAdapter;
    SwipeRefreshLayout mSwipeRefresh;
    RecyclerView mRvChat;

    @Override
    public void onRefresh() {

        // Each Message gets only an id; several share the same id.
        List<Message> messageList = new ArrayList<>();

        Message message = new Message();
        message.setMsgId("1");
        messageList.add(message);
        Message message2 = new Message();
        message2.setMsgId("1");
        messageList.add(message2);
        Message message3 = new Message();
        message3.setMsgId("2");
        messageList.add(message3);

        Message messagedd = new Message();
        messagedd.setMsgId("1");
        messageList.add(messagedd);
        Message message3dd = new Message();
        message3dd.setMsgId("2");
        messageList.add(message3dd);
        Message message333333 = new Message();
        message333333.setMsgId("2");
        messageList.add(message333333);

        mAdapter.addData(0, messageList);

        // Stops the swipe spinner. SwipeRefreshLayout keeps showing it until setRefreshing(false)
        // is called.
        mSwipeRefresh.setRefreshing(false);
    }

}
