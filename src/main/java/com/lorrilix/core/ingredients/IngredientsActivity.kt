/*
 * Shows a list of ingredients passed in through its launch intent. The companion builds that
 * intent by storing the list as a parcelable extra. onCreate inflates the layout, sets up the
 * toolbar and configures a vertical RecyclerView with a divider and an IngredientsAdapter. Only
 * after the adapter is attached does it read the extra back into it.
 */
package com.lorrilix.core.ingredients

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import at.quaratro.common.R
import at.quaratro.common.databinding.ScActivityIngredientsBinding

import com.lorrilix.core.networking.cart.Ingredient

class IngredientsActivity : AppCompatActivity() {

    private lateinit var binding: ScActivityIngredientsBinding

    private lateinit var adapter: IngredientsAdapter

    companion object {

        private const val INGREDIENTS_EXTRAS = "ingredients_extras"

        fun createIntent(context: Context, ingredients: List<Ingredient>): Intent =
            Intent(context, IngredientsActivity::class.java).apply {
                // The list is copied into an ArrayList because this extra only accepts that type,
                // which also requires Ingredient to be Parcelable.
                putParcelableArrayListExtra(INGREDIENTS_EXTRAS, ArrayList(ingredients))
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScActivityIngredientsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.sc_list_item_divider)
        // If the drawable is missing, the decoration keeps its default divider.
        if (drawable != null) {
            itemDecoration.setDrawable(drawable)
        }

        binding.recyclerView.addItemDecoration(itemDecoration)
        adapter = IngredientsAdapter()
        binding.recyclerView.adapter = adapter

        // If there are no extras or the key is absent, setIngredients is never called.
        intent.extras?.let { bundle ->
            if (bundle.containsKey(INGREDIENTS_EXTRAS)) {
                adapter.setIngredients(bundle.getParcelableArrayList(INGREDIENTS_EXTRAS))
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is treated the same as a back press, and the method always reports that it
        // was handled.
        onBackPressed()
        return true
    }

    fun setupToolbar() = setSupportActionBar(binding.toolbar)
}
