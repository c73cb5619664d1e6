/*
 * A CallBack variant whose setShowWait overloads chain down to the four-argument form and return
 * this typed subclass for chaining. The four-argument form records the wait-dialog settings.
 * fileMapping pairs two file lists by index and passes the resulting name map to
 * compressFileMapping, an empty hook that subclasses override.
 */
package com.elmerex.mybasiclibrary.common.net;

import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileUploadCallBack<T> extends CallBack<T> {

	@Override
	public FileUploadCallBack<T> setShowWait(boolean showWait) {
		return setShowWait(showWait, "");
	}

	@Override
	public FileUploadCallBack<T> setShowWait(boolean showWait, String hint) {
		return setShowWait(showWait, hint, true);
	}

	@Override
	public FileUploadCallBack<T> setShowWait(boolean showWait, String hint,
			boolean cancelable) {
		return setShowWait(showWait, hint, cancelable, null);
	}

	/**
	 * 显示进度动画
	 */
	@Override
	public FileUploadCallBack<T> setShowWait(boolean showWait, String hint,
			boolean cancelable, DialogInterface.OnKeyListener onKeyListener) {
		this.showWait = showWait;
		// The hint is written only while the current one is empty, so the first non-empty hint is
		// kept on later calls.
		if (TextUtils.isEmpty(this.hint))
			this.hint = hint;
		this.cancelable = cancelable;
		this.onKeyListener = onKeyListener;
		return this;
	}

	public void fileMapping(List<YFile> compressfiles, List<YFile> sendedFiles) {
		// Both lists must be non-null and the same size, or the hook is never called.
		if (compressfiles != null && sendedFiles != null
				&& compressfiles.size() == sendedFiles.size()) {
			Map<String, String> fileMapping = new HashMap<String, String>();
			for (int i = 0; i < compressfiles.size(); i++) {
				// Keys are sent names and values are compressed names at the same index; a
				// repeated sent name keeps the last pair.
				fileMapping.put(sendedFiles.get(i).getFileName(), compressfiles
						.get(i).getFileName());
			}
			compressFileMapping(fileMapping);
		}
	}

	public void compressFileMapping(Map<String, String> fileMapping) {

	}
}
