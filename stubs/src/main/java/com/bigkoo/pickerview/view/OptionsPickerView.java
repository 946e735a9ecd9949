// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): one to three linked option
// wheels (the second shows the sub-list of the first's pick, the third that of the first two);
// returnData hands the picked indexes on.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];
    private List<? extends T> items1 = Collections.emptyList();
    private List<? extends List<? extends T>> items2;
    private List<? extends List<? extends List<? extends T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options, 3);
        for (int i = 0; i < 3; i++) {
            WheelView wheel = findWheel("options" + (i + 1), i);
            wheels[i] = wheel;
            if (wheel == null) continue;
            styleWheel(wheel);
            final int level = i;
            wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Picking on the first wheel here always resets the second wheel to its first
                    // item, unlike the library, whose default keeps the second wheel's index, cut
                    // to the new list's size.
                    if (level == 0) fillSecond(0);
                    else if (level == 1) fillThird(0);
                }
            });
        }
        customize();
    }

    /** One wheel of options. */
    public OptionsPickerView<T> setPicker(List<? extends T> optionsItems) {
        return setPicker(optionsItems, null, null);
    }

    /** Linked wheels: options2Items.get(i) belongs to the i-th first option, options3Items.get(i).get(j) to the j-th second option under it. */
    public OptionsPickerView<T> setPicker(List<? extends T> options1Items,
                                          List<? extends List<? extends T>> options2Items,
                                          List<? extends List<? extends List<? extends T>>> options3Items) {
        items1 = options1Items != null ? options1Items : Collections.<T>emptyList();
        items2 = options2Items;
        items3 = options3Items;
        if (wheels[0] != null) {
            wheels[0].setItems(items1);
            wheels[0].setCurrentItem(options.option1);
        }
        if (wheels[1] != null) wheels[1].setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        if (wheels[2] != null) wheels[2].setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        fillSecond(0);
        return this;
    }

    private void fillSecond(int index) {
        if (wheels[1] != null) {
            wheels[1].setItems(pick(items2, current(0)));
            wheels[1].setCurrentItem(index);
        }
        fillThird(0);
    }

    private void fillThird(int index) {
        if (wheels[2] == null) return;
        List<? extends List<? extends T>> forFirst = pick(items3, current(0));
        wheels[2].setItems(pick(forFirst, current(1)));
        wheels[2].setCurrentItem(index);
    }

    private static <E> List<? extends E> pick(List<? extends List<? extends E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private int current(int level) {
        WheelView wheel = wheels[level];
        return wheel == null || wheel.getItemsCount() == 0 ? 0 : wheel.getCurrentItem();
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            // The view argument is always null in this stub, unlike the library, which passes the
            // clicked view.
            options.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), null);
        }
    }
}
