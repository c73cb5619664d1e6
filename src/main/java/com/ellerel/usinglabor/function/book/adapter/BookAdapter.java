/*
 * Shows a collapsible tree of projects, classes and workers, and in pick mode tracks which workers
 * are chosen. convert dispatches each row by view type to a bind method. The bind methods
 * recompute each checkbox from two id collections and write the result back onto the bean:
 * alreadyWorkerList holds fixed ids that always show as picked, and pickWorkerList holds ids the
 * user toggles. Taps go through pickItem, which recurses via pickMember, is capped by
 * checkAddCount and then redraws every row. initSyncPick must run over the data before class and
 * project checkboxes can read as picked, because it fills the parentDIY links and memberIdsDIY
 * lists those checks use.
 */
package com.ellerel.usinglabor.function.book.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.Level1ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.Level2MemberBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseMultiItemQuickAdapter;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.blacklist.activity.BlacklistRecordActivity;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BookAdapter extends MYBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Set by the constructor; isBlacklist compares it against a single value to switch on
     * blacklist behaviour.
     */
    private final int mode;
    /**
     * Upper limit on already-added and picked ids counted together, enforced by checkAddCount.
     */
    private int mMaxPick;
    /**
     * True when the constructor's maxpick is positive; when false, checkboxes are hidden and
     * tapping a worker opens their info page instead of picking.
     */
    private final boolean isSelecter;
    //已添加人员id
    private List<Long> alreadyWorkerList = new ArrayList<>();
    //选中人员id
    private Set<Long> pickWorkerList = new HashSet<>();

    /**
     * 项目层级
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * 组layout+组员layout
     */
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * 组layout+组员layout
     */
    public static final int TYPE_LEVEL_2 = 2;

    /**
     * In blacklist mode, workers with myBlacklistFlag are skipped by bulk picks and cannot be
     * tapped, and the flag label follows myBlacklistFlag instead of haveBlacklistRecord().
     */
    private boolean isBlacklist() {
        return mode == 20461;
    }

    /**
     * When true, a worker with no role text but with a class name shows that class name in
     * full-width brackets next to their name.
     */
    private boolean isQuery;

    public void setQuery(boolean query) {
        isQuery = query;
    }

    @Deprecated
    private long parentId;

    public void setParentId(long id) {
        parentId = id;
    }

    /**
     * A maxpick of 0 or less builds a browse-only adapter. Level-1 and level-2 rows share one
     * layout; the bind methods switch its class and worker sections and set the left padding.
     */
    public BookAdapter(List<MultiItemEntity> data, int maxpick, int mode) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_book_project);
        addItemType(TYPE_LEVEL_1, R.layout.item_book_class_worker);
        addItemType(TYPE_LEVEL_2, R.layout.item_book_class_worker);
        this.mode = mode;
        mMaxPick = maxpick;
        isSelecter = maxpick > 0;
    }

    /**
     * Rebinds all rows and, only when hasPermissionFlag is set, opens every expandable item.
     */
    public void refresh(boolean hasPermissionFlag) {
        notifyDataSetChanged();
        if (hasPermissionFlag) {
            expandAll();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The position is captured at bind time and reused by the project and class click
        // handlers; worker clicks read the position again when tapped.
        int position = helper.getAbsoluteAdapterPosition();
        int type = helper.getItemViewType();
        switch (type) {
            case TYPE_LEVEL_0:
                if (item instanceof Level1ProjectBean) {
                    Level1ProjectBean bean = (Level1ProjectBean) item;
                    bindTierProject_1(helper, bean, position);
                }
                break;
            // Level 1 holds either a worker sitting directly under a project or a class; level 2
            // holds only workers inside a class. Beans of any other type bind nothing.
            case TYPE_LEVEL_1:
                if (item instanceof UserBean) {
                    UserBean bean = (UserBean) item;
                    bindTierWorker_23(helper, bean, position, false);
                } else if (item instanceof ClassBean) {
                    ClassBean bean = (ClassBean) item;
                    bindTierClass_2(helper, bean, position);
                }
                break;
            case TYPE_LEVEL_2:
                if (item instanceof UserBean) {
                    UserBean bean = (UserBean) item;
                    bindTierWorker_23(helper, bean, position, true);
                }
                break;
        }
    }

    /**
     * 项目条目：名称、人数、勾选、折叠
     */
    private void bindTierProject_1(BaseViewHolder helper, Level1ProjectBean item, int position) {
        helper.getView(R.id.fold_project_iv).setSelected(item.isExpanded());
        helper.setText(R.id.project_name_tv, item.projectName).setText(R.id.total_tv, item.totalWorkerDIY + "人");
        //勾选
        View checkview = helper.getView(R.id.pick_worker_iv);
        checkview.setVisibility(isSelecter ? View.VISIBLE : View.GONE);
        // The project counts as picked only when every class is fully picked and every direct
        // worker is picked; storing this on the bean lets pickItem read the state the user
        // currently sees.
        boolean isSelected = checkProjectPick(item);
        checkview.setSelected(isSelected);
        item.setSelected(isSelected);
        // Toggles all workers under the project, then rebinds every row so the parent and child
        // checkboxes agree.
        checkview.setOnClickListener(v -> {
            pickItem(item, position);
            notifyDataSetChanged();
        });
        // A tap elsewhere on the row only expands or collapses it.
        helper.itemView.setOnClickListener(v -> {
            expandItem(item, position);
        });
    }

    /**
     * 班组条目：名称、勾选、折叠
     */
    private void bindTierClass_2(BaseViewHolder helper, ClassBean item, int position) {
        helper.getView(R.id.class_ll).setVisibility(View.VISIBLE);
        helper.getView(R.id.worker_ll).setVisibility(View.GONE);
        ViewUtils.setViewPadding(helper.getView(R.id.item_ll), ConstantsColor.dp_21, 0, 0, 0);
        //勾选
        View checkview = helper.getView(R.id.pick_class_iv);
        checkview.setVisibility(isSelecter ? View.VISIBLE : View.GONE);
        // A class reads as picked only when memberIdsDIY is non-empty and every id in it is picked
        // or already added.
        boolean isSelected = checkClassPick(item);
        checkview.setSelected(isSelected);
        item.setSelected(isSelected);
        checkview.setOnClickListener(v -> {
            pickItem(item, position);
            notifyDataSetChanged();
        });
        //折叠
        helper.getView(R.id.fold_class_iv).setSelected(item.isExpanded());
        // The bottom divider is hidden on the last row of a group (isLastDIY).
        helper.setText(R.id.class_name_tv, item.name)
                .setVisible(R.id.line_bottom, !item.isLastDIY);
        helper.itemView.setOnClickListener(v -> {
            expandItem(item, position);
        });
    }

    /**
     * 人员条目，isTier2 为班组下的人员（缩进更大）
     */
    private void bindTierWorker_23(BaseViewHolder helper, UserBean item, int position, boolean isTier2) {
        helper.getView(R.id.class_ll).setVisibility(View.GONE);
        helper.getView(R.id.worker_ll).setVisibility(View.VISIBLE);
        // Workers directly under a project get the same indent as classes; workers inside a class
        // are indented further.
        ViewUtils.setViewPadding(helper.getView(R.id.item_ll), !isTier2 ? ConstantsColor.dp_21 : ConstantsColor.dp_75, 0, 0, 0);
        ImageLoadUtils.loadHead(mContext, item.avatar, helper.getView(R.id.worker_head_iv));
        //name  role    (classname) phone
        String role = item.getRoleStr(false, true);
        // setGone shows a view when its flag is true. The role appears only when non-empty and the
        // phone always appears. The class name appears only in query mode, when the worker has a
        // class name and no role.
        helper.setText(R.id.worker_name_tv, item.getName())
                .setText(R.id.worker_role_tv, role)
                .setGone(R.id.worker_role_tv, !TextUtils.isEmpty(role))
                .setText(R.id.worker_class_name_tv, "（" + item.classNameDIY + "）")
                .setGone(R.id.worker_class_name_tv,
                        isQuery && !TextUtils.isEmpty(item.classNameDIY) && TextUtils.isEmpty(role))
                .setText(R.id.worker_phone_tv, item.getPhone(false))
                .setGone(R.id.worker_phone_tv, true)

                .setGone(R.id.balcklist_flag_tv, isBlacklist() ? item.myBlacklistFlag : item.haveBlacklistRecord())
                .setOnClickListener(R.id.balcklist_flag_tv, v -> BlacklistRecordActivity.start(mContext, item.id))

                .setVisible(R.id.line_bottom, !item.isLastDIY);
        // Workers without an app account (appUserFlag false) get the unregistered label.
        helper.getView(R.id.unregistered_tv).setVisibility(!item.appUserFlag ? View.VISIBLE : View.GONE);

        //勾选
        View checkview = helper.getView(R.id.pick_worker_iv);
        checkview.setVisibility(isSelecter ? View.VISIBLE : View.GONE);
        // Already-added workers always show as checked and are marked with setDeselect(true);
        // pickItem and pickMember skip ids found in alreadyWorkerList, so tapping never moves them
        // into pickWorkerList.
        if (containInAlready(item.id)) {
            checkview.setSelected(true);
            item.setSelected(true);
            item.setDeselect(true);
        } else {
            boolean isSelected = checkWorkerPick(item.id);
            checkview.setSelected(isSelected);
            item.setSelected(isSelected);
        }
        helper.itemView.setOnClickListener(v -> {
            // In blacklist mode a worker who is already blacklisted only gets a notice and cannot
            // be picked.
            if (isBlacklist() && item.myBlacklistFlag) {
                ToastUtil.shortToast("该人员已是黑名单人员");
                return;
            }
            if (!isSelecter) {
                UserInfoActivity.start(mContext, item.id);
            } else {
                // Reads the position at tap time instead of using the bound one.
                pickItem(item, helper.getAbsoluteAdapterPosition());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Takes the bean's selected flag, written during the last bind, as the current state and flips
     * it. A picked project or class clears all its workers, and an unpicked one adds them; when
     * adding, a collapsed project or class is also expanded through the base adapter's expand. A
     * single worker is checked against the limit first, and an already-added worker is left
     * unchanged with a notice.
     */
    private void pickItem(MultiItemEntity item, int position) {
        boolean _selected;
        if (item instanceof Level1ProjectBean) {
            Level1ProjectBean _item = (Level1ProjectBean) item;
            _selected = _item.getSelected();
            pickMember(_item.getSubItems(), _selected);
            if (!_selected && !_item.isExpanded()) {
                expand(position, false, true);
            }
        } else if (item instanceof ClassBean) {
            ClassBean _item = (ClassBean) item;
            _selected = _item.getSelected();
            pickMember(_item.getSubItems(), _selected);
            if (!_selected && !_item.isExpanded()) {
                expand(position, false, true);
            }
        } else if (item instanceof UserBean) {
            UserBean _item = (UserBean) item;
            _selected = _item.getSelected();
            // Removing a worker (isAdd false) always passes the limit check.
            if (!checkAddCount(!_selected, 1)) return;
            if (!containInAlready(_item.id)) {
                refreshPickWorkerList(_item.id, !_selected);
            } else {
                ToastUtil.shortToast("该用户已存在");
            }
        }
    }

    /**
     * 递归切换子成员的勾选状态
     */
    private void pickMember(List<? extends MultiItemEntity> childs, boolean isSelect) {
        // isSelect is the current state, so workers are added when it is false. Blacklisted
        // workers are skipped only when adding in blacklist mode. Reaching the limit returns from
        // the current list only; a parent call then moves to its next child, which meets the limit
        // at once, so picking stops at the cap while earlier lists stay picked.
        if (childs != null) {
            for (MultiItemEntity child : childs) {
                if (child instanceof ClassBean) {
                    pickMember(((ClassBean) child).getSubItems(), isSelect);
                } else if (child instanceof UserBean) {
                    UserBean _item = (UserBean) child;
                    if (!isSelect && isBlacklist() && _item.myBlacklistFlag) continue;
                    if (!checkAddCount(!isSelect, 1)) return;
                    if (!containInAlready(_item.id)) {
                        refreshPickWorkerList(_item.id, !isSelect);
                    }
                }
            }
        }
    }

    /**
     * 限额保护
     */
    private boolean checkAddCount(boolean isAdd, int count) {
        // Example: mMaxPick 5 with 2 already added and 2 picked gives 4; 4 > 5 - 1 is false, so
        // one more pick is allowed. At a count of 5, 5 > 4 refuses the pick and shows a toast.
        // Removals (isAdd false) are never refused.
        int currentCount = alreadyWorkerList.size() + pickWorkerList.size();
        if (isAdd && currentCount > mMaxPick - count) {
            ToastUtil.shortToast("当前最多选择 " + mMaxPick + " 个");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 项目-全选-检查
     */
    private boolean checkProjectPick(Level1ProjectBean project) {
        List<Level2MemberBean> subItems = project.getSubItems();
        // A project with no children never reads as picked.
        if (subItems == null || subItems.size() <= 0) {
            return false;
        }
        boolean isAll = true;
        for (Level2MemberBean level2Bean : subItems) {
            if (level2Bean instanceof ClassBean) {
                //check class 全选
                boolean toCheck = checkClassPick((ClassBean) level2Bean);
                if (!toCheck) {
                    isAll = false;
                    break;
                }
            } else if (level2Bean instanceof UserBean) {
                //check 非组成员全选
                boolean toCheck = checkWorkerPick(((UserBean) level2Bean).id);
                // Also writes each direct worker's selected flag. The loop stops at the first
                // unpicked child, so later children keep their old flag.
                level2Bean.setSelected(toCheck);
                if (!toCheck) {
                    isAll = false;
                    break;
                }
            }
        }
        return isAll;
    }

    /**
     * 组-全选-检查
     */
    private boolean checkClassPick(ClassBean bean) {
        // memberIdsDIY is filled by initSyncPick, so until that runs every class reads as
        // unpicked.
        if (bean == null || bean.memberIdsDIY.isEmpty()) return false;
        boolean isAll = true;
        for (Long memberId : bean.memberIdsDIY) {
            boolean toCheck = checkWorkerPick(memberId);
            if (!toCheck) {
                isAll = false;
                break;
            }
        }
        return isAll;
    }

    /**
     * 已存在id
     */
    private boolean containInAlready(long id) {
        return alreadyWorkerList != null && alreadyWorkerList.contains(id);
    }

    /**
     * Returns the live set, not a copy: it holds ids picked through this adapter or passed in as
     * pickIds, and changes to it alter what the rows show on the next bind.
     */
    public Set<Long> getPickWorkerList() {
        return pickWorkerList;
    }

    /**
     * 人员勾选状态检查
     */
    private boolean checkWorkerPick(long id) {
        // A worker counts as picked when their id is in either collection.
        return checkWorkerInPick(id) || containInAlready(id);
    }

    private boolean checkWorkerInPick(long id) {
        return pickWorkerList != null && pickWorkerList.contains(id);
    }

    /**
     * 加入或移出选中人员id
     */
    private void refreshPickWorkerList(long id, boolean isExtendsPick) {
        if (pickWorkerList != null) {
            if (isExtendsPick) {
                pickWorkerList.add(id);
            } else {
                pickWorkerList.remove(id);
            }
        }
    }

    /**
     * Has no effect unless the adapter was built with a positive maxpick. pickIds are copied
     * without the limit check. initSyncPick runs only when pickIds is non-null, linking parents
     * and filling the member id lists.
     */
    public void initSetAlreadyWorkers(List<Long> alreadyIds, List<Long> pickIds) {
        if (isSelecter) {
            if (alreadyIds != null) alreadyWorkerList.addAll(alreadyIds);
            if (pickIds != null) {
                pickWorkerList.addAll(pickIds);
                initSyncPick(null, mData, 1);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Walks projects, their classes' workers and their direct workers; other top-level beans are
     * ignored. Blacklisted workers are left out in blacklist mode. The picked set is rebuilt from
     * scratch: with a limit of 3, 1 already added and 4 collected ids, 2 are picked before
     * checkAddCount stops the loop. Bean flags are set to isAll even for ids the cap leaves out,
     * until the next bind resets them.
     */
    public void pickAll(boolean isAll) {
        List<Long> ids = new ArrayList<>();
        for (MultiItemEntity project : mData) {
            if (project instanceof Level1ProjectBean) {
                List<Level2MemberBean> classOrMember = ((Level1ProjectBean) project).getSubItems();
                if (classOrMember != null) {
                    for (Level2MemberBean item : classOrMember) {
                        if (item instanceof ClassBean) {
                            //class
                            List<Level2MemberBean> userBeans = ((ClassBean) item).getSubItems();
                            if (userBeans != null) {
                                for (Level2MemberBean userBean : userBeans) {//user
                                    if (userBean instanceof UserBean) {
                                        UserBean _user = (UserBean) userBean;
                                        if (isBlacklist() && _user.myBlacklistFlag) continue;
                                        ids.add(_user.id);
                                        _user.setSelected(isAll);
                                    }
                                }
                            }
                        } else if (item instanceof UserBean) {//user
                            UserBean _user = (UserBean) item;
                            if (isBlacklist() && _user.myBlacklistFlag) continue;
                            ids.add(_user.id);
                            _user.setSelected(isAll);
                        }
                    }
                }
            }
        }
        pickWorkerList.clear();
        if (isAll) {
            for (Long id : ids) {
                if (containInAlready(id)) continue;
                if (!checkAddCount(true, 1)) break;
                pickWorkerList.add(id);
            }
        }
        // Relinks parents and refills the member id lists so class and project checkboxes reflect
        // the new set.
        initSyncPick(null, mData, 1);
        notifyDataSetChanged();
    }

    /**
     * 建立父子关系并记录成员id，返回子项是否全部选中
     */
    public boolean initSyncPick(MultiItemEntity parent, List<? extends MultiItemEntity> childs, int level) {
        boolean currentSuccess = false;
        if (childs != null && !childs.isEmpty()) {
            int count = 0;//childs全部选中成功
            for (MultiItemEntity _item : childs) {
                boolean subSuccess = false;
                if (_item instanceof Level1ProjectBean) {
                    subSuccess = initSyncPick(_item, ((Level1ProjectBean) _item).getSubItems(), level + 1);
                } else if (_item instanceof ClassBean) {
                    ((ClassBean) _item).parentDIY = parent;

                    if (parent instanceof Level1ProjectBean) {
                        ((Level1ProjectBean) parent).memberIdsDIY.add(((ClassBean) _item).projectGroupId);
                    }

                    subSuccess = initSyncPick(_item, ((ClassBean) _item).getSubItems(), level + 1);
                } else if (_item instanceof UserBean) {
                    UserBean user = (UserBean) _item;
                    user.parentDIY = parent;

                    if (parent instanceof Level1ProjectBean) {
                        ((Level1ProjectBean) parent).memberIdsDIY.add(user.id);
                    } else if (parent instanceof ClassBean) {
                        ((ClassBean) parent).memberIdsDIY.add(user.id);
                    }

                    subSuccess = checkWorkerPick(user.id);
                }
                if (subSuccess) {
                    count++;
                }
            }
            // Example: three children with two fully picked give a count of 2, so the result is
            // false.
            if (count == childs.size()) {
                currentSuccess = true;
            }
        }
        return currentSuccess;
    }
}
