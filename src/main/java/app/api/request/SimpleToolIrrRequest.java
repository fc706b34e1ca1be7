/*
 * Request for the simple IRR tool path under earning/earningRate. It carries a cash list of
 * AnnualAmountRange entries and eight string fields: key, money, payTrem, payYear, time, uid,
 * version and yearPrice. Each setter stores its argument and returns this, so a request is filled
 * in one chain. All amounts and years are Strings, so no arithmetic happens here; the class only
 * holds the values.
 */
package app.api.request;

import app.model.AnnualAmountRange;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class SimpleToolIrrRequest implements IRequestApi {
    /**
     * Kept by reference and null until setCashList is called. This class does not sort or check
     * the ranges in it.
     */
    private List<AnnualAmountRange> cashList;
    /**
     * key, time, uid and version are stored as given; nothing here derives one from another.
     */
    private String key;
    private String money;
    /**
     * payTrem and payYear are separate strings, so setting one leaves the other as it was.
     */
    private String payTrem;
    private String payYear;
    private String time;
    private String uid;
    private String version;
    private String yearPrice;

    public List<AnnualAmountRange> getCashList() {
        return cashList;
    }

    public String getKey() {
        return key;
    }

    public String getMoney() {
        return money;
    }

    public String getPayTrem() {
        return payTrem;
    }

    public String getPayYear() {
        return payYear;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public String getVersion() {
        return version;
    }

    public String getYearPrice() {
        return yearPrice;
    }

    public SimpleToolIrrRequest setCashList(List<AnnualAmountRange> cashList) {
        this.cashList = cashList;
        return this;
    }

    public SimpleToolIrrRequest setKey(String key) {
        this.key = key;
        return this;
    }

    public SimpleToolIrrRequest setMoney(String money) {
        this.money = money;
        return this;
    }

    public SimpleToolIrrRequest setPayTrem(String payTrem) {
        this.payTrem = payTrem;
        return this;
    }

    public SimpleToolIrrRequest setPayYear(String payYear) {
        this.payYear = payYear;
        return this;
    }

    public SimpleToolIrrRequest setTime(String time) {
        this.time = time;
        return this;
    }

    public SimpleToolIrrRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public SimpleToolIrrRequest setVersion(String version) {
        this.version = version;
        return this;
    }

    public SimpleToolIrrRequest setYearPrice(String yearPrice) {
        this.yearPrice = yearPrice;
        return this;
    }

    @Override
    public String getApi() {
        return "earning/earningRate/simpleToolIRR";
    }
}
