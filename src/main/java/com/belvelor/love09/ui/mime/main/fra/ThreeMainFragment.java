/*
 * Shows a two-column grid of wallpapers read from the local database, fetching them from the
 * network first when the database holds none of the needed type. initView builds the grid and
 * adapter, creates the presenter, then either fills the grid through showList or asks the
 * presenter for the remote wallpaper list. The presenter answers through getWallpaperSuccess,
 * which stores the entities and calls showList again, so the grid is always filled from the
 * database. A banner ad is shown once in initView and a timed reward ad on every resume.
 */
package com.belvelor.love09.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import ad.core.AdManager;
import ad.core.AdTypes;

import com.gyxy.lhqhszs.R;
import com.belvelor.love09.dao.DatabaseManager;
import com.belvelor.love09.databinding.FraMain03Binding;
import com.belvelor.love09.entitys.WallpaperEntity;
import com.belvelor.love09.ui.adapter.WallpaperAdapter;
import com.belvelor.love09.ui.mime.main.WallpaperPresenter;
import com.belvelor.love09.ui.mime.main.WallpaperPresenterContract;
import com.belvelor.love09.ui.mime.main.WallpaperView;
import com.belvelor.love09.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, WallpaperPresenterContract>
        implements WallpaperView {

    private WallpaperAdapter adapter;
    /**
     * Working buffer that showList refills from the database before handing it to the adapter.
     */
    private List<WallpaperEntity> listAda;

    /**
     * Replaces the shown items with rows matching both the type and the classes string, passing 50
     * as the query's third argument.
     */
    private void showList(){
        // Clearing first stops a second call, after a network fetch, from stacking the new rows on
        // top of the old ones.
        listAda.clear();
        listAda.addAll(DatabaseManager.getInstance(mContext).getWallpaperDao()
                .queryByTypeAndClasses("静态壁纸", "情侣系列", 50));
        adapter.addAllAndClear(listAda);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<WallpaperEntity>() {
            @Override
            public void onItemClick(View view, int position, WallpaperEntity data) {
                // Opens the detail screen for the tapped wallpaper entity.
                WallpaperDetailsActivity.start(mContext, data);
            }
        });
    }

    @Override
    public void initView() {
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        binding.recycler.setLayoutManager(gridLayoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of the container.
        binding.recycler.setHasFixedSize(true);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));

        listAda = new ArrayList<>();
        adapter = new WallpaperAdapter(mContext, listAda, R.layout.item_wallpaper);
        binding.recycler.setAdapter(adapter);
        // The presenter must exist before the else branch below uses the presenter field.
        createPresenter(new WallpaperPresenter(this));
        // Only the type is counted here, so any stored row of that type, whatever its classes
        // value, takes the database branch and no fetch is made.
        if (DatabaseManager.getInstance(mContext).getWallpaperDao().getCountByType("静态壁纸") > 0) {
            showList();
        }else{
            presenter.requestWallpapers(WallpaperPresenter.wallpaperDataUrl);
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
        AdManager.getInstance().showTimedAd(getActivity(), AdTypes.TYPE_REWARD);
    }

    @Override
    public void getWallpaperSuccess(List<WallpaperEntity> entities) {
        // A null result is ignored and the grid keeps whatever it showed before.
        if (entities != null) {
            // Inserting before showList lets the following query see the freshly fetched rows.
            DatabaseManager.getInstance(mContext).getWallpaperDao().insert(entities);
            showList();
        }
    }

    @Override
    public void queryJsonSuccess(Object obj, String requestUrl) {

    }

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }
}
