/*
 * Supplies one page per image URL for a ViewPager. instantiateItem inflates a page, adds it to the
 * container, loads the image with rounded corners, and returns the view itself as the page key.
 * isViewFromObject matches that key by identity, and destroyItem removes the same view.
 */
package com.ellerel.usinglabor.function.subprj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;

import java.util.List;

public class GalleryPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> imageList;
    public GalleryPagerAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, so the page can be added explicitly on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_match, container, false);
        container.addView(view);

        ImageView imageView=view.findViewById(R.id.img_iv);

        // A corner radius of 10 is passed to the loader.
        ImageLoadUtils.loadCornersImage(context, imageList.get(position), imageView, 10);

        // Every page opens the photo viewer with the whole list, not just its own image.
        view.setOnClickListener(view1 -> PhotoActivity.start(GalleryPagerAdapter.this.context, imageList.toArray(new String[imageList.size()])));
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
