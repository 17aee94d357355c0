/*
 * Maps a group id and page type onto one built-in legal page, giving a screen title resource and a
 * page name. find walks the constants in declaration order and returns the first whose group id
 * and page type both equal the arguments. No two constants share that pair, so at most one can
 * match.
 */
package de.ralmetra.app.android.account.legalnotes;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.ralmetra.app.android.R;

/**
 * Enumeration of display-able fallback-LegalNotes.
 * <p>
 * Contains the following data:
 * <ul>
 * <li>Group-name and page-type - to map from an id to a fallback enum defined in here.
 * <li>Title resource - to show a proper screen title
 * <li>Page-name - the name of the fallback page
 * </ul>
 */
public enum LegalNoteFallback {
    BABYWELT_NEWSLETTER_NOTICE("106", "newsletter",
            R.string.babyworld_newsletter_notice_title, "babywelt_newsletter_notice"),

    PROFILE_IMPRINT("374", "aboutUs",
            R.string.imprint_title, "imprint"),

    PROFILE_PRIVACY_STATEMENT("374", "privacyStatement",
            R.string.privacy_policy_title, "privacy_statement"),

    PROFILE_TERMS_AND_CONDITIONS("374", "termsAndConditions",
            R.string.terms_and_conditions_title, "terms_and_conditions"),

    /**
     * Same title and page name as PROFILE_TERMS_AND_CONDITIONS; only the group id differs, so
     * find("362", "termsAndConditions") lands here.
     */
    REGISTRATION_TERMS_AND_CONDITIONS("362", "termsAndConditions",
            R.string.terms_and_conditions_title, "terms_and_conditions"),

    REGISTRATION_PRIVACY_POLICY("362", "privacyPolicy",
            R.string.privacy_policy_title, "privacy_policy");


    private final String groupId;
    private final String pageType;

    private final int titleRes;

    private final String pageName;


    LegalNoteFallback(final String groupId, final String pageType,
                      @StringRes final int titleRes, final String pageName) {
        this.groupId = groupId;
        this.pageType = pageType;
        this.titleRes = titleRes;
        this.pageName = pageName;
    }


    @Nullable
    public static LegalNoteFallback find(final String groupId, final String pageType) {
        // If either argument is null, or the pair has no constant, such as ("374", "newsletter"),
        // the result is null, so callers must handle a missing fallback.
        if (groupId == null || pageType == null) {
            return null;
        }

        for (LegalNoteFallback fallback : values()) {
            if (matches(groupId, pageType, fallback)) {
                return fallback;
            }
        }
        return null;
    }


    static boolean matches(final String groupId, final String pageType,
                           final LegalNoteFallback fallback) {
        // equals is called on the constant's own fields, which are set for every constant, so null
        // arguments simply fail to match.
        return fallback.groupId.equals(groupId)
                && fallback.pageType.equals(pageType);
    }


    public String getPageName() {
        return pageName;
    }


    @StringRes
    public int getTitleRes() {
        return titleRes;
    }
}
