/*
 * Shows a vertical list of case entries stored under the type "tuijian", reading them from the
 * local database when any exist and otherwise requesting them as JSON through the presenter. The
 * presenter calls back into queryJsonSuccess with the response and its request URL as tag. That
 * method converts the untyped data to CaseEntity objects, tags each with the type and a random
 * count, inserts them, and reads them back for display. The two paths differ in what they show:
 * the database path loads every stored row of the type, while the first-fetch path reads back with
 * a limit of 4.
 */
package com.belvelor.love09.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import ad.core.AdManager;
import ad.core.AdTypes;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyxy.lhqhszs.R;
import com.belvelor.love09.dao.DatabaseManager;
import com.belvelor.love09.databinding.FraMain02Binding;
import com.belvelor.love09.entitys.CaseEntity;
import com.belvelor.love09.entitys.WallpaperEntity;
import com.belvelor.love09.ui.adapter.CaseAdapter;
import com.belvelor.love09.ui.mime.main.WallpaperPresenter;
import com.belvelor.love09.ui.mime.main.WallpaperPresenterContract;
import com.belvelor.love09.ui.mime.main.WallpaperView;
import com.belvelor.love09.ui.mime.wenan.CaseShowActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, WallpaperPresenterContract>
        implements WallpaperView {
    private CaseAdapter adapter;
    /**
     * Backing list given to the adapter; it starts empty and is only appended to.
     */
    private List<CaseEntity> listAda;


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<CaseEntity>() {
            @Override
            public void onItemClick(View view, int position, CaseEntity data) {
                CaseShowActivity.start(mContext, data);
            }
        });
    }

    @Override
    public void initView() {
        listAda = new ArrayList<>();
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // 18 is the spacing passed to the item decoration between rows.
        binding.recycler.addItemDecoration(new ItemDecorationPading(18));
        adapter = new CaseAdapter(mContext, listAda, R.layout.item_case);
        binding.recycler.setAdapter(adapter);
        // Created before the else branch so presenter.requestJsonData has a presenter to call.
        createPresenter(new WallpaperPresenter(this));
        if (DatabaseManager.getInstance(mContext).getCaseDao().getCountByType("tuijian") > 0) {
            // listAda is still empty from initView, so this append holds exactly the stored rows.
            listAda.addAll(DatabaseManager.getInstance(mContext).getCaseDao().queryByType("tuijian"));
            adapter.addAllAndClear(listAda);
        }else{
            // The URL doubles as the tag that queryJsonSuccess matches against.
            presenter.requestJsonData(WallpaperPresenter.firstResourceUrl);
        }
        AdManager.getInstance().showBannerAd(getActivity(), binding.container);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onClickCallback(View view) {
        view.getId();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after the view is created.
        AdManager.getInstance().showTimedAd(getActivity(), AdTypes.TYPE_FULLSCREEN);
    }

    @Override
    public void getWallpaperSuccess(List<WallpaperEntity> entities) {

    }

    @Override
    public void queryJsonSuccess(Object data, String tag) {
        Gson gson = new Gson();
        // Only the response tagged with firstResourceUrl is handled; any other tag is dropped.
        if (WallpaperPresenter.firstResourceUrl.equals(tag)){
            // The data arrives as a plain Object, so it is written back to JSON and parsed again
            // with a TypeToken to obtain a typed List<CaseEntity>.
            String s = gson.toJson(data);
            Type listType = new TypeToken<List<CaseEntity>>() {
            }.getType();
            List<CaseEntity> list = gson.fromJson(s, listType);
            // Each item is given the "tuijian" type so the DAO queries in initView and below find
            // it on this and later launches.
            for (int i = 0; i < list.size(); i++) {
                // A new Random is made per item; nextInt(9001) returns 0 to 9000, so a draw of
                // 4321 stores a count of 5321.
                int count = new Random().nextInt(9001) + 1000;//获取1000--10000的随机数
                list.get(i).setType("tuijian");
                list.get(i).setCount(count);
            }
            DatabaseManager.getInstance(mContext).getCaseDao().insert(list);
            // Reads the rows back from the database, passing 4 as the limit, rather than showing
            // the parsed list directly.
            listAda.addAll(DatabaseManager.getInstance(mContext).getCaseDao().queryByTypeLimit("tuijian", 4));
            adapter.addAllAndClear(listAda);
        }
    }


    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }
}
