/*
 * Binds rows for entering today's progress on each job: name, parent name, workload with unit, a
 * circular view of overall percent, and an input for todayProgress. Edits are written straight
 * into the JobBean and set changeDIY, which shows the status icon on the next bind. Pressing done
 * or enter, or tapping the row, triggers that rebind.
 */
package com.ellerel.usinglabor.project.adapter;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.JobBean;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.ProgressCircleView;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

/**
 * 进度设置
 */
public class SetProgressAdapter extends MYBaseQuickAdapter<JobBean, BaseViewHolder> {

    public SetProgressAdapter(List<JobBean> data) {
        super(R.layout.item_set_progress, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobBean item) {
        int adapterPosition = helper.getAdapterPosition();
        helper.setVisible(R.id.job_status_iv, item.changeDIY)
                .setText(R.id.job_name_tv, item.classification_name)
                .setText(R.id.job_sub_name_tv, item.up_name)
                .setText(R.id.job_workload_tv, item.getWorkload())
                .setText(R.id.workload_unit_tv, StringUtils.flaterSupStr(item.unit));

        ProgressCircleView progressView = helper.getView(R.id.job_progress_pcv);
        // The percent is scaled by 100 for the circle, so 0.3 is drawn as 30.
        progressView.setCurrent(item.getPercent() * 100);

        String currentProgressStr = StringUtils.float2String(item.todayProgress);
        MYEditText currentProgressET = helper.getView(R.id.workload_progress_et);
        // The watcher from a previous bind is replaced before the text is set, and the real
        // watcher is attached below.
        currentProgressET.setTextChangedListener(new MYEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        currentProgressET.setText(currentProgressStr);
        // Puts the cursor after the shown text so that typing appends to it.
        currentProgressET.setSelection(currentProgressStr.length());
        currentProgressET.setTextChangedListener(new MYEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only a value that differs from the stored one marks the row changed: with 0
                // stored, typing 3.5 sets todayProgress to 3.5 and changeDIY to true, while typing
                // the stored value again changes nothing.
                float value = StringUtils.string2Float(s.toString().trim());
                if (value != item.todayProgress) {
                    item.todayProgress = value;
                    item.changeDIY = true;
                }
            }
        });
        currentProgressET.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts either the keyboard's done action or an enter key-down event; on either, the
            // row is rebound so its status icon reflects changeDIY.
            if (actionId == EditorInfo.IME_ACTION_DONE || ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (KeyEvent.ACTION_DOWN == event.getAction()))) {
                this.notifyItemChanged(adapterPosition);
            }
            // Returning false also leaves the editor action to default handling.
            return false;
        });

        helper.itemView.setOnClickListener(v -> {
            this.notifyItemChanged(adapterPosition);
        });
    }

}
