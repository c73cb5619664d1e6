/*
 * Subclasses EventMessage with the same fields, so a type check separates it from plain messages;
 * it offers no extendData constructor.
 */
package com.elmerex.mybasiclibrary.common.utils.eventbus;

public class EventMessage2<T> extends EventMessage<T> {
    public EventMessage2(int code) {
        super(code);
    }

    public EventMessage2(int code, T data) {
        super(code, data);
    }

    @Override
    public String toString() {
        return "EventMessage2{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
