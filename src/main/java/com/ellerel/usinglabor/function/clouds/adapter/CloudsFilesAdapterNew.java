/*
 * Binds each cloud-storage record to a list row: the author header, up to twelve photo or video
 * thumbnails, a nested comment list, a like summary, and action buttons. The base adapter calls
 * convert for every row. The click handlers it wires call WatermarkHelper for likes and deletion,
 * the owning CloudStorageFragment for comments and the project id, and other activities for
 * viewing, adding and sharing. Handlers dereference cloudStorageFragment, so the owner has to
 * assign it before rows can be tapped. Sharing first downloads the images into a local directory
 * and then sends them through an intent.
 */
package com.ellerel.usinglabor.function.clouds.adapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Callback.ObjectCallback;
import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.bean.newbean.CloudsCommentBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileDetailNewBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsLikeBean;
import com.ellerel.usinglabor.common.bean.newbean.OperateMenuBean;
import com.ellerel.usinglabor.common.bean.newbean.PhotoBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.CallUtils;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.clouds.fragment.CloudStorageFragment;
import com.ellerel.usinglabor.function.clouds.punch.PunchListAddActivity;
import com.ellerel.usinglabor.function.watermark.activity.my.BigImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CloudsFilesAdapterNew extends MYBaseQuickAdapter<CloudsFileDetailNewBean, BaseViewHolder> {

    /**
     * Owning screen. Comment taps go to its showComment, and its projectId (not the field below)
     * is what the punch-add and big-image screens receive.
     */
    public CloudStorageFragment cloudStorageFragment;
    /**
     * Passed unchanged to BigImageActivity.start when a thumbnail is tapped. It is never set
     * inside this adapter.
     */
    public String date;
    public long projectId;
    List<OperateMenuBean> menuList = new ArrayList<>();
    /**
     * Prefix for downloaded share files. The index and ".jpg" are appended directly with no
     * separator added, so the first image becomes IMG_DIR + "0.jpg".
     */
    public final String IMG_DIR = Constants.SNAP_SHOT_DIR;
    /**
     * Holds the record whose thumbnail was tapped most recently. Each tap in setIvOnclick
     * overwrites it, and nothing resets it.
     */
    public CloudsFileDetailNewBean item;

    public CloudsFilesAdapterNew() {
        super(R.layout.item_clouds_files_new);
    }

    /**
     * Video detection is a case-sensitive suffix test on the URL. For example, "x/clip.mp4" gives
     * true, while "x/clip.MP4", an empty URL or a null URL gives false.
     */
    private boolean isVideo(String url) {
        return !TextUtils.isEmpty(url) && url.endsWith("mp4");
    }

    /**
     * Rows are recycled, so every slot's visibility, image and listener is set in both the shown
     * and hidden branches. Otherwise a row would keep views left over from the record it showed
     * before.
     */
    @Override
    protected void convert(BaseViewHolder helper, CloudsFileDetailNewBean item) {
        ImageLoadUtils.loadHead(mContext, item.getAvatar(), helper.getView(R.id.ivHeader));
        helper.setText(R.id.tvName, item.getRealName());
        helper.setText(R.id.tvTime, item.getCreateTime());
        helper.setText(R.id.tvLocation, TextUtils.isEmpty(item.getPhotoLocation()) ? "\u4f4d\u7f6e\u4e0d\u53ef\u89c1" : item.getPhotoLocation());
        helper.setText(R.id.tvTime, item.getCreateTime());
        helper.setText(R.id.tvRole, "(" + item.getRoleName() + ")");
        // There are twelve fixed slots, fl1 to fl12, mapped to list indexes 0 to 11. Slot n is
        // shown when size > n - 1, and photos beyond the twelfth are not drawn. For example, three
        // photos show fl1 to fl3 and hide fl4 to fl12.
        List<PhotoBean> photoList = item.getPhotoList();
        if (photoList.size() > 0) {
            ImageLoadUtils.loadCornersImage(mContext, photoList.get(0).getPhotoUrl(), helper.getView(R.id.iv1), 5);
            // With setGone, true makes the frame visible and false makes it GONE.
            helper.setGone(R.id.fl1, true);
            // The slot number is passed 1-based: slot 1 is list index 0.
            setIvOnclick(helper.getView(R.id.iv1), item, 1);
            // The tip icon appears only when realShooting equals 2. Its tap handler just shows a
            // toast.
            helper.setGone(R.id.ivTip1, photoList.get(0).getRealShooting() == 2);
            setIvTipOnclick(helper.getView(R.id.ivTip1));
            // The pause overlay marks a slot whose URL passes isVideo.
            helper.setGone(R.id.ivPause1, isVideo(photoList.get(0).getPhotoUrl()));
        } else {
            // The whole frame is hidden so a recycled row does not keep a stale thumbnail. The
            // same applies to every else branch below.
            helper.setGone(R.id.fl1, false);
        }
        if (photoList.size() > 1) {
            ImageLoadUtils.loadCornersImage(mContext, photoList.get(1).getPhotoUrl(), helper.getView(R.id.iv2), 5);
            helper.setGone(R.id.fl2, true);
            setIvOnclick(helper.getView(R.id.iv2), item, 2);
            helper.setGone(R.id.ivTip2, photoList.get(1).getRealShooting() == 2);
            setIvTipOnclick(helper.getView(R.id.ivTip2));
            helper.setGone(R.id.ivPause2, isVideo(photoList.get(1).getPhotoUrl()));
        } else {
            helper.setGone(R.id.fl2, false);
        }
        if (photoList.size() > 2) {
            ImageLoadUtils.loadCornersImage(mContext, photoList.get(2).getPhotoUrl(), helper.getView(R.id.iv3), 5);
            helper.setGone(R.id.fl3, true);
            setIvOnclick(helper.getView(R.id.iv3), item, 3);
            helper.setGone(R.id.ivTip3, photoList.get(2).getRealShooting() == 2);
            setIvTipOnclick(helper.getView(R.id.ivTip3));
            helper.setGone(R.id.ivPause3, isVideo(photoList.get(2).getPhotoUrl()));
        } else {
            helper.setGone(R.id.fl3, false);
        }
        if (photoList.size() > 3) {
            ImageLoadUtils.loadCornersImage(mContext, photoList.get(3).getPhotoUrl(), helper.getView(R.id.iv4), 5);
            helper.setGone(R.id.fl4, true);
            setIvOnclick(helper.getView(R.id.iv4), item, 4);
            helper.setGone(R.id.ivTip4, photoList.get(3).getRealShooting() == 2);
            setIvTipOnclick(helper.getView(R.id.ivTip4));
            helper.setGone(R.id.ivPause4, isVideo(photoList.get(3).getPhotoUrl()));
        } else {
            helper.setGone(R.id.fl4, false);
        }
        if (photoList.size() > 4) {
            ImageLoadUtils.loadCornersImage(mContext, photoList.get(4).getPhotoUrl(), helper.getView(R.id.iv5), 5);
            helper.setGone(R.id.fl5, true);
            setIvOnclick(helper.getView(R.id.iv5), item, 5);
            helper.setGone(R.id.ivTip5, photoList.get(4).getRealShooting() == 2);
            setIvTipOnclick(helper.getView(R.id.ivTip5));
            helper.setGone(R.id.ivPause5, isVideo(photoList.get(4).getPhotoUrl()));
        } else {
            helper.setGone(R.id.fl5, false);
        }
        if (photoList.size() > 5) {
            ImageLoadUtils.loadCornersImage(mContext, photoList.get(5).getPhotoUrl(), helper.getView(R.id.iv6), 5);
            helper.setGone(R.id.fl6, true);
            setIvOnclick(helper.getView(R.id.iv6), item, 6);
            helper.setGone(R.id.ivTip6, photoList.get(5).getRealShooting() == 2);
            setIvTipOnclick(helper.getView(R.id.ivTip6));
            helper.setGone(R.id.ivPause6, isVideo(photoList.get(5).getPhotoUrl()));
        } else {
            helper.setGone(R.id.fl6, false);
        }
        if (photoList.size() > 6) {
            ImageLoadUtils.loadCornersImage(mContext, photoList.get(6).getPhotoUrl(), helper.getView(R.id.iv7), 5);
            helper.setGone(R.id.fl7, true);
            setIvOnclick(helper.getView(R.id.iv7), item, 7);
            helper.setGone(R.id.ivTip7, photoList.get(6).getRealShooting() == 2);
            setIvTipOnclick(helper.getView(R.id.ivTip7));
            helper.setGone(R.id.ivPause7, isVideo(photoList.get(6).getPhotoUrl()));
        } else {
            helper.setGone(R.id.fl7, false);
        }
        if (photoList.size() > 7) {
            ImageLoadUtils.loadCornersImage(mContext, photoList.get(7).getPhotoUrl(), helper.getView(R.id.iv8), 5);
            helper.setGone(R.id.fl8, true);
            setIvOnclick(helper.getView(R.id.iv8), item, 8);
            helper.setGone(R.id.ivTip8, photoList.get(7).getRealShooting() == 2);
            setIvTipOnclick(helper.getView(R.id.ivTip8));
            helper.setGone(R.id.ivPause8, isVideo(photoList.get(7).getPhotoUrl()));
        } else {
            helper.setGone(R.id.fl8, false);
        }
        if (photoList.size() > 8) {
            ImageLoadUtils.loadCornersImage(mContext, photoList.get(8).getPhotoUrl(), helper.getView(R.id.iv9), 5);
            helper.setGone(R.id.fl9, true);
            setIvOnclick(helper.getView(R.id.iv9), item, 9);
            helper.setGone(R.id.ivTip9, photoList.get(8).getRealShooting() == 2);
            setIvTipOnclick(helper.getView(R.id.ivTip9));
            helper.setGone(R.id.ivPause9, isVideo(photoList.get(8).getPhotoUrl()));
        } else {
            helper.setGone(R.id.fl9, false);
        }
        if (photoList.size() > 9) {
            ImageLoadUtils.loadCornersImage(mContext, photoList.get(9).getPhotoUrl(), helper.getView(R.id.iv10), 5);
            helper.setGone(R.id.fl10, true);
            setIvOnclick(helper.getView(R.id.iv10), item, 10);
            helper.setGone(R.id.ivTip10, photoList.get(9).getRealShooting() == 2);
            setIvTipOnclick(helper.getView(R.id.ivTip10));
            helper.setGone(R.id.ivPause10, isVideo(photoList.get(9).getPhotoUrl()));
        } else {
            helper.setGone(R.id.fl10, false);
        }
        if (photoList.size() > 10) {
            ImageLoadUtils.loadCornersImage(mContext, photoList.get(10).getPhotoUrl(), helper.getView(R.id.iv11), 5);
            helper.setGone(R.id.fl11, true);
            setIvOnclick(helper.getView(R.id.iv11), item, 11);
            helper.setGone(R.id.ivTip11, photoList.get(10).getRealShooting() == 2);
            setIvTipOnclick(helper.getView(R.id.ivTip11));
            helper.setGone(R.id.ivPause11, isVideo(photoList.get(10).getPhotoUrl()));
        } else {
            helper.setGone(R.id.fl11, false);
        }
        if (photoList.size() > 11) {
            ImageLoadUtils.loadCornersImage(mContext, photoList.get(11).getPhotoUrl(), helper.getView(R.id.iv12), 5);
            helper.setGone(R.id.fl12, true);
            setIvOnclick(helper.getView(R.id.iv12), item, 12);
            helper.setGone(R.id.ivTip12, photoList.get(11).getRealShooting() == 2);
            setIvTipOnclick(helper.getView(R.id.ivTip12));
            helper.setGone(R.id.ivPause12, isVideo(photoList.get(11).getPhotoUrl()));
        } else {
            helper.setGone(R.id.fl12, false);
        }
        // A new CloudsCommentAdapter is created on every bind and filled with replaceData. The
        // list is hidden when comments are null or empty.
        RecyclerView rvComment = helper.getView(R.id.rvComment);
        final List<CloudsCommentBean> commentsList = item.getCommentsList();
        if (commentsList != null && commentsList.size() > 0) {
            CloudsCommentAdapter adapter = new CloudsCommentAdapter();
            rvComment.setLayoutManager(new LinearLayoutManager(mContext));
            rvComment.setAdapter(adapter);
            adapter.replaceData(commentsList);
            rvComment.setVisibility(View.VISIBLE);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position is taken as an index into the captured commentsList. The
                    // fragment receives the whole record plus the tapped comment's id.
                    CloudsCommentBean cloudsCommentBean = commentsList.get(position);
                    cloudStorageFragment.showComment(item, cloudsCommentBean.getId());
                }
            });
        } else {
            rvComment.setVisibility(View.GONE);
        }

        // Like names are joined with a separator character. For example, likers A, B and C give
        // "A" + sep + "B" + sep + "C". The separator is added only once the string is non-empty,
        // so an empty first name means no separator before the second.
        String zanMember = "";
        final List<CloudsLikeBean> likesList = item.getLikesList();
        if (likesList != null && likesList.size() > 0) {
            for (CloudsLikeBean likeBean : likesList) {
                if (TextUtils.isEmpty(zanMember)) {
                    zanMember += likeBean.getRealName();
                } else {
                    zanMember += "\u3001" + likeBean.getRealName();
                }
            }
            helper.setGone(R.id.llZanMember, true);
        } else {
            helper.setGone(R.id.llZanMember, false);
        }
        // The icon and text colour reflect the local hasLike flag. The tap handler below repeats
        // this styling after toggling the flag.
        if (item.isHasLike()) {
            helper.setImageResource(R.id.ivZan, R.drawable.hz_zan);
            helper.setTextColor(R.id.tvZan, ContextCompat.getColor(mContext, R.color.yellow_color_2));
        } else {
            helper.setImageResource(R.id.ivZan, R.drawable.hz_zan_un);
            helper.setTextColor(R.id.tvZan, ContextCompat.getColor(mContext, R.color.idcard_color));
        }
        helper.setText(R.id.tvZanMember, zanMember);
        //拨打电话
        helper.setOnClickListener(R.id.llPerson, view -> CallUtils.call((AppCompatActivity) mContext, item.getPhoneNumber()));
        // Collects at most nine photo URLs, in list order, for the punch-add screen. For example,
        // twelve photos pass only the first nine. The project id comes from the fragment.
        helper.setOnClickListener(R.id.llChange, view -> {
            ArrayList<String> photoUrlList = new ArrayList<>();
            if (photoList != null && photoList.size() > 0) {
                for (PhotoBean photoBean : photoList) {
                    photoUrlList.add(photoBean.getPhotoUrl());
                    if (photoUrlList.size() == 9) break;
                }
            }
            PunchListAddActivity.start((AppCompatActivity) mContext, cloudStorageFragment.projectId, photoUrlList);
        });
        //点赞
        helper.setOnClickListener(R.id.llZan, view -> {
            // The toggle is optimistic. The flag and the styling change before the request, which
            // sends 1 for like and 2 for unlike.
            item.setHasLike(!item.isHasLike());
            if (item.isHasLike()) {
                helper.setImageResource(R.id.ivZan, R.drawable.hz_zan);
                helper.setTextColor(R.id.tvZan, ContextCompat.getColor(mContext, R.color.yellow_color_2));
            } else {
                helper.setImageResource(R.id.ivZan, R.drawable.hz_zan_un);
                helper.setTextColor(R.id.tvZan, ContextCompat.getColor(mContext, R.color.idcard_color));
            }
            // The outcome of the like request is not checked. The callback always refetches the
            // record detail, so the liker names shown come from the server's user list.
            WatermarkHelper.cloudsLikes(mContext, item.getId(), item.isHasLike() ? 1 : 2, new PayHelper.BooleanCallBack() {
                @Override
                public void onResult(boolean success, String error, boolean hasLogin) {
                    WatermarkHelper.cloudsLikesDetail(mContext, item.getId(), new WatermarkHelper.CloudsMomentDetailCallback() {
                        @Override
                        public void onResult(boolean success, String error, CloudsFileDetailNewBean detailNewData) {
                            // When the detail is null, both the row and the record's likes list
                            // stay as they were. Otherwise the names are rebuilt exactly as at
                            // bind time and stored on the record.
                            if (detailNewData != null) {
                                List<CloudsLikeBean> likesList = detailNewData.getUserList();
                                item.setLikesList(likesList);
                                String zanMember = "";
                                if (likesList != null && likesList.size() > 0) {
                                    for (CloudsLikeBean likeBean : likesList) {
                                        if (TextUtils.isEmpty(zanMember)) {
                                            zanMember += likeBean.getRealName();
                                        } else {
                                            zanMember += "\u3001" + likeBean.getRealName();
                                        }
                                    }
                                    helper.setGone(R.id.llZanMember, true);
                                } else {
                                    helper.setGone(R.id.llZanMember, false);
                                }
                                helper.setText(R.id.tvZanMember, zanMember);
                            }
                        }
                    });

                }
            });
        });
        //分享
        helper.setOnClickListener(R.id.llShare, view -> {
            // Sharing does nothing when the record has no photos. URLs are collected in order;
            // once the ninth is added, a toast is shown and collection stops.
            if (item.getPhotoList() != null && item.getPhotoList().size() > 0) {
                List<String> imgList = new ArrayList<>();
                for (PhotoBean photoBean : item.getPhotoList()) {
                    imgList.add(photoBean.getPhotoUrl());
                    if (imgList.size() == 9) {
                        ToastUtil.shortToast("\u7167\u7247\u603b\u6570\u8d85\u8fc79\u5f20\uff0c\u4e3a\u60a8\u5206\u4eab\u524d9\u5f20");
                        break;
                    }
                }
                shareImg(imgList);
            }
        });
        helper.setOnClickListener(R.id.llDelete, view -> {
            // Only the record's owner gets the confirm dialog. For anyone else, the tap does
            // nothing; the greyed styling below shows this.
            if (LoginHelper.getUserID() == item.getUserId()) {
                DialogUtils.showTwoDialog(mContext, "", "\u786e\u5b9a\u8981\u5220\u9664\uff1f", new String[]{"\u5426", "\u662f"}, true, agreement -> {
                    // agreement is true only when the second button is chosen. Dismissing the
                    // dialog or choosing the first button sends no request.
                    if (agreement) {
                        WatermarkHelper.cloudsDelete(mContext, item.getId(), new ObjectCallback() {
                            @Override
                            public void onResult(boolean success, String error, Object object) {
                                // On failure, the server's error text is shown and the list is
                                // left unchanged.
                                if (!success) {
                                    ToastUtil.shortToast(error);
                                    return;
                                }
                                // The record is removed by object identity. notifyDataSetChanged
                                // then rebinds every row rather than animating a single removal.
                                mData.remove(item);
                                notifyDataSetChanged();
                                ToastUtil.shortToast("\u5220\u9664\u6210\u529f");
                            }
                        });
                    }
                });
            }
        });

        // Comment taps are not handled here. They go to whatever item-child click listener the
        // owner registers on this adapter.
        helper.addOnClickListener(R.id.tvComment, R.id.ivComment);
        // The delete label and icon are greyed when the current user does not own the record. This
        // ownership test matches the one in the delete handler.
        helper.setTextColor(R.id.tvDelete, Color.parseColor(LoginHelper.getUserID() == item.getUserId() ? "#666666" : "#999999"));
        helper.setImageResource(R.id.ivDelete, LoginHelper.getUserID() == item.getUserId() ? R.drawable.hz_delete : R.drawable.hz_delete_light);
    }

    //分享图片到微信好友
    private void shareImg(List<String> urls) {
        // Work starts inside the storage-permission callback, and a progress dialog stays up until
        // the download callback dismisses it.
        PermissionUtils.checkStorage(mContext, (success, msg, list) -> {
            DialogUtils.showMYDialog((Activity) mContext, "\u56fe\u7247\u5904\u7406\u4e2d", true, null, null);
            List<String> locUrls = new ArrayList<>();
            // Each local name uses the URL's position from indexOf. For example, [a, b] maps to
            // IMG_DIR + "0.jpg" and IMG_DIR + "1.jpg", so a later share overwrites earlier files
            // with the same index.
            for (String url : urls) {
                locUrls.add(IMG_DIR + urls.indexOf(url) + ".jpg");
            }
            // Files are downloaded in the same order as locUrls, so each remote URL lands at the
            // local path with the same index. The callback builds the share URIs from locUrls
            // once every download has succeeded.
            ImageLoadUtils.downImage(mContext, urls, locUrls, new ResultCallback() {
                @Override
                public void onResult(boolean success, int code, String msg) {
                    // The progress dialog is dismissed before returning so it does not stay on
                    // screen after a failed download.
                    if (!success) {
                        DialogUtils.dismissMYDialog();
                        ToastUtil.shortToast("\u56fe\u7247\u4e0b\u8f7d\u5931\u8d25");
                        return;
                    }
                    ArrayList<Uri> imageUris = new ArrayList<>();
                    for (String locur : locUrls) {
                        File imageFile = new File(locur);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", imageFile);
                        } else {
                            uri = Uri.fromFile(imageFile);
                        }
                        imageUris.add(uri);
                    }
                    Intent share_intent = new Intent();
                    // The intent names an explicit component in another app, and that activity
                    // must exist on the device. The intent is then wrapped in a chooser.
                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    share_intent.setComponent(comp);
                    share_intent.setType("image/*");
                    share_intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    share_intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    // NEW_TASK lets startActivity run from whatever context the adapter holds.
                    share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(Intent.createChooser(share_intent, "Share"));
                    DialogUtils.dismissMYDialog();
                }
            });

        });
    }

    /**
     * The full-screen viewer gets every photo of the record, not just the twelve drawn here. It
     * opens at the tapped 1-based slot; for example, tapping the third thumbnail passes 3. The
     * context must be an Activity.
     */
    private void setIvOnclick(ImageView iv, CloudsFileDetailNewBean item, int pos) {
        iv.setOnClickListener(view -> {
            ArrayList<String> photoUrlList = new ArrayList<>();
            ArrayList<PhotoBean> photoList = new ArrayList<>();
            for (PhotoBean photoBean : item.getPhotoList()) {
                photoUrlList.add(photoBean.getPhotoUrl());
                photoList.add(photoBean);
            }
            this.item = item;
            BigImageActivity.start((Activity) mContext, date, photoList, photoUrlList, cloudStorageFragment.projectId, pos, item.getUserId());
        });
    }

    /**
     * The tip icon only shows a fixed toast message.
     */
    private void setIvTipOnclick(ImageView iv) {
        iv.setOnClickListener(view ->
                ToastUtil.shortToast("\u975e\u5de5\u5730\u901a\u76f8\u673a\u62cd\u6444\uff0c\u65f6\u95f4\u5730\u70b9\u4e0d\u4fdd\u8bc1\u771f\u5b9e"));
    }


}
