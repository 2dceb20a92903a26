/*
 * Menu screen for the categories of collected personal information. initView routes clicks from
 * the binding into onClickCallback, which maps the clicked row's view id to an InfoType. It then
 * starts PersonalInformationDetailActivity with that constant's name as the "type" extra.
 */
package com.belvelor.love09.ui.mime.infolist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyxy.lhqhszs.R;
import com.belvelor.love09.databinding.ActivityUserPersonalInformationListBinding;
import com.belvelor.love09.entitys.PersonalInformationEntity;
import com.belvelor.love09.ui.adapter.PersonalInformationAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

import java.util.List;

public class PersonalInformationListActivity extends WrapperBaseActivity<ActivityUserPersonalInformationListBinding, BasePresenter> {

    private List<PersonalInformationEntity> listAda;
    private PersonalInformationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_user_personal_information_list);
    }

    @Override
    public void bindEvent() {

    }

    /**
     * The name() strings of these constants are the contract with the detail screen, which
     * compares them as text, so renaming a constant changes the value that is sent.
     */
    public enum InfoType {
        USER_BASE,
        USER_ID,
        USER_WORK,
        USER_DEVICE
    }

    @Override
    public void initView() {
        initToolBar("已收集个人信息");
        // The listener goes to the layout's binding variable, so every view the layout wires to it
        // ends up in onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // The Intent is built before the switch, so a click on an id that has no case creates it
        // but starts nothing.
        Intent despatch = new Intent(PersonalInformationListActivity.this, PersonalInformationDetailActivity.class);
        switch (v.getId()){
            case R.id.ll_user_base:
                despatch.putExtra("type", InfoType.USER_BASE.name());
                startActivity(despatch);
                break;
            case R.id.ll_user_id:
                despatch.putExtra("type", InfoType.USER_ID.name());
                startActivity(despatch);
                break;
            case R.id.ll_user_work:
                despatch.putExtra("type", InfoType.USER_WORK.name());
                startActivity(despatch);
                break;
            // USER_DEVICE has no branch of its own in the detail screen and falls into its default
            // case.
            case R.id.ll_user_device:
                despatch.putExtra("type", InfoType.USER_DEVICE.name());
                startActivity(despatch);
                break;
        }
    }
}
