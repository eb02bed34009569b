/*
 * Lazily opens one SQLiteOpenHelper on the app context and serves a small query, save and delete
 * API over it. Filtering happens in Java after all rows of the class have been loaded and parsed,
 * not in SQL. Each condition therefore means a call to the row's own match method.
 */
package com.common.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.quarevex.purecalendar.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Row store for LitePalSupport classes in the app's own SQLite database: one table holding each row
 * as JSON under its class name. where("location = ?", value).find(Class) reads the rows of a class
 * and keeps those whose match(field, value) holds for every condition.
 */
public class LitePal {
    private static final String TABLE = "rows";
    private static final Gson GSON = new Gson();
    /**
     * Created on the first db() call and kept for the rest of the process; access goes through
     * db()'s class lock.
     */
    private static Store store;

    static class Store extends SQLiteOpenHelper {
        Store(Context context) {
            super(context, "litepal.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // cls holds the model class's fully qualified name and data holds its Gson JSON; id is
            // the row id that is handed back into baseObjId.
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, cls TEXT NOT NULL, data TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Every database access goes through here, so the helper is built only once, and
     * SQLiteOpenHelper reuses its open database on later calls.
     */
    private static synchronized SQLiteDatabase db() {
        if (store == null) {
            store = new Store(App.getInstance());
        }
        return store.getWritableDatabase();
    }

    /**
     * Conditions "a = ?" joined by "and", followed by one value per "?".
     */
    public static Query where(String... conditionAndArgs) {
        return new Query(conditionAndArgs);
    }

    public static class Query {
        private final List<String> fields = new ArrayList<>();
        private final List<String> values = new ArrayList<>();

        Query(String[] conditionAndArgs) {
            if (conditionAndArgs == null || conditionAndArgs.length == 0) return;
            // The condition text splits on the word and, ignoring case. For example,
            // where("location = ? and name = ?", "a", "b") gives fields [location, name] and
            // values [a, b].
            String[] parts = conditionAndArgs[0].split("(?i)\\s+and\\s+");
            for (int i = 0; i < parts.length; i++) {
                // The field is the text before the first '=', trimmed; when there are fewer
                // arguments than parts, the remaining values are null.
                fields.add(parts[i].split("=")[0].trim());
                values.add(i + 1 < conditionAndArgs.length ? conditionAndArgs[i + 1] : null);
            }
        }

        /**
         * With no conditions, every row of the class is returned, ordered by id.
         */
        public <T> List<T> find(Class<T> modelClass) {
            List<T> result = new ArrayList<>();
            Cursor cursor = db().query(TABLE, new String[]{"id", "data"}, "cls = ?",
                    new String[]{modelClass.getName()}, null, null, "id");
            try {
                while (cursor.moveToNext()) {
                    T row = GSON.fromJson(cursor.getString(1), modelClass);
                    // modelClass must extend LitePalSupport, or this cast throws
                    // ClassCastException.
                    LitePalSupport support = (LitePalSupport) row;
                    // baseObjId is transient and so is missing from the JSON; it is restored from
                    // the id column, which later save and delete calls rely on.
                    support.baseObjId = cursor.getLong(0);
                    boolean keep = true;
                    // The loop stops at the first failing condition, so a row is kept only if
                    // every condition holds.
                    for (int i = 0; i < fields.size() && keep; i++) {
                        keep = support.match(fields.get(i), values.get(i));
                    }
                    if (keep) result.add(row);
                }
            } finally {
                cursor.close();
            }
            return result;
        }
    }

    static boolean save(LitePalSupport row) {
        ContentValues values = new ContentValues();
        values.put("cls", row.getClass().getName());
        values.put("data", GSON.toJson(row));
        // A row that already has an id is rewritten in place; if that id no longer exists, nothing
        // is updated and the call returns false.
        if (row.baseObjId > 0) {
            return db().update(TABLE, values, "id = ?", new String[]{String.valueOf(row.baseObjId)}) > 0;
        }
        // insert returns -1 on failure, which leaves baseObjId at 0, so a later save tries to
        // insert again.
        long id = db().insert(TABLE, null, values);
        if (id > 0) row.baseObjId = id;
        return id > 0;
    }

    static int delete(LitePalSupport row) {
        if (row.baseObjId <= 0) return 0;
        int n = db().delete(TABLE, "id = ?", new String[]{String.valueOf(row.baseObjId)});
        // Resetting the id means that a later save of the same object inserts a new row.
        row.baseObjId = 0;
        return n;
    }
}
