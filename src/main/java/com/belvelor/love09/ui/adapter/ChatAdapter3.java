/*
 * Shows each chat group as a row holding a nested vertical list of its messages, which
 * ChatChildAdapter3 renders from the group's listX entries. The group title is written into the
 * label, and the label is then hidden.
 */
package com.belvelor.love09.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyxy.lhqhszs.R;
import com.belvelor.love09.entitys.ChatEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class ChatAdapter3 extends BaseRecylerAdapter<ChatEntity.ListDTO> {


    private Context context;
    BaseAdapterOnClick baseAdapterOnClick;

    public ChatAdapter3(Context context, List<ChatEntity.ListDTO> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int pos) {

        ChatEntity.ListDTO group = mDatas.get(pos);
        helper.setText(R.id.tv_type, group.getTitle());
        // The title is set before the label is hidden, so making the label visible again is enough
        // to show it.
        helper.getView(R.id.tv_type).setVisibility(View.GONE);
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Each bind builds a fresh child adapter over this group's entries, replacing whatever a
        // recycled row showed before.
        ChatChildAdapter3 childAdapter = new ChatChildAdapter3(group.getListX());
        recyclerView.setAdapter(childAdapter);
    }




}
