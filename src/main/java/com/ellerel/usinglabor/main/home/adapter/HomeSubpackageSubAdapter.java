/*
 * Pages through an order's sub-items, one inflated view per SubpackageSubBean. instantiateItem
 * adds the view to the container and returns the view itself as the page key. That is why
 * isViewFromObject compares by identity and destroyItem removes that same object.
 */
package com.ellerel.usinglabor.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageSubBean;

import java.util.List;

public class HomeSubpackageSubAdapter extends PagerAdapter {

    private final Context context;
    private final List<SubpackageSubBean> subList;


    public HomeSubpackageSubAdapter(Context context, List<SubpackageSubBean> subList) {
        this.context = context;
        this.subList = subList;
    }

    @Override
    public int getCount() {
        // The list is held as passed in, so the count follows its current size.
        return subList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated without attaching and then added explicitly, because a PagerAdapter
        // must add its page to the container itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_subpackage_sub_home, container, false);
        container.addView(view);
        // An out-of-range position still yields a page that is added but left empty.
        if (position < subList.size()) {
            TextView subNameTv = view.findViewById(R.id.sub_name_tv);
            TextView subCountTv = view.findViewById(R.id.sub_count_tv);
            TextView subAmountTv = view.findViewById(R.id.sub_amount_tv);
            TextView subPriceTv = view.findViewById(R.id.sub_price_tv);
            subNameTv.setText(subList.get(position).title);
            // Page counter; for example, position 0 of 4 items shows "1/4".
            subCountTv.setText((position + 1) + "/" + subList.size());
            subAmountTv.setText(subList.get(position).getAmount());
            subPriceTv.setText(subList.get(position).getPrice(false) + subList.get(position).getUnit(false));
        }
        return view;
    }
}
