/*
 * Builds a repair order for one airplane: each part returned by the details screen is appended to
 * a shared list, and its price is added to a running total. The screen shows the amount the user
 * must pay, which is that total minus the insurance amount typed in. The insurance field's watcher
 * and the result handler both keep the shown real pay and the order's insuranceBear and realPrice
 * in step. initData writes into the order created in initPresenter, so initPresenter must run
 * first. Sending is handed to the presenter only when the order holds at least one part.
 */
package com.lormevo.sysatia.ui.airplane.repair.list;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.activity.BaseActivity;
import com.lormevo.sysatia.model.entities.airplane.AirplaneRepairList;
import com.lormevo.sysatia.model.entities.airplane.Part;
import com.lormevo.sysatia.ui.adapter.RepairListAdapter;
import com.lormevo.sysatia.ui.airplane.repair.details.RepaireListDetailsActivity;
import com.lormevo.sysatia.util.DensityUtils;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于维修配件列表的添加
 */
public class AirplaneRepairListActivity extends BaseActivity {
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_count_money)
    TextView tvCountMoney;//总金额
    @BindView(R.id.et_insurance)
    EditText etInsurance;//保险赔付
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;//用户实际需要付款
    @BindView(R.id.coordinator_Layout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Request code for the part-details screen; onActivityResult handles only results with this
     * code and passes any other code to the superclass.
     */
    public static final int REQUEST_ADD_PART = 1;


    /**
     * Grows by one part per successful details result; this same list object is assigned to
     * repairList.parts and passed to the adapter.
     */
    private List<Part> parts;
    private AirplaneRepairList repairList;
    private AirplaneRepairPresenter presenter;
    private RepairListAdapter adapter;
    /**
     * Sum of the parsed partPrice of every added part, starting at 0 and only ever increased, e.g.
     * parts priced 120.5 and 30 give 150.5.
     */
    private float totalPrice;//记录总价格

    @Override
    public int getLayoutId() {
        return R.layout.activity_airplane_repaire;
    }

    @Override
    public void initPresenter() {
        presenter = new AirplaneRepairPresenter(this);

        // Created here rather than in initData because initData writes the user id and airplane id
        // into it.
        repairList = new AirplaneRepairList();
        parts = new ArrayList<>();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Null if the launching intent has no "airplaneId" extra; it is stored on the order
        // unchanged.
        String airplaneId = getIntent().getStringExtra("airplaneId");
        repairList.setStateUserId(userInfo.getUserId());
        repairList.setPlanId(airplaneId);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle((CharSequence) null);
        toolBarTitle.setText(R.string.RepairList);

        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts 8 dp of space below every item, converted to pixels for the screen density;
                // the other sides get none.
                outRect.set(0, 0, 0, DensityUtils.dpToPx(context, 8.0F));
            }
        });

        adapter = new RepairListAdapter(context);
        recyclerView.setAdapter(adapter);

        etInsurance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Non-empty text that does not parse as a float, such as a lone ".", counts as 0
                // insurance, so the full total is shown and stored as the real price.
                if (!TextUtils.isEmpty(s)) {
                    float insurance;
                    try {
                        insurance = Float.parseFloat(String.valueOf(s));
                    } catch (NumberFormatException e) {
                        insurance = 0f;
                    }
                    // e.g. a total of 150.5 and insurance of 50 give 100.5 to pay; insurance of
                    // 200 gives -49.5, which takes the negative branch.
                    float money = totalPrice - insurance;
                    if (money < 0) {
                        ToastUtils.show("实付金额为负值", 3);
                        // setText(null) runs this watcher again with empty text, which writes
                        // the full total and an insurance share of 0.00.
                        etInsurance.setText(null);
                    } else {
                        tvRealPay.setText("￥" + UiUtil.formatTwoDecimals(money));
                        repairList.setInsuranceBear(UiUtil.formatTwoDecimals(insurance));
                        repairList.setRealPrice(UiUtil.formatTwoDecimals(money));
                    }

                } else {
                    tvRealPay.setText("￥" + UiUtil.formatTwoDecimals(totalPrice));
                    repairList.setInsuranceBear("0.00");
                    repairList.setRealPrice(UiUtil.formatTwoDecimals(totalPrice));

                }
            }
        });
    }



    @OnClick({R.id.layout_add_new_part, R.id.btn_send_repaire_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_add_new_part:
                //添加配件，跳转到配件的具体信息
                IntentUtils.startActivity(this, RepaireListDetailsActivity.class, null, REQUEST_ADD_PART);
                break;
            case R.id.btn_send_repaire_list:

                // Submission requires at least one part on the order; otherwise a short snackbar
                // reports it, and its action button only dismisses it.
                if (repairList.getParts() != null && repairList.getParts().size() > 0) {
                    //提交维修列表

                    presenter.sendRepairList(repairList);

                } else {
                    Snackbar.make(coordinatorLayout, "没有配件信息！", Snackbar.LENGTH_SHORT).setActionTextColor(getResources().getColor(R.color.colorAccent)).setAction("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ADD_PART) {
            if (resultCode == RESULT_OK) {
                // The details screen must return the new Part as a Serializable under
                // "repairDetails".
                Part part = (Part) data.getSerializableExtra("repairDetails");

                parts.add(part);
                // Assigning the list again keeps the order and the adapter on the list that now
                // holds the new part.
                repairList.parts = parts;
                adapter.setParts(repairList.parts);

                // partPrice must be a numeric string; e.g. a total of 150.5 plus a part at 20
                // gives 170.5, which is shown and stored with two decimals.
                totalPrice += Float.parseFloat(part.getPartPrice());
                tvCountMoney.setText("￥" + UiUtil.formatTwoDecimals(totalPrice));
                repairList.setOrderPrice(UiUtil.formatTwoDecimals(totalPrice));

                // The split is recomputed here against the new total using the insurance already
                // typed, because the watcher runs only when that field's text changes.
                if (!TextUtils.isEmpty(getTrimmedText(etInsurance))) {
                    tvRealPay.setText("￥" + UiUtil.formatTwoDecimals((float) (totalPrice - Double.parseDouble(getTrimmedText(etInsurance)))));
                    repairList.setRealPrice(UiUtil.formatTwoDecimals(totalPrice - Float.parseFloat(getTrimmedText(etInsurance))));
                    repairList.setInsuranceBear(UiUtil.formatTwoDecimals(Float.parseFloat(getTrimmedText(etInsurance))));
                } else {
                    tvRealPay.setText("￥" + UiUtil.formatTwoDecimals(totalPrice));
                    repairList.setRealPrice(UiUtil.formatTwoDecimals(totalPrice));
                    repairList.setInsuranceBear("0.00");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Trimming makes a field holding only spaces count as empty in onActivityResult.
     */
    private String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
