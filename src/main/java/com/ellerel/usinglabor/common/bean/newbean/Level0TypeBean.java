/*
 * Top-level group header in an expandable member list, always at item type and level 0, with
 * Level2MemberBean rows as its children. The two factories differ only in isFriend: true for the
 * friend group, false for workmates.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class Level0TypeBean extends AbstractExpandableItem<Level2MemberBean> implements MultiItemEntity, Serializable {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public boolean isFriend;

    public static Level0TypeBean createFriend(){
        Level0TypeBean bean = new Level0TypeBean();
        bean.isFriend = true;
        return bean;
    }

    public static Level0TypeBean createWorkmate() {
        return new Level0TypeBean();
    }
}
