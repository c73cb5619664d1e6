/*
 * Joins MultiItemEntity and GroupSimpleCallback.ShowTile, so one list item type satisfies both
 * contracts.
 */
package com.ellerel.usinglabor.common.ui.list;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;

public interface TitleMultiItemEntity extends MultiItemEntity, GroupSimpleCallback.ShowTile {
}
