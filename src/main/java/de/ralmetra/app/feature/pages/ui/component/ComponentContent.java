/*
 * Renders page content in Jetpack Compose through a single Function2 whose kind field picks the
 * body; a Composer and an Integer arrive as the two arguments, and each path returns Unit unless a
 * cast or branch throws. Kind 0 dispatches a PageComponent to its matching renderer and wires
 * callback references bound to a ComponentActionsDelegate. Kinds 1, 2, 3 and every other value
 * forward the two stored objects to FlagsRow, Headline, TeaserWithTextCarousel or Text. Kind 4
 * lays out a TeaserWithText as an image, an optional text column and caller-supplied content. The
 * stored objects never change after construction, and their expected types depend only on kind, so
 * a mismatched pair fails with ClassCastException on the first invoke.
 */
package de.ralmetra.app.feature.pages.ui.component;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import de.ralmetra.android.toolbox.models.graphics.Image;
import de.ralmetra.app.feature.pages.PageComponent;
import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior;
import de.ralmetra.app.feature.pages.ui.common.AnimatedImageKt;
import de.ralmetra.designsystem.RsmColor;

import io.ktor.http.Url;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;

/* Composable content shared by several page components; {@code kind} selects which one is rendered. */
public final class ComponentContent implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 4 have their own bodies, and every other value,
     * negatives included, falls through to the Text rendering in the default case rather than
     * failing.
     */
    public final int kind;
    /**
     * Its type is fixed by kind and cast without a check: the PageComponent for kind 0, an
     * ImmutableList for 1, a Headline for 2, a TeaserWithTextCarousel for 3, a TeaserWithText for
     * 4 and a PageComponent.Text for any other kind.
     */
    public final Object first;
    /**
     * Paired with first and also cast by kind: a ComponentActionsDelegate for 0, a Modifier for 1
     * and 2, a ScrollState for 3, a Function2 taking a Composer and an int for 4, and a
     * PageTrackingBehavior for any other kind.
     */
    public final Object second;

    /**
     * Stores obj as first and obj2 as second. The second int parameter is never read, so only kind
     * changes behavior, and two instances built with different ignored values act the same.
     */
    public ComponentContent(Object obj, int ignored, int kind, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Same field layout as the other constructor, but with kind last and first statically typed as
     * PageComponent. That static type fits every kind except 1, whose first value must be an
     * ImmutableList.
     */
    public ComponentContent(PageComponent pageComponent, Object obj, int kind) {
        this.kind = kind;
        this.first = pageComponent;
        this.second = obj;
    }

    /**
     * Casts obj to Composer and obj2 to Integer inside each case rather than up front, so the cast
     * happens only in the branch that kind selects, and a wrongly typed argument fails there.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The delegate is dereferenced only by branches that build callbacks or read
                // productIdsWithActivateCouponInFlight; the plain renderers such as Accordion or
                // Image never touch it, whatever it holds.
                PageComponent pageComponent = (PageComponent) this.first;
                ComponentActionsDelegate delegate = (ComponentActionsDelegate) this.second;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bit 0 of the Integer and whether its low two bits equal exactly 2 feed
                // composer.p. For example, 2 gives p(0, false), 3 gives p(1, true) and 0 gives
                // p(0, true). If p returns false, no renderer runs and composer.F is called in the
                // else branch.
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    // Every branch opens with composer.N and a constant used by no other branch,
                    // and closes with composer.H after its single renderer call. A new component
                    // type should follow the same shape, with its own constant.
                    if (pageComponent instanceof PageComponent.Accordion) {
                        composer.N(-2034754464);
                        // Accordion, Headline and Text receive null as their second argument
                        // before the composer, while SimpleBanner and Image take only the
                        // component, the composer and 0.
                        AccordionKt.Accordion((PageComponent.Accordion) pageComponent, null, composer, 0);
                        composer.H();
                    } else if (pageComponent instanceof PageComponent.Headline) {
                        composer.N(-2034685055);
                        HeadlineKt.Headline((PageComponent.Headline) pageComponent, null, composer, 0);
                        composer.H();
                    } else if (pageComponent instanceof PageComponent.SimpleBanner) {
                        composer.N(-2034612515);
                        SimpleBannerKt.SimpleBanner((PageComponent.SimpleBanner) pageComponent, composer, 0);
                        composer.H();
                    } else if (pageComponent instanceof PageComponent.Image) {
                        composer.N(-2034543044);
                        ImageKt.Image((PageComponent.Image) pageComponent, composer, 0);
                        composer.H();
                    } else if (pageComponent instanceof PageComponent.Text) {
                        composer.N(-2034473883);
                        TextKt.Text((PageComponent.Text) pageComponent, null, composer, 0);
                        composer.H();
                    } else {
                        // Composer.Companion.a is loaded once into empty and reused as the
                        // comparison value for every remembered callback below. The five simple
                        // branches above are checked first and never need it.
                        Object empty = Composer.Companion.a;
                        if (pageComponent instanceof PageComponent.CouponCarousel) {
                            composer.N(-2034396631);
                            PageComponent.CouponCarousel couponCarousel = (PageComponent.CouponCarousel) pageComponent;
                            // Callback pattern used by every branch below. composer.A(delegate) is
                            // asked first, then composer.y() yields a stored object. A new
                            // reference bound to delegate is built and passed to composer.q only
                            // when A returned true or y returned the same object as empty;
                            // otherwise the stored object is reused.
                            boolean changed = composer.A(delegate);
                            Object remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$1$1(delegate);
                                composer.q(remembered);
                            }
                            // The stored object is cast to KFunction and then to Function1, so the
                            // generated reference class must implement both interfaces, or this
                            // line throws ClassCastException.
                            Function1 firstCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$2$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 secondCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$3$1(delegate);
                                composer.q(remembered);
                            }
                            // The three callbacks are passed in the order they were created; the
                            // third comes straight from remembered without its own local variable.
                            CouponCarouselKt.CouponCarousel(couponCarousel, firstCallback, secondCallback, (Function1) ((KFunction) remembered), composer, 0);
                            composer.H();
                        } else if (pageComponent instanceof PageComponent.HighlightCouponsCarousel) {
                            composer.N(-2034097729);
                            // Same three-Function1 shape as CouponCarousel, but every reference
                            // comes from its own generated class, so changing one carousel's
                            // wiring does not affect the other.
                            PageComponent.HighlightCouponsCarousel highlightCouponsCarousel = (PageComponent.HighlightCouponsCarousel) pageComponent;
                            boolean changed = composer.A(delegate);
                            Object remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$4$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 firstCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$5$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 secondCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$6$1(delegate);
                                composer.q(remembered);
                            }
                            HighlightCouponsCarouselKt.HighlightCouponsCarousel(highlightCouponsCarousel, firstCallback, secondCallback, (Function1) ((KFunction) remembered), composer, 0);
                            composer.H();
                        } else if (pageComponent instanceof PageComponent.ProductCarousel) {
                            composer.N(-2033784753);
                            PageComponent.ProductCarousel productCarousel = (PageComponent.ProductCarousel) pageComponent;
                            // Read directly from the delegate each time this branch runs, not
                            // through the composer.y and composer.q path, so the set passed on is
                            // whatever the delegate returns at that moment.
                            ImmutableSet productIdsWithActivateCouponInFlight = delegate.productIdsWithActivateCouponInFlight();
                            boolean changed = composer.A(delegate);
                            Object remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$7$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 firstCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$8$1(delegate);
                                composer.q(remembered);
                            }
                            // Typed Function2, unlike the Function1 slots around it, so its bound
                            // reference must accept two arguments, and the matching
                            // productCarousel parameter must be a Function2.
                            Function2 secondCallback = (Function2) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$9$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 thirdCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$10$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 fourthCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$11$1(delegate);
                                composer.q(remembered);
                            }
                            Function2 fifthCallback = (Function2) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$12$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 sixthCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$13$1(delegate);
                                composer.q(remembered);
                            }
                            Function2 seventhCallback = (Function2) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$14$1(delegate);
                                composer.q(remembered);
                            }
                            // Receives the in-flight set and nine callbacks. Function1 and
                            // Function2 alternate irregularly and the last is a Function3, so each
                            // cast must match productCarousel's parameter list slot by slot; a
                            // mismatch only shows up as ClassCastException at run time.
                            ProductCarouselKt.productCarousel(productCarousel, productIdsWithActivateCouponInFlight, firstCallback, secondCallback, thirdCallback, fourthCallback, fifthCallback, sixthCallback, seventhCallback, (Function3) ((KFunction) remembered), composer, 0);
                            composer.H();
                        } else if (pageComponent instanceof PageComponent.Container) {
                            composer.N(-2033082944);
                            // Container, PeltedorRow, Stage, RelatedContent, TeaserWithText and
                            // the two non-teaser carousels below take no callbacks, so these
                            // branches never read delegate.
                            ContainerKt.Container((PageComponent.Container) pageComponent, composer, 0);
                            composer.H();
                        } else if (pageComponent instanceof PageComponent.TeaserVariant1) {
                            composer.N(-2032994005);
                            PageComponent.TeaserVariant1 teaserVariant1 = (PageComponent.TeaserVariant1) pageComponent;
                            // TeaserVariant1, its carousel, TeaserVariant2, RetailMediaTeaser and
                            // RichMediaCarousel share one shape: the in-flight set plus five
                            // callbacks typed Function1, Function2, Function1, Function1 and
                            // Function2, each cast from its own bound reference class.
                            ImmutableSet productIdsWithActivateCouponInFlight = delegate.productIdsWithActivateCouponInFlight();
                            boolean changed = composer.A(delegate);
                            Object remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$15$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 firstCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$16$1(delegate);
                                composer.q(remembered);
                            }
                            Function2 secondCallback = (Function2) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$17$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 thirdCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$18$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 fourthCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$19$1(delegate);
                                composer.q(remembered);
                            }
                            TeaserVariant1Kt.TeaserVariant1(teaserVariant1, productIdsWithActivateCouponInFlight, firstCallback, secondCallback, thirdCallback, fourthCallback, (Function2) ((KFunction) remembered), composer, 0);
                            composer.H();
                        } else if (pageComponent instanceof PageComponent.PeltedorRow) {
                            composer.N(-2032502593);
                            PeltedorRowKt.PeltedorRow((PageComponent.PeltedorRow) pageComponent, composer, 0);
                            composer.H();
                        } else if (pageComponent instanceof PageComponent.Stage) {
                            composer.N(-2032435292);
                            // Stage is drawn by StageItem, while StageCarousel further down uses
                            // StageCarouselItem from the same StageKt.
                            StageKt.StageItem((PageComponent.Stage) pageComponent, composer, 0);
                            composer.H();
                        } else if (pageComponent instanceof PageComponent.RelatedContent) {
                            composer.N(-2032363589);
                            RelatedContentKt.relatedContent((PageComponent.RelatedContent) pageComponent, composer, 0);
                            composer.H();
                        } else if (pageComponent instanceof PageComponent.RelatedContentCarousel) {
                            composer.N(-2032275053);
                            // RelatedContentCarousel goes to relatedContentCarouselScrollable, a
                            // separate entry from the relatedContent call used for single
                            // RelatedContent items.
                            RelatedContentKt.relatedContentCarouselScrollable((PageComponent.RelatedContentCarousel) pageComponent, composer, 0);
                            composer.H();
                        } else if (pageComponent instanceof PageComponent.TeaserWithText) {
                            composer.N(-2032187013);
                            TeaserWithTextKt.TeaserWithText((PageComponent.TeaserWithText) pageComponent, composer, 0);
                            composer.H();
                        } else if (pageComponent instanceof PageComponent.StageCarousel) {
                            composer.N(-2032107684);
                            StageKt.StageCarouselItem((PageComponent.StageCarousel) pageComponent, composer, 0);
                            composer.H();
                        } else if (pageComponent instanceof PageComponent.TeaserWithTextCarousel) {
                            composer.N(-2032020109);
                            // This branch passes only the component to
                            // TeaserWithTextCarouselWithScrollState; kind 3 instead calls
                            // TeaserWithTextCarousel with a ScrollState taken from second.
                            TeaserWithTextKt.TeaserWithTextCarouselWithScrollState((PageComponent.TeaserWithTextCarousel) pageComponent, composer, 0);
                            composer.H();
                        } else if (pageComponent instanceof PageComponent.TeaserVariant1Carousel) {
                            composer.N(-2031910493);
                            PageComponent.TeaserVariant1Carousel teaserVariant1Carousel = (PageComponent.TeaserVariant1Carousel) pageComponent;
                            ImmutableSet productIdsWithActivateCouponInFlight = delegate.productIdsWithActivateCouponInFlight();
                            boolean changed = composer.A(delegate);
                            Object remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$20$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 firstCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$21$1(delegate);
                                composer.q(remembered);
                            }
                            Function2 secondCallback = (Function2) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$22$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 thirdCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$23$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 fourthCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$24$1(delegate);
                                composer.q(remembered);
                            }
                            TeaserVariant1Kt.TeaserVariant1Carousel(teaserVariant1Carousel, productIdsWithActivateCouponInFlight, firstCallback, secondCallback, thirdCallback, fourthCallback, (Function2) ((KFunction) remembered), composer, 0);
                            composer.H();
                        } else if (pageComponent instanceof PageComponent.TeaserVariant2) {
                            composer.N(-2031393909);
                            PageComponent.TeaserVariant2 teaserVariant2 = (PageComponent.TeaserVariant2) pageComponent;
                            ImmutableSet productIdsWithActivateCouponInFlight = delegate.productIdsWithActivateCouponInFlight();
                            boolean changed = composer.A(delegate);
                            Object remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$25$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 firstCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$26$1(delegate);
                                composer.q(remembered);
                            }
                            Function2 secondCallback = (Function2) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$27$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 thirdCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$28$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 fourthCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$29$1(delegate);
                                composer.q(remembered);
                            }
                            TeaserVariant2Kt.TeaserVariant2(teaserVariant2, productIdsWithActivateCouponInFlight, firstCallback, secondCallback, thirdCallback, fourthCallback, (Function2) ((KFunction) remembered), composer, 0);
                            composer.H();
                        } else if (pageComponent instanceof PageComponent.RetailMediaTeaser) {
                            composer.N(-2030881944);
                            PageComponent.RetailMediaTeaser retailMediaTeaser = (PageComponent.RetailMediaTeaser) pageComponent;
                            ImmutableSet productIdsWithActivateCouponInFlight = delegate.productIdsWithActivateCouponInFlight();
                            boolean changed = composer.A(delegate);
                            Object remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$30$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 firstCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$31$1(delegate);
                                composer.q(remembered);
                            }
                            Function2 secondCallback = (Function2) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$32$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 thirdCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$33$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 fourthCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$34$1(delegate);
                                composer.q(remembered);
                            }
                            RetailMediaTeaserKt.RetailMediaTeaser(retailMediaTeaser, productIdsWithActivateCouponInFlight, firstCallback, secondCallback, thirdCallback, fourthCallback, (Function2) ((KFunction) remembered), composer, 0);
                            composer.H();
                        } else if (pageComponent instanceof PageComponent.LoyaltyCampaignCarousel) {
                            composer.N(-2030352743);
                            // LoyaltyCampaignCarousel first collects five references as bare
                            // KFunction values and casts them to their Function types only after
                            // all five exist.
                            PageComponent.LoyaltyCampaignCarousel loyaltyCampaignCarousel = (PageComponent.LoyaltyCampaignCarousel) pageComponent;
                            boolean changed = composer.A(delegate);
                            Object remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$35$1(delegate);
                                composer.q(remembered);
                            }
                            KFunction firstReference = (KFunction) remembered;
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$36$1(delegate);
                                composer.q(remembered);
                            }
                            KFunction secondReference = (KFunction) remembered;
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$37$1(delegate);
                                composer.q(remembered);
                            }
                            KFunction thirdReference = (KFunction) remembered;
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$38$1(delegate);
                                composer.q(remembered);
                            }
                            KFunction fourthReference = (KFunction) remembered;
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$39$1(delegate);
                                composer.q(remembered);
                            }
                            KFunction fifthReference = (KFunction) remembered;
                            // The casts cross over: fourthReference fills the third slot as
                            // Function0 and thirdReference fills the fourth, so the argument order
                            // differs from the order in which the references were created.
                            Function2 firstCallback = (Function2) firstReference;
                            Function1 secondCallback = (Function1) secondReference;
                            Function0 thirdCallback = (Function0) fourthReference;
                            Function0 fourthCallback = (Function0) thirdReference;
                            Function1 fifthCallback = (Function1) fifthReference;
                            // The sixth callback comes from a different class, built from delegate
                            // and 29, and is cast straight to Function1 without the KFunction step
                            // the other references go through.
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new com.urbanairship.iam.adapter.banner.a_2(delegate, 29);
                                composer.q(remembered);
                            }
                            LoyaltyCampaignCarouselKt.LoyaltyCampaignCarousel(loyaltyCampaignCarousel, firstCallback, secondCallback, thirdCallback, fourthCallback, fifthCallback, (Function1) remembered, composer, 0);
                            composer.H();
                        } else if (pageComponent instanceof PageComponent.CollectionCampaignCarousel) {
                            composer.N(-2029864834);
                            // CollectionCampaignCarousel takes six callbacks, typed Function1,
                            // Function2, Function1, Function2, Function0 and Function1, and no
                            // in-flight set.
                            PageComponent.CollectionCampaignCarousel collectionCampaignCarousel = (PageComponent.CollectionCampaignCarousel) pageComponent;
                            boolean changed = composer.A(delegate);
                            Object remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$41$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 firstCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$42$1(delegate);
                                composer.q(remembered);
                            }
                            Function2 secondCallback = (Function2) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$43$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 thirdCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$44$1(delegate);
                                composer.q(remembered);
                            }
                            Function2 fourthCallback = (Function2) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$45$1(delegate);
                                composer.q(remembered);
                            }
                            Function0 fifthCallback = (Function0) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$46$1(delegate);
                                composer.q(remembered);
                            }
                            CollectionCampaignCarouselKt.CollectionCampaignCarousel(collectionCampaignCarousel, firstCallback, secondCallback, thirdCallback, fourthCallback, fifthCallback, (Function1) ((KFunction) remembered), composer, 0);
                            composer.H();
                        } else if (pageComponent instanceof PageComponent.RichMediaCarousel) {
                            composer.N(-2029248368);
                            PageComponent.RichMediaCarousel richMediaCarousel = (PageComponent.RichMediaCarousel) pageComponent;
                            ImmutableSet productIdsWithActivateCouponInFlight = delegate.productIdsWithActivateCouponInFlight();
                            boolean changed = composer.A(delegate);
                            Object remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$47$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 firstCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$48$1(delegate);
                                composer.q(remembered);
                            }
                            Function2 secondCallback = (Function2) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$49$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 thirdCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$50$1(delegate);
                                composer.q(remembered);
                            }
                            Function1 fourthCallback = (Function1) ((KFunction) remembered);
                            changed = composer.A(delegate);
                            remembered = composer.y();
                            if (changed || remembered == empty) {
                                remembered = new ComponentKt$Component$2$51$1(delegate);
                                composer.q(remembered);
                            }
                            // Apart from the common five-callback shape, richMediaCarousel gets an
                            // extra null argument just before the composer.
                            RichMediaCarouselKt.richMediaCarousel(richMediaCarousel, productIdsWithActivateCouponInFlight, firstCallback, secondCallback, thirdCallback, fourthCallback, (Function2) ((KFunction) remembered), null, composer, 0);
                            composer.H();
                        } else {
                            // Any other component type fails like an exhaustive when.
                            if (!(pageComponent instanceof PageComponent.NavigationPillCarousel)) {
                                throw com.google.android.gms.oss.licenses.v2.MiscUtils.noWhenBranchError(composer, -1312558731);
                            }
                            // NavigationPillCarousel is the only type still accepted at this
                            // depth; the component is followed by three null arguments and no
                            // callbacks.
                            composer.N(-2028749237);
                            NavigationPillKt.NavigationPillCarousel((PageComponent.NavigationPillCarousel) pageComponent, null, null, null, composer, 0);
                            composer.H();
                        }
                    }
                } else {
                    // Reached when composer.p returned false: no instanceof check runs and no
                    // renderer is called, so nothing can throw for an unknown component type on
                    // this path.
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1, 2, 3 and the default share a shape. The Integer is only touched through
                // getClass, which throws NullPointerException if it is null; its value is not
                // used, and RecomposeScopeImplKt.updateChangedFlags(1) is passed in its place.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // first must be an ImmutableList and second a Modifier; either cast fails with
                // ClassCastException if the instance was built with other types for kind 1.
                FlagsRowKt.FlagsRow((ImmutableList) this.first, (Modifier) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the kind 0 Headline branch, which passes null, this call forwards the
                // Modifier held in second.
                HeadlineKt.Headline((PageComponent.Headline) this.first, (Modifier) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The ScrollState passed here comes from second, not from composition, so the
                // caller that built this instance controls it.
                TeaserWithTextKt.TeaserWithTextCarousel((PageComponent.TeaserWithTextCarousel) this.first, (ScrollState) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                // Kind 4 builds its column directly: the teaser's image first, then an optional
                // text column, then the content function from second.
                PageComponent.TeaserWithText teaserWithText = (PageComponent.TeaserWithText) this.first;
                Function2 content = (Function2) this.second;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Same bit test on the Integer as in kind 0: only when composer.p returns true is
                // the column built; otherwise composer.F runs.
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    // The arrangement and horizontal alignment for the outer column;
                    // horizontalAlignment is reused for the inner text column so both columns
                    // share it.
                    Arrangement.Vertical verticalArrangement = Arrangement.c;
                    BiasAlignment.Horizontal horizontalAlignment = Alignment.Companion.m;
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 0);
                    // Hash of composer.l(), later handed to Updater.a together with
                    // ComposeUiNode.Companion.g for the outer column.
                    int hashCode = Long.hashCode(composer.l());
                    PersistentCompositionLocalMap localMap = composer.n();
                    // baseModifier is the starting point for the outer column, for the image and
                    // for the padded inner column, so all three begin from the same value.
                    Modifier.Companion baseModifier = Modifier.Companion.a;
                    Modifier modifier = ComposedModifierKt.d(composer, baseModifier);
                    ComposeUiNode.k0.getClass();
                    // The same node factory is passed to composer.E for both the outer and the
                    // inner column.
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    // If composer.j() returns null, ComposablesKt.a() runs, and the following
                    // throw null raises NullPointerException should that call return normally.
                    if (composer.j() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.D();
                    // composer.f() chooses between composer.E with the node factory and
                    // composer.o(); the inner column repeats the same choice.
                    if (composer.f()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.o();
                    }
                    // The measure policy, the composition local map, the key hash and the modifier
                    // are handed over in this fixed order, each paired with its own
                    // ComposeUiNode.Companion field.
                    Updater.d(composer, columnMeasurePolicy, ComposeUiNode.Companion.f);
                    Updater.d(composer, localMap, ComposeUiNode.Companion.e);
                    Function2 keyHashSetter = ComposeUiNode.Companion.g;
                    Integer keyHash = Integer.valueOf(hashCode);
                    Updater.a(composer, keyHash, keyHashSetter);
                    Updater.c(composer, ComposeUiNode.Companion.h);
                    Updater.d(composer, modifier, ComposeUiNode.Companion.d);
                    // The Image field is read without a null check, so a teaser whose image is
                    // null throws NullPointerException when url, title or aspectRatio is read.
                    Image image = teaserWithText.image;
                    PageComponent.TeaserWithText.Style style = teaserWithText.style;
                    Url url = image.url;
                    String title = image.title;
                    Float aspectRatio = image.aspectRatio;
                    float ratio;
                    // An explicit aspectRatio takes priority; otherwise style decides. For
                    // example, a LARGE teaser with no ratio gets 0.75, and a SMALL one gets 2.0.
                    // Any other style value throws NoWhenBranchMatchedException.
                    if (aspectRatio != null) {
                        ratio = aspectRatio.floatValue();
                    } else {
                        switch (style) {
                            case LARGE:
                                ratio = 0.75F;
                                break;
                            case SMALL:
                                ratio = 2.0F;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    // The chosen ratio is applied through AspectRatioKt.a on baseModifier, and the
                    // image title goes in the third argument position.
                    AnimatedImageKt.AnimatedImage(url, AspectRatioKt.a(baseModifier, ratio), title, ContentScale.Companion.a, null, composer, 3072, 48);
                    String overline = teaserWithText.overline;
                    String headline = teaserWithText.headline;
                    // With both overline and headline null, an empty composer.N and composer.H
                    // pair is all that runs: no inner column or padding is built, and the content
                    // follows the image directly.
                    if (overline == null && headline == null) {
                        composer.N(515747446);
                        composer.H();
                    } else {
                        composer.N(515077629);
                        // The remaining style switches use this WhenMappings table indexed by
                        // style.ordinal(). Only entries 1 and 2 are handled; any other entry
                        // throws.
                        int[] styleMapping = TeaserWithTextKt.WhenMappings.$SwitchMap$de$ralmetra$app$feature$pages$PageComponent$TeaserWithText$Style;
                        int padding;
                        // Entry 1 gives 16 and entry 2 gives 12, and the value is passed to
                        // PaddingKt.f on baseModifier.
                        switch (styleMapping[style.ordinal()]) {
                            case 1:
                                padding = 16;
                                break;
                            case 2:
                                padding = 12;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        Modifier paddedModifier = PaddingKt.f(baseModifier, padding);
                        float spacing;
                        // Entry 1 gives 4 and entry 2 gives 0, and the value goes to Arrangement.g
                        // to build the inner column's arrangement.
                        switch (styleMapping[style.ordinal()]) {
                            case 1:
                                spacing = 4;
                                break;
                            case 2:
                                spacing = 0;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        ColumnMeasurePolicy textColumnPolicy = ColumnKt.a(Arrangement.g(spacing), horizontalAlignment, composer, 0);
                        int textColumnHashCode = Long.hashCode(composer.l());
                        PersistentCompositionLocalMap textColumnLocalMap = composer.n();
                        // Built from paddedModifier rather than baseModifier, so the padding
                        // chosen above belongs to the inner column only and not to the image or
                        // the content.
                        Modifier textColumnModifier = ComposedModifierKt.d(composer, paddedModifier);
                        if (composer.j() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.D();
                        if (composer.f()) {
                            composer.E(nodeFactory);
                        } else {
                            composer.o();
                        }
                        Updater.d(composer, textColumnPolicy, ComposeUiNode.Companion.f);
                        Updater.d(composer, textColumnLocalMap, ComposeUiNode.Companion.e);
                        // MiscUtils.setUpdaterContent receives the inner hash, keyHashSetter and
                        // ComposeUiNode.Companion.h, the same kinds of values the outer column
                        // gives to Updater.a and Updater.c in two separate calls.
                        com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(textColumnHashCode, composer, keyHashSetter, composer, ComposeUiNode.Companion.h);
                        Updater.d(composer, textColumnModifier, ComposeUiNode.Companion.d);
                        // Each text has its own composer.N constants, one for when the text is
                        // null and the next one up for when it is present, and each path closes
                        // with composer.H.
                        if (overline == null) {
                            composer.N(1981894153);
                            composer.H();
                        } else {
                            composer.N(1981894154);
                            TextStyle overlineStyle = MaterialTheme.b(composer).n;
                            // The overline uses the theme's style n and RsmColor.Graphite, with
                            // the literal 1 in the slot where the headline call passes maxLines.
                            androidx.compose.material3.TextKt.b(overline, null, RsmColor.Graphite, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, overlineStyle, composer, 0, 24960, 110586);
                            composer.H();
                        }
                        if (headline == null) {
                            composer.N(1982165248);
                            composer.H();
                        } else {
                            composer.N(1982165249);
                            int maxLines;
                            // Entry 1 allows 2 headline lines and entry 2 allows 1.
                            switch (styleMapping[style.ordinal()]) {
                                case 1:
                                    maxLines = 2;
                                    break;
                                case 2:
                                    maxLines = 1;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            TextStyle textStyle;
                            // Entry 1 takes the theme's style e unchanged; entry 2 derives a style
                            // from the theme's f and FontWeight.h through TextStyle.a. Unlike the
                            // other switches, the default here throws through
                            // MiscUtils.noWhenBranchError, not NoWhenBranchMatchedException.
                            switch (styleMapping[style.ordinal()]) {
                                case 1:
                                    composer.N(1236366111);
                                    textStyle = MaterialTheme.b(composer).e;
                                    composer.H();
                                    break;
                                case 2:
                                    composer.N(1236368467);
                                    textStyle = TextStyle.a(MaterialTheme.b(composer).f, 0L, 0L, FontWeight.h, null, 0L, 0L, null, null, 16777211);
                                    composer.H();
                                    break;
                                default:
                                    throw com.google.android.gms.oss.licenses.v2.MiscUtils.noWhenBranchError(composer, 1236364410);
                            }
                            androidx.compose.material3.TextKt.b(headline, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, maxLines, 0, null, textStyle, composer, 0, 384, 110590);
                            composer.H();
                        }
                        // composer.r() follows the inner column's children, just as another
                        // composer.r() follows the outer column's children further down;
                        // composer.H then matches the composer.N that opened the text branch.
                        composer.r();
                        composer.H();
                    }
                    // The caller's content is invoked after the image and the optional text
                    // column, with 0 as its int argument; it sits inside the outer column, not the
                    // padded inner one.
                    content.invoke(composer, 0);
                    composer.r();
                } else {
                    // Reached when composer.p returned false; none of the image, text or content
                    // calls run on this path.
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0 to 4 lands here, including negative values: first must be
                // a PageComponent.Text and second a PageTrackingBehavior.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // TextKt.Text here is the page component renderer from this package, not the
                // Material 3 TextKt used for the overline and headline in kind 4.
                TextKt.Text((PageComponent.Text) this.first, (PageTrackingBehavior) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
