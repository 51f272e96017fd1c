/*
 * Gson fills the three fields by reflection, so they have no setters; data stays null when the
 * answer lacks it.
 */
package com.garrolin.libbase.server;

/**
 * The answer of every main-app endpoint: {code, msg, data}.
 */
public class ServerResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
