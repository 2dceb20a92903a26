/*
 * Shows the detail rows for one category of collected personal information, chosen by the "type"
 * string extra that PersonalInformationListActivity puts on the launching Intent. initView reads
 * that extra and closes the screen when it is absent or empty. Otherwise it fills an in-memory
 * list according to the category and hands the list to an adapter on a vertical RecyclerView.
 */
package com.belvelor.love09.ui.mime.infolist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyxy.lhqhszs.R;
import com.belvelor.love09.databinding.ActivityUserPersonalInformationDetailBinding;
import com.belvelor.love09.entitys.PersonalInformationEntity;
import com.belvelor.love09.ui.adapter.PersonalInformationDetailAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationDetailActivity extends WrapperBaseActivity<ActivityUserPersonalInformationDetailBinding, BasePresenter> {

    private List<PersonalInformationEntity> listAda;
    private PersonalInformationDetailAdapter adapter;
    /**
     * Replaced by the Intent extra in initView, so its initial value never reaches the comparisons
     * below.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_user_personal_information_detail);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        initToolBar("已收集个人信息");
        // getStringExtra returns null when the extra was not put, so both null and empty are
        // checked before any equals call.
        type = getIntent().getStringExtra("type");
        if (type == null || type.isEmpty()){
            // The return matters: without it the list and adapter would still be built for a
            // screen that is closing.
            finish();
            return;
        }
        listAda = new ArrayList<>();
        // Matching uses the enum name() strings, so a value must match exactly the string the list
        // screen puts on the Intent.
        if(type.equals(PersonalInformationListActivity.InfoType.USER_BASE.name())) {
            listAda.add(new PersonalInformationEntity("","","",""));
        } else if (type.equals(PersonalInformationListActivity.InfoType.USER_ID.name())) {
            // USER_ID adds no row and shows the placeholder view instead, so the RecyclerView
            // stays empty for this category.
            binding.tvPlaceholder.setVisibility(View.VISIBLE);
        }else if (type.equals(PersonalInformationListActivity.InfoType.USER_WORK.name())) {
            listAda.add(new PersonalInformationEntity("","","",""));
        } else {
            // Any other value, USER_DEVICE included, lands in this branch.
            listAda.add(new PersonalInformationEntity("","","",""));
        }
        adapter = new PersonalInformationDetailAdapter(mContext, listAda, R.layout.item_base_personal_information_ex);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        binding.recycler.setAdapter(adapter);

    }

    @Override
    public void onClickCallback(View v) {

    }
}
