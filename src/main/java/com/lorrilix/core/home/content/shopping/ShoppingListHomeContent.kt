/*
 * Shows a home screen tile for the shopping list. init creates the binding, wires clicks to the
 * presenter and observes the activity-scoped view model, whose list sets the subtitle. init must
 * be called before view is read.
 */
package com.lorrilix.core.home.content.shopping

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutHomeSimpleContentBinding
import com.lorrilix.core.home.content.HomeContent
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

class ShoppingListHomeContent(private val mShoppingListPresenter: ShoppingListPresenter) : HomeContent() {


    private var _binding: ScLayoutHomeSimpleContentBinding? = null

    /**
     * This throws NullPointerException if it is read before init has created the binding.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: ShoppingListHomeContentViewModel

    override val view: View get() = binding.root

    override fun init(activity: FragmentActivity) {
        _binding = ScLayoutHomeSimpleContentBinding.inflate(LayoutInflater.from(activity))
        binding.lhscIconImg.setLorrilixImage(LorrilixImage.SHOPPING_LIST)
        binding.title.setText(R.string.lbl_shopping_list)
        binding.content.setOnClickListener { mShoppingListPresenter.showShoppingList() }

        // The view model is scoped to the activity, so other callers in the same activity get this
        // same instance.
        viewModel = ViewModelProvider(activity).get(ShoppingListHomeContentViewModel::class.java)
        viewModel.shoppingList.observe(activity) {
            if (it.isEmpty()) {
                binding.subtitle.setText(R.string.lbl_no_products)
            } else {
                // With 3 items, the count is passed as both the plural quantity and the format
                // argument, so the matching plural form shows "3".
                binding.subtitle.text = view.context.resources.getQuantityString(R.plurals.sc_lbl_shopping_list_items, it.size, it.size)
            }
        }
    }

    /**
     * This is implemented by the caller. It is invoked on each click of the tile's content.
     */
    interface ShoppingListPresenter {
        fun showShoppingList()
    }
}
