package com.dorrolix.zhubao.reciver;

import java.util.ArrayList;
import java.util.List;

public class ObserverUtils {
    /**
     * 通知观察者
     *
     * @param list
     *            观察者列表
     * @param param
     *            参数
     * @param <T>
     *            参数类型
     */
    public static <T> void notifyObservers(List<Observer<T>> list, T param) {
        if (list == null || list.isEmpty()) {
            return;
        }

        // Iterating a copy lets an observer register or unregister during onEvent without a
        // ConcurrentModificationException on the shared list.
        List<Observer<T>> tmpList = new ArrayList<Observer<T>>(list.size());

        tmpList.addAll(list);

        for (Observer<T> observer : tmpList) {
            observer.onEvent(param);
        }
    }

    /**
     * 注册或取消注册观察者
     *
     * @param list
     *            观察者列表
     * @param observer
     *            观察者
     * @param reg
     *            是否注册
     * @param <T>
     *            参数类型
     */
    public static <T> void registerObservers(List<Observer<T>> list, Observer<T> observer, boolean reg) {
        if (list == null || observer == null) {
            return;
        }

        if (reg) {
            // Duplicates are not checked, so registering twice gives two onEvent calls; remove
            // drops one occurrence.
            list.add(observer);
        } else {
            list.remove(observer);
        }
    }
}
