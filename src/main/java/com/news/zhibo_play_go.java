/*
 * Relay screen that reads a "roomID" extra and, one second later, opens zhibo_page with that ID.
 * The ID is wrapped as a one-element list under "rooms". The screen then finishes itself, so it
 * does not stay on the back stack.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.base.myBaseActivity;
import com.news.zhibo_details.zhibo_page;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class zhibo_play_go extends myBaseActivity {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhibo_play_go);
        context=zhibo_play_go.this;
        myfunction.setView(context,R.id.show_title,"APP");

        roomID = getIntent().getStringExtra("roomID");
        print.string("roomID="+roomID);
        // Handler() binds to the current thread's looper, here the main thread, so the delayed
        // start runs on the UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, zhibo_page.class);
                ArrayList<String> mRoomList = new ArrayList<>();
                mRoomList.add(roomID);
                intent.putStringArrayListExtra("rooms",mRoomList);
                context.startActivity(intent);
                finish();
            }
        },1000);
    }

    /**
     * The "" default is replaced in onCreate. getStringExtra returns null when the extra is
     * absent, and the room list then carries null.
     */
    String roomID="";

}
