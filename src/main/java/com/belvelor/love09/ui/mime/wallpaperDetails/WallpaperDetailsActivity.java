/*
 * Shows one wallpaper full screen and saves it to the device. initView reads the WallpaperEntity
 * passed by start, loads a preview with Glide, and asks the presenter to download the same URL.
 * The downloaded stream arrives in getBitmapSuccess, which keeps both a rewindable byte stream and
 * a decoded bitmap in fields. A tap on the download view asks for storage permission, then picks a
 * save path by the URL suffix. A GIF is copied byte for byte into a file once an ad completes and
 * is then added to the media store; any other image is written as a JPEG from the bitmap. Saving
 * before the download has arrived only shows the failure toast.
 */
package com.belvelor.love09.ui.mime.wallpaperDetails;

import ad.core.AdManager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.gyxy.lhqhszs.R;
import com.belvelor.love09.databinding.ActivityWallpaperDetailsBinding;
import com.belvelor.love09.entitys.WallpaperEntity;
import com.belvelor.love09.utils.VTBStringUtils;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 详情
 */
public class WallpaperDetailsActivity extends WrapperBaseActivity<ActivityWallpaperDetailsBinding, WallpaperDetailsPresenter> implements WallpaperDetailsView {
    /**
     * Read from the "wallpaper" extra in initView. Its URL feeds both the preview and the
     * download, and its ".gif" suffix picks the save path.
     */
    private WallpaperEntity mWallpaper;
    //文件名称
    private String saveFileName;
    /**
     * Byte-array stream over the downloaded image, set by getBitmapSuccess and null until then.
     * Its mark stays at the first byte, which is what lets saveGifToExternalStorage reset it
     * before each copy.
     */
    private InputStream in;
    /**
     * Decoded from the same bytes. BitmapFactory returns null for bytes it cannot decode, so this
     * can stay null even when the stream is set, and a JPEG save then shows the failure toast.
     */
    private Bitmap bitmap;
    /**
     * Stores the entity as a Serializable extra under the key "wallpaper", the key initView reads
     * back.
     */
    public static void start(Context context, WallpaperEntity wallpaperEntity) {
        Intent intent = new Intent(context,WallpaperDetailsActivity.class);
        intent.putExtra("wallpaper",wallpaperEntity);
        context.startActivity(intent);
    }

    /**
     * Keeps the stream for saving GIFs and the decoded bitmap for saving JPEGs. A null stream
     * leaves both fields unset, so a later save shows the failure toast. The bytes are read once,
     * so that decoding does not use up the stream the GIF is saved from.
     */
    @Override
    public void getBitmapSuccess(InputStream data) {
        if(data!=null){
            byte[] bytes=ConvertUtils.inputStream2Bytes(data);
            this.in=new ByteArrayInputStream(bytes);
            bitmap=BitmapFactory.decodeByteArray(bytes,0,bytes.length);
        }else {
            ToastUtils.showShort("图片下载失败,请重新打开");
        }
    }

    @Override
    public void initView() {
        initToolBar("");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        setToolBarBg(null);
        mWallpaper= (WallpaperEntity) getIntent().getSerializableExtra("wallpaper");
        // Glide loads the preview straight from the URL, apart from the presenter download below,
        // which is the one the save paths use.
        Glide.with(mContext).load(mWallpaper.getUrl()).into(binding.ivDetails);

        // The presenter must be created before downloadWallpaper is called on it; getBitmapSuccess
        // is this view's callback for the downloaded stream.
        createPresenter(new HeadIconPresenter(this));
        presenter.downloadWallpaper(mWallpaper.getUrl());

        AdManager.getInstance().triggerChapinAd(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Only the tv_down view is handled. The save runs inside the permission listener and only
        // when every requested permission was granted; a refusal does nothing.
        if (view.getId() == R.id.tv_down) {
            // 请求权限
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取",
                    true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean allGranted) {
                            if (allGranted) {
                                // The suffix test is case-sensitive, so a URL ending in ".GIF", or
                                // with a query string after ".gif", takes the JPEG branch.
                                if(mWallpaper.getUrl().endsWith(".gif"))
                                {
                                    if(in!=null) {
                                        // The GIF write waits for the ad's onComplete callback,
                                        // while the JPEG branch saves at once.
                                        AdManager.getInstance().showCompleteAd(WallpaperDetailsActivity.this, new AdManager.AdCallback() {
                                            @Override
                                            public void onComplete() {
                                                saveGifAndRefreshGallery(mContext, in, System.currentTimeMillis() + ".gif");
                                            }
                                        });
                                    }
                                    else
                                        ToastUtils.showShort("图片下载失败,请重新打开");
                                }else {
                                    if (bitmap != null) {
                                        // Written as a JPEG under "dearxy" and named from the
                                        // current time in milliseconds. A null or empty returned
                                        // path selects the failure toast.
                                        String imageFile = VtbFileUtil.saveImageToGalleryJPG(mContext, bitmap, "dearxy", System.currentTimeMillis() + ".jpg", true);
                                        ToastUtils.showShort(StringUtils.isEmpty(imageFile) ? "图片保存失败" : "图片保存成功");
                                    } else
                                        ToastUtils.showShort("图片下载失败,请重新打开");
                                }
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * When the write fails, the null file skips the gallery insert and the failure toast shows.
     */
    public void saveGifAndRefreshGallery(Context context, InputStream inputStream, String fileName) {
        File destinationFile=saveGifToExternalStorage( inputStream, fileName);
        if (destinationFile != null) {
            //保存图片后刷新相册
            scanFile(context,destinationFile);
            ToastUtils.showShort("图片保存成功");
        } else {
            ToastUtils.showShort("图片保存失败");
        }
    }
    /**
     * 保存GIF到外部存储目录中
     * @param inputStream
     * @param fileName
     */
    private File saveGifToExternalStorage(InputStream inputStream, String fileName) {
        // The target folder sits under the base file path for "dearxy". mkdir creates only the
        // last level and its result is not checked, so a missing folder surfaces later as an
        // exception from FileOutputStream and a null return.
        String savePath = VtbFileUtil.getBaseFilePath(mContext,"dearxy");
        // 保存目录
        File file = new File(savePath);
        if (!file.exists()) { // 如果目录不存在,则创建一个目录
            file.mkdir();
        }
        // 目标文件
        File destFile = new File(file, fileName);
        try {
            // Back to the first byte, so a second save of the same GIF writes it whole again.
            inputStream.reset();
            //文件输出流
            FileOutputStream fos = new FileOutputStream(destFile);
            // Copies in 1024-byte chunks until read returns -1. byteCount bounds each write, so a
            // short final chunk writes no stale bytes from the previous read.
            byte[] buffer = new byte[1024];
            int byteCount;
            while ((byteCount = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
            fos.close();
            return destFile;
        } catch (Exception e) {
            // Any failure in reset, opening or writing ends here and returns null, which
            // saveGifAndRefreshGallery reports as a failed save.
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Registers the saved file with the media store through insertImage, using the file name as
     * title and no description. The path is logged first, and any exception is logged and then
     * dropped.
     */
    private void scanFile(Context context, File file) {
        VtbLogUtil.e("--------------------------",file.getAbsolutePath());
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),file.getAbsolutePath(),file.getName(),null);
        } catch (Exception e) {
            VtbLogUtil.e("--------------------------",e.getMessage());
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_details);
    }

    @Override
    public void hideLoading() {
        // Maps the view's loading hook onto the base activity's dialog.
        hideLoadingDialog();
    }
}
