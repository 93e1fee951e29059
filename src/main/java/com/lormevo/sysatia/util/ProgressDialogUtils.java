package com.lormevo.sysatia.util;

import android.app.Dialog;
import android.content.Context;

import com.lormevo.sysatia.R;

/**
 * 网络请求时的进度对话框（"加载中…"），未显示。
 */
public class ProgressDialogUtils {

    public static Dialog create(Context context) {
        return DialogFactory.createLoadingDialog(context, context.getString(R.string.loading));
    }
}
