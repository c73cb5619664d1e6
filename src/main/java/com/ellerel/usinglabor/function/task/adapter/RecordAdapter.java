/*
 * Lists recorded voice clips as bubbles whose width and label both come from each RecordBean's
 * duration divided by 1000. Each row's delete button removes that entry from the adapter's data.
 * Tapping the bubble asks AudioUtils to play the clip's path with a RecordPlayListener, which
 * swaps the row's icon when playback of that path starts and ends and ignores events for other
 * keys.
 */
package com.ellerel.usinglabor.function.task.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.media.AudioUtils;
import com.ellerel.usinglabor.function.task.activity.TaskReportActivity;

import java.util.List;

public class RecordAdapter extends MYBaseQuickAdapter<TaskReportActivity.RecordBean, BaseViewHolder> {

    public RecordAdapter(List<TaskReportActivity.RecordBean> data) {
        super(R.layout.item_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskReportActivity.RecordBean item) {
        setAudioWidth(helper.getView(R.id.audio_rl), item.duration);
        // The duration is divided by 1000 before formatting; for example, 3500 becomes
        // formatNum1(3.5) followed by two apostrophes.
        helper.setText(R.id.audio_duration_tv, StringUtils.formatNum1(item.duration / 1000f) + "''");

        helper.getView(R.id.delete_iv).setOnClickListener(v -> {
            // A holder no longer bound to a row reports a negative position, and the click is then
            // ignored instead of removing the wrong entry.
            int position = helper.getAdapterPosition();
            if (position < 0) {
                return;
            }
            mData.remove(position);
            // Notifying only the removed item lets the remaining rows move into place without
            // rebinding the whole list.
            notifyItemRemoved(position);
        });

        ImageView view = helper.getView(R.id.audio_iv);
        // The clip path is passed for both arguments, and the listener keeps this row's icon view
        // so it can update it.
        helper.getView(R.id.audio_rl).setOnClickListener(v -> AudioUtils.getInstance(mContext).addPlayAudio(item.audioPath, item.audioPath, new RecordPlayListener(this, item, view)));
    }

    private void setAudioWidth(RelativeLayout rl, float duration) {
        ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
        // Uses the same division by 1000 as the label, so the width and the text agree.
        layoutParams.width = AudioUtils.calculateBubbleWidth(duration / 1000f);
        rl.setLayoutParams(layoutParams);
    }

    /**
     * Static nested, so it holds no hidden outer reference; it keeps the adapter for its context,
     * the clip to match and the icon to change.
     */
    static class RecordPlayListener implements AudioUtils.AudioPlayListener {
        final RecordAdapter adapter;
        final TaskReportActivity.RecordBean item;
        final ImageView audioIv;

        RecordPlayListener(RecordAdapter recordAdapter, TaskReportActivity.RecordBean item1, ImageView view) {
            this.adapter = recordAdapter;
            this.item = item1;
            this.audioIv = view;
        }

        @Override
        public void onPlayStart(String key) {
            // Events for other keys are ignored, so only the row whose path matches changes its
            // icon.
            if (item.audioPath.equals(key)) {
                Glide.with(adapter.mContext).load(R.drawable.voice_left_g).into(audioIv);
            }
        }

        @Override
        public void updatePlayingProgress(String key, long progress) {
        }

        @Override
        public void onPlayEnd(String key) {
            // Restores the resting icon when this clip's playback ends.
            if (item.audioPath.equals(key)) {
                Glide.with(adapter.mContext).load(R.drawable.audio_3).into(audioIv);
            }
        }
    }
}
