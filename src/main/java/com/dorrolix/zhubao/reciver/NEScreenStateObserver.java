/*
 * Turns system screen-on, screen-off and unlock broadcasts into ScreenStateEnum values and hands
 * them to a list of observers. The broadcast receiver is registered only while at least one
 * observer is in the list. observeScreenStateObserver updates the list through ObserverUtils, then
 * registers or unregisters the receiver so that its registration follows whether the list is
 * empty. The `registered` flag is the shared state that keeps the two registration calls balanced.
 */
package com.dorrolix.zhubao.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 亮屏/灭屏/解锁：有观察者时动态注册广播接收者，收到 SCREEN_ON / SCREEN_OFF / USER_PRESENT
 * 后通知观察者；观察者全部注销时注销接收者。
 */
public class NEScreenStateObserver {

    public enum ScreenStateEnum {
        SCREEN_ON,
        SCREEN_OFF,
        USER_PRESENT
    }

    private final Context context;
    private final List<Observer<ScreenStateEnum>> observers = new ArrayList<>();
    /**
     * True exactly while `receiver` is registered with `context`. It stops a second registration
     * and stops an unregister call when nothing is registered; Android throws
     * IllegalArgumentException for an unregistered receiver.
     */
    private boolean registered;

    /**
     * Maps the three filtered actions to enum values and returns early on any other action, so
     * observers only ever get one of the three states. A receiver registered without a Handler
     * runs on the main thread, so observers are notified there.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            ScreenStateEnum state;
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                state = ScreenStateEnum.SCREEN_ON;
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                state = ScreenStateEnum.SCREEN_OFF;
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                state = ScreenStateEnum.USER_PRESENT;
            } else {
                return;
            }
            ObserverUtils.notifyObservers(observers, state);
        }
    };

    public NEScreenStateObserver(Context context) {
        // Stores the application context when there is one, so the runtime-registered receiver is
        // tied to the app rather than to whichever Activity created this object.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * `register` is passed straight to ObserverUtils together with the observer. The receiver is
     * registered when the list goes from empty to non-empty and unregistered when it becomes empty
     * again. For example, two observers added and then one removed still leaves the receiver
     * registered. SCREEN_ON and SCREEN_OFF are only delivered to receivers registered at runtime,
     * which is why the filter is built here and not declared elsewhere.
     */
    public void observeScreenStateObserver(Observer<ScreenStateEnum> observer, boolean register) {
        ObserverUtils.registerObservers(observers, observer, register);
        if (!observers.isEmpty() && !registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            context.registerReceiver(receiver, filter);
            registered = true;
        } else if (observers.isEmpty() && registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
