/*
 * Bottom sheet for choosing where an attachment comes from: the watermark camera, the system album
 * and, for dispatch orders only, the document library or a file on the device. The host calls the
 * setters before show(): it gives a limit through setMax and one target, which is a rectification
 * or certificate adapter, a report-quantity bean with its adapter and list, or a dispatch order
 * item with its view holder and adapter. Camera and device-file picks are not handled here. They
 * return to the host's onActivityResult under REQUEST_CAMERA or REQUEST_FILE. Album picks are
 * appended straight into the target by addPaths.
 */
package com.ellerel.usinglabor.function.clouds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.utils.PickerUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.clouds.punch.QaAddImgAdapter;
import com.ellerel.usinglabor.function.order.activity.OrderNewActivity;
import com.ellerel.usinglabor.function.order.adapter.BaoLiangAdapter;
import com.ellerel.usinglabor.function.order.adapter.OrderNewAdapter;
import com.ellerel.usinglabor.function.order.bean.BaoLiangBean;
import com.ellerel.usinglabor.function.watermark.activity.WatermarkActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * 底部选择附件来源：水印相机拍照（结果以请求码 REQUEST_CAMERA 和 "path" 回到宿主的 onActivityResult）、
 * 系统相册（直接加到设置进来的列表里）；派工时另可选资料库和手机文件（请求码 REQUEST_FILE）。
 * 最多可选 setMax 张。
 */
public class BottomChooseDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * The host must handle this code in onActivityResult, reading the image from the "path" extra.
     * REQUEST_FILE carries the device-file result the same way.
     */
    public static final int REQUEST_CAMERA = 1111;
    public static final int REQUEST_FILE = 1112;

    private final Context context;
    /**
     * Passed to the album picker as its selection count. A value of 0 or below blocks every choice
     * except cancel.
     */
    private int max = 1;
    //整改单、证书
    private QaAddImgAdapter qaAddImgAdapter;
    //报量
    private BaoLiangAdapter baoLiangAdapter;
    private RecyclerView baoLiangRv;
    private BaoLiangBean baoLiangBean;
    //派工
    private BaseViewHolder helper;
    private OrderNewAdapter orderNewAdapter;
    private OrderBean item;

    public BottomChooseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setQaAddImgAdapter(QaAddImgAdapter qaAddImgAdapter) {
        this.qaAddImgAdapter = qaAddImgAdapter;
    }

    public void setBaoLiangAdapter(BaoLiangAdapter baoLiangAdapter) {
        this.baoLiangAdapter = baoLiangAdapter;
    }

    public void setBaoLiangRv(RecyclerView baoLiangRv) {
        this.baoLiangRv = baoLiangRv;
    }

    public void setBaoLiangBean(BaoLiangBean baoLiangBean) {
        this.baoLiangBean = baoLiangBean;
    }

    public void setHelper(BaseViewHolder helper) {
        this.helper = helper;
    }

    public void setOrderNewAdapter(OrderNewAdapter orderNewAdapter) {
        this.orderNewAdapter = orderNewAdapter;
    }

    public void setItem(OrderBean item) {
        this.item = item;
    }

    @Override
    public void show() {
        // The layout is inflated again on each show call, so the views and their listeners are
        // rebuilt every time the sheet opens.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_choose, null);
        view.findViewById(R.id.camera_tv).setOnClickListener(this);
        view.findViewById(R.id.album_tv).setOnClickListener(this);
        view.findViewById(R.id.cancel_tv).setOnClickListener(this);
        // 资料库和手机文件只给派工用，结果由 OrderNewActivity 接收
        boolean isOrder = orderNewAdapter != null && context instanceof OrderNewActivity;
        View docTv = view.findViewById(R.id.doc_tv);
        View fileTv = view.findViewById(R.id.file_tv);
        docTv.setVisibility(isOrder ? View.VISIBLE : View.GONE);
        fileTv.setVisibility(isOrder ? View.VISIBLE : View.GONE);
        // Listeners are attached even when the views are hidden; a GONE view receives no clicks.
        docTv.setOnClickListener(this);
        fileTv.setOnClickListener(this);
        setContentView(view);
        super.show();
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the sheet on every branch, including cancel and the limit check
        // below.
        dismiss();
        int id = v.getId();
        if (id == R.id.cancel_tv) {
            return;
        }
        // For example, a host that sets max to the number of free slots left gets a toast once
        // that number reaches 0, and no picker opens.
        if (max <= 0) {
            ToastUtil.shortToast("已达到最多可选数量");
            return;
        }
        if (id == R.id.camera_tv) {
            WatermarkActivity.startForResult(context, REQUEST_CAMERA);
        } else if (id == R.id.album_tv) {
            // The context is cast to Activity here, so the album option requires the dialog to be
            // built with an Activity. Cancelled or empty picks add nothing.
            PickerUtils.openImage((Activity) context, max, (isResultOK, result, imageCropResult) -> {
                if (isResultOK && result != null && result.size() > 0) {
                    addPaths(result);
                }
            });
        } else if (id == R.id.doc_tv) {
            ((OrderNewActivity) context).toFolderActivity();
        } else if (id == R.id.file_tv) {
            // Any MIME type is allowed; CATEGORY_OPENABLE limits the results to documents that can
            // be opened as streams.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            ((Activity) context).startActivityForResult(intent, REQUEST_FILE);
        }
    }

    /**
     * 相册选中的图片加到打开本对话框的那一处
     */
    private void addPaths(List<String> paths) {
        // The three targets are checked independently. If a host sets more than one, each receives
        // the same paths.
        if (qaAddImgAdapter != null) {
            qaAddImgAdapter.addNewImgs(paths);
        }
        if (baoLiangBean != null && baoLiangBean.enclosureList != null) {
            baoLiangBean.enclosureList.addAll(paths);
            if (baoLiangAdapter != null) {
                // Calling notifyDataSetChanged while RecyclerView is computing a layout throws
                // IllegalStateException, so in that case the call is posted to run after the
                // current pass.
                if (baoLiangRv != null && baoLiangRv.isComputingLayout()) {
                    baoLiangRv.post(baoLiangAdapter::notifyDataSetChanged);
                } else {
                    baoLiangAdapter.notifyDataSetChanged();
                }
            }
        }
        // All four are required: showEnclosure redraws the attachment row through the holder that
        // was passed to setHelper.
        if (item != null && item.enclosureList != null && orderNewAdapter != null && helper != null) {
            item.enclosureList.addAll(paths);
            orderNewAdapter.showEnclosure(item.enclosureList, helper);
        }
    }
}
