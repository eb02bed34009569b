/*
 * Detail screen for one almanac item. initData reads the day bean and pos from the intent, getRows
 * builds that item's value rows from the bean and its huangLiMap, and a last 释义 row from MEANINGS
 * is appended before TitleDetailAdapter shows all rows in a vertical list. getRows and taiShen are
 * static, so they need no instance of this activity.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.ui.binding.AlmnacMonderBinding;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.almanac.adapter.TitleDetailAdapter;

import com.common.base.ui.BaseActivity;
import com.common.bean.HuangLiBean;
import com.common.util.SunMoonUtils;
import com.quarevex.purecalendar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Explains the almanac item the user tapped, for the day of the "HuangLiBean" extra. "pos" (0-12)
 * follows the panels of HuangLiFragment and AlmanacFragment: 0 宜忌, 1 吉神方位, 2 冲煞, 3 胎神,
 * 4 五行, 5 彭祖百忌, 6 三合, 7 日禄, 8 六曜, 9 九宫, 10 月名月相, 11 空亡, 12 值神. Each row is
 * "title|detail" for TitleDetailAdapter: the day's values, then what the item means.
 */
public class AlmnacMonderActivity extends BaseActivity<AlmnacMonderBinding> {

    /**
     * TITLES, MEANINGS and the switch in getRows share one index order. A new item means extending
     * both arrays and the switch together, and a pos beyond 12 throws here in initData.
     */
    public static final String[] TITLES = {"宜忌", "吉神方位", "冲煞", "胎神", "五行", "彭祖百忌", "三合",
            "日禄", "六曜", "九宫", "月名月相", "空亡", "值神"};

    public static final String[] MEANINGS = {
            "宜为当日适合做的事，忌为当日不宜做的事，由当日干支、建除十二神、星宿与神煞推算而来。",
            "喜神、福神、财神与阳贵神、阴贵神当日所在的方位。出行、办事面向吉神方位为吉。",
            "当日地支与某生肖地支相冲，该生肖的人当日宜谨慎；煞为当日煞神所在方位，不宜朝此方位动作。",
            "胎神是守护胎儿的神灵，每日所在位置不同；当日不宜在胎神所在之处动土、钉凿、搬移重物。",
            "纳音五行由当日干支按六十甲子推得；天干、地支也各有所属的五行。",
            "相传为彭祖所定，按当日天干、地支各有一条当日忌做之事。",
            "与当日地支三合、六合之支为相合之支，逢合之日办事多得相助。",
            "禄为俸禄、福气，按当日天干推出其禄所在的地支，逢禄为吉。",
            "六曜即先胜、友引、先负、佛灭、大安、赤口，按农历月日轮转，用以占一日吉凶。",
            "九宫飞星以洛书九数排布中宫与八方，每日飞星轮转，用来看方位吉凶。",
            "月名是农历月份的雅称；月相是当日月亮圆缺的名称，如朔、上弦、望、下弦。",
            "六十甲子十日为一旬，十干配十支后余下的两支为空亡，逢空亡之事多落空。",
            "值神是当日值日的神。青龙、明堂、金匮、天德、玉堂、司命六神值日为黄道日，其余为黑道日；建除十二神为当日的值星。"};

    /** Palace order of the "九宫" digits. */
    public static final String[] PALACES = {"中", "坎", "震", "巽", "乾", "艮", "离", "坤", "兑"};

    public HuangLiBean huangLiBean;
    public int pos;

    @Override
    public AlmnacMonderBinding getLayoutId() {
        return AlmnacMonderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.titleBar.ivBack.setOnClickListener(this::onBackClick);
        huangLiBean = (HuangLiBean) getIntent().getSerializableExtra("HuangLiBean");
        // A missing extra gives 0, the 宜忌 item.
        pos = getIntent().getIntExtra("pos", 0);
        setText(binding.titleBar.tvTitle, TITLES[pos]);
        List<String> rows = getRows(huangLiBean, pos);
        // getRows returns a mutable ArrayList, so the meaning row can be appended after the day's
        // values.
        rows.add("释义|" + MEANINGS[pos]);
        binding.rvDetail.setLayoutManager(new LinearLayoutManager(this));
        new TitleDetailAdapter(this, R.layout.item_lq, rows).bindRecyclerView(binding.rvDetail);
    }

