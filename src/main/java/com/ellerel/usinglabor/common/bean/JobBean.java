/*
 * Node of a job classification tree that holds its parent's id, name and level, its own progress
 * figures and UI flags. The two factories build entries flagged with OTHER_FLAG, placed either one
 * level below a given job or beside it under the same parent. Sorting orders entries newest first
 * by time.
 */
package com.ellerel.usinglabor.common.bean;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工种表（已废弃）
 */
@Deprecated
public class JobBean implements Selected, Comparable<JobBean>, Serializable {

    public static final String OTHER_NAME = "其他分类";
    public static final String OTHER_FLAG = "Z";

    // 上级
    public String up_id;
    public String up_name;
    public String up_level;

    // 自身
    public String classification_id;// 工种id
    public String classification_name;// 工种名称
    public String classification_level;// 工种层级

    // 完成情况
    public boolean changeDIY;//是否改变过工种
    public boolean isNewDIY;// 是否是全新历史记录
    public float allProgress;// 累积完成工作量
    public float todayProgress;// 今日完成的工作量
    public float num; // 工作总量
    public String unitid = "2";// 单位标识
    public CharSequence getWorkload() {
        // Joins num and unit with a space, so num 5 with unit 个 gives "5.0 个", and passes the
        // result to StringUtils.flaterSupStr.
        return StringUtils.flaterSupStr(num + " " + unit);
    }
    public String unit = "个";// 单位

    /**
     * getPercent does not write this field; it computes the ratio afresh each time.
     */
    public float percent;// 完成率
    public float getPercent() {
        // Example: progress 3 plus 2 over num 6 is 0.8333, which rounds to 833 thousandths and
        // gives 0.833; results above 1 are capped at 1. With num 0 and no progress, the NaN rounds
        // to 0, while positive progress over a num of 0 gives 1.
        float m = (allProgress + todayProgress) / num;
        int t = Math.round(m * 1000);
        m = t / 1000f;
        return m > 1 ? 1 : m;
    }

    public long time;// 最后更新时间

    // UI交互
    public List<JobBean> children;// 下级
    public boolean expandDIY;// 展开状态
    public boolean selectedDIY;// 选择状态
    public boolean workstageChangeDIY;// 选择工种、工程阶段是否被改变
    public int postionDIY;

    // 创建一个下级分类：其他分类
    public static JobBean createChild(JobBean job) {
        JobBean item = new JobBean();

        if (job != null) {
            item.classification_id = OTHER_FLAG;
            item.classification_name = OTHER_NAME;

            item.up_id = job.classification_id;
            item.up_name = job.classification_name;
            item.up_level = job.classification_level;

            item.children = new ArrayList<>();

            try {
                // If the parent's level is not a number, the level stays null and the error is
                // only printed; a null job yields an empty entry.
                item.classification_level = String.valueOf(Integer.parseInt(job.classification_level) + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return item;
    }

    // 创建一个同级分类
    public static JobBean createTier(JobBean job, String name) {
        JobBean item = new JobBean();

        if (job != null) {
            item.classification_id = OTHER_FLAG;

            // An empty name keeps the given job's name.
            if (TextUtils.isEmpty(name)) item.classification_name = job.classification_name;
            else item.classification_name = name;

            item.classification_level = job.classification_level;

            item.up_id = job.up_id;
            item.up_name = job.up_name;
            item.up_level = job.up_level;

            item.children = new ArrayList<>();
        }

        return item;
    }


    @Override
    public boolean getSelected() {
        return this.selectedDIY;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selectedDIY = selected;
    }

    public JobBean init() {
        this.time = System.currentTimeMillis();
        return this;
    }

    // 按更新时间倒序
    @Override
    public int compareTo(JobBean o) {
        // The reversed arguments sort by time in descending order, so time 200 comes before 100;
        // init stamps the current time.
        int just = Long.compare(o.time, time);
        return just;
    }
}
