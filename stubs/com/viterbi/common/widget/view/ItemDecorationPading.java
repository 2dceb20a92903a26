// Stand-in for the maker's common library com.viterbi.common (not served by any registry): even spacing around list items.
package com.viterbi.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Half the spacing on every side of each item, so neighbours stand the whole spacing (in dp) apart. */
public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private final int spacingDp;

    public ItemDecorationPading(int spacingDp) {
        this.spacingDp = spacingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = Math.round(spacingDp * view.getResources().getDisplayMetrics().density / 2);
        outRect.set(half, half, half, half);
    }
}
