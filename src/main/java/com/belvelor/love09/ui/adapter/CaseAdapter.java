/*
 * Binds a case entry into a list row: a rounded, center-cropped cover image, the title and a line
 * with its like count. The cover URL comes from the entry's content items, taken from the first
 * item whose type is "1".
 */
package com.belvelor.love09.ui.adapter;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Priority;
import com.gyxy.lhqhszs.R;
import com.belvelor.love09.entitys.CaseEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class CaseAdapter extends BaseRecylerAdapter<CaseEntity> {

    private Context context;
    public CaseAdapter(Context context, List<CaseEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int pos) {

        //图片加载
        RoundedCorners transformation = new RoundedCorners(10);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH);

        // Center crop runs before the 10-pixel corner rounding, so the corners are cut from the
        // already cropped image; both source and decoded images are cached on disk.
        options = options.transform(new CenterCrop(), transformation).diskCacheStrategy(DiskCacheStrategy.ALL);

        String imageUrl  ="";
        // Scans every content item, but once imageUrl is non-empty the check below stops later
        // type "1" items from replacing it. For items typed 0, 1, 1 the ct of the item at index 1
        // is used.
        for (int i = 0; i < mDatas.get(pos).getContent().size(); i++) {
            if(StringUtils.isEmpty(imageUrl)){
                if("1".equals(mDatas.get(pos).getContent().get(i).getType())){
                    imageUrl = mDatas.get(pos).getContent().get(i).getCt();
                }
            }
        }

        helper.setImageByUrlHasTag(context, R.id.iv_img,imageUrl, options);
        helper.setText(R.id.tv_name, mDatas.get(pos).getTitle());
        // The count goes in front of a fixed suffix, so a count of 12 shows as "12人觉得很赞".
        helper.setText(R.id.tv_count, mDatas.get(pos).getCount()+"人觉得很赞");
    }
}
