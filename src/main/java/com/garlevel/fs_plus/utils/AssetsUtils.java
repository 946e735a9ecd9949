/*
 * Reads a whole asset file into one string, giving null when the asset can't be opened or is
 * empty.
 */
package com.garlevel.fs_plus.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class AssetsUtils {

    public static String getOriginalFundData(Context mContext, String name) {
        String str_json = null;
        try {
            InputStream inputStream = mContext.getAssets().open(name);
            str_json = convertStreamToString(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str_json;
    }

    private static String convertStreamToString(InputStream is) {
        String outputValue = null;
        try {
            // The \A delimiter matches only at the start of input, so next() returns the entire
            // stream as one token decoded as UTF-8.
            Scanner s = new Scanner(is, "UTF-8").useDelimiter("\\A");
            outputValue = s.hasNext() ? s.next() : null;
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputValue;
    }
}
