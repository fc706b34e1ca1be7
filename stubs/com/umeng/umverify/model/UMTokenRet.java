/* Stand-in for the UMeng one-click login SDK (com.umeng.umverify, not served by any registry): the result JSON handed
   to UMTokenResultListener ({"code": .., "msg": .., "token": ..}; code "600000" carries a login token). */
package com.umeng.umverify.model;

import com.google.gson.Gson;

/**
 *  取号结果
 */
public class UMTokenRet {

    private String code;
    private String msg;
    private String token;

    public static UMTokenRet fromJson(String json) {
        return new Gson().fromJson(json, UMTokenRet.class);
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
