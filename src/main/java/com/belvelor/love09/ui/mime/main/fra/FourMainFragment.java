/*
 * Shows four image entries that open other activities, a banner ad in the container view and a
 * timed ad on each resume. It creates a WallpaperPresenter with itself as the view. Any wallpaper
 * list that presenter delivers is stored in the local database.
 */
package com.belvelor.love09.ui.mime.main.fra;

import android.view.View;

import com.gyxy.lhqhszs.R;
import com.belvelor.love09.dao.DatabaseManager;
import com.belvelor.love09.databinding.FraMain04Binding;
import com.belvelor.love09.entitys.WallpaperEntity;
import com.belvelor.love09.ui.mime.main.WallpaperPresenter;
import com.belvelor.love09.ui.mime.main.WallpaperPresenterContract;
import com.belvelor.love09.ui.mime.main.WallpaperView;
import com.belvelor.love09.ui.mime.wallpaperDetails.EmoticonsActivity;
import com.belvelor.love09.ui.mime.wallpaperDetails.HeadIconListActivity;
import com.belvelor.love09.ui.mime.wenan.EarthyLoveWordsActivity;
import com.belvelor.love09.ui.mime.wenan.GuessRiddleActivity;
import com.viterbi.common.base.BaseFragment;

import ad.core.AdManager;
import ad.core.AdTypes;

import java.util.List;

public class FourMainFragment extends BaseFragment<FraMain04Binding, WallpaperPresenterContract> implements WallpaperView {


    public static FourMainFragment newInstance() {
        return new FourMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_04;
    }



    @Override
    public void initView() {
        // Passes this fragment as the view, so the presenter's results come back to
        // getWallpaperSuccess and queryJsonSuccess.
        createPresenter(new WallpaperPresenter(this));
        AdManager.getInstance().showBannerAd(getActivity(), binding.container);

    }

    @Override
    public void bindEvent() {
        // The layout's data-binding click handler sends every click to onClickCallback, which
        // picks the activity by view id. Unknown ids do nothing.
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_01:
                skipAct(EmoticonsActivity.class);
                break;
            case R.id.iv_02:
                skipAct(GuessRiddleActivity.class);
                break;
            case R.id.iv_03:
                skipAct(HeadIconListActivity.class);
                break;
            case R.id.iv_04:
                skipAct(EarthyLoveWordsActivity.class);
                break;
            default:
               break;
        }
    }

    @Override
    public void getWallpaperSuccess(List<WallpaperEntity> result) {
        if(result!=null) {
            // A null list is skipped. A non-null one is inserted in a single call through the
            // wallpaper DAO.
            DatabaseManager.getInstance(mContext).getWallpaperDao().insert(result);
        }
    }


    @Override
    public void queryJsonSuccess(Object obj, String requestUrl) {


    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including when the user returns from the activities opened above.
        AdManager.getInstance().showTimedAd(getActivity(), AdTypes.TYPE_RANDOM);
    }

}
