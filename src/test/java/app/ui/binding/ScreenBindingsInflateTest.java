/*
 * Inflates the screens' view bindings from this package and several others, then checks facts
 * about the inflated layouts that the screens depend on. These are the class of certain layout
 * params, the ids that click handlers compare, the widget types found by id, and full id lists for
 * the constellation and zodiac fragment layouts. setUp builds one themed inflater before each
 * test. Every check creates its own fresh binding from it, so no view is shared between checks.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.view.AutoHeightViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import binding.ZodiacDetailBinding;
import bindings.AboutUsBinding;
import bindings.GuideBinding;
import bindings.NotifySettingBinding;
import bindings.PrivacyPolicyBinding;
import bindings.UserAgreementBinding;
import databinding.ActivityCalendarBinding;
import databinding.ActivityCharacterBinding;
import databinding.ActivityConstellationBinding;
import databinding.CurrentYearHolidayBinding;
import databinding.FestivalQiBinding;
import databinding.MonthGoodDayBinding;
import databinding.NewRemindBinding;
import databinding.PrivacyPolicyDialogBinding;
import databinding.RemindBinding;
import databinding.RemindHistoryBinding;
import databinding.SdkPolicyBinding;
import databinding.TypeFestivalBinding;
import viewbinding.GuaXiangBinding;

/** The screens' bindings find every view on their layouts, and the layouts keep what the screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class ScreenBindingsInflateTest {
    /**
     * Set anew before each test by setUp.
     */
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // The wrapper applies the app theme to every layout these bindings inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        inflater = LayoutInflater.from(context);
    }

    @Test
    public void everyScreenBindingFindsItsViews() {
        // inflate() throws "Missing required view with ID" when a layout lacks a view its binding reads.
        ViewBinding[] bindings = {
            AlmanacBinding.inflate(inflater), FragmentHuangliBinding.inflate(inflater),
            ActivityAlmanacBinding.inflate(inflater), CaculatorDateBinding.inflate(inflater),
            FestivalHolidayBinding.inflate(inflater), FragmentAlarmAddBinding.inflate(inflater),
            FragmentConstellationBinding.inflate(inflater), FragmentDateDiffBinding.inflate(inflater),
            FragmentDatePickerBinding.inflate(inflater), JiriQueryBinding.inflate(inflater),
            LingQianBinding.inflate(inflater), LuckDayQueryDetailBinding.inflate(inflater),
            LuckDayQueryUIBinding.inflate(inflater), MemorialEditBinding.inflate(inflater),
            RemindMyBinding.inflate(inflater), RepeatChoiceBinding.inflate(inflater),
            RestDayListBinding.inflate(inflater), ScheduleEditBinding.inflate(inflater),
            WebView2Binding.inflate(inflater), YinsiSettingBinding.inflate(inflater),
            YinsiSettingInfoBinding.inflate(inflater), ZodiacFragmentBinding.inflate(inflater),
            ActivityCalendarBinding.inflate(inflater), ActivityCharacterBinding.inflate(inflater),
            ActivityConstellationBinding.inflate(inflater), CurrentYearHolidayBinding.inflate(inflater),
            FestivalQiBinding.inflate(inflater), MonthGoodDayBinding.inflate(inflater),
            NewRemindBinding.inflate(inflater), PrivacyPolicyDialogBinding.inflate(inflater),
            RemindBinding.inflate(inflater), RemindHistoryBinding.inflate(inflater),
            SdkPolicyBinding.inflate(inflater), TypeFestivalBinding.inflate(inflater),
            AboutUsBinding.inflate(inflater), GuideBinding.inflate(inflater),
            NotifySettingBinding.inflate(inflater), PrivacyPolicyBinding.inflate(inflater),
            UserAgreementBinding.inflate(inflater), ZodiacDetailBinding.inflate(inflater),
            GuaXiangBinding.inflate(inflater)};
        // Each binding is built while the array is initialised, so a failing layout throws before
        // this loop; the loop only confirms each root exists.
        for (ViewBinding b : bindings) {
            assertNotNull(b.getRoot());
        }
    }

    @Test
    public void layoutsKeepTheIdsAndParentsTheScreensUse() {
        // The web container's and the hexagram top bar's layout params are cast to FrameLayout's.
        WebView2Binding web = WebView2Binding.inflate(inflater);
        // LayoutParams take their class from the parent view, so this holds only while the web
        // container sits directly in a FrameLayout.
        assertTrue(web.webContainer.getLayoutParams() instanceof FrameLayout.LayoutParams);
        // A positive height is a fixed size; match_parent and wrap_content are negative constants
        // and would fail here.
        assertTrue(web.toolbar.toolbarLayout.getLayoutParams().height > 0);
        // Looked up from the root, so the id may sit anywhere in the tree, including inside the
        // included toolbar.
        assertNotNull(web.getRoot().findViewById(R.id.toolbar_line));
        GuaXiangBinding gua = GuaXiangBinding.inflate(inflater);
        // topBinding is the included top bar; its parent must likewise be a FrameLayout.
        assertTrue(gua.topBinding.topBar.getLayoutParams() instanceof FrameLayout.LayoutParams);

        // Click handlers tell views apart by these ids.
        assertEquals(R.id.ll_end_datetime, ScheduleEditBinding.inflate(inflater).endTimeText.getId());
        // Comparing ids, not just presence, catches a view that was kept but given another id, as
        // with endTimeText above and ll_end_datetime.
        LuckDayQueryDetailBinding luck = LuckDayQueryDetailBinding.inflate(inflater);
        assertEquals(R.id.tv_start, luck.tvStart.getId());
        assertEquals(R.id.ll_root, luck.getRoot().getId());
        RepeatChoiceBinding repeat = RepeatChoiceBinding.inflate(inflater);
        // Only the first and last of the grid ids are checked.
        assertEquals(R.id.grid1, repeat.grid1.getId());
        assertEquals(R.id.grid9, repeat.grid9.getId());

        // Fragment containers and the views the screens find by id themselves.
        assertTrue(ActivityAlmanacBinding.inflate(inflater).getRoot().findViewById(R.id.ll_container) instanceof FrameLayout);
        assertTrue(RemindBinding.inflate(inflater).getRoot().findViewById(R.id.vp_remind) instanceof FrameLayout);
        // The constellation screen and the zodiac detail screen must each carry the same toolbar,
        // pager and tab ids with these widget types.
        for (View root : new View[] {ActivityConstellationBinding.inflate(inflater).getRoot(),
                ZodiacDetailBinding.inflate(inflater).getRoot()}) {
            assertTrue(root.findViewById(R.id.star_toolbar) instanceof Toolbar);
            assertTrue(root.findViewById(R.id.vp_constell) instanceof AutoHeightViewPager);
            assertTrue(root.findViewById(R.id.tab_layout) instanceof SlidingTabLayout);
        }
        // Every listed id must be found under the root; assertHasIds names the first one missing.
        assertHasIds(FragmentConstellationBinding.inflate(inflater).getRoot(), R.id.ll_today,
                R.id.tv_yunshi, R.id.star_comprehensive, R.id.tv_color, R.id.tv_number, R.id.tv_food,
                R.id.tv_thing, R.id.tv_bearing, R.id.tv_pair, R.id.ll_week, R.id.tv_yunshi2,
                R.id.star_comprehensive2, R.id.tv_day, R.id.tv_number2, R.id.ll_month, R.id.tv_yunshi3,
                R.id.star_comprehensive3, R.id.tv_bearing2, R.id.tv_advantage, R.id.tv_disadvant,
                R.id.ll_year, R.id.tv_yunshi4, R.id.star_comprehensive4, R.id.tv_months, R.id.tv_short,
                R.id.ll_root, R.id.fl_1, R.id.ll_2, R.id.cl_love, R.id.cl_work, R.id.cl_money, R.id.ll_ad,
                R.id.star_love, R.id.star_work, R.id.star_money, R.id.tv_interpretation, R.id.tv_love,
                R.id.tv_work, R.id.tv_money);
        assertHasIds(ZodiacFragmentBinding.inflate(inflater).getRoot(), R.id.ll_today, R.id.ll_week,
                R.id.ll_month, R.id.ll_year, R.id.ll_root, R.id.fl_1, R.id.ll_2, R.id.cl_love,
                R.id.cl_work, R.id.cl_money, R.id.tv_yunshi, R.id.star_comprehensive, R.id.tv_color,
                R.id.tv_luckthing, R.id.tv_pair, R.id.tv_zhonggao, R.id.tv_month1, R.id.tv_month2,
                R.id.tv_year1, R.id.tv_year2, R.id.star_love, R.id.star_work, R.id.star_money,
                R.id.tv_interpretation, R.id.tv_love, R.id.tv_work, R.id.tv_money, R.id.ll_ad, R.id.cl_1,
                R.id.cl_2, R.id.cl_3, R.id.cl_4, R.id.cl_5, R.id.cl_6, R.id.cl_7, R.id.tv_1, R.id.tv_2,
                R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.iv_third_zonghe,
                R.id.iv_third_aiqing, R.id.iv_third_shiye, R.id.iv_third_caifu);
    }

    /**
     * Fails on the first id not found under root, using its resource entry name (for example
     * tv_color) as the message, so the report says which view is gone.
     */
    private static void assertHasIds(View root, int... ids) {
        for (int id : ids) {
            assertNotNull(root.getResources().getResourceEntryName(id), root.findViewById(id));
        }
    }
}
