/*
 * Holds one project-experience record and turns its raw fields into display values: the period
 * text, the first tag as the job, and an image list that is never null. An empty end date is shown
 * as the `unknown` literal instead of a blank. `look` opens `ProjectExpAddActivity` either by
 * record id or with the bean itself.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.content.Context;
import android.text.TextUtils;

import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.exp.activity.ProjectExpAddActivity;

import java.util.ArrayList;
import java.util.List;

public class ProjectExpBean {
    /**
     * Zero means the record has no server id yet, which makes `look` pass the whole bean instead
     * of an id.
     */
    public long userPrjExperienceId;
    public long userId;
    public long projectId;//如果有，则是官方项目
    public String projectName;
    public String areaName;
    public String address;
    public String startWorkAt;
    public String endWorkAt;
    public String description;
    public List<String> attachmentList;
    public List<TagBean> tagItemList;

    public static final String unknown = "至今";

    /**
     * Any positive `projectId` counts as linked to a project; zero and negative values do not.
     */
    public boolean isAuth() {
        return projectId > 0;
    }

    public String getName() {
        return projectName;
    }

    public String getStartTime() {
        return startWorkAt;
    }

    /**
     * An end date that is null or "" becomes `unknown`, so an open-ended experience still has a
     * value to show.
     */
    public String getEndTime() {
        return TextUtils.isEmpty(endWorkAt) ? unknown : endWorkAt;
    }

    /**
     * Both dates go through `StringUtils.formatDate` with the same format code 12 and are joined
     * by "-". An empty end date is replaced by `unknown` and is not formatted.
     */
    public String getTime() {
        return StringUtils.formatDate(startWorkAt, 12) + "-" +
                (TextUtils.isEmpty(endWorkAt) ? unknown : StringUtils.formatDate(endWorkAt, 12));
    }

    public String getCity() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Only the first tag is used as the job. A null or empty tag list gives "", not null.
     */
    public String getJob() {
        if (tagItemList != null && tagItemList.size() > 0) {
            return tagItemList.get(0).tag;
        }
        return "";
    }

    public String getWorkContent() {
        return description;
    }

    /**
     * When no attachments are set, this returns a new empty list each call, so adding to that
     * result does not change the bean.
     */
    public List<String> getImages() {
        return attachmentList == null ? new ArrayList<String>() : attachmentList;
    }

    /**
     * A nonzero `userPrjExperienceId` opens the screen by id. Otherwise the in-memory bean is
     * handed over, for example a record that has not been saved yet.
     */
    public void look(Context context) {
        if (userPrjExperienceId != 0) {
            ProjectExpAddActivity.start(context, userPrjExperienceId);
        } else {
            ProjectExpAddActivity.start(context, this);
        }
    }
}
