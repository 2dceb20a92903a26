/*
 * Builds a fresh list of the twelve sign entries on each call, so a caller may change the list it
 * gets without affecting any other caller.
 */
package datasource;

import com.belvelor.love09.entitys.ConstellationDataEntity;
import com.gyxy.lhqhszs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The twelve signs in calendar order from 白羊座. name2 is how the bundled pdconstellation and
 * pairing_index tables name a sign.
 */
public class ConstellationDataProvider {

    /**
     * Each entry takes the full name, its date range as display text, the short name2 form and the
     * sign's mipmap icon, in that order. Because of the add order, the list index runs from 0 for
     * 白羊座 to 11 for 双鱼座 and also gives each sign's place in the calendar.
     */
    public static List<ConstellationDataEntity> getConstellationList() {
        List<ConstellationDataEntity> list = new ArrayList<>();
        list.add(new ConstellationDataEntity("白羊座", "3月21日-4月19日", "白羊", R.mipmap.ic_constellation_01));
        list.add(new ConstellationDataEntity("金牛座", "4月20日-5月20日", "金牛", R.mipmap.ic_constellation_02));
        list.add(new ConstellationDataEntity("双子座", "5月21日-6月21日", "双子", R.mipmap.ic_constellation_03));
        list.add(new ConstellationDataEntity("巨蟹座", "6月22日-7月22日", "巨蟹", R.mipmap.ic_constellation_04));
        list.add(new ConstellationDataEntity("狮子座", "7月23日-8月22日", "狮子", R.mipmap.ic_constellation_05));
        list.add(new ConstellationDataEntity("处女座", "8月23日-9月22日", "处女", R.mipmap.ic_constellation_06));
        list.add(new ConstellationDataEntity("天秤座", "9月23日-10月23日", "天秤", R.mipmap.ic_constellation_07));
        list.add(new ConstellationDataEntity("天蝎座", "10月24日-11月22日", "天蝎", R.mipmap.ic_constellation_08));
        list.add(new ConstellationDataEntity("射手座", "11月23日-12月21日", "射手", R.mipmap.ic_constellation_09));
        // This is the only range that crosses the new year, running from 12月22日 to 1月19日. It is
        // plain display text and is never parsed here.
        list.add(new ConstellationDataEntity("摩羯座", "12月22日-1月19日", "摩羯", R.mipmap.ic_constellation_10));
        list.add(new ConstellationDataEntity("水瓶座", "1月20日-2月18日", "水瓶", R.mipmap.ic_constellation_11));
        list.add(new ConstellationDataEntity("双鱼座", "2月19日-3月20日", "双鱼", R.mipmap.ic_constellation_12));
        return list;
    }
}
