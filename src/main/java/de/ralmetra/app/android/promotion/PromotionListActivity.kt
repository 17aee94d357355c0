/*
 * Lists promotions in a ProductListFragment and opens a PromotionDetailActivity for a tapped one.
 * It then applies the returned shopping-list change to the list. While resumed, a
 * PromotionDetailFragment OpenFragmentEvent is resolved by EAN among the fragment's saved items
 * and started with request code 4212. The result for that code carries "toggleEan" and
 * "shoppingListAction", which PromotionDetailActivity writes in finish, and ends in a filterItems
 * call on the matching item.
 */
package de.ralmetra.app.android.promotion

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import de.greenrobot.event.Subscribe
import de.ralmetra.app.android.R
import de.ralmetra.app.android.bottomnavigation.OpenFragmentEvent
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.util.EventBusHelper
import timber.log.Timber

class PromotionListActivity : BaseActivity() {

    private lateinit var fragment: ProductListFragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked here; both extras must be present. A name that valueOf rejects
        // is logged instead of crashing.
        if (requestCode == 4212) {
            data?.let {
                val ean = it.getStringExtra("toggleEan")
                val action = it.getStringExtra("shoppingListAction")
                if (ean != null && action != null) {
                    try {
                        val shoppingListAction = ShoppingListAction.valueOf(action)
                        // ADDED and ADDED_AGAIN set the flag on the matching item, REMOVED clears it.
                        // NONE leaves the list unchanged.
                        when (shoppingListAction) {
                            ShoppingListAction.ADDED, ShoppingListAction.ADDED_AGAIN ->
                                fragment.filterItems(ean) { true }
                            ShoppingListAction.REMOVED ->
                                fragment.filterItems(ean) { false }
                            else -> Unit
                        }
                    } catch (e: IllegalArgumentException) {
                        Timber.e(e, "Unknown ShoppingListAction: $action")
                    }
                }
            }
        }
        // super still runs for every request code, including 4212.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        val event = OpenFragmentEvent(ProductListFragment::class.java)
        val transaction = supportFragmentManager.beginTransaction()
        val name = event.fragmentClass.name
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // and onCreate returns before any transaction is committed.
        val restored = supportFragmentManager.findFragmentByTag(name) as? ProductListFragment
        if (restored != null) {
            fragment = restored
            return
        }
        fragment = Fragment.instantiate(this, name, event.arguments) as ProductListFragment
        transaction.add(R.id.fragment_container, fragment, name)
        transaction.commit()
    }

    @Subscribe
    fun onEvent(event: OpenFragmentEvent) {
        if (event.fragmentClass == PromotionDetailFragment::class.java) {
            val ean = event.arguments.getString("ean")
            // Each step returns silently: when there are no saved items, when no item has this
            // EAN, or when the match is not a PromotionDisplayModel.
            val items = fragment.getSavedItems() ?: return
            val promotion = items.firstOrNull { it.ean == ean } ?: return
            val promotionDisplayModel = promotion as? PromotionDisplayModel ?: return

            startActivityForResult(PromotionDetailActivity.Intents.createIntent(
                    this,
                    promotionDisplayModel.promotion
            ), 4212)
        } else {
            Timber.d("Unknown OpenFragmentEvent, only PromotionDetailFragment events handled")
        }
    }

    override fun onPause() {
        super.onPause()
        // The bus is unregistered in onPause, so detail-open events are handled only while this
        // activity is in the foreground.
        EventBusHelper.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBusHelper.register(this)
    }

    companion object Intents
}
