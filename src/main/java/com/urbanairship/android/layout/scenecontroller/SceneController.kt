/*
 * Declares a scene controller holding only a library-restricted companion object.
 */
package com.urbanairship.android.layout.scenecontroller

import androidx.annotation.RestrictTo

public class SceneController {
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public companion object
}
