/*
 * Lists the video upload tasks held by the shared VODUploadHelper and keeps the list in step while
 * the screen is visible. The activity subscribes to task changes in onResume and unsubscribes in
 * onPause. Each change is posted to the main thread. There, depending on the task's status, the
 * code either reloads the whole list or swaps the one matching task in place and shows a failure
 * toast when needed.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.db.table.UploadTask;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.skill.adapter.SkillUploadAdapter;
import com.ellerel.usinglabor.function.upload.TaskChangeListener;
import com.ellerel.usinglabor.function.upload.VODUploadHelper;

public class SkillUploadActivity extends BaseActivity implements TaskChangeListener {
    @BindView(R.id.bg_ll)
    LinearLayout bgLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    private SkillUploadAdapter adapter;

    /**
     * Bound to the main looper so that taskChange callbacks, whatever thread they arrive on, touch
     * the adapter only on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public static void start(Context context) {
        Intent intent = new Intent(context, SkillUploadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initHeader("视频上传", true, true);
        initView();
    }

    private void initView() {
        bgLl.setBackgroundColor(Color.WHITE);
        // The adapter starts from the helper's task list at creation time; later changes arrive
        // only through taskChange.
        adapter = new SkillUploadAdapter(VODUploadHelper.getInstance().getUploadTaskList());
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so updates are received only between resume and
        // pause and the helper drops its reference to this activity once it is paused.
        VODUploadHelper.getInstance().addTaskChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VODUploadHelper.getInstance().removeTaskChangeListener(this);
    }


    @Override
    public void taskChange(boolean isDelete, UploadTask uploadTask) {
        mHandler.post(() -> {
            // Status 1 or 6 takes a full reload from the helper. Any other status instead replaces
            // the single row whose id matches.
            if (uploadTask.status == 1 || uploadTask.status == 6) {
                adapter.setNewData(VODUploadHelper.getInstance().getUploadTaskList());
            } else { //替换列表中同 id 的任务
                int deleteIndex = -1;
                // Scans by id. If task 7 sits at index 2, the old entry is removed and the new
                // object is inserted at index 2, and only row 2 is redrawn. If no id matches, the
                // list is left unchanged.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (uploadTask.id == adapter.getData().get(i).id) {
                        adapter.getData().remove(i);
                        adapter.getData().add(i, uploadTask);
                        adapter.notifyItemChanged(i);
                        deleteIndex = i;
                        break;
                    }
                }
                // Deletions skip the status toast, so removing a task never reports it as a failed
                // upload.
                if (!isDelete) { //不是 删除
                    if (uploadTask.status == 4) { //失败
                        ToastUtil.shortToast("上传失败");
                    } else if (uploadTask.status == 6) {
                        if (deleteIndex >= 0) {
                            adapter.getData().remove(deleteIndex);
                            adapter.notifyItemChanged(deleteIndex);
                        }
                    }
                }
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_rv_letter;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
