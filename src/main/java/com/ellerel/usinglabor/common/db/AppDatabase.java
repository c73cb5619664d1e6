/*
 * Room database exposing the DAO for the upload task table.
 */
package com.ellerel.usinglabor.common.db;

import androidx.room.RoomDatabase;

import com.ellerel.usinglabor.common.db.dao.UploadTaskDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract UploadTaskDao uploadTaskDao();

}
