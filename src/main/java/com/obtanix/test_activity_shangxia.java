/*
 * Turns a swipe on this screen into a direction label and, for vertical swipes, reopens the same
 * screen with a direction-specific slide animation. onTouchEvent saves the finger-down point, and
 * on finger-up computes the travel and lets getOrientation pick the dominant axis. It then maps
 * the result to a label and hands it to mmdatacc_shoushi, which starts a fresh instance and
 * finishes the current one.
 */
package com.obtanix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class test_activity_shangxia extends myBaseActivity {
    private Context context=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_shangxia);
        myfunction.setView(context,R.id.show_title,"APP");
    }

    /*1.创建全局触摸事件*/

    //触摸按下时的x,y轴坐标点
    private float downX;
    /**
     * Set on ACTION_DOWN and read on ACTION_UP; they keep the previous gesture's values until the
     * next press.
     */
    private float downY;

    public void mmdatacc_shoushi(String updown)
    {
        print.string("updown="+updown);
        // Only the up and down labels act; left, right and the empty label are ignored.
        if(updown.equals("上")||updown.equals("下")){


            // Starting a new copy and then calling finish keeps just one instance of this screen
            // on the back stack.
            Intent intent = new Intent (context, test_activity_shangxia.class);
           context.startActivity(intent);


            if(updown.equals("上")==true) {
                // Called straight after startActivity, where Android applies it to this
                // transition; up and down get mirrored animation pairs.
                overridePendingTransition(R.anim.maa_open_in, R.anim.maa_open_out);
            }
            else{
                overridePendingTransition(R.anim.maa_open_in2, R.anim.maa_open_out2);
            }
            finish();
        }
    }
    /* this 方法重写决定管辖范围：
     * this 指的当前页面
     * */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float moveX = event.getX();
        float moveY = event.getY();
        int action = event.getAction();
        switch (action) {
            //当手指按下的时候
            case MotionEvent.ACTION_DOWN:
                downX = moveX;
                downY = moveY;
                Log.e("Tag", "------按下时X：" + moveX);
                Log.e("Tag", "------按下时Y：" + moveY);
                break;
            //当手指离开的时候
            case MotionEvent.ACTION_UP:
                Log.e("Tag", "------抬起时X：" + moveX);
                Log.e("Tag", "------抬起时Y：" + moveY);
                //设定一个阈值：这里设置为8
                float result_x = moveX - downX;
                float result_y = moveY - downY;
                // Both axes must move more than 8 pixels. For example, dx -120 with dy 5 does
                // nothing, while dx 20 with dy -150 passes and resolves to up.
                if (Math.abs(result_x) > 8 && Math.abs(result_y) > 8) {
                    int orientation = getOrientation(result_x, result_y);
                    //根据返回值判断四个方向
                    String updown="";
                    switch (orientation) {
                        case DIRECTION_LEFT:
                            updown="左";
                            break;

                        case DIRECTION_UP:
                            updown="上";
                            break;
                        case DIRECTION_RIGHT:
                            updown="右";
                            break;
                        case DIRECTION_DOWN:
                            updown="下";
                            break;
                    }
                    mmdatacc_shoushi(updown);
                }
                break;
        }
        // The superclass result is returned, so this method never claims the event itself; it only
        // sees touches that no child view consumed.
        return super.onTouchEvent(event);
    }


    private int getOrientation(float result_x, float result_y) {

        Log.e("Tag", "------=X轴距离差：" + result_x);
        Log.e("Tag", "------=Y轴距离差：" + result_y);
        //比较两个差值的绝对值
        if (Math.abs(result_x) > Math.abs(result_y)) {
            //左、右
            return result_x > 0 ? DIRECTION_RIGHT : DIRECTION_LEFT;
        } else {
            //上、下
            return result_y > 0 ? DIRECTION_DOWN : DIRECTION_UP;
        }

    }
    //方向常量
    private static final int DIRECTION_UP = 116;
    /**
     * These values serve only as distinct switch labels.
     */
    private static final int DIRECTION_DOWN = 98;
    private static final int DIRECTION_LEFT = 108;
    private static final int DIRECTION_RIGHT = 114;




}
