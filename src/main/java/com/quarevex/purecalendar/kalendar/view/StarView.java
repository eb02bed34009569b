/*
 * A MaterialRatingBar with one extra setter that takes a whole number.
 */
package com.quarevex.purecalendar.kalendar.view;

import android.content.Context;
import android.util.AttributeSet;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * The star row of the home page's zodiac card: shows a whole number of stars.
 */
public class StarView extends MaterialRatingBar {

    public StarView(Context context) {
        super(context);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The int becomes the float rating, so 3 shows as exactly three stars.
     */
    public void setStar(int star) {
        setRating(star);
    }
}
