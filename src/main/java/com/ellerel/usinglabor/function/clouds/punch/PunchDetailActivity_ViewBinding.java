/*
 * Connects PunchDetailActivity's view fields to the inflated layout and routes clicks on the four
 * action views to onViewClicked(). The constructor looks up each view by resource id, casts it to
 * the field type and assigns it to the activity. The four clickable views are also kept in this
 * object so their listeners can be removed later. unbind() reverses the binding by nulling the
 * activity's fields and detaching those listeners.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

/**
 * Butter Knife instantiates this class by its name, the activity's name plus "_ViewBinding", so
 * both names must stay in step.
 */
public class PunchDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private PunchDetailActivity target;

  /**
   * Kept separately because the activity's field is nulled before the listener has to be removed.
   */
  private View tvRejectView;

  private View tvRemarkView;

  private View tvFinishView;

  private View tvDoView;

  public PunchDetailActivity_ViewBinding(PunchDetailActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PunchDetailActivity_ViewBinding(final PunchDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired methods throw if the id is absent or the view has the wrong
    // type, naming the field in the message.
    target.asaContent = Utils.findRequiredViewAsType(source, R.id.asaContent, "field 'asaContent'", TextView.class);
    target.asaqaimgs = Utils.findRequiredViewAsType(source, R.id.asaqaimgs, "field 'asaqaimgs'", RecyclerView.class);
    target.tvWhere = Utils.findRequiredViewAsType(source, R.id.tvWhere, "field 'tvWhere'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tvDegree, "field 'tvDegree'", TextView.class);
    // Found once as a plain View so the same reference can be cast into the field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvReject, "field 'tvReject' and method 'onViewClicked'");
    target.tvReject = Utils.castView(view, R.id.tvReject, "field 'tvReject'", TextView.class);
    tvRejectView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so one tap cannot open the
    // edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRemark, "field 'tvRemark' and method 'onViewClicked'");
    target.tvRemark = Utils.castView(view, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Needs no listener because only the four action views are bound to the click handler.
    target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rvProgress, "field 'rvProgress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvDo, "field 'tvDo' and method 'onViewClicked'");
    target.tvDo = Utils.castView(view, R.id.tvDo, "field 'tvDo'", TextView.class);
    tvDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tvCreate, "field 'tvCreate'", TextView.class);
    target.reWhere = Utils.findRequiredViewAsType(source, R.id.reWhere, "field 'reWhere'", RelativeLayout.class);
    target.reType = Utils.findRequiredViewAsType(source, R.id.reType, "field 'reType'", RelativeLayout.class);
    target.reOrder = Utils.findRequiredViewAsType(source, R.id.reOrder, "field 'reOrder'", RelativeLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    target.reAmount = Utils.findRequiredViewAsType(source, R.id.reAmount, "field 'reAmount'", RelativeLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDateDesc = Utils.findRequiredViewAsType(source, R.id.tvDateDesc, "field 'tvDateDesc'", TextView.class);
    target.tvPersonDesc = Utils.findRequiredViewAsType(source, R.id.tvPersonDesc, "field 'tvPersonDesc'", TextView.class);
    target.tvPunchType = Utils.findRequiredViewAsType(source, R.id.tvPunchType, "field 'tvPunchType'", TextView.class);
  }

  @Override
  public void unbind() {
    PunchDetailActivity target = this.target;
    // A second unbind() throws instead of failing later on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every injected field so the activity holds no views after unbinding.
    target.asaContent = null;
    target.asaqaimgs = null;
    target.tvWhere = null;
    target.tvPerson = null;
    target.tvDate = null;
    target.tvType = null;
    target.tvDegree = null;
    target.tvReject = null;
    target.tvRemark = null;
    target.tvFinish = null;
    target.rvProgress = null;
    target.tvDo = null;
    target.tvCreate = null;
    target.reWhere = null;
    target.reType = null;
    target.reOrder = null;
    target.tvOrder = null;
    target.reAmount = null;
    target.tvAmount = null;
    target.tvDateDesc = null;
    target.tvPersonDesc = null;
    target.tvPunchType = null;

    // Detaches the listeners, which capture the activity, so the views no longer keep it alive.
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvDoView.setOnClickListener(null);
    tvDoView = null;
  }
}
