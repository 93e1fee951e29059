/*
 * Reply envelope adding the airplane QR content as plain text in data, with no setter.
 */
package com.lormevo.sysatia.model.entities.airplane;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 飞机二维码的内容, as text in data.
 */
public class QRCodeStringResult extends BaseResponseBody {

    private String data;

    public String getData() {
        return data;
    }
}
