/*
 * Content for one tutorial page: a number plus icon, title and message resource ids.
 */
package com.lorrilix.core.onboarding.tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

data class TutorialItemContent(
    val number: Int,
    @DrawableRes val iconId: Int,
    @StringRes val titleId: Int,
    @StringRes val messageId: Int
) : Serializable
