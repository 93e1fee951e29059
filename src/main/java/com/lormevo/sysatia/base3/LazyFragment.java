/*
 * Delays a fragment's data load until the fragment is both marked user-visible and past
 * onActivityCreated, then calls onLazyLoad. mLoaded is set in onActivityCreated and cleared after
 * the load, so visibility changes before that point, or after the load, do nothing. A top-level
 * fragment also passes the load on to its LazyFragment children, while a nested one loads only
 * while its parent is marked visible.
 */
package com.lormevo.sysatia.base3;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * 延迟fragment
 */
public class LazyFragment extends Fragment {

    /**
     * true means the activity has been created and onLazyLoad has not yet run since then.
     */
    private boolean mLoaded;

    /**
     * Fragment能被见到的前提是：父容器需要用户可见，并且自己需要用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If this arrives before onActivityCreated, mLoaded is still false and nothing loads;
        // onActivityCreated later calls dispatchUserVisible again and the load happens there.
        dispatchUserVisible();
    }

    /**
     * 标记为可加载，并尝试分配用户可见
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reset on every onActivityCreated, so a fragment whose activity is created again loads
        // once more.
        mLoaded = true;
        dispatchUserVisible();
    }

    /**
     * 分配用户可见
     */
    private void dispatchUserVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) {
            if (getUserVisibleHint()) {
                loadLazily();
                // 通知 Child Fragments:
                if (isAdded()) {
                    // Only child fragments that are LazyFragments are notified; others are skipped.
                    for (Fragment child : getChildFragmentManager().getFragments()) {
                        // Each child still loads only if its own flag is set and its own
                        // visibility hint is true.
                        if (child instanceof LazyFragment) {
                            ((LazyFragment) child).loadLazily();
                        }
                    }
                }
            }
        } else if (parent.getUserVisibleHint()) {
            // The fragment's own hint is checked as well, inside loadLazily.
            loadLazily();
        }
    }

    private void loadLazily() {
        // Both conditions are needed: the flag ensures onActivityCreated has run, and the hint
        // ensures the page is visible.
        if (mLoaded && getUserVisibleHint()) {
            onLazyLoad();
            mLoaded = false; // 避免多次的重复调用
        }
    }

    /**
     * Fragment数据懒加载
     */
    protected void onLazyLoad() {

    }

}
