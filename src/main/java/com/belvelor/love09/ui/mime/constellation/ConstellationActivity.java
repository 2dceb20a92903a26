/*
 * Shows the compatibility result for two ConstellationDataEntity objects passed in the intent.
 * Both lookups use the entities' getName2 values: one query builds a combined key, and the other
 * passes the two names separately. The results fill the text views, and when isSave is set the
 * pair is stored as a matching record. This runs synchronously inside initView.
 */
package com.belvelor.love09.ui.mime.constellation;

import ad.core.AdManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.gyxy.lhqhszs.R;
import com.belvelor.love09.dao.DatabaseManager;
import com.belvelor.love09.databinding.ActivityConstellationBinding;
import com.belvelor.love09.entitys.ConstellactionEntity;
import com.belvelor.love09.entitys.ConstellationDataEntity;
import com.belvelor.love09.entitys.MatchingRecordsEntity;
import com.belvelor.love09.entitys.PairingIndexEntitiy;
import com.belvelor.love09.utils.SubStringUtil;
import com.belvelor.love09.utils.VTBTimeUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

import java.util.List;

public class ConstellationActivity extends WrapperBaseActivity<ActivityConstellationBinding, BasePresenter> {

    /**
     * Looks the pair up by the key man name2 + " VS. " + woman name2; for the names "A" and "B"
     * the key is "A VS. B". Only the first row of each query result is used.
     */
    private void show(ConstellationDataEntity man, ConstellationDataEntity woman,boolean isSave) {
        List<ConstellactionEntity> constellactionEntityList = DatabaseManager.getInstance(mContext)
                .getConstellactionDao().query(man.getName2() + " VS. " + woman.getName2());
        if (constellactionEntityList != null && constellactionEntityList.size() > 0) {
            binding.tv19.setText(SubStringUtil.getConstellactionScore(constellactionEntityList.get(0).getScore()));
            String weight = constellactionEntityList.get(0).getWeight();
            // If weight contains either marker, characters 5 to 6 are shown, so weight needs at
            // least 7 characters. Otherwise the first three are shown; for example, "abcdefgh"
            // gives "abc" here and "gh" for tv03.
            if (weight.contains("比重") || weight.contains("星座")) {
                binding.tv02.setText(weight.substring(5, 7));
            } else {
                binding.tv02.setText(weight.substring(0, 3));
            }
            binding.tv03.setText(weight.substring(weight.length() - 2));
            binding.tv05.setText(constellactionEntityList.get(0).getNotice());
            // Shows the score text from index 8 onward, so the stored score must have at least 8
            // characters.
            binding.tv01.setText(constellactionEntityList.get(0).getScore().substring(8));
        }

        // The argument order matters: the man's name comes first and the woman's second.
        List<PairingIndexEntitiy> pairingIndexEntitiyList = DatabaseManager.getInstance(mContext)
                .getPairingIndexDao().query(man.getName2(), woman.getName2());
        if (pairingIndexEntitiyList != null && pairingIndexEntitiyList.size() > 0) {
            PairingIndexEntitiy pairingIndexEntitiy = pairingIndexEntitiyList.get(0);
            binding.tv20.setText(pairingIndexEntitiy.getYqindex());
            binding.tv21.setText(pairingIndexEntitiy.getQqindex());
            binding.tv04.setText(pairingIndexEntitiy.getDescription());
        }
        // Both entities are stored as Gson JSON so the list screen can rebuild them, along with
        // the current time from VTBTimeUtils.
        if (isSave){
            MatchingRecordsEntity matchingRecordsEntity= new MatchingRecordsEntity();
            matchingRecordsEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
            matchingRecordsEntity.setMan(new Gson().toJson(man));
            matchingRecordsEntity.setWoman(new Gson().toJson(woman));
            DatabaseManager.getInstance(mContext).getMatchingRecordsDao().insert(matchingRecordsEntity);
        }
    }

    /**
     * isSave is stored as "isSave" and decides whether show() records the pairing.
     */
    public static void start(Context context, ConstellationDataEntity man, ConstellationDataEntity woman, boolean isSave) {
        Intent starter = new Intent(context, ConstellationActivity.class);
        starter.putExtra("man", man);
        starter.putExtra("isSave", isSave);
        starter.putExtra("woman", woman);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_constellation);
    }

    @Override
    public void initView() {
        initToolBar("星座配对");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        // Both extras must be present, because their resource ids are read right away; start
        // always supplies them.
        ConstellationDataEntity man = (ConstellationDataEntity) getIntent().getSerializableExtra("man");
        ConstellationDataEntity woman = (ConstellationDataEntity) getIntent().getSerializableExtra("woman");
        // Defaults to true if the extra is missing, which means a pairing is recorded unless the
        // caller passes false.
        boolean isSave = getIntent().getBooleanExtra("isSave",true);
        binding.ic01.setImageResource(man.getResId());
        binding.ic02.setImageResource(woman.getResId());
        show(man, woman,isSave);
        AdManager.getInstance().showInterstitialAd(this,binding.container5);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }
}
