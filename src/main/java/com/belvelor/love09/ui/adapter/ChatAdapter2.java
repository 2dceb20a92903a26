/*
 * Shows each outer item, a list of chat lines, as a row holding its own vertical list of bubbles
 * built by ChatChildAdapter2. The row's type label is hidden.
 */
package com.belvelor.love09.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyxy.lhqhszs.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ChatAdapter2 extends BaseRecylerAdapter<List<String>> {


    private Context context;
    public ChatAdapter2(Context context, List<List<String>> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int pos) {

        List<String> lines = mDatas.get(pos);
        helper.getView(R.id.tv_type).setVisibility(View.GONE);
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        // A new layout manager and child adapter are made on every bind, so a recycled row always
        // shows the lines of its current position rather than those of an earlier one.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ChatChildAdapter2 childAdapter = new ChatChildAdapter2(lines);
        recyclerView.setAdapter(childAdapter);
    }


}
