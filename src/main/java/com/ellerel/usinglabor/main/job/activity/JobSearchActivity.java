/*
 * Runs a search screen that lists either jobs or workers, filtered by a typed keyword and three
 * conditions: an area, a list of work tags, and a numeric third condition that JobViewModel names
 * and picks. start packs the conditions into intent extras, and initIntent unpacks them before
 * init builds the views, subscribes to the view model, loads history and hot searches, and paints
 * the condition bar. Each change of keyword or condition ends in refreshList. That makes
 * PageHelper restart from page one and call startPageRequest, which sends searchKey and the three
 * conditions to JobHelper or ApplyJobHelper and hands the result back to PageHelper.
 */
package com.ellerel.usinglabor.main.job.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ApplyJobHelper;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.CityBean;
import com.ellerel.usinglabor.common.bean.newbean.HotSearchBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.constants.ConstantsSPKey;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.easeim.recruit.VMHelper;
import com.ellerel.usinglabor.function.applyjob.adapter.ApplyJobAdapter;
import com.ellerel.usinglabor.function.job.adapter.JobAdapter;
import com.ellerel.usinglabor.function.skill.adapter.SkillRvAdapter;
import com.ellerel.usinglabor.main.job.fragment.JobFragment;
import com.ellerel.usinglabor.main.job.vm.JobViewModel;

import java.util.ArrayList;
import java.util.List;

public class JobSearchActivity extends BaseActivity implements PageHelper.PageRequest {


