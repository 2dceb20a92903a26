/*
 * Lists short love lines fetched as JSON and copies a line to the clipboard when its item is
 * tapped. initView sets up the list and asks a WallpaperPresenter for
 * WallpaperPresenter.secondResourceUrl. The result arrives in queryJsonSuccess, which turns it
 * into strings and hands them to the adapter. Of the WallpaperView callbacks, only
 * queryJsonSuccess does anything here.
 */
package com.belvelor.love09.ui.mime.wenan;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyxy.lhqhszs.R;
import com.belvelor.love09.databinding.ActivityChatBinding;
import com.belvelor.love09.entitys.EarthyLoveWordsBean;
import com.belvelor.love09.entitys.WallpaperEntity;
import com.belvelor.love09.ui.adapter.WordsAdapter;
import com.belvelor.love09.ui.mime.main.WallpaperPresenter;
import com.belvelor.love09.ui.mime.main.WallpaperPresenterContract;
import com.belvelor.love09.ui.mime.main.WallpaperView;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * 土味情话
 */
public class EarthyLoveWordsActivity extends BaseActivity<ActivityChatBinding, WallpaperPresenterContract> implements WallpaperView, BaseAdapterOnClick {
    /**
     * Holds plain strings, the content of each parsed bean. It is created in initView before the
     * request is sent.
     */
    WordsAdapter wordsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_chat);
    }

    @Override
    public void baseOnClick(View view, int position, Object item) {
        // position indexes the adapter's string list, so the copied text is that row's line; item
        // is not used.
        ClipboardUtils.copyText(wordsAdapter.getItem(position));
        ToastUtils.showShort("复制成功");
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("土味情话");
        wordsAdapter = new WordsAdapter(this, new ArrayList<String>(), R.layout.item_words, this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(16));
        binding.recycler.setAdapter(wordsAdapter);

        createPresenter(new WallpaperPresenter(this));
        presenter.requestJsonData(WallpaperPresenter.secondResourceUrl);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    /**
     * Required by WallpaperView. This screen only requests JSON, so wallpaper results are ignored.
     */
    @Override
    public void getWallpaperSuccess(List<WallpaperEntity> data) {

    }

    @Override
    public void queryJsonSuccess(Object data, String requestUrl) {
        Gson gson = new Gson();
        // data arrives untyped, so it is written back to JSON and parsed again as
        // List<EarthyLoveWordsBean> to get typed beans; a second Gson instance does the parse.
        List<EarthyLoveWordsBean> list = new Gson().fromJson(gson.toJson(data), new TypeToken<List<EarthyLoveWordsBean>>() {
        }.getType());
        // Only each bean's content is kept, in the order of the response.
        List<String> contents = new ArrayList<>();
        for (EarthyLoveWordsBean bean : list) {
            contents.add(bean.getContent());
        }
        wordsAdapter.addAllAndClear(contents);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
