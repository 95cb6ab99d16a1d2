/*
 * List helper that returns a new filtered list and leaves both inputs unchanged.
 */
package com.cydabex.luping.mode_shortvideo.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表工具
 */
public class ListUtils {

    /**
     * 返回 source 中不在 remove 里的元素（按 equals 比较），两个列表都不改变
     */
    public static <T> List<T> removeAll(List<T> source, List<T> remove) {
        List<T> result = new ArrayList<>();
        if (source == null) {
            return result;
        }
        for (T item : source) {
            // A null remove list keeps everything. Each copy of an element is dropped or kept on
            // its own test, e.g. [a, b, a] minus [a] gives [b].
            if (remove == null || !remove.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
