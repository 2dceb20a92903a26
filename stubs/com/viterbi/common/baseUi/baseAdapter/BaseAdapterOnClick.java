// Stand-in for the maker's common library com.viterbi.common (not served by any registry): a click on a view inside a list row.
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface BaseAdapterOnClick {
    void baseOnClick(View view, int position, Object item);
}
