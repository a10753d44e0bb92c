/*
 * Models data holding a list of entries, each with a roomId, live state, cover image URL, its own
 * id and a room name, all read-only Strings. Each entry carries both id and roomId as separate
 * values, and this class enforces no link between them.
 */
package com.rendador;

import java.util.List;

public class zhibojian_zuji_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String roomId;
            private String liveState;
            private String roomCoverUrl;
            private String id;
            private String roomName;

            public String getRoomId() {
                return roomId;
            }

            public String getLiveState() {
                return liveState;
            }

            public String getRoomCoverUrl() {
                return roomCoverUrl;
            }

            public String getId() {
                return id;
            }

            public String getRoomName() {
                return roomName;
            }
        }
    }
}
