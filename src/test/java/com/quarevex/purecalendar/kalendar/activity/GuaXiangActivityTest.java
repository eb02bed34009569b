/*
 * Opens GuaXiangActivity with no extras and checks the top bar, that the back button is on screen,
 * and the reading list. The list's rows are read through rowText, which scrolls each row into
 * layout before looking up its holder.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hexagram reading page lists the seven sections of the hexagram, with the ad row after the first. */
@RunWith(RobolectricTestRunner.class)
public class GuaXiangActivityTest {

    @Test
    public void listsTheSevenSectionsOfTheReading() {
        GuaXiangActivity ui = Robolectric.buildActivity(GuaXiangActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuaXiangActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("困卦", ui.binding.topBinding.tvTitle.getText().toString());
        assertEquals("中上卦", ui.binding.topBinding.tvRight.getText().toString());
        // The bar grows by the status bar's height, so its back button stays on screen.
        assertTrue(ui.binding.topBinding.ivBack.getGlobalVisibleRect(new Rect()));
        RecyclerView list = ui.binding.rvGua;
        // Eight items: the seven sections plus the ad row, so from position 2 on every section
        // sits one place later than its section index.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("象日", rowText(list, 0, R.id.tv_gua_title));
        // View type 1 marks the ad row at position 1, right after 象日.
        assertEquals(1, list.getAdapter().getItemViewType(1));
        assertEquals("事业", rowText(list, 2, R.id.tv_gua_title));
        // Position 5 is the fourth section, and its content is expected to be the text GuaUI shows
        // as 外出.
        assertEquals("困难多，慎重考虑。", rowText(list, 5, R.id.tv_gua_content));
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled to and the looper idled before the lookup.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
