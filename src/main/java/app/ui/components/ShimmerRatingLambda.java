package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.android.ui.shimmer.ShimmerScope;
import de.ralmetra.designsystem.core.atom.RatingBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs either a shimmer rating bar or a design-system rating bar with the captured rating, star
 * size and spacing. Which one runs depends on the constructor used. Both paths set the low bit of
 * changedFlags before updateChangedFlags.
 */
public final class ShimmerRatingLambda implements Function2 {
    public final int kind;
    public final float rating;
    public final float starSize;
    public final float spacing;
    public final int changedFlags;
    /**
     * Typed as Object so it can hold either a ShimmerScope or a Modifier, depending on kind.
     */
    public final Object modifier;

    /**
     * Selects the RatingBar path through kind 1.
     */
    public ShimmerRatingLambda(float rating, float starSize, float spacing, int changedFlags, Modifier modifier) {
        kind = 1;
        this.rating = rating;
        this.starSize = starSize;
        this.modifier = modifier;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 holds a ShimmerScope in the modifier field, the other kind a Modifier.
        switch (this.kind) {
            case 0: {
                ShimmerScope shimmerScope = (ShimmerScope) this.modifier;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedInt = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                shimmerScope.ShimmerRatingBar(this.rating, this.starSize, this.spacing, composer, changedInt);
                break;
            }
            default: {
                Modifier modifier = (Modifier) this.modifier;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedInt = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // RatingBar takes the modifier between the star size and the spacing.
                RatingBarKt.RatingBar(this.rating, this.starSize, modifier, this.spacing, composer, changedInt);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Selects the ShimmerRatingBar path, which passes no modifier.
     */
    public ShimmerRatingLambda(ShimmerScope shimmerScope, float rating, float starSize, float spacing, int changedFlags) {
        kind = 0;
        this.modifier = shimmerScope;
        this.rating = rating;
        this.starSize = starSize;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
    }
}
