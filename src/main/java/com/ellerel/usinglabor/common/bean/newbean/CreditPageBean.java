/*
 * Models a points-task page with the current score and a list of tasks. Each task has an action
 * label and may have extra info that can share or open a mini program. The copy constructors nest:
 * a page copy reuses the same task objects, while a task copy gets its own label object.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分任务列表
 */
@SuppressWarnings("ALL")
public class CreditPageBean {
    public int currentScore;
    public List<GrowthTaskListBean> growthTaskList;

    /**
     * The copy gets a new list holding the same task objects as b. Adding or removing tasks in the
     * copy leaves b alone, but edits to a task show in both. b.growthTaskList must not be null,
     * since addAll on null throws.
     */
    public CreditPageBean(CreditPageBean b) {
        currentScore = b.currentScore;
        growthTaskList = new ArrayList<>();
        growthTaskList.addAll(b.growthTaskList);
    }

    public static class GrowthTaskListBean {


        /**
         * count : 3
         * description : 完成邀请人填写资料可获得5积分
         * finishCount : 0
         * icon : xxx
         * name : 邀请好友
         * opLabelInfo : {"enable":true,"key":"invite","label":"邀请","type":"info"}
         * score : 15
         * taskId : 1343438030036140032
         * taskType : 0
         */

        public int count;
        public String description;
        public int finishCount;
        public String icon;
        public String name;
        public OpLabelInfoBean opLabelInfo;
        public int score;
        public String taskId;//id
        public int taskType;//完成后赋分标识 0运用 1体验
        public OopExtInfo opExtInfo;

        /**
         * Copies field by field. opLabelInfo is copied through OpLabelInfoBean's copy constructor,
         * so b.opLabelInfo must not be null.
         */
        public GrowthTaskListBean(GrowthTaskListBean b) {
            count = b.count;
            description = b.description;
            finishCount = b.finishCount;
            icon = b.icon;
            name = b.name;
            opLabelInfo = new OpLabelInfoBean(b.opLabelInfo);
            score = b.score;
            taskId = b.taskId;
            taskType = b.taskType;
        }

        public static class OpLabelInfoBean {

            /**
             * Copies all four fields; b must not be null.
             */
            public OpLabelInfoBean(OpLabelInfoBean b) {
                enable = b.enable;
                key = b.key;
                label = b.label;
                type = b.type;
            }

            /**
             * enable : true
             * key : invite
             * label : 邀请
             * type : info
             */

            public boolean enable;
            //控制type，
            public String key;
            //label
            public String label;
            //颜色控制
            public String type;

        }

        public static class OopExtInfo {
            /**
             * type
             * shareMiniapp 分享后赠送积分
             * openMiniapp 小程序打开后赠送积分
             * info
             */
            public String type;
            public ShareMiniProgramBean info;

            /**
             * Does nothing when info is null. type must be non-null whenever info is set, because
             * a switch on a null String throws. Values other than the two cases are ignored.
             */
            public void toShare(Activity activity) {
                if (info != null) {
                    switch (type) {
                        case "shareMiniapp":
                            info.shareMini(activity);
                            break;
                        case "openMiniapp":
                            info.openMini();
                            break;
                    }
                }
            }
        }
    }
}
