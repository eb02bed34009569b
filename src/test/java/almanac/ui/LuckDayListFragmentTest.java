package almanac.ui;

import static org.junit.Assert.assertEquals;

import com.common.bean.LuckDayDaoEntity;
import com.common.bean.LuckDayItemBean;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** A tab row lists the days whose 宜 (or 忌) names the row's activity under its almanac term. */
public class LuckDayListFragmentTest {

    private static LuckDayDaoEntity day(String d, String yi, String ji) {
        LuckDayDaoEntity entity = new LuckDayDaoEntity();
        entity.setDay(d);
        entity.setYi(yi);
        entity.setJi(ji);
        return entity;
    }

    @Test
    public void rowsMatchTheAlmanacTermOnTheChosenSide() {
        List<LuckDayDaoEntity> days = Arrays.asList(
                day("1", "嫁娶 出行", "开市"),
                day("2", "祭祀", "嫁娶"),
                day("3", "开市 嫁娶", "出行"));

        List<LuckDayItemBean> yi = LuckDayListFragment.buildItems(Arrays.asList("结婚", "开业"), days, true);
        List<LuckDayItemBean> ji = LuckDayListFragment.buildItems(Arrays.asList("结婚"), days, false);

        assertEquals("结婚", yi.get(0).getName());
        assertEquals(0, yi.get(0).getItemType());
        assertEquals(Arrays.asList(days.get(0), days.get(2)), yi.get(0).getDates());
        assertEquals(Arrays.asList(days.get(2)), yi.get(1).getDates());
        assertEquals(Arrays.asList(days.get(1)), ji.get(0).getDates());
    }
}
