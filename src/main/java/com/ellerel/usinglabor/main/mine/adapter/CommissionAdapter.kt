/*
 * Binds credit growth tasks into list rows and runs the action behind each task's button. convert
 * fills a row with the title, the description, the button state, the icon and the score reward;
 * multi-step tasks get a highlighted progress count. clickItem routes a press on an enabled button
 * by taskId, either to a screen or to a CreditHelper call. The share tasks first report completion
 * to the server and open sharing only on success. A resume refresh posts an event so the credits
 * task list can reload.
 */
package com.ellerel.usinglabor.main.mine.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.ellerel.usinglabor.R
import com.ellerel.usinglabor.common.api.Callback.StringCallback
import com.ellerel.usinglabor.common.api.helper.CreditHelper
import com.ellerel.usinglabor.common.bean.newbean.CreditPageBean
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter
import com.ellerel.usinglabor.common.utils.ToastUtil
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils
import com.ellerel.usinglabor.function.applyjob.activity.ApplyJobDetailsActivity
import com.ellerel.usinglabor.function.job.activity.PublishJobActivity
import com.ellerel.usinglabor.main.mine.activity.AuthActivity

class CommissionAdapter(data: MutableList<out CreditPageBean.GrowthTaskListBean>) : MYBaseQuickAdapter<CreditPageBean.GrowthTaskListBean, BaseViewHolder>(R.layout.item_commissions, data) {
    override fun convert(baseViewHolder: BaseViewHolder, commissionBean: CreditPageBean.GrowthTaskListBean?) {
        if (commissionBean == null) return
        baseViewHolder.setText(R.id.commission_title_tv, commissionBean.name)
        // Only tasks that need more than one completion show progress; with description "Share",
        // finishCount 1 and count 3 the text becomes "Share（1/3）".
        if (commissionBean.count > 1) {
            val sc = SpannableStringBuilder()
            sc?.append(commissionBean.description)
            sc?.append("（" + commissionBean.finishCount + "/" + commissionBean.count + "）")
            // The span runs from just after the last full-width bracket up to the last slash, so
            // in "Share（1/3）" only "1", the finished count, turns orange.
            sc?.setSpan(ForegroundColorSpan(Color.parseColor("#FFFE9C22")), sc?.lastIndexOf("（")!! + 1, sc.lastIndexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            baseViewHolder.setText(R.id.commission_elaboration_tv, sc)
        } else {
            baseViewHolder.setText(R.id.commission_elaboration_tv, commissionBean.description)
        }
        // A disabled task gets grey text, the finished background and a non-clickable image; no
        // listener is set in this branch.
        if (!commissionBean.opLabelInfo.enable) {
            baseViewHolder.setTextColor(R.id.jump_elaboration_tv, Color.parseColor("#AAAAAA"))
            baseViewHolder.setImageResource(R.id.commission_jump_bg_iv, R.drawable.commission_jump_finished_bg)
            baseViewHolder.getView<ImageView>(R.id.commission_jump_bg_iv).isClickable = false
        } else {
            baseViewHolder.setText(R.id.jump_elaboration_tv, commissionBean.opLabelInfo.label)
            baseViewHolder.setTextColor(R.id.jump_elaboration_tv, Color.parseColor("#FFFFFF"))
            baseViewHolder.setImageResource(R.id.commission_jump_bg_iv, R.drawable.commission_jump_unfinished_bg)
            // The tap target is the background image, not the whole row.
            baseViewHolder.getView<ImageView>(R.id.commission_jump_bg_iv).setOnClickListener{
                clickItem(commissionBean,baseViewHolder.absoluteAdapterPosition)
            }

        }
        // This runs for both states, so a disabled task still shows its label text.
        baseViewHolder.setText(R.id.jump_elaboration_tv, commissionBean.opLabelInfo.label)
        ImageLoadUtils.loadImage(mContext, commissionBean.icon, baseViewHolder.getView<View>(R.id.commission_icon_iv) as ImageView?)
        // The reward is shown with a leading plus sign, for example score 10 gives "+10".
        baseViewHolder.setText(R.id.credits_reward_amount, "+" + commissionBean.score)
    }

    private fun clickItem(commissionBean: CreditPageBean.GrowthTaskListBean, position: Int) {
        // Unknown task ids fall into the empty else branch, and the tap does nothing.
        when (commissionBean.taskId) {
            "realnameAuth" -> AuthActivity.start(mContext);
            "publishResume" -> ApplyJobDetailsActivity.enter(mContext);
            "publishWork" -> PublishJobActivity.start(mContext);
            "refreshResume" -> refreshResume(commissionBean, position);

            "shareApp" -> shareApp(commissionBean);
            "subscribeWxMp" -> {
                // Casting mContext to Activity requires the adapter to be built with an Activity
                // context; both share callbacks below depend on the same cast.
                commissionBean.opExtInfo.toShare(mContext as Activity?)
            };
            "shareResume" -> shareResume(commissionBean);
            else -> {}
        };
    }

    //刷新简历任务
    private fun refreshResume(commissionBean: CreditPageBean.GrowthTaskListBean, position: Int) {
        CreditHelper.refreshResume(mContext, object : StringCallback {
            override fun onResult(isSuccess: Boolean, value: String?, extra: String?) {
                // The server message is toasted whether or not the refresh succeeded.
                ToastUtil.shortToast(value)
                if (isSuccess) {
                    // Only a successful refresh posts this event, which tells listeners to reload
                    // the credit task list.
                    EventBusUtils.post(EventMessage<Any>(EventMessage.REFRESH_CREDITS_TASK_CHANGE))
                }
            }
        })
    }

    //完成分享任务
    private fun shareResume(commissionBean: CreditPageBean.GrowthTaskListBean) {
        // The task is reported to the server as finished before sharing; the share opens only on
        // success, and otherwise the failure message is toasted.
        CreditHelper.finishTask(mContext, 6, object : StringCallback {
            override fun onResult(isSuccess: Boolean, value: String?, extra: String?) {
                if (isSuccess) {
                    commissionBean.opExtInfo.toShare(mContext as Activity?)
                } else {
                    ToastUtil.shortToast(value)
                }
            }
        })
    }

    private fun shareApp(commissionBean: CreditPageBean.GrowthTaskListBean) {
        // Same flow as shareResume, but reports task number 8 instead of 6.
        CreditHelper.finishTask(mContext, 8, object : StringCallback {
            override fun onResult(isSuccess: Boolean, value: String?, extra: String?) {
                if (isSuccess) {
                    commissionBean.opExtInfo.toShare(mContext as Activity?)
                } else {
                    ToastUtil.shortToast(value)
                }
            }
        })
    }
}
