/*
 * Pairs one role's assigned users with its module menu settings.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class RoleModuleSettingBean {
    public long roleType;
    public String roleName;
    public List<UserBean> userList;
    public List<ModuleSettingBean> roleMenuList;
}
