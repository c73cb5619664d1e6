/*
 * Connects RatingProManagerActivity's nine view fields to their views by id, wires the unfold
 * row's clicks to onViewClicked, and clears everything in unbind. The unfold row is kept in
 * unfoldLlView so its listener can be removed later. One constructor searches the activity's decor
 * view; the other searches any given root.
 */
package com.ellerel.usinglabor.function.rating.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

import per.wsj.library.AndRatingBar;

public class RatingProManagerActivity_ViewBinding implements Unbinder {
  private RatingProManagerActivity target;

  private View unfoldLlView;

  @UiThread
  public RatingProManagerActivity_ViewBinding(RatingProManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingProManagerActivity_ViewBinding(final RatingProManagerActivity target,
      View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", AndRatingBar.class);
    target.ratingNameTv = Utils.findRequiredViewAsType(source, R.id.rating_name_tv, "field 'ratingNameTv'", TextView.class);
    target.tagsRv = Utils.findRequiredViewAsType(source, R.id.tags_rv, "field 'tagsRv'", RecyclerView.class);
    View view;
    // The row is looked up once and then cast, because the same view must fill the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.unfold_ll, "field 'unfoldLl' and method 'onViewClicked'");
    target.unfoldLl = Utils.castView(view, R.id.unfold_ll, "field 'unfoldLl'", LinearLayout.class);
    unfoldLlView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", MYEditText.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingProManagerActivity target = this.target;
    // target is nulled first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.labelTv = null;
    target.ratingbar = null;
    target.ratingNameTv = null;
    target.tagsRv = null;
    target.unfoldLl = null;
    target.contentEt = null;
    target.contentRv = null;

    // Removing the listener stops the view from holding a listener that refers to the activity.
    unfoldLlView.setOnClickListener(null);
    unfoldLlView = null;
  }
}
