/*
 * A subclass of EventMessage with its own toString label, so a message can be told apart by its
 * runtime type; it has no extendData constructor.
 */
package com.ellerel.usinglabor.common.utils.eventbus;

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
