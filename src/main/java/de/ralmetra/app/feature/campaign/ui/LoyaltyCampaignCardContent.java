/*
 * Renders the body of a loyalty campaign card for Compose, taking a Composer and a changed-flags
 * Integer and returning Unit. It lays out an outer column with an expired banner when needed, then
 * the campaign image, then an inner padded column. The inner column holds the description, an
 * optional validity line and one action area chosen from the campaign's subscription, expiry,
 * completion and progression. The callbacks in the fields pass unchanged into those children:
 * onConfirm and onDismiss into the subscribe sheet's action, onLoginClick into the no-account
 * dialog, and onCouponCopy and onCodeAction into the completed views.
 */
package de.ralmetra.app.feature.campaign.ui;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RememberedCoroutineScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import de.ralmetra.android.toolbox.models.graphics.Image;
import de.ralmetra.android.ui.datetime.ValidityKt;
import de.ralmetra.android.ui.designsystem.ButtonsKt;
import de.ralmetra.android.ui.designsystem.RsmButtonDefaults;
import de.ralmetra.android.ui.images.ui.RsmImageKt;
import de.ralmetra.app.android.models.campaign.VariantType;
import de.ralmetra.app.android.models.legals.Legals;
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary;
import de.ralmetra.app.feature.campaign.R;
import de.ralmetra.designsystem.RsmColor;
import de.ralmetra.designsystem.core.atom.RsmDividerKt;
import de.ralmetra.designsystem.util.ModifierExtKt;

import io.ktor.http.Url;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedRange;

import kotlinx.coroutines.CoroutineScope;

public final class LoyaltyCampaignCardContent implements Function2 {

    /**
     * Source of every value shown and every branch taken; its isExpired, isCompleted, isSubscribed
     * and isParticipationAllowed flags together decide which areas appear.
     */
    public final LoyaltyCampaignSummary campaign;
    /**
     * Prefix for the children's test tags; it must be non-null because concat is called on it, and
     * a value of "card" yields tags such as "card__image" and "card__validity".
     */
    public final String testTag;
    /**
     * Passed unchanged to RsmImage as its third argument, apart from the fixed size modifier the
     * image also gets.
     */
    public final double imageSize;
    /**
     * Captured together with the summary and callbacks into LoyaltyCampaignSheetAction when the
     * subscribe sheet is shown.
     */
    public final LoyaltyCampaignCardTrackingBehaviour trackingBehaviour;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function1 onSubscribeSelect;
    public final Function0 onLoginClick;
    public final Function1 onCouponCopy;
    public final Function0 onCodeAction;

