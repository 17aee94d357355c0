/*
 * Composable callback that draws one of four screens, chosen by a branch value fixed at
 * construction, from seven values kept in untyped fields. invoke casts those fields back to the
 * types its branch expects. Three branches only forward the values to ReceiptPdfScaffold,
 * ProductReviewsScreen or RetailMediaTeaser. Branch 1 instead builds the search overlay header
 * inline: a column whose row holds a back button and a title, followed by a search text field tied
 * to a shared transition and a focus requester.
 */
package de.ralmetra.melvafen.ui;

import androidx.activity.n;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.contextmenu.d;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.PlatformImeOptions;
import androidx.compose.ui.unit.TextUnitKt;

import com.google.android.gms.oss.licenses.v2.MiscUtils;

import de.ralmetra.android.ui.designsystem.IconButtonsKt;
import de.ralmetra.android.ui.designsystem.icons.SearchKt;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaLambda;
import de.ralmetra.app.android.ui.product.reviews.ProductReviewsScreenKt;
import de.ralmetra.app.android.ui.product.reviews.ProductReviewsUiState;
import de.ralmetra.app.feature.pages.PageComponent;
import de.ralmetra.app.feature.pages.ui.component.RetailMediaTeaserKt;
import de.ralmetra.designsystem.core.atom.TextFieldsKt;
import de.ralmetra.designsystem.util.ModifierExtKt;
import de.ralmetra.toolbox.datetime.TimeProvider;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableSet;

public final class ScreenContentLambda implements Function2 {
    // Selects the content: 0 receipt PDF, 1 search overlay header, 2 product reviews, otherwise retail media teaser
    public final int branch;
    /**
     * Main input of the branch: the receipt PDF state, the shared transition scope, the product
     * reviews state or the retail media teaser component.
     */
    public final Object subject;
    /**
     * These fields are reused with different types in each branch, and their names fit only some
     * branches, so the casts in invoke are what give each field its meaning.
     */
    public final Object onBack;
    public final Object scope;
    public final Object focusRequester;
    public final Object onValueChange;
    public final Object query;
    public final Object onSearch;

