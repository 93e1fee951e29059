/*
 * initData finds or creates the conversation, loads its stored messages into MessageAdapter and
 * registers for JMessage events. The two onEventMainThread methods receive those events until
 * onDestroy unregisters. Both send buttons end in send, which appends the message at once and
 * redraws the list when the SDK reports the result. scrollToLast keeps the newest row in view
 * after each change.
 */
package com.lormevo.sysatia.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.ui.adapter.MessageAdapter;
import com.lormevo.sysatia.util.FileUtils;
import com.lormevo.sysatia.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * A chat with the IM user named by the "conversationUserName" extra: its messages, the ones that
 * arrive while it is open, and text and pictures to send, each asking for a read receipt.
 */
public class ConversationDetailActivity extends ToolbarActivity {

    /**
     * Request code that marks the gallery pick result in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.message_list)
    RecyclerView messageList;
    @BindView(R.id.message_edit)
    EditText messageEdit;

    private String userName;
    private Conversation conversation;
    private MessageAdapter adapter;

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
        return R.layout.activity_conversation_detail;
    }

    @Override
    public void initViews() {
        messageList.setLayoutManager(new LinearLayoutManager(this));
        // Reads conversation, which initData sets, so this must run after initData.
        getSupportActionBar().setTitle(conversation.getTitle());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userName = getIntent().getStringExtra("conversationUserName");
        // Returns null when no local conversation with this user exists, and the next step then
        // creates one.
        conversation = JMessageClient.getSingleConversation(userName);
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(userName);
        }
        // The chat is now on screen, so its unread count goes back to zero.
        conversation.resetUnreadCount();
        adapter = new MessageAdapter(userName);
        // The copy gives the adapter its own list, so its later addMessage calls do not touch the
        // list the SDK returned.
        adapter.setData(new ArrayList<>(conversation.getAllMessage()));
        messageList.setAdapter(adapter);
        scrollToLast();
        // From here on the onEventMainThread methods receive events; onDestroy must undo this.
        JMessageClient.registerEventReceiver(this);
    }

    @OnClick({R.id.send_text, R.id.send_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_text:
                String text = messageEdit.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    // Empty input sends nothing; the box is cleared before the message enters the
                    // list.
                    messageEdit.setText("");
                    send(conversation.createSendTextMessage(text));
                }
                break;
            case R.id.send_image:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        REQUEST_IMAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request with a confirmed pick and data is handled; a cancelled pick returns
        // without sending.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            String path = FileUtils.getPathFromUri(this, data.getData());
            try {
                // A null path becomes an empty file name, for which ImageContent throws
                // FileNotFoundException, so the toast below shows instead of a send.
                send(conversation.createSendMessage(new ImageContent(new File(path == null ? "" : path))));
            } catch (FileNotFoundException e) {
                ToastUtils.show(R.string.chat_image_unreadable, 2);
            }
        }
    }

    /**
     * Sends as the resend in MessageAdapter does: a failure shows its reason, and every result
     * redraws the rows.
     */
    private void send(Message message) {
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // Code 0 is success in the BasicCallback convention; any other code is turned into
                // text by ChatErrorHelper, so for example 803003 gives the target-not-exist text.
                if (i != 0) {
                    ToastUtils.show("发送失败原因：" + ChatErrorHelper.getErrorText(context, i), 2);
                }
                adapter.notifyDataSetChanged();
            }
        });
        MessageSendingOptions options = new MessageSendingOptions();
        // Receipt counts for messages sent this way come back through the
        // MessageReceiptStatusChangeEvent handler below.
        options.setNeedReadReceipt(true);
        JMessageClient.sendMessage(message, options);
        // The message is added right after sending and before its result arrives, so it shows
        // while still in flight.
        adapter.addMessage(message);
        scrollToLast();
    }

    private void scrollToLast() {
        // With no items the last position would be -1, so nothing scrolls.
        if (adapter.getItemCount() > 0) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * A message from this chat's user shows at once and counts as seen.
     */
    public void onEventMainThread(MessageEvent event) {
        Message message = event.getMessage();
        // Events for messages from any other user are ignored here.
        if (message.getFromUser().getUserName().equals(userName)) {
            conversation.resetUnreadCount();
            adapter.addMessage(message);
            scrollToLast();
        }
    }

    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        // Receipt changes in other users' chats are skipped; for this chat, each meta updates the
        // unread count of the message with that server id.
        if (((UserInfo) event.getConversation().getTargetInfo()).getUserName().equals(userName)) {
            for (MessageReceiptStatusChangeEvent.MessageReceiptMeta meta : event.getMessageReceiptMetas()) {
                adapter.updateReceiptCount(meta.getServerMsgId(), meta.getUnReceiptCnt());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops event delivery to the destroyed activity.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }
}
