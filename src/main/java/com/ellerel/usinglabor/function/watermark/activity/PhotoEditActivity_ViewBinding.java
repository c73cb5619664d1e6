/*
 * Wires PhotoEditActivity to its layout. The constructor looks up each view by id and stores the
 * ones the activity keeps as fields. It also attaches a debouncing click listener to every
 * clickable view, and each listener forwards to the activity's onViewClicked(View). Every view
 * that carries a listener is also kept in this object's own fields, so unbind() can later detach
 * those listeners and null the activity's view fields. Construction has to come after the
 * activity's content view exists, because any id that is not found makes the lookup throw.
 * unbind() may run only once per instance.
 */
package com.ellerel.usinglabor.function.watermark.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.X5WebView;

public class PhotoEditActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it, and unbind() clears it first, which is how a
   * second unbind() call is detected.
   */
  private PhotoEditActivity target;

  /**
   * Each View field below holds one view that received a click listener, kept so unbind() can
   * remove that listener. Thirteen of them (save, share, the six paint views, cancel, undo, redo
   * and the two confirm views) are never stored on the activity, so these fields are the only
   * references this binding keeps to them.
   */
  private View uoloadCloudsIvView;

  private View addWatermarkLlView;

  private View saveLlView;

  private View shareLlView;

  private View paintWhiteVView;

  private View paintRedVView;

  private View paintBlackVView;

  private View paintBlueVView;

  private View paintGreenVView;

  private View paintOrangeVView;

  private View cancelMarkTvView;

  private View undoIvView;

  private View redoIvView;

  private View confirmMarkTvView;

  private View confirmWordTvView;

  public PhotoEditActivity_ViewBinding(PhotoEditActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoEditActivity_ViewBinding(final PhotoEditActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: the view is found, cast into an activity field where
    // there is one, remembered in this object's field, and then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the given class. The quoted text names the member in that message.
    target.photoIv = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'photoIv'", ImageView.class);
    target.watermarkWv = Utils.findRequiredViewAsType(source, R.id.watermark_wv, "field 'watermarkWv'", X5WebView.class);
    target.containerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'containerFl'", FrameLayout.class);
    target.containerOuterFl = Utils.findRequiredViewAsType(source, R.id.container_outer_fl, "field 'containerOuterFl'", FrameLayout.class);
    // A view that is both a field and a click target is found as a plain View first and then cast.
    // The same View object ends up in the activity's field and in uoloadCloudsIvView.
    view = Utils.findRequiredView(source, R.id.uoload_clouds_iv, "field 'uoloadCloudsIv' and method 'onViewClicked'");
    target.uoloadCloudsIv = Utils.castView(view, R.id.uoload_clouds_iv, "field 'uoloadCloudsIv'", ImageView.class);
    uoloadCloudsIvView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before calling
    // doClick. doClick passes the clicked view on, so the activity has to branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uoloadAddressTv = Utils.findRequiredViewAsType(source, R.id.uoload_address_tv, "field 'uoloadAddressTv'", TextView.class);
    target.uoloadAddressLl = Utils.findRequiredViewAsType(source, R.id.uoload_address_ll, "field 'uoloadAddressLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_watermark_ll, "field 'addWatermarkLl' and method 'onViewClicked'");
    target.addWatermarkLl = Utils.castView(view, R.id.add_watermark_ll, "field 'addWatermarkLl'", LinearLayout.class);
    addWatermarkLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editLl = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'editLl'", LinearLayout.class);
    target.operateMark1Ll = Utils.findRequiredViewAsType(source, R.id.operate_mark1_ll, "field 'operateMark1Ll'", LinearLayout.class);
    target.operateMark2Ll = Utils.findRequiredViewAsType(source, R.id.operate_mark2_ll, "field 'operateMark2Ll'", LinearLayout.class);
    target.wordEt = Utils.findRequiredViewAsType(source, R.id.word_et, "field 'wordEt'", MYEditText.class);
    target.operateWordLl = Utils.findRequiredViewAsType(source, R.id.operate_word_ll, "field 'operateWordLl'", LinearLayout.class);
    target.operateLl = Utils.findRequiredViewAsType(source, R.id.operate_ll, "field 'operateLl'", LinearLayout.class);
    target.flMark = Utils.findRequiredViewAsType(source, R.id.flMark, "field 'flMark'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.save_ll, "method 'onViewClicked'");
    saveLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_ll, "method 'onViewClicked'");
    shareLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Six paint views share the same handler, so onViewClicked can tell the colours apart only by
    // view id.
    view = Utils.findRequiredView(source, R.id.paint_white_v, "method 'onViewClicked'");
    paintWhiteVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paint_red_v, "method 'onViewClicked'");
    paintRedVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paint_black_v, "method 'onViewClicked'");
    paintBlackVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paint_blue_v, "method 'onViewClicked'");
    paintBlueVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paint_green_v, "method 'onViewClicked'");
    paintGreenVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paint_orange_v, "method 'onViewClicked'");
    paintOrangeVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_mark_tv, "method 'onViewClicked'");
    cancelMarkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.undo_iv, "method 'onViewClicked'");
    undoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.redo_iv, "method 'onViewClicked'");
    redoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_mark_tv, "method 'onViewClicked'");
    confirmMarkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_word_tv, "method 'onViewClicked'");
    confirmWordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before anything else is cleared makes any
    // later unbind() call fail at the null check.
    PhotoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set on the activity, so the activity holds no view
    // references after unbinding.
    target.photoIv = null;
    target.watermarkWv = null;
    target.containerFl = null;
    target.containerOuterFl = null;
    target.uoloadCloudsIv = null;
    target.uoloadAddressTv = null;
    target.uoloadAddressLl = null;
    target.addWatermarkLl = null;
    target.editLl = null;
    target.operateMark1Ll = null;
    target.operateMark2Ll = null;
    target.wordEt = null;
    target.operateWordLl = null;
    target.operateLl = null;
    target.flMark = null;

    // Each anonymous listener captures target, so a listener left on a view would keep the
    // activity reachable from that view; this is why every one is removed.
    uoloadCloudsIvView.setOnClickListener(null);
    uoloadCloudsIvView = null;
    addWatermarkLlView.setOnClickListener(null);
    addWatermarkLlView = null;
    saveLlView.setOnClickListener(null);
    saveLlView = null;
    shareLlView.setOnClickListener(null);
    shareLlView = null;
    paintWhiteVView.setOnClickListener(null);
    paintWhiteVView = null;
    paintRedVView.setOnClickListener(null);
    paintRedVView = null;
    paintBlackVView.setOnClickListener(null);
    paintBlackVView = null;
    paintBlueVView.setOnClickListener(null);
    paintBlueVView = null;
    paintGreenVView.setOnClickListener(null);
    paintGreenVView = null;
    paintOrangeVView.setOnClickListener(null);
    paintOrangeVView = null;
    cancelMarkTvView.setOnClickListener(null);
    cancelMarkTvView = null;
    undoIvView.setOnClickListener(null);
    undoIvView = null;
    redoIvView.setOnClickListener(null);
    redoIvView = null;
    confirmMarkTvView.setOnClickListener(null);
    confirmMarkTvView = null;
    confirmWordTvView.setOnClickListener(null);
    confirmWordTvView = null;
  }
}
