package com.lormevo.sysatia.model.entities;

/**
 * The envelope of every server reply: code 1 is success, 11 no more data, 44 the session ended.
 */
public class BaseResponseBody {

    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
