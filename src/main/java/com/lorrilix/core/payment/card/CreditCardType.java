/*
 * Describes each supported card brand with its display name, logo resource, full and partial
 * number patterns, maximum length, digit-grouping positions and CVV length. It offers static
 * lookups by name and by partially typed number, plus a whole-number validity check. The lookups
 * scan values() in declaration order and fall back to UNKNOWN when nothing matches.
 */
package com.lorrilix.core.payment.card;

import androidx.annotation.DrawableRes;

import com.lorrilix.util.image.LorrilixImage;
import com.lorrilix.util.image.LorrilixImageProvider;

import java.util.regex.Pattern;

public enum CreditCardType {

    /**
     * A drawable of 0 marks the types without a logo: UNKNOWN, DISCOVER and JCB. For 16 digits the
     * two arrays agree: spaces follow digit indexes 3, 7 and 11 and land at indexes 4, 9 and 14 of
     * the grouped text, as in 1234 5678 9012 3456.
     */
    UNKNOWN("Unknown", 0, "", "", 16, new int[]{4, 9, 14}, new int[]{3, 7, 11}, 3),
    DISCOVER("Discover", 0, "^6(?:011|5[0-9]{2})[0-9]{12}$", "^6(?:011|5[0-9]{2})[0-9]*$", 16, new int[]{4, 9, 14}, new int[]{3, 7, 11}, 3),
    JCB("JCB", 0, "^(?:2131|1800|35\\d{3})\\d{11}$", "^(?:2131|1800|35\\d{3})\\d*$", 19, new int[]{4, 9, 14}, new int[]{3, 7, 11}, 3),
    VISA("Visa", LorrilixImageProvider.getInstance().getImageResId(LorrilixImage.LOGO_VISA),
            "^4[0-9]{12}(?:[0-9]{3})?$",
            "^4[0-9]{6,}$", 16, new int[]{4, 9, 14}, new int[]{3, 7, 11}, 3),
    MASTERCARD("Mastercard", LorrilixImageProvider.getInstance().getImageResId(LorrilixImage.LOGO_MASTERCARD),
            "^5[1-5][0-9]{14}$",
            "^5[1-5][0-9]{5,}$", 16, new int[]{4, 9, 14}, new int[]{3, 7, 11}, 3),
    DINERSCLUB("Diners Club", LorrilixImageProvider.getInstance().getImageResId(LorrilixImage.LOGO_DINERS_CLUB),
            "^3(?:0[0-5]|[68][0-9])[0-9]{11}",
            "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$", 14, new int[]{4, 11}, new int[]{3, 9}, 3),
    /**
     * Groups digits 4-6-5: spaces after digit indexes 3 and 9 fall at grouped indexes 4 and 11.
     */
    AMEX("American Express", LorrilixImageProvider.getInstance().getImageResId(LorrilixImage.LOGO_AMEX), "^3[47][0-9]{13}$",
            "^3[47][0-9]{5,}$", 15, new int[]{4, 11}, new int[]{3, 9}, 4);

    private String name;
    @DrawableRes
    private int drawable;
    private String regexFull;
    private String regexPartial;
    private int maxLength;
    private int[] spacePosition;
    private int[] spaceAfterPosition;
    private int cvvLength;

    CreditCardType(String name, @DrawableRes int drawable, String regexFull, String regexPartial, int maxLength, int[]
            spacePositions, int[] spaceAfterPositions, int cvvLength) {
        this.name = name;
        this.drawable = drawable;
        this.regexFull = regexFull;
        this.regexPartial = regexPartial;
        this.maxLength = maxLength;
        this.spacePosition = spacePositions;
        this.spaceAfterPosition = spaceAfterPositions;
        this.cvvLength = cvvLength;
    }

    /**
     * Maps three types to the shorter codes MC, Amex and Diners; every other type uses its display
     * name.
     */
    private String getAPIName() {
        switch (this) {
            case MASTERCARD: {
                return "MC";
            }
            case AMEX: {
                return "Amex";
            }
            case DINERSCLUB: {
                return "Diners";
            }
        }

        return getName();
    }

    /**
     * Accepts either the display name or that code. Null or an unmatched name gives UNKNOWN, since
     * String.equals returns false for null.
     */
    public static CreditCardType getTypeByName(String name) {
        for (CreditCardType cardType : CreditCardType.values()) {
            if (cardType.name.equals(name) || cardType.getAPIName().equals(name)) {
                return cardType;
            }
        }

        return CreditCardType.UNKNOWN;
    }

    public static CreditCardType getTypeByNumber(String number) {
        for (CreditCardType cardType : CreditCardType.values()) {
            // A partial pattern needs a prefix plus a minimum count of digits, so Visa needs at
            // least seven digits: 4111111 matches VISA, while 411 matches no type and returns
            // UNKNOWN.
            boolean matches = Pattern.matches(cardType.getRegexPartial(), number);
            if (matches) {
                return cardType;
            }
        }

        return CreditCardType.UNKNOWN;
    }

    /**
     * Pattern.matches must match the whole input, so Visa, for example, accepts only a 4 followed
     * by 12 or 15 more digits. UNKNOWN is never checked.
     */
    public static boolean isValid(String number) {
        if (Pattern.matches(VISA.getRegexFull(), number)) {
            return true;
        } else if (Pattern.matches(AMEX.getRegexFull(), number)) {
            return true;
        } else if (Pattern.matches(MASTERCARD.getRegexFull(), number)) {
            return true;
        } else if (Pattern.matches(DINERSCLUB.getRegexFull(), number)) {
            return true;
        } else if (Pattern.matches(DISCOVER.getRegexFull(), number)) {
            return true;
        } else if (Pattern.matches(JCB.getRegexFull(), number)) {
            return true;
        }

        return false;
    }

    public int getCvvLength() {
        return cvvLength;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getName() {
        return name;
    }

    public String getRegexFull() {
        return regexFull;
    }

    public String getRegexPartial() {
        return regexPartial;
    }

    public int[] getSpaceAfterPosition() {
        return spaceAfterPosition;
    }

    public int[] getSpacePosition() {
        return spacePosition;
    }
}
