/*
 * Shows one deposit order that arrives in the launching intent, and opens a bottom dialog when the
 * status row is tapped. initData reads the order from the extra named by EXTRA_PROMISE_DETAIL,
 * copies its deposit state and puts the order into flyerList as its only row for
 * PromiseFlyerAdapter. initViews uses what initData stored: it attaches that adapter and fills in
 * the status icon, the labels and the amounts. It picks one of two label sets according to the
 * deposit state. When the extra is missing, none of these views are filled in.
 */
package com.lormevo.sysatia.ui.mine.payment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.entities.payment.OrderListResult;
import com.lormevo.sysatia.ui.mine.payment.adapter.PromiseFlyerAdapter;
import com.lormevo.sysatia.util.DialogFactory;

import java.util.ArrayList;

public class PromiseDetailActivity extends ToolbarActivity{

    /**
     * Intent extra key under which callers put a serializable OrderListResult.DataBean.
     */
    public static final String EXTRA_PROMISE_DETAIL = "promise_detail_mask";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_flyerList)
    RecyclerView rvFlyerList;
    @BindView(R.id.pay_status_img)
    ImageView payStatusImg;
    @BindView(R.id.pay_status_text)
    TextView payStatusText;
    @BindView(R.id.status_rl)
    RelativeLayout statusRl;
    @BindView(R.id.work_place)
    TextView workPlace;
    @BindView(R.id.pay_status)
    TextView payStatus;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;
    @BindView(R.id.num_text)
    TextView numText;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.num_rl)
    RelativeLayout numRl;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.time_rl)
    RelativeLayout timeRl;
    @BindView(R.id.pay_text)
    TextView payText;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.pay_rl)
    RelativeLayout payRl;
    @BindView(R.id.ll_receive_flyer_list)
    LinearLayout llReceiveFlyerList;
    @BindView(R.id.order_text)
    TextView orderText;
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.free_text)
    TextView freeText;
    @BindView(R.id.free)
    TextView free;
    @BindView(R.id.order_rl)
    RelativeLayout orderRl;
    @BindView(R.id.money_text)
    TextView moneyText;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.money_rl)
    RelativeLayout moneyRl;
    @BindView(R.id.progress_rl)
    RelativeLayout progressRl;
    @BindView(R.id.total_text)
    TextView totalText;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.deduct_text)
    TextView deductText;
    @BindView(R.id.deduct)
    TextView deduct;
    @BindView(R.id.total_rl)
    RelativeLayout totalRl;
    @BindView(R.id.back_text)
    TextView backText;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.cancel_rl)
    RelativeLayout cancelRl;
    /**
     * Holds at most the one order read in initData, and rvFlyerList displays it.
     */
    private ArrayList<OrderListResult.DataBean> flyerList = new ArrayList<>();
    private PromiseFlyerAdapter adapter;
    private OrderListResult.DataBean promiseData;
    /**
     * Deposit state copied from the order; it stays 0 when the extra is missing.
     */
    private int depositState = 0;
    private final int STATE_NONE = 0;
    private final int STATE_PROGRESS = 1;
    private final int STATE_DONE = 2;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.mine_my_payment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promise_detail;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        // Attaches the adapter created in initData, so initData must already have run for the list
        // to show anything.
        rvFlyerList.setLayoutManager(new LinearLayoutManager(this));
        rvFlyerList.setAdapter(adapter);
        // The pay status label is hidden in both layouts.
        payStatus.setVisibility(View.GONE);
        // 给view赋值
        if (promiseData != null) {
            // Any deposit state other than 4 gets the progress labels and hides the receive list.
            // State 4 gets the promise_cancel labels.
            if (depositState != 4) {
                payStatusImg.setImageResource(R.drawable.ic_promise_accomplish);
                payStatusText.setText(getString(R.string.promise_status_progress));
                llReceiveFlyerList.setVisibility(View.GONE);
                totalText.setText(getString(R.string.promise_progress_total_price));
                deductText.setText(getString(R.string.promise_progress_coupon));
                // The deduction is shown as zero in both branches.
                deduct.setText("￥ 0.0");
                backText.setText(getString(R.string.promise_progress_pay));
                // The amount is the deposit appended to the yuan sign, so a deposit of 200 gives
                // ￥200.
                back.setText("￥" + promiseData.getDeposit());
            } else {
                // The receive list is shown only when flyerList has rows. In this branch flyerList
                // holds the order itself, so the list is shown.
                if (flyerList.size() == 0) {
                    llReceiveFlyerList.setVisibility(View.GONE);
                } else {
                    llReceiveFlyerList.setVisibility(View.VISIBLE);
                }
                payStatusImg.setImageResource(R.drawable.ic_deduct);
                payStatusText.setText(getString(R.string.promise_status_pay));
                totalText.setText(getString(R.string.promise_cancel_total_price));
                deductText.setText(getString(R.string.promise_cancel_pay));
                backText.setText(getString(R.string.promise_cancel_return));
                deduct.setText("￥ 0.0");
                back.setText("￥" + promiseData.getDeposit());
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getSerializableExtra returns null when the extra is absent, which leaves promiseData
        // null and the views empty.
        promiseData = (OrderListResult.DataBean) getIntent().getSerializableExtra(EXTRA_PROMISE_DETAIL);
        if (promiseData != null) {
            depositState = promiseData.getDepositState();
            if (promiseData != null) {
                // The order itself becomes the only row of the list.
                flyerList.add(promiseData);
            }
        }
        // The adapter is created whether or not the extra was present.
        adapter = new PromiseFlyerAdapter(this,flyerList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 弹出查看承诺详情内容窗口
     */
    private void showContentDialog() {
        // Shows the promise_content_dialog layout as a bottom dialog using the main_menu_animstyle
        // animation.
        DialogFactory.showBottomDialog(this, R.layout.promise_content_dialog, R.style.main_menu_animstyle, false).getWindow();

    }

    /**
     * The view binding connects this method to the status row's click listener.
     */
    @OnClick(R.id.status_rl)
    public void onViewClicked() {
        showContentDialog();
    }
}
