/*
 * Fills one work-experience card per WorkExperienceBean: project, role, duration, attendance, task
 * and dispatch counts, rectification progress, a certificate block and up to four album
 * thumbnails. Glide loads every image straight into the row's views. Sections without data are
 * hidden or show "无". Taps on the expand box, the thumbnail strip and the certificate block are
 * only registered here as child clicks and are handled wherever the adapter's child-click listener
 * is set.
 */
package com.ellerel.usinglabor.function.book.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.cert.CertDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkExperienceBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.MYLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作经历
 */
public class WorkExperienceAdapter extends MYBaseQuickAdapter<WorkExperienceBean, BaseViewHolder> {

    private final long userId;

    public WorkExperienceAdapter(long userId, List<WorkExperienceBean> data) {
        super(R.layout.item_work_experience,data);
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkExperienceBean item) {
        MYLog.e("evex","==convert=ex="+mData.indexOf(item));
        // The divider is hidden on the last row only.
        helper.setText(R.id.project_name_tv,item.projectName)
                .setText(R.id.role_tv,"("+item.roleName+")")
                .setText(R.id.duration_tv,item.getWorkDay())
                .setVisible(R.id.line,helper.getAbsoluteAdapterPosition()!=mData.size()-1);
        // The three dispatch views are shown only when the role name equals "工人".
        if (!"工人".equals(item.roleName)){
            helper.setGone(R.id.tvPg,false);
            helper.setGone(R.id.tvPaiGongCount,false);
            helper.setGone(R.id.tvPgDesc,false);
        }else {
            helper.setGone(R.id.tvPg,true);
            helper.setGone(R.id.tvPaiGongCount,true);
            helper.setGone(R.id.tvPgDesc,true);
        }
        // The certificate block is shown only when proOpCert exists; its image shows the first
        // attachment, or is hidden when there are none.
        helper.setGone(R.id.rvShiCao,item.proOpCert!=null);
        CertDetailBean proOpCert = item.proOpCert;
        if (proOpCert!=null){
            if (proOpCert.getAttachmentUrlList() != null &&
                    proOpCert.getAttachmentUrlList().size() > 0){
                Glide.with(mContext).
                        asBitmap().load(proOpCert.getAttachmentUrlList().get(0)).into((ImageView) helper.getView(R.id.ivShiCao));
                helper.setGone(R.id.ivShiCao,true);
            }else {
                helper.setGone(R.id.ivShiCao,false);
            }
            // Label reads audit user name, then that user's role in parentheses, then "认证".
            helper.setText(R.id.tvShiCao,(proOpCert.getAuditUserName()) +
                    ("(" + proOpCert.getAuditUserRoleName() + ")") + "认证");
        }
        helper.setText(R.id.tvChuQinCount,item.workValue);
        helper.setText(R.id.tvGongDanCount,item.projectTaskNum);
        helper.setText(R.id.tvPaiGongCount,item.projectOrderNum);
        String gongDanText = "";
        List<WorkExperienceBean.TaskDetailsBean> details = item.projectTaskDetails;
        // Task details are joined with "、" after the first entry; for example (A,2) and (B,3) give
        // "A2个、B3个".
        if (details != null  && details.size() > 0){
            for (WorkExperienceBean.TaskDetailsBean detail : details) {
                if (!TextUtils.isEmpty(gongDanText)){
                    gongDanText += ("、" + detail.taskName + detail.taskNum + "个");
                }else {
                    gongDanText += (detail.taskName + detail.taskNum + "个");
                }
            }
        }else {
            gongDanText = "无";
        }
        helper.setText(R.id.tvGongDan,gongDanText);
        int zhengGainCount = item.rectificationIngNum + item.rectificationNum;
        int wanChengCount = item.rectificationNum;
        int weiWanChengCount = item.rectificationIngNum;
        // The divisor falls back to 1 so an empty record shows 0% instead of dividing by zero; for
        // example 3 done and 1 pending gives 3*100/4 = 75%, and integer division turns 1 of 3 into
        // 33%.
        int total = zhengGainCount>0 ? zhengGainCount : 1;
        helper.setText(R.id.tvZhengGai,zhengGainCount+ "个、完成" +wanChengCount + "个，未完成" + weiWanChengCount
                + "个，完成率" +wanChengCount * 100/total + "%");
        int photoCount = 0;
        int videoCount = 0;
        List<String> vPhotoList = new ArrayList<>();
        if (item.workAlbum != null){
            photoCount += item.workAlbum.imageNum;
            videoCount += item.workAlbum.videoNum;
            vPhotoList.addAll(item.workAlbum.attachmentUrlList);
        }
        helper.setText(R.id.tvCamera,"照片" + photoCount + "张，视频" + videoCount + "个");
        if (vPhotoList.size() > 0){
            helper.setText(R.id.tvChengGuo,"工作成果：");
            Glide.with(mContext).asBitmap().load(vPhotoList.get(0)).into((ImageView) helper.getView(R.id.iv1));
            helper.setGone(R.id.iv1,true);
        }else {
            helper.setGone(R.id.iv1,false);
            helper.setText(R.id.tvChengGuo,"工作成果：无");
        }
        // Each further slot shows only when the album has enough URLs.
        if (vPhotoList.size() > 1){
            Glide.with(mContext).asBitmap().load(vPhotoList.get(1)).into((ImageView) helper.getView(R.id.iv2));
            helper.setGone(R.id.iv2,true);
        }else {
            helper.setGone(R.id.iv2,false);
        }
        if (vPhotoList.size() > 2){
            Glide.with(mContext).asBitmap().load(vPhotoList.get(2)).into((ImageView) helper.getView(R.id.iv3));
            helper.setGone(R.id.iv3,true);
        }else {
            helper.setGone(R.id.iv3,false);
        }
        if (vPhotoList.size() > 3){
            Glide.with(mContext).asBitmap().load(vPhotoList.get(3)).into((ImageView) helper.getView(R.id.iv4));
            helper.setGone(R.id.fl,true);
            // The ints are added before "+" is appended, so 5 photos and 2 videos show "7+".
            helper.setText(R.id.tvNUm,photoCount+videoCount + "+");
        }else {
            helper.setGone(R.id.fl,false);
        }
        // The expand box appears only on the item that indexOf finds last in the list.
        helper.setGone(R.id.cb_expand,mData.indexOf(item)==mData.size()-1);
        helper.addOnClickListener(R.id.cb_expand,R.id.llIv,R.id.rvShiCao);
    }

}
