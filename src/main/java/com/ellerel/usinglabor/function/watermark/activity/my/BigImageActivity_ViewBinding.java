/*
 * Connects BigImageActivity's annotated fields to views under a root view and routes clicks on
 * seven views to onViewClicked; unbind undoes both. The one-argument constructor uses the activity
 * window's decor view as the root. Each lookup throws with the field or method name in its message
 * if the id is missing or has the wrong type. Click-only views such as tvWx have no field on the
 * activity and are kept here only so unbind can detach their listeners.
 */
package com.ellerel.usinglabor.function.watermark.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class BigImageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private BigImageActivity target;

  /**
   * Kept only to clear listeners in unbind, as are the other view fields here.
   */
  private View ivTanHaoView;
  private View tvDeleteView;
  private View tvWxView;
  private View tvTzgView;
  private View tvMarkView;
  private View tvSaveView;
  private View ivCloseTipsView;

  @UiThread
  public BigImageActivity_ViewBinding(BigImageActivity target) {
    // Binds against the whole window, so every id must exist somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImageActivity_ViewBinding(final BigImageActivity target, View source) {
    this.target = target;

    View view;
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    // ivTanHao and tvDelete are both stored on the activity and wired to clicks, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.ivTanHao, "field 'ivTanHao' and method 'onViewClicked'");
    target.ivTanHao = Utils.castView(view, R.id.ivTanHao, "field 'ivTanHao'", ImageView.class);
    ivTanHaoView = view;
    // The debouncing listener filters rapid repeated taps before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTips = Utils.findRequiredViewAsType(source, R.id.llTips, "field 'llTips'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvDeleteLight = Utils.findRequiredViewAsType(source, R.id.tvDeleteLight, "field 'tvDeleteLight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvIndex = Utils.findRequiredViewAsType(source, R.id.rvIndex, "field 'rvIndex'", RecyclerView.class);
    // tvWx, tvTzg, tvMark, tvSave and ivCloseTips are wired for clicks only and are never stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.tvWx, "method 'onViewClicked'");
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTzg, "method 'onViewClicked'");
    tvTzgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMark, "method 'onViewClicked'");
    tvMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCloseTips, "method 'onViewClicked'");
    ivCloseTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImageActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references after the target is detached.
    target.tvIndex = null;
    target.viewPager = null;
    target.ivTanHao = null;
    target.llTips = null;
    target.llBottom = null;
    target.tvDeleteLight = null;
    target.tvDelete = null;
    target.rvIndex = null;

    // Detaching each listener stops the views from keeping the activity reachable through these
    // bindings.
    ivTanHaoView.setOnClickListener(null);
    ivTanHaoView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvTzgView.setOnClickListener(null);
    tvTzgView = null;
    tvMarkView.setOnClickListener(null);
    tvMarkView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivCloseTipsView.setOnClickListener(null);
    ivCloseTipsView = null;
  }
}
