/*
 * Previews one wallpaper entry passed in the "data" extra and lets the user save it to the
 * gallery. start packs the entity into the intent, and initView reads it back, loads its URL with
 * Glide and creates a HeadIconPresenter. A download tap first shows a completion ad. down then
 * either fetches the image through the presenter, which calls getBitmapSuccess, or reuses the
 * decoded bitmap, and requestPermissionsAndSave writes a JPG. savePath records a successful save
 * and gates repeated downloads and the share button.
 */
package com.belvelor.love09.ui.mime.wallpaperDetails;

import ad.core.AdManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyxy.lhqhszs.R;
import com.belvelor.love09.dao.DatabaseManager;
import com.belvelor.love09.dao.WallpaperDao;
import com.belvelor.love09.databinding.ActivityHeadIconShowBinding;
import com.belvelor.love09.entitys.WallpaperEntity;
import com.belvelor.love09.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;

import java.io.InputStream;

public class HeadIconShowActivity extends BaseActivity<ActivityHeadIconShowBinding, WallpaperDetailsPresenter> implements WallpaperDetailsView {
    WallpaperDao wallpaperDao;
    Bitmap bitmap;
    String savePath;

    String imageUrl;

    public static void start(Context context, WallpaperEntity data) {
        Intent intent = new Intent(context, HeadIconShowActivity.class);
        // initView reads this back with getSerializableExtra, so the entity travels as a
        // Serializable.
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_head_icon_show);
    }

    public void initView() {
        // Requires the "data" extra that start puts into the intent.
        WallpaperEntity item = (WallpaperEntity) getIntent().getSerializableExtra("data");
        binding.included.getRoot().setBackgroundColor(Color.parseColor("#00ffffff"));
        binding.included.ivTitleBack.setImageResource(R.mipmap.ic_back_02);

        imageUrl = item.getUrl();
        // DiskCacheStrategy.ALL lets Glide keep both the source and the transformed image in its
        // disk cache.
        Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.image);
        wallpaperDao = DatabaseManager.getInstance(this).getWallpaperDao();
        createPresenter(new HeadIconPresenter(this));
    }

    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_down:
                // savePath is set only after a successful save with permission granted, so later
                // taps show "已下载" and skip the ad.
                if (savePath != null) {
                    ToastUtils.showLong("已下载");
                } else {
                    // down runs only from the ad's onComplete callback; if that callback never
                    // fires, nothing is downloaded.
                    AdManager.getInstance().showCompleteAd(this, new AdManager.AdCallback() {
                        @Override
                        public void onComplete() {
                            down();
                        }
                    });
                }
                break;
            case R.id.iv_share:
                // Share only reminds the user to download first while nothing has been saved.
                if (savePath == null) {
                    ToastUtils.showLong("请先下载");
                }
                break;
        }
    }

    private void down() {
        // The decoded bitmap is kept, so after a refused permission a later tap retries the save
        // without touching the network; this screen has a single URL, so no URL check is needed.
        if (bitmap == null) {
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
                            // The file name is "壁纸" plus the current time in milliseconds.
                            savePath = VtbFileUtil.saveImageToGalleryJPG(mContext, bitmap, "dearxy", "壁纸" + System.currentTimeMillis() + ".jpg", true);
                            // An empty path means nothing was saved, so the next tap saves again.
                            if (TextUtils.isEmpty(savePath)) {
                                savePath = null;
                            }
                            ToastUtils.showShort(savePath == null ? "图片保存失败" : "图片下载成功");
                        } else {
                            ToastUtils.showShort("图片下载失败,请重新打开");
                        }
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getBitmapSuccess(InputStream stream) {
        if (stream != null) {
            // A null stream and an undecodable one give the same toast, and savePath stays null so
            // the next tap tries again.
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

    @Override
    protected void onPause() {
        super.onPause();
    }
}
