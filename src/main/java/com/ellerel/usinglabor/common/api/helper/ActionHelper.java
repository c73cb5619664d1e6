/*
 * Static shortcuts that each send one action report through MYHttp.actionReport, using a fixed
 * action key, an optional value and a boolean flag. The tab, chat, job, share and voice shortcuts
 * pass a null value and true. The role and push-ad shortcuts pass a value and false.
 */
package com.ellerel.usinglabor.common.api.helper;

import com.ellerel.usinglabor.common.api.MYHttp;

public class ActionHelper {

    /**
     * These strings are sent exactly as they are, so editing one changes the key that is reported;
     * the keys mix hyphenated and camel-case forms.
     */
    public static final String InputVoice = "voice-input";
    public static final String PushAd = "push-ad";
    public static final String HomeFindWorker = "worker-tab";
    public static final String HomeFindJob = "job-tab";
    public static final String WorkerChat = "worker-chat";
    public static final String HomeJob = "HomeJob";
    public static final String JobChat = "JobChat";
    public static final String PublishJob = "EnterPubJob";
    public static final String ShareJob = "ShareJob";
    public static final String SelectedRole = "selectedRole";

    /**
     * Values sent with the SelectedRole key by the two role shortcuts.
     */
    public static final String RoleWorker = "worker";
    public static final String RoleManager = "manager";
    public static void clickInputVoiceb() {
        MYHttp.actionReport(InputVoice, null, true);
    }

    public static void clickHomeFindJob() {
        MYHttp.actionReport(HomeFindJob, null, true);
    }

    public static void clickHomeFindWorker() {
        MYHttp.actionReport(HomeFindWorker, null, true);
    }

    public static void clickHomeJob() {
        MYHttp.actionReport(HomeJob, null, true);
    }

    public static void clickPublishJob() {
        MYHttp.actionReport(PublishJob, null, true);
    }

    public static void clickJobChat() {
        MYHttp.actionReport(JobChat, null, true);
    }

    public static void clickShareJob() {
        MYHttp.actionReport(ShareJob, null, true);
    }
    public static void clickWorkerChat() {
        MYHttp.actionReport(WorkerChat, null, true);
    }
    /**
     * Sends the manager value under SelectedRole with the flag false.
     */
    public static void clicRoleManage() {
        MYHttp.actionReport(SelectedRole, RoleManager, false);
    }
    public static void clicRoleWorker() {
        MYHttp.actionReport(SelectedRole, RoleWorker, false);
    }
    /**
     * Forwards the caller's id unchanged as the report value.
     */
    public static void clicPushAd(String id) {
        MYHttp.actionReport(PushAd, id, false);
    }
}
