/*
 * Composable content lambdas for UI slots: an icon, error texts and styled texts, all returned as
 * @Composable () -> Unit, so the caller decides where and when they compose. Text is captured when
 * the lambda is built, but resources and theme values are read at composition. A BiocideAlert
 * extension returns a bulk-write action that stores the current instant and the given EAN in a
 * key-value store and ignores its set argument.
 */
package de.ralmetra.app.android.domain.product

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.ralmetra.app.android.R
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

// Remembers when and for which product the biocide alert was last shown.
@OptIn(ExperimentalTime::class)
internal fun BiocideAlert.lastShownUpdate(ean: String): (KeyValueStore.Bulk, Set<*>) -> Unit =
    { bulk, _ ->
        bulk.putInstant("biocide_alert_last_shown_time", Clock.System.now())
        bulk.putString("biocide_alert_last_shown_ean", ean)
    }

internal fun moreOptionsIcon(contentDescription: String): @Composable () -> Unit =
    {
        Icon(Icons.Filled.MoreVert, contentDescription = contentDescription)
    }

/**
 * Shows a fixed literal rather than a localized string, tagged so tests can find it.
 */
internal fun errorText(testTag: String): @Composable () -> Unit =
    {
        Text("Whoops!", Modifier.testTag(testTag))
    }

/**
 * The string resource is resolved at composition, so it follows the current locale.
 */
internal fun resourceText(testTag: String): @Composable () -> Unit =
    {
        Text(stringResource(R.string.placeholder_general_error_title), Modifier.testTag(testTag))
    }

/**
 * Takes headlineSmall but forces 18.sp and SemiBold, with 20dp below to space it from following
 * content.
 */
internal fun headlineText(text: String): @Composable () -> Unit =
    {
        Text(
            text = text,
            modifier = Modifier.padding(bottom = 20.dp),
            style = MaterialTheme.typography.headlineSmall.copy(
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            ),
        )
    }

internal fun plainText(text: String): @Composable () -> Unit =
    {
        Text(text)
    }

/**
 * Graphite comes from the design system palette, not from MaterialTheme.
 */
internal fun coloredText(text: String): @Composable () -> Unit =
    {
        Text(
            text = text,
            color = RsmColor.Graphite,
        )
    }
