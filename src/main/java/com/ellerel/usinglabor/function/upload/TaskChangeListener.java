package com.ellerel.usinglabor.function.upload;

import com.ellerel.usinglabor.common.db.table.UploadTask;

/**
 * 文件描述：任务改变
 */
public interface TaskChangeListener {
     /**
      * @param isAdd true表示增加，false表示减少
      */
     void taskChange(boolean isAdd,UploadTask uploadTask);
}
