/*
 * Holds an Activity reference and runs a given Runnable at once on the calling thread, skipping
 * null.
 */
package com.quarevex.purecalendar.kalendar.activity;

import android.app.Activity;

public class ActivityTaskRunner {
    public Activity activity;

    public ActivityTaskRunner(Activity activity){
        this.activity = activity;
    }

    public void run(Runnable runnable) {
        if (runnable != null) runnable.run();
    }

}