    /**
     * Only stores the arguments; nothing is composed until invoke runs.
     */
    public LoyaltyCampaignCardContent(LoyaltyCampaignSummary campaign, String testTag, double imageSize, LoyaltyCampaignCardTrackingBehaviour trackingBehaviour, Function0 onConfirm, Function0 onDismiss, Function1 onSubscribeSelect, Function0 onLoginClick, Function1 onCouponCopy, Function0 onCodeAction) {
        this.campaign = campaign;
        this.testTag = testTag;
        this.imageSize = imageSize;
        this.trackingBehaviour = trackingBehaviour;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onSubscribeSelect = onSubscribeSelect;
        this.onLoginClick = onLoginClick;
        this.onCouponCopy = onCouponCopy;
        this.onCodeAction = onCodeAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = (Integer) changedObject;
        StaticProvidableCompositionLocal compositionLocal = LoyaltyCampaignCardKt.LocalCampaignCardTrackingBehaviour;
        // Both arguments come from the low two bits of the flags: for 2, composer.p receives 0 and
        // false; for 3 it receives 1 and true. When composer.p returns false the whole body is
        // bypassed and only composer.F runs.
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            Arrangement.Vertical vertical = Arrangement.c;
            BiasAlignment.Horizontal horizontal = Alignment.Companion.m;
            // The outer column uses Arrangement.c and Alignment.Companion.m; the inner column
            // built later keeps the same horizontal alignment but uses Arrangement.g(8).
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(vertical, horizontal, composer, 0);
            int keyHash = Long.hashCode(composer.l());
            PersistentCompositionLocalMap localMap = composer.n();
            Modifier.Companion companion = Modifier.Companion.a;
            Modifier columnModifier = ComposedModifierKt.d(composer, companion);
            ComposeUiNode.k0.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            // If composer.j() returns null, ComposablesKt.a() is called and, should it return,
            // throw null raises a NullPointerException, so the column is never set up in that
            // case.
            if (composer.j() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.D();
            // composer.f() selects between creating the node from nodeFactory through composer.E
            // and calling composer.o; the Updater calls that follow run in both cases.
            if (composer.f()) {
                composer.E(nodeFactory);
            } else {
                composer.o();
            }
            // The measure policy, local map, key hash, update function and modifier are applied in
            // this order, and the inner column reuses these same setter functions.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
            Updater.d(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.e;
            Updater.d(composer, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.g;
            Updater.a(composer, keyHashValue, setKeyHash);
            Function1 nodeUpdate = ComposeUiNode.Companion.h;
            Updater.c(composer, nodeUpdate);
            Function2 setModifier = ComposeUiNode.Companion.d;
            Updater.d(composer, columnModifier, setModifier);
            LoyaltyCampaignSummary summary = this.campaign;
            boolean isExpired = summary.isExpired;
            boolean isCompleted = summary.isCompleted;
            LoyaltyCampaignSummary.Progression progression = summary.progression;
            // Banner shown on top of expired campaigns
            if (isExpired) {
                composer.N(2053595897);
                String expiredText = StringResources_androidKt.c(composer, R.string.time_expired);
                TextStyle expiredStyle = MaterialTheme.b(composer).k;
                long expiredTextColor = RsmColor.onHighlight;
                // The banner gets the modifier chain SizeKt.c(companion, 1.0F), a rectangle
                // background in RsmColor.highlight and padding of 8, with text in
                // RsmColor.onHighlight and the theme's k style.
                TextKt.b(expiredText, PaddingKt.f(BackgroundKt.b(SizeKt.c(companion, 1.0F), RsmColor.highlight, RectangleShapeKt.a), 8), expiredTextColor, 0L,
                        null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, expiredStyle, composer, 0, 0, 130040);
                composer.H();
            } else {
                // With no banner, the branch still makes a composer.N call with its own key
                // followed by composer.H, the same shape as the expired branch.
                composer.N(2053888289);
                composer.H();
            }
            // The content scale is created once: only when composer.y() returns the
            // Composer.Companion.a marker is a new state holding ContentScale.Companion.b made and
            // handed to composer.q; any other value read back is reused.
            Object rememberedScale = composer.y();
            Object empty = Composer.Companion.a;
            if (rememberedScale == empty) {
                rememberedScale = SnapshotStateKt.g(ContentScale.Companion.b);
                composer.q(rememberedScale);
            }
            MutableState contentScaleState = (MutableState) rememberedScale;
            Image image = summary.image;
            // A null image leaves both url and title null, and RsmImage still receives the
            // missing_placeholder painter.
            Url url = image != null ? image.url : null;
            String title = image != null ? image.title : null;
            Painter placeholder = PainterResources_androidKt.a(composer, R.drawable.missing_placeholder);
            ContentScale contentScale = (ContentScale) contentScaleState.getValue();
            Modifier imageSizeModifier = SizeKt.d(SizeKt.c(companion, 1.0F), 130);
            String tag = this.testTag;
            Modifier imageModifier = ModifierExtKt.testTag(imageSizeModifier, tag.concat("__image"));
            // Both image callbacks are built from contentScaleState, one with argument 1 and one
            // with 2, and each is stored only when its slot reads back the marker.
            Object rememberedOnSuccess = composer.y();
            if (rememberedOnSuccess == empty) {
                rememberedOnSuccess = new androidx.compose.foundation.text.contextmenu.internal.q(contentScaleState, 1);
                composer.q(rememberedOnSuccess);
            }
            Function1 onImageSuccess = (Function1) rememberedOnSuccess;
            Object rememberedOnError = composer.y();
            if (rememberedOnError == empty) {
                rememberedOnError = new androidx.compose.foundation.text.contextmenu.internal.q(contentScaleState, 2);
                composer.q(rememberedOnError);
            }
            Function1 onImageError = (Function1) rememberedOnError;
            // The scale argument is read from contentScaleState on every pass, so RsmImage gets
            // whatever value that state holds when this line runs.
            RsmImageKt.RsmImage(url, title, this.imageSize, imageModifier, null, placeholder, null, onImageSuccess, onImageError, null, contentScale, 0.0F, 0, false,
                    composer, 906231808, 0, 259280);
            float spacing = 8;
            // spacing is 8 and is reused for the gap between inner children, for the spacer above
            // the participate button and for the divider padding before the progress view.
            Arrangement.SpacedAligned contentArrangement = Arrangement.g(spacing);
            // The inner column's modifier applies ColumnScope.a to the width modifier, then
            // padding 16, then the tag "<testTag>__content".
            Modifier contentModifier = ModifierExtKt.testTag(PaddingKt.f(ColumnScope.a(SizeKt.c(companion, 1.0F)), 16),
                    tag.concat("__content"));
            ColumnMeasurePolicy contentPolicy = ColumnKt.a(contentArrangement, horizontal, composer, 6);
            int contentKeyHash = Long.hashCode(composer.l());
            PersistentCompositionLocalMap contentLocalMap = composer.n();
            Modifier composedContentModifier = ComposedModifierKt.d(composer, contentModifier);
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
            Updater.d(composer, contentPolicy, setMeasurePolicy);
            Updater.d(composer, contentLocalMap, setLocalMap);
            // Here the key hash and node update go through MiscUtils.setUpdaterContent, where the
            // outer column called Updater.a and Updater.c directly.
            com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(contentKeyHash, composer, setKeyHash, composer, nodeUpdate);
            Updater.d(composer, composedContentModifier, setModifier);
            String description = summary.description;
            TextStyle descriptionStyle = MaterialTheme.b(composer).j;
            TextKt.b(description, ModifierExtKt.testTag(companion, tag.concat("__description")), 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, descriptionStyle, composer, 0, 0, 131068);
            // A null validity skips the line; otherwise ValidityKt.getValidityMessage builds the
            // message from the range and the Context read through composer.k, and it is drawn in
            // RsmColor.highlight.
            ClosedRange validity = summary.validity;
            if (validity == null) {
                composer.N(-1472412232);
                composer.H();
            } else {
                composer.N(-1472412231);
                String validityText = ValidityKt.getValidityMessage(validity, (Context) composer.k(AndroidCompositionLocals_androidKt.b));
                TextStyle validityStyle = MaterialTheme.b(composer).k;
                long validityColor = RsmColor.highlight;
                TextKt.b(validityText, ModifierExtKt.testTag(companion, tag.concat("__validity")), validityColor, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, validityStyle, composer, 0, 0, 131064);
                composer.H();
            }
            // This spacer sits between the texts and the action area that follows, even when that
            // area draws nothing.
            SpacerKt.a(composer, ColumnScope.a(companion));
            // The action area is picked in this order: not subscribed and not expired shows the
            // participate button even if isCompleted is set; otherwise isCompleted shows the
            // reward for the variant; otherwise the progression decides, so an expired,
            // unsubscribed, uncompleted campaign reaches the last branch.
            boolean isSubscribed = summary.isSubscribed;
            BiasAlignment.Horizontal centerHorizontally = Alignment.Companion.n;
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            // Not yet participating: participate button with subscribe sheet or account dialog
            if (!isSubscribed && !summary.isExpired) {
                composer.N(-1472000520);
                SpacerKt.a(composer, SizeKt.d(companion, spacing));
                // showDialogState starts false, and the three o_2 callbacks built from it
                // (arguments 5, 6 and 7) become the button's click handler and the close handlers
                // of the sheet and of the dialog; the sheet or dialog is composed only while it
                // reads true.
                Object rememberedDialogState = composer.y();
                if (rememberedDialogState == empty) {
                    rememberedDialogState = SnapshotStateKt.g(Boolean.FALSE);
                    composer.q(rememberedDialogState);
                }
                MutableState showDialogState = (MutableState) rememberedDialogState;
                // The coroutine scope is built once from composer.m() as a
                // RememberedCoroutineScope, so LoyaltyCampaignSheetAction is rebuilt for it only
                // if composer.A reports a change.
                Object rememberedScope = composer.y();
                if (rememberedScope == empty) {
                    CoroutineContext context = composer.m();
                    RememberedCoroutineScope newScope = new RememberedCoroutineScope(context);
                    composer.q(newScope);
                    rememberedScope = newScope;
                }
                CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
                SheetState sheetState = ModalBottomSheetKt.f(composer, 0, 3);
                String participateText = StringResources_androidKt.c(composer, R.string.participate_campaign);
                Object rememberedOpenDialog = composer.y();
                if (rememberedOpenDialog == empty) {
                    rememberedOpenDialog = new androidx.compose.foundation.text.contextmenu.internal.o_2(showDialogState, 5);
                    composer.q(rememberedOpenDialog);
                }
                // The button is given RsmButtonDefaults.MinWidth through SizeKt.o and aligned with
                // Alignment.Companion.n through the column scope.
                ButtonsKt.RsmButton(participateText, (Function0) rememberedOpenDialog, columnScope.b(SizeKt.o(companion, RsmButtonDefaults.MinWidth, 0.0F, 2), centerHorizontally), false, false, null,
                        null, null, null, null, composer, 48, 0, 8184);
                if ((Boolean) showDialogState.getValue()) {
                    composer.N(-1471437746);
                    // isParticipationAllowed chooses between the subscribe sheet and
                    // NoPAccountDialog; neither is composed unless showDialogState is true.
                    if (summary.isParticipationAllowed) {
                        composer.N(-1471379435);
                        Legals privacyPolicy = summary.privacyPolicy;
                        Legals participationConditions = summary.participationConditions;
                        Object rememberedCloseSheet = composer.y();
                        if (rememberedCloseSheet == empty) {
                            rememberedCloseSheet = new androidx.compose.foundation.text.contextmenu.internal.o_2(showDialogState, 6);
                            composer.q(rememberedCloseSheet);
                        }
                        Function0 closeSheet = (Function0) rememberedCloseSheet;
                        LoyaltyCampaignCardTrackingBehaviour tracking = this.trackingBehaviour;
                        // The checks are joined with | rather than ||, so every composer.A and
                        // composer.M call runs on each pass; any one returning true, or an empty
                        // slot, rebuilds LoyaltyCampaignSheetAction from the current inputs.
                        boolean trackingChanged = composer.A(tracking) | composer.A(summary);
                        Function0 confirm = this.onConfirm;
                        boolean confirmChanged = trackingChanged | composer.M(confirm);
                        Function0 dismiss = this.onDismiss;
                        boolean inputsChanged = confirmChanged | composer.M(dismiss) | composer.A(coroutineScope) | composer.M(sheetState);
                        Object rememberedAction = composer.y();
                        if (inputsChanged || rememberedAction == empty) {
                            // The action receives showDialogState along with the sheet state and
                            // scope, the same flag that the close callback was built from.
                            LoyaltyCampaignSheetAction loyaltyCampaignSheetAction = new LoyaltyCampaignSheetAction(tracking, summary, confirm, dismiss, coroutineScope, sheetState, showDialogState);
                            composer.q(loyaltyCampaignSheetAction);
                            rememberedAction = loyaltyCampaignSheetAction;
                        }
                        // The sheet receives privacyPolicy first and participationConditions
                        // second, then closeSheet, the stored action and onSubscribeSelect.
                        LoyaltyCampaignSubscribeBottomSheetKt.LoyaltyCampaignSubscribeBottomSheet(privacyPolicy, participationConditions, closeSheet, (Function0) rememberedAction, this.onSubscribeSelect, sheetState,
                                composer, 384);
                        composer.H();
                    } else {
                        composer.N(-1470547333);
                        Object rememberedCloseDialog = composer.y();
                        if (rememberedCloseDialog == empty) {
                            rememberedCloseDialog = new androidx.compose.foundation.text.contextmenu.internal.o_2(showDialogState, 7);
                            composer.q(rememberedCloseDialog);
                        }
                        Function0 closeDialog = (Function0) rememberedCloseDialog;
                        Function0 loginClick = this.onLoginClick;
                        boolean loginChanged = composer.M(loginClick);
                        Object rememberedLogin = composer.y();
                        // The login action is rebuilt whenever composer.M reports a different
                        // onLoginClick, so a new callback from the caller does not sit behind a
                        // stored one built from an older callback.
                        if (loginChanged || rememberedLogin == empty) {
                            rememberedLogin = new DismissDorriLiaAction(loginClick, showDialogState, 2);
                            composer.q(rememberedLogin);
                        }
                        NoPAccountDialogKt.NoPAccountDialog(closeDialog, (Function0) rememberedLogin, composer, 6);
                        composer.H();
                    }
                    composer.H();
                } else {
                    composer.N(-1470260521);
                    composer.H();
                }
                composer.H();
            } else if (isCompleted) {
                composer.N(-1470080349);
                VariantType variant = progression.getVariant();
                switch (variant) {
                    // UNKNOWN draws nothing beyond the spacer placed before the action area.
                    case UNKNOWN:
                        composer.N(-1470025572);
                        composer.H();
                        break;
                    case COUPON:
                        {
                            // The coupon is centred with Alignment.Companion.n and gets
                            // onCouponCopy.
                            composer.N(1892246196);
                            Modifier couponModifier = columnScope.b(companion, centerHorizontally);
                            LoyaltyCampaignCardKt.CampaignCoupon(summary, this.onCouponCopy, couponModifier, composer, 0);
                            composer.H();
                            break;
                        }
                    case CODE:
                        composer.N(1892253602);
                        LoyaltyCampaignCardKt.CampaignCode(progression, null, composer, 0);
                        composer.H();
                        break;
                    // These three variants share CampaignReward, which receives the whole summary
                    // and onCodeAction.
                    case PARTICIPATE:
                    case LOTTERY:
                    case GIFT:
                        composer.N(1892259382);
                        LoyaltyCampaignCardKt.CampaignReward(summary, this.onCodeAction, null, composer, 0);
                        composer.H();
                        break;
                    // Any variant not listed throws the error returned by noWhenBranchError.
                    default:
                        throw com.google.android.gms.oss.licenses.v2.MiscUtils.noWhenBranchError(composer, 1892240703);
                }
                composer.H();
            } else {
                composer.N(-1469356344);
                // Here a Progressable progression gets a divider and CampaignProgress, Participate
                // draws nothing, and any other progression type throws.
                if (progression instanceof LoyaltyCampaignSummary.Progression.Progressable) {
                    composer.N(-1469253176);
                    RsmDividerKt.RsmDivider(PaddingKt.h(companion, 0.0F, spacing, 1), 0.0F, 0L, composer, 6, 6);
                    // CampaignProgress receives the raw testTag, not one with a suffix added.
                    LoyaltyCampaignCardKt.CampaignProgress((LoyaltyCampaignSummary.Progression.Progressable) progression, tag, composer, 0);
                    composer.H();
                } else {
                    if (!(progression instanceof LoyaltyCampaignSummary.Progression.Participate)) {
                        throw com.google.android.gms.oss.licenses.v2.MiscUtils.noWhenBranchError(composer, 1892264058);
                    }
                    composer.N(-1469042531);
                    composer.H();
                }
                composer.H();
            }
            // This composer.r comes after the inner column's last child; the one near the end
            // follows the completed-only block, so there is one for each composer.D that opened a
            // column.
            composer.r();
            // The completed-only block lies after the inner column but inside the outer one, and
            // wraps the content lambda built from the summary in CompositionLocalKt.a, with
            // Color.c bound to ContentColorKt.a.
            if (isCompleted) {
                composer.N(2058492688);
                DynamicProvidableCompositionLocal contentColor = ContentColorKt.a;
                CompositionLocalKt.a(androidx.compose.foundation.text.input.a_2.f(Color.c, contentColor),
                        ComposableLambdaKt.b(-1681485905, new androidx.compose.animation.core.c(summary, 12), composer),
                        composer, 56);
                composer.H();
            } else {
                composer.N(2059954369);
                composer.H();
            }
            composer.r();
        } else {
            composer.F();
        }
        // Unit is returned whether the body was composed or bypassed.
        return Unit.INSTANCE;
    }
}
