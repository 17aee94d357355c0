/*
 * Shows one article's add-to-cart dialog, built from a string map of article data, an article
 * number, a detail URL template and a flag, all passed in through the overridden setters before
 * the fragment is shown. onCreateView chooses a plain or a variant layout depending on whether the
 * map has an "art_nr2" entry, fills the views, and wires the detail, cart and cancel buttons. The
 * cart button builds a CartItem in openAmount, and openAmountDialog then shows a second dialog
 * where the amount can be changed before the item goes to cartHandler. The map, article number,
 * URL and flag are kept across recreation through onSaveInstanceState and onCreate; cartHandler,
 * amount and price are not.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler

class CartDialogFragment : Add2CartWindow() {

    /**
     * These view references stay null until onCreateView looks them up, and
     * determineWhichItemsToShow and openAmount dereference them with !!, so both need onCreateView
     * to have run first.
     */
    private var txtTitle: TextView? = null
    private var txtDescription: TextView? = null
    private var spinner: Spinner? = null

    private var articleNumber: String? = null
    /**
     * Keyed by the XML_TAG_* constants; an "art_nr2" entry switches the fragment to the variant
     * layout with a spinner.
     */
    private var cartData = HashMap<String, String>()
    /**
     * Template in which "[art_nr]" is replaced by the chosen article number when the detail button
     * is pressed.
     */
    private var cartDetailUri: String? = ""
    private var isMenuAdd2CartDetailEnabled: Boolean = false
    private var cartHandler: CartHandler? = null

    /**
     * Amount for the main article; it starts at 1 and onCreateView replaces it with "art_amount"
     * when the map has that entry.
     */
    internal var amount = 1
    internal var price: String? = null

    private fun addListener(btnDetail: Button, btnCart: Button, btnCancel: Button) {
        btnDetail.setOnClickListener {
            val add2CartDetailWindow = getAdd2CartDetailWindow()
            // With a variant, the spinner choice fills the template, e.g. "x/[art_nr]" with "B"
            // selected gives "x/B"; otherwise the main article number is used.
            val detailUri = if (cartData[XML_TAG_ART_NR2] != null) {
                cartDetailUri!!.replace("[art_nr]", spinner?.selectedItem.toString())
            } else {
                cartDetailUri!!.replace("[art_nr]", articleNumber!!)
            }
            add2CartDetailWindow.setAdd2CartUrl(detailUri)
            add2CartDetailWindow.show(
                requireFragmentManager(),
                "ADD2CART_DETAIL_WINDOW"
            )
        }

        btnCart.setOnClickListener {
            openAmount()
        }

        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * A missing title hides the title and its divider together, and the detail button stays only
     * when the flag is on and the URL template is not empty.
     */
    private fun determineWhichItemsToShow(divider: View, btnDetail: Button) {
        if (cartData[XML_TAG_TITLE] == null) {
            txtTitle!!.visibility = View.GONE
            divider.visibility = View.GONE
        } else {
            txtTitle!!.text = cartData[XML_TAG_TITLE]
        }

        if (cartData[XML_TAG_DESCRIPTION] == null) {
            txtDescription!!.visibility = View.GONE
        } else {
            txtDescription!!.text = cartData[XML_TAG_DESCRIPTION]
        }

        if (!isMenuAdd2CartDetailEnabled || cartDetailUri!!.isEmpty()) {
            btnDetail.visibility = View.GONE
        }

    }

    private fun getAdd2CartDetailWindow(): Add2CartDetailWindow {
        return Add2CartDetailWindow()
    }

    /**
     * The amount depends on which number is chosen (compared case-sensitively): with articleNumber
     * "A", art_nr2 "B", art_amount "3" and art_amount2 "5", choosing "A" gives 3 and choosing "B"
     * gives 5, or 1 when "art_amount2" is absent.
     */
    private fun getInfoFromSpinner(item: CartItem) {
        item.articleNumber = spinner?.selectedItem.toString()

        if (item.articleNumber.equals(articleNumber, ignoreCase = false)) {
            item.amount = amount
        } else {
            if (cartData[XML_TAG_AMOUNT2] != null) {
                // Integer.parseInt throws NumberFormatException if the map value is not a whole
                // number.
                item.amount = Integer.parseInt(cartData[XML_TAG_AMOUNT2]!!)
            } else {
                item.amount = 1
            }
        }
    }

    private fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return if (cartData.containsKey(XML_TAG_ART_NR2)) {
            inflater.inflate(R.layout.cart_dialog_variant, container, false)!!
        } else {
            inflater.inflate(R.layout.cart_dialog, container, false)!!
        }
    }

    /**
     * The main number comes first, so it is the spinner's initial selection.
     */
    private fun initSpinner() {
        val artNumbers = arrayOf(articleNumber, cartData[XML_TAG_ART_NR2])
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_dropdown_item, artNumbers)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        spinner?.adapter = adapter
    }

    /**
     * Title and description are read back from the views, so they are empty when the map had no
     * entry, because the views were then hidden and never filled.
     */
    private fun openAmount() {
        val item = CartItem()

        item.title = txtTitle!!.text.toString()
        item.description = txtDescription!!.text.toString()

        if (cartData[XML_TAG_ART_NR2] != null) {
            getInfoFromSpinner(item)
        } else {
            item.articleNumber = articleNumber
            item.amount = amount
        }

        // A missing price is sent as an empty string.
        if (price != null) {
            item.price = price as String
        } else {
            item.price = ""
        }

        openAmountDialog(item)
    }

    /**
     * Nothing happens once the fragment is detached from its activity; otherwise the amount dialog
     * is built on the UI thread.
     */
    private fun openAmountDialog(item: CartItem) {
        if (activity != null) {
            requireActivity().runOnUiThread {
                val view = LayoutInflater.from(activity).inflate(R.layout.add_2_cart_amount_dialog, null)
                val txtAmountTitle: TextView = view.findViewById<TextView>(R.id.add_2_cart_amount_title)!!
                val txtAmount: EditText = view.findViewById<EditText>(R.id.add_2_cart_amount_field)!!
                val btnMinus: Button = view.findViewById<Button>(R.id.add_2_cart_amount_button_minus)!!
                val btnPlus: Button = view.findViewById<Button>(R.id.add_2_cart_amount_button_plus)!!

                txtAmount.setText(item.amount.toString())
                txtAmountTitle.text = item.articleNumber

                // These buttons change the value shown in the amount field. The amount does not go
                // below 1.
                btnMinus.setOnClickListener {
                    // Text that does not parse, such as an empty field, counts as item.amount;
                    // with item.amount 3 and an empty field, plus shows 4 and minus shows 2.
                    val current = txtAmount.text.toString().toIntOrNull() ?: item.amount
                    if (current > 1) {
                        txtAmount.setText((current - 1).toString())
                    }
                }
                btnPlus.setOnClickListener {
                    val current = txtAmount.text.toString().toIntOrNull() ?: item.amount
                    txtAmount.setText((current + 1).toString())
                }

                // Innenabstand der Mengenansicht im Dialog
                val padding = requireActivity().resources.getDimensionPixelSize(R.dimen.add_2_cart_amount_dialog_padding)

                val builder = AlertDialog.Builder(requireActivity())
                builder.setPositiveButton(cartHandler?.labelAdd) { _, _ ->
                    // Artikel in den Warenkorb legen
                    item.amount = txtAmount.text.toString().toIntOrNull() ?: item.amount
                    cartHandler?.updateOrPersistCartItem(item)
                    Toast.makeText(context, cartHandler?.labelAddToCart, Toast.LENGTH_LONG).show()
                    // Closes this fragment as well as the amount dialog, so the whole add-to-cart
                    // flow ends.
                    dismiss()
                }
                builder.setNegativeButton(cartHandler?.labelCancel) { _, _ ->
                    dismiss()
                }
                val dialog = builder.create()
                // The padding is applied only to the left and right sides.
                dialog.setView(view, padding, 0, padding, 0)
                dialog.show()
            }
        }
    }

    /**
     * Restores through the same setters that callers use, so the later steps read the restored
     * values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState?.let {
            if (it.containsKey(CART_DATA)) {
                // Unchecked cast, matching the HashMap written in onSaveInstanceState.
                setCartData(it.getSerializable(CART_DATA) as HashMap<String, String>)
            }
            if (it.containsKey(ARTICLE_NUMBER)) {
                articleNumber = it.getString(ARTICLE_NUMBER)
            }
            if (it.containsKey(CART_DETAIL_URI)) {
                cartDetailUri = it.getString(CART_DETAIL_URI)
            }
            if (it.containsKey(IS_MENU_ADD2CART_DETAIL_ENABLED)) {
                isMenuAdd2CartDetailEnabled = it.getBoolean(IS_MENU_ADD2CART_DETAIL_ENABLED)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Both layouts must contain the divider, buttons and article number view, because each
        // lookup below is dereferenced with !!.
        val cartDialogView: View = inflateView(inflater, container)

        txtTitle = cartDialogView.findViewById(R.id.cart_dialog_title)
        txtDescription = cartDialogView.findViewById(R.id.cart_dialog_description)
        spinner = cartDialogView.findViewById(R.id.cart_dialog_article_number_spinner)
        val divider: View? = cartDialogView.findViewById(R.id.cart_dialog_divider)
        val artNr = cartDialogView.findViewById<TextView>(R.id.cart_dialog_article_number)!!
        val btnCancel: Button? = cartDialogView.findViewById(R.id.cart_dialog_button_cancel)
        val btnDetail: Button? = cartDialogView.findViewById(R.id.cart_dialog_button_detail)
        val btnCart: Button? = cartDialogView.findViewById(R.id.cart_dialog_button_cart)

        // Anzuzeigende Infos festlegen
        determineWhichItemsToShow(divider!!, btnDetail!!)

        // Anzahl in cart gleich Anzahl am Artikel
        if (cartData[XML_TAG_AMOUNT] != null) {
            amount = Integer.parseInt(cartData[XML_TAG_AMOUNT]!!)
        }
        // Preis in cart gleich Preis am Artikel
        price = cartData[XML_TAG_PRICE]

        // wenn kein spinner, dann Artikelnummer setzen
        if (cartData[XML_TAG_ART_NR2] != null) {
            initSpinner()
        } else {
            artNr.text = articleNumber
        }

        addListener(btnDetail, btnCart!!, btnCancel!!)

        return cartDialogView
    }

    /**
     * Amount and price are not stored, because onCreateView derives them again from cartData.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putSerializable(CART_DATA, cartData)
        outState.putString(ARTICLE_NUMBER, articleNumber)
        outState.putString(CART_DETAIL_URI, cartDetailUri)
        outState.putBoolean(IS_MENU_ADD2CART_DETAIL_ENABLED, isMenuAdd2CartDetailEnabled)
    }

    override fun setCartData(cartData: HashMap<String, String>) {
        this.cartData = cartData
    }

    override fun setArticleNumber(articleNumber: String) {
        this.articleNumber = articleNumber
    }

    override fun setCartDetailUri(cartDetailUri: String) {
        this.cartDetailUri = cartDetailUri
    }

    override fun setMenuAdd2CartDetailEnabled(isMenuAdd2CartDetailEnabled: Boolean) {
        this.isMenuAdd2CartDetailEnabled = isMenuAdd2CartDetailEnabled
    }

    override fun setCartHandler(cartHandler: CartHandler) {
        this.cartHandler = cartHandler
    }

    companion object {

        /**
         * The first four names are Bundle keys for saved state; the XML_TAG_* names are keys into
         * cartData.
         */
        private const val CART_DATA = "CART_DATA"
        private const val ARTICLE_NUMBER = "ARTICLE_NUMBER"
        private const val CART_DETAIL_URI = "CART_DETAIL_URI"
        private const val IS_MENU_ADD2CART_DETAIL_ENABLED = "IS_MENU_ADD2CART_DETAIL_ENABLED"

        private const val XML_TAG_TITLE = "title"
        /**
         * The description is read from the "name" entry.
         */
        private const val XML_TAG_DESCRIPTION = "name"
        private const val XML_TAG_AMOUNT = "art_amount"
        private const val XML_TAG_AMOUNT2 = "art_amount2" // Amount der Variante
        private const val XML_TAG_ART_NR2 = "art_nr2"
        private const val XML_TAG_PRICE = "price"

    }

}
