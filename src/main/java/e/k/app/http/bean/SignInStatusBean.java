/*
 * Holds the response of the sign-in status call. The day's answer status sits in the nested detail
 * object.
 */
package e.k.app.http.bean;

/**
 *    desc   : 会员签到（答题）状态
 */
public class SignInStatusBean {

    /**
     * Null when the response has no detail object.
     */
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        /**
         * 当天答题状态："0" 未答题
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
