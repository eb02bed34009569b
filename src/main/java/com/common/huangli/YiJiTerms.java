/*
 * Static lookup from a 宜/忌 term, as it appears in a day's almanac lists, to the resource id of its
 * explanation. The map is filled once when the class loads and afterwards is only read through
 * get. Callers need no setup call, and they share no changing state with this class.
 */
package com.common.huangli;

import com.quarevex.purecalendar.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 宜/忌 term → string resource explaining it (res/values/almanac.xml).
 */
class YiJiTerms {
    /**
     * Holds 118 entries, whose resource ids yiji_000 to yiji_117 are assigned in the order the
     * keys are listed. The keys are unique; if a key were repeated, the later put would silently
     * replace the earlier id.
     */
    private static final Map<String, Integer> TERMS = new HashMap<>();

    /**
     * Used only by the static initializer, so the table reads as term and resource pairs.
     */
    private static void put(String term, int res) {
        TERMS.put(term, res);
    }

    static {
        // Keys match by exact characters, with no trimming or normalising, so a term carrying
        // spaces or written with a variant character finds no entry.
        put("上梁", R.string.yiji_000);
        put("乘船", R.string.yiji_001);
        put("习艺", R.string.yiji_002);
        put("交易", R.string.yiji_003);
        put("伐木", R.string.yiji_004);
        put("会亲友", R.string.yiji_005);
        put("作梁", R.string.yiji_006);
        put("作灶", R.string.yiji_007);
        put("修坟", R.string.yiji_008);
        put("修造", R.string.yiji_009);
        put("修门", R.string.yiji_010);
        put("修饰垣墙", R.string.yiji_011);
        put("入学", R.string.yiji_012);
        put("入宅", R.string.yiji_013);
        put("入殓", R.string.yiji_014);
        put("冠笄", R.string.yiji_015);
        put("出火", R.string.yiji_016);
        put("出行", R.string.yiji_017);
        put("出货财", R.string.yiji_018);
        put("分居", R.string.yiji_019);
        put("割蜜", R.string.yiji_020);
        put("动土", R.string.yiji_021);
        put("取渔", R.string.yiji_022);
        put("合寿木", R.string.yiji_023);
        put("合帐", R.string.yiji_024);
        put("合脊", R.string.yiji_025);
        put("启钻", R.string.yiji_026);
        put("坏垣", R.string.yiji_027);
        put("塑绘", R.string.yiji_028);
        put("塞穴", R.string.yiji_029);
        put("嫁娶", R.string.yiji_030);
        put("安床", R.string.yiji_031);
        put("安机械", R.string.yiji_032);
        put("安碓磑", R.string.yiji_033);
        put("安葬", R.string.yiji_034);
        put("安门", R.string.yiji_035);
        put("安香", R.string.yiji_036);
        put("定磉", R.string.yiji_037);
        put("平治道涂", R.string.yiji_038);
        put("开仓", R.string.yiji_039);
        put("开光", R.string.yiji_040);
        put("开厕", R.string.yiji_041);
        put("开市", R.string.yiji_042);
        put("开柱眼", R.string.yiji_043);
        put("开池", R.string.yiji_044);
        put("开渠", R.string.yiji_045);
        put("开生坟", R.string.yiji_046);
        put("归宁", R.string.yiji_047);
        put("归岫", R.string.yiji_048);
        put("成服", R.string.yiji_049);
        put("扫舍", R.string.yiji_050);
        put("拆卸", R.string.yiji_051);
        put("挂匾", R.string.yiji_052);
        put("捕捉", R.string.yiji_053);
        put("掘井", R.string.yiji_054);
        put("探病", R.string.yiji_055);
        put("放水", R.string.yiji_056);
        put("教牛马", R.string.yiji_057);
        put("整手足甲", R.string.yiji_058);
        put("斋醮", R.string.yiji_059);
        put("断蚁", R.string.yiji_060);
        // Besides single activities, placeholder phrases such as 无 are keys too, so a day whose
        // list holds only such a phrase still gets an explanation.
        put("无", R.string.yiji_061);
        put("普渡", R.string.yiji_062);
        put("架马", R.string.yiji_063);
        put("栽种", R.string.yiji_064);
        put("求医", R.string.yiji_065);
        put("求嗣", R.string.yiji_066);
        put("求财", R.string.yiji_067);
        put("沐浴", R.string.yiji_068);
        put("治病", R.string.yiji_069);
        put("牧养", R.string.yiji_070);
        put("理发", R.string.yiji_071);
        put("畋猎", R.string.yiji_072);
        put("盖屋", R.string.yiji_073);
        put("破土", R.string.yiji_074);
        put("破屋", R.string.yiji_075);
        put("祈福", R.string.yiji_076);
        put("祭祀", R.string.yiji_077);
        put("移徙", R.string.yiji_078);
        put("移柩", R.string.yiji_079);
        put("立券", R.string.yiji_080);
        put("立碑", R.string.yiji_081);
        put("竖柱", R.string.yiji_082);
        put("筑堤", R.string.yiji_083);
        put("纳婿", R.string.yiji_084);
        put("纳畜", R.string.yiji_085);
        put("纳财", R.string.yiji_086);
        put("纳采", R.string.yiji_087);
        put("经络", R.string.yiji_088);
        put("结网", R.string.yiji_089);
        put("置产", R.string.yiji_090);
        put("行丧", R.string.yiji_091);
        put("补垣", R.string.yiji_092);
        put("裁衣", R.string.yiji_093);
        put("见贵", R.string.yiji_094);
        put("解除", R.string.yiji_095);
        put("订婚", R.string.yiji_096);
        put("订盟", R.string.yiji_097);
        put("词讼", R.string.yiji_098);
        // 诸事不宜, 馀事勿取 and 百无禁忌 describe a whole list rather than one activity, yet they are looked
        // up the same way as any other term.
        put("诸事不宜", R.string.yiji_099);
        put("谢土", R.string.yiji_100);
        put("赴任", R.string.yiji_101);
        put("起基", R.string.yiji_102);
        put("进人口", R.string.yiji_103);
        put("造仓", R.string.yiji_104);
        put("造庙", R.string.yiji_105);
        put("造桥", R.string.yiji_106);
        put("造畜稠", R.string.yiji_107);
        put("造船", R.string.yiji_108);
        put("造车器", R.string.yiji_109);
        put("酬神", R.string.yiji_110);
        put("针灸", R.string.yiji_111);
        put("问名", R.string.yiji_112);
        put("除服", R.string.yiji_113);
        put("雇庸", R.string.yiji_114);
        put("雕刻", R.string.yiji_115);
        // The key is written with 馀, so only that character matches it.
        put("馀事勿取", R.string.yiji_116);
        put("百无禁忌", R.string.yiji_117);
    }

    /**
     * Returns a boxed Integer that is null when the term has no entry; a caller that unboxes it
     * into an int must check for null first, or the unboxing throws NullPointerException.
     */
    static Integer get(String term) {
        return TERMS.get(term);
    }
}
