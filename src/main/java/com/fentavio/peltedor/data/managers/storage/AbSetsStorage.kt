/*
 * Plain key-value storage kept in its own preferences file.
 */
package com.fentavio.peltedor.data.managers.storage

import android.content.Context

internal class AbSetsStorage(context: Context) : KeyValueStorage(context = context, prefsName = "stryly-ab-sets")
