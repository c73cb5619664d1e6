/*
 * Supplies ViewPager2 with one ImageFragment per URL, passing the URL in the fragment's arguments
 * under "imageUrl". The list is kept by reference and its size is the page count.
 */
package com.ellerel.usinglabor.function.watermark.activity.my;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ImageAdapter extends FragmentStateAdapter {
    private List<String> imageUrls;

    public ImageAdapter(FragmentActivity fragmentActivity, List<String> imageUrls) {
        super(fragmentActivity);
        this.imageUrls=imageUrls;
    }

    @Override
    public Fragment createFragment(int position) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        // ImageFragment reads this key in onCreateView.
        bundle.putString("imageUrl", imageUrls.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }
}
