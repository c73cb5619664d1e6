package com.ellerel.usinglabor.common.bean;

/**
 * Marks an item as an example image.
 */
public interface Example {
    /**
     * 是否是示例图
     *
     * @return 是否是示例图
     */
    boolean isExample();

    /**
     * 切换示例图
     */
    void setExample();
}
