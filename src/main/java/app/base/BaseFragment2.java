/*
 * Base fragment for home tabs. On every onResume it can make the status bar transparent, then
 * calls the hooks onLazyLoad and onResumeFragment in that order. Subclasses override the two
 * boolean methods and the two hooks, which default to false and to doing nothing.
 */
package app.base;

import com.gyf.immersionbar.ImmersionBar;
import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;

/**
 * 首页各个 Tab 的 Fragment 基类：每次显示时回调 onLazyLoad、onResumeFragment，
 * 页面自己画顶部栏时状态栏沉浸到页面里。
 *
 * @param <A> 所在的 Activity 类型
 */
public abstract class BaseFragment2<A extends BaseActivity> extends BaseFragment<A> {

    @Override
    public void onResume() {
        super.onResume();
        // Either flag turns on the transparent status bar; the font colour follows the host
        // activity's isStatusBarDarkFont.
        if (isTitleBarHidden() || isStatusBarTransparent()) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(getAttachActivity().isStatusBarDarkFont())
                    .init();
        }
        // Both hooks run on every resume, after the bar setup, so data loaded here is reloaded
        // each time the tab returns.
        onLazyLoad();
        onResumeFragment();
    }

    /**
     * 页面是否隐藏了标题栏、自己画顶部栏（状态栏沉浸到页面里），默认否
     */
    public boolean isTitleBarHidden() {
        return false;
    }

    /**
     * 状态栏是否透明（页面内容显示在状态栏下面），默认否
     */
    public boolean isStatusBarTransparent() {
        return false;
    }

    /**
     * 页面显示时加载数据，每次显示（onResume）时调用，第一次在 initData 之后
     */
    public void onLazyLoad() {
    }

    /**
     * 页面显示时回调，每次显示（onResume）时调用
     */
    public void onResumeFragment() {
    }
}
