/*
 * Renders each coupon as a card with its amount, validity dates and description, coloured by
 * expiry and by amount. The adapter reads from the list handed in by the activity and keeps that
 * same reference, so the item count follows whatever the activity puts in it. In select mode, a
 * tap checks whether the coupon's end date has passed. A valid coupon is put into a result intent
 * and the hosting activity finishes, so the context must be that Activity.
 */
package com.lormevo.sysatia.ui.mine.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.entities.mine.CouponListResult;
import com.lormevo.sysatia.ui.pay.WorkPayActivity;
import com.lormevo.sysatia.util.DateUtils;
import com.lormevo.sysatia.util.ToastUtils;

import java.util.ArrayList;

public class CouponAdapter extends RecyclerView.Adapter {

    /**
     * Index 0 for amounts up to 50, 1 for above 50 up to 200, 2 for above 200, and 3 for any
     * expired coupon.
     */
    private int[] backgrounds = new int[]{
            R.drawable.bg_coupon_red,
            R.drawable.bg_coupon_orange,
            R.drawable.bg_coupon_blue,
            R.drawable.bg_coupon_gray
    };
    private boolean selectMode = false;

    private LayoutInflater inflater;
    private ArrayList<CouponListResult.DataBean> coupons;
    private Context context;


    public CouponAdapter(Context context, ArrayList<CouponListResult.DataBean> coupons,boolean selectMode) {
        this.context = context;
        this.coupons = coupons;
        this.inflater = LayoutInflater.from(context);
        this.selectMode = selectMode;
    }


    public CouponViewHolder createHolder(ViewGroup parent, final int viewType) {

        View itemView = inflater.inflate(R.layout.coupon_item, parent, false);
        return new CouponViewHolder(itemView);
    }

    public void bindViewHolder(CouponViewHolder holder, int position) {

        // position must be below coupons.size(), which is the count getItemCount reports.
        final CouponListResult.DataBean coupon = coupons.get(position);
        // Concatenating with an empty string shows the money value as text, exactly as it arrives.
        holder.moneyText.setText(coupon.getMoney() + "");
        holder.startText.setText(DateUtils.format(coupon.getStartTime(), DateUtils.PATTERN_DATE));
        holder.endText.setText(DateUtils.format(coupon.getEndTime(), DateUtils.PATTERN_DATE));
        holder.useNowText.setText(coupon.getDesc());

        // background colour depends on expiry and on the coupon amount
        if (coupon.getIsExpire() == 1) {
            holder.background.setBackground(context.getResources().getDrawable(backgrounds[3]));
        } else {
            // Expiry is checked first, so an expired coupon is grey whatever its amount. Otherwise
            // getMoney must parse as a double, or NumberFormatException is thrown. For example, 50
            // picks backgrounds[0], 120 picks backgrounds[1] and 250 picks backgrounds[2].
            if (Double.parseDouble(coupon.getMoney()) <= 50) {
                holder.background.setBackground(context.getResources().getDrawable(backgrounds[0]));
            } else if (Double.parseDouble(coupon.getMoney()) > 50 && Double.parseDouble(coupon.getMoney()) <= 200) {
                holder.background.setBackground(context.getResources().getDrawable(backgrounds[1]));
            } else {
                holder.background.setBackground(context.getResources().getDrawable(backgrounds[2]));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside select mode a tap does nothing.
                if (selectMode) {

                    // Compared against 23:59:59 on the coupon's end date. A negative value
                    // counts as overdue and closes the screen without setting a result.
                    long end = DateUtils.compareToNow(DateUtils.format(coupon.getEndTime(), DateUtils.PATTERN_DATE) + " 23:59:59");
                    if (end < 0) {
                        ToastUtils.show(R.string.coupon_overdue, 3);
                        ((Activity) context).finish();
                    }else{
                        Intent intent = new Intent(context, WorkPayActivity.class);
                        // putExtra accepts the coupon only because DataBean is Parcelable or
                        // Serializable. The caller reads it back under couponData from the result.
                        intent.putExtra("couponData", coupon);
                        ((Activity) context).setResult(Activity.RESULT_OK, intent);
                        ((Activity) context).finish();
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder w, int i) {
        // The cast holds because onCreateViewHolder always builds a CouponViewHolder; viewType is
        // ignored, so every row uses coupon_item.
        bindViewHolder((CouponViewHolder) w, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so additions made by the activity show up after its
        // notifyDataSetChanged.
        return coupons.size();
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {

        LinearLayout background;
        TextView moneyText;
        TextView startText;
        TextView endText;
        TextView useNowText;


        /**
         * Looks up the card's views once per holder, so each bind only sets values.
         */
        public CouponViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.coupon_item_bg);
            useNowText = itemView.findViewById(R.id.use_now_text);
            moneyText = itemView.findViewById(R.id.num);
            startText = itemView.findViewById(R.id.start);
            endText = itemView.findViewById(R.id.end);
        }
    }
}
