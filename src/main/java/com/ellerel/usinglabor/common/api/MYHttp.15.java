package com.ellerel.usinglabor.common.api;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.bean.cert.CertDetailBean;
import com.ellerel.usinglabor.common.bean.cert.UserCertBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileDetailNewBean;
import com.ellerel.usinglabor.common.bean.newbean.PhotoTypeBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectMemberBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YRequest;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.function.account.activity.wx.AddWXAccountBean;
import com.ellerel.usinglabor.function.account.activity.wx.ApplymentResBean;
import com.ellerel.usinglabor.function.account.activity.wx.AreaBean;
import com.ellerel.usinglabor.function.account.activity.wx.BranchBankBean;
import com.ellerel.usinglabor.function.account.activity.wx.CheckPayResultBean;
import com.ellerel.usinglabor.function.account.activity.wx.MerchantBalanceBean;
import com.ellerel.usinglabor.function.account.activity.wx.QueryApplyResBean;
import com.ellerel.usinglabor.function.account.activity.wx.RecognizeImagesBean;
import com.ellerel.usinglabor.function.clouds.bean.MatterInfoBean;
import com.ellerel.usinglabor.function.clouds.bean.MatterTypeBean;
import com.ellerel.usinglabor.function.clouds.bean.ProjectOrderBean;
import com.ellerel.usinglabor.function.clouds.punch.PunchFlowBean;
import com.ellerel.usinglabor.function.clouds.punch.PunchFlowDetailBean;
import com.ellerel.usinglabor.function.clouds.punch.PunchListTypeBean;
import com.ellerel.usinglabor.function.order.bean.BaoLiangBean;
import com.ellerel.usinglabor.function.order.bean.BaoLiangRecordAllBean;
import com.ellerel.usinglabor.function.order.bean.BaoLiangReport;
import com.ellerel.usinglabor.function.order.bean.BaoLiangReportDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static entry points for the backend endpoints. Each builds the request body, posts it to
 * ApiUrl.BASE_ADDR plus a path, and passes the TypeToken the response is parsed into. Results
 * reach the caller only through the callback.
 */
