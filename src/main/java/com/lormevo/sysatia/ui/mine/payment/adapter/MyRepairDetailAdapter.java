/*
 * Shows the parts of one repair as RecyclerView rows built from item_repaire, each filled from the
 * PartListBean at the same index of parts. Every bind also installs a click handler that reports
 * the row position through the optional CountListener. The Holder gets its views from
 * ButterKnife.bind in its constructor.
 */
package com.lormevo.sysatia.ui.mine.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.model.entities.user.RepairDetailResult;

import java.text.DecimalFormat;
import java.util.List;

public class MyRepairDetailAdapter extends RecyclerView.Adapter<MyRepairDetailAdapter.Holder>{

    private final Context context;
    private DecimalFormat priceFormat;
    private List<RepairDetailResult.DataBean.PartListBean> parts;
    private CountListener clickListener;

    public MyRepairDetailAdapter(Context context, List<RepairDetailResult.DataBean.PartListBean> parts) {
        this.context = context;
        this.parts = parts;
        // The pattern keeps at least one integer digit and exactly two decimals, so 3.5 would
        // format as "3.50".
        priceFormat = new DecimalFormat("######0.00");
    }

    public void setItemClickListener(CountListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_repaire, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Set anew on every bind, so a recycled holder reports its current position rather than
        // the position of the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.onProgress(position);
                }
            }
        });
        RepairDetailResult.DataBean.PartListBean data = parts.get(position);
        holder.partName.setText(data.getPartName());
        holder.partReason.setText(data.getRepairReason());
        holder.partNum.setText("×"+data.getUnitCount());
        holder.partGsf.setText("￥"+data.getManHourCost());
        holder.partPrice.setText("￥"+data.getUnitPrice());
        // Only a value of exactly 1 shows the enjoyed text; 0 or any other value shows the
        // not-enjoyed text.
        holder.partIsProtect.setText(data.getHasLovingCare() == 1 ? "已享有" : "未享有");
        // The price string is parsed and printed with Double's default formatting, so "12" shows
        // as "￥12.0"; a null or non-numeric string makes parseDouble throw.
        holder.partCount.setText("￥"+Double.parseDouble(data.getPartPrice()));
    }

    @Override
    public int getItemCount() {
        // A null parts list counts as zero rows instead of throwing.
        return parts == null ? 0 : parts.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.note_part_name)
        TextView notePartName;
        @BindView(R.id.part_name)
        TextView partName;
        @BindView(R.id.part_num)
        TextView partNum;
        @BindView(R.id.part_gsf)
        TextView partGsf;
        @BindView(R.id.part_price)
        TextView partPrice;
        @BindView(R.id.part_is_protect)
        TextView partIsProtect;
        @BindView(R.id.part_count)
        TextView partCount;
        @BindView(R.id.part_reason)
        TextView partReason;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
