/*
 * Copies six text fields of a personal information entity into six text views of a row, with field
 * N going to tv_p_0N.
 */
package com.belvelor.love09.ui.adapter;

import android.content.Context;

import com.gyxy.lhqhszs.R;
import com.belvelor.love09.entitys.PersonalInformationEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class PersonalInformationAdapter extends BaseRecylerAdapter<PersonalInformationEntity> {

 public PersonalInformationAdapter(Context context, List<PersonalInformationEntity> datas, int layoutId) {
   super(context, datas, layoutId);
  }

  @Override
  public void convert(MyRecylerViewHolder helper, int pos) {


      // The row layout must contain all six ids. The fields are written in order from text1 to
      // text6, and nothing else in the row changes.
      helper.setText(R.id.tv_p_01, mDatas.get(pos).getText1());
      helper.setText(R.id.tv_p_02, mDatas.get(pos).getText2());
      helper.setText(R.id.tv_p_03, mDatas.get(pos).getText3());
      helper.setText(R.id.tv_p_04,mDatas.get(pos).getText4());
      helper.setText(R.id.tv_p_05, mDatas.get(pos).getText5());
      helper.setText(R.id.tv_p_06,mDatas.get(pos).getText6());
  }
}
