package com.lormevo.sysatia.ui.chat;

import android.content.Context;

import com.lormevo.sysatia.R;

/**
 * The text shown for a failed chat call's JMessage result code.
 */
public class ChatErrorHelper {

    /** 803003: the target user has no IM account. */
    private static final int TARGET_NOT_EXIST = 803003;

    public static String getErrorText(Context context, int code) {
        if (code == TARGET_NOT_EXIST) {
            return context.getString(R.string.chat_error_target_not_exist);
        }
        return context.getString(R.string.chat_error_code, code);
    }
}
