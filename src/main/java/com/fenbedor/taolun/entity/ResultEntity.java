/*
 * Wraps a response with a status, a message and a payload of type T, normalising the status to an
 * int and falling back to the error fields.
 */
package com.fenbedor.taolun.entity;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class ResultEntity<T> {
    private String code;
    private String message;
    private T      data;
    private String errorDesc;
    private String errorCode;

    /**
     * Signed or unsigned digits parse as given ("404" gives 404), and "OK" gives 200. An empty
     * code with errorCode "0" gives 200. Anything else, such as "ok" or an empty code with another
     * errorCode, gives 300.
     */
    public int getCode() {
        if (TextUtils.isEmpty(code)) {
            if ("0".equals(errorCode)) {
                return 200;
            }
        } else {
            Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
            if (pattern.matcher(code).matches()) {
                return Integer.parseInt(code);
            } else if (code.equals("OK")) {
                return 200;
            }
        }
        return 300;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {

        // A null or empty message falls back to errorDesc, which may itself be null.
        if (TextUtils.isEmpty(message)) {
            return errorDesc;
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
