/*
 * Lists crop categories with an extra leading row for manual input. Data item i appears at
 * position i + 1, and the list never shows fewer than one row.
 */
package com.lormevo.sysatia.ui.adapter.demand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.BaseRecyclerAdapter;
import com.lormevo.sysatia.base.BaseViewHolder;
import com.lormevo.sysatia.model.entities.user.GetTypeResult;

/**
 * 作物分类
 */

public class CropListAdapter extends BaseRecyclerAdapter<CropListAdapter.Holder, GetTypeResult.DataBean.MachineCropListBean> {

    public CropListAdapter(Context context) {
        super(context);
    }

    @Override
    protected Holder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_crop, parent, false));
    }

    @Override
    protected void bindHolder(Context context, View convertView, Holder holder, int position) {
        // the first row is always the manual input entry
        if (getItemCount() > 1) {
            // getItemCount() > 1 holds only when data has at least one item; then position 3 shows
            // data item 2. With a null list, only row 0 can be bound.
            holder.tvTitle.setText(position == 0 ? "手动输入" : data.get(position - 1).getDesc());
        } else {
            holder.tvTitle.setText("手动输入");
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 1 row; 4 crops give 5.
        return data == null ? 1 : data.size() + 1;
    }

    class Holder extends BaseViewHolder {
        @BindView(R.id.tv_title) TextView tvTitle;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
