/*
 * Checks the personality page by seeding the saved animal in SpUtils under "SP_ZODIAC_NAME",
 * starting CharacterActivity and tapping grid items. A tap on grid position 1 must refresh every
 * profile field and write the new name back to the same key. A tap on position 2 in the popup
 * picker must then switch the name again.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.util.SpUtils;

import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The personality page: tapping an animal in the grid shows that animal's shipped profile and keeps the choice. */
@RunWith(RobolectricTestRunner.class)
public class CharacterActivityTest {

    @Test
    public void tappingAnAnimalShowsItsProfile() {
        // The key is written before the activity is built, so setup reads it; the first name
        // assert depends on this order.
        SpUtils.getInstance().put("SP_ZODIAC_NAME", "子鼠");
        CharacterActivity ui = Robolectric.buildActivity(CharacterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CharacterActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("性格特征", ui.binding.titleBar.tvTitle.getText().toString());
        assertEquals("子鼠", ui.binding.tvName.getText().toString());
        assertEquals(12, ui.binding.rvZodiac.getAdapter().getItemCount());

        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this
        // relies on position 1 being on screen after setup and idle.
        ui.binding.rvZodiac.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("丑牛", ui.binding.tvName.getText().toString());
        assertEquals("土", ui.binding.tvFive.getText().toString());
        assertEquals("虚空藏菩萨", ui.binding.tvFo.getText().toString());
        assertEquals("正北、正南", ui.binding.tvDirection.getText().toString());
        assertEquals("1、4", ui.binding.tvLuckyNum.getText().toString());
        assertEquals("郁金香、桃花", ui.binding.tvLuckyFlower.getText().toString());
        // The year, should and lucky values are fixed strings from the app's shipped data for 丑牛.
        assertEquals(9, ui.binding.rvYear.getAdapter().getItemCount());
        assertEquals(3, ui.binding.rvShould.getAdapter().getItemCount());
        // All three animals fit side by side in the row.
        assertNotNull(ui.binding.rvShould.findViewHolderForAdapterPosition(2));
        // The tap also saves the choice, so the next launch would open on 丑牛.
        assertEquals("丑牛", SpUtils.getInstance().getString("SP_ZODIAC_NAME"));

        // A tap on an animal in the picker shows that animal.
        ui.binding.selectZodiac.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker grid lives in the popup's content view, not in the activity layout, so it is
        // found through mPopupWindowMask.
        RecyclerView picker = ui.mPopupWindowMask.getContentView().findViewById(R.id.rv_star);
        // No idle follows this click, so the name must change synchronously inside the click
        // handler.
        picker.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("寅虎", ui.binding.tvName.getText().toString());
    }
}
