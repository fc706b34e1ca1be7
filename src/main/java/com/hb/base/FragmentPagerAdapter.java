/*
 * Serves an append-only set of fragments to a ViewPager in the order they were added, each with an
 * optional title. Two parallel lists hold fragments and titles, and every add appends to both, so
 * index i matches across them and getItem, getPageTitle and getCount agree. The activity and
 * fragment constructors both delegate to the FragmentManager one, passing the activity's support
 * manager or the parent fragment's child manager.
 */
package com.hb.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 的 ViewPager 适配器：按添加顺序显示 Fragment，只有当前页面的 Fragment 会走到 onResume
 *
 * @param <F> Fragment 类型
 */
public class FragmentPagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {

    /** Fragment 集合 */
    private final List<F> fragmentSet = new ArrayList<>();
    /** Fragment 标题 */
    private final List<CharSequence> fragmentTitle = new ArrayList<>();

    public FragmentPagerAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public FragmentPagerAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    public FragmentPagerAdapter(FragmentManager manager) {
        // Only the visible page's fragment is moved to resumed; the others stop at started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return fragmentSet.get(position);
    }

    /**
     * 以 Fragment 对象作为页面 id：同一个 ViewPager 换上新的适配器时，FragmentManager 里不会找回旧适配器的页面
     */
    @Override
    public long getItemId(int position) {
        return getItem(position).hashCode();
    }

    @Override
    public int getCount() {
        return fragmentSet.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Null when the page was added without a title.
        return fragmentTitle.get(position);
    }

    /**
     * 添加 Fragment
     */
    public void addFragment(F fragment) {
        addFragment(fragment, null);
    }

    /**
     * 添加 Fragment 和它的标题
     */
    public void addFragment(F fragment, CharSequence title) {
        fragmentSet.add(fragment);
        fragmentTitle.add(title);
        // ViewPager 已经显示时也能追加页面
        notifyDataSetChanged();
    }

    /**
     * 获取某个类型的 Fragment 的位置，没有时返回 -1
     */
    public int getFragmentIndex(Class<? extends Fragment> fragmentClass) {
        if (fragmentClass == null) {
            return -1;
        }
        for (int i = 0; i < fragmentSet.size(); i++) {
            // Matches the exact class name, so a subclass of the requested class is not found; the
            // first match wins.
            if (fragmentClass.getName().equals(fragmentSet.get(i).getClass().getName())) {
                return i;
            }
        }
        return -1;
    }
}
