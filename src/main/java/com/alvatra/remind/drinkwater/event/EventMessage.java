/*
 * Event carrier holding an int code and an optional payload of any type.
 */
package com.alvatra.remind.drinkwater.event;

public class EventMessage {
    private int code;
    private Object message;

    public Object getMessage() {
        return this.message;
    }

    public <T> T getMessageAs(Class<T> clazz) {
        // The cast is unchecked, so a payload of another type fails with ClassCastException where
        // the caller uses the result.
        return (T) this.message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }
}
