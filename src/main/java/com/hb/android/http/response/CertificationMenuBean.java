/*
 * Describes a two-level menu tree in which each ListBean holds a list of childList entries that
 * repeat its nine string fields without a nested list. All fields are private and neither nested
 * class declares getters or setters, so code outside these classes can reach the values only
 * through reflection.
 */
package com.hb.android.http.response;

import java.util.List;

public final class CertificationMenuBean {

    private List<ListBean> list;

    public static class ListBean {

        private String id;
        private String name;
        private String content;
        private String img;
        private String type;
        private String subjectList;
        private String fatherId;
        private String sort;
        private String introduction;
        private List<childList> childList;

        public static class childList {

            private String id;
            private String name;
            private String content;
            private String img;
            private String type;
            private String subjectList;
            private String fatherId;
            private String sort;
            private String introduction;
        }
    }


}
