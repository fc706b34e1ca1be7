/*
 * Wraps one list of records, each with five String fields and plain void setters; the list is null
 * until setList runs.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * 签到记录
 */
public final class SignInHistoryListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so records can be created without an enclosing bean.
     */
    public static class ListBean {

        /**
         * Kept as text with no date parsing, so sorting by it is lexical unless the caller parses
         * it.
         */
        private String examDate;
        private String id;
        /**
         * isShare and isSignIn are String flags, so tests use equals on text rather than boolean
         * checks.
         */
        private String isShare;
        private String isSignIn;
        private String title;

        public String getExamDate() {
            return examDate;
        }

        public String getId() {
            return id;
        }

        public String getIsShare() {
            return isShare;
        }

        public String getIsSignIn() {
            return isSignIn;
        }

        public String getTitle() {
            return title;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsShare(String isShare) {
            this.isShare = isShare;
        }

        public void setIsSignIn(String isSignIn) {
            this.isSignIn = isSignIn;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
