/*
 * Dispatches one two-argument call to one of many small jobs chosen by the integer a, using b and
 * c as captured inputs and p1 and p2 as call arguments. Most kinds cast p1 to a Composer and
 * render a composable, some after reading an Int flag from p2. Other kinds set up a view, log an
 * image error or pass a dialog result to a view model. Remembered click lambdas share one pattern:
 * read the slot with y(), rebuild when an input changed or the slot holds the empty marker, then
 * store it with q(). Each composer.N call is matched by a composer.H call on the same path.
 */
package androidx.compose.foundation.contextmenu

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.m
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.FlowExtKt
import de.ralmetra.android.htmlcomponents.HtmlComponent
import de.ralmetra.android.htmlcomponents.compose.ComposablesKt
import de.ralmetra.android.toolbox.models.graphics.Image
import de.ralmetra.android.ui.designsystem.ButtonsKt
import de.ralmetra.android.ui.designsystem.IconButtonsKt
import de.ralmetra.android.ui.designsystem.icons.CloseCircleKt
import de.ralmetra.melvafen.ui.DialogDismissAction
import de.ralmetra.app.android.databinding.PromotionListMoreItemBinding
import de.ralmetra.app.android.models.campaign.Campaign
import de.ralmetra.app.android.models.orderhistory.OrderListEntry
import de.ralmetra.app.android.models.orderhistory.StoreDelivery
import de.ralmetra.app.android.ui.banner.BannerView
import de.ralmetra.app.android.ui.dorrilia.DorriLiaFragment
import de.ralmetra.app.android.ui.dorrilia.DorriLiaViewModel
import de.ralmetra.app.android.ui.campaign.CampaignDetailAdapter
import de.ralmetra.app.android.ui.campaign.CampaignHeaderContent
import de.ralmetra.app.android.ui.home.HomepageInvokeAction
import de.ralmetra.app.android.ui.landingpage.LandingPageScreenKt
import de.ralmetra.app.android.ui.product.reviews.ProductReviewBadgeListKt
import de.ralmetra.app.android.ui.promotion.ProductSlider
import de.ralmetra.app.android.ui.promotion.ProductSliderClickListener
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.wallet.PackageCardKt
import de.ralmetra.app.android.ui.wallet.WalletDigiBonHintKt
import de.ralmetra.app.android.ui.wallet.WalletFragment
import de.ralmetra.app.android.ui.wallet.WalletFragmentLambda
import de.ralmetra.app.android.ui.wallet.WalletScreenContent
import de.ralmetra.app.android.ui.wallet.WalletUiModel
import de.ralmetra.app.android.ui.wallet.WalletViewModel
import de.ralmetra.app.business.repository.LandingPageRepository
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary
import de.ralmetra.app.feature.campaign.ui.LoyaltyCampaignCardKt
import de.ralmetra.app.feature.pages.Autoplay
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.ui.common.AnimatedImageKt
import de.ralmetra.app.feature.pages.ui.component.AccordionKt
import de.ralmetra.app.feature.pages.ui.component.RelatedContentKt
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.RsmThemeKt
import de.ralmetra.designsystem.orderhistory.CollectionTicketKt
import de.ralmetra.designsystem.orderhistory.OrderCardClickAction
import de.ralmetra.designsystem.orderhistory.OrderCardKt
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import io.ktor.http.Url
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import timber.log.Timber

/**
 * Two-argument function whose behaviour is selected by [a]; [b] and [c] hold the captured values.
 */
