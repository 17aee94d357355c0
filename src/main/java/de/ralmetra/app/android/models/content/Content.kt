/*
 * Describes one content entry with its show window, display flags, categories and podcasts, plus
 * four enums that map integer codes to constants. Each enum's fromValue scans its constants for
 * the matching code. Height falls back to NORMAL when the code is null or unlisted, and the other
 * enums fall back to UNKNOWN.
 */
package de.ralmetra.app.android.models.content

import java.util.Date

data class Content(
    val isActive: Boolean,
    val backgroundImageUrl: String,
    val badgePosition: Int,
    val badgeUrl: String?,
    val body: String?,
    val callToActionImageUrl: String?,
    val callToActionLink: String?,
    val callToActionText: String?,
    val campaignId: Long?,
    val categories: ArrayList<Category>,
    val isClosable: Boolean,
    val isDarkTextColor: Boolean,
    val description: String?,
    val frequency: Int,
    val frequencyUnit: TimeUnit,
    val id: Long,
    val maxShowCount: Int,
    val podcasts: ArrayList<Podcast>,
    val position: Int,
    val priority: Int,
    val secondaryImageUrl: String?,
    val showFrom: Date,
    val showTo: Date,
    val title: String?,
    val type: Type,
    val backgroundImageSize: Height,
    val secondaryImageSize: Height
) {
    enum class Category(internal val value: Int) {
        UNKNOWN(-1),
        COUPONS(1),
        PROMOTIONS(2),
        CAMPAIGNS(3),
        BABYWELT(4),
        PROFILE(5),
        HOME(6),
        SHOPPING(7);

        /**
         * Returns the code that fromValue matches against. Every code is distinct, so
         * fromValue(c.getValue()) returns c for each constant.
         */
        fun getValue(): Int {
            return value
        }

        companion object {
            /**
             * Passing 3 yields CAMPAIGNS, while null, -1 or an unlisted 9 all yield UNKNOWN.
             */
            fun fromValue(value: Int?): Category {
                val category = values().firstOrNull { it.getValue() == value }
                return category ?: UNKNOWN
            }
        }
    }

    enum class TimeUnit(internal val value: Int) {
        UNKNOWN(-1),
        SECOND(-2),
        HOUR(0),
        DAY(1),
        WEEK(2),
        MONTH(3);

        fun getValue(): Int {
            return value
        }

        companion object {
            /**
             * The codes do not follow unit size: SECOND is -2 and HOUR is 0, so fromValue(0) gives
             * HOUR rather than UNKNOWN.
             */
            fun fromValue(value: Int?): TimeUnit {
                val timeUnit = values().firstOrNull { it.getValue() == value }
                return timeUnit ?: UNKNOWN
            }
        }
    }

    enum class Type(internal val value: Int) {
        UNKNOWN(-1),
        GUIDE(10),
        PODCAST(11),
        SCAN_AND_GO(12),
        SCAN_ANIMATION(13);

        fun getValue(): Int {
            return value
        }

        companion object {
            /**
             * A null or unlisted code, such as 14, yields UNKNOWN.
             */
            fun fromValue(value: Int?): Type {
                val type = values().firstOrNull { it.getValue() == value }
                return type ?: UNKNOWN
            }
        }
    }

    enum class Height(internal val value: Int) {
        NORMAL(1),
        SMALL(2);

        fun getValue(): Int {
            return value
        }

        companion object {
            /**
             * Height has no UNKNOWN constant, so null or an unlisted 7 gives NORMAL, and only 2
             * gives SMALL.
             */
            fun fromValue(value: Int?): Height {
                val heightNormal = values().firstOrNull { it.getValue() == value }
                return heightNormal ?: NORMAL
            }
        }
    }
}
