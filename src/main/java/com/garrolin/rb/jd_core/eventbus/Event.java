/*
 * A generic message: an int code that identifies the event, and optional data of type T, which is
 * null when the code-only constructor is used; both fields stay mutable.
 */
package com.garrolin.rb.jd_core.eventbus;

/** A message on the event bus: a code, and data for it when there is some. */
public class Event<T> {
    private int code;
    private T data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
