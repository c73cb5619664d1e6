/*
 * Wires TencentAuthInputActivity's annotated fields and its click handler to views found under a
 * given root. The constructor looks up each required view by id and assigns the five field views
 * onto the activity. It also attaches a debouncing listener to the toggle, the privacy link and
 * the submit button, and each of these listeners forwards the click to onViewClicked. The binding
 * keeps its own references to those three clickable views so that unbind() can detach their
 * listeners. unbind() also nulls the activity's fields and may run only once.
 */
package com.ellerel.usinglabor.function.face.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;

public class TencentAuthInputActivity_ViewBinding implements Unbinder {
	private TencentAuthInputActivity target;
	private View submitTvView;

	private View selectedIvView;
	private View privacyTvView;

	public TencentAuthInputActivity_ViewBinding(TencentAuthInputActivity target) {
		// This form searches from the window's decor view, so the activity's content must already
		// be set or the required-view lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public TencentAuthInputActivity_ViewBinding(final TencentAuthInputActivity target, View source) {
		this.target = target;

		View view;
		target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", MYEditText.class);
		target.idEt = Utils.findRequiredViewAsType(source, R.id.id_et, "field 'idEt'", MYEditText.class);
		target.avatarLl = Utils.findRequiredViewAsType(source, R.id.avatar_ll, "field 'avatarLl'", LinearLayout.class);
		target.avatarHintLl = Utils.findRequiredViewAsType(source, R.id.avatar_hint_ll, "field 'avatarHintLl'", LinearLayout.class);
		// selected_iv is both a field and a click target, so it is found once as a plain View,
		// cast for the field, and reused for the listener.
		view = Utils.findRequiredView(source, R.id.selected_iv, "field 'selectedIv' and method 'onViewClicked'");
		target.selectedIv = Utils.castView(view, R.id.selected_iv, "field 'selectedIv'", ImageView.class);
		selectedIvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// privacy_tv and submit_tv have no field on the activity; only their click listeners are
		// bound.
		view = Utils.findRequiredView(source, R.id.privacy_tv, "method 'onViewClicked'");
		privacyTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
		submitTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		TencentAuthInputActivity target = this.target;
		// A second unbind() call throws because target is set to null just below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.nameEt = null;
		target.idEt = null;
		target.avatarLl = null;
		target.avatarHintLl = null;
		target.selectedIv = null;

		selectedIvView.setOnClickListener(null);
		selectedIvView = null;
		privacyTvView.setOnClickListener(null);
		privacyTvView = null;
		submitTvView.setOnClickListener(null);
		submitTvView = null;
	}
}
