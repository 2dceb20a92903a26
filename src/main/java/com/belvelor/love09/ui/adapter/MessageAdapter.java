/*
 * Shows content entries as either a line of text or a rounded image in the same row, chosen by the
 * entry type. Type "0" shows the text view with ct as its text; type "1" shows the image view and
 * loads ct as an image URL.
 */
package com.belvelor.love09.ui.adapter;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Priority;
import com.gyxy.lhqhszs.R;
import com.belvelor.love09.entitys.ContentBean;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class MessageAdapter extends BaseRecylerAdapter<ContentBean> {

    private Context context;
    public MessageAdapter(Context context, List<ContentBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int pos) {

        ContentBean contentBean = mDatas.get(pos);
        // Each branch sets the visibility of both views because rows are recycled, so a row that
        // last showed an image must hide it when bound to text. Types other than "0" and "1" leave
        // the row as it was.
        if(contentBean.getType().equals("0")){
            helper.itemView.findViewById(R.id.iv_item_msg).setVisibility(View.GONE);
            helper.itemView.findViewById(R.id.tv_item_msg).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_item_msg, contentBean.getCt());
        }else if(contentBean.getType().equals("1")){

            //图片加载
            RoundedCorners transformation = new RoundedCorners(30);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_base_error)
                    .error(R.drawable.ic_base_error)
                    .priority(Priority.HIGH);
            // Center crop runs before the 30-pixel rounding, a larger radius than the case list's
            // covers use; source and decoded images are both cached on disk.
            options = options.transform(new CenterCrop(), transformation).diskCacheStrategy(DiskCacheStrategy.ALL);
            helper.itemView.findViewById(R.id.iv_item_msg).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.tv_item_msg).setVisibility(View.GONE);
            helper.setImageByUrlHasTag(context, R.id.iv_item_msg, contentBean.getCt(), options);
        }

    }
}
