// Stand-in for firebase-config's ConfigUpdate (not served by the registry); see FirebaseRemoteConfig.kt.
package com.google.firebase.remoteconfig;

import java.util.Set;

public interface ConfigUpdate {
    Set<String> getUpdatedKeys();
}
