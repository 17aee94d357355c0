// Stand-in for Airship's push manager (com.urbanairship.android:urbanairship-core, not served): it keeps
// whether the user turned notifications on; nothing is sent. Only the members the app calls.
package com.urbanairship.push

class PushManager {
    @Volatile
    var userNotificationsEnabled: Boolean = false
}
