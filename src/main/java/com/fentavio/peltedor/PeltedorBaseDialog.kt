package com.fentavio.peltedor

import android.app.Dialog
import android.content.Context

/**
 * The full-screen dialog that plays story groups; the group on screen can be stopped and played on
 * again, e.g. while an overlay covers it.
 */
internal abstract class PeltedorBaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    abstract fun pauseCurrentGroup()

    abstract fun resumeCurrentGroup()
}
