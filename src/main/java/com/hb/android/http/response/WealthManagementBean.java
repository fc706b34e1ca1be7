package com.hb.android.http.response;

/**
 * 财富管理bean
 */
public class WealthManagementBean{
}
