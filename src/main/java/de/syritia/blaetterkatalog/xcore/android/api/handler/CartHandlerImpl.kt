/*
 * Keeps a shopping cart in app-private shared preferences as one delimited string, and drives the
 * add-to-cart dialog and the order URL built from the cart. Each change reads the whole stored
 * string into CartItem objects, edits that list, and writes it back, often by clearing the string
 * and re-appending every item through updateOrPersistCartItem. That method, updateAmount and
 * updateItemFromCart call each other, so a merge or an edit rebuilds the stored list in its old
 * order. The fragment manager provider, click handler, badge listener and target URL come in
 * through setters and may be absent, and each use of them checks for that first. Labels come from
 * the optional translator, and the form entries are built once, in the constructor.
 */
package de.syritia.blaetterkatalog.xcore.android.api.handler

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator
import de.syritia.blaetterkatalog.xcore.android.ui.cart.Add2CartWindow
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartDialogFragment
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFormItem
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFragment
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartItem
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartValidatorUtil
import de.syritia.blaetterkatalog.xcore.android.util.MapHelper
import de.syritia.blaetterkatalog.xcore.binding.StringMap

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The settings are force-unwrapped in handleAdd2Cart once a fragment manager provider is set, so
 * they must be non-null by then; the translator may be null, and then every label getter returns
 * an empty string.
 */
