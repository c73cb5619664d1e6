/*
 * Shows one level of a project's cloud document library as a four-column grid of folders, and lets
 * the user create, rename, inspect and delete folders through dialogs. Launch extras give the
 * project id, the parent folder id (0 for the top level) and a flag that is passed on to the next
 * screen. Each successful change request reloads the list from page 1. The list loader keeps
 * fetching pages of 20 and joining them until the adapter holds as many folders as the server's
 * total. The options sheet stores the chosen folder in editItem, which the rename, detail and
 * delete actions then read.
 */
package com.ellerel.usinglabor.function.clouds.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.clouds.adapter.DocFolderAdapter;
import com.ellerel.usinglabor.function.clouds.adapter.FolderOptionAdapter;
import com.ellerel.usinglabor.function.clouds.bean.FolderBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 云盘资料库首页
 */
public class DocFolderActivity extends BaseActivity {

    @BindView(R.id.rvFolder)
    RecyclerView rvFolder;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    private DocFolderAdapter folderAdapter;

    /**
     * parentId 0 marks the top level: requests then omit parentId, and tapping a folder reopens
     * this screen one level down instead of opening the file list.
     */
    private long projectId, parentId;
    /**
     * Folder picked in the options sheet; showBottomDialog sets it before any option action reads
     * its id.
     */
    private FolderBean editItem;
    /**
     * Not read here except to forward it to the next screen opened on an item click.
     */
    private boolean isFromOrder = false;

