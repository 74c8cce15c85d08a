package com.jalmeza.android.parent2c.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

public class Utils {

    /** The same list when it already is an ArrayList, else a copy; null gives an empty list. */
    public static ArrayList<String> convertListToArrayList(List<String> list) {
        if (list instanceof ArrayList) {
            return (ArrayList<String>) list;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        if (list != null) {
            arrayList.addAll(list);
        }
        return arrayList;
    }

    /** Width of the display in px. */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** Height of the display in px, as the resources report it (without the navigation bar). */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
