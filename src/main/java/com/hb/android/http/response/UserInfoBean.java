package com.hb.android.http.response;

/**
 * Declares no fields, so an instance carries no data beyond its type.
 */
public final class UserInfoBean {
}
