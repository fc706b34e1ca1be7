/* Stand-in for the RxPay library (com.cuieney.sdk.rxpay, not served by any registry). THIS IS NOT A PAYMENT SERVICE:
   it never talks to WeChat and never reports a payment as made. requestWXpay answers false ("not paid") unless a
   test has called setNextResultForTest first; that call sets the answer of the next request only. */
package com.cuieney.sdk.rxpay;

import android.app.Activity;

import io.reactivex.Flowable;

/**
 *  微信支付
 */
public final class RxPay {

    /** 下一次支付的结果，只能由测试设置 */
    private static Boolean sNextResult;

    /**
     * @param activity  发起支付的界面
     */
    public RxPay(Activity activity) {
    }

    /**
     * 发起微信支付
     *
     * @param json      服务器下发的支付参数（appid、partnerid、prepayid、package、noncestr、timestamp、sign）
     * @return          支付结果，true 为支付成功
     */
    public Flowable<Boolean> requestWXpay(String json) {
        Boolean result = sNextResult;
        sNextResult = null;
        return Flowable.just(result != null && result);
    }

    /**
     * 只供测试调用：设置下一次 requestWXpay 的结果
     */
    public static void setNextResultForTest(boolean paid) {
        sNextResult = paid;
    }
}
