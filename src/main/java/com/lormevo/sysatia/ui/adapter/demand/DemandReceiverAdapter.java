/*
 * Lists the receivers of a demand, each with avatar, name, credit and work scores, phone number
 * and straight-line distance from a reference location. The distance stays a placeholder until
 * setLocation supplies a location, which rebinds every row. The choose button forwards its row
 * position to the base adapter's item listener, and the contact icon opens a call dialog for the
 * receiver's mobile number. The phone section and its divider are shown or hidden for all rows by
 * the flag given at construction.
 */
package com.lormevo.sysatia.ui.adapter.demand;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.BaseRecyclerAdapter;
import com.lormevo.sysatia.base.BaseViewHolder;
import com.lormevo.sysatia.model.entities.demand.detail.DemandDetailInfo;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class DemandReceiverAdapter extends BaseRecyclerAdapter<DemandReceiverAdapter.DemandReceiverHolder, DemandDetailInfo.DataBean.FlyInfoBean> {

    private final boolean showPhoneInfo;
    /**
     * The reference point for distances; null until setLocation is called.
     */
    private LatLng location;

    public DemandReceiverAdapter(Context context, boolean showPhoneInfo) {
        super(context);
        this.showPhoneInfo = showPhoneInfo;
    }

    @Override
    protected DemandReceiverHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new DemandReceiverHolder(inflater.inflate(R.layout.item_demand_receiver, parent, false));
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void bindHolder(Context context, View convertView, DemandReceiverHolder holder, int position) {
        // Captured as a final copy, so the click listener reports the position this row was bound
        // for.
        final int POS = position;
        DemandDetailInfo.DataBean.FlyInfoBean info = data.get(position);
        ImageLoader.loadImage(context, info.getHead_img(), 1, holder.ivHead);
        holder.tvName.setText(info.getNick_name());
        String userWgsLatitude = info.getLatitude();
        String userWgsLongitude = info.getLongitude();

        // The coordinate strings must be numeric, since parseDouble throws on other text. Only two
        // positive values count as a known position, so 0 or negative values also show the
        // placeholder.
        if (!TextUtils.isEmpty(userWgsLatitude) && !TextUtils.isEmpty(userWgsLongitude) && location != null) {
            double userLatLon1 = Double.parseDouble(userWgsLatitude);
            double userLatLon2 = Double.parseDouble(userWgsLongitude);
            if (userLatLon1 > 0 && userLatLon2 > 0) {
                LatLng userLatLng = new LatLng(userLatLon1, userLatLon2);
                float distance = AMapUtils.calculateLineDistance(location, userLatLng);
                // The cast applies before the division, so 12,345.6 metres becomes 12345 / 1000 =
                // 12 kilometres, always rounded down.
                holder.tvDistance.setText(String.format("%d公里", (int)distance/1000));
            } else {
                holder.tvDistance.setText("获取中...");
            }
        } else {
            holder.tvDistance.setText("获取中...");
        }

        holder.tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored when no listener is set.
                if (listener != null) {
                    listener.onItemClick(context, holder.tvChoose, POS);
                }
            }
        });
        holder.tvCreditScore.setText(String.format("信用:%s", info.getCredit_score()));
        holder.tvWorkScore.setText(String.format("作业评分:%s", info.getScore()));
        holder.tvPhone.setText(info.getMobile());
        holder.tvContactFlyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtil.showCallDialog(context, info.getMobile(), "拨打电话", info.getMobile(),false);
            }
        });

        // Row views are recycled, so visibility is set in both directions on every bind.
        holder.llPhoneInfo.setVisibility(showPhoneInfo ? View.VISIBLE : View.GONE);
        holder.divider.setVisibility(showPhoneInfo ? View.VISIBLE : View.GONE);
    }

    /**
     * Call this once the current location is known; all rows then rebind and compute their
     * distances.
     */
    public void setLocation(LatLng location) {
        this.location = location;
        notifyDataSetChanged();
    }

    class DemandReceiverHolder extends BaseViewHolder {
        @BindView(R.id.iv_head) CircleImageView ivHead;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_creditScore) TextView tvCreditScore;
        @BindView(R.id.tv_workScore) TextView tvWorkScore;
        @BindView(R.id.tv_phone) TextView tvPhone;
        @BindView(R.id.tv_contact_flyer) ImageView tvContactFlyer;
        @BindView(R.id.tv_choose) TextView tvChoose;
        @BindView(R.id.tv_distance) TextView tvDistance;
        @BindView(R.id.divider) View divider;
        @BindView(R.id.ll_phone_info) View llPhoneInfo;

        public DemandReceiverHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
