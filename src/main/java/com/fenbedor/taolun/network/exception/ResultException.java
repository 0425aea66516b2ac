package com.fenbedor.taolun.network.exception;

/**
 * A reply whose envelope code is not 200: the code and the server's message.
 */
public class ResultException extends RuntimeException {
    private final int code;

    public ResultException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
