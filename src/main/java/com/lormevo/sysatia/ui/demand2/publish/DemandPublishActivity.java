/*
 * Collects the fields of a work demand and either publishes a new demand or edits an existing one.
 * The fields are area, unit price, address, start time, duration, crop, medicine type and phone,
 * and the mode comes from the IS_EDIT_DEMAND extra. initData fixes the mode and creates one of two
 * request bodies; the pickers and dialogs write each choice both to the screen and to that body,
 * branching on the same flag. submitDemand validates the inputs, then sends the edit through the
 * presenter or, when publishing, asks about a deposit first. onPublishSuccess then opens the
 * payment screen or goes back, depending on that answer.
 */
package com.lormevo.sysatia.ui.demand2.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.BaseActivity;
import com.lormevo.sysatia.model.entities.body.demand.publish.DemandEditBody;
import com.lormevo.sysatia.model.entities.body.demand.publish.DemandPublishBody;
import com.lormevo.sysatia.model.entities.demand.detail.DemandDetailInfo;
import com.lormevo.sysatia.model.entities.demand.publish.DemandPublishResponse;
import com.lormevo.sysatia.ui.demand2.publish.crop.CropListActivity;
import com.lormevo.sysatia.ui.pay.PromisePayActivity;
import com.lormevo.sysatia.ui.userinfo.MyLocationActivity;
import com.lormevo.sysatia.util.DateUtils;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.PhoneValidator;
import com.sysatia.common.DebugLog;
import com.sysatia.mvp.BasePresenter;

public class DemandPublishActivity extends BaseActivity {
    public static final String TAG3 = "DemandPublishActivity";

    /**
     * Bundle key under which onPublishSuccess passes the server's response data to
     * PromisePayActivity.
     */
    public static final String PUBLISH_PAY_INFO = "publishPayInfo";
    /**
     * Intent extras read by initData: a boolean mode flag and, in edit mode, the serialized task
     * whose values prefill the form.
     */
    public static final String IS_EDIT_DEMAND = "isEditDemand";
    public static final String TASK_INFO = "taskInfo";

