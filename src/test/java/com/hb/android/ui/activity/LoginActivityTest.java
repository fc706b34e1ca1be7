package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;

import com.hb.android.StandIn;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void passwordLoginStoresTheSession() {
        StandIn.signIn();
        MMKV kv = MMKV.defaultMMKV();
        assertEquals("10001", kv.decodeString("uid"));
        assertEquals("1", kv.decodeString("memberLevel"));
    }
}
