/*
 * Attaches the views of a PunchListAddActivity layout to that activity's fields and routes clicks
 * on nine views to the activity's onViewClicked handlers, then undoes all of it in unbind. The
 * two-argument constructor looks up each required view in source and casts it to the field's type.
 * For each clickable view it keeps the View in a private field, so unbind can later remove its
 * listener. unbind may run only once: it clears this.target first and throws if that is already
 * null, then nulls each bound field and detaches every stored listener.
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

public class PunchListAddActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private PunchListAddActivity target;

  /**
   * Each View field below keeps a clicked view so its listener can be removed in unbind; for
   * tvTypeManager and tvTypeAdd this is the only reference, since the target has no field for
   * them.
   */
  private View view7f090bff;

  private View view7f090bfc;

  private View view7f090bf7;

  private View view7f090bfe;

  private View view7f090bf8;

  private View view7f090ffc;

  private View view7f091006;

  private View view7f090bfb;

  private View view7f091008;

  /**
   * Binds against the window's decor view, so the activity's content must already be set, or the
   * required lookups below fail.
   */
  public PunchListAddActivity_ViewBinding(PunchListAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PunchListAddActivity_ViewBinding(final PunchListAddActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType finds the view by id and casts it; the quoted text names the
    // field in the error raised when the view is missing or has the wrong type.
    target.asaContent = Utils.findRequiredViewAsType(source, R.id.asaContent, "field 'asaContent'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tvTextNum, "field 'tvTextNum'", TextView.class);
    target.asaContents = Utils.findRequiredViewAsType(source, R.id.asaContents, "field 'asaContents'", RelativeLayout.class);
    target.asaqaimgs = Utils.findRequiredViewAsType(source, R.id.asaqaimgs, "field 'asaqaimgs'", RecyclerView.class);
    target.tvWhere = Utils.findRequiredViewAsType(source, R.id.tvWhere, "field 'tvWhere'", TextView.class);
    target.etWhere = Utils.findRequiredViewAsType(source, R.id.etWhere, "field 'etWhere'", EditText.class);
    // For clickable views the lookup and the cast are split so the same View can be stored and
    // given a listener; the quoted text also names the click method.
    view = Utils.findRequiredView(source, R.id.reWhere, "field 'reWhere' and method 'onViewClicked'");
    target.reWhere = Utils.castView(view, R.id.reWhere, "field 'reWhere'", RelativeLayout.class);
    view7f090bff = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so one handler can branch on which view was tapped.
        target.onViewClicked(p0);
      }
    });
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rePerson, "field 'rePerson' and method 'onViewClicked'");
    target.rePerson = Utils.castView(view, R.id.rePerson, "field 'rePerson'", RelativeLayout.class);
    view7f090bfc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reDate, "field 'reDate' and method 'onViewClicked'");
    target.reDate = Utils.castView(view, R.id.reDate, "field 'reDate'", RelativeLayout.class);
    view7f090bf7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reType, "field 'reType' and method 'onViewClicked'");
    target.reType = Utils.castView(view, R.id.reType, "field 'reType'", RelativeLayout.class);
    view7f090bfe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tvDegree, "field 'tvDegree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reDegree, "field 'reDegree' and method 'onViewClicked'");
    target.reDegree = Utils.castView(view, R.id.reDegree, "field 'reDegree'", RelativeLayout.class);
    view7f090bf8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    view7f090ffc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tvSure calls the no-argument onViewClicked overload, not the one that takes a view, so
        // its click is handled apart from the rest.
        target.onViewClicked();
      }
    });
    target.rgDegree = Utils.findRequiredViewAsType(source, R.id.rgDegree, "field 'rgDegree'", RadioGroup.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reOrder, "field 'reOrder' and method 'onViewClicked'");
    target.reOrder = Utils.castView(view, R.id.reOrder, "field 'reOrder'", RelativeLayout.class);
    view7f090bfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    // reAmount is bound only as a field and gets no listener here, unlike the clickable re rows
    // above.
    target.reAmount = Utils.findRequiredViewAsType(source, R.id.reAmount, "field 'reAmount'", RelativeLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.tvPersonDesc = Utils.findRequiredViewAsType(source, R.id.tvPersonDesc, "field 'tvPersonDesc'", TextView.class);
    target.tvDateDesc = Utils.findRequiredViewAsType(source, R.id.tvDateDesc, "field 'tvDateDesc'", TextView.class);
    // These two views get a listener but no target field, so only the stored View reference keeps
    // them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.tvTypeManager, "method 'onViewClicked'");
    view7f091008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTypeAdd, "method 'onViewClicked'");
    view7f091006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PunchListAddActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches repeat calls even if a later step
    // fails.
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbind.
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

    // Removing each listener drops the anonymous class that captured target; then the View
    // reference itself is released.
    view7f090bff.setOnClickListener(null);
    view7f090bff = null;
    view7f090bfc.setOnClickListener(null);
    view7f090bfc = null;
    view7f090bf7.setOnClickListener(null);
    view7f090bf7 = null;
    view7f090bfe.setOnClickListener(null);
    view7f090bfe = null;
    view7f090bf8.setOnClickListener(null);
    view7f090bf8 = null;
    view7f090ffc.setOnClickListener(null);
    view7f090ffc = null;
    view7f090bfb.setOnClickListener(null);
    view7f090bfb = null;
    view7f091008.setOnClickListener(null);
    view7f091008 = null;
    view7f091006.setOnClickListener(null);
    view7f091006 = null;
  }
}
