/*
 * Holds a version string together with the top-level list of city areas.
 */
package com.ellerel.usinglabor.common.bean;

import java.util.List;

public class CityApiBean {
    public String version;
    public List<CityBean> workAreaList;
}
