package com.ellerel.usinglabor.function.qualification;

import java.util.List;

/**
 * 证书管理模块（系统配置 SystemInfoBean.qualificationModule）：是否展示，及“关于我们”页展示的资质证照。
 */
public class QualificationInfo {
    /*是否展示资质证照*/
    public boolean showFlag;
    /*标题，如 营业执照*/
    public String title;
    /*证照图片地址*/
    public List<String> urlList;
}
