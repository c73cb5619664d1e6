/*
 * Loads the home screen data: the summary bean and two paged lists of dynamics and subpackage
 * entries. Each request chains setShowWait(false) and maps the outcome to success, the server's
 * msg, or a fixed retry text. The two list methods unwrap TotalBean and pass on only its rows, so
 * callers receive a plain List and no total count.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.HomeBean;
import com.ellerel.usinglabor.common.bean.newbean.HomeDynamicInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

import java.util.List;

public class HomeHelper {
    /**
     * 首页信息
     */
    public static void home(Context context , HomeCallBack callBack) {
        MYHttp.home(context, new CallBack<BaseBean2<HomeBean>>() {
            @Override
            public void onResultOk(BaseBean2<HomeBean> bean) {
                super.onResultOk(bean);
                // A success response with null data is dropped without calling callBack. The same
                // holds in both list methods.
                if (bean.data!=null){
                    callBack.onResult(true, "获取首页信息成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<HomeBean> bean) {
                super.onResultError(bean);
                callBack.onResult(false,bean.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false,"请稍后重试", null);
            }
        }.setShowWait(false));
    }

    /**
     * 动态
     */
    public static void homeDynamic(Context context, int pageNum, int pageSize, HomeDynamicListCallBack callBack) {
        // pageNum and pageSize go to MYHttp.homeDynamic as given.
        MYHttp.homeDynamic(context, pageNum, pageSize, new CallBack<BaseBean2<TotalBean<HomeDynamicInfoBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<HomeDynamicInfoBean>> bean) {
                super.onResultOk(bean);
                if (bean.data!=null){
                    // Only rows is forwarded; the rest of the TotalBean is discarded here.
                    callBack.onResult(true, "获取动态成功", bean.data.rows);
                }
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<HomeDynamicInfoBean>> bean) {
                super.onResultError(bean);
                callBack.onResult(false,bean.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false,"请稍后重试", null);
            }
        }.setShowWait(false));
    }

    /**
     * 分包
     */
    public static void homeSubpackage(Context context, int pageNum, int pageSize, SubpackageCallBack callBack) {
        // Same shape as homeDynamic, routed through MYHttp.homeSubpackage with the same pageNum
        // and pageSize meaning.
        MYHttp.homeSubpackage(context, pageNum, pageSize, new CallBack<BaseBean2<TotalBean<SubpackageBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<SubpackageBean>> bean) {
                super.onResultOk(bean);
                if (bean.data!=null){
                    callBack.onResult(true, "获取动态成功", bean.data.rows);
                }
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<SubpackageBean>> bean) {
                super.onResultError(bean);
                callBack.onResult(false,bean.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false,"请稍后重试", null);
            }
        }.setShowWait(false));
    }



    /**
     * byUserPageInfo is null when result is false.
     */
    public interface HomeCallBack {
        void onResult(boolean result, String msg, HomeBean byUserPageInfo);
    }


    /**
     * The list is null on failure. On success it is whatever rows held, which this code does not
     * check for null.
     */
    public interface HomeDynamicListCallBack {
        void onResult(boolean result, String msg, List<HomeDynamicInfoBean> homeDynamicInfoBeanList);
    }

    public interface SubpackageCallBack {
        void onResult(boolean result, String msg, List<SubpackageBean> subpackageBeanList);
    }

}
