package com.ad4screen.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the SDK's service, named in manifest checks. */
public class A4SService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
