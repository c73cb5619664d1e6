/*
 * Connects SiteWorkerStatusActivity's annotated fields to views from its layout and routes clicks
 * on the four status tabs and two batch buttons to onViewClicked. The constructor does every
 * lookup and sets every listener at once, and it fails if a required view is missing. Each
 * clickable view is also kept in a private field so that unbind can still reach it after the
 * activity's fields are cleared.
 */
package com.ellerel.usinglabor.function.site.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SiteWorkerStatusActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private SiteWorkerStatusActivity target;

  /**
   * Clickable views, held here only so that unbind can remove their listeners.
   */
  private View statusAllView;
  private View statusOnsiteView;
  private View statusOffsiteView;
  private View statusOfflineView;
  private View batchWarningView;
  private View batchNoticeView;

  /**
   * Binds against the activity's decor view, so ids are looked up across the whole window.
   */
  public SiteWorkerStatusActivity_ViewBinding(SiteWorkerStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SiteWorkerStatusActivity_ViewBinding(final SiteWorkerStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed form throw, naming the quoted field, when the id is absent,
    // and castView also checks the view's class.
    target.queryEt = Utils.findRequiredViewAsType(source, R.id.query_et, "field 'queryEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.status_all_tv, "field 'statusAllTv' and method 'onViewClicked'");
    target.statusAllTv = Utils.castView(view, R.id.status_all_tv, "field 'statusAllTv'", TextView.class);
    statusAllView = view;
    // DebouncingOnClickListener filters rapid repeat clicks and then passes the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_onsite_tv, "field 'statusOnsiteTv' and method 'onViewClicked'");
    target.statusOnsiteTv = Utils.castView(view, R.id.status_onsite_tv, "field 'statusOnsiteTv'", TextView.class);
    statusOnsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_offsite_tv, "field 'statusOffsiteTv' and method 'onViewClicked'");
    target.statusOffsiteTv = Utils.castView(view, R.id.status_offsite_tv, "field 'statusOffsiteTv'", TextView.class);
    statusOffsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_offline_tv, "field 'statusOfflineTv' and method 'onViewClicked'");
    target.statusOfflineTv = Utils.castView(view, R.id.status_offline_tv, "field 'statusOfflineTv'", TextView.class);
    statusOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only assigned to their fields.
    target.offlineHintTv = Utils.findRequiredViewAsType(source, R.id.offline_hint_tv, "field 'offlineHintTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.batch_warning_tv, "field 'batchWarningTv' and method 'onViewClicked'");
    target.batchWarningTv = Utils.castView(view, R.id.batch_warning_tv, "field 'batchWarningTv'", TextView.class);
    batchWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_notice_tv, "field 'batchNoticeTv' and method 'onViewClicked'");
    target.batchNoticeTv = Utils.castView(view, R.id.batch_notice_tv, "field 'batchNoticeTv'", TextView.class);
    batchNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SiteWorkerStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryEt = null;
    target.statusAllTv = null;
    target.statusOnsiteTv = null;
    target.statusOffsiteTv = null;
    target.statusOfflineTv = null;
    target.offlineHintTv = null;
    target.contentRv = null;
    target.batchWarningTv = null;
    target.batchNoticeTv = null;

    statusAllView.setOnClickListener(null);
    statusAllView = null;
    statusOnsiteView.setOnClickListener(null);
    statusOnsiteView = null;
    statusOffsiteView.setOnClickListener(null);
    statusOffsiteView = null;
    statusOfflineView.setOnClickListener(null);
    statusOfflineView = null;
    batchWarningView.setOnClickListener(null);
    batchWarningView = null;
    batchNoticeView.setOnClickListener(null);
    batchNoticeView = null;
  }
}
