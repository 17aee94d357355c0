/*
 * Shows a list of cart promotions with their total. Callers build the launch intent through
 * createIntent, which stores the promotions as an array extra. onCreate reads that array back and
 * hands it to the adapter, so both methods must agree on the key and on the array form.
 */
package com.lorrilix.core.cart.promotions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import at.quaratro.common.R
import at.quaratro.common.databinding.ScActivityCartPromotionsBinding
import com.lorrilix.core.networking.base.response.PromotionResponse
import com.lorrilix.util.decoration.SeparatorItemDecoration

internal class CartPromotionsActivity : AppCompatActivity() {

    private lateinit var binding: ScActivityCartPromotionsBinding

    private fun setupToolbar() {
        val toolbar = binding.toolbar

        setSupportActionBar(toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScActivityCartPromotionsBinding.inflate(layoutInflater)

        // The layout has to be set before setupToolbar runs, because the toolbar comes from the
        // binding inflated on the line above.
        setContentView(binding.root)
        setupToolbar()

        val separator = SeparatorItemDecoration(ContextCompat.getColor(this, R.color.light_grey))

        val recyclerView = binding.recyclerView

        recyclerView.addItemDecoration(separator)

        val adapter = CartPromotionsAdapter()
        // The extra is read as the array type that createIntent wrote, then turned into a list for
        // the adapter's setter, so this screen expects to be started through createIntent.
        adapter.promotions = (intent.getSerializableExtra(PROMOTIONS_EXTRAS)
                as Array<PromotionResponse>).toList()

        recyclerView.adapter = adapter
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation acts like the back button, and returning true marks the event as handled.
        onBackPressed()
        return true
    }

    companion object {

        private const val PROMOTIONS_EXTRAS = "promotions_extras"

        @JvmStatic
        fun createIntent(context: Context, promotions: List<PromotionResponse>): Intent {
            return Intent(context, CartPromotionsActivity::class.java).apply {
                putExtra(PROMOTIONS_EXTRAS, promotions.toTypedArray())
            }
        }
    }
}
