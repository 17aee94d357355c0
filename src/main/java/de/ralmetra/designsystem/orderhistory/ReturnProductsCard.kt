package de.ralmetra.designsystem.orderhistory

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmOutlinedButton
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.util.testTag

/**
 * The card that offers returning products of a delivered order: a header (icon and title), then on
 * the surface variant the intro, the return-note button (opens the return note through the uri
 * handler), its hint, the button that opens [uri] and the closing hint. Written from its compiled
 * body (ReturnProductsContent variants 0 and 1); ReturnProductsCardContent restarts it.
 */
@Composable
fun ReturnProductsCard(uri: Uri?, modifier: Modifier = Modifier) {
    val uriHandler = LocalUriHandler.current
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(R.drawable.ic_return_products), null, Modifier.size(24.dp))
            Text(stringResource(R.string.return_products_card_title), style = MaterialTheme.typography.headlineLarge)
        }
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant) {
            val context = LocalContext.current
            val returnNoteUrl = stringResource(R.string.return_products_card_return_note_url)
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .fillMaxWidth()
                    .padding(start = 44.dp, top = 12.dp, end = 32.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(stringResource(R.string.return_products_card_intro), style = MaterialTheme.typography.bodyMedium)
                RsmOutlinedButton(
                    text = stringResource(R.string.return_products_card_return_note_button),
                    // GUESS: the compiled handler (a class not in the tree) holds only the uri
                    // handler, so it opens a fixed link: the return note.
                    onClick = { uriHandler.openUri(returnNoteUrl) },
                    modifier = Modifier.fillMaxWidth().testTag("return_products_card_return_note_button"),
                )
                Text(stringResource(R.string.return_products_card_return_note_text), style = MaterialTheme.typography.bodyMedium)
                RsmOutlinedButton(
                    text = stringResource(R.string.return_products_card_return_portal_button),
                    onClick = {
                        try {
                            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (e: ActivityNotFoundException) {
                        }
                    },
                    modifier = Modifier.fillMaxWidth().testTag("return_products_card_return_portal_button"),
                )
                Text(stringResource(R.string.return_products_card_return_portal_text), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
