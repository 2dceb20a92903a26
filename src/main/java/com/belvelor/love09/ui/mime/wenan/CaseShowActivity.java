/*
 * Shows one CaseEntity passed in by start. Its title becomes the back view's text, and its content
 * items fill a vertical RecyclerView through MessageAdapter. A banner ad is shown in the container
 * whether or not the entity arrived, and tapping the title view closes the screen.
 */
package com.belvelor.love09.ui.mime.wenan;

import ad.core.AdManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyxy.lhqhszs.R;
import com.belvelor.love09.databinding.ActivityCaseShowBinding;
import com.belvelor.love09.entitys.CaseEntity;
import com.belvelor.love09.entitys.ContentBean;
import com.belvelor.love09.ui.adapter.MessageAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class CaseShowActivity extends BaseActivity<ActivityCaseShowBinding,BasePresenter> {

    private CaseEntity entity;
    private MessageAdapter adapter;
    private List<ContentBean> list;
    public static void start(Context context, CaseEntity entity) {
        Intent intent=new Intent(context,CaseShowActivity.class);
        intent.putExtra("data",entity);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_case_show);
    }

    @Override
    public void initView() {
        // Read under the key "data" that start writes. A missing extra gives null, which leaves
        // both the title and the list empty.
        entity= (CaseEntity) getIntent().getSerializableExtra("data");
        if(entity!=null){
            if(entity.getTitle()!=null)
            binding.tvBack.setText(entity.getTitle());

            // The adapter gets a new list holding the content items rather than the entity's own
            // list.
            list = new ArrayList<>();
            // The adapter and layout manager are attached only when content is non-null; otherwise
            // the RecyclerView has no adapter and shows nothing.
            if(entity.getContent()!=null) {
                list.addAll(entity.getContent());

                adapter = new MessageAdapter(mContext, list, R.layout.item_content);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                binding.ry.setLayoutManager(linearLayoutManager);
                binding.ry.setAdapter(adapter);
            }
        }
        AdManager.getInstance().showBannerAd(this, binding.container);
    }

    @Override
    public void bindEvent() {
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Clicks are wired directly in bindEvent, so this callback is left empty.
     */
    @Override
    public void onClickCallback(View v) {

    }
}
