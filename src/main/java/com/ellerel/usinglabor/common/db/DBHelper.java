/*
 * Keeps upload tasks in a static in-memory list mirrored as JSON in SharedPreferences under
 * UPLOADDATA_KEY. When a user is logged in, initUploadTaskData loads and normalises the saved
 * tasks, replaces the list with them, and hands the current user's tasks to VODUploadHelper.
 * updateUploadData and removeUploadData match tasks by equals and rewrite the whole JSON after
 * each change. cleanDB empties only the stored JSON, not the in-memory list.
 */
package com.ellerel.usinglabor.common.db;

import androidx.room.Room;

import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.db.table.UploadTask;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.function.upload.VODUploadHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DBHelper {

    private static final String UPLOADDATA_KEY = "UPLOADDATA_KEY";

    public static void initUploadTaskData() {
        if (LoginHelper.checkLogin(null)) {
            AppDatabase db = Room.databaseBuilder(BaseApp.getContext(),
                    AppDatabase.class, "gdtdb").build();

            // Parses the saved JSON into tasks; filterTaskDB then adjusts each task's status and
            // re-initialises it.
            List<UploadTask> temp = GsonUtils.toList(SPUtils.getString(UPLOADDATA_KEY), UploadTask.class);
            List<UploadTask> uploadTasks = filterTaskDB(temp);
            // filterTaskDB always returns a list and never null, so taskDB is always replaced
            // here, even by an empty list.
            if (uploadTasks != null) {
                taskDB.clear();
                taskDB.addAll(uploadTasks);
                synchUploadList();
            }
        }
    }

    //同步上传列表助手
    private static void synchUploadList() {
        List<UploadTask> uploadTasks = new ArrayList<>();
        for (int i = 0; i < taskDB.size(); i++) {
            // Only tasks whose ownerUserID equals the logged-in user's id are handed on; other
            // users' tasks stay stored but are not synced.
            if (taskDB.get(i).ownerUserID == LoginHelper.getUserID()) {
                uploadTasks.add(taskDB.get(i));
            }
        }
        VODUploadHelper.getInstance().synchUploadHelper(uploadTasks);
    }

    private static List<UploadTask> filterTaskDB(List<UploadTask> uploadTasks) {
        List<UploadTask> temp = new ArrayList<>();
        Collections.sort(temp);
        if (uploadTasks != null) {
            for (int i = 0; i < uploadTasks.size(); i++) {
                // Tasks for which canSop returns true get status 0 first, and the list keeps
                // whatever init() returns for each task.
                if (uploadTasks.get(i).canSop()) {
                    uploadTasks.get(i).setStatus(0);
                }
                temp.add(uploadTasks.get(i).init());
            }
        }
        return temp;
    }

    /**
     * Holds tasks in load order, with updated tasks moved to the end; every method here reads or
     * rewrites this one shared list.
     */
    private static List<UploadTask> taskDB = new ArrayList<>();

    private static List<UploadTask> getUploadData() {
        return taskDB;
    }

    public static void updateUploadData(UploadTask data) {
        if (data == null)
            return;
        // Removes the first equal task and then appends the new one, so an update moves that task
        // to the end. For example, [A, B, C] updated with B becomes [A, C, B].
        for (int i = 0; i < taskDB.size(); i++) {
            if (data.equals(taskDB.get(i))) {
                taskDB.remove(i);
                break;
            }
        }
        taskDB.add(data);
        SPUtils.setString(UPLOADDATA_KEY, GsonUtils.toJson(taskDB, true, false));
    }

    public static void removeUploadData(UploadTask data) {
        if (data == null)
            return;
        // Removes only the first equal task. A task that is not found leaves the list as it is,
        // but the JSON is still rewritten.
        for (int i = 0; i < taskDB.size(); i++) {
            if (data.equals(taskDB.get(i))) {
                taskDB.remove(i);
                break;
            }
        }
        SPUtils.setString(UPLOADDATA_KEY, GsonUtils.toJson(taskDB, true, false));
    }

    public static void cleanDB() {
        // Empties only the stored JSON. taskDB keeps its contents, so a later updateUploadData
        // would write those tasks back.
        SPUtils.setString(UPLOADDATA_KEY, "");
    }
}
