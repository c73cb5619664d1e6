/*
 * Asks the server through UserHelper.updateApp whether a newer version exists. If so, it shows an
 * update dialog through DialogUtils, and when the user chooses to update it downloads the APK with
 * AppUpdater, writing progress into the dialog's ProgressBar and percent text. The static isBg
 * flag links these steps: it is reset whenever a dialog is offered, and once the user sends the
 * download to the background, the progress and finish callbacks stop touching the dialog. toMarket
 * separately opens the store details page, optionally in a store app such as those listed in
 * storeList.
 */
package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.AppUpdateCallback;
import com.king.app.updater.http.OkHttpManager;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.bean.newbean.UpdateBean;
import com.ellerel.usinglabor.function.location.NotificationUtils;

import java.io.File;

public class UpdaterUtils {
    // 各应用商店的包名
    public static final String[] storeList = {
            "com.huawei.appmarket",
            "com.xiaomi.market",
            "com.baidu.appsearch",
            "com.tencent.android.qqdownloader"
    };

    /**
     * 检查当前App是否有更新
     * @param activity 宿主Activity
     * @param isCheck 是否为自动（静默）检查
     */
    public static void checkUpdates(Activity activity, boolean isCheck) {
        // Stops before the request so no dialog is shown on a closing Activity.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        UserHelper.updateApp(activity, isCheck, (isSuccess, message, updateBean) -> {
            // A failed request, a missing bean or update(isCheck) returning false ends here, and
            // only a manual check shows the server's message.
            if (!isSuccess || updateBean == null || !updateBean.update(isCheck)) {
                // 非静默检查时提示结果信息
                if (!isCheck) ToastUtil.shortToast(message);
                return;
            }
            // A manual check passes true, so the dialog is shown even when there is no new
            // version.
            updater(activity, updateBean, !isCheck);
        });
    }

    /**
     * Shared between the dialog callback and the download callbacks; set when the user sends the
     * download to the background.
     */
    private static boolean isBg = false;

    /**
     * 更新应用
     * @param activity 宿主Activity
     * @param updateBean UpdateBean
     * @param isShowDialog 无新版本时是否仍显示弹窗
     */
    private static void updater(Activity activity, UpdateBean updateBean, boolean isShowDialog) {
        // Reset so that a download sent to the background earlier does not hide progress in this
        // new dialog.
        isBg = false;
        String title;
        int type;
        // Example: newVersionFlag true and forceFlag false give the question title and type 2; a
        // forced update, or no new version, gives type 1.
        if (updateBean.newVersionFlag) {
            if (!updateBean.forceFlag) {
                title = "检测到新的版本，是否立即更新";
                type = 2;
            } else {
                title = "应用有重大更新，需更新后才可使用";
                type = 1;
            }
        } else {
            title = "当前已是最新版本了";
            type = 1;
        }
        // A silent check that finds no new version shows nothing.
        if (updateBean.newVersionFlag || isShowDialog) {
            DialogUtils.showUpdate(activity, updateBean.version, updateBean.newVersionFlag, updateBean
                    .versionType, title, updateBean.description, type, !updateBean.forceFlag, updateBean
                    .showUpdateFromAppStore, updateBean.showUpdateFromUrl, (hotp, dialog, progressBar, percent)
                    -> {
                if (updateBean.newVersionFlag) {
                    // With a new version, hotp 1 starts the download, -1 moves it to the
                    // background and closes the dialog, and any other value does nothing; with no
                    // new version, any choice closes the dialog.
                    if (hotp == 1) {
                        down(activity, updateBean.url, updateBean.version, updateBean.forceFlag, dialog,
                                progressBar, percent);
                    } else if (hotp == -1) {
                        isBg = true;
                        if (dialog != null) dialog.dismiss();
                    }
                } else if (dialog != null) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * App下载
     * @param activity 宿主Activity
     * @param downloadUrl 下载地址
     * @param newVersion 新版本号
     * @param forceFlag 是否强制更新
     * @param alertDialog 弹窗
     */
    private static void down(Activity activity, String downloadUrl, String newVersion, boolean forceFlag,
                             AlertDialog alertDialog, ProgressBar progressBar, TextView percent) {
        // Example: version "2.1" gives "2.1_ellerel.apk", and an empty version gives
        // "default_ellerel.apk".
        String fileName = TextUtils.isEmpty(newVersion) ? "default_" : newVersion + "_";
        fileName += "ellerel.apk";
        new AppUpdater.Builder()
                //必须设置，apk文件地址
                .setUrl(downloadUrl)
                //设置更新通知渠道id
                .setChannelId("update")
                //设置更新通知渠道名称
                .setChannelName("应用更新")
                //设置更新通知图标
                .setNotificationIcon(R.mipmap.logo)
                //设置更新通知Id
                .setNotificationId(NotificationUtils.UPDATE_ID)
                //设置是否显示通知
                .setShowNotification(true)
                //设置通知栏显示下载百分比
                .setShowPercentage(true)
                //设置通知是否响铃
                .setSound(true)
                //设置通知是否震动
                .setVibrate(false)
                //取消下载时删除未完成的文件
                .setDeleteCancelFile(true)
                //指定文件名，设置不要包含文件路径
                .setFilename(fileName)
                //设置是否自动安装
                .setInstallApk(true)
                //构建AppUpdater
                .build(activity)
                //设置网络请求库
                .setHttpManager(OkHttpManager.getInstance())
                //设置更新监听回调
                .setUpdateCallback(new AppUpdateCallback() {
                    @Override
                    public void onProgress(long progress, long total, boolean isChanged) {
                        // 仅在进度变化时更新界面
                        if (isChanged && progressBar != null && percent != null && !isBg) {
                            // Float division gives the percentage, e.g. 512 of 2048 bytes gives
                            // 0.25 and shows 25%.
                            int pi = Math.round((progress * 1.0f / total) * 100);
                            progressBar.setProgress(pi);
                            percent.setText(pi + "%");
                        }
                    }

                    @Override
                    public void onFinish(File file) {
                        // 下载完成
                        if (alertDialog != null && !isBg) {
                            // 非强制更新下载完成后自动关闭更新弹窗
                            if (!forceFlag) {
                                // The dialog is closed only when it has a live owner Activity; a
                                // forced update keeps its dialog open after finishing.
                                Activity ownerActivity = alertDialog.getOwnerActivity();
                                if (ownerActivity != null && !ownerActivity.isFinishing()) {
                                    alertDialog.dismiss();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Errors get only the library's default handling, and the dialog is left
                        // as it is.
                        super.onError(e);
                    }
                })
                .start();
    }

    /**
     * 跳转应用商店
     */
    public static void toMarket(Context context, String packageName) {
        try {
            // The target is always this app's own package; packageName only picks which store
            // handles the link.
            if (TextUtils.isEmpty("com.ellerel.usinglabor")) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=com.ellerel.usinglabor");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With an empty packageName the system picks any app that can open market links.
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }
            // NEW_TASK lets a non-Activity context start the Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures such as no app handling the link are printed and swallowed.
            e.printStackTrace();
        }
    }
}
