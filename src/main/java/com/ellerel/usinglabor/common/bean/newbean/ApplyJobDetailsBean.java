/*
 * Holds one worker's resume profile as public fields and turns them into display text, falling
 * back to "", 0, false, null or a default label when a field is missing. Project-experience and
 * certificate getters read only the first list entry, behind havePrjExp and haveJobAuth, so a null
 * or empty list never throws. The action methods check login and account permission and then pass
 * control to helper callbacks; changeStuatus is the only one that writes back into the bean, and
 * only after the server accepts the new status. Tags are kept both as plain strings in tagList and
 * as TagBean items in tagItemList, kept in step by getTags and setTags.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ActionHelper;
import com.ellerel.usinglabor.common.api.helper.ApplyJobHelper;
import com.ellerel.usinglabor.common.api.helper.CreditHelper;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.CallUtils;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.applyjob.activity.JobAuthAddActivity;
import com.ellerel.usinglabor.function.other.AppShareBean;
import com.ellerel.usinglabor.function.other.activity.ShareDialogActivity;

import java.util.ArrayList;
import java.util.List;

public class ApplyJobDetailsBean {

    /**
     * Stored workLevel codes; getlevel turns them into labels, and setlevel maps a zero-based list
     * index onto them.
     */
    public static final int WORK_LEVEL1 = 1;
    public static final int WORK_LEVEL2 = 2;
    public static final int WORK_LEVEL3 = 3;

    public long userId;

    public String nickname;
    public String realName;
    public String pinyin;

    public String avatar;
    public String phoneNumber;
    public boolean phoneFlag;
    public int sex;

    public String areaName;
    public String areaId;
    public int age;
    public String idCard;
    public int realNameAuthState;
    public String birth;
    public double resumeCompleteRate;
    public List<String> tagList;

    public String hometown;
    public String nation;
    public int workLevel;
    /**
     * Private and written only by changeStuatus once the server accepts the update; getStatus
     * exposes just the text.
     */
    private int userResumeStatus;
    private String userResumeStatusText;
    public boolean collectionFlag;
    public String modifyTime;
    public String description;
    public boolean talkOnlineFlag;
    public boolean officialRecommendFlag;
    public String shareUrl;
    public boolean offJobFlag;
    public boolean appUserFlag;
    public int workingYear;

    public List<ProjectExpBean> userPrjExperienceList;
    public List<JobAuthBean> userCertList;
    public List<JobDetailsBean> workInfoRelevanceRecommendList;
    public List<ApplyJobDetailsBean> workerRelevanceRecommendList;

    public List<TagBean> tagItemList;

    /**
     * Returns "" rather than null when there is no description, so callers can show it directly.
     */
    public String getIntro() {
        if (!TextUtils.isEmpty(description)) return description;
        return "";
    }

    public String getNation() {
        return nation;
    }

    /**
     * A new array is built on every call, always in the same fixed order, so an index picked from
     * one call matches an index from another.
     */
    public String[] getNationList() {
        return new String[]{"汉族", "阿昌族", "白族", "保安族", "布朗族",
                "布依族", "朝鲜族", "达斡尔族", "傣族", "德昂族",
                "东乡族", "侗族", "独龙族", "俄罗斯族", "鄂伦春族",
                "鄂温克族", "高山族", "仡佬族", "哈尼族", "哈萨克族",
                "赫哲族", "回族", "基诺族", "京族", "景颇族",
                "柯尔克孜族", "拉祜族", "黎族", "傈僳族", "珞巴族",
                "满族", "毛南族", "门巴族", "蒙古族", "苗族",
                "仫佬族", "纳西族", "怒族", "普米族", "羌族",
                "撒拉族", "畲族", "水族", "塔吉克族", "塔塔尔族",
                "土家族", "土族", "佤族", "维吾尔族", "乌孜别克族",
                "锡伯族", "瑶族", "彝族", "裕固族", "藏族", "壮族"};
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Prefers realName and falls back to nickname, which may itself be null or empty.
     */
    public String getName() {
        if (!TextUtils.isEmpty(realName)) return realName;
        return nickname;
    }

    /**
     * Writes only realName, so a non-empty value set here is what getName returns from then on.
     */
    public void setName(String realName) {
        this.realName = realName;
    }

    //手机号
    public String getPhone() {
        if (!TextUtils.isEmpty(phoneNumber)) return phoneNumber;
        return "";
    }

    public String getSex() {
        return UserBean.getSexT(sex);
    }

    /**
     * 获取级别
     */
    public String getlevel() {
        // Any code outside 1 to 3, including an unset 0, gives "".
        switch (workLevel) {
            case WORK_LEVEL1:
                return "小工";
            case WORK_LEVEL2:
                return "中工";
            case WORK_LEVEL3:
                return "大工";
        }
        return "";
    }

    /**
     * 获取级别列表
     */
    public String[] getlevelList() {
        // Positions match setlevel: picking index 0 from this array and passing it to setlevel
        // stores WORK_LEVEL1.
        return new String[]{
                "小工",
                "中工",
                "大工",
        };
    }

    public void setlevel(int workLevel) {
        // Takes a list index, not a level code. For example, setlevel(1) stores WORK_LEVEL2 (2)
        // and getlevel then returns "中工"; an index outside 0 to 2 leaves workLevel unchanged.
        switch (workLevel) {
            case 0:
                this.workLevel = WORK_LEVEL1;
                break;
            case 1:
                this.workLevel = WORK_LEVEL2;
                break;
            case 2:
                this.workLevel = WORK_LEVEL3;
                break;
        }
    }

    public boolean isAuth() {
        return UserBean.isAuth(realNameAuthState);
    }

    public String getWorkCity() {
        // Shows "无要求" when no work area is set.
        if (!TextUtils.isEmpty(areaName)) return areaName;
        return "无要求";
    }

    public String getStatus() {
        return userResumeStatusText;
    }

    //标签列表，未初始化时由 tagList 生成
    public List<TagBean> getTags() {
        // Built lazily and then cached: once tagItemList exists, later changes to tagList are not
        // picked up here. A null or empty tagList gives an empty, mutable list.
        if (tagItemList == null) {
            if (tagList != null && tagList.size() > 0)
                tagItemList = new ArrayList<>(TagBean.transform(tagList));
            else tagItemList = new ArrayList<>();
        }
        return tagItemList;
    }

    public String getTagsText() {
        String text = "";
        // Each tag is followed by a space, so tags "A" and "B" give "A B " with a trailing space,
        // and no tags give "".
        for (TagBean tag : getTags()) text = text + tag.tag + " ";
        return text;
    }

    public void setTags(List<TagBean> tags) {
        // A null argument leaves both lists unchanged. Otherwise the given list itself becomes
        // tagItemList and tagList is rebuilt from its tag strings, so the two forms agree.
        if (tags != null) {
            tagItemList = tags;
            tagList = new ArrayList<>();
            for (TagBean tag : tags) tagList.add(tag.tag);
        }
    }

//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>经验<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    //是否有项目经验.
    public boolean havePrjExp() {
        // Null-safe check that every getPrjExp getter and lookFristPrjExp use before reading entry
        // 0.
        return userPrjExperienceList != null && userPrjExperienceList.size() > 0;
    }

    //是否只有一个项目经验.
    public boolean havePrjExpOnly() {
        return userPrjExperienceList != null && userPrjExperienceList.size() == 1;
    }

    //获取项目Id
    public long getPrjExpPrjId() {
        // Only the first experience is reported; 0 means there is none.
        if (havePrjExp()) return userPrjExperienceList.get(0).projectId;
        return 0;
    }

    //获取项目名称
    public String getPrjExpName() {
        if (havePrjExp()) return userPrjExperienceList.get(0).getName();
        return "";
    }

    //获取项目时间
    public String getPrjExpTime() {
        if (havePrjExp()) return userPrjExperienceList.get(0).getTime();
        return "";
    }

    //获取项目城市
    public String getPrjExpCity() {
        if (havePrjExp()) return userPrjExperienceList.get(0).getCity();
        return "";
    }

    //获取项目工种
    public String getPrjExpJob() {
        if (havePrjExp()) return userPrjExperienceList.get(0).getJob();
        return "";
    }

    //获取项目工作内容
    public String getPrjExpWorkContent() {
        if (havePrjExp()) return userPrjExperienceList.get(0).getWorkContent();
        return "";
    }

    //获取项目图片
    public List<String> getPrjExpImage() {
        // Returns null, not an empty list, when there is no experience, so callers must check for
        // null.
        if (havePrjExp()) return userPrjExperienceList.get(0).getImages();
        return null;
    }

    //项目是否已认证
    public boolean getPrjExpAuth() {
        if (havePrjExp()) return userPrjExperienceList.get(0).isAuth();
        return false;
    }

    /**
     * Opens only the first experience entry; does nothing if the list is null or empty.
     */
    public void lookFristPrjExp(Context ctx) {
        if (havePrjExp()) userPrjExperienceList.get(0).look(ctx);
    }
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<技能证书>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    //有证书
    public boolean haveJobAuth() {
        return userCertList != null && userCertList.size() > 0;
    }

    //是否只有一个证书.
    public boolean haveJobAuthOnly() {
        return userCertList != null && userCertList.size() == 1;
    }

    //获取证书图片列表
    public List<String> getJobAuthImages() {
        // Returns null when there are no certificates, while getJobAuthImage returns "" in the
        // same case.
        if (haveJobAuth()) return userCertList.get(0).getImages();
        return null;
    }

    //获取证书图片
    public String getJobAuthImage() {
        if (haveJobAuth()) return userCertList.get(0).getImage();
        return "";
    }

    //获取证书名称
    public String getJobAuthName() {
        if (haveJobAuth()) return userCertList.get(0).getName();
        return "";
    }

    //获取证书时间
    public String getJobAuthTime() {
        if (haveJobAuth()) return userCertList.get(0).getTime();
        return "";
    }

    /**
     * Opens JobAuthAddActivity for the first certificate's userCertId; does nothing without
     * certificates.
     */
    public void lookFristAuth(Context ctx) {
        if (haveJobAuth())
            JobAuthAddActivity.start(ctx, userCertList.get(0).userCertId);
    }


    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<推荐>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    public boolean haveRecommendJob() {
        return workInfoRelevanceRecommendList != null && workInfoRelevanceRecommendList.size() > 0;
    }

    /**
     * 推荐的工作信息
     */
    public List<JobDetailsBean> getRecommendJob() {
        // May be null; check haveRecommendJob before iterating.
        return workInfoRelevanceRecommendList;
    }

    public boolean haveRecommendWorker() {
        return workerRelevanceRecommendList != null && workerRelevanceRecommendList.size() > 0;
    }

    public List<ApplyJobDetailsBean> getRecommendWorker() {
        return workerRelevanceRecommendList;
    }

    /**
     * shareUrl is passed as it is, even if it is null.
     */
    public void share(Activity ctx) {
        AppShareBean shareBean = new AppShareBean();
        shareBean.title = StringUtils.getString(R.string.app_name);
        shareBean.summary = "您的朋友向你推荐了一位靠谱的工友";
        shareBean.url = shareUrl;
        shareBean.type = AppShareBean.TYPE_WEB;
        ShareDialogActivity.start(ctx, shareBean);
    }


    //沟通
    public void callIM(AppCompatActivity activity) {
        // The checks short-circuit in order: login first (true is passed to the login check), then
        // the account permission check, then a non-zero userId. On success the messaging screen
        // opens for this user and the chat click is recorded; on failure the error message is
        // toasted.
        if (LoginHelper.checkLogin(activity, true) && PermitHelper.exampleAccountNotProject(false) && userId != 0) {
            JobHelper.myChat(activity, userId, 2, 2, (isSuc, errMsg, data) -> {
                if (isSuc) {
                    CallUtils.sms(activity, userId);
                    ActionHelper.clickWorkerChat();
                } else
                    ToastUtil.shortToast(errMsg);
            });
        }
    }

    //获取电话号码（扣信用分）
    public void callPhone(AppCompatActivity activity) {
        // Runs only after the login and auth check, which receives the negation of
        // Constants.JOB_CALL_NEED_AUTH, and the account permission check, with a non-zero userId.
        // It then goes through CreditHelper.checkSubtractScore, whose callback calls
        // CallUtils.callResume for this worker.
        if (LoginHelper.checkAuthAndLogin(activity, !Constants.JOB_CALL_NEED_AUTH, true, "") && PermitHelper.exampleAccountNotProject(false) && userId != 0)
            CreditHelper.checkSubtractScore(activity, userId, 2, (isSuc, errorMsg, data) ->
                    CallUtils.callResume(activity, userId));
    }

    //取消收藏
    public void cancelCollection(AppCompatActivity activity, boolean collection) {
        // The collection flag is passed straight to jobCollect. On success an event carrying this
        // userId is posted so listeners can drop the item; there is no message on failure.
        if (LoginHelper.checkLogin(activity, true) && PermitHelper.exampleAccountNotProject(false))
            JobHelper.jobCollect(activity, userId, 2, collection, (isSuc, errMsg, data) -> {
                if (isSuc)
                    EventBusUtils.post(new EventMessage<>(EventMessage.JOB_CANCEL_COLLECTION_EVENT, userId));
            });
    }

    public void changeStuatus(AppCompatActivity activity, DialogUtils.BoolenCallBack back) {
        // Three steps in sequence: fetch the status options, show them as a bottom list, then send
        // the chosen status for this userId. Only a successful update changes local state and
        // calls back with true; a failure at either network step is toasted.
        ApplyJobHelper.applyjobStatusList(activity, (isSuc, errorMsg, data) -> {
            if (isSuc) DialogUtils.showBottomList(activity, data, (pos) -> {
                // Positions at or beyond the list size are ignored, so nothing is sent for them.
                if (pos < data.size()) {
                    ApplyJobHelper.applyjobUpdate(activity, HttpMap.getMap(map -> {
                        map.put("userId", userId);
                        map.put("status", data.get(pos).userResumeStatus);
                    }), (isUpdate, errMsg, data2) -> {
                        if (isUpdate) {
                            //更新本地状态
                            userResumeStatus = data.get(pos).userResumeStatus;
                            userResumeStatusText = data.get(pos).userResumeStatusText;
                            if (back != null) back.onResult(true);
                        } else ToastUtil.shortToast(errMsg);
                    });
                }
            });
            else ToastUtil.shortToast(errorMsg);
        });
    }
}
