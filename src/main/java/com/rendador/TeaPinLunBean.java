/*
 * Models a paged list of comment records and their nested replies as plain mutable objects. The
 * outer class holds a status message and a code and wraps a DataBean. DataBean carries the paging
 * counters and a list of ListBean records, and each ListBean may carry a list of CircleCommentBean
 * replies. Values go in through setters and come out through getters, and the classes make no
 * calls to one another. Every String accessor in ListBean and CircleCommentBean turns null into
 * "", while ints, longs, Object fields, lists and the outer msg keep whatever was set, including
 * null.
 */
package com.rendador;

import java.util.List;

/**
 * The outer envelope does no null handling. msg comes back as stored, and data stays null until
 * setData runs, so code that reads getData().getList() must check data first or it throws
 * NullPointerException.
 */
public class TeaPinLunBean {
    private String msg;
    /**
     * An int field starts at 0, so a ret that was never set reads the same as one set to 0.
     */
    private int ret;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The paging fields are stored independently and nothing ties them together. With total 45 and
     * pageSize 10, pages holds whatever was set rather than a computed 5, and size is not checked
     * against list.size().
     */
    public static class DataBean {
        private int pageNum;
        private int pageSize;
        private int size;
        private int total;
        private int pages;
        /**
         * Stays null until setList runs. getList returns this same reference rather than a copy,
         * so adding or removing through it changes this DataBean's contents.
         */
        private List<ListBean> list;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One top-level record in the page. Its circleComment list holds typed CircleCommentBean
         * replies, but the reply type's own circleComment is a bare Object, so typed nesting goes
         * only two levels deep.
         */
        public static class ListBean {
            private int id;
            private int cId;
            private String contents;
            private int likeNumber;
            private String addTime;
            /**
             * isHot, checks, imgPic and topUserId are declared Object, so they accept any value
             * and default to null. Code reading them must check the runtime type before casting or
             * it risks ClassCastException.
             */
            private Object isHot;
            private int userId;
            private int pId;
            private String userNickName;
            private String userHead;
            private int isWriter;
            private Object checks;
            private Object imgPic;
            private int tiers;
            private String topNickName;
            /**
             * timestamp is the only long in the record, so values past Integer.MAX_VALUE
             * (2147483647) fit without overflow, unlike in the int counters around it.
             */
            private long timestamp;
            private Object topUserId;
            /**
             * The reply count is kept as text, not as a number, so turning it into an int requires
             * parsing. The getter returns "" rather than null when nothing was set, and
             * Integer.parseInt rejects "" with NumberFormatException.
             */
            private String replyNumber;
            /**
             * like and likeNumber are separate fields, and nothing here keeps them in step, so
             * setting one leaves the other unchanged.
             */
            private int like;
            private List<CircleCommentBean> circleComment;

            public int getLike() {
                return like;
            }

            public void setLike(int like) {
                this.like = like;
            }

            /**
             * Checks for null on read as well as on write, because the field is null until a
             * setter runs. Either way a caller gets "" rather than null.
             */
            public String getReplyNumber() {
                return replyNumber == null ? "" : replyNumber;
            }

