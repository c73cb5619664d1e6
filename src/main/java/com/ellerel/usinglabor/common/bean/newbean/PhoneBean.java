/*
 * Phone lookup result with a success flag and id.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.google.gson.annotations.SerializedName;

public class PhoneBean {

    public boolean success;

    /**
     * Gson fills this from either a "phoneNumber" or a "phone" key.
     */
    @SerializedName(value = "phoneNumber", alternate = {"phone"})
    public String phoneNumber;

    public long id;
}
