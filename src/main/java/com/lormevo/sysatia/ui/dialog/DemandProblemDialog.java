/*
 * Builds a dialog about a problem with a demand. It reads "demandId" and "costState" from the
 * fragment arguments, inflates its own layout, colours parts of a fixed note, and shows the freeze
 * button only when costState is 1. Clicks go to onClick, which either asks the presenter of the
 * host DemandProcessActivity to freeze payment for demandId and the current user, or opens a call
 * dialog with the contact text; either way the dialog then closes. Arguments must be set before
 * the dialog is shown, since onCreateDialog reads them without a null check.
 */
package com.lormevo.sysatia.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.util.UiUtil;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.demand2.process.DemandProcessActivity;
import com.lormevo.sysatia.ui.demand2.process.DemandProcessPresenter;

public class DemandProblemDialog extends DialogFragment implements View.OnClickListener {
    private Bundle arguments;
    private String demandId;//订单ID

    @BindView(R.id.note_have_problem)
    TextView noteHaveProblem;
    @BindView(R.id.tv_freeze_money)
    TextView tvFreezeMoney;
    @BindView(R.id.tv_contact_us)
    TextView tvContactUs;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private UserInfo userInfo;
    /**
     * Read from the "costState" argument; Bundle.getInt gives 0 when the key is absent, and 0
     * hides the freeze button.
     */
    private int costState;


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        arguments = getArguments();
        demandId = arguments.getString("demandId");
        costState = arguments.getInt("costState");
        userInfo = FlyApplication.getInstance().getUserInfo();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_demand_problem, null, false);
        builder.setView(inflate);
        TextView noteHaveProblem = inflate.findViewById(R.id.note_have_problem);
        TextView tvFreezeMoney = inflate.findViewById(R.id.tv_freeze_money);
        TextView tvContactUs = inflate.findViewById(R.id.tv_contact_us);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);

        tvFreezeMoney.setOnClickListener(this);
        tvContactUs.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        String note = "如果飞手的作业质量不好，或有其他问题，您可以联系我们或暂时冻结付给飞手的作业费!";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(note);
        ForegroundColorSpan noteColorSpan = new ForegroundColorSpan(0xFF8C8C8C);
        ForegroundColorSpan blackColorSpan = new ForegroundColorSpan(0xFF1ACD6A);
        ForegroundColorSpan noteColorSpan_two = new ForegroundColorSpan(0xFF8C8C8C);
        ForegroundColorSpan blackColorSpan_two = new ForegroundColorSpan(0xFFFF928C);
        ForegroundColorSpan noteColorSpan_three = new ForegroundColorSpan(0xFF8C8C8C);
        // Span offsets are character indexes into note, which is 40 characters long: 0-22 grey,
        // 22-26 green over the contact-us words, 26-29 grey, 29-31 pink over the freeze word,
        // 31-40 grey. Changing note means recounting these offsets, and an end past the text
        // length makes setSpan throw IndexOutOfBoundsException.
        spannableStringBuilder.setSpan(noteColorSpan,0,22, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(blackColorSpan,22,26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(noteColorSpan_two,26,29,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(blackColorSpan_two,29,31,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(noteColorSpan_three,31,40,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        noteHaveProblem.setText(spannableStringBuilder);

        if (costState == 1) {
            tvFreezeMoney.setVisibility(View.VISIBLE);
        } else {
            tvFreezeMoney.setVisibility(View.GONE);
        }
        AlertDialog dialog = builder.create();
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_freeze_money:
                // The cast needs the dialog to be hosted by DemandProcessActivity; any other host
                // throws ClassCastException here.
                DemandProcessActivity activity = (DemandProcessActivity) getActivity();
                ((DemandProcessPresenter) activity.presenter).freezeMoney(demandId, userInfo.getUserId());
                break;
            case R.id.tv_contact_us:
                UiUtil.showCallDialog(getContext(), null, ResourceUtils.getString(R.string.contactUs), null, true);
                break;
            default:
                break;
        }
        // Runs after every branch, so cancel (which falls to default) and both actions all close
        // the dialog.
        getDialog().dismiss();
    }
}
