// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): receives the picked indexes of
// the three wheels (0 for a wheel that is not used).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