public class MYHttp {
    /**
     * 获取 评论列表
     */
    public static void cloudsCommentDetail(Context context, long momentId, CallBack<BaseBean2<CloudsFileDetailNewBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("momentId", momentId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/moment/commentsDetail", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<CloudsFileDetailNewBean>>() {
        }.getType(), callBack);
    }

    /**
     * 整改单 保存
     */
    public static void saveForm(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Boolean>> callBack) {
        // Same endpoint as saveRectificationForm. Here the response is parsed as Boolean, while
        // the other method expects Integer.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/saveRectificationForm", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

    /**
     * 获取清单类型列表
     */
    public static void getFormTypeList(Context context, HashMap<String, Object> map, CallBack<BaseBean2<List<PunchListTypeBean>>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/rectificationTypeList", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<PunchListTypeBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 整改单 删除
     */
    public static void deleteForm(Context context, HashMap<String, Object> map, CallBack<BaseBean2> callBack) {
        // This uses the form-style post with the raw map rather than a JSON body. The map is
        // passed after the type, not serialized first.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/rectification/deleteRectificationForm", new TypeToken<BaseBean2>() {
        }.getType(), map, callBack);
    }

    /**
     * 整改单 列表
     */
    public static void getFormList(Context context, HashMap<String, Object> map, CallBack<BaseBean2<TotalBean<PunchFlowBean>>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/rectificationFormList", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<TotalBean<PunchFlowBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 整改单，未完成整改列表
     */
    public static void getNoFinishFormList(Context context, HashMap<String, Object> map, CallBack<BaseBean2<TotalBean<PunchFlowBean>>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/rectificationNoFinishFormList", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<TotalBean<PunchFlowBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 事项分组 列表
     */
    public static void matterProjectOrderList(Context context, HashMap<String, Object> map, CallBack<BaseBean2<List<ProjectOrderBean>>> callBack) {
        // Form-style post. The map goes to YRequest unserialized.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/rectification/matterProjectOrderList", new TypeToken<BaseBean2<List<ProjectOrderBean>>>() {
        }.getType(), map, callBack);
    }

    /**
     * 事项分类 列表
     */
    public static void matterRateListInfo(Context context, HashMap<String, Object> map, CallBack<BaseBean2<List<MatterInfoBean>>> callBack) {
        // Form-style post. The map goes to YRequest unserialized.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/rectification/matterRateListInfo", new TypeToken<BaseBean2<List<MatterInfoBean>>>() {
        }.getType(), map, callBack);
    }

    /**
     * 获取事项清单列表
     */
    public static void matterTypeList(Context context, HashMap<String, Object> map, CallBack<BaseBean2<List<MatterTypeBean>>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/matterTypeList", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<MatterTypeBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 保存 事项清单
     */
    public static void saveMatterType(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Object>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/saveMatterType", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Object>>() {
        }.getType(), callBack);
    }

    /**
     * 获取整改单列表
     */
    public static void rectificationFormList(Context context, HashMap<String, Object> map, CallBack<BaseBean2< TotalBean<PunchFlowBean>>> callBack) {
        // Same endpoint and response type as getFormList.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/rectificationFormList", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2< TotalBean<PunchFlowBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 保存整改单
     */
    public static void saveRectificationForm(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Integer>> callBack) {
        // Same endpoint as saveForm. Here the response is parsed as Integer.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/saveRectificationForm", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Integer>>() {
        }.getType(), callBack);
    }

    /**
     * 插入整改单记录
     */
    public static void getFormRemark(Context context, HashMap<String, Object> map, CallBack<BaseBean2> callBack) {
        // Despite the method name, this posts to the endpoint that inserts a rectification record.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/insertRectificationRecord", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2>() {
        }.getType(), callBack);
    }

    /**
     * 获取整改单详情
     */
    public static void getFormDetail(Context context, HashMap<String, Object> map, CallBack<BaseBean2<PunchFlowDetailBean>> callBack) {
        // Form-style post. The map goes to YRequest unserialized.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/rectification/getRectificationFormDetail", new TypeToken<BaseBean2<PunchFlowDetailBean>>() {
        }.getType(), map, callBack);
    }

    /**
     * Request body with three identity fields copied from a UserBean.
     */
    public static class WithoutUserJson {
        public String realName;
        public String idcard;
        public String phoneNumber;

        /**
         * data must not be null, because its fields are read directly.
         */
        public static WithoutUserJson to(UserBean data) {
            WithoutUserJson json = new WithoutUserJson();
            json.realName = data.realName;
            json.phoneNumber = data.phoneNumber;
            // The source field is idCard, but the JSON field name is idcard.
            json.idcard = data.idCard;
            return json;
        }
    }

    /**
     * 项目文件 列表
     */
    public static void cloudsAllListType(Context context, long projectId, String keyword, List<Long> folderIdList, List<Long> userIdList, String startDate, String endDate, int mPageNum, int mPageSize, CallBack<BaseBean2<TotalBean<PhotoTypeBean>>> callBack) {
        HashMap map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            if (!TextUtils.isEmpty(keyword)) {
                map1.put("keyword", keyword);
            }
            // Only photo entries are requested. The list is rebuilt on every call.
            List<String> typeList = new ArrayList<>();
            typeList.add("photo");
            map1.put("typeList", typeList);

            // Only folderIdList is guarded against null. userIdList, startDate and endDate are
            // always put, so whether they are sent as null depends on how GsonUtils.toJson treats
            // nulls.
            if(folderIdList!=null)
                map1.put("folderIdList",folderIdList);
            map1.put("userIdList", userIdList);
            map1.put("startDate", startDate);
            map1.put("endDate", endDate);

            map1.put("pageNum", mPageNum);
            map1.put("pageSize", mPageSize);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/album/allList", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<TotalBean<PhotoTypeBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 获取 文件列表--云迹
     */
    public static void cloudsMoment(Context context, long projectId, String keyword, List<Long> folderIdList, List<Long> userIdList, String selectDate, long momentId, int mPageNum, int mPageSize, CallBack<BaseBean2<TotalBean<CloudsFileDetailNewBean>>> callBack) {
        HashMap finalMap = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            if (!TextUtils.isEmpty(keyword)) {
                map.put("keyword", keyword);
            }
            // A null folder list leaves the key out. userIdList on the next lines is always put,
            // even when it is null.
            if(folderIdList!=null)
                map.put("folderIdList",folderIdList);
            // A momentId of zero or below means no anchor moment, and the key is left out.
            if(momentId>0)
                map.put("momentId",momentId);

            map.put("userIdList", userIdList);
            // The literal "全部" is the sentinel for no date filter. A null selectDate is not equal
            // to it, so null is still put into the map.
            if(!"全部".equals(selectDate))
                map.put("selectDate", selectDate);

            map.put("pageNum", mPageNum);
            map.put("pageSize", mPageSize);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/moment/listByPage", GsonUtils.toJson(finalMap, true, false), new TypeToken<BaseBean2<TotalBean<CloudsFileDetailNewBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 微信认证--创建支付账号
     */
    public static void createApply(Context context, AddWXAccountBean data, CallBack<BaseBean2<String>> callBack) {
        // The bean goes through JSON, then a map, then JSON again, so the body is written with the
        // same GsonUtils.toJson(map, true, false) settings as every other request. The TypeToken
        // names ApplymentResBean while the callback is typed BaseBean2<String>, so keep the two in
        // agreement when changing either.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/createApply", GsonUtils.toJson(GsonUtils.toMap(GsonUtils.toJson(data), Object.class), true, false), new TypeToken<BaseBean2<ApplymentResBean>>() {
        }.getType(), callBack);
    }

    /**
     * Role permission request body. tenantType defaults to 1, and both lists start empty rather
     * than null.
     */
    public static class RolePermitJson {
        public List<RoleModulePermitJson> roleMenuOperationList = new ArrayList<>();
        public List<Long> userIdList = new ArrayList<>();
        public String roleName;
        public int tenantType = 1;
        public long roleType;
        public long tenantId;

        public static class RoleModulePermitJson {
            public long menuOperationId;
            public long roleMenuOperationId;
        }
    }

    /**
     * 微信认证--获取预约创建回显信息
     */
    public static void preApply(Context context,  CallBack<BaseBean2<AddWXAccountBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            // The current org takes precedence. The project id is used only when the org id is 0
            // or below, and both values are sent under the key "projectId".
            map1.put("projectId", ProjectHelper.getCurOrgId() > 0 ? ProjectHelper.getCurOrgId() : ProjectHelper.getCurPrjId());
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/preApply", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<AddWXAccountBean>>() {
        }.getType(), callBack);
    }

    /**
     * 微信认证--详情
     */
    public static void payWxDetail(Context context, String businessCode, CallBack<BaseBean2<AddWXAccountBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("businessCode", businessCode);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/detail", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<AddWXAccountBean>>() {
        }.getType(), callBack);
    }

    /**
     * 微信认证--获取进件申请状态
     */
    public static void queryApply(Context context, String businessCode, CallBack<BaseBean2<QueryApplyResBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("businessCode", businessCode);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/queryApply", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<QueryApplyResBean>>() {
        }.getType(), callBack);
    }

    /**
     * 图片识别
     */
    public static void recognizeImages(Context context, Map<String, Object> map, CallBack<BaseBean2<RecognizeImagesBean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/file/recognizeImages", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<RecognizeImagesBean>>() {
        }.getType(), callBack);
    }

    /**
     * 获取城市列表
     */
    public static void getCityList(Context context, String provinceCode, CallBack<BaseBean2<List<AreaBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("provinceCode", provinceCode);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/getCityList", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<AreaBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 获取支行列表
     */
    public static void getBankBranchList(Context context, Map<String, String> infoMap, CallBack<BaseBean2<List<BranchBankBean>>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/getBankBranchList", GsonUtils.toJson(infoMap, true, false), new TypeToken<BaseBean2<List<BranchBankBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 获取商户号余额
     */
    public static void getMerchantBalance(Context context, String projectId, CallBack<BaseBean2<MerchantBalanceBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            // Fixed account type sent with every balance query. projectId is passed through as a
            // String, unlike the long ids used elsewhere.
            map1.put("accountType", 2);
            map1.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/merchantBalance", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<MerchantBalanceBean>>() {
        }.getType(), callBack);
    }

    /**
     * 检查支付结果
     */
    public static void checkPayResult(Context context, String payRecordId, CallBack<BaseBean2<CheckPayResultBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("payRecordId", payRecordId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/checkPayResult", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<CheckPayResultBean>>() {
        }.getType(), callBack);
    }

    /**
     * 资格证添加或更新
     */
    public static void certAddOrUpdate(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Boolean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/operation/cert/addOrUpdate", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

    /**
     * 资格证审核
     */
    public static void certAudit(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Object>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/operation/cert/audit", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Object>>() {
        }.getType(), callBack);
    }

    /**
     * 资格证详情
     */
    public static void certDetail(Context context, HashMap<String, Object> map, CallBack<BaseBean2<List<CertDetailBean>>> callBack) {
        // Form-style post. The map goes to YRequest unserialized.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/operation/cert/getUserCertDetail", new TypeToken<BaseBean2<List<CertDetailBean>>>() {
        }.getType(), map, callBack);
    }

    /**
     * 人员资格证审核 组列表
     */
    public static void certGroup(Context context, HashMap<String, Object> map, CallBack<BaseBean2<ProjectMemberBean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/operation/cert/listWithGroupMemberByProject", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<ProjectMemberBean>>() {
        }.getType(), callBack);
    }

    /**
     * 添加用户资格证
     */
    public static void userCertAdd(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Object>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-cert/add", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Object>>() {
        }.getType(), callBack);
    }

    /**
     * 用户资格证详情
     */
    public static void userCertDetail(Context context, HashMap<String, Object> map, CallBack<BaseBean2<UserCertBean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-cert/detail", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<UserCertBean>>() {
        }.getType(), callBack);
    }

    /**
     * 更新用户资格证
     */
    public static void userCertUpdate(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Object>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-cert/update", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Object>>() {
        }.getType(), callBack);
    }

    /**
     * 按工序查看项目进度
     */
    public static void blListWp(Context context, HashMap<String, Object> map, CallBack<BaseBean2<List<BaoLiangBean>>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-order/report-production/projectOrderListByWorkProcess", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<BaoLiangBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 保量成员列表
     */
    public static void blListP(Context context, HashMap<String, Object> map, CallBack<BaseBean2<List<BaoLiangReportDetail>>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-order/report-production/listByWorkProcess", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<BaoLiangReportDetail>>>() {
        }.getType(), callBack);
    }

    /**
     * 保量批量上报
     */
    public static void blBatchReport(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Object>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-order/report-production/reportProductionBatch", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Object>>() {
        }.getType(), callBack);
    }

    /**
     * 保量历史上报记录
     */
    public static void blHistory(Context context, HashMap<String, Object> map, CallBack<BaseBean2<BaoLiangRecordAllBean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-order/report-production/reportProductionHistory", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<BaoLiangRecordAllBean>>() {
        }.getType(), callBack);
    }

    /**
     * 保量上报核对
     */
    public static void blReport(Context context, HashMap<String, Object> map, CallBack<BaseBean2<BaoLiangReport>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-order/report-production/summaryReport", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<BaoLiangReport>>() {
        }.getType(), callBack);
    }

    /**
     * Watermark request body. computedParam is always set by the constructor, so the null checks
     * below only matter if the field is reassigned later.
     */
    public static class WatermarkDetailJson {
        public long watermarkTemplateId;
        /**
         * Defaults to true, so the computed values are filled in unless a caller turns this off.
         */
        public boolean autoGetComputedValue = true;
        public ComputedParam computedParam;

        public WatermarkDetailJson(long projectId) {
            this.computedParam = new ComputedParam(projectId);
            // The return value is discarded, so this call has no effect on construction.
            getProjectId();
        }

        public long getProjectId(){
            // Returns 0 when computedParam is absent.
            if(computedParam!=null)
                return computedParam.projectId;
            return 0;
        }

        public void setWatermarkId(long watermarkTemplateId) {
            this.watermarkTemplateId = watermarkTemplateId;
        }

        /**
         * This overload sets the template and the location in one call. The location is skipped
         * when computedParam is null.
         */
        public void setWatermarkId(long watermarkTemplateId, String gps, String location) {
            this.watermarkTemplateId = watermarkTemplateId;
            if (computedParam != null) {
                computedParam.setLocation(gps, location);
            }
        }

        /**
         * This updates only the location and leaves watermarkTemplateId unchanged.
         */
        public void refreshLocation(String gps, String location) {
            if (computedParam != null) {
                computedParam.setLocation(gps, location);
            }
        }

        public static class ComputedParam {
            public long projectId;
            public String gps;
            public String address;

            public ComputedParam(long projectId) {
                this.projectId = projectId;
            }

            /**
             * The GPS string and the address are stored exactly as given, with no checks.
             */
            public void setLocation(String gps, String address) {
                this.gps = gps;
                this.address = address;
            }
        }
    }

    /**
     * Menu order entry. orderNum is the position in the list supplied by the caller.
     */
    private static class MenuJson {
        public long projectId;
        public long menuId;
        public int orderNum;

        public MenuJson(long projectId, long menuId, int orderNum) {
            this.projectId = projectId;
            this.menuId = menuId;
            this.orderNum = orderNum;
        }

        /**
         * Each bean's list index becomes its orderNum. For example, beans [A, B, C] produce
         * orderNum values 0, 1 and 2. A null beanList gives an empty list rather than null.
         */
        private static List<MenuJson> toSaveMenuJson(long projectId, List<MenuBean> beanList) {
            List<MenuJson> menuJsonList = new ArrayList<>();

            if (beanList != null) {
                for (int i = 0; i < beanList.size(); i++) {
                    MenuBean bean = beanList.get(i);
                    MenuJson json = new MenuJson(projectId, bean.menuId, i);
                    menuJsonList.add(json);
                }
            }
            return menuJsonList;
        }
    }
}
