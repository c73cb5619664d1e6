/*
 * Connects the activity's view fields and its click handler to the layout. The constructor finds
 * each view by id under a root view, casts it where the field has a specific type and stores it on
 * the target. For each clickable view it also keeps the View in a field of its own and attaches a
 * listener that forwards to onViewClicked. unbind undoes all of this by clearing the target's
 * fields, removing the listeners and dropping the references, and it works only once.
 */
package com.ellerel.usinglabor.function.applyjob.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MyTextView;

public class ApplyJobHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  private ApplyJobHomeActivity target;

  /**
   * These references exist so that unbind can remove each listener later. header_left_iv has no
   * field on the target, so headerLeftIvView is the only place its view is kept.
   */
  private View favoritesTvView;
  private View recruitTvView;
  private View needWorkerTvView;
  private View needTeamTvView;
  private View cityLlView;
  private View jobLlView;
  private View constraintLlView;
  private View recommendTvView;
  private View nearbyTvView;
  private View headerLeftIvView;

  public ApplyJobHomeActivity_ViewBinding(ApplyJobHomeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. The
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails with its description string if the id is missing or has the wrong
   * type. Any layout change that drops one of these ids breaks binding here.
   */
  public ApplyJobHomeActivity_ViewBinding(final ApplyJobHomeActivity target, View source) {
    this.target = target;

    target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
    target.headerLeftTv = Utils.findRequiredViewAsType(source, R.id.header_left_tv, "field 'headerLeftTv'", MyTextView.class);
    View view;
    // The view is first found as a plain View and then cast, so the same instance can be stored as
    // the field, kept for unbinding and given the listener. Its description names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.favorites_tv, "field 'favoritesTv' and method 'onViewClicked'");
    target.favoritesTv = Utils.castView(view, R.id.favorites_tv, "field 'favoritesTv'", TextView.class);
    favoritesTvView = view;
    // The debouncing listener suppresses repeated taps that come in quick succession before it
    // forwards the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recruit_tv, "field 'recruitTv' and method 'onViewClicked'");
    target.recruitTv = Utils.castView(view, R.id.recruit_tv, "field 'recruitTv'", TextView.class);
    recruitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicator view is bound as a plain View with no cast and no listener, because
    // switchNeedUI only changes its visibility.
    target.needWorkerV = Utils.findRequiredView(source, R.id.need_worker_v, "field 'needWorkerV'");
    view = Utils.findRequiredView(source, R.id.need_worker_tv, "field 'needWorkerTv' and method 'onViewClicked'");
    target.needWorkerTv = Utils.castView(view, R.id.need_worker_tv, "field 'needWorkerTv'", TextView.class);
    needWorkerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.needTeamV = Utils.findRequiredView(source, R.id.need_team_v, "field 'needTeamV'");
    view = Utils.findRequiredView(source, R.id.need_team_tv, "field 'needTeamTv' and method 'onViewClicked'");
    target.needTeamTv = Utils.castView(view, R.id.need_team_tv, "field 'needTeamTv'", TextView.class);
    needTeamTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cityTv is only a field and has no listener; the click is bound on the surrounding cityLl.
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_ll, "field 'cityLl' and method 'onViewClicked'");
    target.cityLl = Utils.castView(view, R.id.city_ll, "field 'cityLl'", LinearLayout.class);
    cityLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'jobTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.job_ll, "field 'jobLl' and method 'onViewClicked'");
    target.jobLl = Utils.castView(view, R.id.job_ll, "field 'jobLl'", LinearLayout.class);
    jobLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_ll, "field 'constraintLl' and method 'onViewClicked'");
    target.constraintLl = Utils.castView(view, R.id.constraint_ll, "field 'constraintLl'", LinearLayout.class);
    constraintLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_tv, "field 'recommendTv' and method 'onViewClicked'");
    target.recommendTv = Utils.castView(view, R.id.recommend_tv, "field 'recommendTv'", TextView.class);
    recommendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_tv, "field 'nearbyTv' and method 'onViewClicked'");
    target.nearbyTv = Utils.castView(view, R.id.nearby_tv, "field 'nearbyTv'", TextView.class);
    nearbyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    // This view is bound only for its click. Its description therefore names just the method, and
    // nothing is assigned on the target.
    view = Utils.findRequiredView(source, R.id.header_left_iv, "method 'onViewClicked'");
    headerLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyJobHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its view references once binding is cleared.
    target.pageLl = null;
    target.headerLeftTv = null;
    target.favoritesTv = null;
    target.recruitTv = null;
    target.needWorkerV = null;
    target.needWorkerTv = null;
    target.needTeamV = null;
    target.needTeamTv = null;
    target.cityTv = null;
    target.cityLl = null;
    target.jobTv = null;
    target.jobLl = null;
    target.constraintLl = null;
    target.recommendTv = null;
    target.nearbyTv = null;
    target.contentRv = null;
    target.easylayout = null;

    // Each listener is removed before its reference is dropped, so these views no longer forward
    // clicks to the activity.
    favoritesTvView.setOnClickListener(null);
    favoritesTvView = null;
    recruitTvView.setOnClickListener(null);
    recruitTvView = null;
    needWorkerTvView.setOnClickListener(null);
    needWorkerTvView = null;
    needTeamTvView.setOnClickListener(null);
    needTeamTvView = null;
    cityLlView.setOnClickListener(null);
    cityLlView = null;
    jobLlView.setOnClickListener(null);
    jobLlView = null;
    constraintLlView.setOnClickListener(null);
    constraintLlView = null;
    recommendTvView.setOnClickListener(null);
    recommendTvView = null;
    nearbyTvView.setOnClickListener(null);
    nearbyTvView = null;
    headerLeftIvView.setOnClickListener(null);
    headerLeftIvView = null;
  }
}
