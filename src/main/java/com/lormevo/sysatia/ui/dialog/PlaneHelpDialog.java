/*
 * Bottom sheet that offers two help actions: a web page of user help and the feedback screen.
 * Views are bound with ButterKnife in onCreateView and unbound in onDestroyView. The single click
 * handler launches either screen and then closes the sheet.
 */
package com.lormevo.sysatia.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.ui.mine.setting.FeedBackActivity;
import com.lormevo.sysatia.ui.web.WebActivity;
import com.lormevo.sysatia.util.IntentUtils;

public class PlaneHelpDialog extends BottomSheetDialogFragment {
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is DialogFragment.STYLE_NORMAL, so only the theme is customised. The style has to be
        // set here, before the dialog is created.
        setStyle(0, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_help, container, false);
        // The Unbinder is kept so that onDestroyView can remove the click listeners. Its unbind
        // throws if it is called a second time.
        unbinder = ButterKnife.bind(this, view);
        // Tapping outside the sheet dismisses it.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_help_user, R.id.tv_help_advice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_help_user:
                Bundle bundle = new Bundle();
                // The bundle carries the page address under the key "web" and the help title
                // string under "h5_title_mask" for WebActivity.
                bundle.putString("web", "https://www.app-help.example/protocol/user_help");
                bundle.putString("h5_title_mask",getContext().getString(R.string.mine_help));
                IntentUtils.startActivity(getActivity(), WebActivity.class,bundle);
                break;
            case R.id.tv_help_advice:
                IntentUtils.startActivity(getActivity(), FeedBackActivity.class);
                break;

        }
        // getDialog() returns null when the fragment holds no dialog, so dismiss is only called
        // when one exists.
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }
}
