/*
 * Runs a three-step project publishing flow in a ViewPager2 with swiping disabled, so pages change
 * only through switchPage, back handling, or a successful publish. Fragments merge their form
 * values into one shared template map with setTemplate and read it with getTemplate.
 * confirmPublish sends that map to ProjectHelper.prjAdd, and on success it moves to the next page
 * and passes the new project's id, name and guide data to the completion fragment. start gates
 * entry behind a permission check, a guide dialog, login and a create check. finish posts the
 * created project id on the event bus unless event 52001 cleared it.
 */
package com.ellerel.usinglabor.function.publish.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseVP2Adapter;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.bean.newbean.CategoryBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.publish.fragment.ProjecetCompleteFragment;
import com.ellerel.usinglabor.function.publish.fragment.ProjecetInfoFragment;
import com.ellerel.usinglabor.function.publish.fragment.ProjecetPreviewFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目发布页面
 */
public class ProjectPublishActivty extends BaseActivity implements View.OnClickListener {

    /**
     * template collects every page's form fields and is sent whole as the prjAdd request, so any
     * key left in it goes out with the request.
     */
    private HashMap<String, Object> template = HttpMap.getMap();
    private ViewPager2 mContainerVP;
    private List<Fragment> fragments;
    /**
     * Set as soon as a publish request starts, before its result, so even after a failed request,
     * back on the first or last page exits without asking.
     */
    private boolean isPublish;  //是否是发布了项目
    /**
     * Zero means there is no created project to report when the activity finishes.
     */
    private long      publishPrjId;
    private List<CategoryBean> jobList = new ArrayList<>();
    public static void start(Context context) {
        // Each gate must pass before the next runs: a false permission result returns at once,
        // then the dialog must be confirmed and login must succeed, and finally createCheck's
        // result chooses between opening this activity and showing its message.
        if (!PermitHelper.exampleAccountNotProject(true))
            return;
        MenuBean.getPublishProject().showGuideDialog(context, false, confirmed -> {
            if(confirmed && LoginHelper.checkLogin(context, true))
                ProjectHelper
                        .createCheck(context, (success, message, data) -> {
                    if (success)
                        context.startActivity(new Intent(context, ProjectPublishActivty.class));
                    else ToastUtil.longToast(message);
                });
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_publish;
    }

    @Override
    protected void init() {
        initHeader("项目发布", true, true);
        mContainerVP = findViewById(R.id.container_vp);
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        // Each fragment's constructor index matches its list position, which publish relies on
        // when it treats position pageIndex + 1 as the next page.
        fragments.add(new ProjecetInfoFragment(0));
        fragments.add(new ProjecetPreviewFragment(1));
        fragments.add(new ProjecetCompleteFragment(2));
        BaseVP2Adapter adapter = new BaseVP2Adapter(this, fragments);
        mContainerVP.setUserInputEnabled(false);
        // A limit of 3 covers all three pages, so the completion page is kept alive and can be
        // filled before it is shown.
        mContainerVP.setOffscreenPageLimit(3);
        mContainerVP.setAdapter(adapter);
        mContainerVP.setCurrentItem(0);
    }

    public void setTemplate(HashMap<String, Object> template) {
        // Removing a present key and then putting it amounts to overwriting: incoming values
        // always win, and keys absent from the argument stay in template.
        for (Map.Entry<String, Object> data : template.entrySet()) {
            if (this.template.containsKey(data.getKey()))  //再更新（覆盖）
                this.template.remove(data.getKey());
            this.template.put(data.getKey(), data.getValue());
        }
    }

    public HashMap<String, Object> getTemplate() {
        return template;
    }

    public void switchPage(int pageIndex) {
        // Guarded because the pager is assigned only in init, and false skips the page-change
        // animation.
        if (mContainerVP != null)
            mContainerVP.setCurrentItem(pageIndex, false);
    }

    public void confirmPublish(int pageIndex) {
        publish(pageIndex, false);
    }


    /**
     * confirmPublish passes draft false, which sends trialFlag true, and "tag" is stripped so it
     * is never sent; for example, publishing from page 1 moves to page 2, and since 2 < 3 and that
     * slot holds ProjecetCompleteFragment, it receives bean.id and bean.name.
     */
    private void publish(int pageIndex, boolean draft) {
        isPublish = true;
        template.put("trialFlag", !draft);
         template.remove("tag");
        ProjectHelper.prjAdd(this, template, (success, message, bean) -> {
            ToastUtil.shortToast(message);
            if (success) {
                switchPage(pageIndex + 1);
                publishPrjId = bean.id;
                // roleType on the returned bean is overwritten with ROLE_CEO before the bean
                // reaches showGuide.
                bean.roleType = UserBean.ROLE_CEO;
                if (pageIndex + 1 < fragments.size() && fragments.get(pageIndex + 1) instanceof ProjecetCompleteFragment) {
                    ((ProjecetCompleteFragment) fragments.get(pageIndex + 1)).setProjectId(bean.id);
                    ((ProjecetCompleteFragment) fragments.get(pageIndex + 1)).setProjectName(bean.name);
                    ((ProjecetCompleteFragment) fragments.get(pageIndex + 1)).showGuide(bean);
                    if (bean.guidToInsuranceFlag)
                        ((ProjecetCompleteFragment) fragments.get(pageIndex + 1)).showPolicyInfo();
                }
            }
        });
    }

    @Override
    public void finish() {
        // Only a nonzero id, meaning a project was created and not cleared by event 52001, is
        // reported through PICK_PROJECT.
        if (publishPrjId != 0)
            EventBusUtils.post(new EventMessage<>(EventMessage.PICK_PROJECT, publishPrjId));
        super.finish();
    }

    @Override
    protected boolean disableExit() {
        // On the first or last page back exits, asking first if no publish was started, while on
        // page 1 it steps back to page 0; the method always returns true.
        int currentItem = mContainerVP.getCurrentItem();
        if (currentItem == 0 || currentItem == fragments.size() - 1)
            if (!isPublish)
                DialogUtils.showConfirm(this, "还未发布项目，是否退出？", confirmed -> {
                    if (confirmed)
                        finish();
                });
            else finish();
        else mContainerVP.setCurrentItem(currentItem - 1);
        return true;
    }

    public void setCategory(CategoryBean... category) {
        // A null or empty call keeps the previous list, and the stored list is fixed-size and
        // backed by the passed array.
        if (category != null && category.length > 0)
            this.jobList = Arrays.asList(category);
    }

    public List<CategoryBean> getJobList() {
        return jobList;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    public void showShare(boolean show) {
        setRightIv(show, R.drawable.share_black, this);
    }


    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Event 52001 zeroes publishPrjId before finishing, so finish posts no PICK_PROJECT event
        // for this exit.
        if (message.code == 52001) {
            publishPrjId = 0;
            finish();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

}
