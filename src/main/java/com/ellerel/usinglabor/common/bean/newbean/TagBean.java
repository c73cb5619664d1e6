/*
 * A selectable tag that can also stand in as a special list entry: a "more" entry made by newMore,
 * or an add button flagged through the boolean constructor. removeAddBT and appendAddBT manage add
 * entries in a caller's list, and transform wraps plain strings. toString returns the tag text so
 * the bean can be displayed directly.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.google.gson.annotations.SerializedName;
import com.ellerel.usinglabor.common.bean.Selected;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagBean implements Serializable, Selected, Comparable<TagBean>, Cloneable {
    /**
     * Gson reads tagId and also accepts id as an alternate key.
     */
    @SerializedName(alternate = "id", value = "tagId")
    public long tagId;
    public String tag;
    public String tagType;


    /*附加自己使用的数据，不是从服务器获取数据*/
    public boolean moreDIY;
    public boolean isMore() {
        return moreDIY;
    }

    public static TagBean newMore(boolean selected) {
        TagBean bean = new TagBean();
        bean.moreDIY = true;
        bean.tag = "更多";
        bean.setSelected(selected);
        return bean;
    }

    public boolean meritDIY;

    @Override
    public int compareTo(TagBean o) {
        // The result depends only on o's selection: 1 when o is selected, otherwise -1, and never
        // 0.
        return o.selectedDIY ? 1 : -1;
    }


    private boolean addDIY;

    public boolean isAdd() {
        return addDIY;
    }

    public static void removeAddBT(List<TagBean> src) {
        if (src != null) {
            for (int i = 0; i < src.size(); i++) {
                if (src.get(i).isAdd()) {
                    src.remove(i);
                    // Stepping back keeps the element that shifted into index i from being
                    // skipped.
                    i -= 1;
                }
            }
        }
    }

    public static void appendAddBT(List<TagBean> src) {
        if (src != null) {
            // Appends without checking for an existing add entry, so two calls give two add
            // entries.
            src.add(new TagBean(true));
        }
    }


    public TagBean() {

    }

    public TagBean(String tag) {
        this.tag = tag;
    }

    /**
     * Only addDIY is set; tag stays null, so toString returns null.
     */
    public TagBean(boolean add) {
        addDIY = add;
    }

    private boolean selectedDIY;

    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean selected) {
        selectedDIY = selected;
    }


    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Object.clone makes a field-by-field copy; the class implements Cloneable, which lets the
        // call succeed.
        return super.clone();
    }

    /**
     * A null source gives an empty list; each string becomes one unselected tag.
     */
    public static List<TagBean> transform(List<String> src) {
        List<TagBean> ret = new ArrayList<>();
        if (src != null) {
            for (String tag : src) {
                ret.add(new TagBean(tag));
            }
        }
        return ret;
    }

    @Override
    public String toString() {
        return tag;
    }
}
