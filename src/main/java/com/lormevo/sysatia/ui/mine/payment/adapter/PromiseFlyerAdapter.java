/*
 * Supplies RecyclerView rows from the promise_flyer_item layout, one per entry in orders, and each
 * holder caches an avatar and five text views found once at creation. The constructor also reads
 * the session token from the FlyApplication when the adapter is built.
 */
package com.lormevo.sysatia.ui.mine.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.entities.payment.OrderListResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PromiseFlyerAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<OrderListResult.DataBean> orders;
    private LayoutInflater inflater;
    private String sessionToken;

    public PromiseFlyerAdapter(Context context, ArrayList<OrderListResult.DataBean> orders) {
        this.context = context;
        this.orders = orders;
        inflater = LayoutInflater.from(context);
        // getApplicationContext must return a FlyApplication or the cast throws; the token is read
        // only here, so a later change to it is not seen by this adapter.
        sessionToken = ((FlyApplication) context.getApplicationContext()).getToken();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only returns a PromiseFlyerHolder.
        bindHolder((PromiseFlyerHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        // orders must not be null; its size is the row count.
        return orders.size();
    }

    public PromiseFlyerHolder createHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.promise_flyer_item, parent, false);
        return new PromiseFlyerHolder(view);
    }

    public void bindHolder(PromiseFlyerHolder holder, int position){

    }


    /**
     * Each field is looked up by id in the inflated row; a missing id leaves that field null
     * instead of failing here.
     */
    class PromiseFlyerHolder extends RecyclerView.ViewHolder {
        CircleImageView userHead;
        TextView name;
        TextView flyerMask;
        TextView authenMask;
        TextView count;
        TextView money;
        public PromiseFlyerHolder(View itemView) {
            super(itemView);
            userHead = (CircleImageView) itemView.findViewById(R.id.user_head);
            name = (TextView) itemView.findViewById(R.id.name);
            flyerMask = (TextView) itemView.findViewById(R.id.flyer_mask);
            authenMask = (TextView) itemView.findViewById(R.id.authen_mask);
            count = (TextView) itemView.findViewById(R.id.count);
            money = (TextView) itemView.findViewById(R.id.money);
        }
    }
}
