/*
 * Lists candidate members in a RecyclerView and asks for confirmation when the adapter reports an
 * add tap. The fragment is shared through getInstance() and released in onDestroy. The host passes
 * a SearchClearListener through setListener and a search term through setSearchText. Confirming
 * the dialog calls that listener's clearSearch, while cancel or a tap on the dialog's root only
 * dismisses it. setSearchText writes to the bound searchContent view, so it must run after the
 * views are bound and before they are unbound.
 */
package com.lormevo.sysatia.ui.mine.team.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseFragment;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.ui.mine.team.ManageMemberActivity;
import com.lormevo.sysatia.ui.mine.team.adapter.MemberAddAdapter;
import com.lormevo.sysatia.util.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class MemberAddFragment extends BaseFragment implements CountListener {

    /**
     * Shared by every getInstance() call until the fragment is destroyed, when onDestroy resets
     * it.
     */
    private static MemberAddFragment instance;
    /**
     * Assigned by MemberAddFragment_ViewBinding and set back to null by its unbind, like
     * searchContent below.
     */
    @BindView(R.id.recyclerView)
    RecyclerView addRecyclerView;
    @BindView(R.id.search_content)
    TextView searchContent;

    private MemberAddAdapter adapter;

    /**
     * Null until setListener is called; the dialog's confirm handler checks for null, so
     * confirming without a listener only closes the dialog.
     */
    private ManageMemberActivity.SearchClearListener listener;

    /**
     * Synchronized so that two threads calling at the same moment still create only one fragment.
     * Every later call returns that same object until it is destroyed.
     */
    public static synchronized MemberAddFragment getInstance() {
        if (instance == null) {
            instance = new MemberAddFragment();
        }
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.member_add_fragment;
    }

    /**
     * Builds a two-entry list from one prefix plus the index 0 and 1, gives the list a vertical
     * LinearLayoutManager, and wires the adapter with two callbacks: this fragment as its
     * CountListener and itemClickListener for add taps.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            list.add("王小明" + i);
        }
        addRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MemberAddAdapter(getActivity(), list);
        adapter.setOnItemClickListener(this);
        adapter.setOnAddListener(itemClickListener);
        addRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onProgress(int count) {

    }

    /**
     * Clears the shared field only while it still points at this object, so destroying an older
     * fragment cannot wipe a newer one made by a later getInstance(). Locking on the class matches
     * the lock that getInstance() takes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (MemberAddFragment.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    public void setListener(ManageMemberActivity.SearchClearListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.search_content)
    public void onViewClicked() {
    }

    /**
     * Formats the string resource search_content with text as its argument; searchContent is null
     * before binding and after unbind, so a call outside that window throws.
     */
    public void setSearchText(String text) {
        searchContent.setText(String.format(getString(R.string.search_content), text));
    }

    /**
     * The adapter receives itemClickListener through setOnAddListener and reports taps with this
     * row position.
     */
    public interface OnPositionClickListener {

        void onItemClick(int pos);
    }

    /**
     * The position is ignored, so every tap opens the same dialog.
     */
    private OnPositionClickListener itemClickListener = new OnPositionClickListener() {
        @Override
        public void onItemClick(int pos) {
            showAddDialog();
        }
    };

    /**
     * 展示添加弹框
     */
    private void showAddDialog() {
        // Views are looked up through the dialog's window, so team_warning_dialog must contain all
        // five ids or the casts and setText calls fail.
        final Dialog dialog = DialogFactory.showFullScreenDialog(getActivity(), R.layout.team_warning_dialog, R.style.main_menu_animstyle, false);
        Window window = dialog.getWindow();
        LinearLayout root_ll = (LinearLayout) window.findViewById(R.id.team_root_ll);
        TextView title = (TextView) window.findViewById(R.id.title);
        TextView content = (TextView) window.findViewById(R.id.content);
        TextView cancel = (TextView) window.findViewById(R.id.cancel);
        TextView confirm = (TextView) window.findViewById(R.id.confirm);
        cancel.setText(getString(R.string.cancel));
        title.setText("添加到");
        content.setText("确定添加飞手到团队？");
        confirm.setText("确定添加");
        // One listener serves three views: only confirm calls clearSearch before dismissing, while
        // cancel and the root layout just dismiss. The outer field is named through
        // MemberAddFragment.this because this local variable shadows it.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.confirm:
                        if (MemberAddFragment.this.listener != null) {
                            MemberAddFragment.this.listener.clearSearch();
                        }
                        break;
                }
                dialog.dismiss();
            }
        };
        root_ll.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
        confirm.setOnClickListener(listener);
    }
}
