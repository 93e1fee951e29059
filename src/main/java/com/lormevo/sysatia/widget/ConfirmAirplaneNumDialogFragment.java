/*
 * Asks for the number of aircraft to book and, on confirm, builds that many blank plane entries
 * and opens the plane payment screen with them. onCreateDialog inflates the layout and binds it
 * through ButterKnife, which also routes both buttons to onViewClicked; cancel only closes the
 * dialog.
 */
package com.lormevo.sysatia.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.model.entities.airplane.PlaneListResult;
import com.lormevo.sysatia.ui.pay.PlanePayActivity;

import java.util.ArrayList;

/**
 * <p>功能描述：</p>
 * <p>
 * 1、预约下单时需要输入预约数量等信息填入此页面，然后跳转到结算页
 */

public class ConfirmAirplaneNumDialogFragment extends DialogFragment {

    @BindView(R.id.et_airplane_num)
    EditText etAirplaneNum;
    /**
     * Handle returned by ButterKnife.bind in onCreateDialog; calling unbind on it clears the bound
     * field and click listeners.
     */
    Unbinder unbinder;


    private AlertDialog dialog;
    /**
     * Filled in onViewClicked and sent to the payment screen as a Serializable extra; each confirm
     * appends to what it already holds.
     */
    private ArrayList<PlaneListResult.PlaneItem> planeItems = new ArrayList<>();


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the AlertDialog hosts the view; binding it here
        // makes etAirplaneNum usable in the click handler.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm_airplane_num, null, false);
        unbinder = ButterKnife.bind(this, inflate);
        dialog = new AlertDialog.Builder(getContext()).create();
        // Only outside taps are blocked; the back key can still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(inflate);
        return dialog;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:

                String ed_airplane = etAirplaneNum.getText().toString();
                // Empty text and text that is not a whole int, such as "abc" or a value beyond int
                // range, show the same prompt and leave the dialog open.
                if (TextUtils.isEmpty(ed_airplane)) {
                    ToastUtils.show("请输入您要预约的飞机数量！", 3);
                    return;
                }
                int airplaneNum;
                try {
                    airplaneNum = Integer.parseInt(ed_airplane);
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入您要预约的飞机数量！", 3);
                    return;
                }
                // One empty PlaneItem per requested aircraft: "3" adds three items, while "0" or a
                // negative number adds none.
                for (int i = 0; i < airplaneNum; i++) {
                    PlaneListResult.PlaneItem planeItem = new PlaneListResult.PlaneItem();
                    planeItems.add(planeItem);
                }
                Bundle bundle = new Bundle();
                bundle.putInt("pay_type_mask", 2);
                bundle.putSerializable("plane_list_mask", planeItems);
                // 跳转到结算页
                IntentUtils.startActivity(getActivity(), PlanePayActivity.class, bundle);
                dismiss();

                break;
        }
    }
}
