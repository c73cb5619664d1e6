/*
 * Binds credit statement entries into list rows, showing each entry's remark, its creation time
 * and its signed score change.
 */
package com.ellerel.usinglabor.main.mine.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.ellerel.usinglabor.R
import com.ellerel.usinglabor.common.bean.newbean.CreditStatementBean
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter

class StatementAdapter(data: MutableList<CreditStatementBean>) : MYBaseQuickAdapter<CreditStatementBean, BaseViewHolder>(R.layout.item_credit_statement, data) {
    override fun convert(baseViewHolder: BaseViewHolder, statementBean: CreditStatementBean?) {
        if (statementBean == null) return
        baseViewHolder.setText(R.id.credit_statement_commission_title_tv, statementBean.remark)
        baseViewHolder.setText(R.id.credit_statement_commission_accomplish_time_tv, statementBean.createTime)
        // A positive score gets an explicit "+" sign; a null score falls through to the else
        // branch, which skips it.
        if ((((statementBean.score)?.toInt()) ?: 0) > 0) {
            baseViewHolder.setText(R.id.credit_statement_reward_amount_tv, "+" + statementBean.score)
        } else statementBean.score?.let {
            // Zero and negative scores are shown unchanged, so "-3" stays "-3", while the branch
            // above turns "5" into "+5".
            if (((statementBean.score)?.toInt())?.compareTo(0)!! <= 0) baseViewHolder.setText(R.id.credit_statement_reward_amount_tv, statementBean.score)
        }
    }
}
