/*
 * Shows one certificate per row: the project name, the work type and a three-column grid of
 * attachment images from a nested adapter. The project name comes from setProjectName when
 * non-empty, otherwise from the current project.
 */
package com.ellerel.usinglabor.function.book.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.bean.cert.CertDetailBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.clouds.punch.QaAddImgAdapter;

import java.util.List;

public class HandsCertDetailAdapter extends MYBaseQuickAdapter<CertDetailBean, BaseViewHolder> {

    String projectName;

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public HandsCertDetailAdapter(List<CertDetailBean> data) {
        super(R.layout.item_hands_cert_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertDetailBean item) {
        helper.setText(R.id.tvProjectName, !TextUtils.isEmpty(projectName) ? projectName : ProjectHelper.getCurProjectName());
        helper.setText(R.id.query_et, item.getWorkType());

        RecyclerView rvCert = helper.getView(R.id.rvCert);
        // A new layout manager and image adapter are created on every bind, so recycled rows never
        // keep the previous item's images.
        rvCert.setLayoutManager(new GridLayoutManager(mContext, 3));
        QaAddImgAdapter qaAddImgAdapter = new QaAddImgAdapter(mContext);
        rvCert.setAdapter(qaAddImgAdapter);
        qaAddImgAdapter.replaceData(item.getAttachmentUrlList());
        // Registers tvCert as a child click, so taps on it reach the outer adapter's child click
        // listener.
        helper.addOnClickListener(R.id.tvCert);
    }
}
