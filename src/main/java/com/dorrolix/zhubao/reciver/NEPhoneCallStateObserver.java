/*
 * Turns PHONE_STATE broadcasts into integer call states and passes them on to registered
 * observers. The system may create its own receiver objects, so onReceive forwards every change to
 * the static INSTANCE. Registration always targets INSTANCE.observers, so the observer list, its
 * lock and lastState live in one place whichever object received the broadcast.
 */
package com.dorrolix.zhubao.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 来电状态：作为 android.intent.action.PHONE_STATE 的广播接收者（清单中注册）收到通话状态，
 * 状态变化时通知 getInstance().observeLocalPhoneObserver 注册的观察者，
 * 参数为 TelephonyManager.CALL_STATE_IDLE / CALL_STATE_RINGING / CALL_STATE_OFFHOOK。
 */
public class NEPhoneCallStateObserver extends BroadcastReceiver {

    private static final NEPhoneCallStateObserver INSTANCE = new NEPhoneCallStateObserver();

    private final List<Observer<Integer>> observers = new ArrayList<>();
    /**
     * Starts at IDLE, so an initial IDLE broadcast is not reported; only changes of state notify
     * observers.
     */
    private int lastState = TelephonyManager.CALL_STATE_IDLE;

    public static NEPhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    /** 供系统按清单创建接收者用 */
    public NEPhoneCallStateObserver() {
    }

    public void observeLocalPhoneObserver(Observer<Integer> observer, boolean register) {
        synchronized (INSTANCE.observers) {
            ObserverUtils.registerObservers(INSTANCE.observers, observer, register);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        int callState;
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            callState = TelephonyManager.CALL_STATE_RINGING;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            callState = TelephonyManager.CALL_STATE_OFFHOOK;
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            callState = TelephonyManager.CALL_STATE_IDLE;
        } else {
            // Missing or unrecognised EXTRA_STATE values are ignored rather than mapped to a
            // state.
            return;
        }
        INSTANCE.onCallStateChanged(callState);
    }

    void onCallStateChanged(int state) {
        List<Observer<Integer>> copy;
        synchronized (observers) {
            // Repeated states are dropped; for example, two RINGING broadcasts in a row notify
            // only once.
            if (state == lastState) {
                return;
            }
            lastState = state;
            copy = new ArrayList<>(observers);
        }
        // Notifies outside the lock using a snapshot, so an observer can register or unregister
        // from its callback without changing the list being iterated.
        ObserverUtils.notifyObservers(copy, state);
    }
}
