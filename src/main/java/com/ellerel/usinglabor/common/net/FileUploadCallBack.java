/*
 * Upload callback that routes its wait-dialog overloads into one setter and maps uploaded file
 * names back to local ones. The shorter overloads fill in an empty hint, cancelable true and no
 * key listener. fileMapping pairs the two lists by index and passes the map to
 * compressFileMapping, which is empty here and only acts when overridden.
 */
package com.ellerel.usinglabor.common.net;

import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileUploadCallBack<T> extends CallBack<T> {

    @Override
    public FileUploadCallBack<T> setShowWait(boolean isShowWait) {
        return setShowWait(isShowWait, "");
    }

    @Override
    public FileUploadCallBack<T> setShowWait(boolean isShowWait, String hint) {
        return setShowWait(isShowWait, hint, true);
    }

    @Override
    public FileUploadCallBack<T> setShowWait(boolean isShowWait, String hint,
                                             boolean cancelable) {
        return setShowWait(isShowWait, hint, cancelable, null);
    }

    @Override
    public FileUploadCallBack<T> setShowWait(boolean isShowWait, String hint,
                                             boolean cancelable, DialogInterface.OnKeyListener onKeyListener) {
        this.showWait = isShowWait;
        // an already set hint is kept
        if (TextUtils.isEmpty(this.hint)) {
            this.hint = hint;
        }
        this.cancelable = cancelable;
        this.onKeyListener = onKeyListener;
        return this;
    }

    public void fileMapping(List<YFile> files, List<YFile> uploads){

        // Both lists must be non-null and of equal length, because entries are paired by position;
        // otherwise no mapping is passed on.
        if(files == null || uploads == null || files.size()!= uploads.size()){
            return;
        }

        Map<String, String> map = new HashMap<>();

        for (int i = 0; i < files.size(); i++){
            // The key is the uploaded name and the value is the local name; if an uploaded name
            // repeats, the last pair wins.
            map.put(uploads.get(i).getFileName(), files.get(i).getFileName());
        }

        compressFileMapping(map);
    }


    public void compressFileMapping(Map<String, String> map){}

}
