// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): date and time wheels (year, month,
// day, hour, minute, second) kept inside the range date; returnData hands the picked Date on.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};

    private final WheelView[] wheels = new WheelView[6];
    /** The values each wheel shows, as Calendar field values (months from 0). */
    private final List<List<Integer>> values = new ArrayList<>();
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options, 6);
        Calendar s = options.startDate;
        Calendar e = options.endDate;
        if (s == null) {
            s = Calendar.getInstance();
            s.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (e == null) {
            e = Calendar.getInstance();
            e.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (s.after(e)) {
            Calendar t = s;
            s = e;
            e = t;
        }
        start = (Calendar) s.clone();
        end = (Calendar) e.clone();
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (date.before(start)) date = (Calendar) start.clone();
        if (date.after(end)) date = (Calendar) end.clone();

        for (int i = 0; i < 6; i++) {
            values.add(new ArrayList<Integer>());
            WheelView wheel = findWheel(IDS[i], i);
            wheels[i] = wheel;
            if (wheel == null) continue;
            styleWheel(wheel);
            wheel.setLabel(options.labels[i]);
            wheel.setTextXOffset(options.textXOffsets[i]);
            boolean shown = options.type != null && i < options.type.length && options.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            final int level = i;
            wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (level < 2) fill(level + 1, selected(level + 1));
                }
            });
        }
        fill(0, date.get(Calendar.YEAR));
        fill(1, date.get(Calendar.MONTH));
        fill(2, date.get(Calendar.DAY_OF_MONTH));
        fill(3, date.get(Calendar.HOUR_OF_DAY));
        fill(4, date.get(Calendar.MINUTE));
        fill(5, date.get(Calendar.SECOND));
        customize();
    }

    /**
     * Refills wheel {@code level} for the year and month picked above it, selects {@code keep} (or
     * the nearest value in range), then refills the wheels it bounds (year bounds month, month day).
     */
    private void fill(int level, int keep) {
        List<Integer> list = values.get(level);
        list.clear();
        int year = level > 0 ? selected(0) : 0;
        int month = level > 1 ? selected(1) : 0;
        boolean atStart = level == 1 ? year == start.get(Calendar.YEAR)
                : level == 2 && year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH);
        boolean atEnd = level == 1 ? year == end.get(Calendar.YEAR)
                : level == 2 && year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH);
        int from;
        int to;
        switch (level) {
            case 0:
                from = start.get(Calendar.YEAR);
                to = end.get(Calendar.YEAR);
                break;
            case 1:
                from = atStart ? start.get(Calendar.MONTH) : 0;
                to = atEnd ? end.get(Calendar.MONTH) : 11;
                break;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(year, month, 1);
                from = atStart ? start.get(Calendar.DAY_OF_MONTH) : 1;
                to = atEnd ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            case 3:
                from = 0;
                to = 23;
                break;
            default:
                from = 0;
                to = 59;
        }
        List<String> texts = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            list.add(v);
            texts.add(String.valueOf(level == 1 ? v + 1 : v));
        }
        int index = Math.max(0, Math.min(keep - from, list.size() - 1));
        if (wheels[level] != null) {
            wheels[level].setItems(texts);
            wheels[level].setCurrentItem(index);
        }
        if (level < 2) fill(level + 1, selected(level + 1));
    }

    /** The value on wheel {@code level}, or its first value if the wheel has not been filled. */
    private int selected(int level) {
        List<Integer> list = values.get(level);
        if (list.isEmpty()) return 0;
        WheelView wheel = wheels[level];
        int index = wheel == null ? 0 : Math.min(wheel.getCurrentItem(), list.size() - 1);
        return list.get(index);
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selected(0), selected(1), selected(2), selected(3), selected(4), selected(5));
        // The view argument is always null in this stub, unlike the library, which passes the
        // clicked view.
        options.timeSelectListener.onTimeSelect(c.getTime(), null);
    }

    @Override
    public TimePickerView setDialogOutSideCancelable() {
        super.setDialogOutSideCancelable();
        return this;
    }
}
