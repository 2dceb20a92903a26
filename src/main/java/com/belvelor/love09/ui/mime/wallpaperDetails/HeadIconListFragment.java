/*
 * Shows one category of wallpaper entries as a three-column staggered grid and saves a tapped
 * entry's image to the gallery. initView sets up the list and restores type from the arguments. It
 * then runs the DAO query on an IO thread and hands the rows to the adapter on the main thread. An
 * item click opens HeadIconShowActivity, while the adapter's BaseAdapterOnClick callback goes
 * through down. down has HeadIconPresenter fetch the URL, getBitmapSuccess decodes the stream into
 * bitmap, and requestPermissionsAndSave asks for storage permission and writes a JPG. bitmap and
 * bitmapUrl together cache the last downloaded image.
 */
package com.belvelor.love09.ui.mime.wallpaperDetails;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.gyxy.lhqhszs.R;
import com.belvelor.love09.dao.DatabaseManager;
import com.belvelor.love09.databinding.FragmentHeadIconListBinding;
import com.belvelor.love09.entitys.WallpaperEntity;
import com.belvelor.love09.ui.adapter.HeadAdapter;
import com.belvelor.love09.utils.DimenUtil;
import com.belvelor.love09.utils.VTBStringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HeadIconListFragment extends BaseFragment<FragmentHeadIconListBinding, WallpaperDetailsPresenter> implements BaseAdapterOnClick, WallpaperDetailsView {
    /**
     * Category passed to the database query; when it is null or empty, initView loads nothing.
     */
    String type;
    List<WallpaperEntity> list;
    HeadAdapter adapter;
    /**
     * Last decoded image; bitmapUrl records the URL it came from, so a tap on another entry
     * downloads again.
     */
    Bitmap bitmap;
    String bitmapUrl;
    String savePath;

    /**
     * Fragment recreation uses this constructor; initView takes type back from the arguments.
     */
    public HeadIconListFragment() {
    }

    /**
     * type is also put into the arguments so that a recreated fragment, built with the empty
     * constructor, gets it back in initView.
     */
    public HeadIconListFragment(String type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    public HeadIconListFragment(List<WallpaperEntity> list) {
        this.list = list;
    }

    public int onSetLayoutId() {
        return R.layout.fragment_head_icon_list;
    }

    public void initView() {
        // Three vertical columns; the span count 3 is repeated in the item decoration below and
        // the two must match.
        binding.listRecycle.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter = new HeadAdapter(requireActivity(), new ArrayList<>(), R.layout.item_head,
                this);
        binding.listRecycle.addItemDecoration(new GridSpacesItemDecoration(3, DimenUtil.dp2px(requireContext(), 9), true));
        binding.listRecycle.setAdapter(adapter);
        // This listener opens the detail screen with the tapped entity, while the
        // BaseAdapterOnClick passed to the constructor leads to baseOnClick and the download.
        adapter.setOnItemClickLitener((view1, position, bean) -> HeadIconShowActivity.start(mContext, bean));
        // Arguments win when present; the field value is kept only when no arguments bundle
        // exists.
        type = getArguments() == null ? type : getArguments().getString("type");
        if (!TextUtils.isEmpty(type)) {
            showList();
        }
        // The presenter must exist before any click, since down calls presenter.downloadWallpaper.
        createPresenter(new HeadIconPresenter(this));
    }

    private void showList() {
        Observable.create(new ObservableOnSubscribe<List<WallpaperEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<WallpaperEntity>> emitter) throws Exception {
                        // Runs on an IO thread and emits the DAO result for type once.
                        emitter.onNext(DatabaseManager.getInstance(requireContext()).getWallpaperDao().selectRandomByClassesLike(type));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WallpaperEntity>>() {
                    @Override
                    public void accept(List<WallpaperEntity> data) throws Exception {
                        // The result reaches the adapter back on the main thread.
                        adapter.addAllAndClear(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                    }
                });
    }

    @Override
    public void baseOnClick(View view, int position, Object bean) {
        // The URL comes from the adapter's entry at the clicked position.
        down(adapter.getItem(position).getUrl());
    }

    public void onClickCallback(View view) {

    }

    public void bindEvent() {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getBitmapSuccess(InputStream stream) {
        // A null stream and a stream that BitmapFactory cannot decode give the same toast; only a
        // decoded bitmap goes on to be saved.
        if (stream != null) {
            bitmap = BitmapFactory.decodeStream(stream);
            if (bitmap == null) {
                ToastUtils.showShort("图片下载失败,请重新打开");
            } else {
                requestPermissionsAndSave();
            }
        } else {
            ToastUtils.showShort("图片下载失败,请重新打开");
        }
    }

    private void down(String imageUrl) {
        // A decoded bitmap is saved again only for the URL it was downloaded from; another URL is
        // downloaded first.
        if (bitmap == null || !TextUtils.equals(imageUrl, bitmapUrl)) {
            // Example: tap A and it is saved, then tap B; bitmap is cleared and bitmapUrl becomes
            // B, so if B's download fails a later tap on B fetches again instead of saving A's
            // image.
            bitmap = null;
            bitmapUrl = imageUrl;
            presenter.downloadWallpaper(imageUrl);
        } else {
            requestPermissionsAndSave();
        }
    }

    private void requestPermissionsAndSave() {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "",
                "当前功能需要使用存储权限,点击确定获取", true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean success) {
                        if (success) {
                            // The file name is "头像" plus the current time in milliseconds.
                            savePath = VtbFileUtil.saveImageToGalleryJPG(mContext, bitmap, "dearxy", "头像" + System.currentTimeMillis() + ".jpg", true);
                            // An empty path means nothing was saved.
                            ToastUtils.showShort(TextUtils.isEmpty(savePath) ? "图片保存失败" : "图片下载成功");
                        } else {
                            // A refused permission gives the same download-failed toast as a
                            // failed decode.
                            ToastUtils.showShort("图片下载失败,请重新打开");
                        }
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
