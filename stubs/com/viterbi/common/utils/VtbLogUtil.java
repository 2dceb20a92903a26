// Stand-in for the maker's common library com.viterbi.common (not served by any registry): logging.
package com.viterbi.common.utils;

import android.util.Log;

public class VtbLogUtil {
    /** A null message is logged as "null". */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
