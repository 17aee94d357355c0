/*
 * Packs many small, unrelated pieces of preview and callback code into one two-argument function
 * object, with the branch fixed by the index given at construction. Each invoke call switches on
 * that index and casts the untyped arguments to whatever that branch expects. It then does one of
 * three things: returns a plain value (a modifier or an id), performs a side effect (dismissing a
 * dialog, filling a view binding, logging), or runs a composable block. Composable branches take
 * the first argument as the current Composer and hand it, with an Int passed on as changed, to
 * runComposable. The object keeps no state besides the index, so it can be called repeatedly.
 * Callers must pass arguments that match the branch, because a wrong type fails at the cast at
 * runtime.
 */
package de.ralmetra.app.android.ui.home

import android.content.DialogInterface
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.ralmetra.android.htmlcomponents.compat.HtmlCompat
import de.ralmetra.android.toolbox.models.graphics.HexColor
import de.ralmetra.android.ui.designsystem.icons.buildArrowRight
import de.ralmetra.android.ui.designsystem.icons.infoCircle
import de.ralmetra.app.android.databinding.ViewHolderProductsFilterBinding
import de.ralmetra.app.android.models.landingpage.LandingPageComponent
import de.ralmetra.app.android.models.orderhistory.ParcelStatus
import de.ralmetra.app.android.models.product.ProductReview
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.android.models.shared.ApiMessage
import de.ralmetra.app.android.ui.lottery.claim.ClaimLambda
import de.ralmetra.app.android.ui.orderhistory.LoadingIndicator
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.app.feature.campaign.ui.CampaignLambda
import de.ralmetra.app.feature.campaign.ui.LegoLotteryMessage
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.Theme
import de.ralmetra.app.feature.pages.ui.component.Accordion
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.core.atom.ApiMessageText
import de.ralmetra.designsystem.core.atom.PrimaryButton
import de.ralmetra.designsystem.core.atom.ShoppingListIcon
import de.ralmetra.designsystem.core.atom.VerticalSpacer
import de.ralmetra.designsystem.core.molecule.DecorativeInfoHeader
import de.ralmetra.android.ui.designsystem.FailureFallback
import de.ralmetra.designsystem.core.molecule.ModalBottomSheet
import de.ralmetra.designsystem.core.molecule.orderedList
import de.ralmetra.designsystem.orderhistory.ParcelStatusCard
import de.ralmetra.toolbox.android.text.parseUri
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.toolbox.kotlinx.collections.nonEmptyListOf
import kotlinx.collections.immutable.persistentListOf
import timber.log.Timber

/**
 * Preview content and small callbacks, selected by [previewIndex].
 */
class HomePreviewLambda(@JvmField val previewIndex: Int) : (Any?, Any?) -> Any? {

    constructor(unused: Int, previewIndex: Int) : this(previewIndex)