    /** The day's values of item pos, as "title|detail" rows. */
    public static List<String> getRows(HuangLiBean bean, int pos) {
        // map is raw, so values come back as Object; a missing key yields null, which string
        // concatenation prints as "null".
        Map map = bean.getHuangLiMap();
        // This is evaluated before the switch, so getDayGz needs at least two characters whatever
        // pos is; those first two characters are what case 7 passes to getSunLu.
        String dayPillar = bean.getDayGz().substring(0, 2);
        List<String> rows = new ArrayList<>();
        switch (pos) {
            case 0:
                rows.add("宜|" + bean.getYiThings());
                rows.add("忌|" + bean.getJiThings());
                break;
            case 1:
                rows.add("喜神|" + bean.getXiGod());
                rows.add("福神|" + bean.getFuGod());
                rows.add("财神|" + bean.getCaiGod());
                rows.add("阳贵神|" + bean.getYangGod());
                rows.add("阴贵神|" + bean.getYingGod());
                break;
            case 2:
                rows.add("冲煞|" + bean.getChongSha());
                rows.add("相冲|" + map.get("生肖") + "日冲" + map.get("对冲") + " " + map.get("岁数"));
                break;
            case 3:
                rows.add("胎神|" + taiShen(bean.getTaiShen()));
                break;
            case 4:
                rows.add("纳音|" + map.get("纳音"));
                // Each colon becomes " 属", so a value such as "甲:木" reads "甲 属木"; String.valueOf
                // turns a missing value into "null".
                rows.add("天干|" + String.valueOf(map.get("天干")).replace(":", " 属"));
                rows.add("地支|" + String.valueOf(map.get("地支")).replace(":", " 属"));
                break;
            case 5:
                // Each comma becomes a line break, so every clause sits on its own line.
                rows.add("彭祖百忌|" + bean.getPengZu().replace(",", "\n"));
                break;
            case 6:
                rows.add("三合|" + map.get("三合"));
                break;
            case 7:
                rows.add("日禄|" + SunMoonUtils.getSunLu(dayPillar).huluDetail);
                break;
            case 8:
                rows.add("六曜|" + SunMoonUtils.getSixYao(bean.getLunarMonth(), bean.getLunarDay()));
                break;
            case 9:
                // The cast needs an int[] under "九宫"; more than nine entries would run past
                // PALACES.
                int[] nine = (int[]) map.get("九宫");
                StringBuilder palaces = new StringBuilder();
                for (int i = 0; i < nine.length; i++) {
                    // Every third entry ends a line and the others are followed by two spaces. For
                    // example, with nine = {5,1,3,...}, i=0 adds "中5  ", i=1 adds "坎1  ", i=2 adds
                    // "震3\n", which gives a three by three grid; trim then drops the final line
                    // break.
                    palaces.append(PALACES[i]).append(nine[i]).append(i % 3 == 2 ? "\n" : "  ");
                }
                rows.add("九宫|" + palaces.toString().trim());
                break;
            case 10:
                rows.add("月名|" + SunMoonUtils.getMoonName(bean.getLunarMonth()));
                rows.add("月相|" + SunMoonUtils.getMoonPhaseNames(bean.getLunarDay()));
                break;
            case 11:
                // The pillars are the first part of the eight characters: "年甲子 月乙丑 日丙寅 时丁卯".
                String[] pillarNames = {"年柱", "月柱", "日柱", "时柱"};
                // The first split keeps only what comes before the tab run, and the space split
                // then yields one labelled pillar per entry.
                String[] pillars = bean.getEightZi().split("\t\t\t")[0].split(" ");
                for (int i = 0; i < pillars.length; i++) {
                    // substring(1) drops the one-character label, so "日丙寅" becomes "丙寅" and the
                    // row reads "日柱丙寅|空亡 …". More than four pillars would run past pillarNames.
                    String pillar = pillars[i].substring(1);
                    rows.add(pillarNames[i] + pillar + "|空亡 " + SunMoonUtils.getEmptyWu(pillar));
                }
                break;
            case 12:
                // A value with a colon such as "青龙:黄道" gives "青龙（黄道日）"; without a colon only the
                // name shows.
                String[] god = String.valueOf(map.get("黑黄道")).split(":");
                rows.add("值神|" + god[0] + (god.length > 1 ? "（" + god[1] + "日）" : ""));
                rows.add("建除十二神|" + map.get("十二神"));
                break;
        }
        // A pos with no case returns an empty list, so only rows the caller adds appear.
        return rows;
    }

    /** The bean's 胎神 is laid out so that characters 0,3,1,4,2,5 read it in order. */
    public static String taiShen(String text) {
        // Line breaks are dropped first, so "abc\ndef" becomes "abcdef".
        String s = text.replace("\n", "");
        // Text that is not six characters after that is returned without reordering.
        if (s.length() != 6) {
            return s;
        }
        // Reading by columns turns "abcdef" into "adbecf".
        return "" + s.charAt(0) + s.charAt(3) + s.charAt(1) + s.charAt(4) + s.charAt(2) + s.charAt(5);
    }

    private void onBackClick(View v) {
        finish();
    }
}
