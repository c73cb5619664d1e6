/*
 * Models a list row whose type picks its layout in TestListAdapter. The name-only constructor
 * makes a TYPE_1 text row, and the name-and-count constructor makes a TYPE_2 paged row.
 */
package com.ellerel.usinglabor.test.list;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class TestBean implements MultiItemEntity {
    public String name;
    public int type;
    public List<String> sub = new ArrayList<>();

    public TestBean(String name) {
        this.name = name;
        this.type = TestListAdapter.TYPE_1;
    }

    /**
     * The label gets the loop index appended, so count 3 adds labels ending in 0, 1 and 2. A count
     * of zero or less leaves sub empty.
     */
    public TestBean(String name, int count) {
        this.type = TestListAdapter.TYPE_2;
        this.name = name;
        for (int i = 0; i < count; i++) {
            sub.add("内部item    " + i);
        }
    }

    @Override
    public int getItemType() {
        return type;
    }
}
