/*
 * Holds update-check data built on BaseBean2, and its update method decides whether the update
 * should be offered.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.utils.PackageUtils;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;

public class UpdateBean extends BaseBean2 {

    public boolean newVersionFlag;
    public boolean forceFlag;
    public boolean showUpdateFromAppStore;
    public boolean showUpdateFromUrl;
    public int versionCode;
    public int versionType;
    public String url;
    public String version;
    public String description;
    public String fileName;

    public boolean update(boolean checkIgnore) {
        PackageUtils.getVersionName();
        String ignoreVersion = SPUtils.getString("UPDATE_IGNORE_VERSION_KEY");
        // When checkIgnore is set and the update is not forced, the result comes from
        // StringUtils.compareVersion on the ignored version, read through SPUtils, and this
        // version. Forced updates, or calls with checkIgnore false, return true.
        if (checkIgnore && !forceFlag) {
            return StringUtils.compareVersion(ignoreVersion, version);
        } else
            return true;
    }
}
