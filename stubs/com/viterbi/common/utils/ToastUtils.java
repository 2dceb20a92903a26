// Stand-in for the maker's common library com.viterbi.common (not served by any registry): toasts.
package com.viterbi.common.utils;

import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

public class ToastUtils {
    public static void showShort(CharSequence text) {
        Toast.makeText(VTBApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(VTBApplication.getInstance(), text, Toast.LENGTH_LONG).show();
    }
}