    /**
     * With no extras, initIntent falls back to projectId 0, parentId 0 and isFromOrder false, so
     * this opens the top level.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DocFolderActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, long projectId) {
        Intent intent = new Intent(context, DocFolderActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    public static void start(Context context, long projectId, boolean isFromOrder) {
        Intent intent = new Intent(context, DocFolderActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("isFromOrder", isFromOrder);
        context.startActivity(intent);
    }

    public static void start(Context context, long projectId, long parentId) {
        Intent intent = new Intent(context, DocFolderActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("parentId", parentId);
        context.startActivity(intent);
    }

    public static void start(Context context, long projectId, long parentId, boolean isFromOrder) {
        Intent intent = new Intent(context, DocFolderActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("parentId", parentId);
        intent.putExtra("isFromOrder", isFromOrder);
        context.startActivity(intent);
    }

    /**
     * The adapter must exist before the first page is requested, because the list callback writes
     * into folderAdapter.
     */
    @Override
    protected void init() {
        initHeader("资料库", true, true);
        initRecyclerView();
        cloudsListFolder(1);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // The raw extra defaults to 0 when absent and is passed through
        // ProjectHelper.checkProjectNo before use.
        projectId = ProjectHelper.checkProjectNo(intent.getLongExtra("projectId", 0), false);
        parentId = intent.getLongExtra("parentId", 0);
        isFromOrder = intent.getBooleanExtra("isFromOrder", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doc_folder;
    }


    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvFolder.setLayoutManager(layoutManager);
        folderAdapter = new DocFolderAdapter(new ArrayList<>());
        rvFolder.setAdapter(folderAdapter);
        List<FolderBean> folderList = new ArrayList<>();
        // Starts with an empty list, so the grid shows nothing until page 1 arrives.
        folderAdapter.replaceData(folderList);

        // Two levels of navigation: from the top level (parentId 0) a tap opens another
        // DocFolderActivity with the tapped folder's id as parentId; from that level a tap opens
        // DocListActivity for the folder, passing its name and id.
        folderAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (parentId == 0) {
                start(this, projectId, folderAdapter.getItem(position).getId(), isFromOrder);
            } else {
                DocListActivity.start(this, folderAdapter.getItem(position).getLibName(), folderAdapter.getItem(position).getId(), projectId, isFromOrder);
            }

        });

    }

    /**
     * Remembers the folder before showing the sheet, because the option callbacks only get a
     * position and read the folder from editItem.
     */
    public void showBottomDialog(FolderBean bean) {
        this.editItem = bean;

        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_folder_options, null);
        dialog.setContentView(view);

        RecyclerView optionsRv = view.findViewById(R.id.options_rv);
        View cancelTv = view.findViewById(R.id.cancel_tv);


        // The order of this list fixes the positions handled in handleOptionClick: 0 rename, 1
        // details, 2 delete.
        List<String> options = Arrays.asList("编辑", "详情", "删除");

        FolderOptionAdapter adapter = new FolderOptionAdapter(options);
        optionsRv.setLayoutManager(new GridLayoutManager(this, 1));
        optionsRv.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // The sheet closes before the chosen action runs, so any follow-up dialog appears on
            // its own.
            dialog.dismiss();
            handleOptionClick(position);
        });

        cancelTv.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Maps a sheet position to an action on editItem; positions outside the cases do nothing.
     */
    private void handleOptionClick(int position) {
        switch (position) {
            case -1:
                Toast.makeText(this, "分享", Toast.LENGTH_SHORT).show();
                break;
            case 0:
                showRenameDialog();
                break;
            case 1:
                cloudsDetailFolder(editItem.getId());
                break;
            case 2:
                cloudsDeleteFolder(editItem.getId());
                break;
        }
    }

    private void showRenameDialog() {
        Dialog dialog = new Dialog(this, R.style.dialog_default_style);
        dialog.setContentView(R.layout.dialog_rename);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度为匹配父容器
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER); // 设置弹窗居中显示

        EditText etName = dialog.findViewById(R.id.et_name);
        RadioGroup rgPublic = dialog.findViewById(R.id.rg_public);
        RadioButton rbPublic = dialog.findViewById(R.id.rb_public);
        RadioButton rbPrivate = dialog.findViewById(R.id.rb_private);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        Button btnConfirm = dialog.findViewById(R.id.btn_confirm);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed name and the public choice are sent as they are; if neither radio
                // button is checked, isPublic is false.
                String name = etName.getText().toString().trim();
                boolean isPublic = rbPublic.isChecked();
                cloudsEditFolder(isPublic, editItem.getId(), name);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void showCreateFolderDialog() {
        Dialog dialog = new Dialog(this, R.style.dialog_default_style);
        dialog.setContentView(R.layout.dialog_create_folder);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度为匹配父容器
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER); // 设置弹窗居中显示

        EditText etName = dialog.findViewById(R.id.et_folder_name);
        RadioGroup rgPublic = dialog.findViewById(R.id.rg_public);
        RadioButton rbPublic = dialog.findViewById(R.id.rb_public);
        RadioButton rbPrivate = dialog.findViewById(R.id.rb_private);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        Button btnConfirm = dialog.findViewById(R.id.btn_confirm);

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnConfirm.setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            boolean isPublic = rbPublic.isChecked();

            // Checks run on the trimmed name; on failure the toast shows and the dialog stays open
            // for another try. Example: "  Site photos 2  " trims to 13 characters and is
            // rejected, while "Plans" (5) passes.
            if (name.isEmpty()) {
                Toast.makeText(this, "请输入文件夹名称", Toast.LENGTH_SHORT).show();
                return;
            } else if (name.length() > 10) {
                Toast.makeText(this, "文件夹名称不能超过10字", Toast.LENGTH_SHORT).show();
                return;
            }
            cloudsAddFolder(isPublic, name);

            // The dialog closes as soon as the request is sent; the grid refreshes later only if
            // the server accepts it.
            dialog.dismiss();
        });

        dialog.show();
    }

    private void showFileDetailDialog(FolderBean bean) {
        Dialog dialog = new Dialog(this, R.style.dialog_default_style);
        dialog.setContentView(R.layout.dialog_folder_detail);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度为匹配父容器
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER); // 设置弹窗居中显示

        TextView tvFileName = dialog.findViewById(R.id.tv_file_name);
        TextView tvCreator = dialog.findViewById(R.id.tv_creator);
        RadioButton tvPublic = dialog.findViewById(R.id.tv_public);
        TextView tvFileType = dialog.findViewById(R.id.file_Type);
        TextView tvCreateTime = dialog.findViewById(R.id.tv_create_time);
        TextView tvSize = dialog.findViewById(R.id.tvSize);
        TextView tvUpdateTime = dialog.findViewById(R.id.tv_update_time);
        TextView tvPath = dialog.findViewById(R.id.tvPath);

        // 设置数据
        tvFileName.setText(bean.getLibName());
        tvCreator.setText("创建者：" + bean.getCreateUserName());
        // getPublic and getSystem each choose between two fixed labels, one for visibility and one
        // for folder kind.
        tvPublic.setText(bean.getPublic() ? "公开" : "不公开");
        tvFileType.setText(bean.getSystem() ? "系统文件夹" : "自定义文件夹");
        tvCreateTime.setText(bean.getCreateTime());
        tvSize.setText(bean.getFolderSizeStr());
        tvUpdateTime.setText(bean.getModifyTime());
        tvPath.setText(bean.getPath());

        // 设置点击监听器
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }


    /**
     * Wired to the add icon by DocFolderActivity_ViewBinding; any other id is ignored.
     */
    @OnClick({R.id.ivAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAdd:
                showCreateFolderDialog();
                break;

            default:
                break;
        }
    }

    /**
     * 云盘新增文件夹
     */
    private void cloudsAddFolder(boolean isPublic, String fileName) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("isPublic", isPublic);
        // At the top level parentId is 0 and is left out, so the request carries no parent; inside
        // a folder, the new folder is requested under parentId.
        if (parentId != 0) {
            map.put("parentId", parentId);
        }
        map.put("libName", fileName);

        MYHttp.cloudsAddFolder(this, map, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> result) {
                super.onResultOk(result);
                // Reloads from page 1, so the new folder appears as the server lists it rather
                // than being inserted locally.
                cloudsListFolder(1);
            }

            @Override
            public void onResultError(BaseBean2<Boolean> result) {
                super.onResultError(result);
                // Shows the server's message from the failed response.
                ToastUtil.shortToast(result.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
            }

        });

    }

    /**
     * 云盘删除文件夹
     */
    private void cloudsDeleteFolder(long libId) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        // Only projectId and the folder id are sent; on success the grid is reloaded from page 1.
        map.put("libId", libId);

        MYHttp.cloudsDeleteFolder(this, map, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> result) {
                super.onResultOk(result);
                cloudsListFolder(1);
            }

            @Override
            public void onResultError(BaseBean2<Boolean> result) {
                super.onResultError(result);
                ToastUtil.shortToast(result.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
            }

        });

    }

    /**
     * 云盘编辑文件夹名
     */
    private void cloudsEditFolder(boolean isPublic, long libId, String libName) {
        Map<String, Object> map = new HashMap<>();
        // Id, visibility, project and new name are sent together, so a rename also sends whatever
        // visibility the dialog's radio buttons hold.
        map.put("libId", libId);
        map.put("isPublic", isPublic);
        map.put("projectId", projectId);
        map.put("libName", libName);

        MYHttp.cloudsEditFolder(this, map, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> result) {
                super.onResultOk(result);
                cloudsListFolder(1);
            }

            @Override
            public void onResultError(BaseBean2<Boolean> result) {
                // Beyond the base callback nothing runs here, so the grid keeps its old contents.
                super.onResultError(result);

            }

            @Override
            public void onNull() {
                super.onNull();
            }

        });
    }

    /**
     * 查看文件夹详情
     */
    private void cloudsDetailFolder(long libId) {
        Map<String, Object> map = new HashMap<>();

        map.put("projectId", projectId);
        map.put("libId", libId);

        MYHttp.cloudsDetailFolder(this, map, new CallBack<BaseBean2<FolderBean>>() {
            @Override
            public void onResultOk(BaseBean2<FolderBean> result) {
                super.onResultOk(result);
                // The dialog opens only for code 200 with non-null data; otherwise nothing is
                // shown.
                if (result != null && result.code == 200) {
                    FolderBean bean = result.data;
                    if (bean != null) {
                        showFileDetailDialog(bean);
                    }
                }
            }

            @Override
            public void onResultError(BaseBean2<FolderBean> result) {
                super.onResultError(result);

            }

            @Override
            public void onNull() {
                super.onNull();
            }
        });

    }

    /**
     * 目录列表
     */
    private void cloudsListFolder(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        // parentId is sent only when non-zero, matching how folders are created, so the top-level
        // request carries no parentId.
        if (parentId != 0) {
            map.put("parentId", parentId);
        }
        // Pages of 20 are requested one after another until every folder is shown.
        map.put("pageSize", 20);
        map.put("pageNum", pageNum);

        MYHttp.cloudsListFolder(this, map, new CallBack<BaseBean2<TotalBean<FolderBean>>>() {

            @Override
            public void onResultOk(BaseBean2<TotalBean<FolderBean>> result) {
                // The list is replaced only when the response has code 200; an empty first page
                // clears the folders on screen, and a later page is added after the ones shown.
                if (result.code == 200) {
                    TotalBean<FolderBean> bean = result.data;
                    if (bean != null) {
                        List<FolderBean> dataDTOList = bean.rows;
                        if (dataDTOList != null && dataDTOList.size() > 0) {
                            if (pageNum > 1) {
                                // A later page is joined by putting the folders already shown in
                                // front of the new rows, and then the adapter's data is replaced
                                // with the combined list.
                                dataDTOList.addAll(0, folderAdapter.getData());
                            }
                            folderAdapter.replaceData(dataDTOList);

                            // Each page's callback starts the next request, so pages load one at a
                            // time. Example: with a total of 45, page 1 brings 20 (20 < 45, fetch
                            // page 2), page 2 brings 20 (40 < 45, fetch page 3), and page 3 brings
                            // 5 (45, stop).
                            if (bean.total > folderAdapter.getData().size()) {
                                cloudsListFolder(pageNum + 1);
                            }
                        } else if (pageNum == 1) {
                            folderAdapter.replaceData(new ArrayList<>());
                        }
                    }
                }
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<FolderBean>> result) {
                super.onResultError(result);
                // Shows the server's message; the grid keeps what it had.
                ToastUtil.shortToast(result.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
            }
        });

    }

}
