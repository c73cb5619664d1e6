/*
 * Connects DocFolderActivity's grid and add icon to the views in its layout and routes add-icon
 * taps to onViewClicked; unbind clears those references and the listener.
 */
package com.ellerel.usinglabor.function.clouds.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class DocFolderActivity_ViewBinding implements Unbinder {
  private DocFolderActivity target;

  private View ivAddView;

  public DocFolderActivity_ViewBinding(DocFolderActivity target) {
    // Binds against the activity window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DocFolderActivity_ViewBinding(final DocFolderActivity target, View source) {
    this.target = target;

    View view;
    target.rvFolder = Utils.findRequiredViewAsType(source, R.id.rvFolder, "field 'rvFolder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // Forwards each tap that passes the debounce to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DocFolderActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFolder = null;
    target.ivAdd = null;

    // Removes the listener so the view no longer calls back into the activity.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
