/*
 * Binds the views of CloudStorageFragment's layout into its fields and wires its clickable views
 * to its handlers, using ButterKnife's Utils lookups. The constructor does every lookup against
 * the given root view. A missing id or a wrong view type makes the lookup throw, and the quoted
 * field or method description appears in the error message. Seven click targets are kept in
 * private fields so unbind can detach their listeners later. Each click goes through
 * DebouncingOnClickListener, which drops repeated clicks that arrive before it re-enables. unbind
 * may run only once and leaves the fragment's view fields null.
 */
package com.ellerel.usinglabor.function.clouds.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;

/**
 * 云盘 -  bindViews!
 *
 */
public class CloudStorageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private CloudStorageFragment target;

  /**
   * Views whose click listeners were set here. They are kept only so unbind can clear those
   * listeners and drop the references.
   */
  private View tvDateView;
  private View conditionIvView;
  private View reMemberView;
  private View llAlbumClassifyView;
  private View llAlbumCountView;
  private View tvUploadView;
  private View llSearchView;

  public CloudStorageFragment_ViewBinding(final CloudStorageFragment target, View source) {
    this.target = target;

    View view;
    target.subTypeRv =
        Utils.findRequiredViewAsType(source, R.id.sub_type_rv, "field 'subTypeRv'", RecyclerView.class);
    target.contentRrv =
        Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRrv'", RecyclerView.class);
    target.easylayout =
        Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    // tvDate is both a field and a click target, so it is looked up untyped once, cast for the
    // field, and the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewDateClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDateClicked();
      }
    });
    target.tvCurrentCount =
        Utils.findRequiredViewAsType(source, R.id.tvCurrentCount, "field 'tvCurrentCount'", TextView.class);
    target.tvTotalCount =
        Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tvClassify, "field 'tvClassify'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tvMember, "field 'tvMember'", TextView.class);
    target.asaContent = Utils.findRequiredViewAsType(source, R.id.asaContent, "field 'asaContent'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.asaContents =
        Utils.findRequiredViewAsType(source, R.id.asaContents, "field 'asaContents'", RelativeLayout.class);
    // flRoot is bound as a plain View with no type check.
    target.flRoot = Utils.findRequiredView(source, R.id.flRoot, "field 'flRoot'");
    target.rvOne = Utils.findRequiredViewAsType(source, R.id.rvOne, "field 'rvOne'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    // The six views from here on are bound only for clicks. Each forwards the clicked view to the
    // same onViewClicked, which has to tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.condition_iv, "method 'onViewClicked'");
    conditionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reMember, "method 'onViewClicked'");
    reMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAlbumClassify, "method 'onViewClicked'");
    llAlbumClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAlbumCount, "method 'onViewClicked'");
    llAlbumCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpload, "method 'onViewClicked'");
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloudStorageFragment target = this.target;
    // A second call fails fast here because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding reads as unbound even if a later step throws.
    this.target = null;

    target.subTypeRv = null;
    target.contentRrv = null;
    target.easylayout = null;
    target.tvDate = null;
    target.tvCurrentCount = null;
    target.tvTotalCount = null;
    target.tvClassify = null;
    target.tvPerson = null;
    target.tvMember = null;
    target.asaContent = null;
    target.tvSend = null;
    target.asaContents = null;
    target.flRoot = null;
    target.rvOne = null;
    target.llAll = null;

    // Removing the listeners drops the anonymous listeners' reference to the fragment, so these
    // views no longer keep it reachable.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    conditionIvView.setOnClickListener(null);
    conditionIvView = null;
    reMemberView.setOnClickListener(null);
    reMemberView = null;
    llAlbumClassifyView.setOnClickListener(null);
    llAlbumClassifyView = null;
    llAlbumCountView.setOnClickListener(null);
    llAlbumCountView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
