/*
 * Shows the details of one repair order and lets the user pay for it or act on it. initData reads
 * the order id from the intent extras, and initViews asks RepairDetailPresenter to load that
 * order. The presenter answers through the RepairDetailView callbacks, and showDetail stores the
 * result and the phone number before fillDetail writes them into the views. The pay button and the
 * bell dialog both read that stored result, so their actions depend on the load having succeeded.
 * The bell dialog offers three actions: calling the phone number, freezing the account and sending
 * a reminder.
 */
package com.lormevo.sysatia.ui.mine.payment;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.callback.TaskCallback;
import com.lormevo.sysatia.model.entities.payment.ReminderInfo;
import com.lormevo.sysatia.model.entities.user.RepairDetailResult;
import com.lormevo.sysatia.model.entities.user.SampleInfo;
import com.lormevo.sysatia.ui.mine.payment.adapter.MyRepairDetailAdapter;
import com.lormevo.sysatia.ui.mine.payment.presenter.RepairDetailPresenter;
import com.lormevo.sysatia.ui.mine.payment.presenter.RepairDetailView;
import com.lormevo.sysatia.ui.pay.RepairPayActivity;
import com.lormevo.sysatia.util.DateUtils;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.PermissionUtils;
import com.lormevo.sysatia.util.PhoneUtil;
import com.lormevo.sysatia.util.ToastUtils;

import java.util.ArrayList;

public class RepairDetailActivity extends ToolbarActivity implements RepairDetailView {

    @Override
    public Toolbar getToolbar() {
        // Returns the view assigned by the generated binding; it is null before binding and after
        // unbind.
        return toolbar;
    }

