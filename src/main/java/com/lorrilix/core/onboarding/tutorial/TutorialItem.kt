/*
 * One tutorial page: init must build the view before getView returns it.
 */
package com.lorrilix.core.onboarding.tutorial

import android.content.Context
import android.view.View
import java.io.Serializable

abstract class TutorialItem : Serializable {
    abstract fun init(context: Context)
    abstract fun getView(): View
}
