/*
 * Drives the expandable project member list: a project title row, class rows that expand to their
 * workers, and worker rows either at top level or indented inside a class. convert dispatches on
 * view type, then on bean class. Each worker row builds a permission-aware operations menu, and
 * clickMenu routes its choices to other screens or to BookHelper and UserHelper requests.
 * Departure and entry requests post a REFRESH_PRJ_MEMBER event on success instead of editing the
 * list here. Inside HandsCertActivity, worker rows show and open certification status instead.
 */
package com.ellerel.usinglabor.function.member.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.Level1ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.OperateMenuBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.ui.list.MYBaseMultiItemQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.AddWorkerPreviewActivity;
import com.ellerel.usinglabor.function.book.activity.HandsCertActivity;
import com.ellerel.usinglabor.function.book.activity.HandsCertAddActivity;
import com.ellerel.usinglabor.function.book.activity.HandsCertDetailActivity;
import com.ellerel.usinglabor.function.book.activity.PickMemberActivity;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.function.contract.activity.ContractDetailsActivity;
import com.ellerel.usinglabor.function.member.activity.ClassSettingActivity;
import com.ellerel.usinglabor.function.member.activity.ModifySalaryActivity;
import com.ellerel.usinglabor.function.rating.activity.RatingUserActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberAdapter extends MYBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private final Activity activity;
    private final long projectID;
    private String projectName;

    /**
     * The current user's role in the project, set by the host; isPrjCEO tests it with
     * UserBean.isCEO.
     */
    private int role;

    public void setRole(int role){
        this.role = role;
    }
    private boolean isPrjCEO(){
        return UserBean.isCEO(role);
    }

    public MemberAdapter(Activity activity, List<MultiItemEntity> data,long projectID,String projectName) {
        super(data);
        // 0: project title, 1: class or worker, 2: worker inside a class
        addItemType(0, R.layout.item_member_title);
        addItemType(1, R.layout.item_member);
        addItemType(2, R.layout.item_member);
        this.activity = activity;
        this.projectID = projectID;
        this.projectName = projectName;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The expand click listeners read the holder's position again when tapped, so a list change
        // after binding does not expand the wrong index.
        int position = helper.getAbsoluteAdapterPosition();
        // Each view type is bound only when the bean has the expected class. Type 1 serves both
        // class rows and ungrouped workers, and the false argument marks those workers as not
        // inside a class.
        switch (helper.getItemViewType()) {
            case 0:
                if (item instanceof Level1ProjectBean)
                    bindTierType_1(helper, (Level1ProjectBean) item, position);
                break;
            case 1:
                if (item instanceof ClassBean)
                    bindTierClass_2(helper, (ClassBean) item, position);
                else if (item instanceof UserBean)
                    bindTierWorker_23(helper, (UserBean) item, position, false);
                break;
            case 2:
                if (item instanceof UserBean)
                    bindTierWorker_23(helper, (UserBean) item, position, true);
                break;
            default:
                break;
        }
    }

    private void bindTierType_1(BaseViewHolder helper, Level1ProjectBean item, int position) {
        helper.setText(R.id.type_title_tv, item.projectName);
        View foldView=helper.getView(R.id.foldview);
        // The fold indicator's selected state mirrors whether the project row is expanded.
        foldView.setSelected(item.isExpanded());
        helper.itemView.setOnClickListener(v -> expandItem(item, helper.getAbsoluteAdapterPosition()));
    }

    private void bindTierClass_2(BaseViewHolder helper, ClassBean item, int position) {
        // On the certification screen the settings text is hidden on class rows, while worker rows
        // there reuse it to show certification status.
        if (mContext instanceof HandsCertActivity)
            helper.setGone(R.id.setting_tv,false);

        helper.getView(R.id.fold_class_iv).setSelected(item.isExpanded());
        // Class rows share the worker layout, so the worker part is hidden and the class part
        // shown; for example, a class of 8 reads "（8人）".
        helper.setGone(R.id.worker_ll, false)
                .setGone(R.id.class_ll, true)
                .setBackgroundColor(R.id.item_bg_ll, Color.WHITE)
                .setText(R.id.class_name_tv, item.name)
                .setText(R.id.class_count_tv, "（" + item.memberCount + "人）")
                .setGone(R.id.setting_fl,true);

        // projectGroupId identifies the class to the class settings screen.
        helper.getView(R.id.setting_fl).setOnClickListener(v -> ClassSettingActivity.start(mContext, projectID, item.projectGroupId));
        helper.itemView.setOnClickListener(v -> expandItem(item, helper.getAbsoluteAdapterPosition()));
    }

    private void bindTierWorker_23(BaseViewHolder helper, UserBean item, int position, boolean isClassWorker) {
        ImageView workerHeadIv = helper.getView(R.id.worker_head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, workerHeadIv);
        workerHeadIv.setOnClickListener(v -> UserInfoActivity.start(mContext, item.id, projectID, projectName));

        View workerLl = helper.getView(R.id.worker_ll);
        // Class workers are indented 54dp, against 16dp for top-level workers, and also get the
        // shaded background below.
        ViewUtils.setViewMargins(workerLl, isClassWorker ? ConstantsColor.dp_54 : ConstantsColor.dp_16, 0, 0, 0);

        // The role text is hidden when it is empty or when the worker has left the job; such
        // workers also have their name drawn in the hometab_n colour.
        String role=item.getRoleStr(false,true);
        helper.setGone(R.id.worker_ll, true)
                .setGone(R.id.class_ll, false)
                .setBackgroundColor(R.id.item_bg_ll, isClassWorker ? ConstantsColor.all_bg_color : Color.WHITE)
                .setGone(R.id.new_tv, item.newFlag)//new为了区分新工人
                .setText(R.id.worker_name_tv, item.getName())
                .setText(R.id.phone_tv,item.getPhone(false))
                .setTextColor(R.id.worker_name_tv,item.offJobFlag?ConstantsColor.hometab_n:ConstantsColor.hometab_p)
                .setText(R.id.worker_role_tv,role)
                .setGone(R.id.worker_role_tv,!TextUtils.isEmpty(role) && !item.offJobFlag)
                .setGone(R.id.loan_status_tv, item.haveLoan())
                .setText(R.id.loan_status_tv, item.getLoanText())
                .setGone(R.id.loan_look_tv, item.haveLoan());

        TextView lookTv = helper.getView(R.id.loan_look_tv);
        if (item.haveLoan()) {
            ViewUtils.setUnderline(lookTv, item.getApplyText());
            lookTv.setOnClickListener(view -> DialogUtils.showBottomLoan(mContext, item));
        }

        // The menu is built on each bind from the worker's state and the permissions PermitHelper
        // reports; the settings frame is hidden when the list is empty.
        List<OperateMenuBean> menuLs=createMenu(item,isClassWorker);
        FrameLayout flSetting = helper.getView(R.id.setting_fl);
        flSetting.setVisibility(menuLs.isEmpty()?View.GONE:View.VISIBLE);
        flSetting.setOnClickListener(v -> {
            // An enabled entry runs clickMenu and returns false. A disabled entry returns true
            // and, when PermitHelper.exampleEnable(null) is true, explains with a toast; for
            // example, a class member's disabled change-position entry tells the user to remove
            // the worker from the class first.
            DialogUtils.showPopupSetting(activity, helper.getView(R.id.setting_tv), ConstantsColor.dp_58, menuLs, null, bean -> {
                if (bean.enable) {
                    clickMenu(item, bean.optionName);
                    return false;
                }
                if (PermitHelper.exampleEnable(null)){
                    if ("变更职位".equals(bean.optionName) && isClassWorker)
                        ToastUtil.shortToast("该人员是班组成员，如需变更职位请先移出班组");
                    else {
                        ToastUtil.shortToast("您暂无" + bean.optionName + "权限，如需" + bean.optionName + "，请联系负责人");
                    }
                }
                return true;
            });
        });

        // Rows are recycled, so any row click from the certification screen is cleared here and
        // set again only on that screen.
        helper.itemView.setOnClickListener(null);
        //手念卡状态
        if (mContext instanceof HandsCertActivity){
            // On this screen the settings frame no longer opens the menu. Its text reads 未认证 in
            // grey when certStatus is 0, and 已认证 in yellow otherwise.
            flSetting.setOnClickListener(null);
            helper.setGone(R.id.setting_tv,true);
            helper.setText(R.id.setting_tv,item.certStatus==0?"未认证":"已认证");
            helper.setTextColor(R.id.setting_tv,ContextCompat.getColor(mContext,item.certStatus==0?R.color.color666666:R.color.yellow_color_4));

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status 0 opens the add screen and any other status opens the detail screen;
                    // both get the real name, or the nickname when the real name is empty.
                    if (item.certStatus==0)
                        HandsCertAddActivity.start(mContext,projectID,item.id, !TextUtils.isEmpty(item.realName)?item.realName:item.nickname);
                    else
                        HandsCertDetailActivity.start(mContext,projectID,"",item.id, !TextUtils.isEmpty(item.realName)?item.realName:item.nickname);
                }
            });
        }
    }

    /**
     * Entries depend on the worker. The project CEO gets transfer (only when it is the current
     * user) and salary. A worker who has left gets only entry. Others get contract and, unless it
     * is the current user, position, salary and departure. Every worker then gets job type, always
     * enabled. For example, an on-job class member who is not the user gets five entries, with
     * change position disabled.
     */
    private List<OperateMenuBean> createMenu(UserBean worker, boolean isClassWorker) {
        List<OperateMenuBean> ls = new ArrayList<>();
        if (UserBean.isCEO(worker.roleType)) {
            if (LoginHelper.isSelf(worker.id))
                ls.add(OperateMenuBean.newInstance("转让项目", true));
            ls.add(OperateMenuBean.newInstance("修改工资",PermitHelper.permitEnable("book-wages", false)));
        } else if (worker.offJobFlag) {
            ls.add(OperateMenuBean.newInstance("操作入场",PermitHelper.permitEnable("book-operateinfence", false)));
        } else {
            ls.add(OperateMenuBean.newInstance("查看合同",PermitHelper.permitEnable("book-contract", false)));
            if (!LoginHelper.isSelf(worker.id)) {
                // Disabled for class members whatever the permission; the popup callback explains
                // this case with its own toast.
                ls.add(OperateMenuBean.newInstance("变更职位",!isClassWorker && PermitHelper.permitEnable("book-roletype", false)));
                ls.add(OperateMenuBean.newInstance("修改工资",PermitHelper.permitEnable("book-wages", false)));
                ls.add(OperateMenuBean.newInstance("操作离场",PermitHelper.permitEnable("book-operateoutfence", false)));
            }
        }
        ls.add(OperateMenuBean.newInstance("修改工种",true));
        return ls;
    }

    /**
     * Dispatches on the option names built by createMenu, so the two lists of names must stay in
     * step.
     */
    private void clickMenu(UserBean worker, String name) {
        switch (name) {
            case "转让项目":
                PickMemberActivity.startTransferCEO(mContext, projectID);
                break;
            case "查看合同":
                // Only contractStatus 2 opens the contract; any other value shows a no-contract
                // toast.
                if (worker.contractStatus == 2) {
                    ContractDetailsActivity.start(mContext, projectID, worker.contractId, ContractDetailsActivity.MODE_MANAGER);
                }else
                    ToastUtil.shortToast("该人员暂无合同");
                break;
            case "变更职位":
                AddWorkerPreviewActivity.start(mContext, projectID, worker);
                break;
            case "修改工资":
                ModifySalaryActivity.start(mContext, projectID, worker.id);
                break;
            case "操作离场":
                deleteWorker(worker);
                break;
            case "操作入场":
                addWorker(worker);
                break;
            case "修改工种":
                getTagBeans();
                break;
            default:
                break;
        }
    }

    private void deleteWorker(UserBean bean) {
        // The dialog reports whether this is a dismissal, which sets offJobType to 3, otherwise 2.
        // idList carries the project member id, not the user id.
        DialogUtils.showDeleteOrAddWorkers(activity, false, bean, isFire -> {
            List<Long> ids = new ArrayList<>();
            ids.add(bean.projectMemberId);
            HashMap<String, Object> map = new HashMap<>();
            map.put("offJobType", isFire?3:2);
            map.put("idList", ids);
            BookHelper.deleteWorker(activity, map, (success, code, message) -> {
                if (success) {
                    // The list is refreshed through the event, then the user is offered a chance
                    // to rate the departed worker, and the positive choice opens the rating
                    // screen.
                    EventBusUtils.post(new EventMessage<>(EventMessage.REFRESH_PRJ_MEMBER));
                    DialogUtils.showTwoDialog(activity, bean.getName() + "已离场，赶快对他进行评价吧！", "", new String[]{"暂不评价", "前往评价"}, false, z -> {
                        if (z)
                            RatingUserActivity.start(activity,bean.id,bean.getName(),bean.avatar,projectID,projectName);
                    });
                } else {
                    ToastUtil.shortToast(message);
                }
            });
        });
    }

    private void addWorker(UserBean bean) {
        // The dialog's flag is not used for entry, and the server message is toasted whether or
        // not the request succeeds.
        DialogUtils.showDeleteOrAddWorkers(activity, true, bean, isFire -> {
            List<Long> ids = new ArrayList<>();
            ids.add(bean.projectMemberId);
            BookHelper.addWorker(activity, ids, (success, code, message) -> {
                ToastUtil.shortToast(message);
                if (success) {
                    EventBusUtils.post(new EventMessage<>(EventMessage.REFRESH_PRJ_MEMBER));
                }
            });
        });
    }

    /**
     * Rebinds every row, then, if the list is not empty, acts on isCloseAll. When it is true,
     * every expandable item is expanded. Otherwise the first item is collapsed and expanded again,
     * so its children are reinserted from its current sub-items.
     */
    public void refresh(boolean isCloseAll){
        notifyDataSetChanged();
        if (mData.size()>0) {
            if (isCloseAll){
                expandAll();
            }else{
                collapse(0, false, true);
                expand(0,false,true);
            }
        }
    }

    /**
     * tagId keeps the last chosen job type, and tagBeans caches the type-5 tag list after the
     * first successful fetch.
     */
    long tagId;
    List<TagBean> tagBeans;
    private void getTagBeans(){
        // A failed fetch leaves tagBeans null, so the next tap retries. A successful empty list is
        // cached, so later taps show nothing and send no request.
        if (tagBeans==null){
            HashMap<String,Object> map=new HashMap<>();
            map.put("tagType",5);
            JobHelper.tagList(mContext, map, (success, message, list) -> {
                if (success){
                    tagBeans = list;
                    if (tagBeans!=null && tagBeans.size()>0)
                        DialogUtils.showBottomList(mContext, tagBeans, index -> {
                            // The chosen index is checked against the list size before the tag is
                            // read.
                            if (index<tagBeans.size()){
                                TagBean bean = tagBeans.get(index);
                                tagId=bean.tagId;

                                List<String> ls=new ArrayList<>();
                                ls.add(bean.tag);
                                // Sends the chosen tag name as a one-element projectUserTag list.
                                save(HttpMap.getMap(hashMap -> hashMap.put("projectUserTag",ls)));
                            }
                        });
                }else
                    ToastUtil.shortToast(message);
            });
        }else{
            // Cached path, which shows the same chooser without another request.
            if (tagBeans!=null && tagBeans.size()>0)
                DialogUtils.showBottomList(mContext, tagBeans, index -> {
                    if (index<tagBeans.size()){
                        TagBean bean = tagBeans.get(index);
                        tagId=bean.tagId;

                        List<String> ls=new ArrayList<>();
                        ls.add(bean.tag);
                        save(HttpMap.getMap(hashMap -> hashMap.put("projectUserTag",ls)));
                    }
                });
        }
    }

    private void save(HashMap<String,Object> map){
        // Sends the update and toasts the server message on success or failure alike.
        UserHelper.updateUser(mContext, map, (success, code, message) -> {
            ToastUtil.shortToast(message);
        });
    }
}
