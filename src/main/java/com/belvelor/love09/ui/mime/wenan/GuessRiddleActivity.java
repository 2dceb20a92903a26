/*
 * Shows riddles from a local database and copies a riddle's question or answer to the clipboard.
 * The first time, with an empty table, it seeds the database from a bundled JSON file. initView
 * opens the RddleEntityDao, sets up the list and calls showList. showList does the database and
 * file work on an io thread and hands a batch of 40 riddles to the adapter on the main thread. A
 * banner ad is shown in the container.
 */
package com.belvelor.love09.ui.mime.wenan;

import ad.core.AdManager;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyxy.lhqhszs.R;
import com.belvelor.love09.dao.DatabaseManager;
import com.belvelor.love09.dao.RddleEntityDao;
import com.belvelor.love09.databinding.ActivityChatBinding;
import com.belvelor.love09.entitys.RddleEntity;
import com.belvelor.love09.ui.adapter.RiddleAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VTBStringBaseUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜谜互动
 */
public class GuessRiddleActivity extends BaseActivity<ActivityChatBinding, BasePresenter> implements BaseAdapterOnClick {
    RiddleAdapter riddleAdapter;

    /**
     * Assigned in initView before showList runs; the subscribe block reads it on the io thread.
     */
    RddleEntityDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_chat);
    }

    @Override
    public void baseOnClick(View view, int position, Object item) {
        // Each row has two copy icons: iv_man_copy copies the question and iv_copy the answer.
        // Clicks on any other view in the row are ignored.
        if (view.getId() == R.id.iv_man_copy) {
            ClipboardUtils.copyText(riddleAdapter.getItem(position).getQuestion());
            ToastUtils.showShort("复制成功");
        } else if (view.getId() == R.id.iv_copy) {
            ClipboardUtils.copyText(riddleAdapter.getItem(position).getAnswer());
            ToastUtils.showShort("复制成功");
        }
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("猜谜互动");
        //初始化数据库
        dao = DatabaseManager.getInstance(mContext).getRddleEntityDao();

        riddleAdapter = new RiddleAdapter(this, new ArrayList<RddleEntity>(), R.layout.item_riddle, this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(16));
        binding.recycler.setAdapter(riddleAdapter);

        showList();

        AdManager.getInstance().showBannerAd(this, binding.container);
    }

    private void showList() {
        // The loading dialog opens here and is hidden in the success consumer once the list
        // arrives.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<RddleEntity>>() {

            @Override
            public void subscribe(ObservableEmitter<List<RddleEntity>> emitter) throws Exception {
                // A non-empty table means seeding already ran, so only queryLimit(40) is read and
                // the JSON file is not parsed again.
                if (dao.count() > 0) {
                    emitter.onNext(dao.queryLimit(40));
                } else {
                    //读取Json文件中的数据
                    String json = VTBStringBaseUtils.getJson("miyu.json", mContext);
                    // Every riddle from miyu.json is inserted, so later openings take the database
                    // branch. Only the first 40 are shown, so the file must hold at least 40
                    // entries for subList(0, 40) to succeed.
                    List<RddleEntity> list = new Gson().fromJson(json, new TypeToken<List<RddleEntity>>() {
                    }.getType());
                    dao.insert(list);
                    emitter.onNext(list.subList(0, 40));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<RddleEntity>>() {

            // observeOn puts this on the main thread, so the dialog and adapter are updated from
            // the UI thread.
            @Override
            public void accept(List<RddleEntity> rddleEntities) throws Exception {
                hideLoadingDialog();
                riddleAdapter.addAllAndClear(rddleEntities);
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Throwable {
            }
        });

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // The back icon in the included title bar closes the screen.
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
