/*
 * Lists rent payments from PaymentListResult as rows of the rent_list_item layout, one per entry
 * in payments. Only rows whose payStatus is 0 get the highlight color and a click handler that
 * reports the position to the optional CountListener. Every other row turns gray and loses any
 * handler. The status description, plan name and amount are filled in for every row.
 */
package com.lormevo.sysatia.ui.mine.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.model.entities.user.PaymentListResult;

import java.util.ArrayList;

public class RentListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<PaymentListResult.DataBean> payments;
    private LayoutInflater inflater;
    private CountListener listener;

    public RentListAdapter(Context context, ArrayList<PaymentListResult.DataBean> payments) {
        this.payments = payments;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((RentListHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        // payments must not be null, because size() is read directly.
        return payments.size();
    }

    public RentListHolder createHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.rent_list_item, parent, false);
        return new RentListHolder(view);
    }

    public void bindHolder(RentListHolder holder, final int position){
        // For example, payStatus 2 takes the else branch, so that row shows gray and ignores taps.
        if (payments.get(position).getPayStatus() == 0){
            holder.planStatus.setTextColor(context.getResources().getColor(R.color.color_btn_fade_start));
            // The position captured here is the one from this bind; rebinding the holder installs
            // a fresh handler.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onProgress(position);
                    }
                }
            });
        }else {
            holder.planStatus.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            // a recycled row may still carry the listener of an unpaid item
            holder.itemView.setOnClickListener(null);
        }
        holder.planStatus.setText(payments.get(position).getPayStatusDesc());
        // The plan name is the only argument passed to the rent_list_num format string.
        holder.planNum.setText(String.format(context.getString(R.string.rent_list_num),payments.get(position).getPlanName()));
        // The amount is appended after the ￥ sign without formatting.
        holder.planMoney.setText("￥"+payments.get(position).getMoney());
    }

    public void setItemClickListener(CountListener listener){
        this.listener = listener;
    }


    /**
     * Holds the four views looked up once from the inflated row, so each bind can reuse them.
     */
    class RentListHolder extends RecyclerView.ViewHolder {
        ImageView planImage;
        TextView planNum;
        TextView planMoney;
        TextView planStatus;
        public RentListHolder(View itemView) {
            super(itemView);
            planImage = (ImageView) itemView.findViewById(R.id.rent_plane_img);
            planNum = (TextView) itemView.findViewById(R.id.rent_plan_num);
            planMoney = (TextView) itemView.findViewById(R.id.rent_plan_money);
            planStatus = (TextView) itemView.findViewById(R.id.rent_plan_status);
        }
    }
}
