/*
 * Carries area, category, mobile and sendType strings for the sendSms path. Only setters exist,
 * each returning this, so a caller chains them while building the request and nothing in the class
 * reads the values back.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class SendSmsRequest implements IRequestApi {

    private String area;
    private String category;
    private String mobile;
    private String sendType;

    public SendSmsRequest setArea(String area) {
        this.area = area;
        return this;
    }

    public SendSmsRequest setCategory(String category) {
        this.category = category;
        return this;
    }

    public SendSmsRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public SendSmsRequest setSendType(String sendType) {
        this.sendType = sendType;
        return this;
    }

    @Override
    public String getApi() {
        return "new/forlogin/sendSms";
    }
}
