/*
 * Full-screen image viewer: a pager shows one image at a time and a horizontal thumbnail strip
 * below follows it and can drive it. The paths arrive as a string array extra and are wrapped in
 * ImageBean entries whose selected flag marks the settled page; that one list feeds both adapters.
 * Opened through startActivityForResult it also shows a delete button that removes the selected
 * image, and finish returns the remaining paths as JSON under PHOTO_RESULT_KEY, which parseImgList
 * turns back into a list. A long press on an image offers saving it to the system album.
 */
package com.ellerel.usinglabor.function.contract.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.Selected;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.contract.adapter.LookImageAdapter;
import com.ellerel.usinglabor.function.contract.adapter.ThumbAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 图片详情页
 *          可选多图回传
 */
public class PhotoActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, LookImageAdapter.ItemLongClickListener {

    /**
     * Request and result codes of the pick-and-delete flow; parseImgList reads data only when both
     * match.
     */
    public final static int PHOTO_REQUEST = 13831;
    public final static int PHOTO_RESULT = 13832;
    public final static String PHOTO_RESULT_KEY = "PHOTO_RESULT_KEY";

    @BindView(R.id.img_vp2)
    ViewPager2 imgVp2;
    @BindView(R.id.thumb_rv)
    RecyclerView thumbRv;
    private int showPostion;
    private List<ImageBean> imagePaths = new ArrayList<>();
    private boolean skip;
    private ThumbAdapter thumbAdapter;
    private LookImageAdapter lookImageAdapter;
    @BindView(R.id.bg_ll)
    LinearLayout bgLl;
    /**
     * Set only by startActivityForResult; it shows the delete icon and makes finish send a result.
     */
    private boolean delete; //选中删除，可回传
    private int type;

    /**
     * @param imgs    图片资源
     */
    public static void start(Context context, List<String> imgs, int index) {
        // A null or empty list starts nothing and shows no message, unlike the array overloads,
        // which show a toast.
        if (imgs != null && !imgs.isEmpty()) {
            start(context, index, imgs.toArray(new String[imgs.size()]));
        }
    }

    /**
     * @param imgs    图片资源
     */
    public static void start(Context context, List<String> imgs) {
        if (imgs != null && !imgs.isEmpty()) {
            start(context, imgs.toArray(new String[imgs.size()]));
        }
    }

    /**
     * 不允许跳转到别的页面
     *
     * @param imgs    图片资源
     */
    public static void start(Context context, int index, String... imgs) {
        // Forwards to the five-argument overload with position 0 and skip false, so index is
        // stored as the type extra, not as the start position.
        start(context, 0, false, index, imgs);
    }

    /**
     * 不允许跳转到别的页面
     *
     * @param imgs    图片资源
     */
    public static void start(Context context, String... imgs) {
        start(context, 0, false, imgs);
    }

    /**
     * @param skip    是否允许跳转到其他activity
     * @param imgs    图片资源
     */
    public static void start(Context context, boolean skip, String... imgs) {
        start(context, 0, skip, imgs);
    }


