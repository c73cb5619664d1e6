/*
 * Binds the five step text views and the bind button of AccountEBankAddStepActivity by view id,
 * and sends button clicks to the activity's onViewClicked. The one-argument constructor searches
 * the activity's window decor view. unbind clears the fields and the click listener and may run
 * only once.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class AccountEBankAddStepActivity_ViewBinding implements Unbinder {
    private AccountEBankAddStepActivity target;

    private View bindTvView;

    public AccountEBankAddStepActivity_ViewBinding(AccountEBankAddStepActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountEBankAddStepActivity_ViewBinding(final AccountEBankAddStepActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is not found or the view is not a
        // TextView. The field description is what appears in that error.
        target.ebankFlow1Tv = Utils.findRequiredViewAsType(source, R.id.ebank_flow_1_tv, "field 'ebankFlow1Tv'", TextView.class);
        target.ebankFlow2Tv = Utils.findRequiredViewAsType(source, R.id.ebank_flow_2_tv, "field 'ebankFlow2Tv'", TextView.class);
        target.ebankFlow3Tv = Utils.findRequiredViewAsType(source, R.id.ebank_flow_3_tv, "field 'ebankFlow3Tv'", TextView.class);
        target.ebankFlow4Tv = Utils.findRequiredViewAsType(source, R.id.ebank_flow_4_tv, "field 'ebankFlow4Tv'", TextView.class);
        target.ebankFlow5Tv = Utils.findRequiredViewAsType(source, R.id.ebank_flow_5_tv, "field 'ebankFlow5Tv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.bind_tv, "method 'onViewClicked'");
        bindTvView = view;
        // DebouncingOnClickListener drops quick repeat clicks, so a double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AccountEBankAddStepActivity target = this.target;
        // The first call sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ebankFlow1Tv = null;
        target.ebankFlow2Tv = null;
        target.ebankFlow3Tv = null;
        target.ebankFlow4Tv = null;
        target.ebankFlow5Tv = null;

        // Removes the listener so the button no longer holds the activity through the click
        // callback.
        bindTvView.setOnClickListener(null);
        bindTvView = null;
    }
}
