// Stand-in for firebase-config's value interface (not served by the registry); see FirebaseRemoteConfig.kt.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong();

    double asDouble();

    String asString();

    boolean asBoolean();

    int getSource();
}
