/*
 * Wraps one set of payment parameters as seven strings, and the holder's body stays null until
 * setBody is called. Each parameter setter returns the set, so the set can be filled in one
 * expression, e.g. new PayParams().setAppId(a).setPrepayId(p).
 */
package app.model;

public final class PayBean {
    private PayParams body;

    public PayParams getBody() {
        return body;
    }

    public void setBody(PayParams body) {
        this.body = body;
    }

    public static class PayParams {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * timeStamp is text. It is passed through as given and is never converted to a number
         * here.
         */
        private String timeStamp;
        private String packageValue;
        /**
         * sign is stored as received. Nothing here computes or verifies it, so changing any other
         * field does not update it.
         */
        private String sign ;

        public String getAppId() {
            return appId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getSign() {
            return sign;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public PayParams setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public PayParams setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public PayParams setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public PayParams setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public PayParams setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public PayParams setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public PayParams setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }
    }
}
