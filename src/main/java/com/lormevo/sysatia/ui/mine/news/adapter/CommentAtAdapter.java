/*
 * Shows a list of comments addressed to the user. Each row holds the author's avatar, nickname,
 * time, comment text and a message, and a row click is reported as a position. RecyclerView calls
 * onCreateViewHolder, which inflates the row through createItemView, and onBindViewHolder, which
 * fills it through bindItem from the list passed to the constructor. The adapter reads that list
 * directly, so the owner must notify the adapter after changing it. Clicks go to the CountListener
 * set by setOnItemClickListener, through its onProgress method.
 */
package com.lormevo.sysatia.ui.mine.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.model.entities.init.InitConfig;
import com.lormevo.sysatia.model.entities.mine.CommentAtResult;
import com.lormevo.sysatia.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CommentAtAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference; getItemCount and bindItem read its current contents on every call.
     */
    private ArrayList<CommentAtResult.DataBean> commentList;
    private Context context;
    private CountListener listener;
    private String apiUrl;
    private InitConfig.InitConfigInfo appConfig;

    public CommentAtAdapter(Context context, ArrayList<CommentAtResult.DataBean> commentList) {
        this.commentList = commentList;
        this.context = context;
        // The context must be an Activity whose application is a FlyApplication, or these casts
        // throw ClassCastException; when the config is null, apiUrl stays null.
        appConfig = ((FlyApplication) ((Activity) this.context).getApplication()).getInitConfig();
        if (appConfig != null) {
            apiUrl = appConfig.getF_APIUrl();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommentAtViewHolder viewHolder = createItemView(parent, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CommentAtViewHolder) holder, position);
    }

    public CommentAtViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.comment_at_me, parent, false);
        return new CommentAtViewHolder(view);
    }

    public void bindItem(CommentAtViewHolder holder, final int position) {
        CommentAtResult.DataBean item = commentList.get(position);
        // Each bind attaches a new listener that reports the position as it was when the row was
        // bound; the null check drops clicks made before setOnItemClickListener is called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProgress(position);
                }
            }
        });
        // The avatar and nickname both come from the item's user object, so every item must carry
        // a non-null user.
        ImageLoader.loadImage(context, "" + item.getUser().getF_headicon(), 1, holder.avatarView);
        holder.nameView.setText(item.getUser().getF_nickname());
        holder.timeView.setText(item.getF_addtime());
        holder.contentView.setText(item.getF_content());
        holder.detailView.setText(item.getF_message());
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    public void setOnItemClickListener(CountListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the five row views once per inflated row so later binds reuse them; each id must
     * exist in comment_at_me with the view type it is cast to.
     */
    class CommentAtViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatarView;
        TextView nameView;
        TextView timeView;
        TextView contentView;
        TextView detailView;

        public CommentAtViewHolder(View v) {
            super(v);
            avatarView = (CircleImageView) v.findViewById(R.id.head_iv);
            nameView = (TextView) v.findViewById(R.id.name);
            timeView = (TextView) v.findViewById(R.id.time);
            contentView = (TextView) v.findViewById(R.id.content);
            detailView = (TextView) v.findViewById(R.id.detail);
        }
    }
}
