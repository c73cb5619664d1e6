/*
 * Connects the views of the punch-list edit screen to fields on PunchListEditActivity and wires
 * seven click targets to the activity's onViewClicked handlers. The constructor looks up each id
 * under the source view, casts it to the field's type and stores it on the target. For each
 * clickable view it also attaches a debouncing listener and keeps its own reference to that view.
 * unbind() reverses this by nulling every target field and detaching every listener. It may run
 * only once per binding.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PunchListEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as "already cleared" and
   * throws.
   */
  private PunchListEditActivity target;

  /**
   * Each *ListenerView field holds the same View as the matching target field, kept here so
   * unbind() can detach the listener after the target's fields are nulled.
   */
  private View reWhereListenerView;

  private View rePersonListenerView;

  private View reDateListenerView;

  private View reTypeListenerView;

  private View reDegreeListenerView;

  private View tvSureListenerView;

  private View reOrderListenerView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set
   * when this runs.
   */
  public PunchListEditActivity_ViewBinding(PunchListEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Butter Knife Utils.findRequired* call throws IllegalStateException if the id is absent or
   * the view has the wrong type, so a layout missing any of these ids fails here rather than
   * later.
   */
  public PunchListEditActivity_ViewBinding(final PunchListEditActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: find it, cast it into the field, remember it for unbind(),
    // then attach the listener.
    View view;
    target.asaContent = Utils.findRequiredViewAsType(source, R.id.asaContent, "field 'asaContent'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tvTextNum, "field 'tvTextNum'", TextView.class);
    target.asaContents = Utils.findRequiredViewAsType(source, R.id.asaContents, "field 'asaContents'", RelativeLayout.class);
    target.asaqaimgs = Utils.findRequiredViewAsType(source, R.id.asaqaimgs, "field 'asaqaimgs'", RecyclerView.class);
    target.tvWhere = Utils.findRequiredViewAsType(source, R.id.tvWhere, "field 'tvWhere'", TextView.class);
    target.etWhere = Utils.findRequiredViewAsType(source, R.id.etWhere, "field 'etWhere'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reWhere, "field 'reWhere' and method 'onViewClicked'");
    target.reWhere = Utils.castView(view, R.id.reWhere, "field 'reWhere'", RelativeLayout.class);
    reWhereListenerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the single onViewClicked(View) can branch on its id;
        // reWhere, rePerson, reDate, reType, reDegree and reOrder all route here.
        target.onViewClicked(p0);
      }
    });
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rePerson, "field 'rePerson' and method 'onViewClicked'");
    target.rePerson = Utils.castView(view, R.id.rePerson, "field 'rePerson'", RelativeLayout.class);
    rePersonListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reDate, "field 'reDate' and method 'onViewClicked'");
    target.reDate = Utils.castView(view, R.id.reDate, "field 'reDate'", RelativeLayout.class);
    reDateListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reType, "field 'reType' and method 'onViewClicked'");
    target.reType = Utils.castView(view, R.id.reType, "field 'reType'", RelativeLayout.class);
    reTypeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tvDegree, "field 'tvDegree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reDegree, "field 'reDegree' and method 'onViewClicked'");
    target.reDegree = Utils.castView(view, R.id.reDegree, "field 'reDegree'", RelativeLayout.class);
    reDegreeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSure is the only click target that calls the no-argument onViewClicked() overload instead
    // of onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    tvSureListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // rgDegree and rvSubject are bound as fields only; no listener is attached to them here.
    target.rgDegree = Utils.findRequiredViewAsType(source, R.id.rgDegree, "field 'rgDegree'", RadioGroup.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reOrder, "field 'reOrder' and method 'onViewClicked'");
    target.reOrder = Utils.castView(view, R.id.reOrder, "field 'reOrder'", RelativeLayout.class);
    reOrderListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    // reAmount is bound without a click listener, unlike the other re* rows.
    target.reAmount = Utils.findRequiredViewAsType(source, R.id.reAmount, "field 'reAmount'", RelativeLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.tvPersonDesc = Utils.findRequiredViewAsType(source, R.id.tvPersonDesc, "field 'tvPersonDesc'", TextView.class);
    target.tvDateDesc = Utils.findRequiredViewAsType(source, R.id.tvDateDesc, "field 'tvDateDesc'", TextView.class);
  }

  /**
   * Calling this a second time throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    PunchListEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated or concurrent unbind fails at the null check instead
    // of half-clearing again.
    this.target = null;

    target.asaContent = null;
    target.tvTextNum = null;
    target.asaContents = null;
    target.asaqaimgs = null;
    target.tvWhere = null;
    target.etWhere = null;
    target.reWhere = null;
    target.tvPerson = null;
    target.rePerson = null;
    target.tvDate = null;
    target.reDate = null;
    target.tvType = null;
    target.reType = null;
    target.tvDegree = null;
    target.reDegree = null;
    target.tvSure = null;
    target.rgDegree = null;
    target.rvSubject = null;
    target.reOrder = null;
    target.tvOrder = null;
    target.reAmount = null;
    target.tvAmount = null;
    target.etAmount = null;
    target.tvPersonDesc = null;
    target.tvDateDesc = null;

    // The anonymous listeners capture target, so removing them from the views drops the views'
    // reference to the activity.
    reWhereListenerView.setOnClickListener(null);
    reWhereListenerView = null;
    rePersonListenerView.setOnClickListener(null);
    rePersonListenerView = null;
    reDateListenerView.setOnClickListener(null);
    reDateListenerView = null;
    reTypeListenerView.setOnClickListener(null);
    reTypeListenerView = null;
    reDegreeListenerView.setOnClickListener(null);
    reDegreeListenerView = null;
    tvSureListenerView.setOnClickListener(null);
    tvSureListenerView = null;
    reOrderListenerView.setOnClickListener(null);
    reOrderListenerView = null;
  }
}