@Suppress("UNCHECKED_CAST", "ClassName")
class d(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Function2<Any?, Any?, Any?> {

    // The second argument is not used.
    constructor(b: Any?, unused: Int, a: Int, c: Any?) : this(a, b, c)

    /**
     * Each branch casts b, c, p1 and p2 to the types that kind expects, so a d built with the
     * wrong kind or wrong captures fails with a ClassCastException on the first cast. Every branch
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Horizontal alignment shared by the column layouts of kind 25 and the fallback branch,
        // for the outer and inner columns alike.
        val start: BiasAlignment.Horizontal = Alignment.Companion.m
        // Marker compared against values read back from the composer slot; a slot equal to it
        // counts as not yet stored, so a fresh lambda is built even when no input changed.
        val empty = Composer.Companion.a
        // Local copies of the captured pair; their meaning differs per kind and is fixed only by
        // the casts in each branch.
        val first = this.b
        val second = this.c
        // Any value of a not matched by a numbered branch falls to the last branch, which expects
        // an OrderListEntry in b.
        return when (this.a) {
            // Kinds 0 to 6 were callbacks of the libraries (Compose material dialogs, buttons and anchored
            // dragging, Airship automation), which build and hold their own.
            7 -> {
                // Renders the headline with the captured modifier. p2 is ignored here, and the
                // composable gets a fixed flag value built by RecomposeScopeImplKt.a(1).
                val headline = first as HtmlComponent.Headline
                val modifier = second as Modifier
                val composer = p1 as Composer
                ComposablesKt.HtmlHeadline(headline, modifier, composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            // Same shape as kind 7, but the second capture is a String rather than a Modifier.
            8 -> {
                val table = first as HtmlComponent.Table
                val text = second as String
                val composer = p1 as Composer
                ComposablesKt.HtmlTable(table, text, composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            // Image variant of kind 8, again passing the captured String straight through.
            9 -> {
                val image = first as HtmlComponent.Image
                val text = second as String
                val composer = p1 as Composer
                ComposablesKt.HtmlImage(image, text, composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            // Confirmation button for a dialog; b is the confirm callback and c the state handed
            // to the dismiss action.
            10 -> {
                val onConfirm = first as Function0<Unit>
                val state = second as MutableState<*>
                val composer = p1 as Composer
                val flags = p2 as Int
                // The body is emitted only when composer.p returns true; its second argument is
                // true unless the low two flag bits equal 2. For example, flags 6 gives 6 and 3 =
                // 2, so false, and flags 1 gives true. Otherwise composer.F() is called and
                // nothing is drawn.
                if (composer.p(flags and 1, (flags and 3) != 2)) {
                    val text = StringResources_androidKt.c(composer, 2132017861)
                    // Both checks are combined with a non-short-circuit or, so each M call always
                    // runs and the slot order stays fixed whatever the first result is.
                    val changed = composer.M(onConfirm) or composer.M(state)
                    var onClick = composer.y()
                    // The DialogDismissAction is rebuilt only when onConfirm or state changed, or
                    // on the first pass; otherwise the stored instance is reused, so the button
                    // keeps the same lambda.
                    if (changed || onClick === empty) {
                        onClick = DialogDismissAction(onConfirm, state, 0)
                        composer.q(onClick)
                    }
                    // The string literal and the trailing numbers are passed through unchanged;
                    // only the text and the remembered click change per call.
                    ButtonsKt.ActionButton(text, onClick as Function0<Unit>, null, false, false, null, null, null, null,
                            "delete_confirmation_confirm_btn", composer, 0, 48, 2044)
                } else {
                    composer.F()
                }
                Unit
            }

            // Image-load callback for a banner: p1 holds the failure, which is null when none is
            // reported.
            11 -> {
                val mode = first as BannerView.Mode
                val view: View = second as FrameLayout
                // A null p1 skips the log, but the mode check below still runs.
                val error = p1 as Exception?
                if (error != null) {
                    Timber.e(error, "Error while loading image.")
                }
                // In OneByOne mode the frame is hidden whenever this callback runs, error or not;
                // other modes leave visibility as it is.
                if (mode is BannerView.Mode.OneByOne) {
                    view.visibility = View.GONE
                }
                Unit
            }

            // Forwards the captured code to the fragment's view model; p1 and p2 are not read.
            12 -> {
                val fragment = first as DorriLiaFragment
                val code = second as String
                (fragment.viewModel.value as DorriLiaViewModel).onDialogConfirmed(code)
                Unit
            }

            // Wraps the campaign header in the app theme, using the adapter's time provider and
            // the captured campaign.
            13 -> {
                val adapter = first as CampaignDetailAdapter
                val campaign = second as Campaign
                val composer = p1 as Composer
                val flags = p2 as Int
                // Same flag check as kind 10: drawing is skipped when composer.p returns false.
                if (composer.p(flags and 1, (flags and 3) != 2)) {
                    RsmThemeKt.AppTheme(adapter.timeProvider, null,
                            ComposableLambdaKt.b(-1338498222, CampaignHeaderContent(campaign), composer),
                            composer, 384, 2)
                } else {
                    composer.F()
                }
                Unit
            }

            // Clear-style icon button shown only for a non-empty text, with the captured function
            // wrapped as its action.
            14 -> {
                val text = first as String
                val function = second as Function1<*, *>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.p(flags and 1, (flags and 3) != 2)) {
                    // An empty text still opens and closes a group under a different key, so both
                    // outcomes keep the group calls balanced. For example, "" yields only the N/H
                    // pair with no button.
                    if (text.length > 0) {
                        composer.N(-1691875092)
                        val icon: ImageVector = CloseCircleKt.closeCircleIcon()
                        val changed = composer.M(function)
                        var onClick = composer.y()
                        // HomepageInvokeAction is remembered against the function alone, so a text
                        // change keeps the same click instance.
                        if (changed || onClick === empty) {
                            onClick = HomepageInvokeAction(function, 0)
                            composer.q(onClick)
                        }
                        // The icon goes as the first argument; the content description slot is
                        // null.
                        IconButtonsKt.IconActionButton(icon, null, onClick as Function0<Unit>, null, false, false, 0.0f, null, composer, 48, 248)
                        composer.H()
                    } else {
                        composer.N(-1691667516)
                        composer.H()
                    }
                } else {
                    composer.F()
                }
                Unit
            }

            // Error screen for a landing page failure, with the captured function passed
            // alongside; flags are not read.
            15 -> {
                val failure = first as LandingPageRepository.Failure
                val function = second as Function0<Unit>
                val composer = p1 as Composer
                LandingPageScreenKt.LandingPageError(failure, function, composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            // Action button whose click combines two captured functions.
            16 -> {
                val function = first as Function1<*, *>
                val function1 = second as Function1<*, *>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.p(flags and 1, (flags and 3) != 2)) {
                    val text = StringResources_androidKt.c(composer, 2132017599)
                    val changed = composer.M(function) or composer.M(function1)
                    var onClick = composer.y()
                    if (changed || onClick === empty) {
                        // The click object is built from both functions with kind 7 and is rebuilt
                        // when either of them changes.
                        onClick = com.urbanairship.permission.d(7, function, function1)
                        composer.q(onClick)
                    }
                    ButtonsKt.ActionButton(text, onClick as Function0<Unit>, null, false, false, null, null, null, null, null, composer, 0, 0, 4092)
                } else {
                    composer.F()
                }
                Unit
            }

            // Badge list; unlike most kinds here it passes RecomposeScopeImplKt.a(49) rather than
            // a(1).
            17 -> {
                val set = first as ImmutableSet<*>
                val modifier = second as Modifier
                val composer = p1 as Composer
                ProductReviewBadgeListKt.ProductReviewBadgeList(set, modifier, composer, RecomposeScopeImplKt.a(49))
                Unit
            }

            // Sets up the "more" tile of a product slider: p1 is the item binding and p2 a count.
            18 -> {
                val slider: View = first as ProductSlider
                val params = second as ViewGroup.LayoutParams
                val binding = p1 as PromotionListMoreItemBinding
                val count = p2 as Int
                // Height and width are copied from the captured params onto the container's own
                // layout params, which are then assigned back so the change applies.
                val layoutParams = binding.container.layoutParams
                layoutParams.height = params.height
                layoutParams.width = params.width
                val container: View = binding.container
                container.layoutParams = layoutParams
                // The count fills the format argument of the resource string, read through the
                // slider's context.
                binding.label.text = slider.context.getString(2132017384, count)
                // The click listener is built with kind 1 and the slider, and the container is
                // made visible only after its size, label and listener are set.
                container.setOnClickListener(ProductSliderClickListener(slider, 1))
                container.visibility = View.VISIBLE
                Unit
            }

            // Package card for the captured text and modifier, with no flag check.
            19 -> {
                val text = first as String
                val modifier = second as Modifier
                val composer = p1 as Composer
                PackageCardKt.PackageCard(text, modifier, composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            // Reads a UI state and, on success, may show the DigiBon hint.
            20 -> {
                val fragment = first as WalletFragment
                val state = second as State<*>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.p(flags and 1, (flags and 3) != 2)) {
                    val value = state.value
                    // Error and Loading each emit only an empty group under their own key, so
                    // nothing is drawn while loading or after a failure.
                    if (value is UiState.Error<*, *>) {
                        composer.N(1011388605)
                        composer.H()
                    } else if (value is UiState.Loading<*, *>) {
                        composer.N(1011460029)
                        composer.H()
                    } else {
                        // Any value that is not Error, Loading or Success reaches this throw,
                        // which is built with the composer and a key.
                        if (value !is UiState.Success<*, *>) {
                            throw com.google.android.gms.oss.licenses.v2.MiscUtils.noWhenBranchError(composer, -1907037459)
                        }
                        composer.N(1011575690)
                        // The Success payload is cast to WalletUiModel; the hint is shown only
                        // when showDigiBonHint is true, else an empty group is emitted.
                        if ((value.data as WalletUiModel).showDigiBonHint) {
                            composer.N(1011733449)
                            val padding = 16f
                            val modifier = PaddingKt.j(Modifier, padding, 0.0f, padding, padding, 2)
                            val current = state.value as UiState.Success<WalletUiModel, Unit>
                            // The first hint argument is the inverse of digiBonActive: an active
                            // DigiBon passes false, an inactive one true.
                            val hintCollapsed = !current.data.digiBonActive
                            // The two WalletFragmentLambda instances differ only by kind (0 and
                            // 1), and each is remembered against the fragment via A().
                            val changed = composer.A(fragment)
                            var onFirst = composer.y()
                            if (changed || onFirst === empty) {
                                onFirst = WalletFragmentLambda(fragment, 0)
                                composer.q(onFirst)
                            }
                            val function = onFirst as Function0<Unit>
                            val changed2 = composer.A(fragment)
                            var onSecond = composer.y()
                            if (changed2 || onSecond === empty) {
                                onSecond = WalletFragmentLambda(fragment, 1)
                                composer.q(onSecond)
                            }
                            // Takes the inverted flag, both fragment callbacks and the padded
                            // modifier built from 16 and 0 values.
                            WalletDigiBonHintKt.WalletDigiBonHint(hintCollapsed, function, onSecond as Function0<Unit>, modifier, composer, 0)
                            composer.H()
                        } else {
                            composer.N(1012972612)
                            composer.H()
                        }
                        composer.H()
                    }
                } else {
                    composer.F()
                }
                Unit
            }

            // Root content of the wallet ComposeView: reads the view model's uiState and wraps
            // WalletScreenContent in the app theme.
            21 -> {
                val fragment = first as WalletFragment
                val view = second as ComposeView
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.p(flags and 1, (flags and 3) != 2)) {
                    // The value returned by FlowExtKt.a is passed on as is; each recomposition
                    // rebuilds WalletScreenContent with it, the fragment and the view.
                    val uiState = FlowExtKt.a((fragment.viewModel.value as WalletViewModel).uiState, composer)
                    val timeProvider: SystemTimeProvider = fragment.timeProvider
                    RsmThemeKt.AppTheme(timeProvider, null,
                            ComposableLambdaKt.b(1862338692, WalletScreenContent(uiState, fragment, view), composer),
                            composer, 384, 2)
                } else {
                    composer.F()
                }
                Unit
            }

            22 -> {
                val progression = first as LoyaltyCampaignSummary.Progression
                val modifier = second as Modifier
                val composer = p1 as Composer
                LoyaltyCampaignCardKt.ProgressionCard(progression, modifier, composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            // Progress row for a progressable item with its captured label text.
            23 -> {
                val progressable = first as LoyaltyCampaignSummary.Progression.Progressable
                val text = second as String
                val composer = p1 as Composer
                LoyaltyCampaignCardKt.ProgressableRow(progressable, text, composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            // Accordion component with the captured modifier; flags are ignored.
            24 -> {
                val accordion = first as PageComponent.Accordion
                val modifier = second as Modifier
                val composer = p1 as Composer
                AccordionKt.Accordion(accordion, modifier, composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            // Related content tile: an image, then optional title and subtitle in an inner column,
            // then the captured footer, all in one outer column.
            25 -> {
                val content = first as PageComponent.RelatedContent
                val footer = second as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.p(flags and 1, (flags and 3) != 2)) {
                    // Outer column measure policy built from Arrangement.c and the shared
                    // alignment; it is applied first among the node updates below.
                    val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, start, composer, 0)
                    val hashCode = composer.l().hashCode()
                    val map: PersistentCompositionLocalMap = composer.n()
                    val modifier = ComposedModifierKt.d(composer, Modifier)
                    val constructor = ComposeUiNode.Companion.b
                    // When composer.j() returns null, ComposablesKt.a() is called before the node
                    // is started.
                    if (composer.j() == null) {
                        androidx.compose.runtime.ComposablesKt.a()
                    }
                    composer.D()
                    // When f() is true a new node is created through the ComposeUiNode
                    // constructor; otherwise o() is called instead.
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.o()
                    }
                    val updatePolicy = ComposeUiNode.Companion.f
                    // Policy, locals map, hash, reuse step and modifier are applied in this order
                    // to the node just started; the inner column repeats it.
                    Updater.d(composer, policy, updatePolicy)
                    val updateLocals = ComposeUiNode.Companion.e
                    Updater.d(composer, map, updateLocals)
                    val updateHash = ComposeUiNode.Companion.g
                    Updater.a(composer, hashCode, updateHash)
                    val updateReusable = ComposeUiNode.Companion.h
                    Updater.c(composer, updateReusable)
                    val updateModifier = ComposeUiNode.Companion.d
                    Updater.d(composer, modifier, updateModifier)
                    // The image and style come from the component; only the style picks the sizes
                    // below.
                    val image: Image = content.image
                    val style = content.style
                    val url: Url = image.url
                    val altText = image.altText
                    val ratio = image.aspectRatio
                    // An explicit aspect ratio wins; otherwise LARGE uses 0.75 and SMALL 2.0. For
                    // example, a null ratio with SMALL gives a tile twice as wide as tall.
                    val aspectRatio = ratio ?: when (style) {
                        PageComponent.RelatedContent.Style.LARGE -> 0.75f
                        PageComponent.RelatedContent.Style.SMALL -> 2.0f
                    }
                    AnimatedImageKt.AnimatedImage(url, AspectRatioKt.a(Modifier, aspectRatio), altText, ContentScale.Companion.a, null,
                            composer, 3072, 48)
                    val title = content.title
                    val subtitle = content.subtitle
                    // With neither title nor subtitle the inner column is skipped and only an
                    // empty group is emitted.
                    if (title == null && subtitle == null) {
                        composer.N(1019931105)
                        composer.H()
                    } else {
                        composer.N(1019261288)
                        // Inner padding and spacing follow the style: LARGE gets 16 padding and 4
                        // between lines, SMALL gets 12 and no spacing.
                        val padding = when (style) {
                            PageComponent.RelatedContent.Style.LARGE -> 16f
                            PageComponent.RelatedContent.Style.SMALL -> 12f
                        }
                        val textModifier = PaddingKt.f(Modifier, padding)
                        val spacing = when (style) {
                            PageComponent.RelatedContent.Style.LARGE -> 4f
                            PageComponent.RelatedContent.Style.SMALL -> 0f
                        }
                        // Inner column policy with the style spacing; the node setup matches the
                        // outer one, except that the hash and reuse steps go through
                        // MiscUtils.setUpdaterContent.
                        val textPolicy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.g(spacing), start, composer, 0)
                        val textHashCode = composer.l().hashCode()
                        val textMap: PersistentCompositionLocalMap = composer.n()
                        val textColumnModifier = ComposedModifierKt.d(composer, textModifier)
                        if (composer.j() == null) {
                            androidx.compose.runtime.ComposablesKt.a()
                        }
                        composer.D()
                        if (composer.f()) {
                            composer.E(constructor)
                        } else {
                            composer.o()
                        }
                        Updater.d(composer, textPolicy, updatePolicy)
                        Updater.d(composer, textMap, updateLocals)
                        com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(textHashCode, composer, updateHash, composer, updateReusable)
                        Updater.d(composer, textColumnModifier, updateModifier)
                        // A null title emits an empty group; otherwise the title is drawn in the
                        // primary text color with the theme style.
                        if (title == null) {
                            composer.N(-1808889484)
                            composer.H()
                        } else {
                            composer.N(-1808889483)
                            val titleStyle: TextStyle = MaterialTheme.b(composer).n
                            TextKt.b(title, null, RsmColor.textPrimary, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                                    titleStyle, composer, 0, 24960, 110586)
                            composer.H()
                        }
                        if (subtitle == null) {
                            composer.N(-1808618389)
                            composer.H()
                        } else {
                            composer.N(-1808618388)
                            // SMALL allows one subtitle line, LARGE two.
                            val maxLines = when (style) {
                                PageComponent.RelatedContent.Style.LARGE -> 2
                                PageComponent.RelatedContent.Style.SMALL -> 1
                            }
                            // LARGE uses one theme style as is, while SMALL copies another theme
                            // style with FontWeight.h.
                            val subtitleStyle: TextStyle = when (style) {
                                PageComponent.RelatedContent.Style.LARGE -> {
                                    composer.N(1444486580)
                                    val largeStyle = MaterialTheme.b(composer).e
                                    composer.H()
                                    largeStyle
                                }
                                PageComponent.RelatedContent.Style.SMALL -> {
                                    composer.N(1444488936)
                                    // The trailing number passed to TextStyle.a goes through
                                    // unchanged; only the font weight argument differs from the
                                    // defaults.
                                    val smallStyle = TextStyle.a(MaterialTheme.b(composer).f, 0L, 0L, FontWeight.h, null, 0L,
                                            0L, null, null, 16777211)
                                    composer.H()
                                    smallStyle
                                }
                                else -> throw com.google.android.gms.oss.licenses.v2.MiscUtils.noWhenBranchError(composer, 1444484879)
                            }
                            // Subtitle keeps the default color (0L) and takes the style-based line
                            // limit and text style.
                            TextKt.b(subtitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, maxLines, 0, null, subtitleStyle,
                                    composer, 0, 384, 110590)
                            composer.H()
                        }
                        composer.r()
                        composer.H()
                    }
                    // The footer is invoked last with 0 flags, so it comes after the image and any
                    // text inside the outer column.
                    footer.invoke(composer, 0)
                    composer.r()
                } else {
                    composer.F()
                }
                Unit
            }

            // Carousel of related content, driven by the captured scroll state.
            26 -> {
                val carousel = first as PageComponent.RelatedContentCarousel
                val state = second as ScrollState
                val composer = p1 as Composer
                RelatedContentKt.RelatedContentCarousel(carousel, state, composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            // Autoplay toggle icon: the MutableState holds a Boolean, and its value picks the
            // drawable and the description.
            27 -> {
                val autoplay = first as Autoplay
                val state: State<*> = second as MutableState<*>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.p(flags and 1, (flags and 3) != 2)) {
                    val painter: Painter = PainterResources_androidKt.a(composer,
                            if (!(state.value as Boolean)) 2131231553 else 2131231557)
                    val description: String
                    // Each state prefers the text from Autoplay and falls back to a string
                    // resource only when that text is null; the groups keep the same N/H nesting
                    // in both cases.
                    if (!(state.value as Boolean)) {
                        composer.N(1155685357)
                        // Null inactiveDescription loads the fallback string. For example, a null
                        // description with state false uses the first fallback resource.
                        var label = autoplay.inactiveDescription
                        if (label == null) {
                            composer.N(314375550)
                            label = StringResources_androidKt.c(composer, 2132018392)
                        } else {
                            composer.N(314374837)
                        }
                        composer.H()
                        composer.H()
                        description = label
                    } else {
                        composer.N(1155771599)
                        var label = autoplay.activeDescription
                        if (label == null) {
                            composer.N(314378301)
                            label = StringResources_androidKt.c(composer, 2132018414)
                        } else {
                            composer.N(314377619)
                        }
                        composer.H()
                        composer.H()
                        description = label
                    }
                    // Draws the painter with the chosen description and default modifier and
                    // scaling.
                    ImageKt.a(painter, description, null, null, null, 0.0f, null, composer, 8, 124)
                } else {
                    composer.F()
                }
                Unit
            }

            // Collection ticket for a store delivery; like kind 17 it uses
            // RecomposeScopeImplKt.a(49).
            28 -> {
                val delivery = first as StoreDelivery
                val modifier = second as Modifier
                val composer = p1 as Composer
                CollectionTicketKt.CollectionTicket(delivery, modifier, composer, RecomposeScopeImplKt.a(49))
                Unit
            }

            else -> {
                // Order card for one OrderListEntry; the captured function receives the click
                // through OrderCardClickAction.
                val entry = first as OrderListEntry
                val function = second as Function1<*, *>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.p(flags and 1, (flags and 3) != 2)) {
                    // Column with 4 spacing between children and a modifier built from 16 and 12;
                    // the node setup matches kind 25.
                    val aligned: Arrangement.SpacedAligned = Arrangement.g(4f)
                    val modifier = PaddingKt.g(Modifier, 16f, 12f)
                    val policy: ColumnMeasurePolicy = ColumnKt.a(aligned, start, composer, 6)
                    val hashCode = composer.l().hashCode()
                    val map: PersistentCompositionLocalMap = composer.n()
                    val columnModifier = ComposedModifierKt.d(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        androidx.compose.runtime.ComposablesKt.a()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.o()
                    }
                    Updater.d(composer, policy, ComposeUiNode.Companion.f)
                    Updater.d(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.c(composer, ComposeUiNode.Companion.h)
                    Updater.d(composer, columnModifier, ComposeUiNode.Companion.d)
                    // Header, status and items are emitted in this order, so they stack top to
                    // bottom in the column.
                    OrderCardKt.OrderCardHeader(entry.headline, entry.caption, composer, 0)
                    OrderCardKt.OrderCardStatus(entry.statusText, entry.statusDetail, composer, 0)
                    val images: ImmutableList<*> = entry.productImages
                    val count = entry.productCount
                    // The click action is remembered against both the function and the entry, so a
                    // new entry always gets a new click bound to it.
                    val changed = composer.M(function) or composer.M(entry)
                    var onClick = composer.y()
                    if (changed || onClick === empty) {
                        onClick = OrderCardClickAction(function, entry, 1)
                        composer.q(onClick)
                    }
                    // The item row takes the product images, the count and the remembered click.
                    OrderCardKt.OrderCardItems(images, count, onClick as Function0<Unit>, composer, 0)
                    composer.r()
                } else {
                    composer.F()
                }
                Unit
            }
        }
    }
}
