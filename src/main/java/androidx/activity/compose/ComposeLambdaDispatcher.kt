package androidx.activity.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import de.ralmetra.app.persistence.model.ShoppingListAuditTrailObjectEntity
import de.ralmetra.app.persistence.model.ShoppingListHistoryItemEntity
import de.ralmetra.app.persistence.model.ShoppingListPositionEntity
import kotlin.Unit
import kotlin.jvm.functions.Function2

public class f_2 : Function2<Any?, Any?, Any?> {

    /**
     * Selects which branch of invoke runs. It is fixed at construction, so one instance always
     * does the same thing.
     */
    @JvmField
    public val a: Int

    /**
     * The first argument becomes the case number directly, and tag is not read.
     */
    public constructor(arity: Int, tag: Byte) {
        a = arity
    }

    @Suppress("RETURN_VALUE_NOT_USED", "UNCHECKED_CAST")
    public override fun invoke(p1: Any?, p2: Any?): Any? = when (a) {
        // Kinds 0 to 16 and 19 were callbacks of the libraries (activity-compose, Compose savers, text and
        // animation, Airship), which build and hold their own.
        17 -> (p1 as Boolean).and(p2 as Boolean)
        18 -> (p1 as Boolean).or(p2 as Boolean)
        // Kinds 20 to 25 are composable bodies, run by content with the composer and changed
        // flags passed in as p1 and p2.
        20, 21, 22, 23, 24, 25 -> {
            (content as Function2<Composer, Int, Unit>).invoke(p1 as Composer, p2 as Int)
            Unit
        }
        26 -> {
            val entity = p1 as ShoppingListAuditTrailObjectEntity
            val title = p2 as String
            ShoppingListAuditTrailObjectEntity.copyWithDefaults(entity, false, title, 255)
        }
        27 -> {
            val entity = p1 as ShoppingListPositionEntity
            val title = p2 as String
            // Every field is copied from entity except the last, which is replaced by title.
            ShoppingListPositionEntity(
                entity.id,
                entity.productId,
                entity.name,
                entity.brand,
                entity.quantity,
                entity.note,
                entity.shoppingListId,
                entity.origin,
                entity.sortIndex,
                entity.sortDate,
                title,
            )
        }
        28 -> {
            val entity = p1 as ShoppingListHistoryItemEntity
            val title = p2 as String
            ShoppingListHistoryItemEntity.copyWithDefaults(entity, title, null, null, null, 0, null, null, 509)
        }
        else -> {
            // Any case number outside 0..28 lands here and returns Unit without using its
            // arguments.
            p1 as Density
            p2 as IntSize
            Unit
        }
    }

    private val content: @Composable () -> Unit = { Content() }

    // Even kinds show a string resource as text, odd kinds a drawable as an icon without a
    // content description.
    @Composable
    private fun Content() {
        when (a) {
            20 -> Text(stringResource(2132018737))
            21 -> Icon(painterResource(2131231295), contentDescription = null)
            22 -> Text(stringResource(2132017748))
            23 -> Icon(painterResource(2131231309), contentDescription = null)
            24 -> Text(stringResource(2132017695))
            else -> Icon(painterResource(2131231405), contentDescription = null)
        }
    }
}
