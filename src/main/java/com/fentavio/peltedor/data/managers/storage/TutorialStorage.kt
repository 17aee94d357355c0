/*
 * Plain key-value storage with no extra behavior, kept in its own preferences file.
 */
package com.fentavio.peltedor.data.managers.storage

import android.content.Context

internal class TutorialStorage(context: Context) : KeyValueStorage(context, "stryly-tutorial-event")
