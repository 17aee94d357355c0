package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

/**
 * Stand-in for Google Play services' InstanceID (play-services-gcm is no longer served): the push
 * token comes from Firebase Cloud Messaging, GCM's successor.
 */
public class InstanceID {

    private static InstanceID instance;

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID();
        }
        return instance;
    }

    /** Blocks until the token is known; must not run on the main thread. */
    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        try {
            return Tasks.await(FirebaseMessaging.getInstance().getToken());
        } catch (Exception e) {
            throw new IOException("Token request failed: " + e.getMessage(), e);
        }
    }
}
