package com.common.db;

import android.content.Context;

import com.common.bean.LingQian;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's bundled data. The 100 fortune sticks (0..99) come from assets/lingqian.json.
 */
public class AppDb {
    private static AppDb instance;
    private final LingQianDao lingQianDao;

    private AppDb(Context context) {
        lingQianDao = new LingQianDao(context.getApplicationContext());
    }

    public static synchronized AppDb getInstance(Context context) {
        if (instance == null) {
            instance = new AppDb(context);
        }
        return instance;
    }

    public LingQianDao mLingqianDao() {
        return lingQianDao;
    }

    public static class LingQianDao {
        private final Context context;
        private Map<Integer, LingQian> signs;

        LingQianDao(Context context) {
            this.context = context;
        }

        /** The stick with number sign (0..99). */
        public synchronized LingQian getData(int sign) {
            if (signs == null) {
                Map<Integer, LingQian> map = new HashMap<>();
                try (Reader reader = new InputStreamReader(context.getAssets().open("lingqian.json"), StandardCharsets.UTF_8)) {
                    JsonArray all = JsonParser.parseReader(reader).getAsJsonArray();
                    for (JsonElement e : all) {
                        JsonObject o = e.getAsJsonObject();
                        int id = o.get("sign").getAsInt();
                        map.put(id, new LingQian(id, o.get("jq").toString(), o.get("kq").toString()));
                    }
                } catch (Exception e) {
                    throw new IllegalStateException("assets/lingqian.json unreadable", e);
                }
                signs = map;
            }
            return signs.get(sign);
        }
    }
}
