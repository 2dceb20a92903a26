/*
 * Shows a three-column staggered grid of emoticon entries whose classes value equals the key given
 * to newInstance. The key travels in the fragment arguments and is read into type in
 * onSetLayoutId. initView builds the grid, wires taps to HeadIconShowActivity and, when the key is
 * not empty, starts showList. showList reads and parses the JSON named biaoqingbao.json on an
 * io-scheduler thread, filters it, and delivers the matches on the main thread to the adapter.
 * Each instance parses the whole file itself, so the four pages in the tabbed host each do one
 * full read.
 */
package com.belvelor.love09.ui.mime.wallpaperDetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyxy.lhqhszs.R;
import com.belvelor.love09.databinding.FragmentHeadIconListBinding;
import com.belvelor.love09.entitys.WallpaperEntity;
import com.belvelor.love09.ui.adapter.HeadAdapter;
import com.belvelor.love09.utils.DimenUtil;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.VTBStringBaseUtils;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EmotionsListFragment extends BaseFragment<FragmentHeadIconListBinding, BasePresenter> {
    List<WallpaperEntity> list;
    HeadAdapter adapter;
    /**
     * Classes key to filter by; null or empty means no loading is done.
     */
    String type;

    /**
     * The type is stored under "type" and used as the classes filter key.
     */
    public static EmotionsListFragment newInstance(String type) {
        EmotionsListFragment fragment = new EmotionsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        Bundle bundle = getArguments();
        // Expects the arguments bundle set by newInstance.
        type = bundle.getString("type");
        return R.layout.fragment_head_icon_list;
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {



    }

    @Override
    public void initView() {
        binding.listRecycle.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Starts with an empty list; the filtered results replace it once loaded.
        adapter = new HeadAdapter(requireActivity(), new ArrayList<>(), R.layout.item_head, null);
        // Three columns with 9dp between items, converted to pixels for the current density.
        binding.listRecycle.addItemDecoration(new GridSpacesItemDecoration(3, DimenUtil.dp2px(requireContext(), 9), true));
        binding.listRecycle.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<WallpaperEntity>() {
            @Override
            public void onItemClick(View view, int position, WallpaperEntity data) {
                HeadIconShowActivity.start(mContext,data);
            }
        });
        // With no key the grid is left empty.
        if (!TextUtils.isEmpty(type)) {
            showList();
        }

    }

    private void showList() {
        Observable.create(new ObservableOnSubscribe<List<WallpaperEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<WallpaperEntity>> emitter) throws Exception {
                // Runs on the io thread chosen by subscribeOn below, so reading and parsing stay
                // off the main thread.
                String json = VTBStringBaseUtils.getJson("biaoqingbao.json", mContext);
                List<WallpaperEntity> matches = new ArrayList<>();
                Gson gson = new Gson();
                // This local list is separate from the list field, which it shadows.
                List<WallpaperEntity> list = gson.fromJson(json, new TypeToken<List<WallpaperEntity>>() {
                }.getType());

                VtbLogUtil.e("------------------------", type + "");
                for (int i = 0; i < list.size(); i++) {
                    VtbLogUtil.e("------------------------", list.get(i).getClasses() + "2222" + list.get(i).getClasses().equals(type));
                    // Matching uses exact, case-sensitive String.equals on the classes value.
                    if (list.get(i).getClasses().equals(type))//筛选
                        matches.add(list.get(i));
                }
                // A single list is emitted per subscription, holding every match in file order.
                emitter.onNext(matches);
            }
            //订阅处理事件
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WallpaperEntity>>() {
                    @Override
                    public void accept(List<WallpaperEntity> matches) throws Exception {
                        // Runs on the main thread because of observeOn, so the adapter can be
                        // updated directly.
                        adapter.addAllAndClear(matches);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

}
