/*
 * Connects a PayEvidenceListActivity to its views. The constructor puts the content_rv
 * RecyclerView into contentRv and routes clicks on download_zip_ll to onViewClicked through a
 * debouncing listener. unbind undoes this once, clearing the field and the listener.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PayEvidenceListActivity_ViewBinding implements Unbinder {
  private PayEvidenceListActivity target;

  private View downloadZipLl;

  public PayEvidenceListActivity_ViewBinding(PayEvidenceListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayEvidenceListActivity_ViewBinding(final PayEvidenceListActivity target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.download_zip_ll, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener.
    downloadZipLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayEvidenceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding cleared, so a second unbind throws above.
    this.target = null;

    target.contentRv = null;

    downloadZipLl.setOnClickListener(null);
    downloadZipLl = null;
  }
}
