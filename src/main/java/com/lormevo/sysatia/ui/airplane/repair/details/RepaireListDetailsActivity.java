/*
 * Collects one repair line item (part name, unit price, quantity, labor cost, reason and a care
 * option) and returns it to the calling activity as a Part. beforeCreate creates the Part with its
 * default, and initViews wires the checkbox and three text watchers that keep a total label at
 * price × quantity + labor. The save button checks all fields, asks for confirmation, fills the
 * Part and finishes with RESULT_OK and the Part under repairDetails. The watchers share the three
 * Editable fields, so each one can compute the total from the latest values of the others.
 */
package com.lormevo.sysatia.ui.airplane.repair.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.model.entities.airplane.Part;
import com.lormevo.sysatia.model.entities.airplane.RepaireContent;
import com.lormevo.sysatia.util.UiUtil;

public class RepaireListDetailsActivity extends BaseActivity {

    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.tv_count_money)
    TextView tvCountMoney;
    @BindView(R.id.et_part_name)
    EditText etPartName;
    @BindView(R.id.et_part_price)
    EditText etPartPrice;
    @BindView(R.id.et_part_num)
    EditText etPartNum;
    @BindView(R.id.et_gong_shi_fei)
    EditText etGongShiFei;
    @BindView(R.id.cb_protect)
    CheckBox cbProtect;
    @BindView(R.id.et_part_reason)
    EditText etPartReason;
    /**
     * Result object, filled only on confirmation and returned in the result Intent; the checkbox
     * listener updates its care flag before then.
     */
    private Part part;
    /**
     * Latest Editable reported by each watcher, null until that field is first edited;
     * TextUtils.isEmpty treats null as empty, so no total is computed until all three fields have
     * input.
     */
    private Editable partPriceText;
    private Editable partNumText;
    private Editable laborCostText;
    /**
     * Only its isProtect flag is written, mirroring the checkbox.
     */
    private RepaireContent repaireContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repaire_list_details;
    }

    @Override
    public void beforeCreate() {
        repaireContent = new RepaireContent();
        part = new Part();
        // These unchecked defaults match a checkbox the user never touches: isProtect false and
        // hasLovingCare "0".
        repaireContent.isProtect = false;
        /**默认是0，不需要关爱值*/
        part.setHasLovingCare("0");
    }

    @Override
    public void initViews() {
        setSupportActionBar(toolBar);
        setupActionBar();
        setTextResAndStopLoading(toolBarTitle, R.string.AddPart);
        cbProtect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                /**false 代表不需要添加关爱值 true 代表把关爱值加到配件上*/
                repaireContent.isProtect = b;
                // Stored as the strings "1" and "0" rather than a boolean, so toggling on and then
                // off returns the Part to its default.
                part.setHasLovingCare(b ? "1" : "0");
            }
        });

        etPartPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Saved before the checks so the other two watchers use this value on their next
                // recompute.
                partPriceText = editable;
                if (TextUtils.isEmpty(editable)) {
                    // An empty price resets the label to ￥0.0 and the branch below is skipped;
                    // when only another field is empty, the label keeps its previous total.
                    tvCountMoney.setText("￥0.0");
                }
                if (!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(laborCostText) && !TextUtils.isEmpty(partNumText)) {
                    try {
                        // Example: price 12.5, quantity 2 and labor 30 give 12.5 × 2 + 30 = 55,
                        // which UiUtil.formatTwoDecimals turns into the label text; float parsing
                        // accepts a fractional quantity here.
                        float partPrice = Float.parseFloat(String.valueOf(editable));
                        float partNum = Float.parseFloat(String.valueOf(partNumText));
                        float lanborCost = Float.parseFloat(String.valueOf(laborCostText));
                        tvCountMoney.setText(UiUtil.formatTwoDecimals(partPrice * partNum + lanborCost));
                    } catch (NumberFormatException e) {
                        // Text that is not a float, such as a lone "." or "-", falls back to ￥0.0
                        // instead of crashing.
                        tvCountMoney.setText("￥0.0");
                    }
                }
            }
        });
        etPartNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same logic as the price watcher with the roles swapped: this field's value comes
                // from the editable, the other two from the stored fields.
                partNumText = editable;
                if (TextUtils.isEmpty(editable)) {
                    tvCountMoney.setText("￥0.0");
                }
                if (!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(laborCostText) && !TextUtils.isEmpty(partPriceText)) {
                    try {
                        float partPrice = Float.parseFloat(String.valueOf(partPriceText));
                        float partNum = Float.parseFloat(String.valueOf(editable));
                        float lanborCost = Float.parseFloat(String.valueOf(laborCostText));
                        tvCountMoney.setText(UiUtil.formatTwoDecimals(partPrice * partNum + lanborCost));
                    } catch (NumberFormatException e) {
                        tvCountMoney.setText("￥0.0");
                    }
                }
            }
        });
        etGongShiFei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                laborCostText = editable;
                if (TextUtils.isEmpty(editable)) {
                    tvCountMoney.setText("￥0.0");
                }
                if (!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(partPriceText) && !TextUtils.isEmpty(partNumText)) {
                    try {
                        float labor = Float.parseFloat(String.valueOf(editable));
                        float price = Float.parseFloat(String.valueOf(partPriceText));
                        float num = Float.parseFloat(String.valueOf(partNumText));
                        // Labor first, then price × quantity, which gives the same total the other
                        // two watchers produce.
                        tvCountMoney.setText(UiUtil.formatTwoDecimals(labor + (price * num)));
                    } catch (NumberFormatException e) {
                        tvCountMoney.setText("￥0.0");
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getTrimmedText(etPartName);
    }

    /**
     * Trimming makes input of only spaces count as empty in the save check and strips outer spaces
     * from what goes into the Part.
     */
    private String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // All five text fields must hold non-blank text; the checkbox is optional and keeps its
        // default when untouched.
        if (TextUtils.isEmpty(getTrimmedText(etPartName))
                || TextUtils.isEmpty(getTrimmedText(etPartReason))
                || TextUtils.isEmpty(getTrimmedText(etPartPrice))
                || TextUtils.isEmpty(getTrimmedText(etPartNum))
                || TextUtils.isEmpty(getTrimmedText(etGongShiFei))
        ) {
            showToast("请填写完整单子。");
        } else {
            // Nothing is written to part until the positive button is pressed; cancelling leaves
            // the form open for editing.
            new MaterialDialog.Builder(context)
                    .title(R.string.Save)
                    .content("确认后将不可修改，一切责任由您承担。")
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.agree)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            String partNum = getTrimmedText(etPartNum);
                            String partPrice = getTrimmedText(etPartPrice);
                            String gongshiPrice = getTrimmedText(etGongShiFei);
                            part.setPartName(getTrimmedText(etPartName));
                            part.setRepairReason(getTrimmedText(etPartReason));
                            // The unit price goes through UiUtil.roundToTwoDecimals, while
                            // quantity and labor are stored as typed after trimming.
                            part.setUnitPrice(String.valueOf(UiUtil.roundToTwoDecimals(partPrice)));
                            part.setUnitCount(partNum);
                            part.setManHourCost(gongshiPrice);
                            double unitPrice = Double.parseDouble(partPrice);
                            // Quantity is parsed with Integer.parseInt here, so it must be a whole
                            // number such as "2"; "2.5" passes the watchers' float parsing but
                            // raises NumberFormatException at this point, and this callback
                            // catches nothing.
                            double countPrice = unitPrice * Integer.parseInt(partNum) + Double.parseDouble(gongshiPrice);
                            // Example: price "12.5", quantity "2" and labor "30" give 55.0, which
                            // is narrowed to float for formatting and stored as the part price.
                            part.setPartPrice(UiUtil.formatTwoDecimals((float) countPrice));
                            Intent data = new Intent();
                            // The caller reads the filled Part from the result Intent under the
                            // key repairDetails.
                            data.putExtra("repairDetails", part);
                            setResult(Activity.RESULT_OK, data);
                            // The result is set before finish so that it is delivered when this
                            // activity closes.
                            finish();
                        }
                    })
                    .show();
        }
    }
}
