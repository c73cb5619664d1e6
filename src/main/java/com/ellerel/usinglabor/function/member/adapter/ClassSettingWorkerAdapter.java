/*
 * Shows class members in which entries named "添加" and "移除" act as add and remove buttons rather
 * than people. convert draws those two entries with fixed icons and everyone else with an avatar,
 * and routes row taps by the same name. Add offers inviting from inside or outside the project,
 * and remove opens the class-setting screen in delete mode. The close flag adds a close icon whose
 * taps go to the adapter's child-click listener, and jump makes avatars open the user's profile.
 */
package com.ellerel.usinglabor.function.member.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.AddWorkerHomeActivity;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.member.activity.ClassSettingWorkerActivity;

import java.util.List;

public class ClassSettingWorkerAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder>{
    private final long projectID;
    private final long classID;
    /**
     * Set through setAllWorker, separately from the displayed data, and read only when the
     * outside-project invite is chosen.
     */
    private List<UserBean> workerAll;
    private final boolean close;
    private final boolean jump;

    public void setAllWorker(List<UserBean> workerAll) {
        this.workerAll = workerAll;
    }

    public ClassSettingWorkerAdapter(List<UserBean> data, long projectID, long classID,boolean close,boolean jump) {
        super(R.layout.item_class_setting_worker,data);
        this.projectID = projectID;
        this.classID = classID;
        this.close = close;
        this.jump = jump;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView iv = helper.getView(R.id.head_iv);
        if (close){
            ViewUtils.setViewMargins(iv,0,ConstantsColor.dp_7,0,0);
            // Moves the avatar down 7dp to make room for the close icon; addOnClickListener sends
            // taps on that icon to the adapter's item-child click listener.
            helper.setVisible(R.id.close_iv,true).addOnClickListener(R.id.close_iv);
        }
        // Rows are recycled, so the avatar listener left by a previous member is cleared before
        // the default branch may set a new one.
        iv.setOnClickListener(null);
        iv.setClickable(false);
        // The display name selects the row kind: the two fixed names get button icons, and any
        // other name loads the avatar.
        switch (item.getName()) {
            case "添加":
                iv.setImageResource(R.drawable.worker_add);
                break;
            case "移除":
                iv.setImageResource(R.drawable.worker_delete);
                break;
            default:
                ImageLoadUtils.loadHead(mContext, item.avatar, iv);
                if (jump)
                    iv.setOnClickListener(v -> UserInfoActivity.start(mContext,item.id));
                break;
        }
        helper.setText(R.id.name_tv,item.getName());

        helper.itemView.setOnClickListener(v -> {
            String name = item.getName();
            switch (name) {
                case "添加":
                    // The inside-project picker needs the context cast to Activity, so the choice
                    // list is shown only when the context is one.
                    if (mContext instanceof Activity)
                        DialogUtils.showBottomList(mContext, new String[]{"从项目内邀请", "从项目外邀请"}, index -> {
                            if (index == 0) {
                                // Invites from inside the project, opening the picker in
                                // class-allot mode; Integer.MAX_VALUE means no selection cap.
                                UserLetterActivity.start((Activity) mContext, UserLetterActivity.TYPE_CLASS_ALLOT, Integer.MAX_VALUE, projectID);
                            } else {
                                // Outside-project invite, which passes the ids extracted from
                                // workerAll along with the project and class ids.
                                AddWorkerHomeActivity.start(mContext, Integer.MAX_VALUE, projectID, classID, UserBean.extractId(workerAll));
                            }
                        });
                    break;
                case "移除":
                    // Opens this same screen in remove mode.
                    ClassSettingWorkerActivity.start(mContext,projectID,classID,ClassSettingWorkerActivity.TYPE_DELETE);
                    break;
                default:
                    break;
            }
        });
    }
}
