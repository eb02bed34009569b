/*
 * Reads ringtones through RingtoneManager: either one type's full list or a single tone by URI.
 */
package com.common.util;

import android.content.Context;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The system's ringtones of one type, and a ringtone by its URI string.
 */
public class RingtoneUtils {

    public static List<Ringtone> getRingtoneList(int type, Context context) {
        List<Ringtone> list = new ArrayList<>();
        RingtoneManager manager = new RingtoneManager(context);
        // The type must be set before getCursor, which then lists only tones of that type.
        manager.setType(type);
        Cursor cursor = manager.getCursor();
        // A null cursor is treated as an empty list.
        int count = cursor == null ? 0 : cursor.getCount();
        for (int i = 0; i < count; i++) {
            // Positions match the cursor's rows; a position that yields no Ringtone is skipped.
            Ringtone ringtone = manager.getRingtone(i);
            if (ringtone != null) list.add(ringtone);
        }
        return list;
    }

    public static Ringtone getRingtoneByUriPath(String uri, Context context) {
        return RingtoneManager.getRingtone(context, Uri.parse(uri));
    }
}
