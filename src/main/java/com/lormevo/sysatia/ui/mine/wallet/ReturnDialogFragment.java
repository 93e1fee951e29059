/*
 * Shows a dialog asking for an integer amount that must be a whole multiple of the F_Money value
 * from the application's InitConfig. Cancel just closes it. A valid confirm passes the number to
 * the host activity, which must implement DoubleListener, and then closes the dialog. Views are
 * bound in onCreateDialog and released in onDestroyView.
 */
package com.lormevo.sysatia.ui.mine.wallet;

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
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.model.callback.DoubleListener;
import com.lormevo.sysatia.model.entities.init.InitConfig;

public class ReturnDialogFragment extends DialogFragment {

    @BindView(R.id.et_airplane_num)
    EditText etAirplaneNum;
    Unbinder unbinder;
    private AlertDialog dialog;
    /**
     * Read on each dialog creation from InitConfig; the check uses it truncated to int.
     */
    private double airplanePrice;
    private InitConfig.InitConfigInfo initConfig;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.deposit_return_dialog, null,
                false);
        // The unbinder is kept so onDestroyView can release the binding.
        unbinder = ButterKnife.bind(this, v);
        dialog = new AlertDialog.Builder(getContext())
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(v);

        initConfig = ((FlyApplication) getActivity().getApplication()).getInitConfig();
        // Parsed as a double, so a config value of "100" gives 100.0, which the check turns into
        // 100.
        airplanePrice = Double.parseDouble(initConfig.getF_Money());

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:

                // An empty field shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(etAirplaneNum.getText())) {
                    ToastUtils.show(R.string.please_input_money,3);
                    return;
                }

                // The amount must be a whole multiple of the configured price
                if (Integer.parseInt(etAirplaneNum.getText().toString()) % (int) airplanePrice != 0) {
                    ToastUtils.show(R.string.please_input_zero,3);
                    return;
                }

                ((DoubleListener) getActivity()).onValueChanged(Integer.parseInt(etAirplaneNum.getText().toString()));
                dismiss();
                break;
        }
    }
}
