/*
 * Shows one pager page: the URL from the fragment's arguments is loaded into an ImageView on every
 * resume. URLs ending in "mp4" get a play overlay and center-crop scaling, and tapping the overlay
 * opens VideoActivity. Other URLs hide the overlay and fit the image inside the view.
 */
package com.ellerel.usinglabor.function.watermark.activity.my;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.watermark.activity.video.VideoActivity;

/**
 * Created by ImageAdapter, which always sets the "imageUrl" argument.
 */
public class ImageFragment extends Fragment {
    private String imageUrl;
    private ImageView imageView;
    private ImageView ivPause;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        imageView = view.findViewById(R.id.imageView);
        ivPause = view.findViewById(R.id.ivPause);
        Bundle bundle = getArguments();
        // The views and URL are stored for onResume, which runs after this.
        imageUrl = bundle.getString("imageUrl");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("ImageFragment","===imageUrl=="+imageUrl);
        // The suffix check is case-sensitive, so a URL ending in "MP4" is treated as an image.
        if (imageUrl.endsWith("mp4")) {
            ivPause.setVisibility(View.VISIBLE);

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            ivPause.setVisibility(View.GONE);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // The listener is set again on each resume and only acts for mp4 URLs.
        ivPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageUrl.endsWith("mp4")) {
                    VideoActivity.start(getActivity(), imageUrl);
                }
            }
        });

        // The load runs on every resume, so a page reloads its image each time it comes back into
        // view.
        Glide.with(this).asBitmap().load(imageUrl).into(imageView);
    }

    /**
     * Decodes imageUrl as a local file path and scales it to the screen width, keeping the aspect
     * ratio; on a 1080-pixel screen a 540x720 image becomes 1080x1440.
     */
    private void scaleBitmap() {
        // 加载原始图片
        Bitmap originalBitmap = BitmapFactory.decodeFile(imageUrl);
        // 获取图片的宽高
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();
        // 获取屏幕的宽度
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The float cast avoids integer division, which would give 0 for any image wider than the
        // screen.
        float scaleFactor = (float) screenWidth / originalWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);

        // 缩放图片
        Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth, originalHeight, matrix, true);

        // 显示缩放后的图片
        imageView.setImageBitmap(scaledBitmap);
    }

}
