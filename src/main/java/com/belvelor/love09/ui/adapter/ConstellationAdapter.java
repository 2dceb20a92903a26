/*
 * Fills a constellation row with its icon, name and description, all read from the entity at the
 * bound position.
 */
package com.belvelor.love09.ui.adapter;

import android.content.Context;

import com.gyxy.lhqhszs.R;
import com.belvelor.love09.entitys.ConstellationDataEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ConstellationAdapter extends BaseRecylerAdapter<ConstellationDataEntity> {

 public ConstellationAdapter(Context context, List<ConstellationDataEntity> datas, int layoutId) {
   super(context, datas, layoutId);
  }

  @Override
  public void convert(MyRecylerViewHolder helper, int pos) {
      // getResId supplies a drawable resource id that is set directly, so no image loading takes
      // place here.
      helper.setImageResource(R.id.iv_01, mDatas.get(pos).getResId());
      helper.setText(R.id.tv_01, mDatas.get(pos).getName());
      helper.setText(R.id.tv_02,mDatas.get(pos).getDesc());
  }
}
