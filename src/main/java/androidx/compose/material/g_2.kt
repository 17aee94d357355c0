package androidx.compose.material

import android.app.Dialog
import android.net.Uri
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import com.google.firebase.crashlytics.KeyValueBuilder
import de.ralmetra.app.android.business.Promotion
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.android.business.promotion.PromotionDetailStep
import de.ralmetra.app.android.business.promotion.PromotionShoppingDelegate
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.ui.shared.PixelConverter
import de.ralmetra.app.android.ui.shared.view.FullscreenBottomSheetDialogFragment
import de.ralmetra.app.feature.product.ui.ProductTrackingBehavior
import de.ralmetra.toolbox.android.content.displayMetrics
import io.reactivex.SingleSource
import java.util.Optional

/**
 * The app's lambdas with three captured values ([a], [b], [c]) that R8 merged into this class,
 * selected by [kind]. [R] is the result type the caller expects.
 */
class g_2<out R>(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val kind: Int,
) : (Any?) -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): R = when (kind) {
        // PromotionShoppingDelegate.loadPromotion: fetches the promotion (forced for the shopping
        // list) and stores it under its origin; no response gives an empty Optional.
        5 -> {
            val delegate = a as PromotionShoppingDelegate
            val promotionId = b as String
            val origin = PromotionV2.Origin.entries[(c as Promotion.Origin).value()]
            val fetch = if (origin == PromotionV2.Origin.SHOPPING_LIST) {
                delegate.promotionApi.fetchPromotionDetailsForced(promotionId)
            } else {
                delegate.promotionApi.fetchPromotionDetails(promotionId)
            }
            fetch.map { Optional.of(it) }
                .defaultIfEmpty(Optional.empty())
                .toSingle()
                .flatMap { PromotionDetailStep(delegate, origin, 2).invoke(it) as SingleSource<Any?> }
        }
        // Deeplink to an invalid catalog host: the keys recorded with the Crashlytics report.
        8 -> with(input as KeyValueBuilder) {
            key("queryParameter", a.toString())
            key("uri", (b as Uri?).toString())
            key("domain", c.toString())
        }
        // Fullscreen bottom sheet from Android 15 on: the sheet fills the screen below the status
        // bar, less the same 40 dp gap as the older sizing.
        9 -> {
            val sheet = b as FullscreenBottomSheetDialogFragment
            val context = (c as Dialog).context
            val root = sheet.createViewBinding().root
            root.layoutParams = root.layoutParams.apply {
                height = context.displayMetrics().heightPixels - (input as Insets).top -
                    PixelConverter(context).dpToPx(40)
            }
            (a as FrameLayout).requestLayout()
        }
        // Product card coupon disruptor tapped: tracked as a product click, then handed on.
        12 -> {
            (b as ProductTrackingBehavior).trackProductViewed(a as ProductOverview)
            (c as (Any?) -> Unit).invoke(input)
        }
        else -> throw IllegalStateException("Unknown kind $kind")
    } as R
}
