/*
 * Connects SignAlipayActivity to its layout. The constructor looks up the required pager and sign
 * button under the source view and assigns the pager to the activity field. It gives the button a
 * debounced listener that calls onViewClicked. unbind reverses this by clearing the field and the
 * listener.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SignAlipayActivity_ViewBinding implements Unbinder {
  private SignAlipayActivity target;

  private View singTvView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public SignAlipayActivity_ViewBinding(SignAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignAlipayActivity_ViewBinding(final SignAlipayActivity target, View source) {
    this.target = target;

    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager2.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sing_tv, "method 'onViewClicked'");
    singTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignAlipayActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentVp = null;

    singTvView.setOnClickListener(null);
    // The listener is removed before the view reference is dropped, so the button no longer calls
    // into the activity.
    singTvView = null;
  }
}
