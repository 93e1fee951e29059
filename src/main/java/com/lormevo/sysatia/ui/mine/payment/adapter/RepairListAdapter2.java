/*
 * Lists repair orders as rows from repair_list_item, one per DataBean in orders. Each bind makes a
 * tap report the row position to the optional CountListener. When the bean has an order id, the
 * bind also shows that id, a paid or unpaid status, the real price and the plan name.
 */
package com.lormevo.sysatia.ui.mine.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.model.entities.payment.OrderListResult;

import java.util.ArrayList;

public class RepairListAdapter2 extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<OrderListResult.DataBean> orders;
    private LayoutInflater inflater;
    private CountListener listener;

    public RepairListAdapter2(Context context, ArrayList<OrderListResult.DataBean> orders) {
        this.orders = orders;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((RepairListHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        // orders must not be null, because size() is read directly.
        return orders.size();
    }

    public RepairListHolder createHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.repair_list_item, parent, false);
        return new RepairListHolder(view);
    }

    public void bindHolder(RepairListHolder holder, final int position){
        // Installed before the order id check, so rows without an id still report taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onProgress(position);
                }
            }
        });
        OrderListResult.DataBean bean = orders.get(position);
        // With a null order id none of the four views is touched, so a recycled row keeps the
        // values of the item it showed before.
        if (bean.getOrderId() != null){
            holder.orderNum.setText(bean.getOrderId());
            // Only payStatus 0 counts as unpaid and gets the accent color; 1, 2 or any other value
            // shows the paid string in gray.
            if (bean.getPayStatus() == 0){
                holder.payStatus.setText(context.getString(R.string.rent_status_no));
                holder.payStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }else{
                holder.payStatus.setText(context.getString(R.string.rent_status_yes));
                holder.payStatus.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            }
            // The real price is appended after the ￥ sign without any formatting here.
            holder.moneyNum.setText("￥"+bean.getRealPrice());
            // The plan name fills the rent_list_num format string, the same one the rent adapters
            // use.
            holder.repairContent.setText(String.format(context.getString(R.string.rent_list_num),bean.getPlanName()));
        }

    }

    public void setItemClickListener(CountListener listener){
        this.listener = listener;
    }

    class RepairListHolder extends RecyclerView.ViewHolder {
        TextView orderNum;
        TextView repairContent;
        TextView payStatus;
        TextView moneyNum;
        public RepairListHolder(View itemView) {
            super(itemView);
            orderNum = (TextView) itemView.findViewById(R.id.num);
            repairContent = (TextView) itemView.findViewById(R.id.repair_content);
            payStatus = (TextView) itemView.findViewById(R.id.pay_status);
            moneyNum = (TextView) itemView.findViewById(R.id.money_num);
        }
    }
}
