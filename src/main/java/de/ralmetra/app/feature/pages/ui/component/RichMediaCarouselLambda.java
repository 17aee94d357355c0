/*
 * Replays one call to RichMediaCarouselKt.richMediaSlide for a single slide. It uses the values
 * captured at construction: tags, callbacks, content and footer slots, modifier, slider position
 * and content description. invoke casts its first argument to a Composer, ignores the change flags
 * it is given and passes the saved flags with bit 0 set. No default mask is kept or passed.
 */
package de.ralmetra.app.feature.pages.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.feature.pages.PageComponent;
import de.ralmetra.tracking.models.SliderTrackingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableSet;

public final class RichMediaCarouselLambda implements Function2 {
    public final String contentDescription;
    public final PageComponent.RichMediaCarousel.Slide slide;
    public final ImmutableSet tags;
    public final Function1 onClick;
    public final Function2 content;
    public final Function1 onSlideChange;
    public final Function1 onAction;
    public final Function2 footer;
    public final Modifier modifier;
    public final SliderTrackingContext.Position position;
    public final int changed;

    /**
     * contentDescription comes second to last in the constructor, after position, and the call in
     * invoke uses that same order even though the field is declared first.
     */
    public RichMediaCarouselLambda(PageComponent.RichMediaCarousel.Slide slide, ImmutableSet tags, Function1 onClick, Function2 content, Function1 onSlideChange, Function1 onAction, Function2 footer, Modifier modifier, SliderTrackingContext.Position position, String contentDescription, int changed) {
        this.slide = slide;
        this.tags = tags;
        this.onClick = onClick;
        this.content = content;
        this.onSlideChange = onSlideChange;
        this.onAction = onAction;
        this.footer = footer;
        this.modifier = modifier;
        this.position = position;
        this.contentDescription = contentDescription;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // A saved 8 becomes 9, and a value that is already odd, such as 9, stays 9 before
        // updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RichMediaCarouselKt.richMediaSlide(this.slide, this.tags, this.onClick, this.content, this.onSlideChange, this.onAction, this.footer, this.modifier, this.position, this.contentDescription, composer, flags);
        return Unit.INSTANCE;
    }
}
