package com.wang.recycledemo.widget;

import java.util.List;

/** List helpers. */
public class ListUtils {
    /** Size of the list, 0 for null. */
    public static <V> int getSize(List<V> sourceList) {
        return sourceList == null ? 0 : sourceList.size();
    }

    public static <V> boolean isEmpty(List<V> sourceList) {
        return sourceList == null || sourceList.size() == 0;
    }
}
