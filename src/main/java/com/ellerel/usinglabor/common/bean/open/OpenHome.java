package com.ellerel.usinglabor.common.bean.open;

/** 打开主页所需值 */
public class OpenHome {
    /**
     * 主页tab索引
     */
    public String pageIndex;

}