    @BindView(R.id.query_et)
    EditText queryEt;
    @BindView(R.id.query_ll)
    LinearLayout queryLl;
    @BindView(R.id.condition1_tv)
    TextView condition1Tv;
    @BindView(R.id.condition1_iv)
    ImageView condition1Iv;
    @BindView(R.id.condition2_tv)
    TextView condition2Tv;
    @BindView(R.id.condition2_iv)
    ImageView condition2Iv;
    @BindView(R.id.condition3_tv)
    TextView condition3Tv;
    @BindView(R.id.condition3_iv)
    ImageView condition3Iv;
    @BindView(R.id.head_ll)
    LinearLayout headLl;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.seach_history_ll)
    LinearLayout seachHistoryLl;
    @BindView(R.id.seach_history_rv)
    RecyclerView seachHistoryRv;
    @BindView(R.id.seach_hot_tv)
    TextView seachHotTv;
    @BindView(R.id.seach_hot_rv)
    RecyclerView seachHotRv;
    @BindView(R.id.seach_hint_ll)
    LinearLayout seachHintLl;


    @BindView(R.id.content_rv)
    MYRecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    private JobViewModel jobVM;

    private PageHelper pageHelper;

    private MYBaseQuickAdapter adapter;

    /**
     * Screen mode from the "type" extra: JobFragment.TYPE_JOB searches jobs and any other value
     * searches workers; it picks the hint, the list adapter, the hot-search type and the helper
     * startPageRequest calls.
     */
    private int type;
    /**
     * Area name shown in condition1Tv; stays null when no city was passed or picked yet.
     */
    private String conditionName;

    /**
     * Area code sent as the first filter; null until a city arrives from the intent or the picker.
     */
    private String condition1;
    /**
     * Tag strings of condition2Jobs, kept in step with it: the strings go to the list request, the
     * full beans go back to the picker.
     */
    private List<String> condition2 = new ArrayList<>();
    private List<TagBean> condition2Jobs = new ArrayList<>();
    /**
     * Third filter; -1 from a missing extra means unset, and initVM replaces any negative value
     * with the view model default.
     */
    private int condition3;
    private SkillRvAdapter searchHistoryAdapter;
    private List<TagBean> searchHistoryList = new ArrayList<>();
    private SkillRvAdapter searchHotAdapter;
    private List<TagBean> searchHotList = new ArrayList<>();

    /**
     * Null until the first search, and reset to an empty string when the box is cleared; sent as
     * the keyword on every page request.
     */
    private String searchKey;


    /**
     * @param type 0 搜工作, 1 搜工人
     */
    public static void start(Context context, int type, CityBean cityBean, List<TagBean> condition2, int condition3) {
        // City and tags travel as JSON strings that initIntent reads back with GsonUtils; passing
        // condition3 as -1 lets initVM choose the default.
        Intent intent = new Intent(context, JobSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("condition1City", GsonUtils.toJson(cityBean));
        intent.putExtra("condition2Jobs", GsonUtils.toJson(condition2));
        intent.putExtra("condition3", condition3);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_search;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing "type" extra defaults to the job search.
        this.type = intent.getIntExtra("type", JobFragment.TYPE_JOB);
        // The city may be absent, so the area fields are filled only when a bean comes back.
        CityBean cityBean = GsonUtils.toBean(intent.getStringExtra("condition1City"), CityBean.class);
        condition2Jobs = GsonUtils.toList(intent.getStringExtra("condition2Jobs"), TagBean.class);
        condition3 = intent.getIntExtra("condition3", -1);
        if (cityBean != null) {
            condition1 = cityBean.areaCode;
            conditionName = cityBean.areaName;
        }

        // Copies each tag string so the request can send plain strings while condition2Jobs keeps
        // the beans.
        if (condition2Jobs.size() > 0) {
            for (TagBean job : condition2Jobs) {
                condition2.add(job.tag);
            }
        }
    }

    @Override
    protected void init() {
        // Order matters: initView creates searchHistoryAdapter, which initData notifies, and
        // initVM sets jobVM and the condition3 default that refreshConditionUI needs for its
        // label.
        initView();
        initVM();

        initData();

        refreshConditionUI();
    }


    private void initView() {

        queryEt.setHint(type == JobFragment.TYPE_JOB ? "搜索你想要的工作" : "搜索你想要的工人");
        // Searches on the Done action or an Enter key-down; returning false leaves the event
        // unconsumed.
        queryEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                search(queryEt.getText().toString());
            }
            return false;
        });

        queryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the box has an effect, since searchChanged ignores non-empty text;
                // typing alone never starts a search.
                searchChanged(queryEt.getText().toString());
            }
        });

        // 搜索历史
        searchHistoryAdapter =  new SkillRvAdapter(searchHistoryList, SkillRvAdapter.MODE_SHOW_SEARCH);
        seachHistoryRv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(this));
        seachHistoryRv.setAdapter(searchHistoryAdapter);
        // Tapping a history tag fills the box, moves the cursor to its end and searches it; the
        // bound check skips a position the list no longer holds.
        searchHistoryAdapter.setOnItemClickListener((adapter1, view, position) -> {
            if (position < searchHistoryList.size()) {
                String key = searchHistoryList.get(position).tag;

                queryEt.setText(key);
                queryEt.setSelection(key.length());

                search(key);
            }
        });

        // 搜索热词
        searchHotAdapter =  new SkillRvAdapter(searchHotList, SkillRvAdapter.MODE_SHOW_SEARCH);
        seachHotRv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(this));
        seachHotRv.setAdapter(searchHotAdapter);
        searchHotAdapter.setOnItemClickListener((adapter1, view, position) -> {
            if (position < searchHotList.size()) {
                String key = searchHotList.get(position).tag;

                queryEt.setText(key);
                queryEt.setSelection(key.length());

                search(key);
            }
        });

        // 搜索结果
        if (type == JobFragment.TYPE_JOB) {
            adapter = new JobAdapter(this, null, 1);
        } else {
            adapter = new ApplyJobAdapter(this, null, 1);
        }
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        // From here on PageHelper drives loading through the refresh layout and calls
        // startPageRequest for each page.
        pageHelper = PageHelper.init().setView(easylayout, adapter)
                .setRequest(this);
    }

    private void initVM() {
        // Picks made in the view model's pickers arrive through these observables; each handler
        // stores the value, repaints the bar and reloads the list.
        jobVM = VMHelper.getVM(this, JobViewModel.class);
        jobVM.getCondition1Observable().observe(this,
                this::changeCondition1);
        jobVM.getCondition2Observable().observe(this,
                this::changeCondition2);
        jobVM.getCondition3Observable().observe(this,
                this::changeCondition3);
        // A negative value, such as the -1 default when no extra was given, becomes the view model
        // default.
        if (condition3 < 0) {
            condition3 = jobVM.getDefaultCondition3();
        }
    }

    /**
     * The area chip is always marked selected, even when conditionName is null. The tag chip shows
     * only the first tag, so ["A", "B"] shows "A". With no tags it shows the "工种" label, but a
     * selected state set earlier is not cleared.
     */
    private void refreshConditionUI() {
        condition1Tv.setText(conditionName);
        condition1Tv.setSelected(true);
        condition1Iv.setSelected(true);

        if (condition2.size() > 0) {
            condition2Tv.setText(condition2.get(0));
            condition2Tv.setSelected(true);
            condition2Iv.setSelected(true);
        } else {
            condition2Tv.setText("工种");
        }

        if (jobVM != null) {
            condition3Tv.setText(jobVM.getCondition3Name(condition3));
        }
    }


    private void initData() {
        searchHistoryList.clear();
        // History comes from keys kept by ConstantsSPKey and is shown before the network call
        // returns.
        searchHistoryList.addAll(TagBean.transform(ConstantsSPKey.getJobSearchKey()));
        searchHistoryAdapter.notifyDataSetChanged();


        // Hot tags are replaced only on a successful non-empty reply, and a failure toasts msg.
        // Either way refreshSeachUI then sets the history and hot sections' visibility, so those
        // sections are first shown only after this callback.
        JobHelper.hotSearchList(this, getType(),
                (success, msg, data) -> {
                    if (success) {
                        if (null != data && data.size() > 0) {
                            searchHotList.clear();
                            searchHotList.addAll(HotSearchBean.transformTagList(data));
                            searchHotAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.shortToast(msg);
                    }
                    refreshSeachUI();
                });
    }

    private int getType() {
        // Maps the screen type to the hot-search type: the job search becomes 1, and any other
        // value becomes 2.
        return type == JobFragment.TYPE_JOB ? 1 : 2;
    }

    private void refreshSeachUI() {
        // Each section is shown only while its list has items.
        seachHistoryLl.setVisibility(searchHistoryList.size() > 0 ? View.VISIBLE : View.GONE);
        seachHistoryRv.setVisibility(searchHistoryList.size() > 0 ? View.VISIBLE : View.GONE);
        seachHotTv.setVisibility(searchHotList.size() > 0 ? View.VISIBLE : View.GONE);
        seachHotRv.setVisibility(searchHotList.size() > 0 ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.left_iv, R.id.condition1_ll,
            R.id.condition2_ll, R.id.condition3_ll, R.id.clean_history_tv})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.clean_history_tv:
                cleanHistory();
                break;
            case R.id.condition1_ll:
                // The top bar height and the type, as a string, are passed to the pickers; results
                // come back through the observables.
                jobVM.pickCondition1(this, condition1, topLl.getHeight(), String.valueOf(type));
                break;
            case R.id.condition2_ll:
                jobVM.pickCondition2(this, 3, condition2Jobs, topLl.getHeight(), String.valueOf(type));
                break;
            case R.id.condition3_ll:
                jobVM.pickCondition3(this, headLl);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to both condition parsers along with the screen type.
        jobVM.parseCondition1(requestCode, resultCode, data, String.valueOf(type));
        jobVM.parseCondition2(requestCode, resultCode, data, String.valueOf(type));
    }


    /**
     * An empty or null key is ignored, so Enter on an empty box does nothing.
     */
    protected void search(String s) {
        if(TextUtils.isEmpty(s)) {
            return;
        }
        searchKey = s;

        // A history entry is prepended only when ConstantsSPKey.addJobSearchKey returns true, so
        // the shown list follows what was stored.
        if (ConstantsSPKey.addJobSearchKey(s)) {
            searchHistoryList.add(0, new TagBean(s));
            searchHistoryAdapter.notifyDataSetChanged();
        }
        refreshSeachUI();

        refreshList();
    }

    /**
     * On empty text the keyword is dropped and the hint panel with history and hot tags returns;
     * the results list is not reloaded here.
     */
    protected void searchChanged(String s) {
        if(TextUtils.isEmpty(s)) {
            searchKey = "";
            seachHintLl.setVisibility(View.VISIBLE);
            refreshSeachUI();
        }
    }


    /**
     * Clears stored and in-memory history, then hides only the history section and leaves the hot
     * section as it is.
     */
    private void cleanHistory() {
        ConstantsSPKey.cleanJobSearchKey();

        searchHistoryList.clear();
        searchHistoryAdapter.notifyDataSetChanged();

        seachHistoryLl.setVisibility(View.GONE);
        seachHistoryRv.setVisibility(View.GONE);
    }


    /**
     * Replaces area code and name from the picked city, repaints and reloads from page one.
     */
    private void changeCondition1(CityBean cityBean) {
        condition1 = cityBean.areaCode;
        conditionName = cityBean.areaName;

        refreshConditionUI();

        refreshList();
    }

    /**
     * Both lists are cleared first, so an empty pick removes the tag filter and the chip falls
     * back to "工种".
     */
    private void changeCondition2(List<TagBean> condition2Jobs) {
        this.condition2Jobs.clear();
        this.condition2.clear();

        if (condition2Jobs.size() > 0) {
            for (TagBean job : condition2Jobs) {
                this.condition2Jobs.add(job);
                this.condition2.add(job.tag);
            }
            condition2Tv.setSelected(true);
            condition2Iv.setSelected(true);
        }

        refreshConditionUI();

        refreshList();
    }

    /**
     * The picked value is unboxed into the field and the chip is marked selected before the
     * repaint and reload.
     */
    private void changeCondition3(Integer condition3) {
        this.condition3 = condition3;

        condition3Tv.setSelected(true);
        condition3Iv.setSelected(true);

        refreshConditionUI();

        refreshList();
    }



    /**
     * Every keyword or condition change restarts paging from the first page with the current
     * fields.
     */
    private void refreshList() {
        pageHelper.startLoadFrist();
    }


    @Override
    public void startPageRequest(PageHelper pageHelper, final int requestId, final int pageCode, int pageNum, int pageSize) {
        if (type == JobFragment.TYPE_JOB) {
            JobHelper.jobInfoList(this, searchKey, condition1, condition2, condition3, pageNum,
                    pageSize,
                    (success, msg, data) -> {
                        if (success) {
                            // Only a non-empty page hides the hint panel.
                            if (null != data && data.size() > 0) {
                                seachHintLl.setVisibility(View.GONE);
                                pageHelper.onResult(requestId,
                                        PageHelper.CODE_SUCCEED, data, pageCode, msg);
                            } else {
                                ToastUtil.shortToast("没有找到您想要的内容，您可以换个内容搜索");
                                pageHelper.onResult(requestId,
                                        PageHelper.CODE_NONE, null, pageCode, msg);
                            }
                        } else {
                            pageHelper.onResult(requestId,
                                    PageHelper.CODE_FAIL, null, pageCode, msg);
                        }
                    });
        } else {
            ApplyJobHelper.applyjobInfoList(this, searchKey, condition1, condition2, condition3, pageNum,
                    pageSize,
                    (success, msg, data) -> {
                        if (success) {
                            if (null != data && data.size() > 0) {
                                seachHintLl.setVisibility(View.GONE);
                                pageHelper.onResult(requestId,
                                        PageHelper.CODE_SUCCEED, data, pageCode, msg);
                            } else {
                                ToastUtil.shortToast("没有找到您想要的内容，您可以换个内容搜索");
                                pageHelper.onResult(requestId,
                                        PageHelper.CODE_NONE, null, pageCode, msg);
                            }
                        } else {
                            pageHelper.onResult(requestId,
                                    PageHelper.CODE_FAIL, null, pageCode, msg);
                        }
                    });
        }
    }


}
