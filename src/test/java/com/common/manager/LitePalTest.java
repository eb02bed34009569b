/*
 * Saves two ad rows with different types and finds one of them by a parameterised where clause. It
 * then deletes that row and checks that only it is gone.
 */
package com.common.manager;

import static org.junit.Assert.assertEquals;

import com.common.bean.OwnAdDaoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rows saved to the app database are found by their field and are gone once deleted. */
@RunWith(RobolectricTestRunner.class)
public class LitePalTest {

    @Test
    public void saveFindDelete() {
        OwnAdDaoEntity ad = new OwnAdDaoEntity();
        ad.setAdvertisingType("banner");
        ad.setH5("https://example.org/a");
        ad.save();
        OwnAdDaoEntity other = new OwnAdDaoEntity();
        other.setAdvertisingType("splash");
        // The second row gives the last check its meaning: delete must remove only the instance it
        // is called on.
        other.save();

        // The ? placeholder is filled from the next argument.
        assertEquals("https://example.org/a",
                LitePal.where("advertisingType = ?", "banner").find(OwnAdDaoEntity.class).get(0).getH5());
        ad.delete();
        assertEquals(0, LitePal.where("advertisingType = ?", "banner").find(OwnAdDaoEntity.class).size());
        assertEquals(1, LitePal.where("advertisingType = ?", "splash").find(OwnAdDaoEntity.class).size());
    }
}
