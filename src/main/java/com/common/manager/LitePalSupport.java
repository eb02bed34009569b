/*
 * Links a model object to its stored row through baseObjId; save and delete hand the object to
 * LitePal's static store.
 */
package com.common.manager;

/**
 * Base of the rows LitePal keeps in the app's SQLite database. A row class says how it answers a
 * "field = ?" condition by overriding match.
 */
public class LitePalSupport {
    /** Row id in the store, 0 while unsaved. Transient: not part of the stored JSON. */
    transient long baseObjId;

    /**
     * The default rejects every condition, so a subclass that does not override match never
     * appears in the results of a query that has conditions.
     */
    public boolean match(String field, String value) {
        return false;
    }

    /** Inserts the row, or rewrites it when it was saved before. */
    public boolean save() {
        return LitePal.save(this);
    }

    /** Removes the saved row; returns the number of rows removed. */
    public int delete() {
        return LitePal.delete(this);
    }

}
