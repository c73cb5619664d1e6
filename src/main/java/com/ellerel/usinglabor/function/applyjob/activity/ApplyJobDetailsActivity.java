/*
 * Shows a job-seeking card (找活名片), either the signed-in user's own card or another user's, and
 * lets the viewer act on it. start() puts the target user id in the Intent, initIntent turns the
 * viewer's own id into 0, and init() builds the header, hides every section, then asks
 * ApplyJobHelper for the card. The helper's callback passes the bean to inflaterPage, which fills
 * and reveals the sections and keeps the bean in applyjobData. The click handlers, the header
 * share menu and EventBus events all work through that bean, and card-change events reload it.
 * Scrolling swaps the header between a yellow and a white style.
 */
package com.ellerel.usinglabor.function.applyjob.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ApplyJobHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.newbean.ApplyJobDetailsBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.applyjob.adapter.ApplyJobAdapter;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;
import com.ellerel.usinglabor.function.contract.adapter.ImageAdapter;
import com.ellerel.usinglabor.function.exp.activity.ProjectExpActivity;
import com.ellerel.usinglabor.function.exp.activity.ProjectExpAddActivity;
import com.ellerel.usinglabor.function.exp.activity.ProjectExpListActivity;
import com.ellerel.usinglabor.function.job.adapter.JobAdapter;
import com.ellerel.usinglabor.main.mine.activity.AuthActivity;

import java.util.List;

/**
 * 找活名片详情
 */
public class ApplyJobDetailsActivity extends BaseActivity implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {


    /**
     * Target user of the card. Zero means the viewer's own card, both when the Intent carries no
     * id and when it carries the signed-in user's id.
     */
    private long userId;
    /**
     * menuIv and menuTv are only found when the share menu is added to the header, which happens
     * only on the viewer's own card. Otherwise they stay null, so changeTop checks them for null.
     */
    private ImageView menuIv;
    private TextView menuTv;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /****************************************工人******************************************/
    @BindView(R.id.self_preview_ll)
    LinearLayout selfPreviewLl;
    @BindView(R.id.degree_tv)
    TextView degreeTv;
    @BindView(R.id.degree_progress_pb)
    ProgressBar degreeProgressPb;
    @BindView(R.id.stuatus_tv)
    TextView stuatusTv;

