/*
 * Binds PolicyHomeOrgActivity to its layout and later releases it, under ButterKnife's Unbinder
 * contract. The constructor looks up each required view by id and stores most of them in the
 * activity's fields. It gives fifteen clickable views a debouncing listener, and every one of
 * those listeners forwards to the activity's single onViewClicked method. This class also keeps
 * its own reference to each clickable view, because ten of them (the eight tab frames, the job
 * hint row and the pay button) are never stored on the activity and unbind must still clear their
 * listeners. unbind may run only once.
 */
package com.ellerel.usinglabor.function.policy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class PolicyHomeOrgActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private PolicyHomeOrgActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener. Five of them also
   * have a field on the activity; the rest are reachable only through these references.
   */
  private View insureProtocolIvView;

  private View insureOrgTvView;

  private View insureExampleTvView;

  private View insureProjectTvView;

  private View shareLlView;

  private View tab1FlView;

  private View tab21FlView;

  private View tab2FlView;

  private View tab22FlView;

  private View tab3FlView;

  private View tab23FlView;

  private View tab4FlView;

  private View tab24FlView;

  private View insureJobHintLlView;

  private View payTvView;

  @UiThread
  public PolicyHomeOrgActivity_ViewBinding(PolicyHomeOrgActivity target) {
    // Searches the whole window's decor view, so the content view must already be set when this
    // runs. Any id that is not found makes the constructor throw instead of leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search as a parameter, so any view tree containing these ids can be bound.
   * Every lookup is required: if any id is missing, or a view has the wrong type, an
   * IllegalStateException is thrown that quotes the field or method description string.
   */
  @UiThread
  public PolicyHomeOrgActivity_ViewBinding(final PolicyHomeOrgActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped once, cast for the activity field
    // where there is one, remembered for unbind and then given its listener.
    View view;
    target.insureVersionRv = Utils.findRequiredViewAsType(source, R.id.insure_version_rv, "field 'insureVersionRv'", RecyclerView.class);
    target.insurePlanRv = Utils.findRequiredViewAsType(source, R.id.insure_plan_rv, "field 'insurePlanRv'", RecyclerView.class);
    // Uses findRequiredView followed by castView instead of findRequiredViewAsType because the
    // same instance also needs the listener. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.insure_protocol_iv, "field 'insureProtocolIv' and method 'onViewClicked'");
    target.insureProtocolIv = Utils.castView(view, R.id.insure_protocol_iv, "field 'insureProtocolIv'", ImageView.class);
    insureProtocolIvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its queued
    // re-enable, so a fast double tap reaches onViewClicked only once. All listeners pass the
    // clicked view to the same method, so the activity has to tell the sources apart by that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.insureProtocolTv = Utils.findRequiredViewAsType(source, R.id.insure_protocol_tv, "field 'insureProtocolTv'", TextView.class);
    target.insureProtocolRv = Utils.findRequiredViewAsType(source, R.id.insure_protocol_rv, "field 'insureProtocolRv'", RecyclerView.class);
    target.tab1Tv = Utils.findRequiredViewAsType(source, R.id.tab1_tv, "field 'tab1Tv'", TextView.class);
    // The tab indicator views are bound as plain View, so no type is checked for them; only their
    // presence is required.
    target.tab1V = Utils.findRequiredView(source, R.id.tab1_v, "field 'tab1V'");
    target.tab2Tv = Utils.findRequiredViewAsType(source, R.id.tab2_tv, "field 'tab2Tv'", TextView.class);
    target.tab2V = Utils.findRequiredView(source, R.id.tab2_v, "field 'tab2V'");
    target.tab3Tv = Utils.findRequiredViewAsType(source, R.id.tab3_tv, "field 'tab3Tv'", TextView.class);
    target.tab3V = Utils.findRequiredView(source, R.id.tab3_v, "field 'tab3V'");
    target.tab4Tv = Utils.findRequiredViewAsType(source, R.id.tab4_tv, "field 'tab4Tv'", TextView.class);
    target.tab4V = Utils.findRequiredView(source, R.id.tab4_v, "field 'tab4V'");
    target.tab1Ll = Utils.findRequiredViewAsType(source, R.id.tab1_ll, "field 'tab1Ll'", LinearLayout.class);
    target.tab21Tv = Utils.findRequiredViewAsType(source, R.id.tab21_tv, "field 'tab21Tv'", TextView.class);
    target.tab21V = Utils.findRequiredView(source, R.id.tab21_v, "field 'tab21V'");
    target.tab22Tv = Utils.findRequiredViewAsType(source, R.id.tab22_tv, "field 'tab22Tv'", TextView.class);
    target.tab22V = Utils.findRequiredView(source, R.id.tab22_v, "field 'tab22V'");
    target.tab23Tv = Utils.findRequiredViewAsType(source, R.id.tab23_tv, "field 'tab23Tv'", TextView.class);
    target.tab23V = Utils.findRequiredView(source, R.id.tab23_v, "field 'tab23V'");
    target.tab24Tv = Utils.findRequiredViewAsType(source, R.id.tab24_tv, "field 'tab24Tv'", TextView.class);
    target.tab24V = Utils.findRequiredView(source, R.id.tab24_v, "field 'tab24V'");
    target.tab2Ll = Utils.findRequiredViewAsType(source, R.id.tab2_ll, "field 'tab2Ll'", LinearLayout.class);
    target.item2Tv = Utils.findRequiredViewAsType(source, R.id.item2_tv, "field 'item2Tv'", TextView.class);
    target.item3Tv = Utils.findRequiredViewAsType(source, R.id.item3_tv, "field 'item3Tv'", TextView.class);
    target.item4Tv = Utils.findRequiredViewAsType(source, R.id.item4_tv, "field 'item4Tv'", TextView.class);
    // The same three steps as the protocol icon: a typed field on the activity, a reference kept
    // for unbind, and the shared click handler.
    view = Utils.findRequiredView(source, R.id.insure_org_tv, "field 'insureOrgTv' and method 'onViewClicked'");
    target.insureOrgTv = Utils.castView(view, R.id.insure_org_tv, "field 'insureOrgTv'", TextView.class);
    insureOrgTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.insure_example_tv, "field 'insureExampleTv' and method 'onViewClicked'");
    target.insureExampleTv = Utils.castView(view, R.id.insure_example_tv, "field 'insureExampleTv'", TextView.class);
    insureExampleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.insure_project_tv, "field 'insureProjectTv' and method 'onViewClicked'");
    target.insureProjectTv = Utils.castView(view, R.id.insure_project_tv, "field 'insureProjectTv'", TextView.class);
    insureProjectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.insureHintTv = Utils.findRequiredViewAsType(source, R.id.insure_hint_tv, "field 'insureHintTv'", TextView.class);
    target.faq_rv = Utils.findRequiredViewAsType(source, R.id.faq_rv, "field 'faq_rv'", RecyclerView.class);
    // shareLl is cast to LinearLayout for the activity field while still receiving the same click
    // forwarding as the text views.
    view = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onViewClicked'");
    target.shareLl = Utils.castView(view, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    shareLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nsv must be a NestedScrollView, and the two text views that follow are plain required
    // lookups with no listener.
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.insureMoneyTv = Utils.findRequiredViewAsType(source, R.id.insure_money_tv, "field 'insureMoneyTv'", TextView.class);
    target.insureVersionTv = Utils.findRequiredViewAsType(source, R.id.insure_version_tv, "field 'insureVersionTv'", TextView.class);
    // From here on, views are bound only for clicks. The activity gets no field for them, so the
    // reference kept in this class is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tab1_fl, "method 'onViewClicked'");
    tab1FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab21_fl, "method 'onViewClicked'");
    tab21FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2_fl, "method 'onViewClicked'");
    tab2FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab22_fl, "method 'onViewClicked'");
    tab22FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3_fl, "method 'onViewClicked'");
    tab3FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab23_fl, "method 'onViewClicked'");
    tab23FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4_fl, "method 'onViewClicked'");
    tab4FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab frames are attached in the order tab1, tab21, tab2, tab22 and so on. Because each
    // listener is independent, this order has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.tab24_fl, "method 'onViewClicked'");
    tab24FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.insure_job_hint_ll, "method 'onViewClicked'");
    insureJobHintLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable view. Adding another one needs a new field here, a listener and a
    // matching line in unbind, or its listener would never be cleared.
    view = Utils.findRequiredView(source, R.id.pay_tv, "method 'onViewClicked'");
    payTvView = view;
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
    PolicyHomeOrgActivity target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the remaining steps, so even if a later step throws, a retry still
    // fails at the check above.
    this.target = null;

    // Drops the activity's references to bound views, so code that runs after unbind sees null
    // instead of a view from the torn-down layout.
    target.insureVersionRv = null;
    target.insurePlanRv = null;
    target.insureProtocolIv = null;
    target.insureProtocolTv = null;
    target.insureProtocolRv = null;
    target.tab1Tv = null;
    target.tab1V = null;
    target.tab2Tv = null;
    target.tab2V = null;
    target.tab3Tv = null;
    target.tab3V = null;
    target.tab4Tv = null;
    target.tab4V = null;
    target.tab1Ll = null;
    target.tab21Tv = null;
    target.tab21V = null;
    target.tab22Tv = null;
    target.tab22V = null;
    target.tab23Tv = null;
    target.tab23V = null;
    target.tab24Tv = null;
    target.tab24V = null;
    target.tab2Ll = null;
    target.item2Tv = null;
    target.item3Tv = null;
    target.item4Tv = null;
    target.insureOrgTv = null;
    target.insureExampleTv = null;
    target.insureProjectTv = null;
    target.insureHintTv = null;
    target.faq_rv = null;
    target.shareLl = null;
    target.nsv = null;
    target.insureMoneyTv = null;
    target.insureVersionTv = null;

    // Removing each listener cuts the link from the view back to the activity that the anonymous
    // listener holds. The references kept here are then cleared too.
    insureProtocolIvView.setOnClickListener(null);
    insureProtocolIvView = null;
    insureOrgTvView.setOnClickListener(null);
    insureOrgTvView = null;
    insureExampleTvView.setOnClickListener(null);
    insureExampleTvView = null;
    insureProjectTvView.setOnClickListener(null);
    insureProjectTvView = null;
    shareLlView.setOnClickListener(null);
    shareLlView = null;
    tab1FlView.setOnClickListener(null);
    tab1FlView = null;
    tab21FlView.setOnClickListener(null);
    tab21FlView = null;
    tab2FlView.setOnClickListener(null);
    tab2FlView = null;
    tab22FlView.setOnClickListener(null);
    tab22FlView = null;
    tab3FlView.setOnClickListener(null);
    tab3FlView = null;
    tab23FlView.setOnClickListener(null);
    tab23FlView = null;
    tab4FlView.setOnClickListener(null);
    tab4FlView = null;
    tab24FlView.setOnClickListener(null);
    tab24FlView = null;
    insureJobHintLlView.setOnClickListener(null);
    insureJobHintLlView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
  }
}
