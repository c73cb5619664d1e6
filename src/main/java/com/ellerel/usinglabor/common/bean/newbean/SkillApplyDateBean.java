/*
 * Groups appointment slots from the server by date, so each date appears once with its distinct
 * places. parse first adds each bean's own place to its placeListDIY through initSelf. The first
 * bean seen for a date becomes that date's group entry, and later beans for the same date add
 * their place only if its placeId is new. Groups are then sorted by date, and each group's places
 * by areaId.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SkillApplyDateBean {


    /**
     * timePeriod : 1
     * bePersonCount : 10
     * appointmentDate : 2021-01-11
     * areaName : 区域B
     * areaId : 2
     */

    public long placeId;
    public String place;
    public String address;
    public int timePeriod;
    public int bePersonCount;
    public String appointmentDate;
    public String gps;
    public String areaName;
    public String areaId;

    public double latitude;
    public double longitude;

    // 同一日期下的地点列表
    public List<PlaceBean> placeListDIY = new ArrayList<>();


    public static class PlaceBean implements GroupSimpleCallback.ShowTile {

        public long placeId;
        public String place;
        public String address;
        public int bePersonCount;
        public String areaName;
        public String areaId;

        public double latitude;
        public double longitude;

        /**
         * A null bean leaves every field at its default; gps is split the same way as in
         * SkillApplyBean.parse.
         */
        public PlaceBean(SkillApplyDateBean bean) {
            if (bean != null) {
                this.placeId = bean.placeId;
                this.place = bean.place;
                this.address = bean.address;
                this.bePersonCount = bean.bePersonCount;
                this.areaName = bean.areaName;
                this.areaId = bean.areaId;

                if (!TextUtils.isEmpty(bean.gps)) {
                    String[] split = bean.gps.split(",");
                    if (split.length > 1) {

                        // 转为double类型
                        this.latitude = Double.parseDouble(split[0]);
                        this.longitude = Double.parseDouble(split[1]);
                    }
                }
            }
        }

        @Override
        public String getTilte() {
            return TextUtils.isEmpty(areaName) ? "" : areaName;
        }
    }


    /**
     * Example: A(2021-01-11, place 1, area "2"), B(2021-01-11, place 2, area "1") and
     * C(2021-01-10, place 3) give [C with place 3, A with places 2 and 1]. A further bean for
     * 2021-01-11 with place 1 would be dropped. The input beans are changed, and the returned
     * entries are those same objects.
     */
    public static List<SkillApplyDateBean> parse(List<SkillApplyDateBean> time) {
        List<SkillApplyDateBean> group = new ArrayList<>();

        try {
            if (time != null) {
                for (SkillApplyDateBean SkillApplyTimeBean : time) {

                    // 自己先按 地点 进行封装
                    SkillApplyTimeBean.initSelf();

                    SkillApplyDateBean tempApplyTime = null;

                    // 先按时间进行分类
                    for (SkillApplyDateBean item : group) {
                        if (SkillApplyTimeBean.appointmentDate.equals(item.appointmentDate)) {
                            tempApplyTime = item;
                            // 停止循环
                            break;
                        }
                    }

                    if (tempApplyTime != null) {
                        // 地点不重复，就加入
                        boolean isPlaceExist = false;
                        for (PlaceBean placeBean : tempApplyTime.placeListDIY) {
                            if (placeBean.placeId == SkillApplyTimeBean.placeId) {
                                isPlaceExist = true;
                                break;
                            }
                        }

                        if (!isPlaceExist) {
                            // 不存在就加入
                            tempApplyTime.placeListDIY.add(new PlaceBean(SkillApplyTimeBean));
                        } else {
                            // 地点重复，直接舍弃
                        }
                    } else {
                        // 时间不重复，就直接加入
                        group.add(SkillApplyTimeBean);
                    }
                }
            }


            // Dates and areaIds are compared as text, so area "10" sorts before "2". Any
            // exception, such as one from a null date or areaId, is printed, and the group built
            // so far is returned.
            Collections.sort(group, (o1, o2) -> o1.appointmentDate.compareTo(o2.appointmentDate));


            for (SkillApplyDateBean dateBean : group) {
                Collections.sort(dateBean.placeListDIY, (o1, o2) -> o1.areaId.compareTo(o2.areaId));
            }
            // 根据 时间和区域Id，进行排序
        } catch (Exception e) {
            e.printStackTrace();
        }

        return group;
    }

    // 将自身地点加入 placeListDIY
    private void initSelf() {
        this.placeListDIY.add(new PlaceBean(this));
    }
}
