/*
 * Feeds tags to a StellarMap in groups of up to three views, padding the tag list so that it
 * splits evenly. Each view shows one tag and toggles its selection on tap, with no more than three
 * tags selected at once. Zooming steps to the next group and wraps around, while panning always
 * returns group 0.
 */
package com.ellerel.usinglabor.function.skill.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.shitou.googleplay.lib.randomlayout.StellarMap;

import java.util.ArrayList;
import java.util.List;

public class SkillRlAdapter implements StellarMap.Adapter {
    //每页条目数（即组内条目数）
    private static final int GROUP_COUNT = 3;
    /**
     * Items per group, not the number of groups: 3 once there are more than three tags, otherwise
     * the tag count.
     */
    private final int groupCount;
    private final List<TagBean> data;
    /**
     * The size before padding. Padded entries from this index on are the same TagBean objects as
     * the first ones, so they share their selection.
     */
    private final int tagCount;
    //保存上下文
    private final Activity activity;
    private final StellarMap stellarMap;
    /**
     * Base group for getNextGrou; it is set on each zoom and shifted by that method's length
     * argument.
     */
    private int nextGroup;

    public SkillRlAdapter(Activity context, StellarMap stellarMap, List<TagBean> data) {
        // This pads a copy of the caller's list by repeating tags from the start. For example, 7
        // tags gain (3 - 7 % 3) % 3 = 2 copies, so 9 tags in 3 groups. A list that
        // is already a multiple gains none, for example 6 stays 6. With 3 or fewer tags there
        // is a single group of that size.
        data = new ArrayList<>(data);
        tagCount = data.size();
        if (data.size() > GROUP_COUNT) {
            //所有数据数必须是GROUP_COUNT的倍数
            int appendSize = (GROUP_COUNT - data.size() % GROUP_COUNT) % GROUP_COUNT;
            for (int i = 0; i < appendSize; i++) {
                data.add(data.get(i));
            }
            groupCount = GROUP_COUNT;
        } else {
            groupCount = data.size();
        }
        this.data = data;
        this.activity = context;
        this.stellarMap = stellarMap;
    }

    @Override
    public int getGroupCount() {
        // An empty list makes groupCount 0, which gives no groups.
        return groupCount == 0 ? 0 : data.size() / groupCount;
    }

    @Override
    public int getCount(int group) {
        return groupCount;
    }

    @Override
    public View getView(int group, int position, View convertView) {
        //数据的绝对位置
        int realPos = group * getCount(group) + position;

        View view = null;
        // A slot past the end of the data returns a null view.
        if (realPos < data.size()) {
            final TagBean tag = data.get(realPos);
            // A new view is inflated on every call; convertView is not reused.
            view = LayoutInflater.from(activity).inflate(R.layout.item_skill, stellarMap, false);

            final TextView content1Tv = view.findViewById(R.id.content1_tv);
            ImageView closeIv = view.findViewById(R.id.close_iv);
            final TextView content2Tv = view.findViewById(R.id.content2_tv);
            TextView content3Tv = view.findViewById(R.id.content3_tv);
            TextView content4Tv = view.findViewById(R.id.content4_tv);

            content1Tv.setVisibility(View.GONE);
            closeIv.setVisibility(View.GONE);
            content2Tv.setVisibility(View.VISIBLE);
            content2Tv.setText(tag.tag);
            content2Tv.setSelected(tag.getSelected());
            content3Tv.setVisibility(View.GONE);
            content4Tv.setVisibility(View.GONE);


            view.setOnClickListener(v -> {
                boolean selected = tag.getSelected();
                if (selected) {
                    tag.setSelected(!selected);
                } else {
                    // Deselecting is always allowed. Selecting a fourth tag is refused with a
                    // toast, so the count never goes above three.
                    if (getSelectedSize() < 3) {

                        tag.setSelected(!selected);
                    } else {
                        ToastUtil.shortToast("最多选择三个");
                    }
                }
                // The label shows the state after the click, unchanged if the toast was shown.
                content2Tv.setSelected(tag.getSelected());
            });
        }

        return view;
    }

    /**
     * Counts selection over the original tags only, so a repeated padding tag counts once.
     */
    private int getSelectedSize() {
        int size = 0;
        if (data != null) {
            for (TagBean bean : data.subList(0, tagCount)) {
                if (bean.getSelected()) {
                    size++;
                }
            }
        }
        return size;
    }

    @Override
    public int getNextGroupOnZoom(int group, boolean isZoomIn) {
        nextGroup = group;
        // With offset 0, this is simply the group after the one given.
        return getNextGrou(0);
    }

    public int getNextGrou(int length) {
        nextGroup += length; //设置偏移量
        // Wraps with modulo: with 3 groups, nextGroup 2 leads to 0. With no groups the result is
        // 0, which avoids dividing by zero.
        int next = getGroupCount() == 0 ? 0 : (nextGroup + 1) % getGroupCount();
        return next;
    }

    @Override
    public int getNextGroupOnPan(int group, float degrees) {
        // Panning in any direction always goes to group 0.
        return 0;
    }
}
