/*
 * Holds one cloud file record: creator, notified users, attachments and a list of form items, with
 * helpers for display and actions. getShowList readies the items for display, giving the remark
 * item the attachment images and leaving out hidden items. getType and getContent read values from
 * the form items. The action methods open the edit screen, call the creator, or confirm a delete,
 * send the request, and post a change event when it succeeds.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.utils.CallUtils;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.clouds.activity.CloudsAddFilesActivity;

import java.util.ArrayList;
import java.util.List;

public class CloudsFileDetailBean {

    /**
     *     "attachmentList": attachmentList,
     *         "createTime": createTime,
     *         "createUser": createUser,
     *         "createUserId": createUserId,
     *         "deleted": deleted,
     *         "fileFolderId": fileFolderId,
     *         "fileInfoId": fileInfoId,
     *         "formFlag": formFlag,
     *         "notifyUserIdList": notifyUserIdList,
     *         "projectId": projectId,
     *         "relationId": relationId,
     *         "relationJsonData": relationJsonData,
     *         "relationType": relationType
     */
    
    public String createTime;
    public UserBean createUser;
    public long folderId;
    public String displayDate;
    public long fileInfoId;
    public List<UserBean> notifyUserIdList;
    public String relationJsonData;
    public String relationType;
    public long relationId;
    public List<String> attachmentList;
    public List<CloudsFileItemBean.ItemBean> relationJsonList;
    public String folderName;
    public String remark;

    /**
     * Changes the items in relationJsonList itself. The remark item's imageListDIY becomes
     * attachmentList itself, so when attachmentList is non-null and canEdit is set, the "add"
     * marker is appended to attachmentList as well. A new list is created only when attachmentList
     * is null. A null relationJsonList gives an empty list.
     */
    public List<CloudsFileItemBean.ItemBean> getShowList(boolean canEdit) {
        List<CloudsFileItemBean.ItemBean> list = new ArrayList<>();
        if(relationJsonList != null){
            for (CloudsFileItemBean.ItemBean b: relationJsonList) {

                if(b.isRemark()){
                    b.imageListDIY = attachmentList;
                    if(canEdit){
                        if(b.imageListDIY == null){
                            b.imageListDIY = new ArrayList<>();
                        }
                        b.imageListDIY.add("add");
                    }
                }
                // Only items whose type is exactly "Hidden" are left out. The remark step runs
                // first, so a hidden remark item still gets the images.
                if(!TextUtils.equals(b.type, "Hidden")){
                    list.add(b);
                }

            }
        }
        return list;
    }

    public long projectId;

    public boolean formFlag;

    /**
     * With no creator the result is false; otherwise LoginHelper compares the creator's id.
     */
    public boolean isSelf(){

        if(createUser != null){
            return LoginHelper.isSelf(createUser.id);
        }
        return false;
    }

    /**
     * Returns the defaultValue of the first item named "folderName" that has a non-empty value, or
     * an empty string.
     */
    public String getType(){
        if(relationJsonList != null){
            for (CloudsFileItemBean.ItemBean b: relationJsonList) {
                if(TextUtils.equals(b.name, "folderName") && !TextUtils.isEmpty(b.defaultValue)){
                    return b.defaultValue;
                }
            }
        }
        return "";
    }

    public CharSequence getContent() {
        String content = "";
        if(!TextUtils.isEmpty(folderName)){
            content += folderName;
        }
        CloudsFileItemBean.ItemBean user = CloudsFileItemBean.ItemBean.getNotifyUser(relationJsonList);
        if(user != null && !TextUtils.isEmpty(user.defaultValue)){
            content += "<font color='#FE9C22'>@" + user.defaultValue + "</font>";
        }
        return StringUtils.getHtml(content);
    }

    public String getCreateUserName() {

        if (createUser != null) {
            return createUser.getName();
        }
        return "";
    }

    /**
     * Does nothing when there is no creator.
     */
    public void callCreateUser(AppCompatActivity activity) {
        if(createUser != null){
            CallUtils.callResume(activity, createUser.id);
        }

    }

    /**
     * Opens the add-files screen for this record's fileInfoId.
     */
    public void change(Context context) {

        CloudsAddFilesActivity.start(context, fileInfoId);

    }

    /**
     * Sends the delete request only after the second button ("删除") is pressed; on cancel, back is
     * not called. After the request, the server message is shown as a toast in either case. The
     * change event is posted only on success, and back, if not null, receives the success flag.
     */
    public void delete(Context context, DialogUtils.BoolenCallBack back) {
        DialogUtils.showTwoDialog(context, "确认删除该资料吗？", "", new String[]{"取消", "删除"}, false, confirm -> {
            if(confirm){
                WatermarkHelper.cloudsFileDelete(context, fileInfoId, (success, msg, data) -> {
                    ToastUtil.shortToast(msg);
                    if(success){
                        EventBusUtils.post(new EventMessage<>(EventMessage.CLOUDS_FILE_DELETE_CHANGE));
                    }

                    if(back != null){
                        back.onResult(success);
                    }
                });
            }
        });
    }
}
