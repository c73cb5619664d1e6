/*
 * Holds a project's description as flat string fields and can expand three of them into structured
 * objects. decode takes workinfo_json, project_gcl and project_address, runs each through
 * StringUtils.decode, and parses the result with Gson into the DIY-suffixed fields. The raw
 * strings are kept, so both forms sit side by side once decode has been called.
 */
package com.ellerel.usinglabor.common.bean;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ProjectDes implements Serializable {
    public String projectID;
    public String manager_name;
    public String manager_phone_num;
    public String build_manager_name;
    public String build_manager_phone_num;
    public String connect_name;
    public String connect_phone_num;
    public String project_name;
    public String project_owner;
    //多甲乙方
    public String project_multipoint;
    //甲方
    public String project_sender;
    public String project_pictureUrl;
    public String project_longitude;
    public String project_latitude;
    public String project_time;
    public String project_start_time;
    public String project_end_time;
    //项目状态
    public String project_status;
    public String project_in_company;
    public String project_out_company;
    public String project_gcl;
    public String project_address;
    public String project_describe;
    public String project_high;

    public String project_cost;
    public String project_type;
    public String work_time;

    //@自定义
    public List<JobBean> subProjectsDIY = new ArrayList<>();
    public List<JobBean> subitemDIY = new ArrayList<>();

    //地址信息
    public AddressInfoBean addressInfoBeansDIY;

    /**
     * Each source field is parsed only when it is non-empty, so an empty or null string leaves its
     * target at the default value. decode returns this so it can be chained right after the object
     * is built. Calling it again parses the strings again and replaces the derived fields.
     */
    public ProjectDes decode() {
        if (!TextUtils.isEmpty(workinfo_json)) {
            // workinfo_json is declared further down; field order in Java does not affect this.
            subProjectsDIY = GsonUtils.toList(StringUtils.decode(workinfo_json), JobBean.class);
        }
        if (!TextUtils.isEmpty(project_gcl)) {
            subitemDIY = GsonUtils.toList(StringUtils.decode(project_gcl), JobBean.class);
        }
        if (!TextUtils.isEmpty(project_address)) {
            addressInfoBeansDIY = GsonUtils.toBean(StringUtils.decode(project_address), AddressInfoBean.class);
        }
        return this;
    }

    public boolean apply;
    public boolean certificate;
    public String salary;
    public String workinfo_json;

    public String loacl_manager_name;
    public String loacl_manager_phone_num;
    public String local_pictureUrls;
    public String map_url;
    public String building_elevations;//施工电梯
}
