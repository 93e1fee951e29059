/*
 * Turns a list of strings into plane-management rows inflated from manage_plane_item. Only the
 * list's size is used, and no row content is bound. A tap on a whole row goes to a CountListener
 * through onProgress, and a tap on its delete icon goes to ManagePlaneActivity.ItemRemoveListener
 * through onRemove, both with the bound position. Both listeners are optional and set after
 * construction. The fields are read inside the handlers, so a listener set after binding still
 * takes effect.
 */
package com.lormevo.sysatia.ui.mine.team.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.ui.mine.team.ManagePlaneActivity;

import java.util.List;

/*管理飞机列表adapter*/
public class ManagePlaneAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the backing list; only its size is read, so there is one row per element.
     */
    private List<String> items;
    private CountListener itemClickListener;
    private ManagePlaneActivity.ItemRemoveListener deleteListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds ManagePlaneViewHolder,
        // whatever the view type.
        bindItemViewHolder((ManagePlaneViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ManagePlaneAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public ManagePlaneViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.manage_plane_item, parent, false);
        return new ManagePlaneViewHolder(view);
    }

    /**
     * Both handlers close over the position given at bind time. RecyclerView calls this again when
     * a holder is reused, replacing the earlier listeners with ones for the new position.
     */
    public void bindItemViewHolder(ManagePlaneViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onProgress(position);
                }
            }
        });

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onRemove(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(CountListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 删除监听
     *
     * @param listener
     */
    public void setOnDeleteListener(ManagePlaneActivity.ItemRemoveListener listener) {
        this.deleteListener = listener;
    }

    class ManagePlaneViewHolder extends RecyclerView.ViewHolder {
        ImageView deleteView;

        public ManagePlaneViewHolder(View itemView) {
            super(itemView);
            // delete must be an ImageView in manage_plane_item, or this cast fails.
            deleteView = (ImageView) itemView.findViewById(R.id.delete);
        }
    }
}
