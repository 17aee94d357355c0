/*
 * Replays one of two composable calls, chosen by kind. Kind 0 calls
 * RelatedContentKt.RelatedContent with a related-content component, modifier, slider tracking
 * context and content slot. Any other kind calls CommonKt.LegalNotes with a list of notes, link
 * handler, modifier and test tag. Each constructor fixes kind and stores its arguments in the
 * shared Object fields, and invoke casts them back, so a constructor and its case must stay in
 * step. Both cases drop the incoming flags and pass the saved ones with bit 0 set, plus the saved
 * default mask.
 */
package de.ralmetra.app.feature.pages.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.feature.pages.PageComponent;
import de.ralmetra.designsystem.product.CommonKt;
import de.ralmetra.tracking.models.SliderTrackingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class RelatedContentLambda implements Function2 {

    // 0: related content, otherwise legal notes
    public final int kind;
    /**
     * Kind 0: the RelatedContent component; kind 1: the ImmutableList of legal notes.
     */
    public final Object subject;
    public final Modifier modifier;
    /**
     * Kind 0: the parent SliderTrackingContext; kind 1: the link-click Function1.
     */
    public final Object contextOrOnLinkClick;
    /**
     * Kind 0: the content Function2; kind 1: the test tag String.
     */
    public final Object contentOrTestTag;
    public final int changed;
    public final int defaults;

    /**
     * Sets kind 1, which invoke reaches through the default case.
     */
    public RelatedContentLambda(ImmutableList legalNotes, Function1 onLinkClick, Modifier modifier, String testTag, int changed, int defaults) {
        this.kind = 1;
        this.subject = legalNotes;
        this.contextOrOnLinkClick = onLinkClick;
        this.modifier = modifier;
        this.contentOrTestTag = testTag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // A field whose type does not suit kind surfaces as ClassCastException at the casts below,
        // not at construction.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // A saved 2 becomes 3 before updateChangedFlags; defaults passes through
                // unchanged.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RelatedContentKt.RelatedContent((PageComponent.RelatedContent) this.subject, this.modifier, (SliderTrackingContext) this.contextOrOnLinkClick, (Function2) this.contentOrTestTag, composer, flags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer notesComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int notesFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CommonKt.LegalNotes((ImmutableList) this.subject, (Function1) this.contextOrOnLinkClick, this.modifier, (String) this.contentOrTestTag, notesComposer, notesFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 0, the only value that reaches the first case.
     */
    public RelatedContentLambda(PageComponent.RelatedContent relatedContent, Modifier modifier, SliderTrackingContext parentTrackingContext, Function2 content, int changed, int defaults) {
        this.kind = 0;
        this.subject = relatedContent;
        this.modifier = modifier;
        this.contextOrOnLinkClick = parentTrackingContext;
        this.contentOrTestTag = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