    /**
     * Request codes for the address and crop pickers; onActivityResult tells their results apart
     * by these values.
     */
    public static final int REQUEST_ADDRESS = 1;
    public static final int REQUEST_CROP = 2;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_demand_area)
    EditText etDemandArea;
    @BindView(R.id.et_demand_danjia)
    EditText etDemandDanjia;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.et_demand_work_duration)
    EditText etDemandWorkDuration;
    @BindView(R.id.tv_crop)
    TextView tvCrop;
    @BindView(R.id.ll_crop)
    LinearLayout llCrop;
    @BindView(R.id.tv_medicine)
    TextView tvMedicine;
    @BindView(R.id.ll_medicine)
    LinearLayout llMedicine;
    @BindView(R.id.et_demand_phone_num)
    EditText etDemandPhoneNum;
    @BindView(R.id.btn_publish_demand)
    Button btnPublishDemand;


    /**
     * Only the body for the current mode is ever created and the other stays null, so every write
     * to these fields must branch on isEditDemand as the handlers below do.
     */
    private DemandPublishBody publishBody;
    private DemandEditBody editBody;
    private boolean isEditDemand;

    /**
     * Read only in edit mode, where fillEditData copies it into the views and into editBody.
     */
    private DemandDetailInfo.DataBean.TaskInfoBean taskInfo;
    /**
     * Built once by initTimePicker; showTimePicker replaces its listener before each show.
     */
    private DateTimePicker timePicker;

    private String demandId;


    @Override
    protected int getLayoutId() {
        return R.layout.demand_activity_demand_publish2;
    }

    /**
     * Delegates to the factory below so the presenter field holds a DemandPublishPresenter, which
     * the casts elsewhere in this class rely on.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createPublishPresenter();
    }

    /**
     * Protected factory a subclass can override to supply a different DemandPublishPresenter.
     */
    protected DemandPublishPresenter createPublishPresenter() {
        return new DemandPublishPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Prefills the phone with the logged-in user's number; in edit mode fillEditData
        // overwrites it with the task's own mobile.
        String mobilePhone = getUserInfo().getF_MobilePhone();
        etDemandPhoneNum.setText(mobilePhone);

        Intent intent = getIntent();
        isEditDemand = intent.getBooleanExtra(IS_EDIT_DEMAND, false);
        taskInfo = (DemandDetailInfo.DataBean.TaskInfoBean) intent.getSerializableExtra(TASK_INFO);
        // This separate extra, not taskInfo, becomes the release task id of the edit body.
        demandId = intent.getStringExtra("demandId");
        // The flag read here fixes which body exists for the rest of the activity's life.
        if (isEditDemand) {
            fillEditData();
        } else {
            // New publish body with the current user's id and a fixed channel type and pay method.
            // Address, time, crop, medicine type, duration, area, price and mobile are filled in
            // later by the pickers and by submitDemand.
            publishBody = new DemandPublishBody();
            publishBody.setChannelType(0);
            publishBody.setUserId(getUserInfo().getUserId());
            publishBody.setPayMethod(1);
        }
    }

    /**
     * Requires taskInfo to be non-null. Copies the task into the views and seeds editBody with
     * every field except mobile, which submitDemand sets after validation. Area and unit price are
     * shown but made non-focusable, and they are never copied into editBody.
     */
    private void fillEditData() {
        etDemandArea.setText(String.valueOf(taskInfo.getTaskArea()));
        etDemandArea.setFocusable(false);
        etDemandDanjia.setText(String.valueOf(taskInfo.getUnitPrice()));
        etDemandDanjia.setFocusable(false);
        tvAddress.setText(String.format("%s%s%s%s", taskInfo.getProvince(), taskInfo.getCity(), taskInfo.getArea(), taskInfo.getAddress()));
        tvAddress.setTextColor(getBlackTitleColor());
        // The stored task time is divided by 1000 before formatting, while editBody below keeps
        // the undivided value.
        tvStartTime.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", (taskInfo.getTaskTime()) / 1000));
        tvStartTime.setTextColor(getBlackTitleColor());
        etDemandWorkDuration.setText(String.valueOf(taskInfo.getTask_duration()));
        tvCrop.setText(taskInfo.getCrop());
        tvCrop.setTextColor(getBlackTitleColor());
        tvMedicine.setText(taskInfo.getCropStatus());
        tvMedicine.setTextColor(getBlackTitleColor());
        etDemandPhoneNum.setText(taskInfo.getMobile());
        editBody = new DemandEditBody();
        editBody.setUserId(taskInfo.getUserId());
        editBody.setReleaseTaskId(demandId);// demandId
        editBody.setProvince(taskInfo.getProvince());
        editBody.setCity(taskInfo.getCity());
        editBody.setArea(taskInfo.getArea());
        editBody.setAddress(taskInfo.getAddress());
        editBody.setTaskTime(taskInfo.getTaskTime());// 时间戳
        editBody.setTaskDuration(taskInfo.getTask_duration());
        editBody.setCrop(taskInfo.getCrop());
        editBody.setCropStatus(taskInfo.getCropStatus());
    }

    /**
     * Reads isEditDemand, so it relies on initData having already run.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText(isEditDemand ? "编辑需求" : "发布需求");
        btnPublishDemand.setText(isEditDemand ? "编辑完成" : "支付保证金");
        setupToolbar(toolbar);
        initTimePicker();
    }

    /**
     * Asks whether to pay the deposit; either answer records the choice in publishBody and sends
     * it, so onPublishSuccess can later branch on isDepositPay. Reached only from the publish
     * branch of submitDemand, where publishBody exists.
     */
    private void showDepositDialog() {
        new MaterialDialog.Builder(DemandPublishActivity.this)
                .title("是否缴纳保证金")
                .content("缴纳15%的保证金，可直接发布成功，不缴纳需等待审核")
                .positiveText("缴纳").negativeText("不缴纳")
                .autoDismiss(true)// dismiss when click any of buttons
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        publishBody.setDepositPay(false);
                        DebugLog.info(TAG3, "onNegative: " + publishBody.toString());

                        ((DemandPublishPresenter) presenter).publishDemand(publishBody);

                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        publishBody.setDepositPay(true);
                        DebugLog.info(TAG3, "onPositive: " + publishBody.toString());
                        ((DemandPublishPresenter) presenter).publishDemand(publishBody);
                    }
                }).show();
    }

    /**
     * Routes taps from the five bound views. Address and crop open pickers whose answers arrive in
     * onActivityResult; time and medicine type are chosen in dialogs that write straight to the
     * active body.
     */
    @OnClick({R.id.ll_address, R.id.ll_start_time, R.id.ll_crop, R.id.ll_medicine, R.id.btn_publish_demand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address: {
                Bundle params = new Bundle();
                // Flag passed to the location screen, which is started for a result under
                // REQUEST_ADDRESS.
                params.putBoolean("set_result_mask", true);
                IntentUtils.startActivity(this, MyLocationActivity.class, params, REQUEST_ADDRESS);
            }
            break;
            case R.id.ll_start_time:
                showTimePicker();
                break;
            case R.id.ll_crop:
                IntentUtils.startActivity(this, CropListActivity.class, null, REQUEST_CROP);
                break;
            case R.id.ll_medicine:
                showMedicineDialog();
                break;
            case R.id.btn_publish_demand: {
                submitDemand();
            }
            break;

        }
    }

    /**
     * Dereferences publishBody, so it only fits publish mode. With a deposit, it passes both the
     * submitted body and the response data to PromisePayActivity and closes this screen; without
     * one, it simply navigates back.
     */
    public void onPublishSuccess(DemandPublishResponse response) {
        hideLoading();
        if (publishBody.isDepositPay()) {
            Bundle params = new Bundle();
            params.putSerializable("demandInfo", publishBody);
            params.putSerializable(PUBLISH_PAY_INFO, response.getData());
            IntentUtils.startActivity(this, PromisePayActivity.class, params);
            finish();
        } else {
            onBackPressed();
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. The order is:
     * duration present, then all text fields and body values present and positive, then phone
     * format, then area, then price. Edit mode sends the edit at once; publish mode stores area
     * and price and opens the deposit dialog instead of sending.
     */
    private void submitDemand() {
        if (isEditDemand) {
            // Duration is parsed and stored before the combined check because that check reads
            // getTaskDuration() > 0 from the body; a typed "0" passes this test but fails the next
            // one.
            if (isNotEmpty(getTrimmedText(etDemandWorkDuration))) {
                editBody.setTaskDuration(Integer.parseInt(getTrimmedText(etDemandWorkDuration)));

                String demandArea = getTrimmedText(etDemandArea);
                String demandPrice = getTrimmedText(etDemandDanjia);
                String phoneNum = getTrimmedText(etDemandPhoneNum);
                // 编辑时不允许修改作业面积和单价
                if (isNotEmpty(demandArea) && isNotEmpty(demandPrice) && isNotEmpty(phoneNum)
                        && isNotEmpty(editBody.getProvince()) && isNotEmpty(editBody.getCity()) && isNotEmpty(editBody.getArea()) && isNotEmpty(editBody.getAddress())
                        && editBody.getTaskTime() > 0 && editBody.getTaskDuration() > 0 && isNotEmpty(editBody.getCrop()) && isNotEmpty(editBody.getCropStatus())
                        ) {

                    if (PhoneValidator.isValid(phoneNum)) {
                        // The phone number is the only text field copied into editBody at this
                        // stage.
                        editBody.setMobile(phoneNum);
                        // Area must parse as an integer and price as a float; for example "12" and
                        // "3.5" pass, while "0" for either gets its own toast. In edit mode both
                        // are only checked, never written to editBody.
                        if (Integer.parseInt(demandArea) > 0) {
                            if (Float.parseFloat(demandPrice) > 0) {
                                DebugLog.info(TAG3, "checkNotEmpty: " + editBody.toString());

                                ((DemandPublishPresenter) presenter).editDemand(editBody);

                            } else {
                                showToast("单价必须大于0");
                            }
                        } else {
                            showToast("作业面积必须大于0");
                        }


                    } else {
                        showToast(R.string.phoneNumNotFit);
                    }
                } else {
                    showToast(R.string.empty);
                }
            } else {
                showToast(R.string.empty);
            }
        } else {
            // 发布
            if (isNotEmpty(getTrimmedText(etDemandWorkDuration))) {
                publishBody.setTaskDuration(Integer.parseInt(getTrimmedText(etDemandWorkDuration)));

                String demandArea = getTrimmedText(etDemandArea);
                String demandPrice = getTrimmedText(etDemandDanjia);
                String phoneNum = getTrimmedText(etDemandPhoneNum);

                if (isNotEmpty(demandArea) && isNotEmpty(demandPrice) && isNotEmpty(phoneNum)
                        && isNotEmpty(publishBody.getProvince()) && isNotEmpty(publishBody.getCity()) && isNotEmpty(publishBody.getArea()) && isNotEmpty(publishBody.getAddress())
                        && publishBody.getTaskTime() > 0 && publishBody.getTaskDuration() > 0 && isNotEmpty(publishBody.getCrop()) && isNotEmpty(publishBody.getCropStatus())
                        ) {

                    if (PhoneValidator.isValid(phoneNum)) {
                        publishBody.setMobile(phoneNum);
                        if (Integer.parseInt(demandArea) > 0) {
                            // Area and price are stored as the trimmed strings, not as the parsed
                            // numbers.
                            publishBody.setTaskArea(demandArea);
                            if (Float.parseFloat(demandPrice) > 0) {
                                publishBody.setUnitPrice(demandPrice);
                                // Sending waits for the user's answer in the deposit dialog.
                                showDepositDialog();
                            } else {
                                showToast("单价必须大于0");
                            }
                        } else {
                            showToast("作业面积必须大于0");
                        }
                    } else {
                        showToast(R.string.phoneNumNotFit);
                    }
                } else {
                    showToast(R.string.empty);
                }
            } else {
                showToast(R.string.empty);
            }
        }
    }

    private String getTrimmedText(EditText text) {
        return text.getText().toString().trim();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so body getters that were never set count as
     * empty here.
     */
    private boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    /**
     * Preselects the radio item matching the label's current text; an empty label or any unlisted
     * text selects index 0. The chosen text goes to the label and to the active body's crop
     * status.
     */
    private void showMedicineDialog() {
        int i = 0;
        CharSequence curMedicineType = tvMedicine.getText();
        if (curMedicineType != null && !TextUtils.isEmpty(curMedicineType.toString().trim())) {
            switch (curMedicineType.toString().trim()) {
                case "杀虫剂":
                    i = 0;
                    break;
                case "杀菌剂":
                    i = 1;
                    break;
                case "营养调节剂":
                    i = 2;
                    break;
                case "其他":
                    i = 3;
                    break;
                default:
                    i = 0;
                    break;
            }
        }
        new MaterialDialog.Builder(this)
                .title("选择用药类型")
                .items(new CharSequence[]{"杀虫剂", "杀菌剂", "营养调节剂", "其他"})
                .itemsCallbackSingleChoice(i, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        tvMedicine.setTextColor(getBlackTitleColor());
                        tvMedicine.setText(text);
                        if (isEditDemand) {
                            editBody.setCropStatus(String.valueOf(text));
                        } else {
                            publishBody.setCropStatus(String.valueOf(text));
                        }
                        return false;
                    }
                })
                .negativeText("取消").positiveText("确定")
                .show();
    }

    /**
     * Only RESULT_OK results for the two request codes are applied. The extras "province", "city",
     * "area" and "detail", or "crop", are shown on screen and copied into the active body.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ADDRESS) {
            String pro = data.getStringExtra("province");
            String cit = data.getStringExtra("city");
            String are = data.getStringExtra("area");
            String detailAdd = data.getStringExtra("detail");
            // The four parts are joined with no separator, the same format fillEditData uses.
            tvAddress.setText(String.format("%s%s%s%s", pro, cit, are, detailAdd));
            tvAddress.setTextColor(getBlackTitleColor());

            if (isEditDemand) {
                editBody.setProvince(pro);
                editBody.setCity(cit);
                editBody.setArea(are);
                editBody.setAddress(detailAdd);
            } else {
                publishBody.setProvince(pro);
                publishBody.setCity(cit);
                publishBody.setArea(are);
                publishBody.setAddress(detailAdd);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CROP) {
            String cropStr = data.getStringExtra("crop");
            tvCrop.setText(cropStr);
            tvCrop.setTextColor(getBlackTitleColor());

            if (isEditDemand) {
                editBody.setCrop(cropStr);
            } else {
                publishBody.setCrop(cropStr);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reinstalls the listener on each show so the picked value goes to whichever body is active.
     * The parts are rebuilt as "yyyy-MM-dd HH:mm:ss" with seconds fixed at 00, so hour "09" and
     * minute "30" end in "09:30:00". DateUtils.toTimestamp then turns that string into the task
     * time.
     */
    private void showTimePicker() {
        timePicker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                tvStartTime.setText(String.format("%s-%s-%s %s:%s:00", year, month, day, hour, minute));
                tvStartTime.setTextColor(getBlackTitleColor());

                String time = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";
                long timeStamp = DateUtils.toTimestamp(time, "yyyy-MM-dd HH:mm:ss");
                if (isEditDemand) {
                    editBody.setTaskTime(timeStamp);
                } else {
                    publishBody.setTaskTime(timeStamp);
                }
            }
        });
        timePicker.show();
    }

    /**
     * Applied each time a label receives a chosen or prefilled value.
     */
    private int getBlackTitleColor() {
        return getResources().getColor(R.color.colorBlackTitle);
    }

    /**
     * Limits choices to 08:00 through 18:00 and starts the selectable range at the day after
     * today. The code treats DateUtils.getMonth() + 1 as the month number and getDay() + 1 as
     * tomorrow's day. When tomorrow would pass the month's end, the start moves to the 1st of the
     * next month.
     */
    private void initTimePicker() {
        timePicker = new DateTimePicker(this, 0, 3);
        int color = getResources().getColor(R.color.colorAccent);
        timePicker.setDividerColor(color);
        timePicker.setTextColor(color);
        timePicker.setTopLineColor(color);
        timePicker.setCancelTextColor(color);
        timePicker.setSubmitTextColor(color);
        timePicker.setPressedTextColor(color);
        timePicker.setTimeRangeStart(8, 0);
        timePicker.setTimeRangeEnd(18, 0);
        // 二月处理
        //1、计算闰年：若当前年为闰年，分情况讨论
        if (DateUtils.getMonth() + 1 == 2 && DateUtils.getYear() % 4 == 0) {
            if (DateUtils.getDay() + 1 == 30) {
                timePicker.setDateRangeStart(DateUtils.getYear(), DateUtils.getMonth() + 2, 1);
            } else {
                timePicker.setDateRangeStart(DateUtils.getYear(), DateUtils.getMonth() + 1, DateUtils.getDay() + 1);
            }
        } else if (DateUtils.getMonth() + 1 == 2 && DateUtils.getYear() % 4 != 0) {//2、计算平年：若当前年为平年，分情况讨论
            // Other years: tomorrow being 29 means today is the 28th, so the start rolls to the
            // 1st of March.
            if (DateUtils.getDay() + 1 == 29) {
                timePicker.setDateRangeStart(DateUtils.getYear(), DateUtils.getMonth() + 2, 1);
            } else {
                timePicker.setDateRangeStart(DateUtils.getYear(), DateUtils.getMonth() + 1, DateUtils.getDay() + 1);
            }
        }
        // 其他月份处理
        switch (DateUtils.getMonth() + 1) {
            case 1: // 1、3、5、7
            case 3:
            case 5:
            case 7:
            case 8: // 8、10、12
            case 10:
            case 12:
                // Tomorrow being 32 means today is the 31st. For month 12 the start becomes year +
                // 12 / 12, the next year, and month 12 % 12 + 1 = 1. For month 1 it stays in the
                // same year, with month 1 % 12 + 1 = 2.
                if (DateUtils.getDay() + 1 == 32) {
                    timePicker.setDateRangeStart(DateUtils.getYear() + (DateUtils.getMonth() + 1) / 12, (DateUtils.getMonth() + 1) % 12 + 1, 1);
                } else {
                    timePicker.setDateRangeStart(DateUtils.getYear(), DateUtils.getMonth() + 1, DateUtils.getDay() + 1);
                }
                break;
            case 4: // 4、6、9、11 - 四个月
            case 6:
            case 9:
            case 11:
                // Tomorrow being 31 in a 30-day month rolls the start to the 1st of month
                // getMonth() + 2. None of these months is December, so the year never changes
                // here.
                if (DateUtils.getDay() + 1 == 31) {
                    timePicker.setDateRangeStart(DateUtils.getYear(), DateUtils.getMonth() + 2, 1);
                } else {
                    timePicker.setDateRangeStart(DateUtils.getYear(), DateUtils.getMonth() + 1, DateUtils.getDay() + 1);
                }
                break;
        }
        timePicker.setTitleText(R.string.chooseWorkTime);
    }

    /**
     * Reports RESULT_OK to the caller before closing, whereas onPublishSuccess sets no result.
     */
    public void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
