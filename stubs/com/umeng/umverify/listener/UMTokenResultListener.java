/* Stand-in for the UMeng one-click login SDK (com.umeng.umverify, not served by any registry): the answer to a login
   token request, as the JSON of a UMTokenRet. */
package com.umeng.umverify.listener;

/**
 *  取号结果回调
 */
public interface UMTokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
