/*
 * Shows a fixed list of the third parties that receive user information, as rows in a vertical
 * RecyclerView. initView builds every row in memory, with the first entry acting as the column
 * header. It then hands the rows to PersonalInformationAdapter with the list item layout. This
 * screen has no click handling and does no presenter work.
 */
package com.belvelor.love09.ui.mime.infolist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyxy.lhqhszs.R;
import com.belvelor.love09.databinding.ActivityUserPersonalInformationListShareBinding;
import com.belvelor.love09.entitys.PersonalInformationEntity;
import com.belvelor.love09.ui.adapter.PersonalInformationAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationListShareActivity extends WrapperBaseActivity<ActivityUserPersonalInformationListShareBinding, BasePresenter> {

    private List<PersonalInformationEntity> listAda;
    private PersonalInformationAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_user_personal_information_list_share);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        initToolBar("与第三方共享信息清单");
        listAda = new ArrayList<>();
        // The header is an ordinary six-field entry holding the column titles, so the same adapter
        // draws it like a data row. Every row below must keep the same field order: company,
        // product, shared data, purpose, scenario, privacy link.
        listAda.add(new PersonalInformationEntity("第三方公司名称", "产品类型", "共享信息名称", "使用目的", "使用场景", "第三方隐私链接"));
        // Each data row pairs one third-party company and SDK with the data it receives, why,
        // when, and the URL of that party's privacy policy.
        listAda.add(new PersonalInformationEntity("友盟同欣（北京）科技有限公司", "应用数据统计", "手机号、设备ID(DEVICE_ID)、CCID、SN个人信息/设备序列号、Mac、AndroidID、IDFA、OPENUDID、OAID、GUID、SIM卡IMSI、IMEI", "数据统计分析", "用户使用APP过程中", "https://www.umeng.com/page/policy"));
        listAda.add(new PersonalInformationEntity("北京巨量引擎网络技术有限公司", "穿山甲广告SDK", "设备品牌、型号、操作系统版本信息、设备标识符（如设备序列号、BSSID、AndroidID、OAID、IMSI、ICCID、GAID、MEID、IDFV、IDFA、SN、IMEI、IMSI", "APP内广告投放", "广告投放过程", "https://www.volcengine.com/docs/6285/69647"));
        listAda.add(new PersonalInformationEntity("北京快手科技有限公司", " 快手联盟广告sdk", "手机号、设备ID(DEVICE_ID)、CCID、SN个人信息/设备序列号、Mac、AndroidID、IDFA、OPENUDID、OAID、GUID、SIM卡IMSI、IMEI", "APP内广告投放", "广告投放过程", "https://u.kuaishou.com/home/help/detail/1337/1425"));
        listAda.add(new PersonalInformationEntity("北京火山引擎科技有限公司", " 增长营销套件SDK", "开发者应用名、应用包名、版本号等信息其他信息：运营商信息、设备时区、设备地理位置、网络设备硬件地址（MAC地址）、IP 地址、WLAN接入点（运营商信息/WIFI信息/SIM卡状态/WiFi状态/WiFi列表/SSID/BSSID）", "APP内广告投放", "广告投放过程", "https://www.volcengine.com/docs/6285/69647"));
        // This uses the six-field rows and a different item layout from the detail screen, which
        // builds its rows with a four-argument constructor.
        adapter = new PersonalInformationAdapter(mContext, listAda, R.layout.item_base_personal_information_list);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void onClickCallback(View v) {

    }
}
