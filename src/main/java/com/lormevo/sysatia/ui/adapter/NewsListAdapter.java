/*
 * Shows a list of news articles in a RecyclerView and opens a tapped article in WebActivity.
 * setItems replaces the list and addItems appends to it, and both refresh every row.
 * bindNongHolder fills a row from the item at its position and attaches a click listener. The
 * listener records an analytics event and fills the shared extras bundle with the article's
 * picture, URL, title and type-based topic values. It then marks task "2" done and starts the web
 * screen with request code 1.
 */
package com.lormevo.sysatia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.util.DateUtils;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.model.entities.discover.NewsListRespose;
import com.lormevo.sysatia.ui.web.WebActivity;
import com.lormevo.sysatia.ui.mine.taskcenter.presenter.TaskScoreModel;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String SHARE_TITLE = "shareTitle";
    /**
     * Topic kind fixed at construction. Only "1", "2" and "3" add a title mask and topicType to
     * the extras on click; any other value adds neither.
     */
    private final String type;
    public List<NewsListRespose.DataBean> items;
    /**
     * One Bundle shared by all row clicks. Each click overwrites the same keys before starting the
     * activity, so no bundle is built per tap.
     */
    private final Bundle extras;
    private final Context context;
    private int selectedPosition;

    public NewsListAdapter(Context context, String type) {

        this.type = type;
        extras = new Bundle();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNongHolder(parent, viewType);
    }

    public NongHolder createNongHolder(ViewGroup parent, int viewType) {
        return new NongHolder(ResourceUtils.inflate(context, R.layout.item_nong_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only NongHolder, whatever viewType is.
        bindNongHolder((NongHolder) viewHolder, position);
    }

    public void bindNongHolder(NongHolder holder, final int position) {
        // items is non-null here, since getItemCount returns 0 while it is null and no row is
        // bound then.
        final NewsListRespose.DataBean data = items.get(position);
        ImageLoader.loadImage(context, data.getPicture(), 0, holder.ivNongBg);
        holder.tvNongTitle.setText(data.getTitle());
        holder.tvNongDate.setText(DateUtils.format(data.getCreateTime(), "yyyy-MM-dd"));
        // Hides the summary when resume is null or empty and shows it otherwise. The VISIBLE
        // branch is needed because a recycled row may still be GONE from an earlier item.
        if (TextUtils.isEmpty(data.getResume()))
            holder.tvNongDes.setVisibility(View.GONE);
        else {
            holder.tvNongDes.setVisibility(View.VISIBLE);
            holder.tvNongDes.setText(data.getResume());
        }

        // The listener captures this bind's data and position; the next bind of a recycled holder
        // replaces it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                HashMap<String, String> map = new HashMap<>();
                map.put("type", data.getTitle());

                MobclickAgent.onEvent(context, "find_articles_count", map);
                extras.putBoolean("showShareICon", true);
                extras.putString("shareImgUrl", data.getPicture());
                extras.putString("web", data.getUrl());
                extras.putString(SHARE_TITLE, data.getTitle());
                switch (type) {
                    case "1":
                        extras.putString("h5_title_mask", ResourceUtils.getString(R.string.string_discover_topic1));
                        extras.putString("topicType", "1");
                        break;
                    case "2":
                        extras.putString("h5_title_mask", ResourceUtils.getString(R.string.string_discover_topic2));
                        extras.putString("topicType", "2");
                        break;
                    case "3":
                        extras.putString("h5_title_mask", ResourceUtils.getString(R.string.TheSayOfHundredFamily));
                        extras.putString("topicType", "3");
                        break;
                }
                TaskScoreModel.taskDone("2");
                // The context is cast to Activity, so the adapter must be built with an Activity
                // context or this click throws ClassCastException.
                IntentUtils.startActivity((Activity) context, WebActivity.class, extras, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Keeps the caller's list reference as the backing list and redraws all rows; null empties the
     * list.
     */
    public void setItems(List<NewsListRespose.DataBean> newItems) {
        items = newItems;
        notifyDataSetChanged();
    }

    /**
     * Appends a page. With no list yet, newItems becomes the list as is; otherwise its entries are
     * added to the existing list, and a null newItems adds nothing. In the first case, later
     * appends go into the caller's own list object.
     */
    public void addItems(List<NewsListRespose.DataBean> newItems) {
        if (items == null)
            items = newItems;
        else {
            if (newItems != null)
                items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    class NongHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nong_bg)
        ImageView ivNongBg;
        @BindView(R.id.tv_nong_title)
        TextView tvNongTitle;
        @BindView(R.id.tv_nong_date)
        TextView tvNongDate;
        @BindView(R.id.tv_nong_des)
        TextView tvNongDes;


        public NongHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 保存缓存
     */
    private void saveCache() {
        // Stores the list as JSON under a preference key equal to the type ("1", "2" or "3"). A
        // null list or any other type stores nothing.
        if (items != null) {
            switch (type) {
                case "1":
                    SpUtils.put("1", JsonUtils.toJson(items));
                    break;
                case "2":
                    SpUtils.put("2", JsonUtils.toJson(items));
                    break;
                case "3":
                    SpUtils.put("3", JsonUtils.toJson(items));
                    break;
            }
        }
    }

    /**
     * 读取缓存
     */
    public void restoreCache(String cacheType) {
        // Reads the JSON text stored under cacheType when it is "1", "2" or "3"; any other value
        // leaves cacheDate null.
        String cacheDate = null;
        switch (cacheType) {
            case "1":
                cacheDate = SpUtils.get("1", null);
                break;
            case "2":
                cacheDate = SpUtils.get("2", null);
                break;
            case "3":
                cacheDate = SpUtils.get("3", null);
                break;
        }
        if (!TextUtils.isEmpty(cacheDate)) {
        }

    }
}
