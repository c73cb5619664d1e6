/*
 * Wires SettingActivity to its layout: it looks up the two text fields and nine clickable rows.
 * Each row gets butterknife's debouncing listener, which forwards the tap to onViewClicked. Every
 * clickable view is kept in a field so that unbind can detach its listener. unbind also drops the
 * references to the target's views, and it may be called only once.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SettingActivity_ViewBinding implements Unbinder
{
	/**
	 * The bound activity; it is set to null by unbind, which lets a second unbind call be
	 * detected.
	 */
	private SettingActivity target;
	
	/**
	 * References to the clickable rows, kept only so unbind can remove their listeners.
	 */
	private View view7f0902ac;
	private View view7f091117;
	private View view7f090b29;
	private View view7f090cd0;
	private View view7f090300;
	private View view7f090323;
	private View view7f09050c;
	private View view7f0908b5;
	private View view7f090024;
	
	public SettingActivity_ViewBinding(SettingActivity target)
	{
		// Uses the window's decor view as the root for every view lookup.
		this(target, target.getWindow().getDecorView());
	}
	
	public SettingActivity_ViewBinding(final SettingActivity target, View source)
	{
		this.target = target;
		
		View view;
		// A required lookup fails with an error naming the field if the view is missing or has
		// another type.
		target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
		target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'cacheSizeTv'", TextView.class);
		// Every row follows the same pattern: find it, store it, and forward debounced clicks to
		// onViewClicked, where the view id picks the action.
		view = Utils.findRequiredView(source, R.id.call_setting_rl, "method 'onViewClicked'");
		view7f0902ac = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.use_protocol_rl, "method 'onViewClicked'");
		view7f091117 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.privacy_policy_rl, "method 'onViewClicked'");
		view7f090b29 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.safety_rl, "method 'onViewClicked'");
		view7f090cd0 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.check_updates_rl, "method 'onViewClicked'");
		view7f090300 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.clean_cache_rl, "method 'onViewClicked'");
		view7f090323 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.exit_tv, "method 'onViewClicked'");
		view7f09050c = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.logout_tv, "method 'onViewClicked'");
		view7f0908b5 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.about_us_rl, "method 'onViewClicked'");
		view7f090024 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
	}
	
	@Override
	public void unbind()
	{
		SettingActivity target = this.target;
		// A second unbind fails here instead of clearing the references again.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.versionTv = null;
		target.cacheSizeTv = null;
		
		// Each listener is detached before its reference is dropped, so the rows no longer call
		// into the finished activity.
		view7f0902ac.setOnClickListener(null);
		view7f0902ac = null;
		view7f091117.setOnClickListener(null);
		view7f091117 = null;
		view7f090b29.setOnClickListener(null);
		view7f090b29 = null;
		view7f090cd0.setOnClickListener(null);
		view7f090cd0 = null;
		view7f090300.setOnClickListener(null);
		view7f090300 = null;
		view7f090323.setOnClickListener(null);
		view7f090323 = null;
		view7f09050c.setOnClickListener(null);
		view7f09050c = null;
		view7f0908b5.setOnClickListener(null);
		view7f0908b5 = null;
		view7f090024.setOnClickListener(null);
		view7f090024 = null;
	}
}
