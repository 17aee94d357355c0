/*
 * Defines the product model as a tree of immutable value objects. A Product groups identity,
 * display, legal, order, stock and price data, and each group is a nested type. Every nested class
 * that is not an enum, an object or a data type writes its own equals, hashCode and toString over
 * all of its properties. Because of this, Product.equals can compare two products field by field,
 * down to each list element. The nested enums turn raw strings into constants through companion
 * lookups, which fall back to a default or to null when nothing matches. The companion supplies an
 * EMPTY product and createRating, which normalises optional raw rating numbers.
 */
package de.ralmetra.app.android.models.product

import android.os.Parcelable
import de.ralmetra.android.htmlcomponents.compat.HtmlCompat
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.shared.Money
import kotlinx.parcelize.Parcelize

/**
 * Value holder whose equality covers all 28 constructor properties. Two products are equal only if
 * every field matches, and every list matches element by element. hashCode mixes the same 28
 * fields, so equal products also hash alike. Any new property must be added to equals, hashCode
 * and toString together. It fulfils HasLegalProperties through the overridden legalProperties
 * list.
 */
class Product(
    /**
     * Zentrale Identifikationsnummer des Produkts.
     */
    val ean: String,
    /**
     * Produktname
     */
    val name: String,
    /**
     * Bewertung des Produktes.
     */
    val rating: Rating,
    /**
     * Hersteller.
     */
    val brand: Brand,
    val disruptors: List<String>,
    /**
     * Coupons zum Produkt.
     */
    val coupons: List<Coupon>,
    /**
     * Shop-Link
     */
    val shopUrl: String,
    /**
     * Ob das Produkt auf der Einkaufsliste des Nutzers ist.
     */
    val isOnShoppingList: Boolean,
    /**
     * Liste der Varianten des Produkts.
     */
    val variants: List<Variant>,
    /**
     * Erklärung, warum Varianten nicht auswählbar sind.
     */
    val variantsNotSelectableDescription: String?,
    /**
     * Liste der Texte zum Produkt.
     */
    val texts: List<Text>,
    /**
     * DAN-Nummer des Produkts.
     */
    val dan: ProductDan?,
    /**
     * Bilder des Produkts.
     */
    val images: List<RemoteImage>,
    /**
     * Energieeffizienz-Angabe mit Icon.
     * */
    val energyEfficiency: EnergyEfficiency?,
    /**
     * Rechtliche Hinweise zum Produkt.
     */
    override val legalProperties: List<LegalProperty>,
    /**
     * Alkoholgehalt.
     */
    val alcoholicStrength: String?,

    // MARK: Order

    /**
     * Schrittweite des Anpassens der Bestellmenge.
     */
    val orderAmountStepSize: Int,
    /**
     * Minimum der Bestellmenge.
     */
    val orderAmountMin: Int,
    /**
     * Maximum der Bestellmenge.
     */
    val orderAmountMax: Int,
    /**
     * Beschreibt die Verpackungseinheit des Artikels.
     */
    val packagingUnit: String?,
    /**
     * Zusätzlicher Text zum Artikel.
     */
    val additionalText: String?,
    /**
     * Verkaufskanal, über den das Produkt bestellt werden kann.
     */
    val salesChannel: SalesChannel,
    /**
     * Versandart und -kosten.
     */
    val shipping: Shipping,
    val isShippableToStore: Boolean,
    val stockInfo: StockInfo,
    val priceInfo: PriceInfo?,
    val trackingToken: String?,
    /**
     * Liste der zugehörigen Kategorien
     */
    val categories: List<Category>
) : HasLegalProperties {

    /**
     * Either a rateable score or a marker that the product cannot be rated. Both variants are
     * Parcelable, so a Rating can be passed through a Bundle on its own even though Product itself
     * is not Parcelable.
     */
    sealed interface Rating : Parcelable {

        /**
         * Data class, so two Rateable values are equal when average and quantity match.
         * createRating keeps both numbers at zero or above.
         */
        @Parcelize
        data class Rateable(val average: Float, val quantity: Int) : Rating

        /**
         * A data object has a single instance and a readable toString, so comparing it with ==
         * works.
         */
        @Parcelize
        data object NotRateable : Rating
    }

    /**
     * Manufacturer name and link, compared by value so that Product.equals treats brands with the
     * same name and url as the same.
     */
    class Brand(
        val name: String,
        val url: String
    ) {

        /**
         * Checks identity first as a shortcut, then the type, then each property in turn. The
         * first mismatch returns false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Brand) return false

            if (name != other.name) return false
            if (url != other.url) return false

            return true
        }

        /**
         * Standard 31-multiplier scheme: result = 31 * name.hashCode() + url.hashCode(). Int
         * overflow wraps around, which does no harm here, because equal brands still produce equal
         * values.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "Brand(name=$name, url=$url)"
        }

        companion object {
            /**
             * Brand with empty name and url, used by Product.EMPTY. It is created on first access
             * to Brand's companion.
             */
            val EMPTY = Brand(
                name = "",
                url = ""
            )
        }
    }

    /**
     * Image reference with optional alt text and note. All three fields take part in equality, so
     * two images with the same url but different alt text are not equal.
     */
    class RemoteImage(
        val imageUrl: String,
        val altText: String?,
        val note: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemoteImage) return false

            if (imageUrl != other.imageUrl) return false
            if (altText != other.altText) return false
            if (note != other.note) return false

            return true
        }

        override fun hashCode(): Int {
            var result = imageUrl.hashCode()
            // A null property contributes 0, so null and non-null values of the same slot usually
            // hash differently while all-null images still hash consistently.
            result = 31 * result + (altText?.hashCode() ?: 0)
            result = 31 * result + (note?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RemoteImage(imageUrl=$imageUrl, altText=$altText, note=$note)"
        }
    }

    /**
     * Holds only the icon url. equals and hashCode depend on that url alone.
     */
    class EnergyEfficiency(
        val iconUrl: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EnergyEfficiency) return false

            if (iconUrl != other.iconUrl) return false

            return true
        }

        override fun hashCode(): Int {
            return iconUrl.hashCode()
        }

        override fun toString(): String {
            return "EnergyEfficiency(iconUrl=$iconUrl)"
        }
    }

    /**
     * One selectable variant, identified by its own ean, with a label and an optional color value.
     */
    class Variant(val ean: String, val text: String, val color: String?) {

        /**
         * Variant kinds known to the model. At present it has one constant.
         */
        enum class Type {

            COLOR;
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Variant) return false

            if (ean != other.ean) return false
            if (text != other.text) return false
            if (color != other.color) return false

            return true
        }

        override fun hashCode(): Int {
            var result = ean.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + (color?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Variant(ean=$ean, text=$text, color=$color)"
        }
    }

    /**
     * A titled block of HTML content, which may carry downloadable assets. Equality includes the
     * asset list, so the order of assets matters.
     */
    class Text(
        /** The title of the Text */
        val title: String,
        /** The content of the Text. */
        val content: HtmlCompat,
        /** The tag of the Text */
        val tag: Tag?,
        /** Whether the Text is completely visible by default. */
        val isCompletelyVisibleByDefault: Boolean,
        /** Can be text or download. */
        val type: Type,
        /** The downloadable assets of the Text */
        val assets: ArrayList<Asset>
    ) {

        /**
         * Maps raw group or tag strings to constants. Each constant keeps its raw string in value.
         */
        enum class Tag(private val value: String) {

            EEG("GRP_ENERGIEEFFIZIENT"),
            PRODUCT_DATA_SHEET("TECHNISCHE_DATEN"),
            DETERGENTS("SICHERHEITSDATENBLATT_LOGISTIK"),
            DECLARATION_OF_CONFORMITY("KONFORMITAETSERKLAERUNG"),
            WARNING_NOTES("GRP_WARNHINWEISE"),
            APPLICATION_AND_USAGE("GRP_ANWENDUNGGEBRAUCH");

            fun getValue() = value

            companion object {

                /**
                 * Scans entries in declaration order and returns the first exact, case-sensitive
                 * match. An unknown string, for example "grp_warnhinweise" in lower case, returns
                 * null, so callers must handle a missing tag.
                 */
                fun findByValue(value: String): Tag? {
                    entries.forEach { tag ->
                        if (tag.getValue() == value) {
                            return tag
                        }
                    }
                    return null
                }
            }
        }

        /**
         * Display kind of a Text block. The existing value property exposes the ordinal, so
         * reordering these constants changes the numbers.
         */
        enum class Type {
            TEXT, DOWNLOAD;

            // The number stored for this type by the product box store.
            val value: Int get() = ordinal

            companion object {
                /**
                 * Matches the exact constant name. Null, an unknown name or a different case all
                 * fall back to TEXT. For example, "DOWNLOAD" gives DOWNLOAD, while "download"
                 * gives TEXT.
                 */
                fun fromName(type: String?): Type {
                    values().forEach { keyValue ->
                        if (keyValue.name == type) {
                            return keyValue
                        }
                    }
                    return TEXT
                }
            }
        }

        /**
         * Tag is an enum, so the identity check with === is the same as ==, and two null tags
         * count as equal. Content and asset equality follow the equals of HtmlCompat and of
         * ArrayList, which compares element by element using Asset.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Text) return false

            return title == other.title
                    && content.equals(other.content)
                    && tag === other.tag
                    && isCompletelyVisibleByDefault == other.isCompletelyVisibleByDefault
                    && type == other.type
                    && assets.equals(other.assets)
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + content.hashCode()
            result = 31 * result + (tag?.hashCode() ?: 0)
            result = 31 * result + isCompletelyVisibleByDefault.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + assets.hashCode()
            return result
        }

        override fun toString(): String {
            return "Text(title=$title, content=$content, tag=$tag, isCompletelyVisibleByDefault=$isCompletelyVisibleByDefault, type=$type, assets=$assets)"
        }

        /**
         * A downloadable file reference. Its value equality lets the asset lists of two Text
         * objects be compared.
         */
        class Asset(val url: String, val altText: String?) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Asset) return false

                if (url != other.url) return false
                if (altText != other.altText) return false

                return true
            }

            override fun hashCode(): Int {
                var result = url.hashCode()
                result = 31 * result + (altText?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Asset(url=$url, altText=$altText)"
            }
        }
    }

    /**
     * Parcelable legal notice attached to a product. Only type is required; the other fields have
     * defaults, so callers that omit name get the default shown here.
     */
    @Parcelize
    class LegalProperty(
        val type: Type,
        /** Optional name of the property. */
        val name: String? = "Biozidprodukt",
        /** Optional text of the property. */
        val text: String? = null,
        /** Optional text for the popup. */
        val popupText: String? = null
    ) : Parcelable {

        /**
         * Maps raw legal-property keys to constants, with the raw string kept in value.
         */
        enum class Type(private val value: String) {

            BIOCIDE("BIOZID"),
            BABY_NOTE("STILLEN"),
            MEDICAL_PRODUCT("MEDIZIN"),
            NUTRITIONAL_SUPPLEMENT("NAHRUNGSERGAENZUNG"),
            ADULTS_ONLY("JUGENDSCHUTZ"),
            WARNING_NOTES("WARNHINWEISE");

            fun getValue() = value

            companion object {

                /**
                 * Unlike Text.Tag.findByValue, this lookup ignores case and never returns null.
                 * For example, "biozid" gives BIOCIDE, and an unknown key such as "XYZ" gives
                 * WARNING_NOTES.
                 */
                fun findByValue(type: String): Type {
                    val matchingType = entries.firstOrNull {
                        it.getValue().equals(type, ignoreCase = true)
                    }
                    if (matchingType != null) {
                        return matchingType
                    }

                    return WARNING_NOTES
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LegalProperty) return false

            if (type != other.type) return false
            if (name != other.name) return false
            if (text != other.text) return false
            if (popupText != other.popupText) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (text?.hashCode() ?: 0)
            result = 31 * result + (popupText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LegalProperty(type=$type, name=$name, text=$text, popupText=$popupText)"
        }
    }

    /**
     * Where the product can be ordered. UNKNOWN is the fallback for unparseable input, while NONE
     * is what Product.EMPTY uses.
     */
    enum class SalesChannel {

        UNKNOWN,
        FILIALE,
        ONLINE,
        NONE,
        BOTH;

        companion object {

            /**
             * Exact, case-sensitive comparison with the constant name. For example, "ONLINE" gives
             * ONLINE, while null or "online" gives UNKNOWN.
             */
            fun fromName(name: String?): SalesChannel {
                return values().find { it.name == name } ?: UNKNOWN
            }
        }
    }

    /**
     * Shipping mode. Only External carries data, so code that branches with when over this sealed
     * type must handle all three cases.
     */
    sealed interface Shipping {

        /**
         * A plain object has one instance, so equality by identity is enough for it.
         */
        object Standard : Shipping

        /**
         * Shipping with a separate cost. Equality and hashing depend on the Money value alone, so
         * they rely on Money's own equals.
         */
        class External(val cost: Money) : Shipping {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is External) return false

                if (cost != other.cost) return false

                return true
            }

            override fun hashCode(): Int {
                return cost.hashCode()
            }

            override fun toString(): String {
                return "External(cost=$cost)"
            }
        }

        object Unknown : Shipping
    }

    /**
     * Availability state. Only Available and OutOfStock carry data, and both compare by value.
     */
    sealed interface StockInfo {

        /**
         * In stock with a count, held as a Long. Two values are equal when their amounts are
         * equal.
         */
        class Available(val amount: Long) : StockInfo {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Available) return false

                return amount == other.amount
            }

            override fun hashCode(): Int {
                return amount.hashCode()
            }

            override fun toString(): String {
                return "Available(amount=$amount)"
            }
        }

        /**
         * Data object, so it has a single instance, equals by identity and a readable toString.
         */
        data object SoonAvailable : StockInfo

        /**
         * Not available, with an optional message to show. Two null messages count as equal.
         */
        class OutOfStock(val message: String?) : StockInfo {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OutOfStock) return false

                return message == other.message
            }

            override fun hashCode(): Int {
                // The message is nullable, so this uses Kotlin's nullable hashCode extension,
                // which returns 0 for null instead of throwing.
                return message.hashCode()
            }

            override fun toString(): String {
                return "OutOfStock(message=$message)"
            }
        }

        data object Unknown : StockInfo
    }

    /**
     * Price data with optional strike and base prices. The prices are plain Doubles, and currency
     * holds the currency code as text.
     */
    class PriceInfo(
        /**
         * Der Preis, zu dem das Produkt zu kaufen ist.
         */
        val price: Double,
        /**
         * Streichpreis, optional.
         */
        val strikePrice: Double?,
        /**
         * Zeigt an, ob es sich bei der strikePrice um einen UVP-Preis handelt.
         */
        val isStrikePriceSuggestedPrice: Boolean,
        /**
         * Der Referenzpreis.
         */
        val basePrice: Double?,
        /**
         * Beschreibt die Währung des Preises, z. B. "EUR".
         */
        val currency: String,
        /**
         * Beschreibt die Größe des Artikels, zu dem der Basispreis gehört.
         */
        val basePriceSize: Int?,
        /**
         * Beschreibt die Einheit, die benutzt worden ist. g, ml etc.
         */
        val basePriceUnit: String?,
        val promotionLabel: String?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PriceInfo) return false

            // Double.compareTo treats NaN as equal to itself and 0.0 as different from -0.0. This
            // matches Double.hashCode, so equal prices still hash alike.
            if (price.compareTo(other.price) != 0) return false
            if (isStrikePriceSuggestedPrice != other.isStrikePriceSuggestedPrice) return false
            if (currency != other.currency) return false
            // The nullable Doubles are compared through boxed equals, which follows the same NaN
            // and signed-zero rules as compareTo above.
            if (strikePrice != other.strikePrice) return false
            if (basePrice != other.basePrice) return false
            if (basePriceSize != other.basePriceSize) return false
            if (basePriceUnit != other.basePriceUnit) return false
            if (promotionLabel != other.promotionLabel) return false

            return true
        }

        override fun hashCode(): Int {
            var result = price.hashCode()
            result = 31 * result + isStrikePriceSuggestedPrice.hashCode()
            result = 31 * result + currency.hashCode()
            result = 31 * result + (strikePrice?.hashCode() ?: 0)
            result = 31 * result + (basePrice?.hashCode() ?: 0)
            result = 31 * result + (basePriceSize?.hashCode() ?: 0)
            result = 31 * result + (basePriceUnit?.hashCode() ?: 0)
            result = 31 * result + (promotionLabel?.hashCode() ?: 0)
            return result
        }

        /**
         * Lists the fields in the same order as equals and hashCode, not in constructor order.
         */
        override fun toString(): String {
            return StringBuilder()
                .append("PriceInfo(price=")
                .append(price)
                .append(", isStrikePriceSuggestedPrice=")
                .append(isStrikePriceSuggestedPrice)
                .append(", currency=")
                .append(currency)
                .append(", strikePrice=")
                .append(strikePrice)
                .append(", basePrice=")
                .append(basePrice)
                .append(", basePriceSize=")
                .append(basePriceSize)
                .append(", basePriceUnit=")
                .append(basePriceUnit)
                .append(", promotionLabel=")
                .append(promotionLabel)
                .append(")")
                .toString()
        }
    }

    /**
     * Zugehörige Kategorie eines Produkts
     */
    class Category(
        val code: String,
        val name: String?,
        val url: String?,
        val visible: Boolean
    ) {

        /**
         * All four fields count, including visible. The same category code with a different
         * visibility is therefore a different Category.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Category) return false

            if (code != other.code) return false
            if (name != other.name) return false
            if (url != other.url) return false
            if (visible != other.visible) return false

            return true
        }

        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + visible.hashCode()
            return result
        }

        override fun toString(): String {
            return "Category(code=$code, name=$name, url=$url, visible=$visible)"
        }
    }

    /**
     * Holds the EMPTY product and the rating factory. EMPTY is built on first access to the
     * companion and calls createRating, which reads no companion state.
     */
    companion object {
        /**
         * Placeholder product: empty strings and lists, null optionals, Unknown shipping and
         * stock, NONE as sales channel, and min, max and step all set to 1. Its rating is
         * createRating() with no arguments, which gives Rateable(average = 0f, quantity = 0).
         */
        val EMPTY = Product(
            ean = "",
            name = "",
            rating = createRating(),
            brand = Brand.EMPTY,
            disruptors = emptyList(),
            coupons = emptyList(),
            shopUrl = "",
            isOnShoppingList = false,
            variants = emptyList(),
            variantsNotSelectableDescription = null,
            texts = emptyList(),
            dan = null,
            images = emptyList(),
            energyEfficiency = null,
            legalProperties = emptyList(),
            alcoholicStrength = null,

            // MARK: Order

            orderAmountMin = 1,
            orderAmountMax = 1,
            orderAmountStepSize = 1,

            /**
             * Beschreibt die Verpackungseinheit des Artikels.
             */
            packagingUnit = null,
            additionalText = null,
            salesChannel = SalesChannel.NONE,
            shipping = Shipping.Unknown,
            isShippableToStore = false,
            stockInfo = StockInfo.Unknown,
            priceInfo = null,
            trackingToken = null,
            categories = emptyList()
        )

        /**
         * Builds a Rating from optional raw values. Only an explicit false for isRateable yields
         * NotRateable; null or true both lead to a Rateable result.
         */
        fun createRating(average: Float? = null, quantity: Int? = null, isRateable: Boolean? = null): Rating {
            // isRateable is a nullable Boolean, so comparing with false keeps null from being
            // treated as not rateable.
            if (isRateable == false) {
                return Rating.NotRateable
            }
            // Both numbers start at zero. If either average or quantity is missing, the result is
            // Rateable(0f, 0).
            var finalQuantity = 0
            var finalAverage = 0f
            // Both values must be present before either is used. For example, average 4.2 with a
            // null quantity still gives Rateable(0f, 0).
            if (average != null && quantity != null) {
                // Negative counts are clamped to 0. For example, quantity -3 with average 4.5
                // gives quantity 0, and then average 0f through the check below. Average is
                // clamped only from below: average -1f with quantity 5 gives 0f.
                finalQuantity = maxOf(0, quantity)
                /*
                 * If quantity is zero, average must also be zero.
                 */
                finalAverage =
                    if (finalQuantity == 0) 0f else maxOf(0f, average)
            }
            // Named arguments make the order here independent of the order in Rateable's
            // constructor.
            return Rating.Rateable(quantity = finalQuantity, average = finalAverage)
        }
    }

    /**
     * Compares every property, in the same order as hashCode. Lists compare by size and then
     * element by element, using each element's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false

        if (ean != other.ean) return false
        if (name != other.name) return false
        // Rating variants are data types, so this compares Rateable by average and quantity and
        // NotRateable by identity.
        if (rating != other.rating) return false
        if (brand != other.brand) return false
        if (disruptors != other.disruptors) return false
        if (coupons != other.coupons) return false
        if (shopUrl != other.shopUrl) return false
        if (isOnShoppingList != other.isOnShoppingList) return false
        if (variants != other.variants) return false
        if (variantsNotSelectableDescription != other.variantsNotSelectableDescription) return false
        if (texts != other.texts) return false
        if (dan != other.dan) return false
        if (images != other.images) return false
        if (energyEfficiency != other.energyEfficiency) return false
        if (legalProperties != other.legalProperties) return false
        if (alcoholicStrength != other.alcoholicStrength) return false
        if (orderAmountStepSize != other.orderAmountStepSize) return false
        if (orderAmountMin != other.orderAmountMin) return false
        if (orderAmountMax != other.orderAmountMax) return false
        if (packagingUnit != other.packagingUnit) return false
        if (additionalText != other.additionalText) return false
        if (salesChannel != other.salesChannel) return false
        // The Standard and Unknown objects match only themselves, and External matches by cost.
        if (shipping != other.shipping) return false
        if (isShippableToStore != other.isShippableToStore) return false
        if (stockInfo != other.stockInfo) return false
        if (priceInfo != other.priceInfo) return false
        if (trackingToken != other.trackingToken) return false
        if (categories != other.categories) return false

        return true
    }

    /**
     * Combines all 28 properties with the 31-multiplier scheme. A null optional contributes 0, and
     * overflow wraps around without affecting consistency with equals.
     */
    override fun hashCode(): Int {
        var result = ean.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + disruptors.hashCode()
        result = 31 * result + coupons.hashCode()
        result = 31 * result + shopUrl.hashCode()
        result = 31 * result + isOnShoppingList.hashCode()
        result = 31 * result + variants.hashCode()
        result = 31 * result + (variantsNotSelectableDescription?.hashCode() ?: 0)
        result = 31 * result + texts.hashCode()
        result = 31 * result + (dan?.hashCode() ?: 0)
        result = 31 * result + images.hashCode()
        // Hashing the iconUrl directly gives the same value as energyEfficiency.hashCode(),
        // because EnergyEfficiency hashes only that url.
        result = 31 * result + (energyEfficiency?.iconUrl?.hashCode() ?: 0)
        result = 31 * result + legalProperties.hashCode()
        result = 31 * result + (alcoholicStrength?.hashCode() ?: 0)
        result = 31 * result + orderAmountStepSize.hashCode()
        result = 31 * result + orderAmountMin.hashCode()
        result = 31 * result + orderAmountMax.hashCode()
        result = 31 * result + (packagingUnit?.hashCode() ?: 0)
        result = 31 * result + (additionalText?.hashCode() ?: 0)
        result = 31 * result + salesChannel.hashCode()
        result = 31 * result + shipping.hashCode()
        result = 31 * result + isShippableToStore.hashCode()
        result = 31 * result + stockInfo.hashCode()
        result = 31 * result + (priceInfo?.hashCode() ?: 0)
        result = 31 * result + (trackingToken?.hashCode() ?: 0)
        result = 31 * result + categories.hashCode()
        return result
    }

    /**
     * Built with a StringBuilder because of the number of fields. The output mirrors a data-class
     * style listing in constructor order.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("Product(ean=")
            .append(ean)
            .append(", name=")
            .append(name)
            .append(", rating=")
            .append(rating)
            .append(", brand=")
            .append(brand)
            .append(", disruptors=")
            .append(disruptors)
            .append(", coupons=")
            .append(coupons)
            .append(", shopUrl=")
            .append(shopUrl)
            .append(", isOnShoppingList=")
            .append(isOnShoppingList)
            .append(", variants=")
            .append(variants)
            .append(", variantsNotSelectableDescription=")
            .append(variantsNotSelectableDescription)
            .append(", texts=")
            .append(texts)
            .append(", dan=")
            .append(if (null == dan) "null" else dan.toString())
            .append(", images=")
            .append(images)
            .append(", energyEfficiency=")
            .append(energyEfficiency)
            .append(", legalProperties=")
            .append(legalProperties)
            .append(", alcoholicStrength=")
            .append(alcoholicStrength)
            .append(", orderAmountStepSize=")
            .append(orderAmountStepSize)
            .append(", orderAmountMin=")
            .append(orderAmountMin)
            .append(", orderAmountMax=")
            .append(orderAmountMax)
            .append(", packagingUnit=")
            .append(packagingUnit)
            .append(", additionalText=")
            .append(additionalText)
            .append(", salesChannel=")
            .append(salesChannel)
            .append(", shipping=")
            .append(shipping)
            .append(", isShippableToStore=")
            .append(isShippableToStore)
            .append(", stockInfo=")
            .append(stockInfo)
            .append(", priceInfo=")
            .append(priceInfo)
            .append(", trackingToken=")
            .append(trackingToken)
            .append(", categories=")
            .append(categories)
            .append(")")
            .toString()
    }
}
