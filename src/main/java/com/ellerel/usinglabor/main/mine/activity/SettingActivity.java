/*
 * Settings screen that shows the app version and the cache size and sends each row tap to another
 * screen, an update check, cache clearing, sign-out or an account deletion prompt. The two text
 * fields and the click handler are wired by SettingActivity_ViewBinding, so the ids listed in
 * @OnClick must match the ids bound there. init fills the labels once, and the cache label is
 * reset by hand after clearing.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.db.DBHelper;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.PackageUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.UpdaterUtils;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.function.qualification.QualificationActivity;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity
{
	
	@BindView(R.id.version_tv)
	TextView versionTv;
	@BindView(R.id.cache_size_tv)
	TextView cacheSizeTv;
	
	public static void start(Context context)
	{
		Intent at = new Intent(context, SettingActivity.class);
		context.startActivity(at);
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_setting;
	}
	
	@Override
	protected void init()
	{
		initHeader("设置", true);
		initView();
	}
	
	private void initView()
	{
		versionTv.setText("v." + PackageUtils.getVersionName());
		// Formats the cache size with formatNum2 and appends "M" as the unit.
		cacheSizeTv.setText(StringUtils.formatNum2(FileUtils.getCacheSize(this)) + "M");
	}
	
	/**
	 * Each id here must have a matching case below, or its tap does nothing.
	 */
	@OnClick({R.id.call_setting_rl, R.id.use_protocol_rl, R.id.privacy_policy_rl, R.id.safety_rl, R.id.check_updates_rl, R.id.clean_cache_rl, R.id.exit_tv, R.id.logout_tv, R.id.about_us_rl})
	public void onViewClicked(View view)
	{
		switch(view.getId())
		{
			case R.id.call_setting_rl:
				SettingCallActivity.start(this);
				break;
			case R.id.use_protocol_rl:
				WebViewActivity.start(this, WebViewActivity.MODE_USE);
				break;
			case R.id.privacy_policy_rl:
				WebViewActivity.start(this, WebViewActivity.MODE_PRIVACY);
				break;
			case R.id.safety_rl:
				WebViewActivity.start(this, WebViewActivity.MODE_SAFETY);
				break;
			case R.id.check_updates_rl:
				UpdaterUtils.checkUpdates(this, false);
				break;
			case R.id.clean_cache_rl:
				cleanCache();
				break;
			case R.id.exit_tv:
				exit();
				break;
			case R.id.logout_tv:
				// The deletion prompt shows the user's number. Confirming runs the same exit() as
				// the sign-out row, and cancelling does nothing.
				DialogUtils.showTwoDialog(this, "", "您将注销手机号为" + LoginHelper.user.getPhone(false) + "的账户，账户注销后将删除当前账户下所有相关内容，包含您已付费的项目，请谨慎操作！", new String[]{"取消", "确认注销"}, true
						, yes ->
						{
							if(yes)
							{
								exit();
							}
						});
				break;
			case R.id.about_us_rl:
				QualificationActivity.start(this);
				break;
		}
	}
	
	/**
	 * 清除缓存
	 */
	private void cleanCache()
	{
		// Clears the app cache and three app directories, and clears the database only in
		// non-release builds.
		FileUtils.deleteCache(this);
		FileUtils.cleanDir(Constants.CACHE_PATH);
		FileUtils.cleanDir(Constants.SHARE_DIR);
		FileUtils.cleanDir(Constants.VIDEO_CACHE_DIR);
		ToastUtil.shortToast("清除缓存完毕");
		if(!BaseApp.isRelease())
		{
			DBHelper.cleanDB();
		}
		// Sets the label straight to "0M" instead of measuring the cache again.
		cacheSizeTv.setText("0M");
	}
	
	/**
	 * 退出账号
	 */
	private void exit()
	{
		// Logs the user out and then closes settings.
		LoginHelper.logout(true, true);
		finish();
	}
}
