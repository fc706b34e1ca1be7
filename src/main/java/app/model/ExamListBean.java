/*
 * Wraps a list of dated exam entries, each with five string fields. The setters are void and
 * assign directly, so the date, flags and id are kept exactly as given.
 */
package app.model;

import java.util.List;

public final class ExamListBean {

    /**
     * examDate : 2019-03-13
     * id : 2
     * isShare : 0
     * isSignIn : 1
     * title : xxxxxx
     */

    private List<ExamDateItem> list;

    public List<ExamDateItem> getList() {
        return list;
    }

    /**
     * Stores the list reference itself. Null is accepted and is returned by getList as is.
     */
    public void setList(List<ExamDateItem> list) {
        this.list = list;
    }

    public static class ExamDateItem{
        /**
         * examDate is text, so ordering entries by it matches date order only when every value
         * uses the same fixed-width format.
         */
        private String examDate;
        private String id;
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
