/*
 * Builds one cart form page from the handler's form entries and checks it before the pager moves
 * on. createView inflates the layout and adds one view per entry: a labelled spinner for
 * selections, a bold banner for headers, or a text field for the input types. Only the text fields
 * go into map. When Continue is pressed, isValid checks those fields and copies accepted text into
 * each item's value, and only then is the keyboard hidden and the pager moved one page forward;
 * Back moves one page back. createView has to run before showTitle, since it sets binding.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler
import de.syritia.blaetterkatalog.xcore.android.databinding.ViewCartFormBinding

class CartFormUi(private val cartHandler: CartHandler,
                 private val pager: ViewPager?,
                 private val title: String?) {

    /**
     * Text fields keyed by their form item, filled in createView; isValid walks only these, so
     * spinners and headers are never checked or saved.
     */
    private val map = HashMap<CartFormItem, EditText>()
    private lateinit var binding: ViewCartFormBinding

    /**
     * The given view's window token picks the window whose soft keyboard gets closed.
     */
    private fun hideKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Checks every entry without stopping at the first failure, so each field shows its own error,
     * and returns false if any field fails. A required field holding only spaces, e.g. "  ", trims
     * to empty and gets "required"; otherwise the untrimmed text goes to the validator, so blank
     * optional fields are validated too.
     */
    private fun isValid(map: HashMap<CartFormItem, EditText>): Boolean {
        var isValid = true
        map.entries.forEach {
            val key = it.key
            val value = it.value
            value.clearFocus()
            // Errors from an earlier press are cleared first, so only the current failures stay
            // marked.
            value.error = null
            if (key.required && value.text.toString().trim().isEmpty()) {
                value.error = "required"
                isValid = false
            } else if (!key.validator.validate(value.text.toString())) {
                value.error = "invalid"
                isValid = false
            } else {
                // Only passing fields store their text; a failing field leaves the item's previous
                // value in place.
                key.value = value.text.toString()
            }
        }
        return isValid
    }

    fun createView(inflater: LayoutInflater) : View {
        binding = ViewCartFormBinding.inflate(inflater)
        binding.cartFormTitle.text = title
        // formEntries must be non-null here or the !! throws.
        cartHandler.formEntries!!.forEach { item ->

            when (item.type) {

                CartFormItem.Type.SELECTION -> {
                    val container = LinearLayout(binding.root.context).apply {
                        orientation = LinearLayout.VERTICAL
                    }
                    val titleView = TextView(binding.root.context).apply {
                        text = binding.root.context.getString(item.labelKey)
                        textSize = 12f
                        setSingleLine(true)
                        ellipsize = TextUtils.TruncateAt.MARQUEE
                    }
                    val optionsSpinner = Spinner(binding.root.context).apply {
                        // options must be non-null for selection entries or the !! throws.
                        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, item.options!!)
                    }
                    container.addView(titleView)
                    container.addView(optionsSpinner)
                    binding.cartFormContainer.addView(container)
                }

                CartFormItem.Type.HEADER -> {
                    val label = TextView(binding.root.context).apply {
                        text = binding.root.context.getString(item.labelKey)
                        textSize = 18f
                        setTypeface(typeface, Typeface.BOLD)
                        setPadding(
                                resources.getDimensionPixelSize(R.dimen.spacing_normal),
                                resources.getDimensionPixelSize(R.dimen.spacing_normal),
                                resources.getDimensionPixelSize(R.dimen.spacing_normal),
                                resources.getDimensionPixelSize(R.dimen.spacing_normal)
                        )
                        setBackgroundResource(R.color.side_panel_header_divider_color)
                    }
                    binding.cartFormContainer.addView(label)
                }

                CartFormItem.Type.NUMBER_ONLY,
                CartFormItem.Type.PHONE,
                CartFormItem.Type.EMAIL,
                CartFormItem.Type.STRING -> {
                    val formContainer = TextInputLayout(binding.root.context, null)
                    val formField = TextInputEditText(binding.root.context, null).apply {
                        hint = binding.root.context.getString(item.labelKey)
                        textSize = 15f
                        imeOptions = EditorInfo.IME_ACTION_DONE
                        // Pre-fills from item.value, which isValid overwrites with accepted text.
                        setText(item.value)
                        // Each type picks a keyboard: digits for NUMBER_ONLY, phone pad for PHONE,
                        // email text for EMAIL, and plain text without suggestions for STRING.
                        val inputTypeFlag: Int = when (item.type) {
                            CartFormItem.Type.NUMBER_ONLY ->
                                InputType.TYPE_CLASS_NUMBER
                            CartFormItem.Type.PHONE -> {
                                InputType.TYPE_CLASS_PHONE
                            }
                            CartFormItem.Type.EMAIL -> {
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                            }
                            else -> {
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                            }
                        }
                        inputType = inputTypeFlag
                        // the done action only clears the focus; the event is always consumed
                        setOnEditorActionListener { v, actionId, _ ->
                            when (actionId) {
                                EditorInfo.IME_ACTION_DONE -> v.clearFocus()
                            }
                            true
                        }
                    }
                    formContainer.addView(formField)
                    // Registering the field here is what puts it under validation on Continue.
                    this.map.put(item, formField)
                    binding.cartFormContainer.addView(formContainer)
                }
            }
        }
        // The pager only moves forward when every text field passes; on failure the errors stay
        // shown and the page stays put.
        binding.cartFormBtnContinue.setOnClickListener {
            if (isValid(map)) {
                hideKeyboard(binding.root.context, binding.root)
                pager?.let {
                    pager.currentItem = pager.currentItem + 1
                }
            }
        }
        // No validation on the way back; ViewPager clamps the index, so going back from page 0
        // stays on page 0.
        binding.cartFormBtnBack.setOnClickListener {
            pager?.let {
                val currentItem = pager.currentItem
                pager.currentItem = currentItem - 1
            }
        }
        return binding.root
    }

    /**
     * Needs createView to have run first, since binding is lateinit.
     */
    fun showTitle(title: String?) {
        binding.cartFormTitle.text = title
    }

}
