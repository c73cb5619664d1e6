/*
 * Shows UploadTask records as upload rows with an icon, names, byte count, progress bar, a status
 * link and an operate button, all drawn from the task's status at bind time. Clicks go to the
 * VODUploadHelper singleton by task id. The operate button starts, stops or retries, whichever the
 * status allows first. The status link cancels a task that has not failed and removes its row only
 * when delete4 reports success. The adapter itself never refreshes rows, so new progress or status
 * appears only when the caller rebinds them.
 */
package com.ellerel.usinglabor.function.skill.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.db.table.UploadTask;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.upload.VODUploadHelper;

import java.util.List;

public class SkillUploadAdapter extends MYBaseQuickAdapter<UploadTask, BaseViewHolder> {

    public SkillUploadAdapter(List<UploadTask> list) {
        super(R.layout.item_video_upload, list);
    }

    @Override
    protected void convert(final BaseViewHolder holder, UploadTask bean) {
        ImageView background_iv = holder.getView(R.id.background_iv);
        ImageView foreground_iv = holder.getView(R.id.foreground_iv);
        ProgressBar download_pb = holder.getView(R.id.download_pb);
        TextView status_tv = holder.getView(R.id.status_tv);
        final ImageView operate_iv = holder.getView(R.id.operate_iv);
        if (!TextUtils.isEmpty(bean.skillIconUrl)) {
            // The URL is kept as foreground_iv's tag so a rebind with the same URL, such as a
            // progress update, skips reloading the image into background_iv. An empty URL leaves
            // whatever image a recycled row last had.
            if (!bean.skillIconUrl.equals(foreground_iv.getTag())) {
                ImageLoadUtils.loadImage(mContext, bean.skillIconUrl, background_iv);
                foreground_iv.setTag(bean.skillIconUrl);
            }
        }
        // A status that allows none of the three actions leaves the icon a recycled row had
        // before.
        setOperateImage(operate_iv, bean.status);
        holder.setText(R.id.skillcertif_tv, bean.skillName).setText(R.id.certif_name_tv, bean.examName).setText(R.id.size_tv, bean.soFarBytes);
        download_pb.setProgress((int) (bean.transmitProgress));


        // A failed task shows red failure text. Any other status shows an underlined cancel link,
        // matching what the click handler below will do.
        if (bean.canRetry()) {
            status_tv.setText("上传失败");
            status_tv.setTextColor(ConstantsColor.red_color_7);
        } else {
            ViewUtils.setUnderline(status_tv, "取消");
            status_tv.setTextColor(ConstantsColor.hometab_n);
        }

        status_tv.setOnClickListener(v -> {
            // The cancel action runs only for tasks that cannot be retried. The failure text on a
            // failed row does nothing when tapped.
            if (!bean.canRetry()) {
                try {
                    if (VODUploadHelper.getInstance().delete4(bean.id)) {
                        // Removes by object, then asks the holder for its position. The adapter
                        // has not been notified yet, so the position still refers to the old
                        // layout and names the removed index. If delete4 throws, the exception is
                        // printed and the row stays.
                        mData.remove(bean);
                        notifyItemRemoved(holder.getAdapterPosition());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        operate_iv.setOnClickListener(v -> {
            // Checks in the same start, stop, retry order as setOperateImage, so a tap performs
            // the action the icon shows. The status is read at tap time, not from the bind.
            if (bean.canStart()) {
                VODUploadHelper.getInstance().start1(bean.id, true);
            } else if (bean.canSop()) {
                VODUploadHelper.getInstance().stop2(bean.id);
            } else if (bean.canRetry()) {
                VODUploadHelper.getInstance().retry3(bean.id);
            }

        });


    }

    /**
     * Picks the first matching action in start, stop, retry order and sets no image when none
     * applies.
     */
    private void setOperateImage(ImageView operate_iv, int status) {
        if (UploadTask.canStart(status)) {
            operate_iv.setImageResource(R.drawable.bt_start);
        } else if (UploadTask.canSop(status)) {
            operate_iv.setImageResource(R.drawable.bt_stop);
        } else if (UploadTask.canRetry(status)) {
            operate_iv.setImageResource(R.drawable.bt_retry);
        }
    }

}
