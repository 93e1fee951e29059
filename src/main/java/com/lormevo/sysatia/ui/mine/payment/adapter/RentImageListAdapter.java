/*
 * Lists rent payments as rows from rent_list_item, each filled from the DataBean at its index in
 * payments. Each bind colors the status text by payStatus, shows the status description, loads the
 * plan image through ImageLoader and fills in the plan name and amount. Every row reports taps to
 * the optional CountListener, whatever its status.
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
import com.lormevo.sysatia.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RentImageListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<OrderListResult.DataBean> payments;
    private LayoutInflater inflater;
    private CountListener listener;

    public RentImageListAdapter(Context context, ArrayList<OrderListResult.DataBean> payments) {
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
        bindHolder((RentImageHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        // payments must not be null; its size is the row count.
        return payments.size();
    }

    public RentImageHolder createHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.rent_list_item, parent, false);
        return new RentImageHolder(view);
    }

    public void bindHolder(RentImageHolder holder, final int position){
        // payStatus 0 and 1 each get their own color, while 2 and 3 share the gray one; other
        // values leave the color from the holder's previous bind, but the text below is always
        // replaced.
        if (payments.get(position).getPayStatus() == 0){
            holder.planStatus.setTextColor(context.getResources().getColor(R.color.color_btn_fade_start));
        }else if (payments.get(position).getPayStatus() == 2){
            holder.planStatus.setTextColor(context.getResources().getColor(R.color.text_color_gray));
        }else if (payments.get(position).getPayStatus() == 1){
            holder.planStatus.setTextColor(context.getResources().getColor(R.color.color_order_state_ing));
        }else if (payments.get(position).getPayStatus() == 3){
            holder.planStatus.setTextColor(context.getResources().getColor(R.color.text_color_gray));
        }
        // The text comes from getPayStatusDesc rather than from a string resource, so only the
        // color depends on the status code above.
        holder.planStatus.setText(payments.get(position).getPayStatusDesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onProgress(position);
                }
            }
        });
        ImageLoader.loadImage(context, payments.get(position).getImgURL(), 6, holder.planImage);
        // The plan name is the only argument passed to the rent_list_num format string.
        holder.planNum.setText(String.format(context.getString(R.string.rent_list_num),payments.get(position).getPlanName()));
        // The amount is appended after the ￥ sign with no formatting applied here.
        holder.planMoney.setText("￥"+payments.get(position).getMoney());
    }

    public void setItemClickListener(CountListener listener){
        this.listener = listener;
    }


    class RentImageHolder extends RecyclerView.ViewHolder {
        CircleImageView planImage;
        TextView planNum;
        TextView planMoney;
        TextView planStatus;
        public RentImageHolder(View itemView) {
            super(itemView);
            // The cast throws ClassCastException unless rent_plane_img in the inflated layout is a
            // CircleImageView.
            planImage = (CircleImageView) itemView.findViewById(R.id.rent_plane_img);
            planNum = (TextView) itemView.findViewById(R.id.rent_plan_num);
            planMoney = (TextView) itemView.findViewById(R.id.rent_plan_money);
            planStatus = (TextView) itemView.findViewById(R.id.rent_plan_status);
        }
    }
}
