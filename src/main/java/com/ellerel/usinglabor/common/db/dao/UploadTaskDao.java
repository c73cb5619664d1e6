/*
 * Declares the Room data-access operations for the uploadtask table: varargs insert, delete and
 * update of UploadTask rows, plus full and id-filtered reads.
 */
package com.ellerel.usinglabor.common.db.dao;

import com.ellerel.usinglabor.common.db.table.UploadTask;

import java.util.List;

public interface UploadTaskDao {

    void insertAll(UploadTask... uploadTasks);

    void delete(UploadTask... uploadTasks);

    void updateUsers(UploadTask... users);

    List<UploadTask> getAllUploadTask();

    List<UploadTask> loadAllByIds(int[] userIds);

}
