/*
 * Dialog fragment that inflates a confirm-order layout and binds its price, remaining-area,
 * earnings, area-input and note views with ButterKnife. It reads the demand's details from the
 * "demandDetails" argument. Clicks on the cancel and confirm views reach onViewClicked through the
 * generated binding.
 */
package com.lormevo.sysatia.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.entities.demand.DemandDetailsRespose;
import com.lormevo.sysatia.model.entities.demand.ReceiveDemand;

public class ConfirmInputDialogFragment extends DialogFragment {
    private AlertDialog dialog;
    private DemandDetailsRespose.DataBean demandDetails;
    private ReceiveDemand receiveDemand;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;//单价
    @BindView(R.id.tv_left)
    TextView tvLeft;//剩多少亩
    @BindView(R.id.tv_can_earn)
    TextView tvCanEarn;//预计赚
    @BindView(R.id.et_order_mianji)
    EditText etOrderMianji;//本次作业面积
    @BindView(R.id.tv_note_mushu)
    TextView tvNoteMushu;//提示
    /**
     * Set by ButterKnife.bind in onCreateDialog; calling its unbind clears the bound fields.
     */
    Unbinder unbinder;
    @BindView(R.id.layout_edit_get_mu)
    LinearLayout layoutEditGetMu;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The argument must be a serialized DemandDetailsRespose.DataBean; another type throws
        // ClassCastException, and missing arguments throw NullPointerException.
        demandDetails = (DemandDetailsRespose.DataBean) getArguments().getSerializable("demandDetails");
        receiveDemand = new ReceiveDemand();
        View viewMain = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm_order, null, false);
        unbinder = ButterKnife.bind(this, viewMain);
        dialog = new AlertDialog.Builder(getContext()).create();
        // Touching outside does not close the dialog, so the cancel view is the way the user
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(viewMain);
        return dialog;
    }

    /**
     * Both ids reach this method through the debounced listeners set in the binding class.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
