/*
 * Loads chat content from the local database on an IO thread, shuffles it, and shows it in a
 * vertical list once the result reaches the main thread. initView reads the extras set by the two
 * start methods, stores the type in a field, and then picks one of the two loaders. Both loaders
 * follow the same order: show the loading dialog, query and shuffle in the background, then hide
 * the dialog and attach a newly built adapter. The banner and other ad calls are made right after
 * the load is started, so they do not wait for it to finish.
 */
package com.belvelor.love09.ui.mime.chat;

import ad.core.AdManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyxy.lhqhszs.R;
import com.belvelor.love09.dao.ChatEntityDao;
import com.belvelor.love09.dao.DatabaseManager;
import com.belvelor.love09.databinding.ActivityChatBinding;
import com.belvelor.love09.entitys.ChatEntity;
import com.belvelor.love09.ui.adapter.ChatAdapter2;
import com.belvelor.love09.ui.adapter.ChatAdapter3;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows a shuffled list of chat lines for the "type" extra. The "index" extra picks the loader: 1
 * uses loadStringGroups, and any other value, including a missing one (-1), uses loadLines.
 */
public class ChatActivity extends BaseActivity<ActivityChatBinding, BasePresenter> {

    /**
     * Set from the "type" extra in initView before either loader runs, and read inside the
     * loaders' background subscribe blocks as the search key and filter text.
     */
    String type;

    /**
     * Keeps only the inner string lists in which an element contains type before any element
     * containing a double quote. For example, with type "x", the list ["a", "bx", "c"] is kept
     * whole, but ["\"q\"", "x"] is dropped because the quoted element is reached first.
     */
    private void loadStringGroups() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<List<String>>>() {
            @Override
            public void subscribe(ObservableEmitter<List<List<String>>> emitter) throws Exception {

                List<ChatEntity> chatEntities = DatabaseManager.getInstance(mContext).getChatEntityDao().searchChatsByTypeOrList(type);
                List<List<String>> groups = new ArrayList<>();
                for (ChatEntity chatEntity : chatEntities) {
                    if (chatEntity.getStringList() != null) {
                        List<List<String>> matchedGroups = new ArrayList<>();
                        for (List<String> strings : chatEntity.getStringList()) {
                            List<String> datas = new ArrayList<>();
                            for (String string : strings) {
                                // Stops scanning this inner list at the first element with a
                                // double-quote character, so matches after it are ignored.
                                if(string.contains("\"")){
                                    break;
                                }
                                if (string.contains(type)) {
                                    // Copies the whole inner list, not just the matching element;
                                    // the break stops a list with several matches from being added
                                    // more than once.
                                    datas.addAll(strings);
                                    break;
                                }
                            }
                            // An inner list with no match leaves datas empty and is left out.
                            if(datas.size()>0) {
                                matchedGroups.add(datas);
                            }
                        }
                        groups.addAll(matchedGroups);
                    }
                }
                // Shuffles only the order of the groups; the lines inside each group keep their
                // stored order.
                Collections.shuffle(groups);
                emitter.onNext(groups);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<List<String>>>() {
            @Override
            public void accept(List<List<String>> groups) throws Exception {
                hideLoadingDialog();
                // Each load builds a new adapter with an empty list and fills it through
                // addAllAndClear.
                BaseRecylerAdapter<List<String>> adapter = new ChatAdapter2(mContext, new ArrayList<>(), R.layout.item_chat);
                binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                binding.recycler.setAdapter(adapter);
                binding.recycler.addItemDecoration(new ItemDecorationPading(14));
                adapter.addAllAndClear(groups);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
            }
        });
    }

    /**
     * An index of -1 searches by type; any other value, such as 0 or 2, queries the fixed category
     * literal and ignores type. Lines from every entity are then merged into a single list.
     */
    private void loadLines(int index) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<ChatEntity.ListDTO>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ChatEntity.ListDTO>> emitter) throws Exception {

                ChatEntityDao chatEntityDao = DatabaseManager.getInstance(mContext).getChatEntityDao();
                List<ChatEntity> chatEntities = index == -1 ?
                        chatEntityDao.searchRandomByTypeOrList(type)
                        : chatEntityDao.selectRandomByType("聊天");
                List<ChatEntity.ListDTO> lines = new ArrayList<>();
                for (ChatEntity chatEntity : chatEntities) {
                    // Entities whose line list is null contribute nothing.
                    if (chatEntity.getListX() != null) {
                        lines.addAll(chatEntity.getListX());
                    }
                }
                // Shuffling after merging mixes lines from different entities together.
                Collections.shuffle(lines);
                emitter.onNext(lines);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ChatEntity.ListDTO>>() {
            @Override
            public void accept(List<ChatEntity.ListDTO> lines) throws Exception {
                hideLoadingDialog();
                BaseRecylerAdapter<ChatEntity.ListDTO> adapter = new ChatAdapter3(mContext, new ArrayList<>(), R.layout.item_chat);
                binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                binding.recycler.addItemDecoration(new ItemDecorationPading(14));
                binding.recycler.setAdapter(adapter);
                adapter.addAllAndClear(lines);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
            }
        });
    }

    /**
     * No "index" extra is set here, so initView reads -1 and loads through loadLines with a type
     * search.
     */
    public static void start(Context context, String title, String type) {
        Intent starter = new Intent(context, ChatActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }


    /**
     * The title doubles as the type. An index of 1 selects loadStringGroups, and any other value
     * selects the fixed-category branch of loadLines.
     */
    public static void start(Context context, String title, int index) {
        Intent starter = new Intent(context, ChatActivity.class);
        // The title is also stored as "type", so both loaders search and filter by the title text.
        starter.putExtra("type", title);
        starter.putExtra("title", title);
        starter.putExtra("index", index);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_chat);
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("title");
        // Defaults to -1 when the extra is missing, which is the case for the type-based start
        // method.
        int index = getIntent().getIntExtra("index", -1);
        // A null or empty title falls back to the type, so the header always shows some text when
        // type is set.
        title = TextUtils.isEmpty(title) ? type : title;
        binding.include.setTitleStr(title);
        if (index == 1) {
            loadStringGroups();
        } else {
            loadLines(index);
        }

        AdManager.getInstance().showBannerAd(this, binding.container);
        AdManager.getInstance().triggerChapinAd(this);
    }

    @Override
    public void bindEvent() {
        // Routes bound view clicks to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Only the back icon is handled; clicks on any other view are ignored.
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
