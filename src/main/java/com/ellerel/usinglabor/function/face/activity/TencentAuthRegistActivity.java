/*
 * Runs real-name verification from photos of both sides of an ID card and offers a link to the
 * typed-input screen as an alternative. Photos come back from AuthCaptureActivity through
 * onActivityResult as local file paths. Each result carries a flag that selects the front (head)
 * or back (emblem) slot, and each new path resets that slot's uploaded server path. Submitting
 * runs check() and then a chain in which uploadIDHead, uploadIDEmbleme and authentication call
 * each other until both images have server paths; those paths then go to VerifyHelper. Success is
 * announced by an event, and the screen finishes when it receives that event, whether it was
 * posted here or by the input screen; finishing deletes both local photo files.
 */
package com.ellerel.usinglabor.function.face.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.face.verify.VerifyHelper;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.function.trends.activity.CameraCaptureActivity;
import com.ellerel.usinglabor.main.mine.activity.AuthCaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 拍摄身份证界面
 *
 */

public class TencentAuthRegistActivity extends BaseActivity {
	/**
	 * When failEnter is true, initIntent opens the screen with a "review not passed" dialog.
	 */
	public static void start(Context context, boolean failEnter) {
		Intent intent = new Intent(context, TencentAuthRegistActivity.class);
		intent.putExtra("failEnter", failEnter);
		context.startActivity(intent);
	}

	@Override
	protected void initIntent(Intent intent) {
		if (intent.getBooleanExtra("failEnter", false)) {
			DialogUtils.showTwoDialog(this, "审核未通过", "实名认证审核未通过，请重新认证", new String[]{"确定"}, true, null);
		}
	}

