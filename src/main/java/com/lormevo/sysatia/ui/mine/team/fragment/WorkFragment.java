/*
 * Shows a list through WorkListAdapter in an XRecyclerView with pull-to-refresh and load-more,
 * using team_fragment_page. The adapter gets 100 strings made from a prefix plus the index 0 to
 * 99. Unlike the other list fragments here, this one implements no CountListener and sets no item
 * listener on its adapter. Refresh and load-more complete at once.
 */
package com.lormevo.sysatia.ui.mine.team.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseFragment;
import com.lormevo.sysatia.ui.mine.team.adapter.WorkListAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WorkFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private WorkListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.team_fragment_page;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Routes pull and scroll gestures to onRefresh and onLoadMore below.
        recyclerView.setLoadingListener(this);

        List<String> list = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            list.add("王小明" + i);
        }
        adapter = new WorkListAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Ends the refresh state immediately and leaves the 100 rows unchanged.
        recyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        recyclerView.loadMoreComplete();
    }
}
