/*
 * Builds the rows of one luck-day tab. newInstance stores the tab name and the 宜/忌 choice as
 * arguments, and initData reads them back. initData then looks up the tab's activities in
 * TAB_TERMS, filters the hosting LuckDayQueryUI's luckDays for each one with buildItems, and gives
 * the rows to a LuckDayAdapter. The day list is read once, when the view is created, so days
 * loaded later are not shown.
 */
package almanac.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.ui.BaseFragment;
import com.common.bean.LuckDayDaoEntity;
import com.common.bean.LuckDayItemBean;
import com.common.huangli.Huanglidb;
import com.quarevex.purecalendar.kalendar.activity.LuckDayQueryUI;

import app.almanac.adapter.LuckDayAdapter;
import app.ui.binding.LuckDayListBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of LuckDayQueryUI: a row per activity of the tab's group (the groups of JiriFragment),
 * each with the coming days whose 宜 (or 忌) names it, from the days the activity loaded.
 */
public class LuckDayListFragment extends BaseFragment<LuckDayListBinding> {

    /**
     * Keys are the tab names passed to newInstance. A name missing here makes get return null, and
     * buildItems then throws when it loops over the terms.
     */
    public static final Map<String, List<String>> TAB_TERMS = new HashMap<>();

    static {
        TAB_TERMS.put("热门", Arrays.asList("结婚", "入宅", "会亲友", "开业", "出行", "订盟", "置产", "盖屋", "祈福"));
        TAB_TERMS.put("婚姻", Arrays.asList("结婚", "订婚", "纳婿", "安床", "问名", "合帐"));
        TAB_TERMS.put("生活", Arrays.asList("会亲友", "出行", "扫舍", "入学", "理发", "习艺", "伐木", "栽种", "求医", "探病", "针灸", "搬家"));
        TAB_TERMS.put("工商", Arrays.asList("开业", "开仓", "出货财", "赴任", "订盟", "买房", "签约合同", "交易", "置产"));
        TAB_TERMS.put("建筑", Arrays.asList("入宅", "盖屋", "开渠", "动土", "作灶", "造仓", "作梁", "上梁", "掘井"));
        TAB_TERMS.put("祭祀", Arrays.asList("祭祀", "求子", "开光", "祈福", "入殓", "安葬", "安香", "修坟", "行丧"));
    }

    public String tabName;
    public boolean isYi;
    public List<LuckDayItemBean> items = new ArrayList<>();

    public static LuckDayListFragment newInstance(String tabName, boolean isYi) {
        LuckDayListFragment fragment = new LuckDayListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabName", tabName);
        bundle.putBoolean("isYi", isYi);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LuckDayListBinding getLayoutId(LayoutInflater inflater) {
        return LuckDayListBinding.inflate(inflater);
    }

    @Override
    public void initData(View rootView, Bundle savedInstanceState) {
        tabName = getArguments().getString("tabName");
        isYi = getArguments().getBoolean("isYi");
        // The cast requires the host activity to be LuckDayQueryUI. buildItems returns fresh
        // lists, so later changes to luckDays do not reach these rows.
        items = buildItems(TAB_TERMS.get(tabName), ((LuckDayQueryUI) getActivity()).luckDays, isYi);
        binding.rvLuckDay.setLayoutManager(new LinearLayoutManager(getActivity()));
        new LuckDayAdapter(getActivity(), items, isYi).bindRecyclerView(binding.rvLuckDay);
    }

    /** A category row (type 0) per term with the days whose 宜 (isYi) or 忌 text holds its almanac term. */
    public static List<LuckDayItemBean> buildItems(List<String> terms, List<LuckDayDaoEntity> days, boolean isYi) {
        List<LuckDayItemBean> items = new ArrayList<>();
        for (String term : terms) {
            // Days are matched on the almanac word that Huanglidb.yiJiTerm returns for the term,
            // not on the tab label itself.
            String word = Huanglidb.yiJiTerm(term);
            List<LuckDayDaoEntity> dates = new ArrayList<>();
            // Every term scans every day, so the work is terms times days, and one day can appear
            // under several terms.
            for (LuckDayDaoEntity day : days) {
                String text = isYi ? day.getYi() : day.getJi();
                // Days with no 宜/忌 text are skipped. The match is a plain substring test, so the
                // word also counts when it sits inside a longer entry.
                if (text != null && text.contains(word)) {
                    dates.add(day);
                }
            }
            // A term with no matching day still gets its row, with an empty date list.
            items.add(new LuckDayItemBean(0, term, dates));
        }
        return items;
    }

    @Override
    public void destroyAdOnDestroyView() {

    }
}