    @BindView(R.id.hint_ll)
    LinearLayout hintLl;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.goto_auth_ll)
    LinearLayout gotoAuthLl;
    @BindView(R.id.gtd_auth_iv)
    ImageView gtdAuthIv;

    @BindView(R.id.info1_ll)
    LinearLayout info1Ll;
    @BindView(R.id.worker_iv)
    ImageView workerIv;
    @BindView(R.id.worker_name_tv)
    TextView workerNameTv;
    @BindView(R.id.worker_sex_tv)
    TextView workerSexTv;
    @BindView(R.id.worker_age_tv)
    TextView workerAgeTv;
    @BindView(R.id.worker_years_tv)
    TextView workerYearsTv;
    @BindView(R.id.worker_nation_tv)
    TextView workerNationTv;
    @BindView(R.id.worker_phone_tv)
    TextView workerPhoneTv;
    @BindView(R.id.worker_job_tv)
    TextView workerJobTv;
    @BindView(R.id.worker_city_tv)
    TextView workerCityTv;
    @BindView(R.id.worker_job_exp_tv)
    TextView workerJobExpTv;
    @BindView(R.id.worker_introduce_tv)
    TextView workerIntroduceTv;
    @BindView(R.id.prj_edit_iv)
    ImageView prjEditIv;
    /****************************************工人******************************************/
    /****************************************公司******************************************/
    @BindView(R.id.info2_ll)
    LinearLayout info2Ll;
    @BindView(R.id.info_stutas_tv)
    TextView infoStutasTv;
    @BindView(R.id.worker2_iv)
    ImageView worker2Iv;
    @BindView(R.id.worker_name2_tv)
    TextView workerName2Tv;
    @BindView(R.id.valid_iv)
    ImageView validIv;
    @BindView(R.id.worker_sex2_tv)
    TextView workerSex2Tv;
    @BindView(R.id.worker_age2_tv)
    TextView workerAge2Tv;
    @BindView(R.id.worker_years2_tv)
    TextView workerYears2Tv;
    @BindView(R.id.worker_nation2_tv)
    TextView workerNation2Tv;
    @BindView(R.id.worker_phone2_tv)
    TextView workerPhone2Tv;
    @BindView(R.id.worker_job2_tv)
    TextView workerJob2Tv;
    @BindView(R.id.worker_city2_tv)
    TextView workerCity2Tv;
    @BindView(R.id.worker_job_exp2_tv)
    TextView workerJobExp2Tv;

    @BindView(R.id.worker_introduce2_tv)
    TextView workerIntroduce2Tv;
    /****************************************公司******************************************/

    /****************************************公共******************************************/
    @BindView(R.id.apply_job_introduce_ll)
    LinearLayout applyJobIntroduceLl;
    /****************************************公共******************************************/

    /****************************************项目经历******************************************/
    @BindView(R.id.prj_exp_ll)
    LinearLayout prjExpLl;
    @BindView(R.id.prj_edit_fl)
    FrameLayout prjEditFl;
    @BindView(R.id.prj_exp_empty_tv)
    TextView prjExpEmptyTv;
    @BindView(R.id.prj_exp_content_fl)
    FrameLayout prjExpContentFl;
    @BindView(R.id.prj_jump_ll)
    LinearLayout prjJumpLl;
    @BindView(R.id.prj_jump_tv)
    TextView prjJumpTv;
    @BindView(R.id.prj_name_tv)
    TextView prjNameTv;
    @BindView(R.id.prj_time_tv)
    TextView prjTimeTv;
    @BindView(R.id.prj_city_tv)
    TextView prjCityTv;
    @BindView(R.id.prj_job_tv)
    TextView prjJobTv;
    @BindView(R.id.prj_work_tv)
    TextView prjWorkTv;
    @BindView(R.id.prj_record_rv)
    RecyclerView prjRecordRv;
    @BindView(R.id.prj_more_ll)
    LinearLayout prjMoreLl;



    /****************************************项目经历******************************************/

    /****************************************工种实名******************************************/
    @BindView(R.id.job_auth_ll)
    LinearLayout jobAuthLl;
    @BindView(R.id.auth_edit_iv)
    ImageView authEditIv;
    @BindView(R.id.auth_edit_ll)
    LinearLayout authEditLl;
    @BindView(R.id.job_auth_empty_tv)
    TextView jobAuthEmptyTv;
    @BindView(R.id.job_auth_content_ll)
    LinearLayout jobAuthContentLl;
    @BindView(R.id.job_auth_jump_tv)
    TextView jobAuthJumpTv;
    @BindView(R.id.job_auth_jump_ll)
    LinearLayout jobAuthJumpLl;
    @BindView(R.id.job_auth_iv)
    ImageView jobAuthIv;
    @BindView(R.id.job_auth_name_tv)
    TextView jobAuthNameTv;
    @BindView(R.id.job_auth_time_tv)
    TextView jobAuthTimeTv;
    @BindView(R.id.job_auth_more_ll)
    LinearLayout jobAuthMoreLl;
    /****************************************工种实名******************************************/
    /****************************************相关工作******************************************/
    @BindView(R.id.recommend_fl)
    FrameLayout recommendFl;
    @BindView(R.id.recommend_tv)
    TextView recommendTv;
    @BindView(R.id.recommend_iv)
    ImageView recommendIv;
    @BindView(R.id.recommend_rv)
    RecyclerView recommendRv;
    /****************************************相关工作******************************************/

    /****************************************底部******************************************/
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.star_collect_iv)
    ImageView starCollectIv;
    @BindView(R.id.im_ll)
    LinearLayout imLl;
    @BindView(R.id.call_ll)
    LinearLayout callLl;
    /****************************************底部******************************************/
    private boolean curTop = false;
    /**
     * Null until the first successful load. Every reload replaces it, and the click handlers read
     * it.
     */
    private ApplyJobDetailsBean applyjobData;

    /**
     * When LoginHelper.initApplyJob() returns true, opens the viewer's own card by passing userId
     * 0. Otherwise it sends the user to PublishApplyJobActivity instead.
     */
    public static void enter(Context context){
        if(LoginHelper.initApplyJob()){
            start(context,0);
        }else{
            PublishApplyJobActivity.start(context);
        }
    }


    /**
     * Passing 0, or the signed-in user's own id, opens the self view. Any other id opens another
     * user's card.
     */
    public static void start(Context context,long userId) {
        Intent starter = new Intent(context, ApplyJobDetailsActivity.class);
        starter.putExtra("userId",userId);
        context.startActivity(starter);
    }

    /**
     * Returning true lets onReceiveEvent get the card-change and collection events from the bus.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing extra falls back to 0, which is the self view.
        userId = intent.getLongExtra("userId",0);
        // Turns the viewer's own id into 0, so that isSelf() and the helper request treat "my
        // card" in one way. For example, if the signed-in id is 42 and 42 is passed, userId
        // becomes 0.
        if(userId==LoginHelper.getUserID()){
            userId=0;
        }
    }

    /**
     * Every self-versus-other branch depends on this, so initIntent must have set userId before
     * initView or inflaterPage run.
     */
    private boolean isSelf(){
        return userId==0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyjob_details;
    }

    @Override
    protected void init() {
        // The title starts as "my card". For another user's card, inflaterPage replaces it with
        // that user's name once the data arrives.
        initHeader("我的找活名片",true);
        initView();
        initData();
    }

    /**
     * Hides every data-driven section first, so nothing shows empty before the request returns.
     * inflaterPage reveals sections later based on the bean.
     */
    private void initView() {
        selfPreviewLl.setVisibility(View.GONE);
        hintLl.setVisibility(View.GONE);
        info1Ll.setVisibility(View.GONE);
        info2Ll.setVisibility(View.GONE);
        applyJobIntroduceLl.setVisibility(View.GONE);
        prjEditIv.setVisibility(View.INVISIBLE);
        prjEditFl.setVisibility(View.GONE);
        prjExpEmptyTv.setVisibility(View.GONE);
        prjExpLl.setVisibility(View.GONE);
        jobAuthEmptyTv.setVisibility(View.GONE);
        authEditIv.setVisibility(View.INVISIBLE);
        authEditLl.setVisibility(View.GONE);
        jobAuthLl.setVisibility(View.GONE);
        recommendFl.setVisibility(View.GONE);
        // The bottom bar with collect, chat and call actions is only for viewing someone else's
        // card.
        bottomLl.setVisibility(isSelf()?View.GONE:View.VISIBLE);

        if(isSelf()) {
            // The activity itself is the click listener for the added share menu, so taps on it
            // reach onClick.
            View mView = appendRightView(R.layout.menu_share,this);
            if(mView!=null){
                menuIv = mView.findViewById(R.id.menu_iv);
                menuTv = mView.findViewById(R.id.menu_tv);
            }

            selfPreviewLl.setVisibility(View.VISIBLE);
            hintLl.setVisibility(View.VISIBLE);
            // The hint text and the go-to-auth row depend on LoginHelper.checkAuth. An unverified
            // user sees the verification prompt, and a verified user sees a tip to complete the
            // card.
            hintTv.setText(LoginHelper.checkAuth(this)?"名片越完善，找活越容易":"实名工人找活效率提升2倍");
            gotoAuthLl.setVisibility(LoginHelper.checkAuth(this)?View.GONE:View.VISIBLE);
            info1Ll.setVisibility(View.VISIBLE);

            info2Ll.setVisibility(View.GONE);
            applyJobIntroduceLl.setVisibility(View.GONE);

        }else{
            selfPreviewLl.setVisibility(View.GONE);
            hintLl.setVisibility(View.GONE);
            info1Ll.setVisibility(View.GONE);

            info2Ll.setVisibility(View.VISIBLE);
            applyJobIntroduceLl.setVisibility(View.VISIBLE);
        }
        // Registers the listener, then applies the current header style right away. At this point
        // curTop is false, so the header starts in the yellow style.
        scrollView.setOnScrollChangeListener(this);
        changeTop(curTop);
        // The grid has four columns, which matches the four-image cap applied to project photos in
        // inflaterPage.
        prjRecordRv.setLayoutManager(new GridLayoutManager(this,4));
        recommendRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Relational operators bind tighter than ^, so this is true only when the "past dp_10"
        // state differs from curTop. Say curTop is false and scrollY climbs past dp_10: the XOR
        // becomes true and changeTop(true) runs once. Further scrolling leaves the XOR false, so
        // the header is not restyled on every scroll event.
        if(curTop^scrollY> ConstantsColor.dp_10){
            changeTop(scrollY > ConstantsColor.dp_10);
        }
    }
    /**
     * Stores the state that onScrollChange compares against, then restyles the status bar, header
     * background, title, back icon and the optional share menu.
     */
    private void changeTop(boolean curTop){
        this.curTop = curTop;
        if(curTop){
            setDarkStautsBar(true);
            headerLayout.setBackgroundColor(Color.WHITE);
            titleTv.setTextColor(ConstantsColor.hometab_p);
            leftIv.setImageResource(R.drawable.back_black);
            // The share menu only exists on the self view, so both menu views are checked for null
            // before use.
            if(menuIv!=null){
                menuIv.setImageResource(R.drawable.share_arrows);
            }
            if(menuTv!=null){
                menuTv.setTextColor(ConstantsColor.hometab_p);
            }
        }else{
            setDarkStautsBar(false);
            headerLayout.setBackgroundColor(ConstantsColor.yellow_color_50);
            titleTv.setTextColor(Color.WHITE);
            leftIv.setImageResource(R.drawable.back_white);
            if(menuIv!=null){
                menuIv.setImageResource(R.drawable.share_arrows_white1);
            }
            if(menuTv!=null){
                menuTv.setTextColor(Color.WHITE);
            }
        }
    }

    private void initData() {
        // The same request also runs again from onReceiveEvent, so every card change redraws the
        // whole page through inflaterPage.
        ApplyJobHelper.applyjobDetail(this, userId, (success, msg, obj) -> {
            // On success the bean goes to inflaterPage. On failure only the message is shown as a
            // toast, and the sections stay as they were.
            if(success) {
                inflaterPage(obj);
            }else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflaterPage(ApplyJobDetailsBean bean ) {
        // A null bean changes nothing, and applyjobData keeps its earlier value.
        if(bean!=null) {
            applyjobData = bean;
            if(isSelf()){
                // The text shows the raw rate. The progress bar takes an int, so the cast drops
                // any fractional part, for example 72.6 becomes 72.
                degreeTv.setText(String.valueOf(bean.resumeCompleteRate));
                // Storing the bean here lets the click handlers use it. On the self view, the
                // other user's card views (info2) stay hidden, and only the info1 block is filled.
                degreeProgressPb.setProgress((int) bean.resumeCompleteRate);
                stuatusTv.setText(bean.getStatus());
                ImageLoadUtils.loadHead(this,bean.getAvatar(),workerIv);
                workerNameTv.setText(bean.getName());
                workerSexTv.setText(bean.getSex());
                workerAgeTv.setText(bean.age+"岁");
                workerAgeTv.setVisibility(bean.age>0?View.VISIBLE:View.GONE);
                workerYearsTv.setText("工龄"+bean.workingYear+"年");
                workerYearsTv.setVisibility(bean.workingYear>0?View.VISIBLE:View.GONE);
                workerNationTv.setText(bean.getNation());
                workerNationTv.setVisibility(!TextUtils.isEmpty(bean.getNation())?View.VISIBLE:View.GONE);
                workerPhoneTv.setText("联系电话："+bean.getPhone());
                workerJobTv.setText("工种："+bean.getTagsText());
                workerCityTv.setText("期望工作地："+bean.getWorkCity());
                workerJobExpTv.setText("工种熟练度："+bean.getlevel());
                workerIntroduceTv.setText("自我介绍："+bean.getIntro());
            }else{
                // The other-user branch fills the info2 views and shows a verification badge when
                // the bean reports auth. It reads phone and city from phoneNumber and areaName,
                // where the self branch uses getPhone() and getWorkCity().
                initHeader(bean.getName()+"的找活名片",true);
                infoStutasTv.setText(bean.getStatus());
                ImageLoadUtils.loadHead(this,bean.getAvatar(),worker2Iv);
                workerName2Tv.setText(bean.getName());
                validIv.setVisibility(bean.isAuth()?View.VISIBLE:View.GONE);
                workerSex2Tv.setText(bean.getSex());
                workerAge2Tv.setText(bean.age+"岁");
                workerAge2Tv.setVisibility(bean.age>0?View.VISIBLE:View.GONE);
                workerYears2Tv.setText("工龄"+bean.workingYear+"年");
                workerYears2Tv.setVisibility(bean.workingYear>0?View.VISIBLE:View.GONE);
                workerNation2Tv.setText(bean.getNation());
                workerNation2Tv.setVisibility(!TextUtils.isEmpty(bean.getNation())?View.VISIBLE:View.GONE);
                workerPhone2Tv.setText("联系电话："+bean.phoneNumber);
                workerJob2Tv.setText("工种："+bean.getTagsText());
                workerCity2Tv.setText("期望工作地："+bean.areaName);
                workerJobExp2Tv.setText("工种熟练度："+bean.getlevel());
                workerIntroduce2Tv.setText("自我介绍："+bean.getIntro());
            }
            prjExpLl.setVisibility(View.VISIBLE);
            // Shows the first project experience. On another user's card with no experience, the
            // whole section is hidden. On the self view, the empty hint is shown instead.
            if(bean.havePrjExp()){//有项目经历
                prjExpEmptyTv.setVisibility(View.GONE);
                prjExpContentFl.setVisibility(View.VISIBLE);
                // The edit icon is INVISIBLE rather than GONE for other users, so it keeps its
                // space in the header row.
                prjEditIv.setVisibility(isSelf()?View.VISIBLE:View.INVISIBLE);
                prjJumpTv.setText(isSelf()?"去添加":"查看更多");
                // The jump link reads "去添加" (add) on the self view and "查看更多" (see more)
                // otherwise. For another user it is hidden when havePrjExpOnly() is true, because
                // there is nothing further to list.
                prjJumpLl.setVisibility((bean.havePrjExpOnly()&&!isSelf())?View.GONE:View.VISIBLE);
                prjNameTv.setText(bean.getPrjExpName());
                prjTimeTv.setText(bean.getPrjExpTime());
                prjCityTv.setText(bean.getPrjExpCity());
                prjJobTv.setText(bean.getPrjExpJob());
                String prjExpWorkContent = bean.getPrjExpWorkContent();
                prjWorkTv.setText(prjExpWorkContent);
                prjWorkTv.setVisibility(!TextUtils.isEmpty(prjExpWorkContent)?View.VISIBLE:View.GONE);
                List<String> prjExpImages = bean.getPrjExpImage();
                // Keeps at most the first four images to fill one grid row. For example, six
                // images become indexes 0 to 3. A null list or a list of four or fewer passes
                // through unchanged.
                if(prjExpImages!=null&&prjExpImages.size()>4){
                    prjExpImages = prjExpImages.subList(0,4);
                }
                prjRecordRv.setAdapter(new ImageAdapter(prjExpImages,ImageAdapter.MODE_76));
                // The badge in the hint row follows the first project experience's auth flag from
                // the bean.
                gtdAuthIv.setVisibility(bean.getPrjExpAuth()?View.VISIBLE:View.GONE);
                // The "more" row shows only on the self view and only when havePrjExpOnly() is
                // false.
                prjMoreLl.setVisibility((!bean.havePrjExpOnly()&&isSelf())?View.VISIBLE:View.GONE);
            }else{
                if(isSelf()){
                    prjExpEmptyTv.setVisibility(View.VISIBLE);
                    prjExpContentFl.setVisibility(View.GONE);
                }else{
                    // Other users with no experience get no section at all, not an empty prompt.
                    prjExpLl.setVisibility(View.GONE);
                }
            }

            jobAuthLl.setVisibility(View.VISIBLE);
            // Same pattern as project experience: the first certification is shown, with an edit
            // icon and an add link on the self view, and see-more and hidden-when-only rules for
            // others.
            if(bean.haveJobAuth()){//有找活实名
                jobAuthEmptyTv.setVisibility(View.GONE);
                jobAuthContentLl.setVisibility(View.VISIBLE);
                authEditIv.setVisibility(isSelf()?View.VISIBLE:View.INVISIBLE);
                jobAuthJumpTv.setText(isSelf()?"去添加":"查看更多");
                jobAuthJumpLl.setVisibility((bean.haveJobAuthOnly()&&!isSelf())?View.GONE:View.VISIBLE);
                ImageLoadUtils.loadCornersImage(this,bean.getJobAuthImage(),jobAuthIv,10);
                // The listener captures this load's bean, and each reload installs a new one.
                // Tapping converts the full image list to an array for PhotoActivity. A null list
                // makes the tap do nothing.
                jobAuthIv.setOnClickListener(v -> {
                    List<String> jobAuthImages = bean.getJobAuthImages();
                    if(jobAuthImages!=null){
                        PhotoActivity.start(this,jobAuthImages.toArray(new String[jobAuthImages.size()]));
                    }
                });
                jobAuthNameTv.setText(bean.getJobAuthName());
                jobAuthTimeTv.setText("获取时间："+bean.getJobAuthTime());
                // The "more" row appears only for the self view when haveJobAuthOnly() is false.
                // The empty self branch below hides it explicitly as well.
                jobAuthMoreLl.setVisibility((!bean.haveJobAuthOnly()&&isSelf())?View.VISIBLE:View.GONE);
            }else{
                if(isSelf()){
                    jobAuthEmptyTv.setVisibility(View.VISIBLE);
                    jobAuthContentLl.setVisibility(View.GONE);
                    jobAuthMoreLl.setVisibility(View.GONE);
                }else{
                    jobAuthLl.setVisibility(View.GONE);
                }
            }

            // Your own card recommends jobs, and another user's card recommends workers. The
            // section stays hidden when the matching have-check is false, but the adapter is set
            // either way.
            if(isSelf()){
                recommendTv.setText("相关工作推荐");
                recommendFl.setVisibility(bean.haveRecommendJob()?View.VISIBLE:View.GONE);
                recommendRv.setAdapter(new JobAdapter(this,bean.getRecommendJob(),1));
            }else{
                recommendTv.setText("相关工人推荐");
                recommendFl.setVisibility(bean.haveRecommendWorker()?View.VISIBLE:View.GONE);
                recommendRv.setAdapter(new ApplyJobAdapter(this,bean.getRecommendWorker(),1));

            }

            // The star's selected state mirrors collectionFlag. Taps do not flip it directly; the
            // JOB_CANCEL_COLLECTION_EVENT handler does.
            starCollectIv.setSelected(bean.collectionFlag);
            imLl.setVisibility(bean.talkOnlineFlag?View.VISIBLE:View.GONE);
            callLl.setVisibility(bean.phoneFlag?View.VISIBLE:View.GONE);
            //如果 有一个被禁用
            if(bean.talkOnlineFlag^bean.phoneFlag){

                // Runs only when exactly one of chat and phone is enabled. The chat button gets
                // dp_101 only if both the system-wide IM flag and the card's talkOnlineFlag are
                // true, and dp_187 otherwise. The call button gets dp_101 if phoneFlag is set, and
                // dp_187 otherwise. For example, chat on and phone off, with IM enabled, gives
                // chat 101 and call 187. When both flags match, the widths are left as they were.
                ViewUtils.setViewWidth(
                        imLl,
                        (BaseApp.getContext().getSystemInfoBean().imOnlineCommunicationFlag&&bean.talkOnlineFlag)? ConstantsColor.dp_101:ConstantsColor.dp_187
                );
                ViewUtils.setViewWidth(
                        callLl,
                        bean.phoneFlag? ConstantsColor.dp_101:ConstantsColor.dp_187
                );
            }
        }
    }

    @OnClick({R.id.call_ll, R.id.prj_edit_iv, R.id.prj_exp_ll, R.id.job_auth_jump_ll, R.id.star_collect_ll, R.id.im_ll, R.id.share_ll, R.id.info_call_ll, R.id.info_jump_ll, R.id.hint_ll, R.id.prj_jump_ll, R.id.prj_more_ll, R.id.auth_edit_iv, R.id.job_auth_more_ll, R.id.change_stuatus_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both edit icons hand off to the bean's lookFristPrjExp and lookFristAuth, which read
            // applyjobData directly.
            case R.id.prj_edit_iv://项目经历编辑
                applyjobData.lookFristPrjExp(this);
                break;
            case R.id.auth_edit_iv://找活实名编辑
                applyjobData.lookFristAuth(this);
                break;
            case R.id.prj_exp_ll:
                //用户id 以及 查看用户详情id
                if(userId!=0&&applyjobData!=null) {
                    // Runs only when viewing another user and the data has loaded. It passes that
                    // user's id and the first project's id from the bean.
                    ProjectExpActivity.start(this, userId, applyjobData.getPrjExpPrjId());
                }
                break;
            case R.id.job_auth_jump_ll:
                // On the self view this opens the add screen with 0. Otherwise it lists the other
                // user's certifications with false, while the self "more" row passes true.
                if(isSelf()){
                    JobAuthAddActivity.start(this,0);
                }else {
                    if (applyjobData != null) {
                        JobAuthListActivity.start(this, applyjobData.userCertList, false);
                    }
                }
                break;
            case R.id.star_collect_ll:
                if(applyjobData!=null) {
                    // Passes the negation of the star's current state to the bean. The star itself
                    // changes later, when the collection event arrives.
                    applyjobData.cancelCollection(this, !starCollectIv.isSelected());
                }
                break;
            case R.id.im_ll:
                if(applyjobData!=null) {
                    applyjobData.callIM(this);
                }
                break;
            case R.id.call_ll: //手机呼叫
            // The bottom call button and the info-block call row both go through the bean's
            // callPhone.
            case R.id.info_call_ll: //手机呼叫
                if(applyjobData!=null) {
                    applyjobData.callPhone(this);
                }
                break;
            case R.id.change_stuatus_ll:
                if(applyjobData!=null) {
                    // After the bean updates, the status text is refreshed from getStatus(). The
                    // callback's success flag is not checked.
                    applyjobData.changeStuatus(this,success -> {
                        stuatusTv.setText(applyjobData.getStatus());
                    });
                }
                break;
            case R.id.share_ll:
                if(applyjobData!=null) {
                    applyjobData.share(this);
                }
                break;
            case R.id.info_jump_ll:
                ApplyJobInfoActivity.start(this);
                break;
            case R.id.hint_ll:
                // Opens verification only while LoginHelper.checkAuth still reports the user
                // unverified, which is the same check initView uses to pick the hint text.
                if(!LoginHelper.checkAuth(this)) {
                    AuthActivity.start(context);
                }
                break;
            case R.id.prj_jump_ll:
                // Self adds a new experience with 0. For others, the full experience list opens
                // with false, while the self "more" row opens it with true.
                if(isSelf()) {
                    ProjectExpAddActivity.start(this, 0);
                }else{
                    if (applyjobData != null) {
                        ProjectExpListActivity.start(this, userId, applyjobData.userPrjExperienceList,false);
                    }
                }
                break;
            case R.id.prj_more_ll: // 查看更多
               if(applyjobData!=null) {
                    ProjectExpListActivity.start(this, userId, applyjobData.userPrjExperienceList,true);
                }
                break;
            case R.id.job_auth_more_ll: // 查看更多
                if(applyjobData!=null) {
                    JobAuthListActivity.start(this, applyjobData.userCertList,true);
                }
                break;
        }
    }


    /**
     * Receives taps on the header share menu, which initView registered with this activity as
     * listener. It shares the same way as share_ll.
     */
    @Override
    public void onClick(View v) {
        if(applyjobData!=null) {
            applyjobData.share(this);
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // The base class handles the event first. Then a collection change flips the star, and any
        // card-content change reloads the whole page.
        switch (event.code){
            case EventMessage.JOB_CANCEL_COLLECTION_EVENT:
                // Toggles instead of reading a value, so the star stays correct only if each
                // collect or uncollect action posts exactly one event.
                starCollectIv.setSelected(!starCollectIv.isSelected());
                break;

            // 名片内容变动后重新加载
            case EventMessage.APPLYJOB_PRJ_EXP_SAVE_EVENT:
            case EventMessage.APPLYJOB_PRJ_EXP_DELETE_EVENT:
            case EventMessage.APPLYJOB_JOB_AUTH_SAVE_EVENT:
            case EventMessage.APPLYJOB_JOB_AUTH_DELETE_EVENT:
            case EventMessage.APPLYJOB_BASE_INFO_EVENT:
                // Reloads from the server so that edits made on other screens, such as saving or
                // deleting experience, certifications or base info, show up here.
                initData();
                break;
        }
    }
}
