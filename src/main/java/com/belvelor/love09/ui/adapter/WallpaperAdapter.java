/*
 * Shows wallpaper entries as center-cropped images loaded from each entity's URL, with an error
 * drawable shown both while loading and on failure.
 */
package com.belvelor.love09.ui.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.gyxy.lhqhszs.R;
import com.belvelor.love09.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class WallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    private Context context;
    public WallpaperAdapter(Context context, List<WallpaperEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int pos) {


        //图片加载
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Unlike the case and message lists, no rounded-corner transform is added, so images keep
        // square corners. The options are rebuilt on every bind, and loads run at high priority
        // with full disk caching.
        helper.setImageByUrlHasTag(context, R.id.iv_img,mDatas.get(pos).getUrl(), options);
    }
}
