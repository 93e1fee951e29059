/*
 * A bottom-anchored, full-width input dialog for writing an evaluation or a reply, with a
 * character counter out of 500. Each onResume clears the text and reads the arguments.
 * newsEvalutionType 1 means a comment on newsId. Type 2 means a reply, which uses evalutionId,
 * touserid, evalutionContent and toUSerName. The send button hands the trimmed text to the host
 * DiscoverEvalutionActivity's sendComment or sendReply, so the dialog must be shown from that
 * activity and have its arguments set before it resumes.
 */
package com.lormevo.sysatia.ui.main.discover.evalution;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.util.ToastUtils;

public class DiscoverEvalutionEditDialog extends DialogFragment implements TextWatcher{
    @BindView(R.id.tv_responed_to)
    TextView tvResponedTo;
    @BindView(R.id.et_content_evaluate)
    EditText etContentEvaluate;
    @BindView(R.id.tv_current_text_num)
    TextView tvCurrentTextNum;
    @BindView(R.id.tv_send)
    TextView tvSend;
    private Unbinder unbinder;


    /**
     * Set by afterTextChanged; it is true only when the text contains at least one non-whitespace
     * character.
     */
    private boolean hasContent;

    private int evalutionType;
    /**
     * Cached from getArguments in onResume and read again when send is clicked.
     */
    private Bundle arguments;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDatePickerDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // The window is set up here because the dialog already exists when onCreateView runs.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;//重力位置
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setAttributes(lp);

        // Inflated without a parent, so the root's layout params are not applied; the window size
        // is set in onStart instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_edit_discover, null,false);
        unbinder = ButterKnife.bind(this, view);
        // Registering itself as the watcher keeps the counter and hasContent in step with every
        // edit.
        etContentEvaluate.addTextChangedListener(this);

        return view;

    }



    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        // Without non-blank text, a toast is shown and nothing is sent. A type other than 1 or 2
        // does nothing.
        if(hasContent){
            switch (evalutionType){
                case 1:

                    String newsId=arguments.getString("newsId");
                    ((DiscoverEvalutionActivity) getActivity()).sendComment(newsId,getContent());
                    break;
                case 2:
                    String evalutionId=arguments.getString("evalutionId");
                    String toUserId=arguments.getString("touserid");
                    String evalutionContent=arguments.getString("evalutionContent");
                    ((DiscoverEvalutionActivity) getActivity()).sendReply(evalutionId,toUserId,evalutionContent,getContent());
                    break;
            }
        }else {
            ToastUtils.show("请输入内容", 2);
        }

    }

    /**
     * Trimmed, so leading and trailing spaces are never sent.
     */
    private String getContent() {
        return etContentEvaluate.getText().toString().trim();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the text fires afterTextChanged, which resets hasContent to false and the
        // counter to 0/500, so a reopened dialog starts empty.
        etContentEvaluate.setText(null);
        etContentEvaluate.setHint(ResourceUtils.getString(R.string.note_et_evaluate_discover));
        arguments = getArguments();
        // getInt gives 0 when the key is absent. That matches neither case, so the reply label
        // keeps its previous visibility.
        evalutionType = arguments.getInt("newsEvalutionType");
        switch (evalutionType){
            case 1:
                tvResponedTo.setVisibility(View.GONE);
                break;
            case 2:
                tvResponedTo.setVisibility(View.VISIBLE);
                String toUSerName=arguments.getString("toUSerName");
                tvResponedTo.setText("回复："+toUSerName);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//宽高
        getDialog().setCanceledOnTouchOutside(true);//外部是否可点击
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The activity reuses one dialog instance, so each onCreateView binds again and each
        // onDestroyView releases that binding.
        unbinder.unbind();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter uses the untrimmed length while hasContent uses the trimmed one. For
        // example, "ab " shows 3/500 with hasContent true, and three spaces show 3/500 with
        // hasContent false.
        if (TextUtils.isEmpty(s)) {
            hasContent = false;
            tvCurrentTextNum.setText("0/500");
        } else {
            hasContent = s.toString().trim().length() > 0;
            tvCurrentTextNum.setText(s.length() + "/500");
        }
    }
}
