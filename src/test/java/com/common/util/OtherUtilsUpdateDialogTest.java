package com.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quarevex.net.AppUpgradeInfo;
import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The upgrade prompt shows the version, size and notes it is given, and "取消" closes it. */
@RunWith(RobolectricTestRunner.class)
public class OtherUtilsUpdateDialogTest {

    @Test
    public void showsTheUpgradeAndCancelCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUpgradeInfo info = new Gson().fromJson(
                "{\"appVersion\":\"v2.1.0\",\"oldVersion\":\"12M\",\"appContent\":\"修复问题\"}", AppUpgradeInfo.class);

        OtherUtils.showUpdataAlertDialog(activity, info);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("版本：v2.1.0", ((TextView) dialog.findViewById(R.id.tv_update_version)).getText().toString());
        assertEquals("大小：12M", ((TextView) dialog.findViewById(R.id.tv_update_size)).getText().toString());
        assertEquals("修复问题", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        dialog.findViewById(R.id.tv_update_negative).performClick();
        assertFalse(dialog.isShowing());
    }
}