    /**
     * Sets branch 1. The onValueChange field receives the search callback and the onSearch field
     * receives the query-change callback; invoke reads them back in the same crossed way, so the
     * two stay consistent.
     */
    public ScreenContentLambda(SharedTransitionScope sharedTransitionScope, Function0 onBack,
            AnimatedVisibilityScope animatedVisibilityScope, FocusRequester focusRequester, Function1 onSearch,
            String query, Function1 onQueryChange) {
        this.branch = 1;
        this.subject = sharedTransitionScope;
        this.onBack = onBack;
        this.scope = animatedVisibilityScope;
        this.focusRequester = focusRequester;
        this.onValueChange = onSearch;
        this.query = query;
        this.onSearch = onQueryChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Unlike the other forwarding branches, this one passes a fixed flag value
                    // instead of 1, and the onSearch field is cast to a Modifier here.
                    ReceiptPdfScreenKt.ReceiptPdfScaffold((ReceiptPdfUiState) this.subject, (Function0) this.onBack,
                            (Function0) this.scope, (Function0) this.focusRequester, (Function0) this.onValueChange,
                            (Function0) this.query, (Modifier) this.onSearch, composer,
                            RecomposeScopeImplKt.updateChangedFlags(1572865));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    SharedTransitionScope sharedTransitionScope = (SharedTransitionScope) this.subject;
                    Function0 onBack = (Function0) this.onBack;
                    AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) this.scope;
                    FocusRequester focusRequester = (FocusRequester) this.focusRequester;
                    Function1 onSearch = (Function1) this.onValueChange;
                    String query = (String) this.query;
                    Function1 onQueryChange = (Function1) this.onSearch;
                    // Both arguments are derived from the incoming int: for 2 they are 0 and
                    // false, and for 3 they are 1 and true. The header is built only when this
                    // check returns true; otherwise the else branch runs and nothing is drawn.
                    if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                        Arrangement.SpacedAligned spacing = Arrangement.g(8);
                        // The same 16 goes into three of the four padding positions, and 0 goes
                        // into the second.
                        float padding = 16;
                        Modifier.Companion companion = Modifier.Companion.a;
                        Modifier columnModifier = WindowInsetsPadding_androidKt.b(
                                PaddingKt.j(companion, padding, 0.0f, padding, padding, 2), InspectableValueKt.a(),
                                new n(26));
                        ColumnMeasurePolicy columnPolicy = ColumnKt.a(spacing, Alignment.Companion.m, composer, 6);
                        // The key hash is taken before the node is opened and is written back
                        // through setCompositeKeyHash further down.
                        int columnKeyHash = Long.hashCode(composer.l());
                        PersistentCompositionLocalMap columnLocals = composer.n();
                        Modifier materializedColumnModifier = ComposedModifierKt.d(composer, columnModifier);
                        ComposeUiNode.k0.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.b;
                        // If this returns null, the column is never built and the method ends in
                        // an exception.
                        if (composer.j() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.D();
                        // Only one of these two calls runs, and the node factory is passed only to
                        // the first.
                        if (composer.f()) {
                            composer.E(nodeFactory);
                        } else {
                            composer.o();
                        }
                        // The four setter functions are read here once and reused unchanged for
                        // the row node below.
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
                        Updater.d(composer, columnPolicy, setMeasurePolicy);
                        Function2 setLocals = ComposeUiNode.Companion.e;
                        Updater.d(composer, columnLocals, setLocals);
                        Integer compositeKeyHash = columnKeyHash;
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.g;
                        Updater.a(composer, compositeKeyHash, setCompositeKeyHash);
                        Function1 nodeUpdate = ComposeUiNode.Companion.h;
                        Updater.c(composer, nodeUpdate);
                        Function2 setModifier = ComposeUiNode.Companion.d;
                        Updater.d(composer, materializedColumnModifier, setModifier);
                        // The row's node is set up in the same sequence as the column's, using the
                        // same node factory and setters.
                        RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a_4, Alignment.Companion.k, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.l());
                        PersistentCompositionLocalMap rowLocals = composer.n();
                        Modifier rowModifier = ComposedModifierKt.d(composer, companion);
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
                        Updater.d(composer, rowPolicy, setMeasurePolicy);
                        Updater.d(composer, rowLocals, setLocals);
                        // For the row, the key hash and the node update function go through this
                        // single helper call, which takes the place of the separate Updater.a and
                        // Updater.c calls used for the column.
                        MiscUtils.setUpdaterContent(rowKeyHash, composer, setCompositeKeyHash, composer, nodeUpdate);
                        Updater.d(composer, rowModifier, setModifier);
                        // The back button invokes the stored onBack callback, and its label comes
                        // from a string resource.
                        IconButtonsKt.RsmIconButtonWithIcon(ArrowBackKt.a(),
                                StringResources_androidKt.c(composer, 2132017372), onBack, null, false, false, 24,
                                null, composer, 1572864, 184);
                        String title = StringResources_androidKt.c(composer, 2132018705);
                        long titleSize = TextUnitKt.d(20);
                        FontWeight fontWeight = FontWeight.f;
                        // The title's size is built from 20, and the test tag lets UI tests find
                        // the title as search_overlay__title.
                        TextKt.b(title, ModifierExtKt.testTag(companion, "search_overlay__title"), 0L, titleSize,
                                null, fontWeight, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1597440,
                                24960, 241580);
                        // The back button and the title are emitted between the row setup and this
                        // call; the text field comes after it.
                        composer.r();
                        composer.N(436281703);
                        // Modifiers are applied from the inside out: size and background first,
                        // then the shared-transition call keyed by "search_input" in the animated
                        // visibility scope, then the focus requester, and the test tag last.
                        Modifier inputModifier = ModifierExtKt.testTag(FocusRequesterModifierKt.a(
                                SharedTransitionScope.e(sharedTransitionScope,
                                        BackgroundKt.b(SizeKt.c(companion, 1.0f), MaterialTheme.a(composer).p,
                                                RectangleShapeKt.a),
                                        sharedTransitionScope.l("search_input", composer, 6),
                                        animatedVisibilityScope),
                                focusRequester), "search_overlay__input");
                        ImageVector search = SearchKt.getSearch();
                        String placeholder = StringResources_androidKt.c(composer, 2132017878);
                        // Capitalization, auto-correct, keyboard type and platform IME options are
                        // copied from the default options; only the fourth constructor argument is
                        // replaced, with 3.
                        KeyboardOptions defaultOptions = KeyboardOptions.h;
                        int capitalization = defaultOptions.a_4;
                        Boolean autoCorrect = defaultOptions.b;
                        int keyboardType = defaultOptions.c;
                        PlatformImeOptions platformImeOptions = defaultOptions.e;
                        KeyboardOptions keyboardOptions = new KeyboardOptions(capitalization, autoCorrect,
                                keyboardType, 3, platformImeOptions, null, null);
                        // A new DorriLiaLambda over onSearch and query is created and passed to
                        // composer.q only when one of the two M checks is true or y returned
                        // Composer.Companion.a. Otherwise the object returned by y is reused
                        // unchanged.
                        boolean changed = composer.M(onSearch) | composer.M(query);
                        Object searchAction = composer.y();
                        if (changed || searchAction == Composer.Companion.a) {
                            searchAction = new DorriLiaLambda(5, onSearch, query);
                            composer.q(searchAction);
                        }
                        Function1 onImeSearch = (Function1) searchAction;
                        // The action given here is the cached lambda over the current onSearch and
                        // query, so it changes whenever either of them changes.
                        KeyboardActions keyboardActions = new KeyboardActions(onImeSearch, 47);
                        // The field shows query and reports edits to onQueryChange, while the
                        // keyboard action goes through onSearch. The trailing composable lambda
                        // captures the same query and onQueryChange.
                        TextFieldsKt.TextField(query, onQueryChange, inputModifier, false, false, null, 0L,
                                placeholder, search,
                                ComposableLambdaKt.b(-1986718850, new d(14, query, onQueryChange), composer), null,
                                keyboardOptions, keyboardActions, 1, 0, null, null, composer, 0, 805306374,
                                16054520);
                        composer.H();
                        composer.r();
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // The fields map by cast here: onValueChange holds the TimeProvider, query and
                    // onSearch hold the Function1 callbacks, and scope and focusRequester hold the
                    // Function0 callbacks.
                    ProductReviewsScreenKt.ProductReviewsScreen((ProductReviewsUiState) this.subject,
                            (TimeProvider) this.onValueChange, (Function0) this.onBack, (Function0) this.scope,
                            (Function1) this.query, (Function0) this.focusRequester, (Function1) this.onSearch,
                            composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Every branch value other than 0, 1 and 2 lands here, and the onBack field
                    // must then hold an ImmutableSet.
                    RetailMediaTeaserKt.RetailMediaTeaser((PageComponent.RetailMediaTeaser) this.subject,
                            (ImmutableSet) this.onBack, (Function1) this.scope, (Function2) this.focusRequester,
                            (Function1) this.onValueChange, (Function1) this.query, (Function2) this.onSearch,
                            composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets branch 2 and places the TimeProvider in the onValueChange field, which is where invoke
     * reads it.
     */
    public ScreenContentLambda(ProductReviewsUiState subject, TimeProvider timeProvider, Function0 onBack,
            Function0 scope, Function1 query, Function0 focusRequester, Function1 onSearch, int flags) {
        this.branch = 2;
        this.subject = subject;
        this.onValueChange = timeProvider;
        this.onBack = onBack;
        this.scope = scope;
        this.query = query;
        this.focusRequester = focusRequester;
        this.onSearch = onSearch;
    }

    /**
     * Stores the branch exactly as given. The argument types must match the casts of that branch
     * in invoke, or invoke throws ClassCastException; any value other than 0, 1 and 2 selects the
     * teaser.
     */
    public ScreenContentLambda(Object subject, Object onBack, Function scope, Function focusRequester,
            Function onValueChange, Function query, Object onSearch, int flags, int branch) {
        this.branch = branch;
        this.subject = subject;
        this.onBack = onBack;
        this.scope = scope;
        this.focusRequester = focusRequester;
        this.onValueChange = onValueChange;
        this.query = query;
        this.onSearch = onSearch;
    }
}
