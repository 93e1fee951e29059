/*
 * Lists evaluations in a RecyclerView. Each row shows the author's avatar, nickname, content and
 * formatted add time, plus a reply list when there is one. Tapping the avatar, or a reply's sender
 * or receiver, opens that user's page. Tapping the row or a reply opens the activity's editDialog,
 * with arguments naming whom the reply goes to; these taps and the sender and receiver taps also
 * record the row index in selectedPosition. setItems, addItems and insertTopItems change the list,
 * and each redraws every row.
 */
package com.lormevo.sysatia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.entities.discover.DiscoverEvalutionList;
import com.lormevo.sysatia.ui.evaluate.usercenter.UserCenterActivity;
import com.lormevo.sysatia.ui.main.discover.evalution.DiscoverEvalutionActivity;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.UiUtil;
import com.lormevo.sysatia.widget.CommentListTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EvalutionAdapter extends RecyclerView.Adapter {
    /**
     * Owning activity. Its editDialog and support fragment manager are used from the click
     * handlers, so editDialog must be non-null before a row or reply is tapped.
     */
    private final DiscoverEvalutionActivity activity;
    public List<DiscoverEvalutionList.DataBean> items;
    /**
     * Index of the row last tapped. It starts at 0 and is written only by the click handlers set
     * in bindHolder.
     */
    public int selectedPosition;

    public EvalutionAdapter(DiscoverEvalutionActivity context) {
        activity = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_discover, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    /**
     * position is captured when the row is bound; every change to the list binds the rows again,
     * so the value the handlers store stays the row's index.
     */
    public void bindHolder(Holder holder, final int position) {
        final DiscoverEvalutionList.DataBean item = items.get(position);
        // The row view's context is used for image loading, and it is cast to Activity when
        // opening user pages.
        final Context context = holder.itemView.getContext();
        ImageLoader.loadImage(context, item.getMember().getF_headicon(), 1, holder.ivHead);
        holder.tvName.setText(item.getMember().getF_nickname());
        holder.tvEvalutionContent.setText(item.getF_description());
        holder.tvTimePassed.setText(UiUtil.formatDateString(item.getF_addtime()));

        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The avatar opens the page of the evaluation's member, keyed by the member's
                // F_id.
                bundle.putString("userId", item.getMember().getF_id());
                IntentUtils.startActivity((Activity) context, UserCenterActivity.class, bundle);
            }
        });

        // A row tap starts a reply to the evaluation itself, addressed to its author (F_memid),
        // with the author's nickname and the evaluation text as context. The row tap and the reply
        // tap both pass newsEvalutionType 2.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                Bundle bundle = new Bundle();
                bundle.putInt("newsEvalutionType", 2);
                bundle.putString("toUSerName", item.getMember().getF_nickname());
                bundle.putString("evalutionId", item.getF_id());
                bundle.putString("touserid", item.getF_memid());
                bundle.putString("evalutionContent", item.getF_description());
                // The same dialog instance is reused for every tap, under the tag "evalution",
                // with fresh arguments set before each show.
                activity.editDialog.setArguments(bundle);
                activity.editDialog.show(activity.getSupportFragmentManager(), "evalution");
            }
        });


        // A null reply list hides the reply view. The GONE branch matters because a recycled row
        // could otherwise keep the replies of its previous item.
        if (item.getMessageX() != null) {
            holder.commentListTextView.setVisibility(View.VISIBLE);
            holder.commentListTextView.setEvalutionData(item.getMessageX());

            // A new listener is set on each bind, so it always refers to the current item and
            // position.
            holder.commentListTextView.setOnCommentClickListener(new CommentListTextView.OnCommentClickListener() {
                @Override
                public void onOtherClick() {

                }

                @Override
                public void onSenderClick(int index, DiscoverEvalutionList.DataBean.MessageBean messageBean) {
                    selectedPosition = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", messageBean.getF_memid());
                    IntentUtils.startActivity((Activity) context, UserCenterActivity.class, bundle);
                }

                @Override
                public void onReceiverClick(int index, DiscoverEvalutionList.DataBean.MessageBean messageBean) {
                    selectedPosition = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", messageBean.getF_userid());
                    IntentUtils.startActivity((Activity) context, UserCenterActivity.class, bundle);
                }

                @Override
                public void onCommentClick(int index, DiscoverEvalutionList.DataBean.MessageBean messageBean) {
                    selectedPosition = position;
                    Bundle bundle = new Bundle();
                    bundle.putInt("newsEvalutionType", 2);
                    bundle.putString("toUSerName", messageBean.getUser().getF_nickname());
                    bundle.putString("evalutionId", item.getF_id());
                    bundle.putString("touserid", messageBean.getF_memid());
                    bundle.putString("evalutionContent", messageBean.getF_content());
                    activity.editDialog.setArguments(bundle);
                    activity.editDialog.show(activity.getSupportFragmentManager(), "evalution");
                }
            });

        } else {
            holder.commentListTextView.setVisibility(View.GONE);
        }


    }

    public void setItems(List<DiscoverEvalutionList.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * A null current list adopts the given list; otherwise a non-null page is appended and a null
     * page is ignored. The full refresh runs either way.
     */
    public void addItems(List<DiscoverEvalutionList.DataBean> items) {
        if (this.items == null) {
            this.items = items;
        } else if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * With an existing list, only items.get(0) is placed at index 0, so the new entry appears on
     * top and any further entries are dropped; an empty list here throws
     * IndexOutOfBoundsException. With no existing list, the given list is adopted whole. A null
     * argument changes nothing and triggers no refresh.
     */
    public void insertTopItems(int position, List<DiscoverEvalutionList.DataBean> items) {
        if (items != null) {
            if (this.items != null) {
                this.items.add(0, items.get(0));
            } else {
                this.items = items;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Holder for one evaluation row. ButterKnife.bind fills its fields when the holder is
     * constructed.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time_passed)
        TextView tvTimePassed;
        @BindView(R.id.tv_evalution_content)
        TextView tvEvalutionContent;
        @BindView(R.id.commentListTextView)
        CommentListTextView commentListTextView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
