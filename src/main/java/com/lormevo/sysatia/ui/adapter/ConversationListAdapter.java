package com.lormevo.sysatia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.adapter.BaseRecyclerAdapter;
import com.lormevo.sysatia.util.DateUtils;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lqr.emoji.MoonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Rows for chat conversations from the base adapter's data list: avatar, title, unread badge, time
 * and a preview of the latest message.
 */
public class ConversationListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, Conversation> {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        return new Holder(ResourceUtils.inflate(parent.getContext(), R.layout.item_list_conversation, parent, false));
    }

    public void bindHolder(@NonNull Holder holder, int position) {
        // The base class bind runs first, before this row's fields are set.
        super.onBindViewHolder(holder, position);
        Context context = holder.itemView.getContext();
        Conversation conversation = data.get(position);
        // The target info must be a UserInfo; any other type throws ClassCastException here.
        UserInfo userInfo = (UserInfo) conversation.getTargetInfo();
        ImageLoader.loadImage(context, userInfo.getAvatarFile(), 1, holder.ivHead);
        holder.tvName.setText(conversation.getTitle());

        //消息未读数
        int unReadMsgCnt = conversation.getUnReadMsgCnt();
        // The badge shows only for a positive count, and its text is capped: 7 shows "7", 150
        // shows "99+".
        if (unReadMsgCnt > 0) {
            holder.cvBg.setVisibility(View.VISIBLE);
            //免打扰
            holder.cvBg.setCardBackgroundColor(userInfo.getNoDisturb() == 1 ? 0xffd2d3d4 : 0xfff75742);
            holder.tvUnreadNum.setText(unReadMsgCnt > 99 ? "99+" : String.valueOf(unReadMsgCnt));
        } else {
            holder.cvBg.setVisibility(View.GONE);
        }

        Message latestMessage = conversation.getLatestMessage();
        if (latestMessage != null) {
            long createTime = latestMessage.getCreateTime();
            // The time comes from the latest message's creation time, not from the conversation.
            holder.tvDate.setText(DateUtils.formatTime(createTime));

            switch (latestMessage.getContentType()) {
                case text:
                    // Text messages go through k.a rather than a plain setText.
                    String messageText = ((TextContent) latestMessage.getContent()).getText();
                    MoonUtils.identifyFaceExpression(holder.itemView.getContext(), holder.tvContent, messageText, 0);
                    break;
                case image:
                    // Non-text types show a type label inserted into the imHolder format string.
                    holder.tvContent.setText(String.format(ResourceUtils.getString(R.string.imHolder),
                            ResourceUtils.getString(R.string.image)));
                    break;
                case voice:
                    holder.tvContent.setText(String.format(ResourceUtils.getString(R.string.imHolder),
                            ResourceUtils.getString(R.string.voice)));
                    break;
                case location:
                    holder.tvContent.setText(String.format(ResourceUtils.getString(R.string.imHolder),
                            ResourceUtils.getString(R.string.location)));
                    break;
                case file:
                    // A file whose "video" extra is exactly "mp4" gets the video label. A missing
                    // or different value gives the file label.
                    String video = latestMessage.getContent().getStringExtra("video");
                    holder.tvContent.setText(String.format(ResourceUtils.getString(R.string.imHolder),
                            ResourceUtils.getString(TextUtils.equals(video, "mp4") ? R.string.video : R.string.file)));
                    break;
            }
        }
    }

     class Holder extends RecyclerView.ViewHolder {
         @BindView(R.id.iv_head)
         CircleImageView ivHead;
         @BindView(R.id.tv_name)
         TextView tvName;
         @BindView(R.id.tv_content)
         TextView tvContent;
         @BindView(R.id.tv_date)
         TextView tvDate;
         @BindView(R.id.tv_unread_num)
         TextView tvUnreadNum;
         @BindView(R.id.cv_bg)
         CardView cvBg;

         public Holder(View itemView) {
             super(itemView);
             ButterKnife.bind(this, itemView);
         }
     }

}
