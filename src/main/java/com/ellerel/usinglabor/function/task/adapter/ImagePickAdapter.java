/*
 * A grid adapter of picture paths whose last entry is the "add" marker string, drawn as an add
 * tile, while every other entry is drawn as a rounded image with a delete button. Tapping the add
 * tile checks camera permission. ImagePickCallback then works out how many more pictures fit under
 * getPickMax and either hands that count to OnPickImagesListener or opens the picker itself
 * through getImages4DCIM. Picked paths come back through onPickFile and are inserted just before
 * the marker, so the marker stays last. The mode given to the constructor fixes both the item
 * layout and the picture limit.
 */
package com.ellerel.usinglabor.function.task.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.permissionx.guolindev.callback.RequestCallback;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.PickerUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;

import java.util.List;

/**
 * 需求：小图控件；连续添加可操作删除；
 */
public class ImagePickAdapter extends MYBaseQuickAdapter<String, BaseViewHolder>
        implements PickerUtils.PickFileCallback {
    /**
     * 7.7：9：16
     */
    public static final int MAX_77_9 = 10472;
    /**
     * 4.3：9：16
     */
    public static final int MAX_43_9 = 10470;
    /**
     * 7.7：1：1
     */
    public static final int MAX_77_1 = 10471;
    /**
     * 公告 last=add
     */
    public static final int MODE_NOTICE_MANAGE = 10571;
    /**
     * 任务汇报下派工单 last=add
     */
    public static final int MODE_TASK_ORDER = 10572;
    /**
     * 7:9 , 5:8
     */
    public static final int MAX_58_9 = 10475;
    /**
     * 6:8
     */
    public static final int MAX_68_6 = 10474;
    /**
     * Marker entry for the add tile; it must already be the last item of the list before any
     * pictures are appended.
     */
    public static final String add = "add";

    private final int curMode;

    final Activity mActivity;

    public ImagePickAdapter(Activity activity, int mode, List<String> data) {
        // The layout comes from a static method because it must be known before super runs.
        super(getLayoutId(mode), data);
        this.mActivity = activity;
        this.curMode = mode;
    }

    /**
     * Picture limit by mode: 9 for the three nine-picture modes, 1 for MAX_77_1, and 6 for
     * MAX_68_6, both MODE_ constants and any other value.
     */
    final int getPickMax() {
        switch (curMode) {
            case MAX_77_9:
            case MAX_43_9:
            case MAX_58_9:
                return 9;
            case MAX_77_1:
                return 1;
            default:
                return 6;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        ImageView view = helper.getView(R.id.photo_iv);
        View delete = helper.getView(R.id.delete_iv);
        // Hidden first because holders are reused, so an add tile bound into a holder that last
        // showed a picture must not keep its delete button.
        delete.setVisibility(View.GONE);
        if (add.equals(item)) {
            helper.setImageResource(R.id.photo_iv, R.drawable.add_bg);
        } else {
            ImageLoadUtils.loadCornersImage(mContext, item, view, 10);
            delete.setVisibility(View.VISIBLE);
            // The position is read at click time, not bind time, so the right entry is removed
            // after earlier rows have moved.
            delete.setOnClickListener(v -> deleteItem(helper.getAbsoluteAdapterPosition()));
        }

        view.setOnClickListener(v -> {
            if (add.equals(item)) {
                PermissionUtils.checkCamera(mContext, "意见反馈", new ImagePickCallback(this));
            } else {
                // Opens the viewer at the tapped position with the list's current contents as an
                // array.
                PhotoActivity.start(mContext, helper.getAbsoluteAdapterPosition(), false,
                        mData.toArray(new String[mData.size()]));
            }
        });
    }

    public void getImages4DCIM(int maxNum) {
        PickerUtils.openImage(mActivity, maxNum, this);
    }

    @Override
    public void onPickFile(boolean success, List<String> photos, List<String> origin) {
        if (success) {
            if (photos.size() > 0) {
                appendImage(photos);
            }
        }
    }

    /**
     * 增加
     */
    public void appendImage(List<String> ary) {
        // Inserts at size - 1, just before the marker, so the marker stays last; for example, [a,
        // b, add] plus [c] becomes [a, b, c, add].
        mData.addAll(mData.size() - 1, ary);
        notifyDataSetChanged();
    }

    /**
     * When set, it receives the remaining count instead of the adapter opening the picker itself.
     */
    OnPickImagesListener onPickImagesListener;

    public void setOnPickImagesListener(OnPickImagesListener onPickImagesListener) {
        this.onPickImagesListener = onPickImagesListener;
    }

    public interface OnPickImagesListener {
        /**
         * 还能选取的图片数量
         */
        void onPickImages(int size);
    }

    private static int getLayoutId(int curMode) {
        // MODE_NOTICE_MANAGE and any unlisted mode fall through to the notice layout.
        switch (curMode) {
            case MODE_TASK_ORDER:
                return R.layout.item_image_order;
            case MAX_77_9:
            case MAX_77_1:
                return R.layout.item_image_report;
            case MAX_43_9:
                return R.layout.item_image_pick_43;
            case MAX_58_9:
                return R.layout.item_image_58;
            case MAX_68_6:
                return R.layout.item_image_68;
            default:
                return R.layout.item_image_notice;
        }
    }

    /**
     * A static nested class, so it reaches the adapter only through its explicit field.
     */
    static class ImagePickCallback implements RequestCallback {

        final ImagePickAdapter adapter;

        ImagePickCallback(ImagePickAdapter imagePickAdapter) {
            this.adapter = imagePickAdapter;
        }

        @Override
        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
            // If any permission is denied, nothing happens: no toast and no picker.
            if (allGranted) {
                int max = adapter.getPickMax();
                // The size includes the marker, so with a limit of 9, a list of 9 pictures plus
                // the marker (size 10) is refused, while 8 pictures plus the marker leaves room
                // for 1.
                if (adapter.mData.size() > max) {
                    ToastUtil.shortToast("最多能选取 " + max + "张图片");
                    return;
                }
                if (adapter.mActivity != null) {
                    // the trailing "add" item is not a picture
                    int maxCount = max - adapter.mData.size() + 1;
                    // Worked example: a limit of 9 with 3 pictures plus the marker gives 9 - 4 + 1
                    // = 6 more allowed.
                    if (adapter.onPickImagesListener != null) {
                        adapter.onPickImagesListener.onPickImages(maxCount);
                    } else {
                        adapter.getImages4DCIM(maxCount);
                    }
                }
            }
        }
    }

}
