/*
 * Loads one page of the credit statement, either earned or spent points, and hands it to the
 * caller as a TotalBean. The request parameters are built with HttpMap.getMap from the page
 * number, page size and scoreType. The response is then mapped to success with data, the server's
 * message, or a fixed retry text.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.CreditStatementBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;

public class CreditStatementHelper {

    /**
     * Values for scoreType in getStatementList: 1 selects obtained entries and 2 selects consumed
     * ones.
     */
    public static final int OBTAINMENT_TYPE = 1;
    public static final int CONSUMPTION_TYPE = 2;

    /**
     * @param context       Context
     * @param pageNum       int
     * @param pageSize      int
     * @param scoreType     int 1-获得 2-消耗
     * @param statementListCallBack StatementListCallBack
     */
    public static void getStatementList(Context context, int pageNum, int pageSize, int scoreType,  StatementListCallBack statementListCallBack){
        // Unlike CreditHelper there is no null check, so statementListCallBack must be non-null.
        // setShowWait(false) is chained onto the callback before it is handed to MYHttp.
        MYHttp.statementList(context, HttpMap.getMap(map->{
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            // scoreType is sent as given. Passing OBTAINMENT_TYPE or CONSUMPTION_TYPE keeps it
            // within the two documented values.
            map.put("scoreType", scoreType);
        }), new CallBack<BaseBean2<TotalBean<CreditStatementBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<CreditStatementBean>> bean) {
                super.onResultOk(bean);
                statementListCallBack.onResult(true, "获取数据成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<CreditStatementBean>> bean) {
                super.onResultError(bean);
                statementListCallBack.onResult(false,bean.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                statementListCallBack.onResult(false,"请稍后再试", null);
            }
        }.setShowWait(false));
    }

    /**
     * totalBean is the response data when result is true and null otherwise.
     */
    public interface StatementListCallBack {
        void onResult(boolean result, String msg, TotalBean<CreditStatementBean> totalBean);
    }
}
