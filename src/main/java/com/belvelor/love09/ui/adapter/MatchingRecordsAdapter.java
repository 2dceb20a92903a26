/*
 * Shows saved match records as a pair of constellation icons with the record's creation date. Each
 * record stores the man and woman constellations as JSON text, which is parsed back into entities
 * on every bind.
 */
package com.belvelor.love09.ui.adapter;

import android.content.Context;

import com.google.gson.Gson;
import com.gyxy.lhqhszs.R;
import com.belvelor.love09.entitys.ConstellationDataEntity;
import com.belvelor.love09.entitys.MatchingRecordsEntity;
import com.belvelor.love09.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MatchingRecordsAdapter extends BaseRecylerAdapter<MatchingRecordsEntity> {

 public MatchingRecordsAdapter(Context context, List<MatchingRecordsEntity> datas, int layoutId) {
   super(context, datas, layoutId);
  }

    /**
     * A single Gson instance serves every bind of this adapter.
     */
    private Gson mGson = new Gson();
  @Override
  public void convert(MyRecylerViewHolder helper, int pos) {

      ConstellationDataEntity man = mGson.fromJson(mDatas.get(pos).getMan(), ConstellationDataEntity.class);
      ConstellationDataEntity woman = mGson.fromJson(mDatas.get(pos).getWoman(), ConstellationDataEntity.class);

      helper.setImageResource(R.id.iv_man, man.getResId());
      helper.setImageResource(R.id.iv_woman, woman.getResId());

      // The pattern yyyy年MM月dd日 shows only the day, not the time of day.
      helper.setText(R.id.tv_time,VTBTimeUtils.formatDateTime(mDatas.get(pos).getCreateTime(),"yyyy年MM月dd日"));

  }
}
