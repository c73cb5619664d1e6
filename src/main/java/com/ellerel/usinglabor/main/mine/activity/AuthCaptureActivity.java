/*
 * A camera capture screen for authentication photos that customizes CameraCaptureActivity
 * according to a flag string. start runs the capture permission check and then launches the screen
 * for a result with IMAGE_REQUEST_CODE. The base class reads the flag into extraFlag, which then
 * picks the overlay layout, adds the bottom view for face and general modes or the ID-card
 * background for ID photos, and decides how the captured bitmap is processed. landscape is also
 * used elsewhere to rotate ID-card images for display.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.image.ImageUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.trends.activity.CameraCaptureActivity;

public class AuthCaptureActivity extends CameraCaptureActivity {
    /**
     * AVATAR_FLAG_KEY matches only by equality. NORMAL, HEAD and EMBLEM flags match as prefixes,
     * so a value like NORMAL_FLAG_KEY followed by a suffix still counts as normal.
     */
    public static final String HEAD_FLAG_KEY = "HEAD_FLAG_KEY";
    public static final String EMBLEM_FLAG_KEY = "EMBLEM_FLAG_KEY";
    public static final String AVATAR_FLAG_KEY = "AVATAR_FLAG_KEY";
    public static final String NORMAL_FLAG_KEY = "NORMAL_FLAG_KEY";

    public static void start(Activity context, String flag) {
        PermissionUtils.checkCapture(context, "实名认证", (allOk, deniedList, permanentList) -> {
            Intent intent = new Intent(context, AuthCaptureActivity.class);
            // The request code is what AuthAvatarActivity.onActivityResult matches. MODE_KEY is 1
            // for the avatar flag and 2 for every other flag.
            intent.putExtra("OPEN_MODEL_KEY", CameraCaptureActivity.IMAGE_REQUEST_CODE);
            intent.putExtra("flag", flag);
            intent.putExtra("MODE_KEY", isAvatar(flag) ? 1 : 2);
            context.startActivityForResult(intent, CameraCaptureActivity.IMAGE_REQUEST_CODE);
        });
    }

    private static boolean isAvatar(String flag) {
        return AVATAR_FLAG_KEY.equals(flag);
    }

    private static boolean isNormal(String flag) {
        return flag.startsWith(NORMAL_FLAG_KEY);
    }

    @Override
    protected int getProcessLayoutId() {
        // The normal test runs first, so a normal-prefixed flag wins. Any flag that is neither
        // normal nor avatar, including HEAD and EMBLEM flags, gets the ID-card layout.
        if (isNormal(extraFlag)) {
            return R.layout.mode_avatar_normal;
        }
        if (isAvatar(extraFlag)) {
            return R.layout.mode_avatar_auth;
        }
        return R.layout.mode_id_card;
    }

    @Override
    protected void initView() {
        super.initView();
        if (isAvatar(extraFlag)) {
            View view = getButtomLayout();
            if (view != null) {
                FrameLayout bottomFl = findViewById(R.id.bottom_fl);
                bottomFl.addView(view);
            }
        }

        //新的通用样式
        if (isNormal(extraFlag)) {
            View view = getButtomLayout();
            if (view != null) {
                FrameLayout bottomFl = findViewById(R.id.bottom_fl);
                bottomFl.addView(view);
            }
        } else { //证件照
            View top_view = findViewById(R.id.top_v);
            ImageView bg_iv = findViewById(R.id.bg_iv);
            View bottom_view = findViewById(R.id.bottom_v);
            if (extraFlag.startsWith(HEAD_FLAG_KEY)) {
                bg_iv.setImageResource(R.drawable.idcard_front);
            } else if (extraFlag.startsWith(EMBLEM_FLAG_KEY)) {
                bg_iv.setImageResource(R.drawable.idcard_behind);
            }
        }
    }

    /**
     * Face captures are cropped by ImageUtils.cropAvata, normal captures are returned unchanged,
     * and ID-card captures are forced into landscape.
     */
    @Override
    protected Bitmap disposeBitmap(Bitmap bitmap) {
        if (isAvatar(extraFlag)) {
            return ImageUtils.cropAvata(bitmap);
        } else if (isNormal(extraFlag)) {
            return bitmap;
        } else {
            return landscape(bitmap);
        }

    }

    /**
     * Rotates a portrait bitmap by 270 degrees, so a 1080×1920 capture becomes 1920×1080. Square,
     * landscape or null bitmaps are returned as passed in.
     */
    public static Bitmap landscape(Bitmap bitmap) {
        if (bitmap != null) {  //旋转图片
            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();
            MYLog.i("BaseActivity", "摄像图片，（" + bmpWidth + "， " + bmpHeight);
            if (bmpWidth < bmpHeight) { //横向
                Matrix matrix = new Matrix();
                matrix.setRotate(270);//旋转
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
            }
        }
        return bitmap;
    }

    @Override
    protected int getCaptureMode() {
        return 257;
    }


}
