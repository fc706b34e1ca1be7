/*
 * Subclasses the DingCallBack share callback without adding any members.
 */
package com.hb.android.ddshare;

import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends DingCallBack {
}
