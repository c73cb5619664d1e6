package com.ellerel.usinglabor.common.bean;

/**
 * Exposes a deselected flag on a list item.
 */
public interface Deselect {
    /**
     * 获取取消选择状态
     *
     * @return 取消选择状态
     */
    boolean getDeselect();

    /**
     * 设置取消选择状态
     *
     * @param deselect 取消选择状态
     */
    void setDeselect(boolean deselect);
}
