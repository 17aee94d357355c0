/*
 * Turns a stored integer into a height by scanning the constants; null or an unknown value falls
 * back to NORMAL, so 2 gives SMALL and 5 gives NORMAL.
 */
package de.ralmetra.app.android.business.persistence.content

enum class ContentHeight(val value: Int) {
    NORMAL(1),
    SMALL(2);

    companion object {
        fun fromValue(value: Int?): ContentHeight {
            if (value != null) {
                for (height in ContentHeight.values()) {
                    if (value == height.value) {
                        return height
                    }
                }
            }
            return NORMAL
        }
    }
}
