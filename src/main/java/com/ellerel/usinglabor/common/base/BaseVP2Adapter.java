/*
 * ViewPager2 adapter that serves pages from a caller-supplied list of fragments: createFragment
 * returns the list entry at the requested position, and getItemCount returns the list size.
 */
package com.ellerel.usinglabor.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个简单的适用于ViewPager2的适配器示例。
 */
public class BaseVP2Adapter extends FragmentStateAdapter {
    /**
     * Starts as an empty list, so the FragmentManager and Lifecycle constructor shows zero pages
     * until setFragments is called. The other constructors keep the caller's list reference, not a
     * copy.
     */
    private List<? extends Fragment> fragments = new ArrayList<>();

    /**
     * 适用于 Fragment 里包含了 ViewPager2
     */
    public BaseVP2Adapter(Fragment fragment, List<? extends Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    /**
     * 适用于 Activity 里包含了 ViewPager2
     */
    public BaseVP2Adapter(FragmentActivity fragmentActivity, List<? extends Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    /**
     * 需要另外通过 setFragments 设置页面
     */
    public BaseVP2Adapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setFragments(List<? extends Fragment> fragments) {
        // Only the reference is swapped; the adapter is not notified here.
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already stored in the list rather than building a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

}
