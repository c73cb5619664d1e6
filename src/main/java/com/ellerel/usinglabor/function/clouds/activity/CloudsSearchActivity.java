/*
 * Collects photo search filters for a project and opens CloudsPhotoAllActivity with them. Each
 * filter is kept in a field: the date range in startDate and endDate from a bottom calendar
 * dialog, watermark folder ids from CloudsMarkTypeActivity, and user ids from UserLetterActivity.
 * The keyword is read from etSearch only at search time. Both pickers return through
 * onActivityResult, which tells them apart by request code and refreshes the matching label.
 * Filters keep their values until replaced, so a search sends whatever was chosen last.
 */
package com.ellerel.usinglabor.function.clouds.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.DateUtil;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.clouds.BottomCalendarRangeDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CloudsSearchActivity extends BaseActivity {


    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.reDate)
    RelativeLayout reDate;
    @BindView(R.id.tvMark)
    TextView tvMark;
    @BindView(R.id.reMark)
    RelativeLayout reMark;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.rePerson)
    RelativeLayout rePerson;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Sent as the userList extra; it is sent empty when no person has been picked.
     */
    private ArrayList<Long> userListIds = new ArrayList<>();
    /**
     * Replaced as a whole on each watermark result, so it holds only the latest picked set.
     */
    private ArrayList<Long> folderIdList = new ArrayList<>();

    private long projectId;

    /**
     * Both are formatted by DateUtil.dateToStrLongYMD and stay null until a date is chosen;
     * CloudsPhotoAllActivity then receives null for them.
     */
    private String startDate;
    private String endDate;

    public static void start(Activity fromClass, long projectId) {
        Intent intent = new Intent(fromClass, CloudsSearchActivity.class);
        intent.putExtra("projectId", projectId);
        fromClass.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = getIntent().getLongExtra("projectId", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_search;
    }

    @Override
    protected void init() {
        initHeader("搜索照片", true, true);
    }

    Calendar startCalendar;
    Calendar endCalendar;

    @OnClick({R.id.reDate, R.id.reMark, R.id.rePerson, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reDate://范围选择

                new BottomCalendarRangeDialog.Builder(this).setOnChooseListener(new BottomCalendarRangeDialog.ChooseListener() {
                    @Override
                    public void onChoose(List<Calendar> mAllList, Calendar selectedCalendar) {
                        Log.e("onChoose", "======selectedCalendar=======" + selectedCalendar.getDay());
                        // Shows the tapped day first; when a range list is present, the label is
                        // overwritten below with start/end.
                        tvDate.setText(DateUtil.dateToStrLongYMD(new Date(selectedCalendar.getTimeInMillis())));
                        if (mAllList != null && mAllList.size() != 0) {//范围选择
                            // The first and last entries of the list become the range ends. For a
                            // list of 5 days, start is index 0 and end is index 4; for one entry,
                            // the size check picks index 0, so start and end are the same day.
                            startCalendar = mAllList.get(0);
                            endCalendar = mAllList.get(mAllList.size() > 1 ? mAllList.size() - 1 : 0);
                            startDate = DateUtil.dateToStrLongYMD(new Date(startCalendar.getTimeInMillis()));
                            endDate = DateUtil.dateToStrLongYMD(new Date(endCalendar.getTimeInMillis()));
                            tvDate.setText(startDate + "/" + endDate);
                        } else {
                            // With no list, the range collapses to the selected day, and the label
                            // keeps the single date set above.
                            startCalendar = selectedCalendar;
                            endCalendar = selectedCalendar;
                            startDate = DateUtil.dateToStrLongYMD(new Date(selectedCalendar.getTimeInMillis()));
                            endDate = startDate;
                        }

                    }
                }).create().show();


                break;
            case R.id.reMark://类型选择
                // The chosen types come back in the folderIdList and folderNameList extras set by
                // CloudsMarkTypeActivity.
                startActivityForResult(new Intent(this, CloudsMarkTypeActivity.class), 100);
                break;
            case R.id.rePerson://人物选择
                // Opens the user picker with no selection cap. The result is matched below by
                // UserLetterActivity.PICK_USER_REQUEST.
                UserLetterActivity.start(this, UserLetterActivity.TYPE_PICK_USER, Integer.MAX_VALUE, projectId, null, null);
                break;
            case R.id.tvSearch:
                Intent intent = new Intent(this, CloudsPhotoAllActivity.class);
                // Read at click time, so edits made since the last search still apply; an empty
                // box sends an empty string.
                intent.putExtra("keyword", etSearch.getText().toString());
                // The lists go in as Serializable extras, which CloudsPhotoAllActivity casts back
                // with getSerializableExtra.
                intent.putExtra("userList", userListIds);
                intent.putExtra("projectId", projectId);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                intent.putExtra("folderIdList", folderIdList);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no intent changes no filter or label.
        if (data == null)
            return;


        // Any result other than PICK_USER_REQUEST, including cancelled ones that still carry
        // data, is read as watermark types.
        if (requestCode == UserLetterActivity.PICK_USER_REQUEST) {
            List<UserBean> users = UserLetterActivity.parsePcikUser(requestCode, resultCode, data);
            Log.e("onActivityResult", "===onActivityResult===" + users);
            String userNames = "";
            // An empty pick shows "不限" and clears the previous ids, so no user filter is sent.
            if (users != null && users.size() > 0) {
                // Clearing first makes the new pick replace the old ids instead of adding to them.
                userListIds.clear();
                for (UserBean u : users) {
                    // Joins names with "、", so users A, B and C become "A、B、C"; the first name
                    // gets no separator.
                    if (TextUtils.isEmpty(userNames)) {
                        userNames += u.realName;
                    } else {
                        userNames += "、" + u.realName;
                    }

                    userListIds.add(u.id);
                }
                tvPerson.setText(userNames);
            } else {
                userListIds.clear();
                tvPerson.setText("不限");
            }

        } else {

            // This local shadows the field of the same name, which is why the field is reached
            // through this. below.
            ArrayList<Long> folderIdList = (ArrayList<Long>) data.getSerializableExtra("folderIdList");
            ArrayList<String> folderNameList = data.getStringArrayListExtra("folderNameList");

            // Cleared before the null check, so a missing or empty id list removes the watermark
            // filter.
            this.folderIdList.clear();
            String markName = "";
            if (folderIdList != null && folderIdList.size() > 0) {
                this.folderIdList.addAll(folderIdList);
                // Names are joined in the order CloudsMarkTypeActivity collected them, matching
                // the ids by position.
                for (String n : folderNameList) {
                    if (TextUtils.isEmpty(markName)) {
                        markName += n;
                    } else {
                        markName += "、" + n;
                    }
                }
                tvMark.setText(markName);
            } else {
                tvMark.setText("不限");
            }

            Log.e("CloudsSearchActivity", "==folderIdList==" + this.folderIdList);
        }


    }
}
