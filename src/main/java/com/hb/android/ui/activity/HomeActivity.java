/*
 * Hosts the main screen: a ViewPager of fragments driven by a bottom navigation bar, with pages
 * created only when first needed. initData seeds just the home page, then replays the launch
 * intent through onNewIntent. onNewIntent maps the "index" fragment class to a menu id and selects
 * it, so onNavigationItemSelected adds and shows the page. startHome and startWithFragment are the
 * static entry points that put that class into the intent. Logged-in users on API 25 and up also
 * get four dynamic launcher shortcuts, and Back needs a confirmed double press before the app goes
 * to the background.
 */
package com.hb.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;
import com.hb.android.manager.AppHolder;
import com.hb.android.config.ApiConfig;
import app.helper.AppState;
import app.home.fragment.HomeFragment;
import app.home.fragment.HomeFragment3;
import app.home.fragment.MainToolFragment;
import app.home.fragment.CredentialsFragment;
import app.home.fragment.MeFragment;
import app.util.AppUtils;
import com.hb.base.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 主页界面
 */
public final class HomeActivity extends BaseActivity  implements BottomNavigationView.OnNavigationItemSelectedListener  {

    private ViewPager viewPager;

    private BottomNavigationView bottomNavigation;
    private MMKV mmkv;

    /** Fragment 管理器 */
    private FragmentPagerAdapter<BaseFragment<?>> fragmentAdapter;

