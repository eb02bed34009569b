package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {

    @Test
    public void keyWrittenThroughOneAccessorReadsBackThroughTheOther() {
        // The privacy dialog writes with getInstance(); screens read with getInstance()/getDefault().
        SpUtils.getInstance().put("IS_FIRST_IN", false);
        SpUtils.getInstance().putString("remind_key", "{\"id\":1}");

        assertFalse(SpUtils.getDefault().getBoolean("IS_FIRST_IN", true));
        assertEquals("{\"id\":1}", SpUtils.getDefault().getString("remind_key"));
    }

    @Test
    public void missingStringReadsEmptyAndNamedStoreIsSeparate() {
        assertEquals("", SpUtils.getInstance().getString("never_written"));

        SpUtils.getInstance("Permission").put("count_key", 2);
        assertEquals(2, SpUtils.getInstance("Permission").getInt("count_key", 0));
        assertEquals(0, SpUtils.getInstance().getInt("count_key", 0));
    }
}
