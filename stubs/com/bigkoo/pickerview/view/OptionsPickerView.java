// Stand-in for Android-PickerView / WheelView (com.bigkoo.pickerview, com.contrarywind), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * One to three linked option wheels: the second column lists options2.get(first index), the third
 * options3.get(first).get(second). Confirm reports the three indexes (0 for missing columns).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheelRow.removeAllViews();
        wheel1 = addWheel(null);
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel2 = options2Items != null ? addWheel(null) : null;
        wheel3 = options3Items != null ? addWheel(null) : null;
        wheel1.setOnItemSelectedListener(index -> {
            fillSecond();
            fillThird();
        });
        if (wheel2 != null) wheel2.setOnItemSelectedListener(index -> fillThird());
        fillSecond();
        fillThird();
    }

    private static <E> List<E> at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() && list.get(index) != null ? list : null;
    }

    private void fillSecond() {
        if (wheel2 == null) return;
        int i1 = wheel1.getCurrentItem();
        List<T> items = at(options2Items, i1) != null ? options2Items.get(i1) : Collections.<T>emptyList();
        wheel2.setAdapter(new ArrayWheelAdapter<>(items));
    }

    private void fillThird() {
        if (wheel3 == null) return;
        int i1 = wheel1.getCurrentItem();
        int i2 = wheel2 != null ? wheel2.getCurrentItem() : 0;
        List<T> items = Collections.emptyList();
        if (at(options3Items, i1) != null && at(options3Items.get(i1), i2) != null) items = options3Items.get(i1).get(i2);
        wheel3.setAdapter(new ArrayWheelAdapter<>(items));
    }

    @Override
    protected void onConfirm(View v) {
        if (options.optionsSelectListener == null || wheel1 == null) return;
        options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                wheel2 != null ? wheel2.getCurrentItem() : 0, wheel3 != null ? wheel3.getCurrentItem() : 0, v);
    }
}
