/*
 * Base RecyclerView adapter that shows either a typed list or an array of lists, with useList
 * deciding which one getItemCount counts. The framework's create and bind callbacks go through
 * createHolder and bindHolder, which attaches the optional click listener before handing off to
 * the subclass. setData and setArrayData replace the source and refresh everything, while addData
 * appends and notifies only the inserted range.
 */
package com.lormevo.sysatia.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<H extends BaseViewHolder, D> extends RecyclerView.Adapter {
    public static final String TAG = "BaseAdapter";
    protected final Context context;
    public List<D> data;
    /**
     * In array mode each array element is one item, so the count is the array length, not the
     * total size of the lists.
     */
    protected List[] arrayData;
    protected OnItemClickListener listener;
    /**
     * True by default, so a new adapter counts data.
     */
    boolean useList = true;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    public H createHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(LayoutInflater.from(context), parent, viewType);
    }

    protected abstract H createHolder(LayoutInflater inflater,
                                        ViewGroup parent, int viewType);

    public void bindHolder(@NonNull final H holder, final int position) {
        final View itemView = holder.getRootView();
        if (listener != null) {
            // The listener is attached at bind time and the position is captured then, so a row
            // bound earlier gets a newly set listener only when it is bound again.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(context, itemView, position);
                }
            });
        }
        bindHolder(context, itemView, holder, position);
    }

    protected abstract void bindHolder(Context context, View root, H holder,
                                         int position);

    @Override
    public int getItemCount() {
        int count = 0;
        if (useList) {
            if (data != null)
                count = data.size();
        } else {
            if (arrayData != null) {
                count = arrayData.length;
            }
        }

        return count;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The unchecked cast works because every holder passed in here was produced by createHolder as
     * an H.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //noinspection unchecked
        bindHolder((H) holder, position);
    }

    public void setData(List<D> data) {
        this.data = data;
        useList = true;
        notifyDataSetChanged();
    }

    public void addData(List<D> data) {
        useList = true;
        if (data != null) {
            // The first batch is kept as the list object itself, so later addData calls add into
            // that caller's list, which must therefore allow addAll.
            if (this.data == null) {
                this.data = data;
                notifyDataSetChanged();
            } else {
                this.data.addAll(data);
                // Example: with 10 items, adding 3 makes size 13 and notifies a range starting at
                // 10 with count 3.
                notifyItemRangeInserted(this.data.size() - data.size(), data.size());
            }
        }
    }

    public void setArrayData(List... data) {
        arrayData = data;
        useList = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Context context, View root, int position);
    }
}
