/*
 * Builds a PermissionX rationale dialog entirely in code: the constructor stores the texts and
 * permission list, and onCreate builds a white rounded card with the message, the readable
 * permission names and up to two text buttons. PermissionX reads the buttons back through
 * getPositiveButton and getNegativeButton, and the permissions through getPermissionsToRequest.
 * The button fields are assigned only in onCreate, so those two getters return null until the
 * dialog has been created.
 */
package com.ellerel.usinglabor.common.utils.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellerel.usinglabor.common.utils.ScreenUtil;
import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * PermissionX's explain / go-to-settings dialog: the message, the permissions it is about and two
 * buttons. PermissionX shows it and handles the button clicks.
 */
public class PermissionDialog extends RationaleDialog {

    /**
     * Kept as given; it is both shown as names and returned unchanged to PermissionX. A null list
     * shows no names.
     */
    private final List<String> permissions;
    private final String message;
    private final String positiveText;
    private final String negativeText;
    /**
     * Null until onCreate builds them.
     */
    private TextView positiveBtn;
    private TextView negativeBtn;

    public PermissionDialog(Context context, List<String> permissions, String message, String positiveText,
                            String negativeText, boolean canceledOnTouchOutside) {
        super(context);
        this.permissions = permissions;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, which happens
        // further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        // 16 dp on the sides and top but only 8 dp at the bottom, because the buttons carry their
        // own 12 dp padding.
        int dp16 = ScreenUtil.dip2px(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp16, dp16, dp16, ScreenUtil.dip2px(8));
        // The rounded white card is drawn on the root view. The window background is made
        // transparent below so that its corners show.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(ScreenUtil.dip2px(8));
        root.setBackground(background);

        TextView messageTv = new TextView(context);
        messageTv.setTextColor(0xFF333333);
        messageTv.setTextSize(15);
        messageTv.setText(message);
        root.addView(messageTv);

        TextView permissionTv = new TextView(context);
        permissionTv.setTextColor(0xFF999999);
        permissionTv.setTextSize(13);
        permissionTv.setPadding(0, ScreenUtil.dip2px(8), 0, 0);
        permissionTv.setText(getPermissionNames());
        root.addView(permissionTv);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, dp16, 0, 0);
        // The negative button is added first, so with END gravity both sit at the right with the
        // positive one last.
        negativeBtn = createButton(context, negativeText, 0xFF999999);
        positiveBtn = createButton(context, positiveText, 0xFF135CF3);
        buttons.addView(negativeBtn);
        buttons.addView(positiveBtn);
        root.addView(buttons);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog is 85% of the screen width, e.g. 1080 px gives 918 px, and its height
            // wraps the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView createButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(15);
        int padding = ScreenUtil.dip2px(12);
        button.setPadding(padding, padding, padding, padding);
        // A null or empty text hides the button with GONE, so it takes no space. With no negative
        // text only the positive button shows.
        button.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return button;
    }

    /**
     * Readable names of the requested permissions, one per group, joined with "、".
     */
    private String getPermissionNames() {
        // The LinkedHashSet drops duplicate names but keeps the first-seen order. For example,
        // CAMERA, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE give "相机、存储".
        Set<String> names = new LinkedHashSet<>();
        if (permissions != null) {
            for (String permission : permissions) {
                names.add(getPermissionName(permission));
            }
        }
        // An empty or null list yields an empty string.
        return String.join("、", names);
    }

    private static String getPermissionName(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储";
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return "位置";
            case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                return "后台定位";
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.READ_PHONE_STATE:
                return "电话";
            default:
                // An unmapped permission shows its text after the last dot, e.g.
                // "android.permission.POST_NOTIFICATIONS" gives "POST_NOTIFICATIONS". A string
                // with no dot is returned whole because lastIndexOf gives -1.
                return permission.substring(permission.lastIndexOf('.') + 1);
        }
    }

    @NonNull
    @Override
    public View getPositiveButton() {
        return positiveBtn;
    }

    @Nullable
    @Override
    public View getNegativeButton() {
        return negativeBtn;
    }

    @NonNull
    @Override
    public List<String> getPermissionsToRequest() {
        return permissions;
    }
}
