/*
 * Shows each home title entry as a single text row that holds its title.
 */
package com.belvelor.love09.ui.adapter;

import android.content.Context;

import com.gyxy.lhqhszs.R;
import com.belvelor.love09.entitys.HomeTitleBean;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class HomeTextAdapter extends BaseRecylerAdapter<HomeTitleBean> {

    Context context;
    public HomeTextAdapter(Context context, List<HomeTitleBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int pos) {


        // Only the title is bound, so the row layout passed to the constructor must contain
        // tv_text.
        helper.setText(R.id.tv_text, mDatas.get(pos).getTitle());

    }


}
