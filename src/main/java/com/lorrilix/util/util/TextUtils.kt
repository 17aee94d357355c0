/*
 * Converts an HTML string to styled text in compact mode and strips trailing whitespace; null or
 * empty input yields an empty SpannableString.
 */
package com.lorrilix.util.util

import android.text.SpannableString
import androidx.core.text.HtmlCompat

class TextUtils {
    companion object {
        @JvmStatic
        fun extractHTMLText(text: String?): CharSequence? {

            if (text.isNullOrEmpty()) {
                return SpannableString("")
            } else {
                val bodyText = text.trim { it <= ' ' }
                val fromHtml = HtmlCompat.fromHtml(bodyText, HtmlCompat.FROM_HTML_MODE_COMPACT)

                var endIndexOfCharSequence = fromHtml.length


                // Walks back from the end while characters are whitespace, e.g. Hi followed by a
                // newline has length 3, shrinks to end index 2 and returns Hi.
                for (charIndex in fromHtml.indices.reversed()) {

                    if (Character.isWhitespace(fromHtml[charIndex])) {
                        endIndexOfCharSequence--
                    } else {
                        break
                    }
                }
                return fromHtml.subSequence(0, endIndexOfCharSequence)
            }
        }
    }
}
