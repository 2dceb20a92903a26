// Stand-in for BaseRecyclerViewAdapterHelper's view holder (com.chad.library, served by no registry in this API):
// a RecyclerView view holder over an item view.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
