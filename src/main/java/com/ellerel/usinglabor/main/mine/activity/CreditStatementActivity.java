/*
 * Shows the credit balance passed in the intent above a paged list of credit records, with two
 * tabs for obtained and consumed records. init builds the list and hands the adapter to
 * PageHelper, with this activity as the request source, then starts the first load. PageHelper
 * calls startPageRequest for each page. That method asks CreditStatementHelper for the page of the
 * current tab and reports success, empty or failure back to PageHelper. A tab click changes
 * statementFlag, reloads from the first page, restyles both tab labels and slides the indicator
 * under the chosen tab.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.CreditStatementHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.CreditStatementBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.ui.interpolator.SpringInterpolator;
import com.ellerel.usinglabor.common.utils.CustomDecoration;
import com.ellerel.usinglabor.main.mine.adapter.StatementAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lists credit records in two tabs, obtained and consumed. The tab in use is sent with every page
 * request.
 */
public class CreditStatementActivity extends BaseActivity implements PageHelper.PageRequest {
    private TextView currentCreditTv;
    private TextView creditObtainmentStatementTv;
    private TextView creditConsumptionStatementTv;
    private ImageView indicatorIv;
    private RecyclerView creditStatementRv;
    private EasyRefreshLayout easyRefreshLayout;
    private StatementAdapter statementAdapter;
    private PageHelper pageHelper;

    /**
     * Backing list for StatementAdapter; PageHelper receives the adapter rather than this list, so
     * records reach the screen through the adapter it was given.
     */
    private List<CreditStatementBean> statements = new ArrayList<>();
    /**
     * The tab shown, obtained or consumed. startPageRequest reads it at request time, so it must be
     * set before a reload starts.
     */
    private int statementFlag = CreditStatementHelper.OBTAINMENT_TYPE;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_statement;
    }

    @Override
    protected void init() {
        initHeader("工分记录", true, true);
        // initView registers tab listeners that call pageHelper.startLoadFrist. The lambdas read
        // the field when clicked, so it does not matter that pageHelper is only assigned further
        // down.
        initView();

        setStatusBarDarkMode();
        creditStatementRv.setLayoutManager(new LinearLayoutManager(this));
        CustomDecoration divider = new CustomDecoration(this, LinearLayoutManager.VERTICAL, false);
        // requireNonNull makes setup throw at once if the colour resource cannot be resolved as a
        // drawable, instead of passing null to the decoration.
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.color.division_line)));//添加分割线
        creditStatementRv.addItemDecoration(divider);
        statementAdapter = new StatementAdapter(statements);
        // startLoadFrist issues the first request through startPageRequest, using the default
        // obtained tab.
        pageHelper = PageHelper.init().setView(easyRefreshLayout, statementAdapter).setRequest(this).startLoadFrist();
        creditStatementRv.setAdapter(statementAdapter);
        statementAdapter.initEmptyView(this, creditStatementRv);
    }

    private void initView() {
        currentCreditTv = findViewById(R.id.statement_cur_credit_tv);
        creditObtainmentStatementTv = findViewById(R.id.credit_obtainment_tv);
        creditConsumptionStatementTv = findViewById(R.id.credit_consumption_tv);
        indicatorIv = findViewById(R.id.credit_statement_obtainment_indicator_iv);
        creditStatementRv = findViewById(R.id.credit_statement_rv);
        easyRefreshLayout = findViewById(R.id.statement_easy_layout);

        // Both animations move the indicator horizontally by the dp_106 dimension. aniCredit goes
        // from 0 to that offset, under the consumed tab, and aniObt goes back to 0.
        // TranslateAnimation only shifts drawing, so setFillAfter is what keeps the indicator at
        // the end position.
        Animation aniCredit = new TranslateAnimation(0, getResources().getDimensionPixelSize(R.dimen.dp_106), 0, 0);
        Animation aniObt = new TranslateAnimation(getResources().getDimensionPixelSize(R.dimen.dp_106), 0, 0, 0);

        aniCredit.setDuration(1000);
        aniCredit.setFillAfter(true);
        // Both animations share the same one-second duration and spring interpolator, so switching
        // either way looks symmetrical.
        aniCredit.setInterpolator(new SpringInterpolator(0.6F));
        aniObt.setDuration(1000);
        aniObt.setFillAfter(true);
        aniObt.setInterpolator(new SpringInterpolator(0.6F));

        creditObtainmentStatementTv.setOnClickListener((v) -> {
            // The guard acts only when coming from the other tab, so tapping the active tab does
            // not reload. The flag must change before startLoadFrist, because startPageRequest
            // reads it when building the request.
            if (statementFlag == CreditStatementHelper.CONSUMPTION_TYPE) {
                statementFlag = CreditStatementHelper.OBTAINMENT_TYPE;
                pageHelper.startLoadFrist();
                // The selected tab becomes dark and bold, and the other becomes grey and normal
                // weight.
                creditConsumptionStatementTv.setTextColor(Color.parseColor("#777777"));
                creditObtainmentStatementTv.setTextColor(Color.parseColor("#333333"));
                creditConsumptionStatementTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                creditObtainmentStatementTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                indicatorIv.startAnimation(aniObt);
            }
        });

        creditConsumptionStatementTv.setOnClickListener((v) -> {
            if (statementFlag == CreditStatementHelper.OBTAINMENT_TYPE) {
                statementFlag = CreditStatementHelper.CONSUMPTION_TYPE;
                pageHelper.startLoadFrist();
                creditConsumptionStatementTv.setTextColor(Color.parseColor("#333333"));
                creditObtainmentStatementTv.setTextColor(Color.parseColor("#777777"));
                creditConsumptionStatementTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                creditObtainmentStatementTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                indicatorIv.startAnimation(aniCredit);
            }
        });

        // Shows the balance from the "currentCredit" extra, or 0 when the caller did not pass it.
        currentCreditTv.setText(String.valueOf(getIntent().getIntExtra("currentCredit", 0)));
    }

    @Override
    public void startPageRequest(final PageHelper pageHelper, final int requestType, final int loadMode, int pageNo, int pageSize) {
        // statementFlag is read now, when the page is requested. requestType and loadMode are
        // passed back unchanged so PageHelper can tell which request this reply belongs to.
        CreditStatementHelper.getStatementList(this, pageNo, pageSize, statementFlag,
                new CreditStatementHelper.StatementListCallBack() {
                    @Override
                    public void onResult(boolean success, String msg, TotalBean<CreditStatementBean> totalBean) {
                        if (success) {
                            // A successful reply with null or empty rows is reported as CODE_NONE
                            // with no data. For example, asking for a page past the last record
                            // returns zero rows and ends as CODE_NONE, not CODE_SUCCEED.
                            if (totalBean.rows != null && !totalBean.rows.isEmpty()) {
                                pageHelper.onResult(requestType, PageHelper.CODE_SUCCEED, totalBean.rows, loadMode,msg);
                            } else {
                                pageHelper.onResult(requestType, PageHelper.CODE_NONE, null, loadMode,msg);
                            }
                        } else {
                            // On failure the server message is still passed on, together with
                            // CODE_FAIL.
                            pageHelper.onResult(requestType, PageHelper.CODE_FAIL, null, loadMode,msg);
                        }
                    }
                });
    }

}
