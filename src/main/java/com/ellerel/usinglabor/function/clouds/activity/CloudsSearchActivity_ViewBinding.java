/*
 * Connects CloudsSearchActivity's fields and click handling to views found in a root view; the
 * one-argument constructor takes that root from the window's decor view. Each view is required, so
 * a missing id or a wrong type fails in the constructor. reDate, reMark, rePerson and tvSearch
 * each get a debouncing click listener that passes the clicked view to onViewClicked, where its id
 * picks the action. The four clickable views are kept so unbind can detach their listeners; unbind
 * also nulls every bound field and throws if the binding was already cleared.
 */
package com.ellerel.usinglabor.function.clouds.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class CloudsSearchActivity_ViewBinding implements Unbinder {
  private CloudsSearchActivity target;

  private View reDateView;

  private View reMarkView;

  private View rePersonView;

  private View tvSearchView;

  public CloudsSearchActivity_ViewBinding(CloudsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloudsSearchActivity_ViewBinding(final CloudsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reDate, "field 'reDate' and method 'onViewClicked'");
    target.reDate = Utils.castView(view, R.id.reDate, "field 'reDate'", RelativeLayout.class);
    reDateView = view;
    // The clicked view is forwarded so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reMark, "field 'reMark' and method 'onViewClicked'");
    target.reMark = Utils.castView(view, R.id.reMark, "field 'reMark'", RelativeLayout.class);
    reMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rePerson, "field 'rePerson' and method 'onViewClicked'");
    target.rePerson = Utils.castView(view, R.id.rePerson, "field 'rePerson'", RelativeLayout.class);
    rePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // tvSearch has no field in the activity, so it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloudsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.etSearch = null;
    target.tvDate = null;
    target.reDate = null;
    target.tvMark = null;
    target.reMark = null;
    target.tvPerson = null;
    target.rePerson = null;
    target.rv = null;

    // Detaching the listeners drops the reference each one holds to the activity through target.
    reDateView.setOnClickListener(null);
    reDateView = null;
    reMarkView.setOnClickListener(null);
    reMarkView = null;
    rePersonView.setOnClickListener(null);
    rePersonView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
