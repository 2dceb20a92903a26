// Stand-in for the maker's common library com.viterbi.common (not served by any registry): the base of the app's popups and their pick listener.
package com.viterbi.common.widget.pop;

import android.widget.PopupWindow;

public class PopupWindowBase extends PopupWindow {
    public interface OnClickListener {
        void onClick(Object data);
    }
}
