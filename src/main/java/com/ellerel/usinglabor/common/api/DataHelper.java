/*
 * Saves an in-progress salary payment in the SPCacheUtils store and later offers to restore it.
 * The entry is keyed per user and project. savePayCache writes the entry as JSON. checkPayCache
 * reads it back, asks whether to resume when it still fits the current account list, and removes
 * it once handled. initUserData resets the unit view.
 */
package com.ellerel.usinglabor.common.api;

import android.content.Context;

import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.bean.salary.PayAccountBean;
import com.ellerel.usinglabor.common.bean.salary.PayCacheBean;
import com.ellerel.usinglabor.common.bean.salary.PayDetailBean;
import com.ellerel.usinglabor.common.ui.UnitView;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.SPCacheUtils;

import java.util.List;

public class DataHelper {

    public static void cleanUserData(Context mContext) {
    }

    public static void initUserData(Context mContext) {
        UnitView.resetUnit(mContext, null);
    }


    /**
     * 工资发放缓存
     */
    public static void savePayCache(PayDetailBean data) {
        // A null bean or a projectId of 0 is not cached; for user 12 and project 5 the key becomes
        // PAY_INFO_KEY_12_5.
        if (data != null && data.projectId != 0) {
            // Every occurrence of userAmountList in the JSON is renamed to userWagesAmountList, so
            // the stored text carries the second name when checkPayCache parses it as
            // PayDetailBean.
            SPCacheUtils.setString("PAY_INFO_KEY_" + LoginHelper.getUserID() + "_" + data.projectId, GsonUtils.toJson(PayCacheBean.createCache(data)).replace("userAmountList", "userWagesAmountList"));
        }
    }

    public interface PayCacheCallBack {
        void onResult(PayDetailBean data);
    }

    /**
     * With a null callBack nothing happens; otherwise each path answers once, with null when there
     * is nothing to restore or the user declines.
     */
    public static void checkPayCache(Context context, boolean lockEdit, long projectId, List<PayAccountBean> userList, PayCacheCallBack callBack) {
        if (callBack != null) {
            // Locked editing ignores the cache and leaves the entry in place.
            if (lockEdit) {
                callBack.onResult(null);
            } else {
                String key = ("PAY_INFO_KEY_" + LoginHelper.getUserID() + "_" + projectId);
                PayDetailBean data = GsonUtils.toBean(SPCacheUtils.getString(key), PayDetailBean.class);
                if (data != null) {
                    // An entry that no longer fits userList is dropped without asking.
                    if (PayCacheBean.inAccountList(userList, data)) {
                        DialogUtils.showTwoDialog(context, "", "是否继续上次的工资发放", new String[]{"否", "是"}, false, isYes -> {
                            if (isYes) {
                                callBack.onResult(data);
                            } else {
                                callBack.onResult(null);
                            }
                            // Deleted after either answer, so the prompt is not shown again for
                            // the same entry.
                            SPCacheUtils.deleteKey(key);
                        });
                    } else {
                        SPCacheUtils.deleteKey(key);
                        callBack.onResult(null);
                    }
                } else {
                    callBack.onResult(null);
                }
            }
        }
    }

}
