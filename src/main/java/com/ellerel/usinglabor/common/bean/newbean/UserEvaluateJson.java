/*
 * Quality and efficiency ratings for one user, built from a UserBean and a project id.
 */
package com.ellerel.usinglabor.common.bean.newbean;

//评价参数
public class UserEvaluateJson {
    //用户评价参数
    public final static int EVALUATE_GENERAL = 1;//一般
    public final static int EVALUATE_QUALIFIED = 2;//合格
    public final static int EVALUATE_GOOD = 3;//优秀

    public int qualityScore = EVALUATE_QUALIFIED;//质量评分
    public int efficiencyScore = EVALUATE_QUALIFIED;//效率评分
    public long projectTaskRateId;
    public long orderId;
    public long taskId;
    public long projectId;
    public long userId;

    public UserEvaluateJson(UserBean bean, long projectId) {
        // With a null bean, both scores stay at EVALUATE_QUALIFIED and every id stays 0, projectId
        // included, since it is assigned only inside this branch.
        if (bean != null) {
            qualityScore = bean.qualityScore;
            efficiencyScore = bean.efficiencyScore;
            projectTaskRateId = bean.projectTaskRateId;
            orderId = bean.projectOrderId;
            taskId = bean.projectTaskId;
            this.projectId = projectId;
            userId = bean.id;
        }
    }
}
