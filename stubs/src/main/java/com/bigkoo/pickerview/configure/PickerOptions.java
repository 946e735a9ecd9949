// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): the settings a builder collects
// for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public int bgColor = 0xffffffff;
    public int outSideColor = 0x60000000;
    public boolean outSideCancelable = true;
    public boolean isDialog;
    public int dividerColor = 0xffd5d5d5;
    public int textColorCenter = 0xff2a2a2a;
    public int textColorOut = 0xffa8a8a8;
    public int submitColor = 0xff057dff;
    public int contentTextSizeSp = 18;
    public int subCalSizeSp = 17;
    public float lineSpacingMultiplier = 1.6f;
    public boolean centerLabel = true;
    // time picker
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;
    public String[] labels = {"", "", "", "", "", ""};
    public int[] textXOffsets = new int[6];
    // options picker
    public int option1;

    /**
     * This stub takes the context in its constructor, unlike the library's PickerOptions, which is
     * built from a picker type and has its context field set afterwards.
     */
    public PickerOptions(Context context) {
        this.context = context;
    }
}
