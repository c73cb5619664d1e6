/*
 * One activity-feed entry on the home page, telling who did what on which project. It uses item
 * type 3, so ascending sorts place it after the ad row (1) and the hot-project row (2).
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class HomeDynamicInfoBean implements HomeMultiItemEntity {
    public String avatar;
    public String createTime;
    public String operate;
    public long projectId;
    public String projectName;
    public String realName;
    public long userId;

    @Override
    public int getItemType() {
        return 3;
    }

    @Override
    public int compareTo(HomeMultiItemEntity o) {
        return getItemType() - o.getItemType();
    }
}
