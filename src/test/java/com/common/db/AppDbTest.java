/*
 * Opens the app database and, through its DAO, reads the row for each stick number from 0 to 99,
 * parsing both texts as JSON lists.
 */
package com.common.db;

import static org.junit.Assert.assertTrue;

import com.common.bean.LingQian;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Every stick LingQianActivity can draw (0..99) has a 解签 and a 看签 text in the shown form. */
@RunWith(RobolectricTestRunner.class)
public class AppDbTest {

    @Test
    public void everyStickHasBothTexts() {
        AppDb db = AppDb.getInstance(RuntimeEnvironment.getApplication());
        for (int sign = 0; sign < 100; sign++) {
            LingQian q = db.mLingqianDao().getData(sign);
            // Gson yields a raw List; a missing row makes q null and the test throws before any
            // assertion.
            List jq = new Gson().fromJson(q.getJq(), List.class);
            List kq = new Gson().fromJson(q.getKq(), List.class);
            // Each text must be a JSON array with more than one entry whose first entry is a
            // string containing |; a non-string first entry fails the cast.
            assertTrue(((String) jq.get(0)).contains("|") && jq.size() > 1);
            assertTrue(((String) kq.get(0)).contains("|") && kq.size() > 1);
        }
    }
}
