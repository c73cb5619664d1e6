/*
 * Shows a full-screen, swipeable preview of images or videos in a ViewPager2 filled by
 * ImageAdapter, with a page counter and, when photo records are passed, a bottom bar for share,
 * save and delete. The start overloads pack extras that initIntent reads back. init then builds
 * the pager straight from the URL list when projectId is 0; otherwise initIndex fetches every
 * photo for the date and project and rebuilds both the pager and a thumbnail strip. imageUrls and
 * photoBeans are used as index-aligned lists: page selection, deletion and sharing all use one
 * index into both. The starting position in the intent is 1-based, while pager indices are
 * 0-based.
 */
package com.ellerel.usinglabor.function.watermark.activity.my;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.YRequest;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.AllImgBean;
import com.ellerel.usinglabor.common.bean.newbean.PhotoBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.ui.CenterLayoutManager;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.clouds.punch.PunchListAddActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BigImageActivity extends BaseActivity {
    /**
     * Folder prefix for images downloaded before sharing; each file is named by its list index
     * plus ".jpg".
     */
    public final String IMG_DIR = Constants.SNAP_SHOT_DIR;
    @BindView(R.id.tvIndex)
    TextView tvIndex;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.ivTanHao)
    ImageView ivTanHao;
    @BindView(R.id.llTips)
    LinearLayout llTips;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvDeleteLight)
    TextView tvDeleteLight;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.rvIndex)
    RecyclerView rvIndex;
    /**
     * Pages shown by the pager and the total in the counter; replaced after the project fetch and
     * shrunk on delete.
     */
    ArrayList<String> imageUrls;

    /**
     * Record of the page on screen, which save and delete act on; set from the start position in
     * init and updated on each page selection.
     */
    PhotoBean photoBean;
    List<PhotoBean> photoBeans;
    ImageAdapter adapter;
    private int position;
    private long projectId;
    /**
     * Id of the photo the screen opened on, used after the refetch to land on that photo even if
     * its index changed.
     */
    private long firstId;
    private String date;
    private CenterLayoutManager centerLayoutManager;
    IndexAdapter indexAdapter;
    private List<IndexBean> indexBeans;
    private RecyclerView.State mRecycleViewState;
    /**
     * Owner of the photos; delete only works when this equals the logged-in user id.
     */
    private long userId;

    /**
     * Plain preview with no photo records, so the bottom bar stays hidden; index is 1-based, since
     * init shows it as the counter and selects page index - 1.
     */
    public static void start(Activity activity, ArrayList<String> imgUrls, int index) {
        Intent intent = new Intent(activity, BigImageActivity.class);
        intent.putStringArrayListExtra("imageUrls", imgUrls);
        intent.putExtra("position", index);
        activity.startActivity(intent);
    }

    /**
     * A projectId above zero makes the screen ignore the passed URL list and refetch all photos
     * for that date and project.
     */
    public static void start(Activity activity, String date, ArrayList<PhotoBean> photoBeans, ArrayList<String> imageUrls, long projectId, int index, long userId) {
        Intent intent = new Intent(activity, BigImageActivity.class);
        intent.putStringArrayListExtra("imageUrls", imageUrls);
        intent.putParcelableArrayListExtra("photoBeans", photoBeans);
        intent.putExtra("projectId", projectId);
        intent.putExtra("position", index);
        intent.putExtra("userId", userId);
        intent.putExtra("date", date);
        activity.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // Missing extras leave the lists null and the ids 0; a projectId of 0 selects the
        // local-list mode in init.
        imageUrls = intent.getStringArrayListExtra("imageUrls");
        position = intent.getIntExtra("position", 0);
        photoBeans = intent.getParcelableArrayListExtra("photoBeans");
        projectId = intent.getLongExtra("projectId", 0);
        userId = intent.getLongExtra("userId", 0);
        date = intent.getStringExtra("date");

    }

    @Override
    protected void init() {
        initHeader("大图预览", true, true);
        if (photoBeans != null && photoBeans.size() > 0) {
            llBottom.setVisibility(View.VISIBLE);
            // The start position is 1-based, so position 3 selects photoBeans index 2.
            photoBean = photoBeans.get(position - 1);
            // Users who don't own the photos see the tvDeleteLight view in place of the working
            // delete button.
            if (LoginHelper.getUserID() != userId) {
                tvDeleteLight.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
            }
        } else {
            llBottom.setVisibility(View.GONE);
        }
        // In project mode the pager stays empty until cloudsAllImg returns and installs its own
        // adapter.
        if (projectId == 0) {
            adapter = new ImageAdapter(this, imageUrls);
            viewPager.setAdapter(adapter);
            // For position 3 of 10 this shows "3/10" and selects page index 2.
            tvIndex.setText(position + "/" + imageUrls.size());
            viewPager.setCurrentItem(position - 1);
        }

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The page index is 0-based; because the expression is evaluated left to right,
                // index 4 of 10 adds to 5 before concatenation and shows "5/10".
                tvIndex.setText(position + 1 + "/" + imageUrls.size());
                if (photoBeans != null && photoBeans.size() > 0) {
                    photoBean = photoBeans.get(position);
                    // A realShooting value of 2 shows the ivTanHao marker; any other value hides
                    // both the marker and its tip panel.
                    if (photoBeans.get(position).getRealShooting() == 2) {
                        ivTanHao.setVisibility(View.VISIBLE);
                    } else {
                        ivTanHao.setVisibility(View.GONE);
                        llTips.setVisibility(View.GONE);
                    }
                }
                // Only in project mode does the thumbnail strip follow the pager, scrolling the
                // selected thumbnail to the center and highlighting it.
                if (projectId > 0) {
                    centerLayoutManager.smoothScrollToPosition(rvIndex, mRecycleViewState, position);
                    indexAdapter.setIndex(position);
                    indexAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // Runs after the page callback is registered, so the page set by the refetch also updates
        // the counter and the strip.
        initIndex();
    }

    /**
     * Sets up the horizontal thumbnail strip; in project mode it records the opening photo's id
     * and then requests the full photo list.
     */
    private void initIndex() {
        mRecycleViewState = new RecyclerView.State();
        centerLayoutManager = new CenterLayoutManager(this);
        centerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIndex.setLayoutManager(centerLayoutManager);
        indexAdapter = new IndexAdapter();
        rvIndex.setAdapter(indexAdapter);
        if (projectId > 0) {
            // Read before the fetch replaces photoBeans, using the same 1-based start position as
            // init.
            firstId = photoBeans.get(position - 1).getId();
            cloudsAllImg(date, projectId);
        }
    }

    @OnClick({R.id.tvWx, R.id.tvTzg, R.id.tvMark, R.id.tvSave, R.id.ivCloseTips, R.id.ivTanHao, R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvWx:
                //微信分享照片 list
                if (imageUrls.size() > 9) {
                    ToastUtil.shortToast("照片总数超过9张，为您分享前9张");
                    shareImg(imageUrls.subList(0, 9));
                } else {
                    shareImg(imageUrls);
                }
                break;
            case R.id.tvTzg:

                // Passes the project id and the whole current URL list to PunchListAddActivity.
                PunchListAddActivity.start(this, projectId, imageUrls);
                break;
            // Has no action.
            case R.id.tvMark:
                break;
            // Downloads the current photo into TRENDS_FULL_DIR under the part of its URL from the
            // last "/" on, so ".../a/b.jpg" is saved as "/b.jpg".
            case R.id.tvSave:
                //保存图片
                YRequest.getInstance().download(this, photoBean.getPhotoUrl(), Constants.TRENDS_FULL_DIR, photoBean.getPhotoUrl().substring(photoBean.getPhotoUrl().lastIndexOf("/")), new CallBack<String>() {

                    @Override
                    public void onResultOk(String filePath) {
                        ToastUtil.shortToast("保存成功");
                        super.onResultOk(filePath);
                    }
                });
                break;
            case R.id.ivCloseTips:
                llTips.setVisibility(View.GONE);
                break;
            case R.id.ivTanHao:
                llTips.setVisibility(View.VISIBLE);
                break;
            case R.id.tvDelete:
                // Non-owners get no response from this click; owners must confirm in a dialog
                // before the server delete runs.
                if (LoginHelper.getUserID() == userId) {
                    DialogUtils.showTwoDialog(this, "", "确定要删除？", new String[]{"否", "是"}, true, confirmed -> {
                        if (confirmed) {
                            WatermarkHelper.cloudsDeleteImg(this, photoBean.getId(), (success, msg, object) -> {
                                if (success) {
                                    // Looks up the deleted record's index so the same slot can be
                                    // removed from both aligned lists.
                                    int postion = photoBeans.indexOf(photoBean);
                                    Log.e("cloudsDeleteImg", (postion > 0 && postion < photoBeans.size()) + "====" + postion);
                                    if (postion >= 0 && postion < photoBeans.size()) {
                                        Log.e("cloudsDeleteImg", "====" + postion);
                                        imageUrls.remove(postion);
                                        Log.e("cloudsDeleteImg", "====" + imageUrls.size());
                                        photoBeans.remove(photoBean);
                                        Log.e("cloudsDeleteImg", "====" + photoBeans.size());
                                        // A new adapter over the shortened list replaces the old
                                        // one, so the pager rebuilds its pages.
                                        adapter = new ImageAdapter(this, imageUrls);
                                        viewPager.setAdapter(adapter);
                                        // Selects the photo that moved into the deleted slot, or
                                        // the one before it if the last photo was deleted; with 5
                                        // photos, deleting index 4 leaves 4 and selects index 3.
                                        if (postion < imageUrls.size()) {
                                            viewPager.setCurrentItem(postion);
                                        } else {
                                            if (imageUrls.size() > 0) {
                                                viewPager.setCurrentItem(postion - 1);
                                            }
                                        }

                                        // Refreshes the strip, then posts the deleted id on the
                                        // event bus so other screens can drop that photo.
                                        indexAdapter.replaceData(photoBeans);
                                        ToastUtil.shortToast("删除成功");
                                        EventBusUtils.post(new EventMessage<>(EventMessage.CLOUDS_IMG_DELETE, photoBean.getId()));
                                        // Closes the screen once the last photo is gone.
                                        if (imageUrls.size() == 0) {
                                            finish();
                                        }
                                    }

                                }
                            });
                        }
                    });

                }

                break;
        }
    }

    /**
     * 分享图片出去
     */
    private void shareImg(List<String> imgUrls) {
        // After the storage permission check, shows a progress dialog, downloads each URL to a
        // local file, and sends all the files in one multi-image share intent.
        PermissionUtils.checkStorage(this, (success, permissions, goSetting) -> {
            DialogUtils.showMYDialog(BigImageActivity.this, "图片处理中", true, null, null);
            List<String> pathList = new ArrayList<>();
            for (String imgUrl : imgUrls) {
                // Paths follow each URL's first index in the list, so duplicate URLs map to the
                // same file.
                pathList.add(IMG_DIR + imgUrls.indexOf(imgUrl) + ".jpg");
            }
            // Downloads imgUrls into pathList in matching order; on failure the dialog is closed
            // and nothing is shared.
            ImageLoadUtils.downImage(BigImageActivity.this, imgUrls, pathList, (success1, code, msg) -> {
                if (!success1) {
                    DialogUtils.dismissMYDialog();
                    ToastUtil.shortToast("图片下载失败");
                    return;
                }
                // 创建一个装载图片的数组，图片每个点的路径就是刚才放置的图片的uri
                ArrayList<Uri> shareImg = new ArrayList<>();
                for (String path : pathList) {
                    File file = new File(path);
                    // From Android N on, files go out as FileProvider URIs under the authority
                    // package name plus ".provider"; older versions use raw file URIs.
                    shareImg.add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                            FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file)
                            : Uri.fromFile(file));
                }
                Intent intent = new Intent();
                // Targets one fixed share screen of an external app by package and class name,
                // wrapped in a system chooser below.
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                intent.setComponent(comp);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareImg);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent, "Share"));
                DialogUtils.dismissMYDialog();
            });

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_img;
    }


    /**
     * Fetches every photo for the date and project; when the response has no data, the pager and
     * strip are left unchanged.
     */
    private void cloudsAllImg(String date, long projectId) {
        MYHttp.cloudsAllImg(this, date, projectId, new com.ellerel.usinglabor.common.net.CallBack<BaseBean2<AllImgBean>>() {
            @Override
            public void onResultOk(BaseBean2<AllImgBean> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    photoBeans = bean.data.getPhotoList();
                    indexAdapter.replaceData(photoBeans);
                    rvIndex.setVisibility(View.VISIBLE);
                    imageUrls = new ArrayList<String>();
                    // This local value shadows the field; it is set to the index of the photo
                    // matching firstId and stays 0 if none matches.
                    int position = 0;
                    for (PhotoBean photoBean1 : photoBeans) {
                        imageUrls.add(photoBean1.getPhotoUrl());
                        if (photoBean1.getId() == firstId) {
                            position = photoBeans.indexOf(photoBean1);
                        }
                    }
                    // Rebuilds the pager from the fetched URLs and opens on the originally tapped
                    // photo.
                    adapter = new ImageAdapter(BigImageActivity.this, imageUrls);
                    viewPager.setAdapter(adapter);
                    viewPager.setCurrentItem(position);
                }
            }
        });
    }

}
