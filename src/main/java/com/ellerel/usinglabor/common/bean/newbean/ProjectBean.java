/*
 * A project as a list item with full detail: members and counts, location, insurance plan,
 * purchase state, publisher and manager. It extends `Level2MemberBean` and supplies the project
 * name as the compare key. Coordinates are lazily parsed from `gps` and cached. Other helpers
 * derive manager details, publisher ownership against the logged-in user id, and whether a given
 * insurance plan applies.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class ProjectBean extends Level2MemberBean {

    public long userId;
    public String nickname;//用户昵称
    public String phoneNumber;
    public String realName;
    public String realNameAuthState;//合同认证状态（Uncharacterized 未认证、Incomplete 未填写、Success 成功

    public String pinyin;
    public String address;
    public String avatar;

    public int roleType;
    public String roleName;
    public long orgId;
    public long projectId;
    public long parentId;
    public String createTime;//进入项目时间

    @SerializedName(alternate = {"projectName"}, value = "name")
    public String name;//工作组名
    public boolean subscribePolicyFlag;//开启保险标识
    public String productPlanId;
    public String productPlanName;
    public String sumInsuredAmountText;//保额

    public String gps;
    public String areaId;//原：address
    public String areaName;//原：addressMap

    public double totalCostAmount;
    public int memberCount;
    public int progress;//完工度


    public String location;//项目地址
    public String projectUnit;//建设单位
    public String electronicFence;
    public String addressMap;


    public String startWorkAt;
    public String endWorkAt;
    public int projectAmount;


    public String categoryName;
    public long categoryId;

    /**
     * Gson maps either "memberType" or "role" to this field.
     */
    @SerializedName(alternate = {"role"}, value = "memberType") //角色 1工人  2现场管理员 3班组长  4 班长  10 会员
    public int memberType;

    public int maxMemberCount;//
    public int purchaseType;
    public String purchaseEndTime;
    public boolean enabled;
    public String joinTime;
    public boolean contractFlag;//是否需要合同认证
    public String contractStatus; //Uncharacterized 未认证、Incomplete 未填写、Success 成功

    public long orgMemberId;//if》0 组织导入项目      relationId== null  company
    public long relationId;
    public int relationType;//非0：子项目  0：父项目

    public String idCard;

    public float pnz;
    public float height;
    public boolean trial;
    public boolean trialFlag;
    public boolean closeFlag;
    public boolean groupManagerFlag;
    public boolean offJobFlag;
    public String ext;
    public boolean appUserFlag;
    public long publisherId;
    public String publisherName;
    public String publisherPhone;
    public UserBean publishUser;
    public UserBean managerUser;
    public UserBean relationUser;
    public String managerNameDIY;
    public boolean canRateFlag;
    public String groupName;
    public int projectStatus;
    public int beRateCount;
    public String shareUrl;
    private double longitudeDIY;
    private double latitudeDIY;
    public boolean beExpireFlag;
    public String qrcode;
    public int rateType;//1 组织评价组长(现场) 2 组长评价组织  3个人评价组织   4 组织评价个人
    public boolean useFlag;//该计划是否在使用（是，后续修改只有补充）
    public List<ProjectBean> children;

    /**
     * Supplies the name as the value the base class compares on.
     */
    @Override
    protected String getCompare() {
        return this.name;
    }

    /**
     * Parses the first comma-separated part of `gps`, e.g. "30.5,114.3" gives 30.5, and caches it.
     * Because 0 means not parsed, a true 0 or a failed parse is retried on every call. A missing
     * part or bad number is printed and 0 is returned.
     */
    public double getLatitudeDIY() {
        if (latitudeDIY==0 && !TextUtils.isEmpty(gps)) {
            try {
                latitudeDIY = Double.parseDouble(gps.split(",")[0]);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        return latitudeDIY;
    }

    /**
     * Same lazy parse, taking the second part, e.g. 114.3 from "30.5,114.3".
     */
    public double getLongitudeDIY() {
        if (longitudeDIY==0 && !TextUtils.isEmpty(gps)) {
            try {
                longitudeDIY = Double.parseDouble(gps.split(",")[1]);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        return longitudeDIY;
    }

    public static final int TYPE_TENANT_PRJ = 1;
    public static final int TYPE_TENANT_ORG = 1;

    public boolean isOrgPrj(long isOrgId) {
        return orgId == isOrgId;
    }

    public boolean haveOrg() {
        return orgId != 0;
    }


    /**
     * A locally set `managerNameDIY` overrides the manager user's name.
     */
    public String getManagerName() {
        if (!TextUtils.isEmpty(managerNameDIY)) return managerNameDIY;
        return managerUser != null ? managerUser.getName() : "";
    }

    public long getManagerId() {
        return managerUser != null ? managerUser.id : 0;
    }

    public String getManagerPhone() {
        return managerUser != null ? managerUser.getPhone(false) : "";
    }

    /**
     * Compares `publishUser.id` with the logged-in user id when that object exists, otherwise uses
     * `publisherId`.
     */
    public boolean isPublisher() {
        return publishUser != null ? publishUser.id == LoginHelper.getUserID() : publisherId == LoginHelper.getUserID();
    }

    public boolean isSubpackage() {
        return relationType == 1;
    }

    /**
     * For a positive count it replaces the insured amount text with "<count>" plus a team label
     * and sets the plan id to "-1", so `havePolicy` then returns true. Zero or negative counts
     * leave the bean unchanged.
     */
    public void setChildPolicyCount(int count) {
        if (count > 0) {
            sumInsuredAmountText = count + "个班组";
            productPlanId = "-1";
        }
    }


    @Override
    public String toString() {
        return name;
    }

    public String getCreateName(){
        return !TextUtils.isEmpty(publisherName) ? publisherName : "";
    }

    /**
     * Falls back to today when no policy date is set.
     */
    public String getPolicyDate() {/** 保单时间**/
        return !TextUtils.isEmpty(policyDate) ? policyDate : StringUtils.getToday();
    }

    public String policyDate;

    /**
     * An empty id or "0" means no insurance is running.
     */
    public boolean havePolicy() {/** 是否执行保险**/
        return !TextUtils.isEmpty(productPlanId)&&!"0".equals(productPlanId);
    }

    /**
     * Requires an active plan equal to `planId`; null `planId` returns false.
     */
    public boolean havePolicy(String planId) {/** 是否执行保险(某种保险)**/
        return havePolicy() && productPlanId.equals(planId);
    }

    /**
     * Requires an active plan different from `planId`, so a null `planId` returns true whenever
     * any plan is active.
     */
    public boolean haveOtherPolicy(String planId) {/** 是否执行保险(排除某种保险)**/
        return havePolicy() && !productPlanId.equals(planId);
    }

    public int policySuccessNum; //保单成功投保人数
}
