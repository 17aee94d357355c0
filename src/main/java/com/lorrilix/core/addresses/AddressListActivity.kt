/*
 * Shows the shipping-address list screen. It inflates the binding, sets up the toolbar and
 * RecyclerView, and fills the adapter from the view model's LiveData. Adapter clicks open the
 * address intent from IntentProvider.addressIntentFactory, passing the clicked address or null for
 * a new one.
 */
package com.lorrilix.core.addresses

import com.lorrilix.core.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import at.quaratro.common.databinding.ScActivityAddressListBinding
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.db.greendao.ShippingAddress
import com.lorrilix.util.decoration.SeparatorItemDecoration

class AddressListActivity : AppCompatActivity() {

    /**
     * Created on first access, which happens in onCreate after super.onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AddressListViewModel::class.java)
    }

    private var addressAdapter: AddressAdapter? = null

    private lateinit var binding: ScActivityAddressListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setupToolbar, which reads binding.toolbar.
        ScActivityAddressListBinding.inflate(layoutInflater).let {
            binding = it
            setContentView(it.root)
            setupToolbar()
        }

        addressAdapter = AddressAdapter(object : AddressAdapter.AddressListener {
            override fun onAddressClick(shippingAddress: ShippingAddress) {
                // Passes the clicked address so the opened screen works on that entry.
                startActivity(IntentProvider.addressIntentFactory.createIntent(this@AddressListActivity, shippingAddress, null))
            }

            override fun onAddAddressClick() {
                // A null address asks the factory for an intent for a new address.
                startActivity(IntentProvider.addressIntentFactory.createIntent(this@AddressListActivity, null, null))
            }
        })

        val linearLayoutManager = LinearLayoutManager(this)

        binding.recyclerView.layoutManager = linearLayoutManager

        val separatorItemDecoration = SeparatorItemDecoration(ContextCompat.getColor(this, R.color.sc_divider_color))

        binding.recyclerView.addItemDecoration(separatorItemDecoration)

        binding.recyclerView.adapter = addressAdapter

        // Tied to this activity's lifecycle, so updates arrive only while it is started.
        viewModel.getAllShippingAddresses().observe(this, ::onAddressesChanged)
    }

    private fun onAddressesChanged(shippingAddresses: List<ShippingAddress>?) {
        addressAdapter?.apply {
            // A null list is treated as empty, so the add row still appears.
            this.shippingAddresses = shippingAddresses ?: listOf()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
