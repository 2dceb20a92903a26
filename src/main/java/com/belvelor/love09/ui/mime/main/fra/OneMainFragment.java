/*
 * Builds the home tab: two four-column grids of titles from HomeTitleProvider and five fixed text
 * entries, each opening ChatActivity or the constellation list, plus a timed home ad on resume.
 * initView also calls addData, which seeds the chat table on an io thread from two JSON files read
 * by VTBStringBaseUtils.getJson. This happens only when the table is empty, so later launches skip
 * the parse. The three start overloads differ in how title and type reach ChatActivity.start.
 */
package com.belvelor.love09.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyxy.lhqhszs.R;
import com.belvelor.love09.dao.ChatEntityDao;
import com.belvelor.love09.dao.DatabaseManager;
import com.belvelor.love09.databinding.FraMain01Binding;
import com.belvelor.love09.entitys.ChatEntity;
import com.belvelor.love09.ui.adapter.HomeTextAdapter;
import com.belvelor.love09.ui.mime.chat.ChatActivity;
import com.belvelor.love09.ui.mime.constellation.ConstellationListActivity;
import com.belvelor.love09.utils.DimenUtil;
import com.belvelor.love09.widget.view.GridSpacingItemDecoration;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.VTBStringBaseUtils;
import com.viterbi.common.utils.VtbLogUtil;

import ad.core.AdManager;
import ad.core.AdTypes;

import provider.HomeTitleProvider;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class OneMainFragment extends BaseFragment<FraMain01Binding, BasePresenter> {


    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }


    /**
     * The count, the parse and the insert run on Schedulers.io, so the database work stays off the
     * main thread. Only the result is observed on the main thread.
     */
    private void addData() {
        io.reactivex.rxjava3.core.Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                ChatEntityDao chatEntityDao = DatabaseManager.getInstance(mContext).getChatEntityDao();
                long count = chatEntityDao.countAll();
                // Any existing row (count 1 or more) skips seeding. With count 0, both files are
                // parsed and inserted.
                if (count > 0) {

                    emitter.onNext(true);
                } else {
                    Gson gson = new Gson();
                    String json = VTBStringBaseUtils.getJson("huashu.json", mContext);

                    String json2 = VTBStringBaseUtils.getJson("huashu2.json", mContext);
                    List<ChatEntity> chats = gson.fromJson(json, new TypeToken<List<ChatEntity>>() {
                    }.getType());

                    List<ChatEntity> chats2 = gson.fromJson(json2, new TypeToken<List<ChatEntity>>() {
                    }.getType());
                    // The second file's entries are appended to the first list, so a single insert
                    // writes both. With 100 and 50 entries, 150 rows go in at once.
                    chats.addAll(chats2);
                    chatEntityDao.insert(chats);
                    emitter.onNext(true);

                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    // The emitted true carries nothing the UI uses, so this callback is left
                    // empty.
                    @Override
                    public void accept(Boolean s) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // A failure in the count, parse or insert arrives here and is only logged
                        // with its message.
                        VtbLogUtil.e("-----------------------------", throwable.getMessage());
                    }
                });

    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void initView() {
        HomeTextAdapter typeAdapter = new HomeTextAdapter(mContext, HomeTitleProvider.getKeyTitles(), R.layout.item_home_text);
        // Four columns with vertical scroll. The spacing decoration uses the same column count,
        // with 8dp and 16dp converted to pixels.
        binding.rv01.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        binding.rv01.addItemDecoration(new GridSpacingItemDecoration(4, DimenUtil.dp2px(mContext, 8), DimenUtil.dp2px(mContext, 16)));
        binding.rv01.setAdapter(typeAdapter);
        HomeTextAdapter typeAdapter2 = new HomeTextAdapter(mContext, HomeTitleProvider.getTypedTitles(), R.layout.item_home_text);
        binding.rv02.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        binding.rv02.addItemDecoration(new GridSpacingItemDecoration(4, DimenUtil.dp2px(mContext, 8), DimenUtil.dp2px(mContext, 16)));
        binding.rv02.setAdapter(typeAdapter2);


        typeAdapter.setOnItemClickLitener((view, position, bean) -> {
            start(bean.getKey());
        });

        // Typed titles pass key and type separately, so the start overload chosen follows the
        // static type of getType.
        typeAdapter2.setOnItemClickLitener((view, position, bean) -> {
            start(bean.getKey(), bean.getType());
        });
        // Seeding starts after both grids are set up and does not block initView.
        addData();

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void onClickCallback(View view) {

        switch (view.getId()) {

            case R.id.tv_01:
                // Only this entry uses a title that differs from its type; the next three pass the
                // same string for both.
                start("初识开场", "开场");
                break;
            case R.id.tv_02:
                start("聊天话题");
                break;
            case R.id.tv_03:
                start("趣味引导");
                break;
            case R.id.tv_04:
                start("约会秘籍");
                break;
            case R.id.tv_05:
                // The switch has no default, so ids not listed here are ignored.
                skipAct(ConstellationListActivity.class);
                break;

        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume with the home ad type.
        AdManager.getInstance().showTimedAd(getActivity(), AdTypes.TYPE_HOME);
    }

    /**
     * Uses the key as both the title and the type.
     */
    private void start(String key) {
        ChatActivity.start(mContext, key, key);
    }

    private void start(String title, String type) {
        ChatActivity.start(mContext, title, type);
    }

    private void start(String key, int type) {
        ChatActivity.start(mContext, key, type);
    }


}
