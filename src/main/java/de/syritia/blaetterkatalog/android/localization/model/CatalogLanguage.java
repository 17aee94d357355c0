package de.syritia.blaetterkatalog.android.localization.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.syritia.blaetterkatalog.android.codebase.app.config.LanguageLookup;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.CatalogLanguageSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Language;

import java.util.regex.Pattern;

/**
 * This class represents catalog language or language group.
 */
public class CatalogLanguage extends Language implements CatalogLanguageSpec {

    private static final Pattern PATTERN_VALID = Pattern.compile("^[A-Z]{2}");

    private String alias;
    private String flagPath;
    private String xmlPath;
    private String helpPath;
    private String add2cart;

    private String cart;

    private String additionalLangKey;

    private String specialsPath;

    /**
     * Instances are only built by loadCatalogLanguage or from a Parcel.
     */
    private CatalogLanguage(String code, String name) {
        super(code, name);
    }

    /**
     * The read order must match writeToParcel exactly, after the fields read by the superclass.
     */
    private CatalogLanguage(Parcel in) {
        super(in);
        this.alias = in.readString();
        this.flagPath = in.readString();
        this.xmlPath = in.readString();
        this.helpPath = in.readString();
        this.add2cart = in.readString();
        this.cart = in.readString();
        this.additionalLangKey = in.readString();
        this.specialsPath = in.readString();
    }

    // used by the creator of this package
    CatalogLanguage(Parcel in, byte ignored) {
        // The byte parameter only gives the package-visible creator a signature distinct from the
        // private constructor.
        this(in);
    }


    /**
     * Load a catalog language from a properties set.
     *
     * @param res reader to get properties from
     * @param key language key, e.g. "DE" or "en_USA"
     * @return a catalog language instance or {@code null}, if no matching name property exists.
     * For language, the property "language.catalog.{code}.name" must exist, {@code code}
     * is everything after the underscore in key (or key itself).
     * Otherwise the property "language.{key}.name" must exist.
     * <pre>{@code
     * + name is a human readable name.
     * + flagPath is the path to a flag.
     * + xmlPath is the path to a catalog
     * + helpPath is the help path
     * + add2cart is the text for adding to the cart
     * + cart is the cart text
     * + additional_langkey is the key for the additional language
     * + specialsPath is the specials path
     * }</pre>
     */
    public static CatalogLanguage loadCatalogLanguage(LanguageLookup res, String key) {
        // key must be non-null and have text after its first underscore. "en_USA" gives "USA",
        // "DE" stays "DE", "a_b_c" gives "b".
        String properName = key.contains("_") ? key.split("_")[1] : key;
        CatalogLanguage result = null;
        // A null reader always yields null.
        if (res != null) {
            String prefix = null;
            // The catalog-specific property takes precedence; the fallback is looked up with the
            // full key, not the shortened code.
            if (res.get("language.catalog." + properName + ".name") != null) {
                prefix = "language.catalog." + properName + ".";
            } else if (res.get("language." + key + ".name") != null) {
                prefix = "language." + key + ".";
            }
            if (prefix != null) {
                // The code is the shortened name even when the fallback prefix matched.
                result = new CatalogLanguage(properName, res.get(prefix + "name"));
                if (!key.equals(properName)) {
                    // The alias is only set when the key contained an underscore, so it keeps the
                    // full key.
                    result.alias = key;
                }
                // Any property that is absent stays null.
                result.flagPath = res.get(prefix + "flagPath");
                result.xmlPath = res.get(prefix + "xmlPath");
                result.helpPath = res.get(prefix + "helpPath");
                result.add2cart = res.get(prefix + "add2cart");
                result.cart = res.get(prefix + "cart");
                result.additionalLangKey = res.get(prefix + "additional_langkey");
                result.specialsPath = res.get(prefix + "specialsPath");
            }
        }

        return result;
    }

    @Override
    public final String getCatalogLanguageCode() {
        return cart;
    }

    /**
     * Parcelable.Creator value.
     */
    public static final Parcelable.Creator<CatalogLanguage> CREATOR = new CatalogLanguageCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields must be written first, because the Parcel constructor calls
        // super(in) before reading these strings in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.alias);
        dest.writeString(this.flagPath);
        dest.writeString(this.xmlPath);
        dest.writeString(this.helpPath);
        dest.writeString(this.add2cart);
        dest.writeString(this.cart);
        dest.writeString(this.additionalLangKey);
        dest.writeString(this.specialsPath);
    }
}
