/*
 * Shows a form for creating or editing a shipping address and passes saving and deleting to
 * AddressViewModel. The launch intent comes from createIntent, and an address extra puts the
 * screen into edit mode: the fields are filled and the delete button is shown. Text watchers
 * recheck each change and enable saving only when all six fields hold text and the e-mail passes
 * the view model's check, while the country spinner switches the postcode keyboard. Saving,
 * deleting or navigating up finishes the screen with the exit animation given in the intent.
 */
package com.lorrilix.core.addresses.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.AnimRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import at.quaratro.common.R
import at.quaratro.common.databinding.ScActivityAddressBinding
import com.google.android.material.textfield.TextInputEditText
import com.lorrilix.core.db.greendao.ShippingAddress
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

class AddressActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener {

    private lateinit var binding: ScActivityAddressBinding
    /**
     * Set from the intent extra in onCreate; null means a new address is being created, and
     * non-null means edit mode, whose id is passed on when saving.
     */
    private var editingShippingAddress: ShippingAddress? = null

    private val viewModel: AddressViewModel by lazy {
        ViewModelProvider(this).get(AddressViewModel::class.java)
    }

    /**
     * Lazy so binding is read only after onCreate has inflated it; touching this earlier would hit
     * the uninitialized lateinit binding.
     */
    private val formViews: Array<TextInputEditText> by lazy {
        arrayOf(
            binding.aaNameEdt,
            binding.aaPhoneEdt,
            binding.aaPostcodeEdt,
            binding.aaCityEdt,
            binding.aaEmailEdt,
            binding.aaStreetEdt
        )
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Saving is only possible once every field is filled and the e-mail is valid
            val emptyFormField = formViews.any { it.text.isNullOrBlank() }
            // Short-circuits on an empty field, so the e-mail check runs only once every field
            // holds text.
            val isValidEmail = !emptyFormField &&
                viewModel.isValidAddress(binding.aaEmailEdt.text.toString())
            binding.aaSaveBtn.isEnabled = isValidEmail
        }
    }

    /**
     * Read from the intent on each access; it is 0 when the extra was never put, which
     * overridePendingTransition treats as no animation.
     */
    private val customExitTransition: Int
        get() = intent.getIntExtra(CUSTOM_EXIT_TRANSITION_EXTRA, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScActivityAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.aaDeleteBtn.setLorrilixImage(LorrilixImage.ADDRESS_REMOVE)
        setupToolbar()

        val countries = viewModel.availableCountriesNames

        val adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_item,
            countries
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.aaCountrySpinner.adapter = adapter
        // For a new address, the selection comes from the preselected country's position in
        // availableCountries; in edit mode, fillAddressForm then overrides it by name.
        val countryIndex = viewModel.availableCountries.indexOf(viewModel.preselectedCountry)
        binding.aaCountrySpinner.setSelection(countryIndex)
        binding.aaCountrySpinner.onItemSelectedListener = this
        // Starts disabled because the watchers run only on later text changes.
        binding.aaSaveBtn.isEnabled = false
        binding.aaSaveBtn.setOnClickListener { saveAddress() }
        binding.aaDeleteBtn.setOnClickListener { deleteAddress() }

        editingShippingAddress = intent.getSerializableExtra(SHIPPING_ADDRESS_EXTRA) as? ShippingAddress
        editingShippingAddress?.let {
            fillAddressForm(it)
        }
        // Attached after fillAddressForm, so its setText calls do not trigger the watchers; in
        // edit mode the save button stays disabled until a field is changed.
        formViews.forEach { formView -> formView.addTextChangedListener(textWatcher) }
        // A second watcher on the e-mail field only swaps the hint text and style; enabling the
        // save button stays with the shared watcher.
        binding.aaEmailEdt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (viewModel.isValidAddress(s.toString())) {
                    binding.aaEmailLayout.hint = getString(R.string.sc_address_email_hint)
                    binding.aaEmailLayout.setHintTextAppearance(R.style.Lorrilix_AddressTextInputLayoutHint)
                } else {
                    binding.aaEmailLayout.hint = getString(R.string.sc_checkout_emailwrong)
                    binding.aaEmailLayout.setHintTextAppearance(R.style.Lorrilix_AddressTextInputLayoutHintError)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * The postcode field accepts text for countries with alphanumeric postal codes, digits otherwise.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes availableCountries while the adapter shows availableCountriesNames, so
        // both lists must keep the same order.
        val country = viewModel.availableCountries[position]
        if (country.hasAlphanumericPostalCode) {
            binding.aaPostcodeEdt.inputType = InputType.TYPE_CLASS_TEXT
        } else {
            binding.aaPostcodeEdt.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // Called after onBackPressed so the custom transition replaces the default one for this
        // finish.
        overrideExitAnimation()
        return true
    }

    private fun overrideExitAnimation() {
        overridePendingTransition(0, customExitTransition)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.aaToolbar)
    }

    private fun saveAddress() {
        // The spinner's selected display name is stored as the country, and fillAddressForm later
        // looks that same name up.
        viewModel.saveShippingAddress(
            editingShippingAddress?.id,
            binding.aaNameEdt.text.toString(),
            binding.aaPhoneEdt.text.toString(),
            binding.aaEmailEdt.text.toString(),
            binding.aaStreetEdt.text.toString(),
            binding.aaPostcodeEdt.text.toString(),
            binding.aaCityEdt.text.toString(),
            binding.aaCountrySpinner.selectedItem.toString()
        )

        // Marks a save as a successful result for the caller, unlike the other ways of leaving.
        setResult(Activity.RESULT_OK)
        finish()
        overrideExitAnimation()
    }

    private fun fillAddressForm(shippingAddress: ShippingAddress) {
        binding.aaToolbar.setTitle(R.string.sc_address_edit)
        binding.aaDeleteBtn.visibility = View.VISIBLE
        binding.aaNameEdt.setText(shippingAddress.name)
        binding.aaPhoneEdt.setText(shippingAddress.phone)
        binding.aaEmailEdt.setText(shippingAddress.email)
        binding.aaStreetEdt.setText(shippingAddress.street)
        binding.aaPostcodeEdt.setText(shippingAddress.zip)
        binding.aaCityEdt.setText(shippingAddress.city)
        val countryIndex = viewModel.availableCountriesNames.indexOf(shippingAddress.country)
        binding.aaCountrySpinner.setSelection(countryIndex)
    }

    private fun deleteAddress() {
        // Does nothing when creating, and the delete button is made visible only in
        // fillAddressForm.
        editingShippingAddress?.let {
            AlertDialog.Builder(this)
                .setMessage(R.string.sc_address_delete_title)
                .setNegativeButton(R.string.sc_general_cancel) { _, _ -> }
                .setPositiveButton(R.string.sc_general_delete) { _, _ ->
                    viewModel.deleteShippingAddress(it)
                    // No result is set here, so after a delete the caller receives the default
                    // canceled result.
                    finish()
                    overrideExitAnimation()
                }
                .show()
        }
    }

    companion object {

        const val SHIPPING_REQUEST_CODE = 321
        private const val SHIPPING_ADDRESS_EXTRA = "shipping_address_extra"
        private const val CUSTOM_EXIT_TRANSITION_EXTRA = "custom_exit_transition_extra"

        @JvmStatic
        fun createIntent(
            context: Context,
            shippingAddress: ShippingAddress?,
            @AnimRes customExitTransition: Int?
        ): Intent {
            return Intent(context, AddressActivity::class.java).apply {
                // Extras are added only when non-null, so the activity reads a missing address as
                // null and a missing transition as 0.
                shippingAddress?.let { this.putExtra(SHIPPING_ADDRESS_EXTRA, it) }
                customExitTransition?.let { this.putExtra(CUSTOM_EXIT_TRANSITION_EXTRA, it) }
            }
        }
    }
}
