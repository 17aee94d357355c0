/*
 * Shows one promotion in a PromotionDetailFragment and reports the outcome to the activity that
 * started it. onCreate unwraps the Parceler-wrapped promotion and rewraps it as the fragment's
 * "promotion" argument. It reuses a fragment found under its class-name tag or adds a new one, and
 * seeds the result intent with the promotion's EAN as "toggleEan". finish then adds the fragment's
 * shopping-list action and sets RESULT_OK. Both lateinit fields are set only in onCreate, so
 * finish relies on onCreate having run first.
 */
package de.ralmetra.app.android.promotion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.bottomnavigation.OpenFragmentEvent
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.dao.model.PromotionV2
import org.parceler.Parcels

class PromotionDetailActivity : BaseActivity() {

    private lateinit var fragment: PromotionDetailFragment

    private lateinit var resultIntent: Intent

    override fun finish() {
        // The enum is stored by name, so a caller can turn it back with
        // ShoppingListAction.valueOf.
        resultIntent.putExtra("shoppingListAction", fragment.getShoppingListAction().name)
        setResult(Activity.RESULT_OK, resultIntent)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the 4501/4502 request and result pair passes an image position to the fragment. If
        // data is null, the elvis returns early and super is not called.
        if (requestCode == 4501 && resultCode == 4502) {
            fragment.setOrigin(data?.getIntExtra("result_intent_image_position", 0) ?: return)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        val promotion: PromotionV2 = Parcels.unwrap(intent.getParcelableExtra("extraPromotion"))
        val fragmentArguments = Bundle()
        fragmentArguments.putParcelable("promotion", Parcels.wrap(promotion))
        val event = OpenFragmentEvent(PromotionDetailFragment::class.java, fragmentArguments)
        val transaction = supportFragmentManager.beginTransaction()
        val name = event.fragmentClass.name
        // Looking up by class-name tag lets a recreated activity reuse the fragment that the
        // fragment manager restored, instead of stacking a second one.
        val existing = supportFragmentManager.findFragmentByTag(name) as PromotionDetailFragment?
        fragment = existing ?: Fragment.instantiate(this, name, event.arguments) as PromotionDetailFragment
        if (existing == null) transaction.add(R.id.fragment_container, fragment, name)
        transaction.commit()
        resultIntent = Intent()
        resultIntent.putExtra("toggleEan", promotion.ean)
    }

    companion object Intents {
        fun createIntent(context: Context, promotion: PromotionV2): Intent {
            return Intent(context, PromotionDetailActivity::class.java).putExtra("extraPromotion", Parcels.wrap(promotion))
        }
    }
}
