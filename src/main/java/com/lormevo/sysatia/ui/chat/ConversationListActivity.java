/*
 * Shows the IM conversations in a RecyclerView and opens a chat on tap. The adapter is created in
 * initViews and filled in onResume and again on each incoming message event, both times with a
 * fresh list from JMessageClient, so no local copy is kept between refreshes. The activity is
 * registered as an IM event receiver from initData until onDestroy.
 */
package com.lormevo.sysatia.ui.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.UserInfo;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.adapter.BaseRecyclerAdapter;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.ui.adapter.ConversationListAdapter;
import com.lormevo.sysatia.util.IntentUtils;

/**
 * The IM user's chats, the newest first, with their unread counts; a tap opens the chat. The list
 * is read again on return and when a message arrives.
 */
public class ConversationListActivity extends ToolbarActivity implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.conversation_list)
    RecyclerView conversationList;

    private ConversationListAdapter adapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.mine_lbl_chat;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation_list;
    }

    @Override
    public void initViews() {
        // Must exist before onResume, which writes straight into it, so this relies on initViews
        // running during creation.
        adapter = new ConversationListAdapter();
        adapter.setOnItemClickListener(this);
        conversationList.setLayoutManager(new LinearLayoutManager(this));
        conversationList.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setData(JMessageClient.getConversationList());
    }

    /**
     * Called by JMessageClient on the main thread for every MessageEvent while this activity is
     * registered; it reloads the whole list rather than patching one row.
     */
    public void onEventMainThread(MessageEvent event) {
        adapter.setData(JMessageClient.getConversationList());
    }

    @Override
    public void onItemClick(View itemView, int position) {
        Bundle bundle = new Bundle();
        // The tapped row's target is cast to UserInfo, so rows are taken to be single chats; its
        // user name is what the detail screen reads as conversationUserName.
        bundle.putString("conversationUserName",
                ((UserInfo) adapter.data.get(position).getTargetInfo()).getUserName());
        IntentUtils.startActivity(this, ConversationDetailActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }
}