	/**
	 * Each side holds a local file path from the capture screen and a server path (Param) that is
	 * filled after upload; an empty Param means that side still needs uploading.
	 */
	public String headPath, headParam,
			emblemPath, emblemParam;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_auth_regist;
	}

	@Override
	protected boolean isDarkStatusBar() {
		return true;
	}

	/**
	 * Registration lets onReceiveEvent see AUTH_SUCCEED_EVENT, and that event is how this screen
	 * closes after a successful verification.
	 */
	@Override
	protected boolean isRegisteredEventBus() {
		return true;
	}


	@BindView(R.id.input_id_tv)
	TextView inputIdTv;
	@BindView(R.id.idcard_head_tv)
	TextView idcardHeadTv;
	@BindView(R.id.idcard_head_iv)
	ImageView idcardHeadIv;
	@BindView(R.id.idcard_emblem_ll)
	LinearLayout idcardEmblemLl;
	@BindView(R.id.idcard_emblem_iv)
	ImageView idcardEmblemIv;
	@BindView(R.id.avatar_line_v)
	View avatarLineV;
	@BindView(R.id.avatar_ll)
	LinearLayout avatarLl;
	@BindView(R.id.avatar_hint_ll)
	LinearLayout avatarHintLl;
	@BindView(R.id.selected_iv)
	ImageView selectedIv;
	@BindView(R.id.submit_tv)
	TextView submitTv;

	@Override
	protected void init() {
		initHeader("实名认证", true, true);

		initView();
	}

	private void initView() {
		ViewUtils.setUnderline(inputIdTv, "输入认证");
		idcardHeadTv.setVisibility(View.GONE);
		avatarLl.setVisibility(View.GONE);
		avatarHintLl.setVisibility(View.GONE);

		// The agreement starts selected, so check() passes that step unless the user taps the
		// toggle off.
		selectedIv.setSelected(true);

		refreshButton();
	}

	private void refreshButton() {
		// Only the front photo gates the button; a missing back photo is caught later by check(),
		// which shows its own toast.
		boolean can = !TextUtils.isEmpty(headPath);
		ViewUtils.setEnabled(submitTv, can);
	}

	@OnClick({R.id.input_id_tv, R.id.idcard_head_iv, R.id.idcard_emblem_iv, R.id.look_example_tv, R.id.privacy_tv, R.id.selected_iv, R.id.submit_tv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.input_id_tv:
				TencentAuthInputActivity.start(this);
				break;
			case R.id.idcard_head_iv:
				// onActivityResult expects this same string back in the "flag" extra and uses it
				// to decide which slot to fill.
				AuthCaptureActivity.start(this, "HEAD_FLAG_KEY");
				break;
			case R.id.idcard_emblem_iv:
				AuthCaptureActivity.start(this, "EMBLEM_FLAG_KEY");
				break;
			case R.id.look_example_tv:
				DialogUtils.showAuthHint(this);
				break;
			case R.id.privacy_tv:
				WebViewActivity.start(this, WebViewActivity.MODE_AUTH);
				break;
			case R.id.selected_iv:
				selectedIv.setSelected(!selectedIv.isSelected());
				break;
			case R.id.submit_tv:
				if (check()) {
					uploadIDHead(true);
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// These codes must match the ones AuthCaptureActivity uses. On a result code other than
		// IMAGE_RESULT_CODE or ERROR_RESULT_CODE, filePath stays empty and clears the slot named
		// by flag.
		if (requestCode == CameraCaptureActivity.IMAGE_REQUEST_CODE) {
			if (data != null) {
				String filePath = "";
				switch (resultCode) {
					// capture succeeded
					case CameraCaptureActivity.IMAGE_RESULT_CODE:
						filePath = data.getStringExtra("imagePath");
						break;
					// camera check failed
					case CameraCaptureActivity.ERROR_RESULT_CODE:
						ToastUtil.shortToast("请检查相机权限");
						return;
				}
				String flag = data.getStringExtra("flag");
				if (!TextUtils.isEmpty(flag)) {
					switch (flag) {
						case "HEAD_FLAG_KEY":
							// Clearing headParam forces the new photo to be uploaded even if an
							// earlier front photo was already sent.
							headPath = filePath;
							headParam = "";
							break;
						case "EMBLEM_FLAG_KEY":
							emblemPath = filePath;
							emblemParam = "";
							break;
					}
				}
				showID();
				refreshButton();
			}
		}
	}

	private void showID() {
		ImageLoadUtils.loadFile(this, headPath, idcardHeadIv);
		ImageLoadUtils.loadFile(this, emblemPath, idcardEmblemIv);
	}

	private boolean check() {
		if (TextUtils.isEmpty(headPath)) {
			ToastUtil.shortToast("请拍摄身份证正面照片");
			return false;
		} else if (TextUtils.isEmpty(emblemPath)) {
			ToastUtil.shortToast("请拍摄身份证背面照片");
			return false;
		} else if (!selectedIv.isSelected()) {
			ToastUtil.shortToast("请同意《用户协议》");
			return false;
		}
		return true;
	}

	private void uploadIDHead(final boolean is) {
		List<YFile> files = new ArrayList<>();
		// A side is uploaded only when a local photo exists and has no server path yet. For
		// example, after a failed verification both Params are set, so a resubmit skips both
		// uploads and goes straight to verification.
		if (!TextUtils.isEmpty(headPath) && TextUtils.isEmpty(headParam)) {
			files.add(new YFile(headPath));
		}
		if (files.size() > 0) {
			MYLog.i(mTag, "uploadIDEmbleme(AuthRegistActivity.java:270)   上传 身份id 正面" + headPath);
			MYHttp.uploadFile(this, files, "ID_CARD", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
				@Override
				public void onResultOk(BaseBean2<List<UploadBean>> result) {
					super.onResultOk(result);
					if (result.data != null && result.data.size() > 0) {
						// Only the first returned entry's path is kept, and authentication() then
						// moves on to the back side because headParam is now set. If the result
						// list is empty, the chain stops here without a message.
						headParam = result.data.get(0).path;
						authentication(is);
					}
				}

				@Override
				public void onResultError(BaseBean2<List<UploadBean>> result) {
					super.onResultError(result);
					ToastUtil.shortToast(result.msg);
				}

				@Override
				public void onNull() {
					super.onNull();
					ToastUtil.shortToast("请稍后重试");
				}
			}.setShowWait(true, "正在上传身份证正面，请等待..."));
		} else if (!TextUtils.isEmpty(headParam)) {
			authentication(is);
		} else {
			ToastUtil.shortToast("请拍摄身份证正面");
		}
	}

	private void uploadIDEmbleme(final boolean is) {
		List<YFile> files = new ArrayList<>();
		if (!TextUtils.isEmpty(emblemPath) && TextUtils.isEmpty(emblemParam)) {
			files.add(new YFile(emblemPath));
		}
		if (files.size() > 0) {
			MYLog.i(mTag, "uploadIDEmbleme(AuthRegistActivity.java:270)   上传 身份id 反面" + emblemPath);
			MYHttp.uploadFile(this, files, "ID_CARD", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
				@Override
				public void onResultOk(BaseBean2<List<UploadBean>> result) {
					super.onResultOk(result);
					if (result.data != null && result.data.size() > 0) {
						emblemParam = result.data.get(0).path;
						authentication(is);
					}
				}

				@Override
				public void onResultError(BaseBean2<List<UploadBean>> result) {
					super.onResultError(result);
					ToastUtil.shortToast(result.msg);
				}

				@Override
				public void onNull() {
					super.onNull();
					ToastUtil.shortToast("请稍后重试");
				}
			}.setShowWait(true, "正在上传身份证反面，请等待..."));
		} else if (!TextUtils.isEmpty(emblemParam)) {
			authentication(is);
		} else {
			ToastUtil.shortToast("请拍摄身份证反面");
		}
	}

	private void authentication(boolean is) {
		// The steps run in a fixed order: front, then back, then verify. Each upload callback
		// re-enters this method, so the chain moves forward one side per call until both Params
		// are non-empty.
		if (TextUtils.isEmpty(headParam)) {
			uploadIDHead(is);
		} else if (TextUtils.isEmpty(emblemParam)) {
			uploadIDEmbleme(is);
		} else {
			HashMap<String, Object> map = HttpMap.getMap(httpMap -> {
				// The server paths from the uploads are sent here, not the local files:
				// idcardImage1 holds the front and idcardImage2 holds the back.
				httpMap.put("idCardImageIsRequired", true);
				httpMap.put("idcardImage1", headParam);
				httpMap.put("idcardImage2", emblemParam);
				httpMap.put("realNameFlag", true);
			});
			VerifyHelper.startVerify(this, map, true, (b, s, faceVerifyResultBean) -> {
				if (b) {
					EventBusUtils.post(new EventMessage<>(EventMessage.REFRESH_USER_INFO));
					ToastUtil.shortToast("实名认证成功");
					authSucceed();
				} else {
					ToastUtil.shortToast(s);
				}
			});
		}
	}


	private void authSucceed() {
		// This method does not call finish() directly; the screen closes when onReceiveEvent
		// receives this same event.
		EventBusUtils.post(new EventMessage<>(EventMessage.AUTH_SUCCEED_EVENT));
	}

	@Override
	protected boolean disableExit() {
		// Shows a confirm dialog and returns true; the screen closes only when the dialog callback
		// reports true.
		DialogUtils.showTwoDialog(this, "实名认证未完成", "实名认证未完成，确认退出吗？", new String[]{"取消", "退出"}, true, sure -> {
			if (sure) {
				finish();
			}
		});
		return true;
	}

	@Override
	public void finish() {
		// Both local captures are removed on every exit that goes through finish(), whether after
		// a successful verification or a confirmed exit.
		FileUtils.deleteFile(headPath);
		FileUtils.deleteFile(emblemPath);
		super.finish();
	}

	@Override
	public void onReceiveEvent(EventMessage message) {
		super.onReceiveEvent(message);
		switch (message.code) {
			case EventMessage.AUTH_SUCCEED_EVENT:
				finish();
				break;
		}
	}
}
