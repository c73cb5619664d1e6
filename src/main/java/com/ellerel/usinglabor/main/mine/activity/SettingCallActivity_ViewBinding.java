/*
 * Looks up SettingCallActivity's tab row, pager and page container as required views and stores
 * them in the activity's fields. unbind clears the fields once, and a second call throws.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class SettingCallActivity_ViewBinding implements Unbinder
{
	private SettingCallActivity target;
	
	public SettingCallActivity_ViewBinding(SettingCallActivity target)
	{
		// Uses the window's decor view as the root for the lookups.
		this(target, target.getWindow().getDecorView());
	}
	
	public SettingCallActivity_ViewBinding(SettingCallActivity target, View source)
	{
		this.target = target;
		
		// A missing or wrongly typed view fails with an error naming the field.
		target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
		target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager2.class);
		target.pageLl = Utils.findRequiredViewAsType(source, R.id.page_ll, "field 'pageLl'", LinearLayout.class);
	}
	
	@Override
	public void unbind()
	{
		SettingCallActivity target = this.target;
		// A repeated unbind is rejected before any field is cleared.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.tabLl = null;
		target.contentVp = null;
		target.pageLl = null;
	}
}
