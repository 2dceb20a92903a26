/*
 * Lets the user pick a sign for each side from a shared picker popup and lists the saved matching
 * records below. Both sides start on the same preset entry. Once each side has been picked at
 * least once, every further pick opens the result screen with saving enabled. Tapping a saved
 * record decodes its JSON and reopens the result without saving. The record list is reloaded in
 * onResume, so a pairing saved on the result screen shows up on return.
 */
package com.belvelor.love09.ui.mime.constellation;

import ad.core.AdManager;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gyxy.lhqhszs.R;
import com.belvelor.love09.dao.DatabaseManager;
import com.belvelor.love09.databinding.ActivityConstellationListBinding;
import com.belvelor.love09.entitys.ConstellationDataEntity;
import com.belvelor.love09.entitys.MatchingRecordsEntity;
import com.belvelor.love09.ui.adapter.MatchingRecordsAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.pop.PopupWindowBase;
import com.viterbi.common.widget.view.ItemDecorationPading;

import datasource.ConstellationDataProvider;

import java.util.ArrayList;
import java.util.List;

import popup.ConstellationPickerPopup;

public class ConstellationListActivity extends WrapperBaseActivity<ActivityConstellationListBinding, BasePresenter> {

    /**
     * A single popup instance serves both the man and the woman pickers.
     */
    private ConstellationPickerPopup pop;
    private ConstellationDataEntity man, woman;

    private MatchingRecordsAdapter adapter;
    private List<MatchingRecordsEntity> listAda;
    /**
     * The two flags record whether each side has been picked through the popup. They are never
     * reset, so after the first full pair every later pick opens the result at once.
     */
    private boolean womanSelected = false;
    private boolean manSelected;

    private Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_constellation_list);
    }

    @Override
    public void initView() {
        mGson = new Gson();
        initToolBar("星座配对");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        pop = new ConstellationPickerPopup(mContext);
        // Both sides default to the entry at index 2, so the provider list needs at least three
        // entries.
        man = ConstellationDataProvider.getConstellationList().get(2);
        woman = ConstellationDataProvider.getConstellationList().get(2);
        binding.ic01.setImageResource(man.getResId());
        binding.tv01.setText(man.getName());
        binding.tv02.setText(man.getDesc());

        binding.ic02.setImageResource(woman.getResId());
        binding.tv03.setText(woman.getName());
        binding.tv04.setText(woman.getDesc());
        listAda = new ArrayList<>();
        // listAda is the adapter's backing list and is also refilled in onResume.
        adapter = new MatchingRecordsAdapter(mContext,listAda, R.layout.item_matching_records);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(16));
        binding.recycler.setAdapter(adapter);
        AdManager.getInstance().showBannerAd(this,binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // Passes false for isSave so that viewing a saved record does not store it again.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<MatchingRecordsEntity>() {
            @Override
            public void onItemClick(View view, int position, MatchingRecordsEntity data) {
                ConstellationActivity.start(mContext,mGson.fromJson(data.getMan(), ConstellationDataEntity.class),mGson.fromJson(data.getWoman(), ConstellationDataEntity.class), false);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // Three views per side open the picker, anchored to whichever view was clicked.
        switch (view.getId()) {
            case R.id.ic_01:
            case R.id.tv_01:
            case R.id.tv_02:
                pop.showPicker(view, new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object data) {
                        man = (ConstellationDataEntity) data;
                        binding.ic01.setImageResource(man.getResId());
                        binding.tv01.setText(man.getName());
                        binding.tv02.setText(man.getDesc());
                        manSelected = true;
                        // For example, if the man is picked first, womanSelected is still false
                        // and nothing opens; after the woman is picked, manSelected is true and
                        // the result opens with isSave true.
                        if (womanSelected) {
                            ConstellationActivity.start(mContext, man, woman, true);
                        }
                    }
                });
                break;
            case R.id.ic_02:
            case R.id.tv_04:
            case R.id.tv_03:
                pop.showPicker(view, new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object data) {
                        woman = (ConstellationDataEntity) data;
                        binding.ic02.setImageResource(woman.getResId());
                        binding.tv03.setText(woman.getName());
                        binding.tv04.setText(woman.getDesc());
                        womanSelected = true;
                        if (manSelected) {
                            ConstellationActivity.start(mContext, man, woman, true);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Reloads every stored record each time the screen returns to the foreground. It relies on
     * initView having created listAda and the adapter before the first onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        listAda.clear();
        listAda.addAll(DatabaseManager.getInstance(mContext).getMatchingRecordsDao().queryAll());
        adapter.addAllAndClear(listAda);
    }
}