    @Override
    public int getTitleRes() {

        return R.string.pay_title_repair;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_detail;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The starting intent must carry extras, because getExtras is dereferenced directly; an
        // absent id key gives an empty string.
        Bundle extras = getIntent().getExtras();
        repairDetailId = extras.getString(REPAIR_DETAIL_ID_KEY,"");

        tagUnPay= extras.getString("tagUnPay","");//未支付的维保单标签

        // planBodyId is read only when the unpaid tag is non-empty. It is used only by the
        // reminder action, which is reached through the bell, and the bell stays hidden without
        // the tag.
        if(!TextUtils.isEmpty(tagUnPay)){
            planBodyId = extras.getString("planBodyId");
            noticeBell.setVisibility(View.VISIBLE);
        }else{
            noticeBell.setVisibility(View.GONE);
        }


        // The presenter and adapter are created here, so initViews, which uses the presenter, must
        // run after this method.
        presenter = new RepairDetailPresenter(this);
        // The adapter gets the partList instance itself, and fillDetail appends to that same list
        // and then notifies the adapter, so the field must not be reassigned.
        adapter = new MyRepairDetailAdapter(this, partList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        // Starts the asynchronous load; result stays null until showDetail receives a response.
        presenter.loadRepairDetail(repairDetailId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static final String REPAIR_DETAIL_ID_KEY = "repair_detail_id";
    private final int index = 0;

    private RepairDetailPresenter presenter;
    private MyRepairDetailAdapter adapter;
    private ArrayList<RepairDetailResult.DataBean.PartListBean> partList = new ArrayList<>();
    private String repairDetailId = "";
    /**
     * Null until a load succeeds; the pay button and the dialog's freeze and reminder actions read
     * it.
     */
    private RepairDetailResult result;
    private String tagUnPay;
    private String planBodyId;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.et_insurance)
    TextView etInsurance;
    @BindView(R.id.tv_count_money)
    TextView tvCountMoney;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.real_pay)
    LinearLayout realPay;
    @BindView(R.id.btn_send_repaire_list)
    Button btnSendRepaireList;
    @BindView(R.id.all_view)
    ScrollView allView;
    @BindView(R.id.notice_bell)
    RelativeLayout noticeBell;


    @OnClick({R.id.btn_send_repaire_list, R.id.notice_bell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_repaire_list:
                Bundle bundle = new Bundle();
                // Hands the loaded order to the payment screen under this key. finish() then takes
                // this detail screen off the back stack.
                bundle.putSerializable("promise_detail_mask", result);
                IntentUtils.startActivity(this, RepairPayActivity.class, bundle);
                finish();
                break;
            case R.id.notice_bell:
                showNoticeDialog();
                break;
            default:
                break;
        }
    }

    private void showNoticeDialog() {
        // A new dialog is built on every bell tap, and the field is reassigned so
        // DialogClickListener can dismiss the current one.
        dialog = null;
        dialog = DialogFactory.showBottomDialog(RepairDetailActivity.this, R.layout.notice_dialog, R.style.main_menu_animstyle, false);
        DialogClickListener listener = new DialogClickListener();

        RelativeLayout checkRepairRl, contactFlyRl, reminderOrderRl, freezeAccountRl, dialogRoot;

        // The notice layout is inflated into the dialog's window, so its rows must be looked up
        // there and not in the activity.
        Window window = dialog.getWindow();
        checkRepairRl = (RelativeLayout) window.findViewById(R.id.check_repair_rl);
        contactFlyRl = (RelativeLayout) window.findViewById(R.id.contact_fly_rl);
        reminderOrderRl = (RelativeLayout) window.findViewById(R.id.reminder_order_rl);
        freezeAccountRl = (RelativeLayout) window.findViewById(R.id.freeze_account_rl);
        // The check-repair row and the dialog root get the listener but have no case of their own,
        // so tapping them only dismisses the dialog.
        dialogRoot = (RelativeLayout) window.findViewById(R.id.dialog_root);

        checkRepairRl.setOnClickListener(listener);
        contactFlyRl.setOnClickListener(listener);
        reminderOrderRl.setOnClickListener(listener);
        freezeAccountRl.setOnClickListener(listener);
        dialogRoot.setOnClickListener(listener);


    }

    /**
     * Set from the loaded order in showDetail; used both for the immediate call and for the call
     * placed after a permission grant.
     */
    private String phone;
    private Dialog dialog;
    @Override
    public void onShown() {
        // loadingDialog is inherited from the base activity; the presenter calls onShown before
        // each request and onHidden on each outcome.
        loadingDialog.show();
    }

    @Override
    public void onHidden() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoadFail() {
        ToastUtils.show(R.string.loading_fail, 5);
    }

    @Override
    public void showDetail(RepairDetailResult result) {
        // Responses arrive asynchronously and may come after the screen is destroyed, so touching
        // views then is skipped.
        if (isDestroyed()) {
            return;
        }

        this.result = result;
        // phone is taken before fillDetail so the dialog's call action has a number as soon as the
        // detail is shown.
        phone = this.result.getData().getMobile();
        fillDetail();
    }

    @Override
    public void showDetailError(String error) {
        if (isDestroyed()) {
            return;
        }
        ToastUtils.show(error, 2);
    }

    @Override
    public void showSuccess() {
        if (isDestroyed()) {
            return;
        }
        ToastUtils.show(R.string.toast_text_success, 1);
    }

    @Override
    public void showActionError(String error) {
        if (isDestroyed()) {
            return;
        }
        ToastUtils.show(error, 2);
    }

    /**
     * 加载数据
     */
    private void fillDetail() {

        // Parts are appended without clearing, so each call adds its rows again. The scroll view
        // becomes visible only when a part list is present.
        if (result.getData().getPartList() != null) {
            partList.addAll(result.getData().getPartList());
            adapter.notifyDataSetChanged();
            allView.setVisibility(View.VISIBLE);

        }
        num.setText(result.getData().getOrderId());
        time.setText(DateUtils.format(result.getData().getAddedOn(), DateUtils.DEFAULT_FORMAT));

        etInsurance.setText("￥" + result.getData().getInsuranceBear());
        // Shows the order price minus the insurance share, as doubles: "500" and "120" display as
        // "￥380.0". A non-numeric price string throws NumberFormatException here.
        tvCountMoney.setText("￥" + ((Double.parseDouble(result.getData().getOrderPrice())) - (Double.parseDouble(result.getData().getInsuranceBear()))));
        tvRealPay.setText("￥" + result.getData().getRealPrice());


        //是否已支付
        if (result.getData().getPayStatus() == 0) {
            // Pay status 0 hides the real-payment row. The pay button appears only when the
            // inherited userInfo has F_Type 0 or 1.
            realPay.setVisibility(View.GONE);

            if (userInfo.getF_Type() == 0 || 1 == userInfo.getF_Type()) {
                btnSendRepaireList.setVisibility(View.VISIBLE);

            } else {
                btnSendRepaireList.setVisibility(View.GONE);

            }

        } else {
            // Any non-zero pay status counts as paid: the real amount is shown and the pay button
            // is hidden.
            realPay.setVisibility(View.VISIBLE);
            btnSendRepaireList.setVisibility(View.GONE);
        }

    }


    /**
     * Handles taps inside the notice dialog; every tap, handled or not, ends by dismissing the
     * dialog.
     */
    class DialogClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.contact_fly_rl://联系飞行员
                    // Request code 0 must match the check in onRequestPermissionsResult, which
                    // places the call if the system grants the permission later.
                    PermissionUtils.requestPermission(RepairDetailActivity.this, Manifest.permission.CALL_PHONE, 0, new TaskCallback() {
                        @Override
                        public void onStart() {
                            PhoneUtil.call(RepairDetailActivity.this, phone);

                        }

                        @Override
                        public void onFinish() {
                            ToastUtils.show(R.string.permission_deny, 3);
                        }
                    });
                    break;
                case R.id.freeze_account_rl://冻结账号
                    // The dialog can be opened before the detail has loaded, so the action is
                    // skipped while result is null.
                    if (result == null) {
                        break;
                    }
                    SampleInfo sampleInfo = new SampleInfo(result.getData().getUserId());
                    presenter.freezeAccount(sampleInfo);
                    break;

                case R.id.reminder_order_rl://订单提醒
                    if (result == null) {
                        break;
                    }
                    // Pairs the order's user id with the planBodyId taken from the extras in
                    // initData.
                    ReminderInfo info = new ReminderInfo(result.getData().getUserId(), planBodyId);
                    presenter.sendReminder(info);

                    break;
                default:
                    break;
            }
            // The null and isShowing checks make the dismiss harmless if the dialog is already
            // gone.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int mRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(mRequestCode, permissions, grantResults);
        // grantResults can be empty when the permission request is interrupted, so its length is
        // checked before reading the first entry.
        if (mRequestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PhoneUtil.call(this, phone);
        }
    }


}
