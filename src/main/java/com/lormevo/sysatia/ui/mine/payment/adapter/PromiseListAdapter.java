/*
 * Lists deposit orders as rows from promise_list_item, one per DataBean in orders. Each bind makes
 * a tap report the row position to the optional CountListener. For a non-null bean it then fills
 * the task id, deposit, place and a colored status chosen from costState.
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

public class PromiseListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<OrderListResult.DataBean> orders;
    private LayoutInflater inflater;
    private CountListener listener;

    public PromiseListAdapter(Context context, ArrayList<OrderListResult.DataBean> orders) {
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
        bindHolder((PromiseListHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        // orders must not be null, because size() is read directly.
        return orders.size();
    }

    public PromiseListHolder createHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.promise_list_item, parent, false);
        return new PromiseListHolder(view);
    }

    public void bindHolder(PromiseListHolder holder, final int position){
        // The click handler is installed before the null check, so a row whose bean is null still
        // reports taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onProgress(position);
                }
            }
        });

        OrderListResult.DataBean bean = orders.get(position);
        // A null entry leaves every text view as it was after the holder's previous bind.
        if (bean != null){
            holder.workNum.setText(bean.getReleaseTaskId());
            holder.moneyNum.setText(bean.getDeposit()+"元");
            // Province, city and area are joined with no separator and the 亩 unit is appended, so
            // an area of 20 gives text ending in "20亩".
            holder.workPlace.setText(bean.getProvince()+bean.getCity()+bean.getTaskArea()+"亩");
            // Only costState 2, 4 and 3 are handled, each with its own string and color; any other
            // value sets neither, so the view keeps whatever text and color the holder last
            // showed.
            int costState = bean.getCostState();
            if (costState == 2){
                holder.payStatus.setText(context.getString(R.string.promise_status_progress));
                holder.payStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }else if (costState == 4){
                holder.payStatus.setText(context.getString(R.string.promise_status_pay));
                holder.payStatus.setTextColor(context.getResources().getColor(R.color.colorOrange));
            }else  if (costState == 3){
                holder.payStatus.setText(context.getString(R.string.promise_status_complete));
                holder.payStatus.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            }
        }

    }

    public void setItemClickListener(CountListener listener){
        this.listener = listener;
    }

    class PromiseListHolder extends RecyclerView.ViewHolder {
        TextView workNum;
        TextView workPlace;
        TextView payStatus;
        TextView moneyNum;
        /**
         * Each view is found once per holder, and recycled rows reuse these references.
         */
        public PromiseListHolder(View itemView) {
            super(itemView);
            workNum = (TextView) itemView.findViewById(R.id.work_num);
            workPlace = (TextView) itemView.findViewById(R.id.work_place);
            payStatus = (TextView) itemView.findViewById(R.id.pay_status);
            moneyNum = (TextView) itemView.findViewById(R.id.money_num);
        }
    }
}
