/*
 * Holds a login mode number and two strings, set once by the constructor and read through public
 * fields.
 */
package com.elmerex.mybasiclibrary.common.utils.eventbus;

public class OtherLoginEvent {

    public int otherMode;
    public String code;
    public String verify;

    public OtherLoginEvent(int otherMode, String code, String verify) {
        this.otherMode = otherMode;
        this.code = code;
        this.verify = verify;
    }
}