    /**
     * The suppression covers the cast to a generic List in branch 6. Every composable branch
     * returns the Unit that runComposable yields, so only branches 0, 1 and 5 return a meaningful
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only the index picks the branch, and the arguments are never checked before casting. A
        // mismatched or null argument therefore throws at the cast instead of falling through,
        // while an index with no branch reaches else and returns Unit.
        return when (previewIndex) {
            // Both arguments are ignored; the returned Modifier fixes the height of whatever it is
            // applied to at 50dp.
            0 -> Modifier.height(50.dp)
            // Only the second argument is read and must be a LandingPageComponent, so p1 may be
            // anything, including null.
            1 -> (p2 as LandingPageComponent).id
            2 -> {
                (p1 as DialogInterface).dismiss()
                // Returns Unit explicitly after dismissing, so this side-effect branch yields the
                // same result as the others.
                Unit
            }
            // Passes the caller's Int straight through as changed, unlike branches 4, 9, 22 and
            // 26, which pass a fixed value and never read p2.
            3 -> runComposable(p1 as Composer, p2 as Int) {
                Column(
                    modifier = Modifier.padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // ColorFilter.tint recolours the drawable with RsmColor.Primary and keeps its
                    // alpha, so the image follows the design colour rather than its own.
                    Image(
                        painter = painterResource(2131231422),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(RsmColor.Primary)
                    )
                    // With 12dp above the heading and 8dp below it, the heading sits closer to its
                    // body text than to the image.
                    Spacer(Modifier.height(12.dp))
                    // Both texts are centred to match the column's horizontal centring, which only
                    // positions each Text and does not align lines inside it.
                    Text(
                        text = stringResource(2132018265),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineLarge
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(2132018266),
                        textAlign = TextAlign.Center
                    )
                }
            }
            // The changed value is fixed at 1, so p2 is not read here.
            4 -> runComposable(p1 as Composer, 1) { LoadingIndicator() }
            // Same shape as branch 1: p1 is not read, and the id of the ProductReview in p2 is
            // returned.
            5 -> (p2 as ProductReview).id
            6 -> {
                val binding = p1 as ViewHolderProductsFilterBinding
                // Only the List type is checked at runtime, not its elements, so a list of other
                // objects fails later, when it.selected is read. A null list is accepted.
                val sortings = p2 as List<ProductsSearchResult.Sorting>?
                binding.chipGroup.visibility = View.GONE
                // The format argument is the label of the first sorting flagged selected. For
                // sortings [A unselected, B selected, C selected], B's label is used. A null list,
                // an empty list or one with nothing selected passes null.
                binding.title.text = binding.context.getString(
                    2132018703,
                    sortings?.firstOrNull { it.selected }?.label
                )
                // Clicks on the whole row go through a throttled listener that wraps a ClaimLambda
                // built with 6, and the branch then returns Unit.
                binding.root.setThrottledClickListener(ClaimLambda(6))
                Unit
            }
            7 -> runComposable(p1 as Composer, p2 as Int) {
                // Because navigationBarsPadding comes after verticalScroll, the inset padding
                // belongs to the scrolled content, so the last list item can scroll clear of the
                // navigation bar. rememberScrollState keeps the position across recompositions.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .navigationBarsPadding()
                ) {
                    // The header receives a title, a painter and exactly three body strings, and
                    // sits 12dp below the top of the scroll area.
                    DecorativeInfoHeader(
                        title = stringResource(2132017732),
                        texts = nonEmptyListOf(
                            stringResource(2132017729),
                            stringResource(2132017730),
                            stringResource(2132017731)
                        ),
                        painter = painterResource(2131231408),
                        modifier = Modifier.padding(top = 12.dp)
                    )
                    // The 16dp start and end insets match the list's side padding below, so the
                    // heading and the list items line up.
                    Text(
                        text = stringResource(2132017728),
                        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                        style = MaterialTheme.typography.headlineLarge
                    )
                    // The four padding values are start, top, end and bottom, which puts the eight
                    // items 20dp under the heading, 16dp from each side and 8dp apart.
                    orderedList(
                        items = nonEmptyListOf(
                            stringResource(2132017720),
                            stringResource(2132017721),
                            stringResource(2132017722),
                            stringResource(2132017723),
                            stringResource(2132017724),
                            stringResource(2132017725),
                            stringResource(2132017726),
                            stringResource(2132017727)
                        ),
                        modifier = Modifier.padding(16.dp, 20.dp, 16.dp, 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    )
                }
            }
            // Does nothing and returns Unit, like else, but is kept as its own index.
            8 -> Unit
            // Like branch 4, this uses the fixed changed value 1 and ignores p2.
            9 -> runComposable(p1 as Composer, 1) { LegoLotteryMessage() }
            // The same 16dp info icon reappears as the icon slot of branch 21.
            10 -> runComposable(p1 as Composer, p2 as Int) {
                Icon(infoCircle(), contentDescription = null, modifier = Modifier.size(16.dp))
            }
            11 -> runComposable(p1 as Composer, p2 as Int) {
                // Builds one accordion with three items keyed "a", "b" and "c", each holding a
                // single plain text component with its own greeting. Item "a" gets a different
                // colour after its theme than "b" and "c", which share one. persistentListOf("a")
                // names only the first item's key, and the trailing null is Accordion's second
                // argument.
                Accordion(
                    PageComponent.Accordion(
                        "id",
                        null,
                        null,
                        PageComponent.Spacing(0, 0),
                        true,
                        PageComponent.HeadlineType.H1,
                        persistentListOf("a"),
                        nonEmptyListOf(
                            PageComponent.Accordion.Item(
                                "a",
                                "id",
                                null,
                                Theme(HexColor("#Bee"), HexColor("#70e000"), HexColor("#00ded6")),
                                HexColor("#00ded6"),
                                "A title",
                                nonEmptyListOf<PageComponent>(
                                    PageComponent.Text(
                                        "text",
                                        null,
                                        null,
                                        PageComponent.Spacing(0, 0),
                                        Theme(HexColor("#Bee"), HexColor("#70e000"), HexColor("#00ded6")),
                                        HtmlCompat.Plain(AnnotatedString("Hello, World!"))
                                    )
                                )
                            ),
                            PageComponent.Accordion.Item(
                                "b",
                                "id",
                                null,
                                Theme(HexColor("#Bee"), HexColor("#70e000"), HexColor("#00ded6")),
                                HexColor("#e04de0"),
                                "A title",
                                nonEmptyListOf<PageComponent>(
                                    PageComponent.Text(
                                        "text",
                                        null,
                                        null,
                                        PageComponent.Spacing(0, 0),
                                        Theme(HexColor("#Bee"), HexColor("#70e000"), HexColor("#00ded6")),
                                        HtmlCompat.Plain(AnnotatedString("Hello, Bee!"))
                                    )
                                )
                            ),
                            PageComponent.Accordion.Item(
                                "c",
                                "id",
                                null,
                                Theme(HexColor("#Bee"), HexColor("#70e000"), HexColor("#00ded6")),
                                HexColor("#e04de0"),
                                "A title",
                                nonEmptyListOf<PageComponent>(
                                    PageComponent.Text(
                                        "text",
                                        null,
                                        null,
                                        PageComponent.Spacing(0, 0),
                                        Theme(HexColor("#Bee"), HexColor("#70e000"), HexColor("#00ded6")),
                                        HtmlCompat.Plain(AnnotatedString("Hello, Coolio!"))
                                    )
                                )
                            )
                        )
                    ),
                    null
                )
            }
            // Runs an empty block, but p1 is still cast, so it must be a Composer even though
            // nothing is emitted.
            12 -> runComposable(p1 as Composer, p2 as Int) {}
            13 -> runComposable(p1 as Composer, p2 as Int) {
                // weight(1f) is only available inside RowScope. With no other children, the spacer
                // takes the whole remaining row width.
                Row { Spacer(Modifier.weight(1.0f)) }
            }
            14 -> runComposable(p1 as Composer, p2 as Int) {
                // The three links share one URL and differ in id and in text length (short, long,
                // then short again), which exercises wrapping between links. The remaining
                // arguments are null, 0, false, 0 and null in that order.
                ApiMessageText(
                    ApiMessage(
                        persistentListOf(
                            ApiMessage.Link("https://www.shop.example".parseUri(), "1", "Link"),
                            ApiMessage.Link("https://www.shop.example".parseUri(), "2", "weiteren Link mit langem Text"),
                            ApiMessage.Link("https://www.shop.example".parseUri(), "3", "kurzer")
                        )
                    ),
                    null,
                    0,
                    false,
                    0,
                    null
                )
            }
            // Branches 15, 16, 18 and 19 run the same arrow icon block as separate indices, and
            // each still needs a Composer in p1.
            15 -> runComposable(p1 as Composer, p2 as Int) {
                Icon(buildArrowRight(), contentDescription = null)
            }
            16 -> runComposable(p1 as Composer, p2 as Int) {
                Icon(buildArrowRight(), contentDescription = null)
            }
            17 -> runComposable(p1 as Composer, p2 as Int) {
                // Short text with an icon in both the leading and trailing slots, the counterpart
                // of branch 20, which uses the same button with very long text.
                PrimaryButton(
                    text = "Lorem ipsum",
                    onClick = {},
                    leadingIcon = { Icon(buildArrowRight(), contentDescription = null) },
                    trailingIcon = { Icon(buildArrowRight(), contentDescription = null) },
                    maxLines = 2
                )
            }
            18 -> runComposable(p1 as Composer, p2 as Int) {
                Icon(buildArrowRight(), contentDescription = null)
            }
            19 -> runComposable(p1 as Composer, p2 as Int) {
                Icon(buildArrowRight(), contentDescription = null)
            }
            20 -> runComposable(p1 as Composer, p2 as Int) {
                // Identical to branch 17 except for the text. maxLines = 2 caps this long
                // paragraph at two lines between the two icons.
                PrimaryButton(
                    text = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet.",
                    onClick = {},
                    leadingIcon = { Icon(buildArrowRight(), contentDescription = null) },
                    trailingIcon = { Icon(buildArrowRight(), contentDescription = null) },
                    maxLines = 2
                )
            }
            21 -> runComposable(p1 as Composer, p2 as Int) {
                // The fallback fills the width with 16dp above and below, and its icon slot reuses
                // the 16dp info icon from branch 10.
                FailureFallback(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    icon = { Icon(infoCircle(), contentDescription = null, modifier = Modifier.size(16.dp)) }
                )
            }
            // The changed value is fixed at 1, and p2 is not read.
            22 -> runComposable(p1 as Composer, 1) { VerticalSpacer() }
            // Here p1 is a page number and p2 an Exception, not a Composer. Swapping them throws
            // at the first cast.
            23 -> {
                val page = p1 as Int
                val exception = p2 as Exception
                // Logs at error level with the exception attached. For example, page 3 produces
                // "Error while rendering PDF page 3.".
                Timber.e(exception, "Error while rendering PDF page $page.")
                Unit
            }
            24 -> runComposable(p1 as Composer, p2 as Int) {
                // Passes size 24.dp explicitly rather than relying on the icon's own default.
                ShoppingListIcon(size = 24.dp)
            }
            25 -> runComposable(p1 as Composer, p2 as Int) {
                // An empty 32dp by 4dp box that draws nothing on its own and only takes space.
                Box(Modifier.size(width = 32.dp, height = 4.dp))
            }
            // Uses the fixed changed value 7 rather than p2, and the sheet is called without
            // arguments.
            26 -> runComposable(p1 as Composer, 7) { ModalBottomSheet() }
            27 -> runComposable(p1 as Composer, p2 as Int) {
                // drawBehind comes before padding, so the remembered CampaignLambda(22) draws over
                // the full width and the whole padded height, while the texts are inset 20dp at
                // the start and 8dp at the end. remember keeps one lambda instance across
                // recompositions.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .drawBehind(remember { CampaignLambda(22) })
                        .padding(start = 20.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
                ) {
                    // A bold title followed by a plain line, with no spacer between them.
                    Text(text = stringResource(2132018364), fontWeight = FontWeight.Bold)
                    Text(text = stringResource(2132018314))
                }
            }
            28 -> runComposable(p1 as Composer, p2 as Int) {
                // Same layout and padding as branch 27, but the background is drawn with
                // CampaignLambda(23) and a parcel card follows the texts.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .drawBehind(remember { CampaignLambda(23) })
                        .padding(start = 20.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
                ) {
                    Text(text = stringResource(2132018365), fontWeight = FontWeight.Bold)
                    Text(text = stringResource(2132018383))
                    // Separates the two text lines from the card by 12dp.
                    Spacer(Modifier.height(12.dp))
                    // The card is fixed to ParcelStatus.PROCESSING, so this branch shows only that
                    // one state.
                    ParcelStatusCard(ParcelStatus.PROCESSING)
                }
            }
            else -> Unit
        }
    }
}

/**
 * Runs composable [content] with the given composer; the Compose compiler lowers
 * `@Composable () -> Unit` to `(Composer, Int) -> Unit`.
 */
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, changed)
}
