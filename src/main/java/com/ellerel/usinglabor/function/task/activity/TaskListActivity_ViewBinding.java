/*
 * Wires TaskListActivity's contentRv field to the R.id.content_rv view and sets it back to null on
 * unbind.
 */
package com.ellerel.usinglabor.function.task.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class TaskListActivity_ViewBinding implements Unbinder {
    private TaskListActivity target;

    @UiThread
    public TaskListActivity_ViewBinding(TaskListActivity target) {
        // When only the activity is given, the window's decor view is the root searched for the
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskListActivity_ViewBinding(TaskListActivity target, View source) {
        this.target = target;

        // Finds the view by id and casts it to RecyclerView, failing with the quoted field name if
        // it is missing or of another type.
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskListActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRv = null;
    }
}
