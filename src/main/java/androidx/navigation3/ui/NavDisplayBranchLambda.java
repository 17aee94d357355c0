/*
 * Captures the arguments of one of three composable calls and replays that call when invoked with
 * a Composer and a changed value. Each constructor fixes its own branch: 0, 1 or 2. The field
 * names do not follow the parameter order. Each constructor stores its parameters in whichever
 * fields invoke later reads back, in the same order, for that branch's callee. Before the call,
 * the stored change flags have bit 1 set and go through updateChangedFlags.
 */
package androidx.navigation3.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation3.scene.SceneStrategy;

import de.ralmetra.app.android.ui.home.HomepageFragmentKt;
import de.ralmetra.app.android.ui.home.SearchSuggestionsUiState;
import de.ralmetra.app.feature.pages.PageComponent;
import de.ralmetra.app.feature.pages.ui.component.RichMediaCarouselKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableSet;

public final /* synthetic */ class NavDisplayBranchLambda implements Function2 {
    // Selects the composable to restart: 0 scene content, 1 search overlay, 2 rich media carousel.
    public final /* synthetic */ int branch;
    /**
     * These fields are typed Object and change meaning by branch. Invoke's casts must agree with
     * what the matching constructor stored, or the call fails with a ClassCastException when
     * replayed.
     */
    public final /* synthetic */ Object firstArg;
    public final /* synthetic */ Object secondArg;
    /**
     * Every constructor stores a Function1 in thirdArg and in fifthArg, so invoke passes these two
     * fields without a cast.
     */
    public final /* synthetic */ Function1 thirdArg;
    public final /* synthetic */ Object eighthArg;
    public final /* synthetic */ Function1 fifthArg;
    public final /* synthetic */ Object sixthArg;
    public final /* synthetic */ Object seventhArg;
    public final /* synthetic */ Object fourthArg;
    /**
     * These are the change flags given at construction, and they are reused on every invoke. The
     * caller's changed value never replaces them.
     */
    public final /* synthetic */ int changedFlags;

    /**
     * For branch 0 the parameters land in firstArg, secondArg, sixthArg, seventhArg, thirdArg,
     * fifthArg, eighthArg and fourthArg, in that order. The default case of invoke reads the
     * fields back in that same sequence for NavDisplayKt.b.
     */
    public /* synthetic */ NavDisplayBranchLambda(ArrayList firstArg, Modifier secondArg, Alignment sixthArg, SceneStrategy seventhArg, Function1 thirdArg, Function1 fifthArg, Function2 eighthArg, Function0 fourthArg, int changedFlags) {
        this.branch = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.eighthArg = eighthArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * For branch 1 each parameter goes to the field of the same position. Invoke forwards them
     * first through eighth to HomepageSearchOverlay.
     */
    public /* synthetic */ NavDisplayBranchLambda(String firstArg, SearchSuggestionsUiState secondArg, Function1 thirdArg, Function0 fourthArg, Function1 fifthArg, Function1 sixthArg, SharedTransitionScope seventhArg, AnimatedVisibilityScope eighthArg, int changedFlags) {
        this.branch = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
        this.eighthArg = eighthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * For branch 2 the Function2 parameter goes to eighthArg and the trailing String goes to
     * fourthArg. Invoke passes eighthArg fourth and fourthArg last, which preserves this
     * constructor's parameter order.
     */
    public /* synthetic */ NavDisplayBranchLambda(PageComponent.RichMediaCarousel firstArg, ImmutableSet secondArg, Function1 thirdArg, Function2 eighthArg, Function1 fifthArg, Function1 sixthArg, Function2 seventhArg, String fourthArg, int changedFlags) {
        this.branch = 2;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.eighthArg = eighthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Case 0 has no label of its own. Branch 0, and any value that is neither 1 nor 2, takes
        // the default path.
        switch (this.branch) {
            case 1:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // A stored changedFlags of 0 yields updateChangedFlags(1), and 6 yields
                // updateChangedFlags(7). Setting bit 1 never lowers the value.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SearchSuggestionsUiState searchSuggestionsUiState = (SearchSuggestionsUiState) this.secondArg;
                Function1 onQueryChanged = this.thirdArg;
                Function0 onDismiss = (Function0) this.fourthArg;
                HomepageFragmentKt.HomepageSearchOverlay((String) this.firstArg, searchSuggestionsUiState, onQueryChanged, onDismiss, this.fifthArg, (Function1) this.sixthArg, (SharedTransitionScope) this.seventhArg, (AnimatedVisibilityScope) this.eighthArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PageComponent.RichMediaCarousel richMediaCarousel = (PageComponent.RichMediaCarousel) this.firstArg;
                ImmutableSet immutableSet = (ImmutableSet) this.secondArg;
                Function1 carouselCallback = this.thirdArg;
                Function2 carouselContent = (Function2) this.eighthArg;
                Function1 secondCarouselCallback = this.fifthArg;
                Function1 thirdCarouselCallback = (Function1) this.sixthArg;
                Function2 secondCarouselContent = (Function2) this.seventhArg;
                String carouselText = (String) this.fourthArg;
                RichMediaCarouselKt.richMediaCarousel(richMediaCarousel, immutableSet, carouselCallback, carouselContent, secondCarouselCallback, thirdCarouselCallback, secondCarouselContent, carouselText, composer2, updatedFlags2);
                return Unit.INSTANCE;
            // This path relies on the branch 0 constructor having put an ArrayList in firstArg and
            // a SceneStrategy in seventhArg.
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ArrayList arrayList = (ArrayList) this.firstArg;
                Modifier modifier = (Modifier) this.secondArg;
                Alignment alignment = (Alignment) this.sixthArg;
                SceneStrategy sceneStrategy = (SceneStrategy) this.seventhArg;
                Function1 sceneCallback = this.thirdArg;
                Function1 secondSceneCallback = this.fifthArg;
                Function2 sceneContent = (Function2) this.eighthArg;
                Function0 onBack = (Function0) this.fourthArg;
                NavDisplayKt.b(arrayList, modifier, alignment, sceneStrategy, sceneCallback, secondSceneCallback, sceneContent, onBack, composer3, updatedFlags3);
                return Unit.INSTANCE;
        }
    }
}
