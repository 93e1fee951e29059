/*
 * Lists an aircraft's repair orders and opens RepairDetailActivity for the tapped one.
 * setRepairList swaps in the orders and refreshes all rows. Each bind writes the order id, a
 * comma-joined summary of the order's parts, the payment status text and the real price into a
 * Holder. The body id given at construction goes along with every detail request under
 * PLAN_BODY_ID.
 */
package com.lormevo.sysatia.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.model.entities.airplane.AirplaneDetail;
import com.lormevo.sysatia.ui.mine.payment.RepairDetailActivity;

import java.util.List;

public class PlaneRepairListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String PLAN_BODY_ID = "planBodyId";
    private List<AirplaneDetail.DataBean.RepairListBean> repairList;

    private AirplaneDetail.DataBean.RepairListBean selectedItem;
    /**
     * Aircraft body id forwarded to the detail screen, the same for every row.
     */
    private final String bodyId;

    public PlaneRepairListAdapter(String bodyId) {

        this.bodyId = bodyId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.repair_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((Holder) viewHolder, position);
    }

    public void bindHolder(final Holder holder, int position) {
        // selectedItem is overwritten on every bind and ends up holding the last bound row. The
        // listener uses the local item instead, which stays tied to this row.
        selectedItem = repairList.get(position);
        final AirplaneDetail.DataBean.RepairListBean item = selectedItem;

        holder.num.setText(selectedItem.getOrderId());

        List<AirplaneDetail.DataBean.RepairListBean.RepairContentListBean> repairContentList = selectedItem.getRepairContentList();
        if (repairContentList != null) {
            // Builds name-x-count pairs separated by commas, with no trailing comma. For example,
            // parts (Fan, 2) and (Arm, 1) give "Fanx2,Armx1", and an empty list gives an empty
            // string.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < repairContentList.size(); i++) {
                AirplaneDetail.DataBean.RepairListBean.RepairContentListBean repairContentListBean = repairContentList.get(i);
                sb.append(repairContentListBean.getPartName())
                        .append("x")
                        .append(repairContentListBean.getUnitCount());
                if (i != repairContentList.size() - 1) {
                    sb.append(",");
                }
            }

            holder.repairContent.setText(sb);
        } else {
            // Clears the text so a recycled row does not keep the previous order's parts.
            holder.repairContent.setText("");
        }

        holder.payStatus.setText(selectedItem.getPayStatusDesc());
        holder.moneyNum.setText(selectedItem.getRealPrice());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The detail request always carries the fixed tagUnPay marker along with the order
                // id and body id.
                bundle.putString("repair_detail_id", item.getOrderId());
                bundle.putString(PLAN_BODY_ID, bodyId);
                bundle.putString("tagUnPay", "tagUnPay");
                // The row's own context is cast to Activity, so the list must sit inside an
                // Activity's view hierarchy.
                IntentUtils.startActivity((Activity) holder.itemView.getContext(), RepairDetailActivity.class, bundle);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A list not yet set counts as empty.
        return repairList == null ? 0 : repairList.size();
    }

    public void setRepairList(List<AirplaneDetail.DataBean.RepairListBean> repairList) {
        this.repairList = repairList;
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.num_text)
        TextView numText;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.repair_content)
        TextView repairContent;
        @BindView(R.id.pay_status)
        TextView payStatus;
        @BindView(R.id.rl_1)
        RelativeLayout rl1;
        @BindView(R.id.money_text)
        TextView moneyText;
        @BindView(R.id.money_num)
        TextView moneyNum;


        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