class CartHandlerImpl(
        private val context: Context,
        private val xCoreAppSettings: XCoreAppSettings?,
        private val xCoreTranslator: XCoreTranslator?
) : CartHandler {

    /**
     * Base URL that getCartUrl appends the cart parameter to; it stays null until
     * setAdd2CartTarget is called, and getCartUrl reports an error toast in that case.
     */
    private var add2CartTarget: String? = null
    /**
     * When this is null, handleAdd2Cart shows nothing and returns without touching the cart.
     */
    private var fragmentManagerProvider: CartHandler.FragmentManagerProvider? = null
    private var cartClickedHandler: CartHandler.CartClickedHandler? = null
    /**
     * Opened lazily by initSharedPreferences; every method that reads or writes the cart string
     * goes through getCartItems or calls initSharedPreferences first, which makes the
     * force-unwraps below safe to reach.
     */
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Told the new item count only when updateOrPersistCartItem appends an entry; merges and
     * clears do not call it directly.
     */
    private var updateCartBadgeListener: CartFragment.OnCartBadgeUpdateListener? = null
    /**
     * Filled once from the constructor; getFormEntries hands out this same list, so changes a
     * caller makes to its entries are what createPersonString later reads.
     */
    private val formEntries = ArrayList<CartFormItem>()

    init {
        // Runs before any setter can be called, so the form list is complete as soon as the object
        // exists; a second call to addFormEntries would append the whole set again.
        addFormEntries()
    }

    companion object {

        private const val CART = "CART"
        /**
         * The stored string and the URL string use the same two characters with opposite roles:
         * stored entries are separated by "|" with fields split by ";", while the URL string
         * separates items with ";" and puts "|" between article number and amount.
         */
        private const val CART_STRING_ITEM_DELIMITER = ";"
        private const val CART_STRING_PROPERTY_DELIMITER = "|"
        /**
         * Stored cart entries are joined with this character and fields with the ";" below, giving
         * "title;description;articleNumber;amount;price|title;...".
         */
        private const val CART_ITEM_DELIMITER = "|"
        private const val CART_ITEM_PROPERTY_DELIMITER = ";"
        private const val CART_STRING = "cartstring"
        private const val PERSON_STRING_PROPERTY_DELIMITER = ","
    }

    override fun setUpdateCartBadgeListener(updateCartBadgeListener: CartFragment.OnCartBadgeUpdateListener?) {
        this.updateCartBadgeListener = updateCartBadgeListener
    }

    override fun setFragmentManagerProvider(fragmentManagerProvider: CartHandler.FragmentManagerProvider?) {
        this.fragmentManagerProvider = fragmentManagerProvider
    }

    override fun setCartClickedHandler(cartClickedHandler: CartHandler.CartClickedHandler?) {
        this.cartClickedHandler = cartClickedHandler
    }

    override fun setAdd2CartTarget(add2CartTarget: String) {
        this.add2CartTarget = add2CartTarget
    }

    /**
     * Returns whatever was last set, or null before the first call to setAdd2CartTarget.
     */
    override fun getAdd2CartTarget(): String? = this.add2CartTarget

    /**
     * Returns the live list, not a copy.
     */
    override fun getFormEntries(): ArrayList<CartFormItem> = this.formEntries

    /**
     * The elvis fallback covers both a missing translator and a translate call that yields null,
     * so callers always get a non-null string.
     */
    override fun getLabelAddToCart(): String = xCoreTranslator?.translate("product_data_view_added") ?: ""

    override fun getLabelCancel(): String = xCoreTranslator?.translate("common_button_cancel") ?: ""

    override fun getLabelAdd(): String = xCoreTranslator?.translate("product_data_view_button_submit") ?: ""

    override fun getCartListTitle(): String = xCoreTranslator?.translate("shopping_panel_title") ?: ""

    /**
     * Opens a fresh add-to-cart dialog for one article; the cart itself is not changed here, only
     * handed to the window as its handler through setCartHandler.
     */
    override fun handleAdd2Cart(artno: String, additionalDataMap: StringMap?, longPress: Boolean) {

        // The additional data is converted and cast to a HashMap, so the converter's result must
        // be a HashMap for this cast to succeed.
        val cartDataMap = MapHelper.convertMap(additionalDataMap) as HashMap<String, String>

        // Without a provider there is no fragment manager to show the dialog with, so the call
        // does nothing at all.
        if (fragmentManagerProvider != null) {
            val cartWindow = getAdd2CartWindow()
            cartWindow.setCartData(cartDataMap)
            cartWindow.setArticleNumber(artno)
            cartWindow.setCartHandler(this)

            // Settings are required from here on; a null settings object ends in a
            // NullPointerException.
            val cartDetailUri: String = xCoreAppSettings!!.cartDetailUri
            cartWindow.setCartDetailUri(cartDetailUri)
            cartWindow.setMenuAdd2CartDetailEnabled(xCoreAppSettings.isMenuAdd2CartDetailEnabled)

            // The dialog is shown under the tag "CART" on the manager the provider returns at this
            // moment.
            cartWindow.show(fragmentManagerProvider!!.provideFragmentManager(), CART)
        }
    }

    /**
     * Adds thirteen entries in display order, two of them HEADER section markers that
     * createPersonString skips; only the selection entry carries an option list, every other entry
     * passes null for it.
     */
    override fun addFormEntries() {

        formEntries.add(CartFormItem(R.string.customer_details, CartFormItem.Type.HEADER, false, null, "", "",
                CartValidatorUtil.CartFormValidatorEmpty()))
        formEntries.add(CartFormItem(R.string.customer_number, CartFormItem.Type.NUMBER_ONLY, true, null, "customerno", "1234",
                CartValidatorUtil.CartFormValidatorNumber()))
        formEntries.add(CartFormItem(R.string.customer_company, CartFormItem.Type.STRING, true, null, "company", "Musterfirma",
                CartValidatorUtil.CartFormValidatorEmpty()))
        // The option list is built with an anonymous ArrayList subclass whose init block adds the
        // three choices.
        formEntries.add(
                CartFormItem(R.string.customer_title, CartFormItem.Type.SELECTION, false, object : ArrayList<String>() {
                    init {
                        add("Herr")
                        add("Frau")
                        add("Apache Helikopter")
                    }
                }, "title", "",
                        CartValidatorUtil.CartFormValidatorEmpty()))
        formEntries.add(CartFormItem(R.string.customer_name, CartFormItem.Type.STRING, true, null, "name", "Nachname",
                CartValidatorUtil.CartFormValidatorEmpty()))
        formEntries.add(CartFormItem(R.string.customer_firstname, CartFormItem.Type.STRING, true, null, "firstname", "Vorname",
                CartValidatorUtil.CartFormValidatorEmpty()))
        formEntries.add(CartFormItem(R.string.customer_address, CartFormItem.Type.HEADER, false, null, "", "", CartValidatorUtil.CartFormValidatorEmpty()))
        formEntries.add(CartFormItem(R.string.customer_street, CartFormItem.Type.STRING, true, null, "street", "Mustermann Str. 42",
                CartValidatorUtil.CartFormValidatorEmpty()))
        formEntries.add(CartFormItem(R.string.customer_location, CartFormItem.Type.STRING, true, null, "location", "Düsseldorf",
                CartValidatorUtil.CartFormValidatorEmpty()))
        formEntries.add(CartFormItem(R.string.customer_country, CartFormItem.Type.STRING, true, null, "country", "Deutschland",
                CartValidatorUtil.CartFormValidatorEmpty()))
        formEntries.add(CartFormItem(R.string.customer_email, CartFormItem.Type.EMAIL, true, null, "email", "kontakt@musterfirma.example",
                CartValidatorUtil.CartFormValidatorEmail()))
        formEntries.add(CartFormItem(R.string.customer_phone, CartFormItem.Type.PHONE, true, null, "phone", "+49 ",
                CartValidatorUtil.CartFormValidatorPhone()))
        formEntries.add(CartFormItem(R.string.customer_fax, CartFormItem.Type.PHONE, false, null, "fax", "+49 ",
                CartValidatorUtil.CartFormValidatorPhone()))
    }

    /**
     * Parses the stored string into new CartItem objects on every call, so callers get a snapshot
     * that does not write back unless passed to one of the update methods.
     */
    override fun getCartItems(): ArrayList<CartItem> {

        initSharedPreferences()
        val items = ArrayList<CartItem>()
        // A missing key yields the "" default, which leads to an empty list.
        val cartString = sharedPreferences!!.getString(CART_STRING, "")
        if (cartString!!.isNotEmpty()) {
            // "|" is wrapped in a character class because a bare "|" regex is an empty alternation
            // that matches between every character. Example: "T;D;A1;2;9,99|X;;B2;1;" splits into
            // two entries, the second becoming ["X","","B2","1",""].
            val itemString = cartString.split("[|]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            itemString
                    .forEach {
                        val cartItem = CartItem()
                        // Trailing empty fields are dropped, so the second example entry becomes
                        // ["X","","B2","1"] and keeps four fields; empty title or description in
                        // front are kept because only the tail is trimmed.
                        val s = it.split(CART_STRING_ITEM_DELIMITER.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        cartItem.title = s.get(0)
                        cartItem.description = s.get(1)
                        cartItem.articleNumber = s.get(2)
                        // Fields are positional; every entry needs at least four, and the fourth
                        // must parse as an Int, or this throws.
                        cartItem.amount = s.get(3).toInt()
                        // An empty price was dropped with the trailing fields above, so the item
                        // keeps CartItem's default price.
                        if (s.size > 4) {
                            cartItem.price = s.get(4)
                        }
                        items.add(cartItem)
                    }
        }
        return items
    }

    /**
     * Replaces the stored amount, unlike updateOrPersistCartItem, which adds to it; each match is
     * rewritten through updateItemFromCart, which copies the read item's own title, description
     * and price back, so only the amount changes.
     */
    override fun editAmount(amount: Int, articleNumber: String) {

        initSharedPreferences()
        val cartItems = getCartItems()
        cartItems.forEach {
            if (it.articleNumber != null && it.articleNumber == articleNumber) {
                it.amount = amount
                updateItemFromCart(it)
            }
        }
    }

    /**
     * Returns the first entry with this article number from a fresh parse, or null if none
     * matches.
     */
    override fun getCartItem(articleNumber: String): CartItem? {

        val items = getCartItems()
        items.forEach {
            if (it.articleNumber != null && it.articleNumber == articleNumber) {
                return it
            }
        }
        return null
    }

    /**
     * Removes every entry with this article number, then rebuilds the stored string from the rest
     * in their old order.
     */
    override fun removeItemFromCart(articleNumber: String) {

        val items = getCartItems()
        val iterator = items.iterator()
        // An explicit iterator is used so entries can be removed while walking the list.
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.articleNumber != null && item.articleNumber == articleNumber) {
                iterator.remove()
            }
        }
        // The string is emptied before re-appending so each remaining item lands as a new entry;
        // each append sends a badge update, and if nothing remains no update is sent from here.
        clearCartItems()
        items.forEach {
            updateOrPersistCartItem(it)
        }
    }

    /**
     * Only empties the stored string; no badge update is sent.
     */
    override fun clearCartItems() {

        initSharedPreferences()
        val sp: SharedPreferences = sharedPreferences!!
        val editor: SharedPreferences.Editor = sp.edit()
        editor.putString(CART_STRING, "")
        editor.apply()
    }

    /**
     * Erases the stored cart, fills it with twenty fixed test items and returns them parsed back,
     * so the user's real cart is lost.
     */
    override fun getCartItemsWithTestCartItems(): ArrayList<CartItem> {

        initSharedPreferences()
        clearCartItems()
        addTestCartItems()
        val items = ArrayList<CartItem>()
        val cartString = sharedPreferences?.getString(CART_STRING, "")
        if (cartString!!.isNotEmpty()) {
            cartString.split("[|]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    .forEach {
                        val cartItem = CartItem()
                        // Same field split as in getCartItems; both delimiter constants hold ";".
                        val s = it.split(CART_ITEM_PROPERTY_DELIMITER.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        cartItem.title = s.get(0)
                        cartItem.description = s.get(1)
                        cartItem.articleNumber = s.get(2)
                        cartItem.amount = s.get(3).toInt()
                        // Test item "ABC123" has an empty price, so it comes back with four fields
                        // and no price set.
                        if (s.size > 4) {
                            cartItem.price = s.get(4)
                        }
                        items.add(cartItem)
                    }
        }
        return items
    }

    /**
     * Does nothing when no click handler has been set.
     */
    override fun openCart() {
        cartClickedHandler?.onCartClicked()
    }

    /**
     * Builds the order URL from the given items only; the stored cart is not read here.
     */
    override fun getCartUrl(formEntries: ArrayList<CartFormItem>, cartItems: ArrayList<CartItem>): String {

        // For items A1 amount 2 and B2 amount 5 this gives "A1|2;B2|5", and an empty list gives
        // "".
        val cartItemsString = createCartString(cartItems)
        val add2cartTarget = getAdd2CartTarget()

        // A missing target or an unparsable one both show the same long toast and
        // return an empty string instead of a URL.
        if (add2cartTarget == null) {
            showMessage(R.string.http_error_0, Toast.LENGTH_LONG)
            return ""
        } else {
            // Returns null for a target that OkHttp cannot parse as an http or https URL, which
            // takes the same error path as a missing target.
            val httpUrl = add2cartTarget.toHttpUrlOrNull()

            if (httpUrl == null) {
                showMessage(R.string.http_error_0, Toast.LENGTH_LONG)
                return ""
            } else {
                val httpBuilder = httpUrl.newBuilder()
                // The builder percent-encodes the value, so the ";" and "|" characters reach the
                // server encoded under the name CartItems.
                httpBuilder.addQueryParameter("CartItems", cartItemsString)
                return httpBuilder.build().toString()
            }
        }
    }

    /**
     * Posts to the main looper so the toast is made on the UI thread even when this is called from
     * another thread.
     */
    private fun showMessage(messageId: Int, duration: Int) {
        val handler: Handler = Handler(Looper.getMainLooper())
        handler.post { Toast.makeText(context, messageId, duration).show() }
    }

    /**
     * The index set on each item is not part of the stored string, so items read back do not carry
     * it.
     */
    private fun addTestCartItems() {
        // TESTING

        val cartItem = CartItem()
        cartItem.index = 0
        cartItem.price = "44,20 €"
        cartItem.amount = 5
        cartItem.title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
        cartItem.description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
        cartItem.articleNumber = "1324"

        val cartItem2 = CartItem()
        cartItem2.index = 1
        // With empty title and price this item is stored as ";;ABC123;2;", which exercises the
        // trailing-field trimming in the parsers.
        cartItem2.price = ""
        cartItem2.amount = 2
        cartItem2.title = ""
        cartItem2.description = ""
        cartItem2.articleNumber = "ABC123"

        val cartItem3 = CartItem()
        cartItem3.index = 2
        cartItem3.price = "1777,50 €"
        cartItem3.amount = 225
        cartItem3.title = ""
        cartItem3.description = "awesome desc"
        cartItem3.articleNumber = "NR5"

        val cartItem4 = CartItem()
        cartItem4.index = 3
        cartItem4.price = "0,50 €"
        cartItem4.amount = 17
        cartItem4.title = "title title"
        cartItem4.description = ""
        cartItem4.articleNumber = "a b c d e"

        val cartItem5 = CartItem()
        cartItem5.index = 4
        cartItem5.price = "44,20 €"
        cartItem5.amount = 5
        cartItem5.title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
        cartItem5.description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
        cartItem5.articleNumber = "13245"

        val cartItem6 = CartItem()
        cartItem6.index = 5
        cartItem6.price = "44,20 €"
        cartItem6.amount = 5
        cartItem6.title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
        cartItem6.description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
        cartItem6.articleNumber = "13246"

        val cartItem7 = CartItem()
        cartItem7.index = 6
        cartItem7.price = "44,20 €"
        cartItem7.amount = 5
        cartItem7.title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
        cartItem7.description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
        cartItem7.articleNumber = "13247"

        val cartItem8 = CartItem()
        cartItem8.index = 7
        cartItem8.price = "44,20 €"
        cartItem8.amount = 5
        cartItem8.title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
        cartItem8.description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
        cartItem8.articleNumber = "13248"

        val cartItem9 = CartItem()
        cartItem9.index = 8
        cartItem9.price = "44,20 €"
        cartItem9.amount = 5
        cartItem9.title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
        cartItem9.description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
        cartItem9.articleNumber = "13249"

        val cartItem10 = CartItem()
        cartItem10.index = 9
        cartItem10.price = "44,20 €"
        cartItem10.amount = 5
        cartItem10.title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
        cartItem10.description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
        cartItem10.articleNumber = "132410"

        val cartItem11 = CartItem()
        cartItem11.index = 10
        cartItem11.price = "44,20 €"
        cartItem11.amount = 5
        cartItem11.title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
        cartItem11.description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
        cartItem11.articleNumber = "132411"

        val cartItem12 = CartItem()
        cartItem12.index = 11
        cartItem12.price = "44,20 €"
        cartItem12.amount = 5
        cartItem12.title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
        cartItem12.description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
        cartItem12.articleNumber = "132412"

        val cartItem13 = CartItem()
        cartItem13.index = 12
        cartItem13.price = "44,20 €"
        cartItem13.amount = 5
        cartItem13.title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
        cartItem13.description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
        cartItem13.articleNumber = "1324121"

        val cartItem14 = CartItem()
        cartItem14.index = 13
        cartItem14.price = "44,20 €"
        cartItem14.amount = 5
        cartItem14.title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
        cartItem14.description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
        cartItem14.articleNumber = "1324122"

        val cartItem15 = CartItem()
        cartItem15.index = 14
        cartItem15.price = "44,20 €"
        cartItem15.amount = 5
        cartItem15.title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
        cartItem15.description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
        cartItem15.articleNumber = "1324123"

        val cartItem16 = CartItem()
        cartItem16.index = 15
        cartItem16.price = "44,20 €"
        cartItem16.amount = 5
        cartItem16.title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
        cartItem16.description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
        cartItem16.articleNumber = "1324124"

        val cartItem17 = CartItem()
        cartItem17.index = 16
        cartItem17.price = "44,20 €"
        cartItem17.amount = 5
        cartItem17.title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
        cartItem17.description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
        cartItem17.articleNumber = "1324125"

        val cartItem18 = CartItem()
        cartItem18.index = 17
        cartItem18.price = "44,20 €"
        cartItem18.amount = 5
        cartItem18.title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
        cartItem18.description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
        cartItem18.articleNumber = "1324126"

        val cartItem19 = CartItem()
        cartItem19.index = 18
        cartItem19.price = "44,20 €"
        cartItem19.amount = 5
        cartItem19.title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
        cartItem19.description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
        cartItem19.articleNumber = "1324127"

        val cartItem20 = CartItem()
        cartItem20.index = 19
        cartItem20.price = "44,20 €"
        cartItem20.amount = 5
        cartItem20.title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
        cartItem20.description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
        cartItem20.articleNumber = "1324128"

        // Each call goes through the normal merge-or-append path; all twenty article numbers
        // differ, so every item is appended and the badge counts up from 1 to 20.
        updateOrPersistCartItem(cartItem)
        updateOrPersistCartItem(cartItem2)
        updateOrPersistCartItem(cartItem3)
        updateOrPersistCartItem(cartItem4)
        updateOrPersistCartItem(cartItem5)
        updateOrPersistCartItem(cartItem6)
        updateOrPersistCartItem(cartItem7)
        updateOrPersistCartItem(cartItem8)
        updateOrPersistCartItem(cartItem9)
        updateOrPersistCartItem(cartItem10)
        updateOrPersistCartItem(cartItem11)
        updateOrPersistCartItem(cartItem12)
        updateOrPersistCartItem(cartItem13)
        updateOrPersistCartItem(cartItem14)
        updateOrPersistCartItem(cartItem15)
        updateOrPersistCartItem(cartItem16)
        updateOrPersistCartItem(cartItem17)
        updateOrPersistCartItem(cartItem18)
        updateOrPersistCartItem(cartItem19)
        updateOrPersistCartItem(cartItem20)
    }

    /**
     * Merges into an existing entry with the same article number by adding amounts, or appends a
     * new entry at the end of the stored string.
     */
    override fun updateOrPersistCartItem(cartItem: CartItem) {

        initSharedPreferences()
        // This list is read before any write, so its size is the count before the new item, which
        // the badge value below relies on.
        val items: ArrayList<CartItem> = getCartItems()

        // On a match updateAmount has already rewritten the whole stored string, so nothing more
        // is done here.
        if (!updateAmount(cartItem, items)) {

            // Not found --> add new item to list
            val sp: SharedPreferences = sharedPreferences!!
            val editor: SharedPreferences.Editor = sp.edit()

            // Create cart item string: title;description;articleNumber;amount;price
            val stringBuilder = StringBuilder()
            // Only title and description have their delimiters replaced by spaces; the other
            // fields are written as they are, so they must not contain ";" or "|" for the
            // positional parse to line up.
            stringBuilder.append(stripDelimiters(cartItem.title))
            stringBuilder.append(CART_ITEM_PROPERTY_DELIMITER)
            stringBuilder.append(stripDelimiters(cartItem.description))
            stringBuilder.append(CART_ITEM_PROPERTY_DELIMITER)
            stringBuilder.append(cartItem.articleNumber)
            stringBuilder.append(CART_ITEM_PROPERTY_DELIMITER)
            stringBuilder.append(cartItem.amount)
            stringBuilder.append(CART_ITEM_PROPERTY_DELIMITER)
            stringBuilder.append(cartItem.price)
            // The prefs are read again rather than rebuilt from items, so the append keeps the
            // stored text exactly as it was.
            val storedCartItems = sharedPreferences!!.getString(CART_STRING, "")

            // An empty store gets the entry alone, avoiding a leading "|" that would create an
            // empty first entry.
            if (storedCartItems!!.isEmpty()) {
                editor.putString(CART_STRING, stringBuilder.toString())
            } else {
                // Example: stored "T;D;A1;2;9,99" plus a new B2 entry becomes
                // "T;D;A1;2;9,99|X;;B2;1;".
                editor.putString(CART_STRING, "$storedCartItems$CART_ITEM_DELIMITER$stringBuilder")
            }
            editor.apply()
            // During a rebuild that starts from a cleared store the counts run 1, 2, 3 and so on,
            // so the last value sent equals the rebuilt item count.
            if (updateCartBadgeListener != null) {
                // The count sent is the size of the list read before this item was appended, plus
                // the new item.
                updateCartBadgeListener?.onCartBadgeUpdate((items.size + 1).toString())
            }
        }
    }

    /**
     * Clears the store and re-appends every read entry in order, copying title, description,
     * amount and price from the given item onto each one with the same article number.
     */
    override fun updateItemFromCart(cartItem: CartItem) {

        val cartItems = getCartItems()

        // apply() updates the in-memory preferences at once, so the appends below read the cleared
        // string, not the old one.
        clearCartItems()

        cartItems.forEach {

            if (it.articleNumber == cartItem.articleNumber) {
                it.title = cartItem.title
                it.description = cartItem.description
                it.amount = cartItem.amount
                it.price = cartItem.price
            }
            // The re-append goes back through updateOrPersistCartItem; since the store was cleared
            // first, each article number that appears once finds no match and is simply appended,
            // which ends the recursion.
            updateOrPersistCartItem(it)
        }
    }

    /**
     * Returns null for a null value; replacing with spaces keeps the text readable while removing
     * both separators.
     */
    private fun stripDelimiters(value: String?): String? =
            value?.replace(CART_ITEM_PROPERTY_DELIMITER, " ")?.replace(CART_ITEM_DELIMITER, " ")

    /**
     * Opens the private "BkSharedPreferences" file on first use and keeps the same instance after
     * that.
     */
    private fun initSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("BkSharedPreferences", Context.MODE_PRIVATE)
        }
    }

    /**
     * Returns true after rewriting the store when an entry with the same article number exists, or
     * false without writing anything.
     */
    private fun updateAmount(cartItem: CartItem, cartItems: ArrayList<CartItem>): Boolean {

        cartItems.forEach {
            if (it.articleNumber != null && it.articleNumber.equals(cartItem.articleNumber)) {

                // Found --> add amount to current amount
                val addedAmount: Int = it.amount + cartItem.amount
                cartItem.amount = addedAmount
                // Rebuilds the whole store with the merged item in its old position, then the loop
                // is left at once because the list is now stale.
                updateItemFromCart(cartItem)
                return true
            }
        }
        return false
    }

    /**
     * Joins the value of every non-HEADER entry with ","; for values "1234" and "ACME" the builder
     * holds "1234,ACME," and the last character is cut off to give "1234,ACME".
     */
    private fun createPersonString(formEntries: ArrayList<CartFormItem>): String {

        // Create comma-separated person string from the values of all non-header form entries
        val stringBuilder = StringBuilder()
        val iterator: Iterator<CartFormItem> = formEntries.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                break
            } else {
                val cartFormItem: CartFormItem = iterator.next()
                if (cartFormItem.type != CartFormItem.Type.HEADER) {
                    stringBuilder.append(cartFormItem.value)
                    stringBuilder.append(PERSON_STRING_PROPERTY_DELIMITER)
                }
            }
        }
        // Cutting one character needs at least one non-HEADER entry; with none the builder is
        // empty and the end index becomes -1, which throws.
        val substring: String = stringBuilder.toString().substring(0, stringBuilder.toString().length - 1)
        return substring
    }

    /**
     * Walks the items in list order and writes each as article number and amount only.
     */
    private fun createCartString(cartItems: ArrayList<CartItem>): String {

        // Create cart string, e.g. articleNumber|amount;articleNumber|amount
        val stringBuilder = StringBuilder()
        cartItems.forEach { cartItem ->
            val s: CharSequence = ""
            // Compares against the length of an empty sequence, so a ";" is written before every
            // item except the first.
            if (stringBuilder.toString().length != s.length) {
                stringBuilder.append(CART_STRING_ITEM_DELIMITER)
            }
            // The article number is written unescaped; any ";" or "|" inside it cannot be told
            // apart from a separator.
            stringBuilder.append(cartItem.articleNumber)
            stringBuilder.append(CART_STRING_PROPERTY_DELIMITER)
            stringBuilder.append(cartItem.amount)
        }
        return stringBuilder.toString()
    }

    /**
     * Creates a new dialog on each call, so every add-to-cart request gets its own window.
     */
    private fun getAdd2CartWindow(): Add2CartWindow {
        return CartDialogFragment()
    }
}
