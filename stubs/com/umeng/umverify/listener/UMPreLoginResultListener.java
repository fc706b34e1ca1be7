/* Stand-in for the UMeng one-click login SDK (com.umeng.umverify, not served by any registry): the answer to
   preparing the login page ahead of time. */
package com.umeng.umverify.listener;

/**
 *  预取号结果回调
 */
public interface UMPreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
