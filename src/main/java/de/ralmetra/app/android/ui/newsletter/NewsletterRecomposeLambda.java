/*
 * Restart callbacks for three composables, packed into one Function2. Each constructor stores its
 * own arguments in the shared fields and fixes lambdaId. invoke then calls the matching composable
 * again with those arguments and the Composer it receives. Id 0 calls
 * NewsletterActivityKt.NewsletterSection, id 1 calls NavigationPillKt.NavigationPill, and any
 * other id calls TrackingConsoleFragment.renderHeader. The fields mean different things for each
 * id, and the casts in invoke hold only when the object was built by the matching constructor.
 */
package de.ralmetra.app.android.ui.newsletter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.feature.pages.PageComponent;
import de.ralmetra.app.feature.pages.ui.component.NavigationPillKt;
import de.ralmetra.tracking.console.ui.TrackingConsoleFragment;
import de.ralmetra.tracking.models.SliderTrackingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableMap;

// Recompose lambdas sharing one class; lambdaId selects which composable is re-invoked.
public final class NewsletterRecomposeLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke handles every id other than 0 and 1 the
     * same way as 2.
     */
    public final int lambdaId;
    public final Object subject;
    public final boolean flag;
    /**
     * The single Function0 that each composable receives; where it goes in the call differs by id.
     */
    public final Function0 action;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public NewsletterRecomposeLambda(
            boolean flag,
            NewsletterViewModel.ViewState.NewsletterUiState newsletterUiState,
            NewsletterViewModel.ViewState.NewsletterUiState newsletterUiState2,
            Function0 function0,
            Function1 function1,
            Function1 function12,
            int i) {
        // Id 0: subject and secondArg hold the two NewsletterUiState values, and thirdArg and
        // fourthArg hold the two Function1 callbacks, in constructor order.
        this.lambdaId = 0;
        this.flag = flag;
        this.subject = newsletterUiState;
        this.secondArg = newsletterUiState2;
        this.action = function0;
        this.thirdArg = function1;
        this.fourthArg = function12;
    }

    public NewsletterRecomposeLambda(
            PageComponent.NavigationPillCarousel.Pill item,
            boolean flag,
            Function0 function0,
            Modifier modifier,
            SliderTrackingContext trackingContext,
            String str,
            int i) {
        // Id 1: subject is the pill, secondArg the Modifier, thirdArg the tracking context, and
        // fourthArg the String that invoke passes as selectedId.
        this.lambdaId = 1;
        this.subject = item;
        this.flag = flag;
        this.action = function0;
        this.secondArg = modifier;
        this.thirdArg = trackingContext;
        this.fourthArg = str;
    }

    public NewsletterRecomposeLambda(
            TrackingConsoleFragment trackingConsoleFragment,
            boolean flag,
            ImmutableMap immutableMap,
            Function0 function0,
            Function1 function1,
            Function1 function12,
            int i) {
        // Id 2: subject is the fragment whose renderHeader is called again, secondArg the map, and
        // thirdArg and fourthArg the two callbacks.
        this.lambdaId = 2;
        this.subject = trackingConsoleFragment;
        this.flag = flag;
        this.secondArg = immutableMap;
        this.action = function0;
        this.thirdArg = function1;
        this.fourthArg = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer argument is used; the second argument is ignored. changedFlags always
        // comes from RecomposeScopeImplKt.updateChangedFlags(1).
        switch (this.lambdaId) {
            case 0:
                {
                    NewsletterViewModel.ViewState.NewsletterUiState state = (NewsletterViewModel.ViewState.NewsletterUiState) this.subject;
                    NewsletterViewModel.ViewState.NewsletterUiState otherState = (NewsletterViewModel.ViewState.NewsletterUiState) this.secondArg;
                    Function1 onToggle = (Function1) this.thirdArg;
                    Function1 onOtherToggle = (Function1) this.fourthArg;
                    Composer composer = (Composer) obj;
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    // The argument order differs from the field order: flag comes first, and
                    // action comes fourth, after both states.
                    NewsletterActivityKt.NewsletterSection(flag, state, otherState, this.action, onToggle, onOtherToggle,
                            composer, changedFlags);
                    break;
                }
            case 1:
                {
                    PageComponent.NavigationPillCarousel.Pill item = (PageComponent.NavigationPillCarousel.Pill) this.subject;
                    Modifier modifier = (Modifier) this.secondArg;
                    SliderTrackingContext trackingContext = (SliderTrackingContext) this.thirdArg;
                    String selectedId = (String) this.fourthArg;
                    Composer composer = (Composer) obj;
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    // Here action is the third argument, right after flag.
                    NavigationPillKt.NavigationPill(item, flag, this.action, modifier, trackingContext, selectedId,
                            composer, changedFlags);
                    break;
                }
            default:
                {
                    TrackingConsoleFragment fragment = (TrackingConsoleFragment) this.subject;
                    ImmutableMap entries = (ImmutableMap) this.secondArg;
                    Function1 onFirst = (Function1) this.thirdArg;
                    Function1 onSecond = (Function1) this.fourthArg;
                    Composer composer = (Composer) obj;
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    // Called on the stored fragment, so the header is drawn again against that
                    // same instance.
                    fragment.renderHeader(flag, entries, this.action, onFirst, onSecond, composer, changedFlags);
                    break;
                }
        }
        // Every case breaks to here, and the result is always Unit.
        return Unit.INSTANCE;
    }
}
