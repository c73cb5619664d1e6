/*
 * Shows the files of one library within a project, lets the user upload a picked file into it, and
 * offers per-file actions to rename or change visibility, view details, or delete. Each upload,
 * edit and delete goes through MYHttp and, on success, reloads the list from page 1, which
 * replaces the adapter contents. editItem carries the row chosen in the bottom sheet to the action
 * handlers, so showBottomDialog must run before handleOptionClick. When started from an order
 * flow, the adapter is put in order mode and a confirm button sends the selected rows' attachments
 * as a JSON list to OrderNewActivity.
 */
package com.ellerel.usinglabor.function.clouds.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.clouds.adapter.DocAdapter;
import com.ellerel.usinglabor.function.clouds.adapter.FolderOptionAdapter;
import com.ellerel.usinglabor.function.clouds.bean.DocBean;
import com.ellerel.usinglabor.function.clouds.upload.FileInfo;
import com.ellerel.usinglabor.function.clouds.upload.FileUploader;
import com.ellerel.usinglabor.function.clouds.upload.UploadResBean;
import com.ellerel.usinglabor.function.order.activity.OrderNewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocListActivity extends BaseActivity {
    /**
     * Request code that ties the document picker's result back to onActivityResult; results with
     * any other code are ignored there.
     */
    private static final int REQUEST_PICK_FILE = 100;
    @BindView(R.id.rvFolder)
    RecyclerView rvFolder;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    private String title;
    private long libId;
    private boolean isPublic = true ;
    private long projectId;
    private DocAdapter docAdapter;
    private FileUploader fileUploader;
    private List<String> filePaths = new ArrayList<>();
    /**
     * Row last opened in the bottom sheet; set by showBottomDialog and read later by the rename,
     * detail and delete handlers, so it stays the same until another row is tapped.
     */
    private DocBean editItem;
    /**
     * When true, the adapter is put in order mode and the header gets the confirm button; it is
     * set only from the intent extra.
     */
    private boolean isFromOrder=false;

    /**
     * Opens the list in normal mode; no isFromOrder extra is written, so initIntent falls back to
     * false.
     */
    public static void start(Context context, String title, long libId,long projectId) {
        Intent intent = new Intent(context, DocListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("projectId", projectId);
        intent.putExtra("libId", libId);
        context.startActivity(intent);
    }

    /**
     * Same as the other start, plus the flag that puts the adapter in order mode and adds the
     * confirm button.
     */
    public static void start(Context context, String title, long libId,long projectId, boolean isFromOrder) {
        Intent intent = new Intent(context, DocListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("projectId", projectId);
        intent.putExtra("libId", libId);
        intent.putExtra("isFromOrder", isFromOrder);
        context.startActivity(intent);
    }


    @Override
    protected void initIntent(Intent intent) {
        title = intent.getStringExtra("title");
        projectId = ProjectHelper.checkProjectNo(intent.getLongExtra("projectId",0),false);
        libId = intent.getLongExtra("libId", 0);
        isFromOrder=intent.getBooleanExtra("isFromOrder", false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doc_list;
    }

    @Override
    protected void init() {
        initHeader(title,true,true);
        // The confirm handler reads docAdapter only when clicked, by which time initRecyclerView
        // below has created it.
        if (isFromOrder) {
            setRightTv("确定",true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collects the attachment of every selected row in list order; with nothing
                    // selected the JSON sent is an empty array.
                    List<String> fileInfos = new ArrayList<>();
                    if (docAdapter.getData() != null && docAdapter.getData().size() > 0) {
                        for (DocBean item : docAdapter.getData()) {
                            if (item.isSelected()) {
                                fileInfos.add(item.getAttachment());
                            }
                        }
                    }
                    OrderNewActivity.start(DocListActivity.this,GsonUtils.toJson(fileInfos));
                }
            });
        }

        initRecyclerView();

        // The uploader must exist before a picker result can reach onActivityResult, and the first
        // load starts at page 1 so it replaces rather than appends.
        fileUploader = new FileUploader(this);
        cloudsListFile(1);

        FileUtils.initOutDir(this);
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvFolder.setLayoutManager(linearLayoutManager);
        docAdapter = new DocAdapter();
        // The adapter gets the order flag before it is attached, so rows are bound in the right
        // mode from the start.
        docAdapter.setFromOrder(isFromOrder);

        rvFolder.setAdapter(docAdapter);

        // 设置点击监听
        docAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping any row opens the action sheet for that row rather than opening the file
            // itself.
            DocBean item = docAdapter.getItem(position);
            showBottomDialog(item);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from this activity's picker with a returned intent goes on; a
        // cancelled pick gives RESULT_CANCELED and is ignored.
        if (requestCode == REQUEST_PICK_FILE && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                // 上传文件
                fileUploader.uploadFile(uri, "4", new FileUploader.UploadCallback() {
                    @Override
                    public void onSuccess(String bodyStr) {
                        // 上传成功
                        UploadResBean uploadResBean = GsonUtils.toBean(bodyStr, UploadResBean.class);
                        // get(0) assumes the upload response lists at least one file, and only
                        // that first file is registered in the library.
                        FileInfo fileInfo = uploadResBean.getData().get(0);
                        Map<String, Object> params = new HashMap<>();
                        params.put("attachment", fileInfo.getPath());
                        // fileExt is sent only when the name has a dot; it is the text after the
                        // last dot, so report.v2.pdf gives pdf, and a name ending in a dot gives
                        // an empty extension.
                        if (fileInfo.getFileName().contains(".")) {
                            String fileName = fileInfo.getFileName();
                            params.put("fileExt", fileName.substring(fileName.lastIndexOf('.') + 1));
                        }
                        params.put("fileName", fileInfo.getFileName());
                        // The size comes from the response wrapper rather than from the FileInfo
                        // entry.
                        params.put("fileSize", uploadResBean.getFileSize());
                        // New uploads are always registered as public in the current library;
                        // visibility can be changed later through the rename dialog.
                        params.put("isPublic", true);
                        params.put("libId", libId);
                        params.put("projectId", projectId);
                        //添加文件
                        cloudsAddFile(params);
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
            }
        }
    }

    /**
     * The binding class routes ivAdd clicks here through a debouncing listener, so rapid repeated
     * taps do not open several pickers.
     */
    @OnClick({R.id.ivAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAdd:
                openFilePicker();
                break;
            default:
                break;
        }
    }

    private void openFilePicker() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns a content Uri that can be opened as
        // a stream, and that Uri is what uploadFile receives.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*"); // 选择所有文件类型
        startActivityForResult(intent, REQUEST_PICK_FILE); // 启动文件选择器
    }

    /**
     * Stores the row in editItem before showing the sheet, because the option handlers run later
     * and read the row from there.
     */
    public void showBottomDialog(DocBean item) {
        editItem = item;
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_folder_options, null);
        dialog.setContentView(view);

        // 获取 RecyclerView 并设置适配器
        RecyclerView optionsRv = view.findViewById(R.id.options_rv);

        // Option order matters: handleOptionClick maps position 0 to edit, 1 to detail and 2 to
        // delete.
        String[] optionNames = {"编辑", "详情", "删除"};
        List<String> optionNameList = Arrays.asList(optionNames); // 使用 Arrays.asList 来创建 List

        FolderOptionAdapter adapter = new FolderOptionAdapter(optionNameList);
        optionsRv.setLayoutManager(new GridLayoutManager(this, 1));
        optionsRv.setAdapter(adapter);

        // 设置选项点击事件
        adapter.setOnItemClickListener((adapt, view1, position) -> {
            // Dismissing first keeps the sheet from staying behind the rename or detail dialog
            // that the chosen option opens.
            dialog.dismiss();
            handleOptionClick(position);
        });

        // 设置取消事件
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Maps sheet positions to actions; detail and delete send editItem's id straight to the
     * server, while edit first asks for the new name and visibility.
     */
    private void handleOptionClick(int position) {
        switch (position) {
            case 0:
                showRenameDialog();
                break;
            case 1:
                cloudsDetailFile(editItem.getId());
                break;
            case 2:
                cloudsDeleteFile(editItem.getId());
                break;
            case -1:
                Toast.makeText(DocListActivity.this, "分享", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * Collects a new name and a visibility choice and sends both in one edit call for editItem.
     */
    private void showRenameDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog_default_style);
        dialog.setContentView(R.layout.dialog_rename);

        // 设置对话框宽度为全屏
        Window window = dialog.getWindow();
        // The window exists once setContentView has run, and MATCH_PARENT width makes the dialog
        // span the screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置宽度为全屏
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        EditText etName = dialog.findViewById(R.id.et_name);
        RadioGroup rgPublic = dialog.findViewById(R.id.rg_public);
        RadioButton rbPublic = dialog.findViewById(R.id.rb_public);
        RadioButton rbPrivate = dialog.findViewById(R.id.rb_private);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        Button btnConfirm = dialog.findViewById(R.id.btn_confirm);

        etName.setHint("请输入文件名称(10字以内)"); // 设置输入框的提示信息

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss(); // 关闭对话框
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed, so leading and trailing spaces are never sent.
                String name = etName.getText().toString().trim();
                // This local comes from the radio button, not from the field of the same name;
                // when rbPublic is unchecked, false is sent.
                boolean isPublic = rbPublic.isChecked(); // 检查“公开”是否被选中

                cloudsEditFile(isPublic, editItem.getId(), name);

                dialog.dismiss(); // 关闭对话框
            }
        });

        dialog.show(); // 显示对话框
    }

    /**
     * Fills a read-only dialog from the detail response that cloudsDetailFile passes in, not from
     * the list row.
     */
    private void showFileDetailDialog(DocBean bean) {
        final Dialog dialog = new Dialog(this, R.style.dialog_default_style);
        dialog.setContentView(R.layout.dialog_file_detail);

        // 设置对话框宽度为全屏
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置宽度为全屏
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        // 获取控件并设置内容
        TextView tvFileName = dialog.findViewById(R.id.tv_file_name);
        TextView tvCreator = dialog.findViewById(R.id.tv_creator);
        RadioButton tvPublic = dialog.findViewById(R.id.tv_public);
        TextView file_Type = dialog.findViewById(R.id.file_Type);
        TextView tvCreateTime = dialog.findViewById(R.id.tv_create_time);
        TextView tvSize = dialog.findViewById(R.id.tvSize);
        TextView tvUpdateTime = dialog.findViewById(R.id.tv_update_time);
        TextView tvPath = dialog.findViewById(R.id.tvPath);

        // 设置文件信息
        tvFileName.setText(bean.getFileName());
        tvCreator.setText("创建者：" + bean.getCreateUserName());
        // Boolean flags are shown as fixed labels: public or not public, and system or custom
        // folder.
        tvPublic.setText(bean.isPublic() ? "公开" : "不公开");
        file_Type.setText(bean.isSystem() ? "系统文件夹" : "自定义文件夹");
        tvCreateTime.setText(bean.getCreateTime());
        tvSize.setText(bean.getFileSizeStr());
        tvUpdateTime.setText(bean.getModifyTime());
        tvPath.setText(bean.getPath());

        // 关闭按钮点击事件
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dialog.dismiss());

        dialog.show(); // 显示对话框
    }


    /**
     * Registers an uploaded file with the given parameters and reloads page 1 on success; on error
     * the server's msg is shown as a toast.
     */
    private void cloudsAddFile(Map<String, Object> bean) {
        MYHttp.cloudsAddFile(this, bean, new CallBack<BaseBean2<Object>>() {
            @Override
            public void onResultOk(BaseBean2<Object> listBaseBean2) {
                super.onResultOk(listBaseBean2);
                cloudsListFile(1);
            }

            @Override
            public void onResultError(BaseBean2<Object> listBaseBean2) {
                super.onResultError(listBaseBean2);
                ToastUtil.shortToast(DocListActivity.this, listBaseBean2.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
            }

        });
    }
    /**
     * Deletes by fileId within projectId; on error the server's msg is shown as a toast.
     */
    private void cloudsDeleteFile(long id ) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("fileId", id);

        // A successful delete reloads the list so the removed row disappears.
        MYHttp.cloudsDeleteFile(this, params, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> listBaseBean2) {
                super.onResultOk(listBaseBean2);
                cloudsListFile(1);
            }

            @Override
            public void onResultError(BaseBean2<Boolean> listBaseBean2) {
                super.onResultError(listBaseBean2);
                ToastUtil.shortToast(DocListActivity.this, listBaseBean2.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
            }

        });
    }

    /**
     * Sends name and visibility together, so both are overwritten even when only one was changed;
     * success reloads from page 1.
     */
    private void cloudsEditFile(boolean isPublic, long id, String title) {
        Map<String, Object> params = new HashMap<>();
        params.put("fileId", id);
        params.put("isPublic", isPublic);
        params.put("projectId", projectId);
        params.put("fileName", title);

        MYHttp.cloudsEditFile(this, params, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> listBaseBean2) {
                super.onResultOk(listBaseBean2);
                cloudsListFile(1);
            }

            @Override
            public void onResultError(BaseBean2<Boolean> listBaseBean2) {
                super.onResultError(listBaseBean2);
                ToastUtil.shortToast(DocListActivity.this, listBaseBean2.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
            }

        });
    }

    /**
     * Fetches one file's details and opens the detail dialog only when the response has code 200
     * and non-null data; otherwise nothing is shown.
     */
    private void cloudsDetailFile(long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("fileId", id);
        MYHttp.cloudsDetailFile(this, params, new CallBack<BaseBean2<DocBean>>() {
            @Override
            public void onResultOk(BaseBean2<DocBean> bean) {
                super.onResultOk(bean);
                if (null != bean && bean.code == 200) {
                    DocBean data = bean.data;
                    if (data != null) {
                        showFileDetailDialog(data);
                    }
                }
            }

            @Override
            public void onResultError(BaseBean2<DocBean> bean) {
                super.onResultError(bean);
                ToastUtil.shortToast(DocListActivity.this, bean.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
            }

        });
    }

    /**
     * Loads one page and, while the server's total is above the number of rows held, requests the
     * next page from inside the callback.
     */
    private void cloudsListFile(int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("libId", libId);
        // Pages of 20 are requested one after another until every file is shown.
        params.put("pageSize", 20);
        params.put("pageNum", pageNum);
        MYHttp.cloudsListFile(this, params, new CallBack<BaseBean2<TotalBean<DocBean>>>() {

            @Override
            public void onResultOk(BaseBean2<TotalBean<DocBean>> bean) {


                // A response reaching onResultOk with a code other than 200 is ignored and leaves
                // the list unchanged.
                if (bean.code == 200) {
                    TotalBean<DocBean> data = bean.data;
                    if (data != null) {
                        List<DocBean> beans = data.rows;
                        // An empty first page clears the list, so deleting the last file removes
                        // it; a later page is added after the files shown.
                        if (beans != null && beans.size() > 0) {
                            if (pageNum > 1) {
                                // Prepending the rows already shown before replaceData keeps
                                // earlier pages; with total 45, page 1 gives 20, page 2 makes 40,
                                // page 3 adds 5 to reach 45, and the chain stops because 45 is not
                                // above 45.
                                beans.addAll(0, docAdapter.getData());
                            }
                            docAdapter.replaceData(beans);
                            // A page that returns no rows takes the else branch, so the chain
                            // stops there even when total is still higher.
                            if (data.total > docAdapter.getData().size()) {
                                cloudsListFile(pageNum + 1);
                            }
                        } else if (pageNum == 1) {
                            docAdapter.replaceData(new ArrayList<>());
                        }
                    }
                }
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<DocBean>> bean) {
                super.onResultError(bean);
                ToastUtil.shortToast(DocListActivity.this, bean.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
            }

        });
    }

}
