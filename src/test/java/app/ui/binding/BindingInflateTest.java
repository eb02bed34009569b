/*
 * Loads each binding class named in the list by reflection and builds it from its layout, which
 * fails if a view it reads is missing. Bindings with a static inflate(LayoutInflater) are inflated
 * directly. The others are bound to an include layout found by name. A failure inside either call
 * is rethrown with the binding's name attached.
 */
package app.ui.binding;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    // The first commit's bindings; those without inflate() bind include_<snake_case name>.
    private static final String[] BINDINGS = {
        "ActivityCustomRing", "ActivityFeedback", "ActivityHourJixiong", "AlarmActivity",
        "AlarmClockAdd", "AlarmClockNormal", "AlarmClockRepeat", "AlmanacDay", "AlmanacModern",
        "BirthSearch", "BirthdayEdit", "CalendarFragment", "CharacterZodiac", "ChongSha",
        "DailyYiJi", "DateHeader", "DatePager", "DayGods", "DetailTitleBar", "DetailToolbar",
        "FragmentSetting", "FragmentZodiac", "GoldWave", "Gua", "GuaDetail", "HealthTips",
        "HealthTipsDetail", "Holiday", "HomeHeader", "HomeList", "HourYiji", "HuangliDetail",
        "ImportantEdit", "ItemShichen", "JiriList", "LuckDayQuery", "LuckQuery", "RemindBell",
        "RemindItemDialog", "RepeatDialog", "RestoreTitle", "Setting", "ShareTitle", "ShiChen",
        "SimpleText", "Splash", "StarHeader", "TitleBar", "ToolbarTitle", "Weather", "WebToolbar",
        "YiJi"};

    @Test
    public void everyBindingFindsAllItsViews() throws Exception {
        // The wrapper applies the app theme to every view inflated below.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String name : BINDINGS) {
            // Each listed name gets Binding appended and is loaded from this package; an unknown
            // name throws ClassNotFoundException here.
            Class<?> binding = Class.forName("app.ui.binding." + name + "Binding");
            try {
                Object result;
                try {
                    result = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException includeOnly) {
                    // Each capital gets an underscore before it and the whole string is
                    // lowercased: AlmanacDay becomes _almanac_day, giving include_almanac_day.
                    String layout = "include" + name.replaceAll("([A-Z])", "_$1").toLowerCase();
                    // getIdentifier returns 0 for a layout name that does not exist, and inflating
                    // id 0 then throws.
                    int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
                    Method bind = binding.getMethod("bind", View.class);
                    // bind is static, so invoke takes null as its receiver.
                    result = bind.invoke(null, inflater.inflate(id, null, false));
                }
                assertNotNull(name, result);
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever inflate or bind threw; unwrapping it puts the
                // binding's own failure and its name in the report.
                throw new AssertionError(name + "Binding: " + e.getCause(), e.getCause());
            }
        }
    }
}
