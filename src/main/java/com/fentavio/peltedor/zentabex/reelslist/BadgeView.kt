package com.fentavio.peltedor.zentabex.reelslist

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** The badge in a bar group's corner, in the group's text style; empty and hidden after [reset]. */
@SuppressLint("ViewConstructor")
internal class BadgeView(context: Context, private val settings: ReelsGroupSettings) : AppCompatTextView(context) {

    var fontSize: Float = 12f
        set(value) {
            field = value
            setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    init {
        typeface = settings.groupStyle.textSettings.typeface
        setTextColor(settings.groupStyle.textColor)
        visibility = View.GONE
    }

    fun reset() {
        text = ""
        visibility = View.GONE
    }
}
