/*
 * Holds a single string, str, that is null until set; its setter returns the bean so calls can
 * chain.
 */
package com.hb.android.http.response;

/**
*    desc   : 发放优惠券
*/
public class IssueCouponBean {

    private String str;

    public String getStr() {
        return str;
    }

    public IssueCouponBean setStr(String str) {
        this.str = str;
        return this;
    }
}
