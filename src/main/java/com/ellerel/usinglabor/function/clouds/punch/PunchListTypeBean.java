/*
 * Read-only holder for one rectification type's id and display name.
 */
package com.ellerel.usinglabor.function.clouds.punch;

/**
 * 整改单类型（rectificationTypeList 的一项）。
 */
public class PunchListTypeBean {
    private long id;
    private String typeName;

    public long getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
