/*
 * Shows wallpaper entries as image tiles that Glide loads from each entity's URL. Each row's
 * download button reports its view, position and entity to the callback passed to the constructor.
 */
package com.belvelor.love09.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyxy.lhqhszs.R;
import com.belvelor.love09.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class HeadAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    private Context context;
    BaseAdapterOnClick baseAdapterOnClick;
    public HeadAdapter(Context context, List<WallpaperEntity> datas, int layoutId, BaseAdapterOnClick baseAdapterOnClick) {
        super(context, datas, layoutId);
        this.context = context;
        this.baseAdapterOnClick = baseAdapterOnClick;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int pos) {
        WallpaperEntity dataBean = mDatas.get(pos);
        // Loads straight from the URL with full disk caching and no placeholder or transform.
        Glide.with(context).load(dataBean.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(helper.getImageView(R.id.image));
        // A fresh listener on each bind captures that bind's pos and entity, so a recycled row
        // reports the item it now shows. When the callback is null, the click does nothing.
        helper.getView(com.gyxy.lhqhszs.R.id.iv_down).setOnClickListener(v -> {
            if (baseAdapterOnClick!=null){
                baseAdapterOnClick.baseOnClick(v,pos,dataBean);
            }
        });

    }
}
