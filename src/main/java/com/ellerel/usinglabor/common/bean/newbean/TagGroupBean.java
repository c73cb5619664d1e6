/*
 * Models a tag category whose tags live in two separate lists: tagItemList, used by copy,
 * getLittleList and getPickList, and tagListDIY, which transform rebuilds from the tagList strings
 * and which is the only list pick and noPick touch. parse readies a list of groups by rebuilding
 * each group's tags and then reselecting the names found in a pick list.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.common.bean.Selected;

import java.util.ArrayList;
import java.util.List;

public class TagGroupBean implements Selected {
    public static final int TAG_USER = 1;
    public static final int TAG_WORK = 2;
    public static final int TAG_BLACKLIST = 3;

    public long categoryId;
    public List<String> tagList;
    public List<TagBean> tagListDIY = new ArrayList<>();
    public String categoryName;

    public List<TagBean> tagItemList;
    private boolean selectedDIY;

    /**
     * Copies only the id, the name and a clone of each tagItemList entry. If a clone throws, the
     * exception is printed and the copy keeps the tags cloned so far.
     */
    public TagGroupBean copy() {
        TagGroupBean group = new TagGroupBean();
        group.categoryId = categoryId;
        group.categoryName = categoryName;
        try {
            if (tagItemList != null) {
                group.tagItemList = new ArrayList<>();
                for (TagBean tagBean : tagItemList)
                    group.tagItemList.add((TagBean) tagBean.clone());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return group;
    }

    /**
     * 获取4个一行的list
     */
    public List<TagBean> getLittleList() {
        boolean have_more = false;
        List<TagBean> result = new ArrayList<>();
        // Null or empty input gives an empty list, and three or fewer tags come back as they are.
        // With more than three, the result is the first three plus a newMore entry that is flagged
        // when any later tag is selected; e.g. five tags with the fifth selected give
        // newMore(true).
        if (tagItemList != null && tagItemList.size() > 0) {
            if (tagItemList.size() > 3) {
                for (int i = 0; i < tagItemList.size(); i++) {
                    if (i < 3)
                        result.add(tagItemList.get(i));
                    else if (tagItemList.get(i).getSelected()) {
                        have_more = true;
                        break;
                    }
                }
                result.add(TagBean.newMore(have_more));
            } else result.addAll(tagItemList);
        }
        return result;
    }

    public List<TagBean> getPickList() {
        List<TagBean> result = new ArrayList<>();
        if (tagItemList != null && tagItemList.size() > 0) {
            for (TagBean bean : tagItemList) {
                if (bean.getSelected())
                    result.add(bean);
            }
        }
        return result;
    }

    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean selectedDIY) {
        this.selectedDIY = selectedDIY;
    }

    /**
     * Selects only the first tagListDIY entry whose tag equals name, while noPick below clears
     * every match.
     */
    public void pick(String name) {
        for (TagBean bean : tagListDIY) {
            if (bean.tag.equals(name)) {
                bean.setSelected(true);
                break;
            }
        }
    }

    public void noPick(String name) {
        for (TagBean bean : tagListDIY) {
            if (bean.tag.equals(name)) {
                bean.setSelected(false);
            }
        }
    }

    public static void parse(List<TagGroupBean> list, ArrayList<TagBean> pickList) {
        if (list != null) {
            for (TagGroupBean item : list) {
                // transform must run before the picks, because it clears tagListDIY and would drop
                // them.
                item.transform();
                if (pickList != null && pickList.size() > 0) {
                    for (TagBean beanItem : pickList) {
                        item.pick(beanItem.tag);
                    }
                }
            }
        }
    }

    public void transform() {
        tagListDIY.clear();
        tagListDIY.addAll(TagBean.transform(tagList));
    }
}
