package de.syritia.blaetterkatalog.android.localization.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.syritia.blaetterkatalog.android.codebase.app.config.LanguageLookup;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.DisplayLanguageSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Language;

import java.util.regex.Pattern;

/**
 * Class to handle display languages, see {@link DisplayLanguageSpec}
 * and {@link Language} for more information.
 */
public class DisplayLanguage extends Language implements DisplayLanguageSpec {

    static private final Pattern PATTERN_VALID = Pattern.compile("^[a-z]{2,3}$");

    /**
     * Optional help path.
     */
    private String helpPath;

    private DisplayLanguage(String code, String name) {
        super(code, name);
    }

    /**
     * The read order must match writeToParcel, after the superclass fields.
     */
    protected DisplayLanguage(Parcel in) {
        super(in);
        this.helpPath = in.readString();
    }

    /**
     * Load a display language from a properties set.
     *
     * @param res properties to read
     * @param key the language code to get data for, e.g. "en" (more
     *            symbols may be present: en_US)
     * @return new instance of the language or {@code null} if no matching name property exists.
     * <pre>{@code
     * + language.gui.name is a human readable name.
     * + language.gui.helpPath gets the value for the helpPath
     * }</pre>
     */
    static public DisplayLanguage loadDisplayLanguage(LanguageLookup res, String key) {
        // key must be non-null; the part before the first underscore is the code, e.g. "en_US"
        // gives "en".
        String properName = key.contains("_")? key.split("_")[0]:key;
        DisplayLanguage result = null;
        if (res != null) {
            String prefix = null;
            // The gui-specific property takes precedence over "language.{key}." with the full key.
            if (res.get("language.gui." + properName + ".name") != null) {
                prefix = "language.gui." + properName + ".";
            } else if (res.get("language." + key + ".name") != null) {
                prefix = "language." + key + ".";
            }
            if (prefix != null) {
                // The code is the shortened name whichever prefix matched; a missing helpPath
                // stays null.
                result = new DisplayLanguage(properName, res.get(prefix + "name"));
                result.helpPath = res.get(prefix + "helpPath");
            }
        }
        return result;
    }

    public static final Parcelable.Creator<DisplayLanguage> CREATOR = new DisplayLanguageCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields first, then helpPath, mirroring the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.helpPath);
    }
}
