/*
 * Lists existing members in an XRecyclerView with pull-to-refresh and load-more, through one
 * shared instance from getInstance(). initData fills MemberSelectAdapter with 20 strings, a prefix
 * plus the index 0 to 19. This fragment serves as the list's loading listener and as the adapter's
 * CountListener. Refresh and load-more complete at once. onDestroy releases the shared instance so
 * the next getInstance() builds a new one.
 */
package com.lormevo.sysatia.ui.mine.team.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseFragment;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.ui.mine.team.adapter.MemberSelectAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MemberHadFragment extends BaseFragment implements CountListener, XRecyclerView.LoadingListener {

    /**
     * Shared by every getInstance() call; cleared when this fragment is destroyed.
     */
    private static MemberHadFragment instance;
    @BindView(R.id.had_recyclerView)
    XRecyclerView hadRecyclerView;

    private MemberSelectAdapter adapter;

    /**
     * Locked on the class so that concurrent callers get a single object; the same fragment is
     * returned until onDestroy clears the field.
     */
    public static synchronized MemberHadFragment getInstance() {
        if (instance == null) {
            instance = new MemberHadFragment();
        }
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.member_had_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.add("王小明" + i);
        }
        hadRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        hadRecyclerView.setLoadingListener(this);
        adapter = new MemberSelectAdapter(getActivity(), list);
        adapter.setOnItemClickListener(this);
        hadRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onProgress(int count) {

    }

    @Override
    public void onRefresh() {
        // Stops the refresh indicator at once; no data is reloaded.
        hadRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Ends load-more immediately, so the list stays at 20 rows.
        hadRecyclerView.loadMoreComplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the field only if it still refers to this fragment, so a newer instance from
        // getInstance() survives the destruction of an older one.
        synchronized (MemberHadFragment.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
