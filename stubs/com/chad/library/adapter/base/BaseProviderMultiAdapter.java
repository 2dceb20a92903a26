// Stand-in for BaseRecyclerViewAdapterHelper's provider adapter (com.chad.library, served by no registry in this API):
// a RecyclerView adapter whose item types are drawn by item providers; the app only names its type.
package com.chad.library.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseProviderMultiAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
}