    /**
     * A null context returns quietly; a null or empty array shows a toast and starts nothing. type
     * reaches the thumbnail adapter through initIntent.
     */
    public static void start(Context context, int postion, boolean skip, int type, String... imgs) {
        if (context == null) {
            return;
        } else if (imgs == null || imgs.length < 1) {
            ToastUtil.shortToast("图片为空");
            return;
        }
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("postion", postion);
        intent.putExtra("skip", skip);
        intent.putExtra("imagePaths", imgs);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Same checks as above but writes no type extra, so initIntent reads type as 0.
     */
    public static void start(Context context, int postion, boolean skip, String... imgs) {
        if (context == null) {
            return;
        } else if (imgs == null || imgs.length < 1) {
            ToastUtil.shortToast("图片为空");
            return;
        }
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("postion", postion);
        intent.putExtra("skip", skip);
        intent.putExtra("imagePaths", imgs);
        context.startActivity(intent);
    }


    /**
     * 可选图片，回传
     * imgs:图片地址
     */
    public static void startActivityForResult(Activity activity, List<String> imgs) {
        if (imgs == null || imgs.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("imagePaths", imgs.toArray(new String[imgs.size()]));
        // No postion or skip extras are written, so the viewer opens at index 0 with skip false.
        intent.putExtra("delete", true);
        activity.startActivityForResult(intent, PHOTO_REQUEST);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        showPostion = intent.getIntExtra("postion", 0);
        skip = intent.getBooleanExtra("skip", false);
        delete = intent.getBooleanExtra("delete", false);
        type = intent.getIntExtra("type", 0);
        String[] imgs = intent.getStringArrayExtra("imagePaths");
        if (imgs != null && imgs.length > 0) {
            for (String s : imgs) {
                // Entries equal to "add" are dropped, so every later position refers to the
                // filtered list.
                if (!s.equals("add")) {
                    imagePaths.add(new ImageBean(s));
                }
            }
            // Clamps the start to the last kept image: postion 5 with three kept images gives 2.
            showPostion = (showPostion < imagePaths.size() ? showPostion : imagePaths.size() - 1);
        }
    }

    @Override
    protected void init() {
        initHeader("", true);
        if (delete) {
            // The icon's click lands in onClick, which deletes the selected image.
            setRightIv(true, R.drawable.delete2, this);
        }
        initView();
    }

    private void initView() {
        headerLayout.setBackgroundColor(Color.BLACK);
        //显示
        if (imagePaths != null) {
            lookImageAdapter = new LookImageAdapter(imagePaths, skip);
            imgVp2.setAdapter(lookImageAdapter);
            // This callback keeps the thumbnail selection in step with the page shown in the
            // pager.
            imgVp2.registerOnPageChangeCallback(pageChangeCallback);
            lookImageAdapter.setItemLongClickListener(this);
            //缩略
            thumbAdapter = new ThumbAdapter(imagePaths);
            thumbAdapter.setType(type);
            thumbAdapter.setOnItemClickListener(this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            thumbRv.setLayoutManager(layoutManager);
            thumbRv.setAdapter(thumbAdapter);
            //选中
            imgVp2.setCurrentItem(showPostion);
        }
    }


    ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // Selection moves only when the page has fully settled at offset 0; frames in the
            // middle of a swipe are ignored. All flags are cleared first, so at most one entry,
            // the shown one, stays selected.
            if (positionOffset == 0) {
                for (ImageBean imageBean : imagePaths) {
                    imageBean.setSelected(false);
                }
                // A position beyond the list leaves every entry unselected.
                if (position < imagePaths.size()) {
                    imagePaths.get(position).setSelected(true);
                }
                thumbAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onItemLongClick(int position) {
        //保存长按图片
        if (lookImageAdapter != null && position < lookImageAdapter.getData().size()) {
            List<String> list = new ArrayList<>();
            list.add("保存到系统相册");
            // The bottom list has a single save entry; choosing it downloads that page's image
            // path, and only a successful save shows a toast.
            DialogUtils.showBottomList(this, list, true, picker -> ImageLoadUtils.downImage(PhotoActivity.this, (success, code, message) -> {
                if (success) {
                    ToastUtil.shortToast("保存成功");
                }
            }, new String[]{lookImageAdapter.getData().get(position).img}));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //底部点图片，切换
        imgVp2.setCurrentItem(position, true);
    }


    @Override
    public void onClick(View v) {
        //表示删除
        int selectePosition = 0;
        // Removes the first selected entry and picks the image to select next: the same index, now
        // holding the following image, or the new last index if the removed one was last. E.g.
        // with three images, deleting index 2 selects 1, deleting index 0 selects the former index
        // 1, now at 0. With nothing selected nothing is removed and the default 0 stays.
        for (int i = 0; i < imagePaths.size(); i++) {
            if (imagePaths.get(i).getSelected()) {
                imagePaths.remove(i);
                selectePosition = Math.max((i == imagePaths.size() ? (imagePaths.size() - 1) : i), 0);
                break;
            }
        }

        if (!imagePaths.isEmpty()) {
            if (selectePosition < imagePaths.size()) {
                imagePaths.get(selectePosition).setSelected(true);
            }
            lookImageAdapter.notifyDataSetChanged();
            thumbAdapter.notifyDataSetChanged();
        } else {
            // Deleting the last image closes the screen, and finish then sends an empty list back
            // when delete is set.
            finish();
        }
    }

    @Override
    public void finish() {
        //回传图片
        if (delete) {
            List<String> list = new ArrayList<>();
            for (ImageBean str : imagePaths) {
                list.add(str.img);
            }
            Intent intent = new Intent();
            intent.putExtra(PHOTO_RESULT_KEY, GsonUtils.toJson(list));
            setResult(PHOTO_RESULT, intent);
        }
        super.finish();
    }

    public static List<String> parseImgList(int requestCode, int resultCode, Intent data) {
        // Any other request code, result code or missing data yields an empty list, so callers can
        // pass every onActivityResult through here.
        if (requestCode == PHOTO_REQUEST && resultCode == PHOTO_RESULT && data != null) {
            String json = data.getStringExtra(PhotoActivity.PHOTO_RESULT_KEY);
            return GsonUtils.toList(json, String.class);
        }
        return new ArrayList<>();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    /**
     * Wraps one path with a selected flag that the pager callback, the thumbnail strip and
     * deletion all use.
     */
    public static class ImageBean implements Selected {
        private boolean selectedDIY;
        public String img;

        public ImageBean(String img) {
            this.img = img;
        }

        @Override
        public boolean getSelected() {
            return selectedDIY;
        }

        @Override
        public void setSelected(boolean selected) {
            selectedDIY = selected;
        }
    }


}
