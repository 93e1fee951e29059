/*
 * Static checks and display helpers for personal data: mainland mobile numbers are matched by a
 * regular expression, and ID numbers are checked by length plus a weighted check digit. Both kinds
 * of number can be masked for display, and a bitmap can be turned into Base64 text. The methods
 * share only the constant tables below and keep no state.
 */
package com.lormevo.sysatia.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 手机号、身份证号校验与遮挡显示，图片转 Base64。
 */
public class PhoneValidator {

    /**
     * A 1, then a digit from 3 to 9, then nine more digits, 11 in all; isValid trims first, so
     * surrounding spaces still pass.
     */
    private static final String MOBILE = "^1[3-9]\\d{9}$";
    /**
     * Weight for each of the first 17 digits by position; only isIdCard uses it.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11, so its 11 characters cover every remainder from 0 to
     * 10.
     */
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * 是否为 11 位大陆手机号。
     */
    public static boolean isValid(String phone) {
        return phone != null && phone.trim().matches(MOBILE);
    }

    /**
     * 是否为身份证号：15 位全数字，或 18 位且校验码正确。
     */
    public static boolean isIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Upper-casing lets a lowercase x in the last place pass.
        String id = idCard.trim().toUpperCase();
        // A 15-digit number is accepted without any checksum.
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The match above guarantees these 17 characters are digits. Example: a 1 followed by
            // sixteen 0s gives sum 7, and ID_CHECK_CODES.charAt(7) is '5', so the 18th character
            // must be 5.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }

    /**
     * 手机号中间四位显示为 *，如 138****5678；不是 11 位时原样返回。
     */
    public static String formatPhone(String phone) {
        // Only the length is checked, with no trim and no digit test, so " 13812345678" (12
        // characters) comes back unchanged.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 身份证号只显示前 3 位和后 4 位，其余为 *。
     */
    public static String maskIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard) || idCard.length() <= 7) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 3));
        // Stars fill every position between the first 3 and the last 4: an 18-character ID gets
        // 11, an 8-character one gets 1.
        for (int i = 3; i < idCard.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - 4)).toString();
    }

    /**
     * 图片压成 JPEG 后的 Base64（不换行）；bitmap 为 null 时返回 null。
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes quality-90 JPEG bytes into the in-memory stream; any transparency is dropped
        // because JPEG has no alpha.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

}
