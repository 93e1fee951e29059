/*
 * Lists payment orders as RecyclerView rows from payment_list_item, filling each row from the
 * DataBean at the same index of orders. The constructor needs an Activity context: it reads the
 * FlyApplication init config for an API URL, and the click handlers later cast the same context to
 * start activities. Each bind shows the avatar, place, user, area and balance, and maps costState
 * to a status string. It also wires the contact button to a call dialog and makes a row tap report
 * its position, then open either the demand detail screen or the demand process screen.
 */
package com.lormevo.sysatia.ui.mine.payment.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.model.entities.init.InitConfig;
import com.lormevo.sysatia.model.entities.payment.OrderListResult;
import com.lormevo.sysatia.ui.demand2.detail.DemandDetailActivity;
import com.lormevo.sysatia.ui.demand2.process.DemandProcessActivity;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<OrderListResult.DataBean> orders;
    private LayoutInflater inflater;
    private CountListener listener;
    /**
     * Stays the empty default when the application has no init config.
     */
    private String apiUrl = "";
    private final InitConfig.InitConfigInfo config;
    public static final String PAY_DATA_MASK = "pay_data_mask";

    public OrderListAdapter(Context context, ArrayList<OrderListResult.DataBean> orders) {
        this.orders = orders;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Both casts throw ClassCastException unless context is an Activity whose Application is a
        // FlyApplication; getInitConfig may return null, which is why the next line checks it.
        config = ((FlyApplication)((Activity)context).getApplication()).getInitConfig();
        if (config != null) apiUrl = config.getF_APIUrl();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever returns an OrderListHolder.
        bindHolder((OrderListHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        // orders must not be null, because size() is called on it directly.
        return orders.size();
    }

    public OrderListHolder createHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.payment_list_item, parent, false);
        return new OrderListHolder(view);
    }

    public void bindHolder(OrderListHolder holder, final int position){
        // bean and position are final so the anonymous listeners below can capture them; they keep
        // the values from this bind.
        final OrderListResult.DataBean bean = orders.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onProgress(position);
                }
            }
        });

        Glide.with(context).load(bean.getHeadImgUrl()).into(holder.avatar);
        // Appending "" turns the numeric task area into a String before it is passed as the third
        // argument of the order_state_describe format.
        holder.workPlace.setText(String.format(context.getString(R.string.order_state_describe), bean.getProvince(), bean.getCity(), bean.getTaskArea()+""));
        holder.userName.setText(bean.getNickName());
        holder.phoneNumber.setText(bean.getMobile());
        holder.taskArea.setText(bean.getTaskArea()+"亩");
        holder.remainMoney.setText(bean.getRemainMoney()+"元");
        // costState 0, 1, 3 and 4 each have their own status string; every other value, 2
        // included, falls through to the failure string.
        int costState = bean.getCostState();
        if (costState == 0){
            holder.payStatus.setText(context.getString(R.string.pay_status_incomplete));
        }else if (costState == 1){
            holder.payStatus.setText(context.getString(R.string.pay_status_success));
        }else if(costState == 3){
            holder.payStatus.setText(context.getString(R.string.pay_status_transform));
        }else if (costState == 4) {
            holder.payStatus.setText(context.getString(R.string.pay_status_frozen));
        } else {
            holder.payStatus.setText(context.getString(R.string.pay_status_fail));
        }
        holder.contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtil.showCallDialog(context, bean.getMobile(), "联系飞手", null, false);
            }
        });
        // This listener is set last on itemView, so it replaces the earlier one and is what a tap
        // runs: it reports the position first, then navigates.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onProgress(position);
                }
                // The destination depends on payStatus, not costState: 0 opens
                // DemandDetailActivity and any other value opens DemandProcessActivity, both with
                // the task id under the key demandId.
                if (bean.getPayStatus() == 0) { //未支付花费，跳转订单详情
                    Bundle bundle = new Bundle();
                    bundle.putString("demandId", bean.getTaskId());
                    IntentUtils.startActivity(((Activity) context), DemandDetailActivity.class, bundle);
                } else { //跳转订单流程
                    Bundle bundle = new Bundle();
                    bundle.putString("demandId", bean.getTaskId()); //保存需求id
                    IntentUtils.startActivity(((Activity) context), DemandProcessActivity.class, bundle);
                }
            }
        });
    }

    public void setItemClickListener(CountListener listener){
        this.listener = listener;
    }

    class OrderListHolder extends RecyclerView.ViewHolder {
        private TextView workPlace;
        private TextView payStatus;
        private CircleImageView avatar;
        private TextView userName;
        private TextView phoneNumber;
        private TextView taskArea;
        private TextView remainMoney;
        private TextView contactButton;
        private TextView commentButton;
        private TextView payButton;
        /**
         * Views are found once per holder, so binding a recycled row needs no further lookups.
         */
        public OrderListHolder(View itemView) {
            super(itemView);
            workPlace = (TextView) itemView.findViewById(R.id.work_place);
            payStatus = (TextView) itemView.findViewById(R.id.pay_status);
            avatar = (CircleImageView) itemView.findViewById(R.id.header);
            userName = (TextView) itemView.findViewById(R.id.name);
            phoneNumber = (TextView) itemView.findViewById(R.id.phone);
            taskArea = (TextView) itemView.findViewById(R.id.total);
            remainMoney = (TextView) itemView.findViewById(R.id.money);
            contactButton = (TextView) itemView.findViewById(R.id.contact);
            commentButton = (TextView) itemView.findViewById(R.id.comment);
            payButton = (TextView) itemView.findViewById(R.id.pay);
        }
    }
}
