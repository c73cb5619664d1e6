/*
 * Role record whose name deserializes from either JSON key and serves as its toString text.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.google.gson.annotations.SerializedName;

public class RoleBean {
    public long roleType;
    @SerializedName(value = "roleTypeName", alternate = {"roleName"})
    public String roleName;
    public boolean systemFlag;

    @Override
    public String toString() {
        return roleName;
    }
}
