/*
 * Custom-styled update prompt with a title, a message, a confirm text button and a cancel icon.
 * Both buttons report a code to the UpdateListener and then cancel the dialog. setTitle and
 * setContent fill the texts and return the dialog, so calls can be chained before show.
 */
package com.lormevo.sysatia.update.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.update.listener.UpdateListener;

public class UpdateDialog extends Dialog{
    private ImageView cancelView;
    private TextView titleView;
    private TextView sureView;
    private TextView contentView;
    UpdateListener listener;

    public UpdateDialog(Context context,UpdateListener listener) {
        super(context, R.style.CustomDialog);
        this.listener=listener;
        initView();
    }

    private void initView() {
        // Inflated with no parent because setContentView at the end of initView attaches it to the
        // dialog window.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.update_dialog_confirm, null);
        titleView= (TextView) view.findViewById(R.id.dialog_confirm_title);
        sureView= (TextView) view.findViewById(R.id.dialog_confirm_sure);
        cancelView= (ImageView) view.findViewById(R.id.dialog_confirm_cancle);
        contentView= (TextView) view.findViewById(R.id.dialog_confirm_content);
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm reports 1 and the cancel icon reports 0; the listener is called before
                // cancel() closes the dialog.
                listener.onButtonClick(1);
                cancel();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButtonClick(0);
                cancel();
            }
        });
        super.setContentView(view);
    }
    //设置标题
    public UpdateDialog setTitle(String title) {
        // This String overload writes into the custom titleView, not the window title that
        // Dialog.setTitle(CharSequence) would set.
        titleView.setText(title);
        return this;
    }
    //设置内容
    public UpdateDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }
}
