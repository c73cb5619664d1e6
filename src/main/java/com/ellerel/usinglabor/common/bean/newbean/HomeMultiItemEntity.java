/*
 * Common type for home rows: an adapter item type, plus an ordering among the rows.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface HomeMultiItemEntity extends MultiItemEntity, Comparable<HomeMultiItemEntity> {
}
