/*
 * Builds the rows of a payment screen as a RecyclerView adapter. In deposit mode (mode 0) there is
 * one row per plane, and in rent mode (mode 1) there is a single rent row; in both modes a pay
 * footer follows, except in rent mode when planeFee is -1. The footer recomputes totalFee each
 * time it is bound, from shared fields: planFee, set by setDepositLevel, and the coupon that
 * selectCoupon stores on the last entry. Its pay button passes the chosen payType and totalFee to
 * the PayCallback. Clicks only reach the callback after setCallback.
 */
package com.lormevo.sysatia.ui.pay.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base2.DebouncedClickListener;
import com.lormevo.sysatia.model.entities.airplane.PlaneListResult;
import com.lormevo.sysatia.model.entities.init.InitConfig;
import com.lormevo.sysatia.model.entities.mine.CouponListResult;
import com.lormevo.sysatia.model.entities.payment.PayRentResult;
import com.lormevo.sysatia.model.entities.scan.PlaneDepositEntry;
import com.lormevo.sysatia.ui.pay.callback.PayCallback;
import com.lormevo.sysatia.util.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PayAdapter extends RecyclerView.Adapter {

    public static final int TYPE_PLANE = 0;
    public static final int TYPE_RENT = 1;
    public static final int TYPE_PAY = 2;

    /**
     * Row models in display order; when a footer is added it is always the last entry, and
     * selectCoupon and the footer binding rely on that.
     */
    private ArrayList<PlaneDepositEntry> entries = new ArrayList<>();

    private InitConfig.InitConfigInfo initConfig;

    private DecimalFormat moneyFormat;

    /**
     * Amount shown in the footer and sent on pay; the footer recomputes it on every bind, and in
     * rent mode it starts as the owing fee.
     */
    private double totalFee = 0;
    /**
     * Rent-mode owing fee before any coupon, so that switching coupons subtracts from the same
     * base instead of stacking discounts.
     */
    private double originalFee = 0;
    private final int viewTypeCount = TYPE_PAY;
    private Context context;
    private CouponListResult.DataBean selectedCoupon;
    private CouponListResult.DataBean pendingCoupon;

    private LayoutInflater inflater;
    private PayCallback payCallback;

    /**
     * 0 for the plane-list constructors and 1 for the rent constructor; it selects both the
     * footer's total formula and which callback method the pay button calls.
     */
    private int mode = -1;

    /**
     * Extra fee summed by addFee; it is added to the deposit total and shown in the care row.
     */
    private int planFee = 0;
    /**
     * Set only by the count constructor, whose rows hold empty PlaneItems, so binding fills in
     * just the deposit amount for those rows.
     */
    private boolean skipPlaneBinding = false;

    /**
     * Creates num placeholder plane rows plus the footer, so the deposit total can be shown before
     * any plane data exists.
     */
    public PayAdapter(Context context, int num) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mode = 0;
        this.skipPlaneBinding = true;
        loadConfig();
        for (int i = 0; i < num; i++) {
            PlaneDepositEntry entry = new PlaneDepositEntry(TYPE_PLANE, new PlaneListResult.PlaneItem());
            entries.add(entry);
        }
        PlaneDepositEntry entry = new PlaneDepositEntry();
        entry.setType(TYPE_PAY);
        entries.add(entry);
    }

    public PayAdapter(Context context, ArrayList<PlaneListResult.PlaneItem> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mode = 0;
        loadConfig();
        for (PlaneListResult.PlaneItem item : list) {
            PlaneDepositEntry entry = new PlaneDepositEntry(TYPE_PLANE, item);
            entries.add(entry);
        }
        PlaneDepositEntry entry = new PlaneDepositEntry();
        entry.setType(TYPE_PAY);
        entries.add(entry);
    }

    /**
     * planeFee is only checked against -1, which leaves out the footer; any other value adds it,
     * and the value itself is not stored.
     */
    public PayAdapter(PayRentResult result, Context context, int planeFee) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mode = 1;
        loadConfig();
        entries.add(new PlaneDepositEntry(TYPE_RENT, result));
        if (planeFee != -1) {
            PlaneDepositEntry entry = new PlaneDepositEntry();
            entry.setType(TYPE_PAY);
            entries.add(entry);
        }

        totalFee = result.getData().getTotalPlanOwingFee();
        originalFee = totalFee;
    }

    public void loadConfig() {
        // Needs context to be an Activity whose application is a FlyApplication, or the casts
        // throw; initConfig may still be null, and the binding code falls back to 5000 when it is.
        initConfig = ((FlyApplication) ((Activity) context).getApplication()).getInitConfig();
        moneyFormat = new DecimalFormat("######0.00");
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than plane or rent, TYPE_PAY included, maps to the PAY view type.
        int type = entries.get(position).getType();
        if (type == TYPE_PLANE) {
            return ItemType.PLANE.ordinal();
        } else if (type == TYPE_RENT) {
            return ItemType.RENT.ordinal();
        } else {
            return ItemType.PAY.ordinal();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ItemType.PLANE.ordinal()) {
            View itemView = inflater.inflate(R.layout.deposit_item_layout, parent, false);
            holder = new PlaneHolder(itemView);
        } else if (viewType == ItemType.RENT.ordinal()) {
            View itemView = inflater.inflate(R.layout.rent_item_layout, parent, false);
            holder = new RentHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.pay_content_layout, parent, false);
            holder = new PayFooterHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer binding: it picks up a coupon stored by selectCoupon, then recomputes and shows
        // the total.
        if (holder instanceof PayFooterHolder) {
            PlaneDepositEntry entry = entries.get(position);
            // selectedCoupon keeps its last value when the entry has none, so a later rebind still
            // applies the discount.
            if (entry.getCouponItem() != null) {
                selectedCoupon = entry.getCouponItem();
                ((PayFooterHolder) holder).couponView.setRightString(selectedCoupon.getMoney() + "元");
            }
            // More than one entry means at least one plane or rent row sits before the footer;
            // otherwise the total shows zero.
            if (entries.size() > 1) {
                if (mode == 0) {
                    if (initConfig != null) {
                        // Deposit per plane row times the row count, plus planFee: two planes, an
                        // F_Money of "5000" and a planFee of 1400 give 2*5000+1400 = 11400.0.
                        totalFee = (entries.size() - 1) * Double.parseDouble(initConfig.getF_Money()) + planFee;
                    } else {
                        totalFee = (entries.size() - 1) * Double.parseDouble("5000") + planFee;
                    }
                    ((PayFooterHolder) holder).couponView.setVisibility(View.GONE);
                    ((PayFooterHolder) holder).careMoneyText.setText("" + planFee);
                } else if (mode == 1) {
                    if (selectedCoupon != null) {
                        // The total is rounded to cents to drop floating-point noise; for example,
                        // an owing fee of 123.45 with a "20" coupon gives round(10345.0)/100.0 =
                        // 103.45.
                        totalFee = Math.round((originalFee - Double.parseDouble(selectedCoupon.getMoney())) * 100) / 100.0;
                    }
                    ((PayFooterHolder) holder).couponView.setVisibility(View.VISIBLE);
                    ((PayFooterHolder) holder).careLayout.setVisibility(View.GONE);
                }
                ((PayFooterHolder) holder).moneyText.setText(totalFee + "元");
            } else {
                ((PayFooterHolder) holder).moneyText.setText("0元");
            }
        } else if (holder instanceof PlaneHolder) {
            // Placeholder rows skip the plane details and show only the deposit amount below.
            if (!skipPlaneBinding) {
                PlaneDepositEntry entry = entries.get(position);
                PlaneListResult.PlaneItem item = entry.getPlaneData();
                ImageLoader.loadImage(context, "" + item.getPlanImg(), 6, ((PlaneHolder) holder).planeImage);
                ((PlaneHolder) holder).planeNum.setText(item.getF_type());
                if (item.getEngineType() == 1) {
                    ((PlaneHolder) holder).planeType.setText(context.getString(R.string.plane_type_u));
                } else {
                    ((PlaneHolder) holder).planeType.setText(context.getString(R.string.plane_type_d));
                }
                ((PlaneHolder) holder).planeCode.setText(item.getPlanBodyId());
            }
            // Mirrors the 5000 fallback used by the footer when no config is loaded.
            if (initConfig == null) {
                ((PlaneHolder) holder).money.setText("5000.0元");
            } else {
                ((PlaneHolder) holder).money.setText(initConfig.getF_Money() + "元");
            }
        } else if (holder instanceof RentHolder) {
            PlaneDepositEntry entry = entries.get(position);
            PayRentResult result = entry.getRentData();
            // Without base info, only the fee and area fields are set.
            if (result.getData().getPlanBaseInfo() != null) {
                ImageLoader.loadImage(context, result.getData().getPlanBaseInfo().getPlanImg(), 6, ((RentHolder) holder).planeImage);
                ((RentHolder) holder).planeNum.setText(result.getData().getPlanBaseInfo().getPlanName());
                ((RentHolder) holder).workTime.setText(result.getData().getPlanBaseInfo().getPlanBodyId());
                // An engine type of 2 shows plane_type_d and anything else shows plane_type_u,
                // which is the reverse of the plane row's test for 1.
                if (result.getData().getPlanBaseInfo().getEngineType() == 2) {
                    ((RentHolder) holder).planeType.setText(context.getString(R.string.plane_type_d));
                } else {
                    ((RentHolder) holder).planeType.setText(context.getString(R.string.plane_type_u));
                }
            }
            ((RentHolder) holder).usedPay.setText("￥" + result.getData().getTotalPlanPayFee());
            ((RentHolder) holder).shouldPay.setText("￥" + result.getData().getTotalPlanOwingFee());
            ((RentHolder) holder).area.setText(String.format(context.getString(R.string.plane_work_area), result.getData().getTotalBatchMu() + ""));
        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public void selectCoupon(CouponListResult.DataBean coupon) {
        // pendingCoupon is only set once the coupon passes the check below, so the pay button
        // sends the id of the coupon that is shown.
        //选择的优惠券面额不能超过总价
        if ((mode == 1 ? originalFee : totalFee) >= Double.parseDouble(coupon.getMoney())) {
            // A coupon larger than the base amount is dropped without any change; for example, an
            // originalFee of 30 with a "50" coupon leaves the pending coupon and the footer
            // unchanged.
            pendingCoupon = coupon;
            // Stores the coupon on the last entry so the footer binding reads it into
            // selectedCoupon; the full refresh then recomputes totalFee.
            entries.get(entries.size() - 1).setCouponItem(coupon);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置押金等级
     */
    public void setDepositLevel(int level) {
        // Reset first so that repeated calls replace the fee rather than add to it; a level other
        // than 0, 1 or 2 leaves it at 0.
        planFee = 0;
        if (level == 0) {
            addFee(2400, 700);
        } else if (level == 1) {
            addFee(4500, 1200);
        } else if (level == 2) {
            addFee(8500, 2000);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds pow for each row whose plane has engine type 1 and unpow for every other plane row. For
     * example, level 1 with one such plane and one other gives 4500+1200 = 5700. Rows with no
     * plane data, such as the footer and the rent row, are skipped.
     */
    private void addFee(int pow, int unpow) {
        for (PlaneDepositEntry entry : entries) {
            if (entry.getPlaneData() != null) {
                if (entry.getPlaneData().getEngineType() == 1) {
                    planFee += pow;
                } else {
                    planFee += unpow;
                }
            }
        }
    }

    /**
     * The ordinals serve as RecyclerView view type ids, and getItemViewType and onCreateViewHolder
     * must both use them.
     */
    private enum ItemType {
        PLANE,                //飞机列表
        RENT,                 //租赁支付
        PAY                     //支付方式
    }

    /**
     * Caches the views of a deposit row.
     */
    class PlaneHolder extends RecyclerView.ViewHolder {

        private ImageView planeImage;
        private TextView planeNum;
        private TextView planeType;
        private TextView planeCode;
        private TextView money;

        public PlaneHolder(View itemView) {
            super(itemView);
            planeImage = (ImageView) itemView.findViewById(R.id.plane_img);
            planeNum = (TextView) itemView.findViewById(R.id.plane_num);
            planeType = (TextView) itemView.findViewById(R.id.plane_type);
            planeCode = (TextView) itemView.findViewById(R.id.plane_code);
            money = (TextView) itemView.findViewById(R.id.money);
        }
    }

    /**
     * Caches the views of a rent row; workTime receives the plane body id.
     */
    class RentHolder extends RecyclerView.ViewHolder {

        private ImageView planeImage;
        private TextView planeNum;
        private TextView planeType;
        private TextView workTime;
        private TextView usedPay;
        private TextView shouldPay;
        private TextView area;

        public RentHolder(View itemView) {
            super(itemView);
            planeImage = (ImageView) itemView.findViewById(R.id.plane_img);
            planeNum = (TextView) itemView.findViewById(R.id.plane_num);
            planeType = (TextView) itemView.findViewById(R.id.plane_type);
            workTime = (TextView) itemView.findViewById(R.id.plane_work_time);
            usedPay = (TextView) itemView.findViewById(R.id.used_pay);
            shouldPay = (TextView) itemView.findViewById(R.id.should_pay);
            area = (TextView) itemView.findViewById(R.id.area);
        }
    }

    /**
     * Footer view that shows the coupon, care and payment-method choices and forwards taps to
     * payCallback.
     */
    class PayFooterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        SuperTextView couponView;
        RelativeLayout careLayout;
        RelativeLayout yueLayout;
        RelativeLayout wxLayout;
        RelativeLayout aliPayLayout;
        RadioButton yueRadio;
        RadioButton aliPayRadio;
        RadioButton wxRadio;
        TextView moneyText;
        Button payButton;
        TextView careMoneyText;

        //0:余额 1:支付宝 2:微信
        private int payType = 0;

        /**
         * Each layout and its radio button share this listener, so tapping either one selects that
         * method.
         */
        public PayFooterHolder(View itemView) {
            super(itemView);
            couponView = (SuperTextView) itemView.findViewById(R.id.stv_coupon);
            careLayout = (RelativeLayout) itemView.findViewById(R.id.care_rl);
            yueLayout = (RelativeLayout) itemView.findViewById(R.id.layout_pay_yue);
            wxLayout = (RelativeLayout) itemView.findViewById(R.id.layout_pay_wx);
            aliPayLayout = (RelativeLayout) itemView.findViewById(R.id.layout_pay_aliPay);
            yueRadio = (RadioButton) itemView.findViewById(R.id.rb_pay_yue);
            aliPayRadio = (RadioButton) itemView.findViewById(R.id.rb_pay_aliPay);
            wxRadio = (RadioButton) itemView.findViewById(R.id.rb_pay_wx);
            moneyText = (TextView) itemView.findViewById(R.id.tv_money);
            payButton = (Button) itemView.findViewById(R.id.btn_pay);
            careMoneyText = (TextView) itemView.findViewById(R.id.care_money);

            couponView.setOnClickListener(this);
            careLayout.setOnClickListener(this);
            yueLayout.setOnClickListener(this);
            wxLayout.setOnClickListener(this);
            aliPayLayout.setOnClickListener(this);
            yueRadio.setOnClickListener(this);
            aliPayRadio.setOnClickListener(this);
            wxRadio.setOnClickListener(this);
            // Debounced so that quick repeated taps give a single pay request. In rent mode the
            // coupon id, or an empty string when no coupon is used, goes through payWithCoupon;
            // deposit mode uses payByMethod. The price is the double as text, for example
            // "11400.0".
            payButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (payCallback != null) {
                        if (mode == 1) {
                            if (pendingCoupon != null) {
                                payCallback.payWithCoupon(pendingCoupon.getCouponId(), payType, totalFee + "");
                            } else {//没有使用优惠券
                                payCallback.payWithCoupon("", payType, totalFee + "");
                            }
                        } else {
                            payCallback.payByMethod(payType, totalFee + "");
                        }
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // The coupon and care taps are forwarded; a payment choice checks its radio, unchecks
            // the other two, and records payType in this holder, which starts at 0 for a new
            // holder.
            switch (v.getId()) {
                case R.id.stv_coupon:
                    if (payCallback != null) {
                        payCallback.onCouponClick();
                    }
                    break;
                case R.id.care_rl:
                    if (payCallback != null) {
                        payCallback.onCareClick();
                    }
                    break;
                case R.id.layout_pay_yue:
                case R.id.rb_pay_yue:
                    yueRadio.setChecked(true);
                    aliPayRadio.setChecked(false);
                    wxRadio.setChecked(false);
                    payType = 0;
                    break;
                case R.id.layout_pay_wx:
                case R.id.rb_pay_wx:
                    yueRadio.setChecked(false);
                    aliPayRadio.setChecked(false);
                    wxRadio.setChecked(true);
                    payType = 2;
                    break;
                case R.id.layout_pay_aliPay:
                case R.id.rb_pay_aliPay:
                    yueRadio.setChecked(false);
                    aliPayRadio.setChecked(true);
                    wxRadio.setChecked(false);
                    payType = 1;
                    break;
            }
        }
    }

    /**
     * Until this is set, coupon, care and pay taps do nothing.
     */
    public void setCallback(PayCallback callback) {
        this.payCallback = callback;
    }
}
