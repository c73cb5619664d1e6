/*
 * Models one job posting for its detail page and runs the actions offered there. Display helpers
 * derive text, tags and coordinates from the raw fields, and cache the tag list in tagsListDIY.
 * Each action first passes login, authentication or account-permission checks through the helper
 * classes. It then calls the job endpoints and reports the outcome through toasts and EventBus
 * messages, so that other screens can update. Closing an open job asks for confirmation first;
 * reopening a finished one does not.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ellerel.usinglabor.common.api.helper.ActionHelper;
import com.ellerel.usinglabor.common.api.helper.CreditHelper;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.utils.CallUtils;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.job.activity.PublishJobActivity;
import com.ellerel.usinglabor.function.other.AppShareBean;
import com.ellerel.usinglabor.function.other.activity.ShareDialogActivity;

import java.util.ArrayList;
import java.util.List;

public class JobDetailsBean {
    @Deprecated
    public static final int STATUS_CANCEL = -2;
    /**
     * Only these two codes are tested. Any other status, -2 included, counts as neither ongoing
     * nor finished.
     */
    public static final int STATUS_ING = 1;
    public static final int STATUS_FINISH = 2;
    public long createUserId;
    public long relationProjectId;
    public long workId;
    public UserBean createUser;
    public int status;
    public String startWorkAt;
    public String endWorkAt;
    public String gps;
    public String address;
    public String province;
    public String city;
    public String district;
    public String areaId;
    public String content;
    public String projectName;
    public String modifyTime;
    public List<String> imageList;
    public List<String> tagNameList;
    public String shareUrl;
    public boolean officialRecommendFlag;
    public boolean collectionFlag;
    public boolean phoneFlag;
    public boolean talkOnlineFlag;
    public String projectGps;
    public String fellowTownsmanText;
    public String projectAddress;
    /**
     * Related job postings, held in this same type.
     */
    public List<JobDetailsBean> workInfoRelevanceRecommendList;
    /**
     * Built lazily from tagNameList by getTags and reused after that.
     */
    public List<TagBean> tagsListDIY;
    /**
     * Advantage tags, which getTagsMerit marks with meritDIY.
     */
    public List<TagBean> workAdvantageTagList;

    public boolean isMy() {
        // Compares the creator id with the logged-in user through LoginHelper.
        return LoginHelper.isSelf(createUserId);
    }

    public boolean isFinish() {
        return status == STATUS_FINISH;
    }

    public boolean isIng() {
        return status == STATUS_ING;
    }

    /**
     * Every status that is not ongoing, finished and unknown codes alike, reads as filled.
     */
    public String getStatusText(){
        if (isIng()) {
            return "招聘中";
        }
        return "已招满";
    }

    public boolean showProject(){
        return !TextUtils.isEmpty(projectName);
    }

    /**
     * Expects comma-separated text and returns its first two numbers, so "30.5,120.2" gives {30.5,
     * 120.2}. Extra parts are ignored. It returns null for empty text, for fewer than two parts,
     * or when a number fails to parse.
     */
    public double[] parseGPS(){
        try {
            if (!TextUtils.isEmpty(gps)) {
                String[] datas = gps.split(",");
                if (datas.length > 1) {
                    return new double[]{Double.parseDouble(datas[0]), Double.parseDouble(datas[1])};
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same parsing as parseGPS, applied to projectGps.
     */
    public double[] parseProjectGps(){
        try {
            if (!TextUtils.isEmpty(projectGps)) {
                String[] datas = projectGps.split(",");
                if (datas.length > 1) {
                    return new double[]{Double.parseDouble(datas[0]), Double.parseDouble(datas[1])};
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Prefers the project address and falls back to the job's own address when the project address
     * is empty.
     */
    public String getShowAddress(){
        return !TextUtils.isEmpty(projectAddress) ? projectAddress : address;
    }

    /**
     * True when any one of the project id, name or address is present, so a job with only a
     * project address still counts.
     */
    public boolean haveProject(){
        return relationProjectId > 0 || !TextUtils.isEmpty(projectName) || !TextUtils.isEmpty(projectAddress);
    }

    public boolean haveImages(){
        return imageList != null && imageList.size() > 0;
    }

    public boolean isRealName(){
        return createUser != null && createUser.isAuth();
    }

    public String getPublishName(){
        return createUser != null ? createUser.getName() : "";
    }

    public String getPublishAvatar(){
        return createUser != null ? createUser.avatar : "";
    }

    public String getPublishPhone(){
        return createUser != null ? createUser.phoneNumber : "";
    }

    /**
     * Formats modifyTime with style 3 of StringUtils.formatTime.
     */
    public String getTime(){
        return StringUtils.formatTime(modifyTime, 3);
    }

    /**
     * Built on the first call only, so later changes to tagNameList are not reflected while
     * tagsListDIY is set. It never returns null.
     */
    public List<TagBean> getTags(){
        if (tagsListDIY == null) {
            if (tagNameList != null && tagNameList.size() > 0) {
                tagsListDIY = new ArrayList<>(TagBean.transform(tagNameList));
            } else {
                tagsListDIY = new ArrayList<>();
            }
        }
        return tagsListDIY;
    }

    /**
     * Sets meritDIY on the advantage tag objects themselves, so the flag stays on
     * workAdvantageTagList. Advantage tags come first, then the regular tags. A new list is
     * returned on each call, but the regular tag objects are the cached ones.
     */
    public List<TagBean> getTagsMerit(){
        List<TagBean> tags = new ArrayList<>();
        if (workAdvantageTagList != null) {
            for (TagBean tag : workAdvantageTagList) {
                tag.meritDIY = true;
                tags.add(tag);
            }
        }
        tags.addAll(getTags());
        return tags;
    }

    /**
     * Joins the names with slashes and no trailing slash, so ["A","B","C"] gives "A/B/C". A null
     * or empty list gives "".
     */
    public String getTagsString(){
        StringBuilder builder = new StringBuilder();
        if (tagNameList != null) {
            for (int i = 0; i < tagNameList.size(); i++) {
                if (i != tagNameList.size() - 1) {
                    builder.append(tagNameList.get(i));
                    builder.append("/");
                } else {
                    builder.append(tagNameList.get(i));
                }
            }
        }
        return builder.toString();
    }

    /**
     * Builds a web share with the job content as title and the joined tags as summary, opens the
     * share dialog, then records the share click.
     */
    public void share(Activity activity) {
        AppShareBean shareBean = new AppShareBean();
        shareBean.title = content;
        shareBean.summary = "工种：" + getTagsString();
        shareBean.url = shareUrl;
        shareBean.type = AppShareBean.TYPE_WEB;
        ShareDialogActivity.start(activity, shareBean);
        ActionHelper.clickShareJob();
    }

    public void callPhone(AppCompatActivity activity) {
        // Whether authentication is required depends on Constants.JOB_CALL_NEED_AUTH, which is
        // passed negated. The account-permission check must also pass.
        if (LoginHelper.checkAuthAndLogin(activity, !Constants.JOB_CALL_NEED_AUTH, true, "")
                && PermitHelper.exampleAccountNotProject(false)) {
            // A zero workId dials nothing. Otherwise the call is placed from the callback of
            // CreditHelper.checkSubtractScore (amount 1) instead of directly.
            if (workId != 0) {
                CreditHelper.checkSubtractScore(activity, workId, 1,
                        (show, info, method) -> CallUtils.callWork(activity, workId));
            }
        }
    }

    public void callIM(AppCompatActivity activity) {
        // Needs login, the account-permission check and a non-zero creator. On success the chat
        // with the creator opens and the click is recorded; on failure the returned message is
        // toasted.
        if (LoginHelper.checkLogin(activity, true) && PermitHelper.exampleAccountNotProject(false) && createUserId != 0) {
            JobHelper.myChat(activity, workId, 1, 2, (show, info, method) -> {
                if (show) {
                    CallUtils.sms(activity, createUserId);
                    ActionHelper.clickJobChat();
                } else {
                    ToastUtil.shortToast(info);
                }
            });
        }
    }

    /**
     * copy passes mode 1 and change passes mode 2 to the same publish screen, both with this
     * workId.
     */
    public void copy(AppCompatActivity activity){
        PublishJobActivity.start(activity, workId, 1);
    }

    public void change(AppCompatActivity activity) {
        PublishJobActivity.start(activity, workId, 2);
    }

    /**
     * Requires authentication. A finished job is reopened at once. Any other status first shows a
     * cancel/confirm dialog and proceeds only on confirm.
     */
    public void operate(AppCompatActivity activity) {
        if (LoginHelper.checkAuth(activity, true, "")) {
            if (isFinish()) {
                operateJob(activity);
            } else {
                DialogUtils.showTwoDialog(activity, "", "关闭招工后将不再展示，确认关闭当前招工吗？", new String[]{"取消", "确定"}, true, show -> {
                    if (show) {
                        operateJob(activity);
                    }
                });
            }
        }
    }

    private void operateJob(AppCompatActivity activity){
        // 1 reopens a finished job, 2 closes an ongoing one
        final int force = isFinish() ? 1 : 2;
        JobHelper.jobToggle(activity, workId, force, (show, info, method) -> {
            if (show) {
                // isFinish is read again when the reply arrives, and status is not changed here.
                // The event carries workId and force for other screens.
                ToastUtil.shortToast(isFinish() ? "当前招工开启成功" : "关闭成功");
                EventBusUtils.post(new EventMessage<Object>(EventMessage.JOB_TOGGLE_EVENT, workId, force));
            } else {
                ToastUtil.shortToast(info);
            }
        });
    }

    /**
     * On success it posts the cancel-collection event with workId. collected is passed to
     * JobHelper.jobCollect unchanged, and nothing is shown on failure.
     */
    public void cancelCollection(AppCompatActivity activity, boolean collected) {
        if (LoginHelper.checkLogin(activity, true) && PermitHelper.exampleAccountNotProject(false)) {
            JobHelper.jobCollect(activity, workId, 1, collected, (show, info, method) -> {
                if (show) {
                    EventBusUtils.post(new EventMessage<Object>(EventMessage.JOB_CANCEL_COLLECTION_EVENT, workId));
                }
            });
        }
    }
}
