/*
 * Behaves exactly as ClassicsFooter, since it only passes the context on; changes to the load-more
 * footer's look belong here.
 */
package com.hb.android.other;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * 上拉加载的底部视图（SmartRefreshLayout 的全局默认 Footer）
 */
public final class LoadingFooter extends ClassicsFooter {

    public LoadingFooter(Context context) {
        super(context);
    }
}
