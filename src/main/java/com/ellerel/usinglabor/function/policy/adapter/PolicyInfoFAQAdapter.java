/*
 * Shows FAQ entries whose answers fold open and shut on tap. The open state is kept on each
 * FAQBean in unfoldDIY, so it survives view recycling. A tap flips the flag and asks for a partial
 * rebind with the "show" payload. convertPayloads then toggles only the answer's visibility
 * instead of redrawing the whole row.
 */
package com.ellerel.usinglabor.function.policy.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.FAQBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PolicyInfoFAQAdapter extends MYBaseQuickAdapter<FAQBean, BaseViewHolder> {

    public PolicyInfoFAQAdapter(List<FAQBean> data) {
        super(R.layout.item_insure_info_faq, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FAQBean item) {
        helper.getView(R.id.faq_iv).setSelected(item.unfoldDIY);
        helper.setText(R.id.faq_asked_tv, item.title)
                .setText(R.id.faq_questions_tv, item.content)
                .setGone(R.id.faq_questions_tv, item.unfoldDIY)
                .setOnClickListener(R.id.faq_asked_ll, view -> {
                    item.unfoldDIY = !item.unfoldDIY;
                    // The current position is read at click time because the row may have moved
                    // since it was bound; the string payload tells convertPayloads to update only
                    // the answer.
                    notifyItemChanged(helper.getAbsoluteAdapterPosition(), "show");
                });
    }

    @Override
    protected void convertPayloads(@NotNull BaseViewHolder helper, FAQBean item, @NotNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // An empty payload list means a full rebind, so it falls back to convert.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            if ("show".equals(payloads.get(0).toString())) {
                helper.setGone(R.id.faq_questions_tv, item.unfoldDIY);
            }
        }
    }
}
