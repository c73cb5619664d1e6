/*
 * Organisation details with permission flags, a size level and a selection flag for list pickers.
 * Size levels 1 to 3 map to labels in LEVEL at index level minus one, and any other value yields
 * an empty string. Ownership checks compare a user id with manager.id and treat a missing manager
 * as not the owner.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.bean.Selected;

import java.util.List;

public class OrgBean implements Selected {

    /**
     * Indexed by level code minus one, so LEVEL1_CODE to LEVEL3_CODE map to entries 0 to 2.
     */
    public static final String[] LEVEL = {"50人以内", "50~100人", "100人以上"};

    public static final int TYPE_COMPANY_PRIVATE = 1;

    public static final int TYPE_COMPANY_STATE = 2;

    public static final int TYPE_COMPANY = 3;

    public static final int TYPE_TEAM = 4;

    public static final int LEVEL1_CODE = 1;
    public static final int LEVEL2_CODE = 2;
    public static final int LEVEL3_CODE = 3;

    public String creditCode;//社会信用代码
    public String legalPerson;//法人

    /**
     * Example: 2 returns LEVEL[1], while 0, negative values and anything above 3 return an empty
     * string.
     */
    public static String getLevel(int i) {
        if (i > 0 && i <= 3) {
            return LEVEL[i - 1];
        }

        return "";
    }

    public long orgId;
    public String orgName;

    /**
     * Same mapping as the static getLevel, applied to personCountLevel.
     */
    public String getLevel() {
        if (personCountLevel > 0 && personCountLevel <= 3) {
            return LEVEL[personCountLevel - 1];
        }

        return "";
    }

    @Override
    public String toString() {
        return "OrgBean{" +
                "orgId=" + orgId +
                ", orgName='" + orgName + '\'' +
                '}';
    }

    public int personCountLevel;

    public List<String> businessLicenseList;

    public int orgType;

    //邀请成员权限
    public boolean invitationMemberFlag;
    //修改公司权限
    public boolean updateOrgFlag;
    //添加项目权限
    public boolean addProjectFlag;
    //修改成员权限
    public boolean updateMemberFlag;
    //修改项目权限
    public boolean updateProjectFlag;
    //删除项目权限
    public boolean deleteProjectFlag;
    //关闭项目权限
    public boolean closeProjectFlag;

    //分享链接
    public String homeH5Url;
    //我的角色ID，2-管理员,3-群成员
    public int roleType;
    //当前登录用户角色名称
    public String roleTypeName;
    //是否是默认组织
    public boolean defaultFlag;

    public UserBean manager;

    public long orgMemberId;

    public String getPublisherName() {
        if (manager != null) {
            return manager.getName();
        }
        return "";
    }

    /**
     * First business licence entry, or an empty string when the list is null or empty.
     */
    public String getCover() {
        if (businessLicenseList != null && businessLicenseList.size() > 0) {
            return businessLicenseList.get(0);
        }
        return "";
    }

    /**
     * Only TYPE_COMPANY counts, so the private and state company types return false.
     */
    public boolean isCompany() {
        return orgType == TYPE_COMPANY;
    }

    /**
     * False whenever there is no manager, whatever userId is.
     */
    public boolean isCEO(long userId) {
        return manager != null && userId == manager.id;

    }

    /**
     * LoginHelper.isSelf makes the id comparison; no manager means false.
     */
    public boolean isCEOIsSelf() {
        if (manager != null) {
            return LoginHelper.isSelf(manager.id);
        } else {
            return false;
        }
    }

    public int getLevelId() {
        return personCountLevel;
    }


    private boolean selectedDIY;

    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selectedDIY = selected;
    }
}
