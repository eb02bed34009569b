/*
 * onBind returns null, so a bindService call gets no binder and subclasses are used only as
 * started services.
 */
package com.quarevex.purecalendar.remind.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base for started (unbound) services that do their work in onStartCommand.
 */
public abstract class BaseJobService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
