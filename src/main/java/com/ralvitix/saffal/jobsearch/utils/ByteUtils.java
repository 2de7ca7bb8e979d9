package com.ralvitix.saffal.jobsearch.utils;

import java.util.List;

public class ByteUtils {

    private ByteUtils() {
    }

    /**
     * Copies the list into an int array of the same order, e.g. [3, 5] gives {3, 5}.
     */
    public static int[] toIntArray(List<Integer> list) {
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }
}