            public void setReplyNumber(String replyNumber) {
                // After this setter runs the field holds a non-null String, so toString prints
                // replyNumber='' for it instead of 'null'.
                this.replyNumber = replyNumber == null ? "" : replyNumber;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * The accessor keeps the lower-case c after get, so its names are getcId and setcId.
             * Renaming it changes the public method names that reach this field.
             */
            public int getcId() {
                return cId;
            }

            public void setcId(int cId) {
                this.cId = cId;
            }

            /**
             * Same null-to-empty rule as replyNumber: unset or null contents read as "", so the
             * text can be measured or shown without a null check.
             */
            public String getContents() {
                return contents == null ? "" : contents;
            }

            public void setContents(String contents) {
                this.contents = contents == null ? "" : contents;
            }

            public int getLikeNumber() {
                return likeNumber;
            }

            public void setLikeNumber(int likeNumber) {
                this.likeNumber = likeNumber;
            }

            public String getAddTime() {
                return addTime == null ? "" : addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime == null ? "" : addTime;
            }

            public Object getIsHot() {
                return isHot;
            }

            public void setIsHot(Object isHot) {
                this.isHot = isHot;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * Named getpId, with a lower-case p after get, matching the field pId exactly as
             * written.
             */
            public int getpId() {
                return pId;
            }

            public void setpId(int pId) {
                this.pId = pId;
            }

            public String getUserNickName() {
                return userNickName == null ? "" : userNickName;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName == null ? "" : userNickName;
            }

            public String getUserHead() {
                return userHead == null ? "" : userHead;
            }

            public void setUserHead(String userHead) {
                this.userHead = userHead == null ? "" : userHead;
            }

            public int getIsWriter() {
                return isWriter;
            }

            public void setIsWriter(int isWriter) {
                this.isWriter = isWriter;
            }

            public Object getChecks() {
                return checks;
            }

            public void setChecks(Object checks) {
                this.checks = checks;
            }

            public Object getImgPic() {
                return imgPic;
            }

            public void setImgPic(Object imgPic) {
                this.imgPic = imgPic;
            }

            /**
             * tiers is a plain int with no range check, so any value, including a negative one, is
             * stored as given.
             */
            public int getTiers() {
                return tiers;
            }

            public void setTiers(int tiers) {
                this.tiers = tiers;
            }

            /**
             * Here topNickName is a String with null mapped to "". CircleCommentBean declares the
             * same name as Object and returns it unchanged, so the two types cannot be read the
             * same way.
             */
            public String getTopNickName() {
                return topNickName == null ? "" : topNickName;
            }

            public void setTopNickName(String topNickName) {
                this.topNickName = topNickName == null ? "" : topNickName;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public Object getTopUserId() {
                return topUserId;
            }

            public void setTopUserId(Object topUserId) {
                this.topUserId = topUserId;
            }


            /**
             * Unlike the String getters, this returns null when no replies were set, so iterate
             * only after a null check.
             */
            public List<CircleCommentBean> getCircleComment() {
                return circleComment;
            }

            public void setCircleComment(List<CircleCommentBean> circleComment) {
                this.circleComment = circleComment;
            }

            @Override
            public String toString() {
                // Builds the text from the raw fields, not the getters, so a String never passed
                // through its setter prints as 'null' instead of ''. circleComment is appended
                // through the List's own toString, which calls each CircleCommentBean's toString
                // in turn and prints null when the list is unset.
                return "ListBean{" +
                        "id=" + id +
                        ", cId=" + cId +
                        ", contents='" + contents + '\'' +
                        ", likeNumber=" + likeNumber +
                        ", addTime='" + addTime + '\'' +
                        ", isHot=" + isHot +
                        ", userId=" + userId +
                        ", pId=" + pId +
                        ", userNickName='" + userNickName + '\'' +
                        ", userHead='" + userHead + '\'' +
                        ", isWriter=" + isWriter +
                        ", checks=" + checks +
                        ", imgPic=" + imgPic +
                        ", tiers=" + tiers +
                        ", topNickName='" + topNickName + '\'' +
                        ", timestamp=" + timestamp +
                        ", topUserId=" + topUserId +
                        ", replyNumber='" + replyNumber + '\'' +
                        ", like=" + like +
                        ", circleComment=" + circleComment +
                        '}';
            }

            /**
             * A reply nested under a ListBean. It has the same fields as ListBean except
             * replyNumber, but circleComment and topNickName are typed Object here rather than a
             * list and a String, so copying values between the two types needs explicit
             * conversion.
             */
            public static class CircleCommentBean {
                private int id;
                private int cId;
                private String contents;
                private int likeNumber;
                private String addTime;
                private Object isHot;
                private int userId;
                private int pId;
                private String userNickName;
                private String userHead;
                private int isWriter;
                private Object checks;
                private Object imgPic;
                private int tiers;
                /**
                 * Holds whatever was set, with no element type, so code that expects a list must
                 * check and cast it first.
                 */
                private Object circleComment;
                private Object topNickName;
                private long timestamp;
                private Object topUserId;
                private int like;

                public int getLike() {
                    return like;
                }

                public void setLike(int like) {
                    this.like = like;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getcId() {
                    return cId;
                }

                public void setcId(int cId) {
                    this.cId = cId;
                }

                /**
                 * Same null-to-empty handling as the parent record: a null or unset contents reads
                 * as "".
                 */
                public String getContents() {
                    return contents == null ? "" : contents;
                }

                public void setContents(String contents) {
                    this.contents = contents == null ? "" : contents;
                }

                public int getLikeNumber() {
                    return likeNumber;
                }

                public void setLikeNumber(int likeNumber) {
                    this.likeNumber = likeNumber;
                }

                public String getAddTime() {
                    return addTime == null ? "" : addTime;
                }

                public void setAddTime(String addTime) {
                    this.addTime = addTime == null ? "" : addTime;
                }

                public Object getIsHot() {
                    return isHot;
                }

                public void setIsHot(Object isHot) {
                    this.isHot = isHot;
                }

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public int getpId() {
                    return pId;
                }

                public void setpId(int pId) {
                    this.pId = pId;
                }

                public String getUserNickName() {
                    return userNickName == null ? "" : userNickName;
                }

                public void setUserNickName(String userNickName) {
                    this.userNickName = userNickName == null ? "" : userNickName;
                }

                public String getUserHead() {
                    return userHead == null ? "" : userHead;
                }

                public void setUserHead(String userHead) {
                    this.userHead = userHead == null ? "" : userHead;
                }

                public int getIsWriter() {
                    return isWriter;
                }

                public void setIsWriter(int isWriter) {
                    this.isWriter = isWriter;
                }

                public Object getChecks() {
                    return checks;
                }

                public void setChecks(Object checks) {
                    this.checks = checks;
                }

                public Object getImgPic() {
                    return imgPic;
                }

                public void setImgPic(Object imgPic) {
                    this.imgPic = imgPic;
                }

                public int getTiers() {
                    return tiers;
                }

                public void setTiers(int tiers) {
                    this.tiers = tiers;
                }

                public Object getCircleComment() {
                    return circleComment;
                }

                public void setCircleComment(Object circleComment) {
                    this.circleComment = circleComment;
                }

                /**
                 * Returns the stored Object, possibly null; no "" is substituted for this field.
                 */
                public Object getTopNickName() {
                    return topNickName;
                }

                public void setTopNickName(Object topNickName) {
                    this.topNickName = topNickName;
                }

                public long getTimestamp() {
                    return timestamp;
                }

                public void setTimestamp(long timestamp) {
                    this.timestamp = timestamp;
                }

                public Object getTopUserId() {
                    return topUserId;
                }

                public void setTopUserId(Object topUserId) {
                    this.topUserId = topUserId;
                }

                @Override
                public String toString() {
                    // Concatenates the raw fields, so unset Strings show as 'null' and Object
                    // fields show either their own toString or null.
                    return "CircleCommentBean{" +
                            "id=" + id +
                            ", cId=" + cId +
                            ", contents='" + contents + '\'' +
                            ", likeNumber=" + likeNumber +
                            ", addTime='" + addTime + '\'' +
                            ", isHot=" + isHot +
                            ", userId=" + userId +
                            ", pId=" + pId +
                            ", userNickName='" + userNickName + '\'' +
                            ", userHead='" + userHead + '\'' +
                            ", isWriter=" + isWriter +
                            ", checks=" + checks +
                            ", imgPic=" + imgPic +
                            ", tiers=" + tiers +
                            ", circleComment=" + circleComment +
                            ", topNickName=" + topNickName +
                            ", timestamp=" + timestamp +
                            ", topUserId=" + topUserId +
                            '}';
                }
            }
        }
    }
}
