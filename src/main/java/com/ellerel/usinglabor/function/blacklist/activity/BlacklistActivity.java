/*
 * Runs one screen for adding, changing and viewing a blacklist record, with the mode taken from
 * the launching intent. init sets the header and adapter, then loads the blacklist tag groups. Add
 * mode builds a fresh row from those tags and an optional preset user, while change and details
 * modes fetch the record by blackId. The adapter's first item is the form state that picking, the
 * outside-person form (via EventBus) and submission all read and write. Submitting checks the
 * input, asks for confirmation, uploads local evidence files, posts the add or change, broadcasts
 * BLACKLIST_CHANGE_CHANGE and finishes.
 */
package com.ellerel.usinglabor.function.blacklist.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.BlacklistHelper;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.TagGroupBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.blacklist.adapter.BlacklistDetailsAdapter;
import com.ellerel.usinglabor.function.book.activity.BookActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 黑名单添加、修改、详情
 */
public class BlacklistActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Mode values travel as the "mode" extra and choose the title, the button text, how data loads
     * and what the operate button does.
     */
    public static final int MODE_ADD = 1;
    public static final int MODE_CHANGE = 2;
    public static final int MODE_DETAILS = 3;
    /**
     * Set once in initIntent and never changed afterwards, so every mode check sees the launch
     * mode.
     */
    private int mode;
    /**
     * Id of the record loaded, changed or removed in change and details modes; add mode passes 0
     * and never reads it.
     */
    private long blackId;
    /**
     * Preset user for quick blacklisting, read back from the "user" JSON extra; it is used only
     * when building the add-mode row.
     */
    private UserBean userBlacklist;
    /**
     * Its first item is the single form row that getBlacklistData returns.
     */
    private BlacklistDetailsAdapter adapter;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.operate_tv)
    TextView operateTv;

    /**
     * 添加黑名单
     */
    public static void start(Context context) {
        // Add mode with no preset user; the 0 blackId is ignored in add mode.
        start(context, BlacklistActivity.MODE_ADD, 0);
    }

    /**
     * 快速拉黑
     */
    public static void start(Context context, UserBean user) {
        // Quick blacklist: add mode with this user put into the new row.
        start(context, BlacklistActivity.MODE_ADD, 0, user);
    }

    public static void start(Context context, int mode, long blackId) {
        start(context, mode, blackId, null);
    }

    /**
     * @param mode    模式
     * @param blackId 修改模式下需传入修改的黑名单ID，其他模式不做要求
     * @param user    快速拉黑时传入该参数，其他时机为null
     */
    public static void start(Context context, int mode, long blackId, UserBean user) {
        // The screen opens only when the "userinfo-blacklist" permission check passes; otherwise
        // the call does nothing and shows nothing.
        if (PermitHelper.exampleEnable("userinfo-blacklist")) {
            Intent intent = new Intent(context, BlacklistActivity.class);
            intent.putExtra("mode", mode);
            intent.putExtra("blackId", blackId);
            // The user is passed as a JSON string, and initIntent turns it back into a UserBean.
            intent.putExtra("user", GsonUtils.toJson(user));
            context.startActivity(intent);
        }
    }

    private boolean isAdd() {
        return mode == MODE_ADD;
    }

    private boolean isChange() {
        return mode == MODE_CHANGE;
    }

    private boolean isDetails() {
        return mode == MODE_DETAILS;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blacklist_add;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing mode defaults to MODE_ADD, so an intent without extras opens in add mode.
        mode = intent.getIntExtra("mode", MODE_ADD);
        blackId = intent.getLongExtra("blackId", 0);
        userBlacklist = GsonUtils.toBean(intent.getStringExtra("user"), UserBean.class);
    }

    private String getShowTitle() {
        // Any mode outside the three constants leaves the title empty.
        String title = "";
        switch (mode) {
            case MODE_ADD:
                title = "添加黑名单";
                break;
            case MODE_CHANGE:
                title = "修改黑名单信息";
                break;
            case MODE_DETAILS:
                title = "黑名单";
                break;
        }
        return title;
    }

    @Override
    protected void init() {
        initHeader(getShowTitle(), true, true);
        initView();
        // Tag groups load first because both the new add row and a fetched record are built from
        // them.
        getTagList(false);
    }

    private void initView() {
        // The adapter starts empty and is given the mode so it can lay out each mode differently.
        adapter = new BlacklistDetailsAdapter(null, mode);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        switch (mode) {
            case MODE_ADD:
                operateTv.setText("添加");
                break;
            case MODE_CHANGE:
                operateTv.setText("确定修改");
                break;
            case MODE_DETAILS:
                // Only details mode gets the red "移除" header text, with this activity as its
                // listener, which leads to onClick.
                setRightTv("移除", ConstantsColor.red_color_7, this);
                operateTv.setText("修改");
                break;
        }
    }

    /**
     * refresh is false on first load and true when reloading after BLACKLIST_CHANGE_CHANGE; it
     * reaches adapter.refresh only in change and details modes.
     */
    private void getTagList(boolean refresh) {
        JobHelper.tagListGroup(this, TagGroupBean.TAG_BLACKLIST, (success, msg, data) -> {
            if (success) {
                initData(data, refresh);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void initData(List<TagGroupBean> list, boolean refresh) {
        switch (mode) {
            case MODE_ADD:
                // Add mode builds the row locally from the tag groups and the optional preset
                // user, with no record fetch.
                adapter.setNewData(UserBean.newBlacklist(list, userBlacklist));
                break;
            case MODE_CHANGE:
            case MODE_DETAILS:
                getDetails(list, refresh);
                break;
        }
    }

    private void getDetails(List<TagGroupBean> list, boolean refresh) {
        BlacklistHelper.blacklistDetail(this, blackId, (success, msg, data) -> {
            if (success) {
                // The fetched record is merged with the tag groups, passing whether the mode is
                // details, and then handed to the adapter.
                adapter.refresh(refresh, data.initBlacklistTag(list, isDetails()));
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * Returns null before data arrives or after a failed load, so every caller's null check makes
     * taps before loading do nothing.
     */
    private UserBean getBlacklistData() {
        if (adapter.getData().size() > 0) {
            return adapter.getData().get(0);
        }
        return null;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.pick_user_ll:
                UserBean first = getBlacklistData();
                if (isAdd() && first != null) {
                    // Opens the worker picker with Integer.MAX_VALUE and the workers already
                    // picked; only in add mode and once the row exists.
                    BookActivity.start(this, Integer.MAX_VALUE, first.getPickWorkers());
                }
                break;
            case R.id.pick_user_out_tv:
                // The outside-person form replies through the BLACKLIST_ADD_WITHOUT_CHANGE event,
                // not an activity result.
                BlacklistAddWithoutActivity.start(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to parsePcikUser with its request and result codes, which decides what
        // list comes back.
        List<UserBean> list = BookActivity.parsePcikUser(requestCode, resultCode, data);
        UserBean first = getBlacklistData();
        if (isAdd() && first != null) {
            // The picked list is handed to the row, and the whole list is redrawn.
            first.setPickWorkers(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加非平台用户成功回调
     */
    private void insertUser(UserBean blackUser) {
        UserBean first = getBlacklistData();
        if (isAdd() && first != null) {
            // Reached from onReceiveEvent; adds one outside person to the picked workers, but only
            // in add mode.
            first.inserPickWorkers(blackUser);
            adapter.notifyDataSetChanged();
        }
    }


    @OnClick(R.id.operate_tv)
    public void onViewClicked() {
        // In details mode the button opens a second instance in change mode; this one stays open
        // and reloads when that edit posts BLACKLIST_CHANGE_CHANGE.
        switch (mode) {
            case MODE_ADD:
                updateCheck(true);
                break;
            case MODE_CHANGE:
                updateCheck(false);
                break;
            case MODE_DETAILS:
                BlacklistActivity.start(this, MODE_CHANGE, blackId);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The check limits this to details mode, the only mode that set this activity as the
        // header listener.
        if (isDetails()) {
            DialogUtils.showTwoDialog(this, "提示", "确定移除黑名单吗", new String[]{"取消", "确认"}, true, confirm -> {
                if (confirm) {
                    // The server message is toasted either way; on success BLACKLIST_DELETE_CHANGE
                    // makes the list screen reload, then this screen closes.
                    BlacklistHelper.blacklistDelete(this, blackId, (s, mag, data) -> {
                        ToastUtil.shortToast(mag);
                        if (s) {
                            EventBusUtils.post(new EventMessage<>(EventMessage.BLACKLIST_DELETE_CHANGE));
                            finish();
                        }
                    });
                }
            });
        }
    }

    /**
     * @param add true=增加，false=修改
     */
    private void updateCheck(boolean add) {
        // Checks run in order: picked people (add only), then tags, and the first failure toasts
        // and stops before any dialog.
        UserBean data = getBlacklistData();
        if (data != null) {
            HashMap<String, Object> map = HttpMap.getMap();
            if (add) {
                List<UserBean> pickWorkers = data.getPickWorkers();
                if (pickWorkers.isEmpty()) {
                    ToastUtil.shortToast("请先选择拉黑人员");
                    return;
                }
                List<Long> userIdList = new ArrayList<>();
                List<Object> outUserList = new ArrayList<>();
                for (UserBean user : pickWorkers) {
                    // A nonzero id marks a platform user; id 0 marks an outside person, who is
                    // sent as WithoutUserJson. Picks with ids 12, 0 and 34 give userIdList [12,
                    // 34] and one outUserList entry.
                    if (user.id != 0) {
                        userIdList.add(user.id);
                    } else {
                        outUserList.add(MYHttp.WithoutUserJson.to(user));
                    }
                }
                // Empty lists are left out, so a request with only outside people carries no
                // userIdList key.
                if (userIdList.size() > 0) {
                    map.put("userIdList", userIdList);
                }
                if (outUserList.size() > 0) {
                    map.put("outUserList", outUserList);
                }
            } else {
                // Change mode sends the blackId from the loaded row, not the blackId field.
                map.put("id", data.blackId);
            }
            List<Long> tagIdList = data.getBlacklistTagId();
            if (tagIdList.isEmpty()) {
                ToastUtil.shortToast("请先选择拉黑原因");
                return;
            }
            map.put("tagIdList", tagIdList);
            map.put("description", data.description);
            DialogUtils.showTwoDialog(this, "提示", add ? "确定将已选择的人员拉入黑名单吗？" : "确定修改黑名单信息吗", new String[]{"取消", "确认"}, true, confirm -> {
                if (confirm) {
                    // Nothing is uploaded or sent unless the user confirms.
                    uploadImage(add, map, data.evidenceFileList);
                }
            });
        }
    }

    /**
     * Splits evidence paths: entries equal to "add" are skipped, paths starting with "http" are
     * kept as already on the server, and the rest are uploaded as local files. One "http" path,
     * one local path and one "add" give one kept path and one upload.
     */
    private void uploadImage(boolean add, HashMap<String, Object> map, List<String> mImageList) {
        List<String> serverPaths = new ArrayList<>();
        List<YFile> files = new ArrayList<>();
        for (String path : mImageList) {
            if ("add".equals(path)) {
                continue;
            }
            if (path.startsWith("http")) {
                serverPaths.add(path);
            } else {
                files.add(new YFile(path));
            }
        }
        if (files.size() > 0) {
            // Local files are uploaded under "PROJECT" before the request is sent, so that the
            // request carries only server paths.
            MYHttp.uploadFile(this, files, "PROJECT", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> data) {
                    super.onResultOk(data);
                    // The request is sent only when the upload returns data; a success with null
                    // data ends with no request and no toast.
                    if (data.data != null) {
                        for (UploadBean resultBean : data.data) {
                            // New server paths are appended after the kept ones, so existing
                            // evidence comes first.
                            serverPaths.add(resultBean.path);
                        }
                        map.put("evidenceFileList", serverPaths);
                        update(add, map);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> data) {
                    super.onResultError(data);
                    ToastUtil.shortToast(data.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                }
            });
        } else {
            // With no local files the request is sent at once with the kept paths, which may be an
            // empty list.
            map.put("evidenceFileList", serverPaths);
            update(add, map);
        }
    }

    private void update(boolean add, HashMap<String, Object> map) {
        // One helper call serves both cases, with add choosing between adding and changing;
        // success broadcasts BLACKLIST_CHANGE_CHANGE so the list and any details screen reload.
        BlacklistHelper.blacklistAdd(this, add, map, (success, msg, data) -> {
            ToastUtil.shortToast(msg);
            if (success) {
                EventBusUtils.post(new EventMessage<>(EventMessage.BLACKLIST_CHANGE_CHANGE));
                finish();
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // BLACKLIST_ADD_WITHOUT_CHANGE carries a UserBean from the outside-person form;
        // BLACKLIST_CHANGE_CHANGE reloads with refresh=true, but only in details mode.
        switch (event.code) {
            case EventMessage.BLACKLIST_ADD_WITHOUT_CHANGE:
                if (event.data instanceof UserBean) {
                    insertUser((UserBean) event.data);
                }
                break;
            case EventMessage.BLACKLIST_CHANGE_CHANGE:
                if (isDetails()) {
                    getTagList(true);
                }
                break;
        }
    }
}
