package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tencent IM V2TIM (com.tencent.imsdk:imsdk; the served 5.1.62 cannot run its native
 * core on a JVM): V2TIMMessageManager, the history of the in-process groups of V2TIMManager.
 */
public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    /**
     * Up to count messages of a group the user has joined, newest first, all older than lastMsg
     * (or from the newest when lastMsg is null).
     */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        int code = 0;
        synchronized (V2TIMManager.class) {
            String me = V2TIMManager.getInstance().getLoginUser();
            V2TIMManager.Group group = groupID == null ? null : V2TIMManager.groups.get(groupID);
            if (me == null) {
                code = V2TIMManager.ERR_SDK_NOT_LOGGED_IN;
            } else if (group == null || !group.members.contains(me)) {
                code = V2TIMManager.ERR_GROUP_PERMISSION_DENY;
            } else {
                int end = group.history.size();
                if (lastMsg != null) {
                    int at = group.history.indexOf(lastMsg);
                    if (at >= 0) {
                        end = at;
                    }
                }
                for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                    result.add(group.history.get(i));
                }
            }
        }
        if (code == V2TIMManager.ERR_SDK_NOT_LOGGED_IN) {
            MainThread.error(callback, code, "not logged in");
            return;
        }
        if (code != 0) {
            MainThread.error(callback, code, "not group member");
            return;
        }
        MainThread.success(callback, result);
    }
}
