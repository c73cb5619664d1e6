/*
 * Butter Knife binding for SkillExamOnlineVideoActivity. The constructor looks up twelve required
 * views, including the player view, in the source tree and stores each one in the activity's
 * fields. Five of them are wired to the activity's onViewClicked(View). unbind reverses this by
 * nulling those fields and detaching the listeners. The binding must be created after the layout
 * is in place, and it can be unbound only once.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.ellerel.usinglabor.R;

public class SkillExamOnlineVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SkillExamOnlineVideoActivity target;

  /**
   * This field and the four below keep the raw clicked views, so unbind can still remove their
   * listeners after the activity's typed fields have been nulled.
   */
  private View progressRlView;

  private View operateIvView;

  private View reelectLlView;

  private View bt1View;

  private View bt2View;

  /**
   * Binds against the window's decor view, so the activity's content must already be set or the
   * required lookups fail.
   */
  public SkillExamOnlineVideoActivity_ViewBinding(SkillExamOnlineVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SkillExamOnlineVideoActivity_ViewBinding(final SkillExamOnlineVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the source tree or, in the typed form,
    // if the view has another class. The quoted text only names the field in that error.
    target.aliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.aliyunvodplayerview, "field 'aliyunVodPlayerView'", AliyunVodPlayerView.class);
    view = Utils.findRequiredView(source, R.id.progress_rl, "field 'progressRl' and method 'onViewClicked'");
    target.progressRl = Utils.castView(view, R.id.progress_rl, "field 'progressRl'", RelativeLayout.class);
    progressRlView = view;
    // All five clickable views route to the same onViewClicked, which must tell them apart by the
    // view passed in. The debouncing listener drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
    target.uploadPb = Utils.findRequiredViewAsType(source, R.id.upload_pb, "field 'uploadPb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.operate_iv, "field 'operateIv' and method 'onViewClicked'");
    target.operateIv = Utils.castView(view, R.id.operate_iv, "field 'operateIv'", ImageView.class);
    operateIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadfailedLl = Utils.findRequiredViewAsType(source, R.id.uploadfailed_ll, "field 'uploadfailedLl'", LinearLayout.class);
    target.operateLl = Utils.findRequiredViewAsType(source, R.id.operate_ll, "field 'operateLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reelect_ll, "field 'reelectLl' and method 'onViewClicked'");
    target.reelectLl = Utils.castView(view, R.id.reelect_ll, "field 'reelectLl'", LinearLayout.class);
    reelectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examTitleTv = Utils.findRequiredViewAsType(source, R.id.exam_title_tv, "field 'examTitleTv'", TextView.class);
    target.examContentTv = Utils.findRequiredViewAsType(source, R.id.exam_content_tv, "field 'examContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onViewClicked'");
    target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", TextView.class);
    bt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2, "field 'bt2' and method 'onViewClicked'");
    target.bt2 = Utils.castView(view, R.id.bt2, "field 'bt2'", TextView.class);
    bt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SkillExamOnlineVideoActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliyunVodPlayerView = null;
    target.progressRl = null;
    target.progressTv = null;
    target.uploadPb = null;
    target.operateIv = null;
    target.uploadfailedLl = null;
    target.operateLl = null;
    target.reelectLl = null;
    target.examTitleTv = null;
    target.examContentTv = null;
    target.bt1 = null;
    target.bt2 = null;

    // Listeners are detached through the kept views, because the typed fields above have already
    // been nulled.
    progressRlView.setOnClickListener(null);
    progressRlView = null;
    operateIvView.setOnClickListener(null);
    operateIvView = null;
    reelectLlView.setOnClickListener(null);
    reelectLlView = null;
    bt1View.setOnClickListener(null);
    bt1View = null;
    bt2View.setOnClickListener(null);
    bt2View = null;
  }
}