    /** 当前选中Tab索引 */
    private int selectedIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    public void initView() {
        mmkv = MMKV.defaultMMKV();

        viewPager = findViewById(R.id.vp_home_pager);
        bottomNavigation = findViewById(R.id.bv_home_navigation);
        // A null tint list keeps the menu icons in their own colours.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setOnNavigationItemSelectedListener(this);

        Menu menu = bottomNavigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Returning true consumes each item's long press, so the default long-press handling
            // does not run.
            bottomNavigation.findViewById(menu.getItem(i).getItemId()).setOnLongClickListener(v -> true);
        }
    }

    @Override
    public void initData() {
        fragmentAdapter = new FragmentPagerAdapter<>(this);
        fragmentAdapter.addFragment(HomeFragment3.newInstance(), "首页");
        viewPager.setAdapter(fragmentAdapter);
        // Must follow adapter creation because onNewIntent looks pages up in it; passing
        // getIntent() itself makes onNewIntent treat this as the launch.
        onNewIntent(getIntent());

        updateShortcuts();

    }


    private void updateShortcuts()
    {
        // ShortcutManager only exists from API 25 (N_MR1); when logged out the existing shortcuts
        // are left untouched.
        if (AppUtils.isLoggedIn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
        {
            // The query string is built once per update, so the timeStamp in the shortcut links is
            // fixed at this moment; language defaults to "1" when unset.
            String parms = "?version=1&language=" + mmkv.decodeString("language", "1") + "&key=" + mmkv.decodeString("key") + "&time=" + mmkv.decodeString("time") + "&uid=" + mmkv.decodeString("uid") + "&timeStamp=" + System.currentTimeMillis();
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            List<ShortcutInfo> shortcutList = new ArrayList<>();

            // 创建动态快捷菜单项
            shortcutList.add(new ShortcutInfo.Builder(this, "shortcut_id_1")
                    .setShortLabel("单复利计算")
                    .setIcon(Icon.createWithResource(this, R.mipmap.menu_dfl))
                    .setIntent(new Intent(Intent.ACTION_MAIN,null,this, BrowserActivity.class).putExtra("url", ApiConfig.getHostUrl()+"/page/singleCompoundInterest/index.html"+parms)) // 设置要启动的 activity
                    .build());
            shortcutList.add(new ShortcutInfo.Builder(this, "shortcut_id_2")
                    .setShortLabel("每日一签")
                    .setIcon(Icon.createWithResource(this, R.mipmap.menu_mryq))
                    .setIntent(new Intent(Intent.ACTION_MAIN,null,this, NewDailyCheckActivity.class).putExtra("type","37")) // 设置要启动的 activity
                    .build());
            shortcutList.add(new ShortcutInfo.Builder(this, "shortcut_id_3")
                    .setShortLabel("产品比较")
                    .setIcon(Icon.createWithResource(this, R.mipmap.menu_cpbj))
                    .setIntent(new Intent(Intent.ACTION_MAIN,null,this, BrowserActivity.class).putExtra("url", ApiConfig.getHostUrl()+"/page/productCompare/index.html"+parms)) // 设置要启动的 activity
                    .build());
            shortcutList.add(new ShortcutInfo.Builder(this, "shortcut_id_4")
                    .setShortLabel("专题课程")
                    .setIcon(Icon.createWithResource(this, R.mipmap.menu_ztkc))
                    .setIntent(new Intent(Intent.ACTION_MAIN,null,this, ProjectListActivity.class)) // 设置要启动的 activity
                    .build());

            // 更新动态快捷菜单
            shortcutManager.setDynamicShortcuts(shortcutList);
        }
    }

    /**
     * 跳转到首页
     */
    public static void startHome(Context activity) {
        // GuideActivity's completion button reaches the home screen through this method.
        startWithFragment(activity, HomeFragment3.class);
    }

    public static void startWithFragment(Context activity, Class<? extends BaseFragment<?>> cls) {

        Intent intent = new Intent(activity, HomeActivity.class);

        // The Class object itself travels as a Serializable extra, and onNewIntent reads it back
        // with getSerializable("index").
        intent.putExtra("index", cls);

        // A non-Activity context has no task of its own, so NEW_TASK is needed to start the
        // activity from it.
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        activity.startActivity(intent);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_home) {
            // Index 0 is the HomeFragment3 page seeded in initData; selectedIndex is not updated
            // on this path.
            viewPager.setCurrentItem(0);
            return true;
        } else if (itemId == R.id.menu_selector) {
            // Each tab looks up its page, appends it if absent and uses the last index. For
            // example, opening this tab first after home makes the count 2, so position becomes 1.
            int position = fragmentAdapter.getFragmentIndex(MainToolFragment.class);
            if (position == -1) {
                fragmentAdapter.addFragment(MainToolFragment.newInstance());
                position = fragmentAdapter.getCount() - 1;
            }
            viewPager.setCurrentItem(position);
            selectedIndex = position;
            return true;
        } else if (itemId == R.id.home_society) {
            int position = fragmentAdapter.getFragmentIndex(HomeFragment.class);
            if (position == -1) {
                fragmentAdapter.addFragment(HomeFragment.newInstance());
                position = fragmentAdapter.getCount() - 1;
            }
            viewPager.setCurrentItem(position);
            selectedIndex = position;
            return true;
        } else if (itemId == R.id.home_credentials) {
            int position = fragmentAdapter.getFragmentIndex(CredentialsFragment.class);
            if (position == -1) {
                fragmentAdapter.addFragment(CredentialsFragment.newInstance());
                position = fragmentAdapter.getCount() - 1;
            }
            viewPager.setCurrentItem(position);
            selectedIndex = position;
            return true;
        } else if (itemId == R.id.home_me) {
            int position = fragmentAdapter.getFragmentIndex(MeFragment.class);
            if (position == -1) {
                fragmentAdapter.addFragment(MeFragment.newInstance());
                position = fragmentAdapter.getCount() - 1;
            }
            viewPager.setCurrentItem(position);
            selectedIndex = position;
            return true;
        }
        // False tells the navigation view not to mark an unknown item as selected.
        return false;
    }

    @Override
    public void onBackPressed() {
        // A single press only shows the exit hint; the app leaves only when AppState reports a
        // double press.
        if (!AppState.isDoubleClick()) {
            toast(R.string.home_exit_hint);
            return;
        }
        // 双击退出，移到后台运行
        moveTaskToBack(false);
        // The task is moved to the background first, and AppHolder is asked to finish all
        // activities 300 ms later.
        postDelayed(() -> AppHolder.getInstance().finishAllActivities(), 300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter and the listener drops their references to fragments and to this
        // activity.
        viewPager.setAdapter(null);
        bottomNavigation.setOnNavigationItemSelectedListener(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // initData passes the launch intent itself; a later intent is a new one.
        boolean launch = intent == getIntent();
        super.onNewIntent(intent);
        setIntent(intent);
        // The requested fragment class maps to its tab. An unknown class, or on a later intent a
        // page that was never opened, leaves the current page and tab as they are.
        Class<? extends BaseFragment<?>> cls = getSerializable("index");
        if (!launch && fragmentAdapter.getFragmentIndex(cls) == -1) {
            return;
        }
        int itemId;
        // For example, startHome passes HomeFragment3, which maps to menu_home and shows page 0.
        if (cls == HomeFragment3.class) {
            itemId = R.id.menu_home;
        } else if (cls == MainToolFragment.class) {
            itemId = R.id.menu_selector;
        } else if (cls == HomeFragment.class) {
            itemId = R.id.home_society;
        } else if (cls == CredentialsFragment.class) {
            itemId = R.id.home_credentials;
        } else if (cls == MeFragment.class) {
            itemId = R.id.home_me;
        } else {
            return;
        }

        // setSelectedItemId calls onNavigationItemSelected, which adds the page if needed and
        // shows it.
        bottomNavigation.setSelectedItemId(itemId);
    }

}
