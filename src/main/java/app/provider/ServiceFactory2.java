/*
 * Produces one lazily computed value per call to invoke, picked by the kind fixed at construction.
 * Kinds 0 and 13 to 25 return serializers from the app's web model classes, and kinds 26 to 28
 * return shared Coil singletons. Kind 1 picks an InputMethodManager leak cleaner by probing fields
 * through reflection. Kinds 11 and 12 build window-area and window-layout objects from what the
 * device's window extensions offer. The remaining kinds return fixed values or throw. Nothing is
 * cached between calls, so each invoke repeats its probing or construction.
 */
package app.provider;

import android.os.Build;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ImmLeaksCleaner;
import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.compose.LocalFullyDrawnReporterOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.foundation.text.handwriting.HandwritingDetectorNode;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.navigation3.ui.LocalNavAnimatedContentScopeKt;
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner;
import androidx.window.area.EmptyWindowAreaControllerImpl;
import androidx.window.area.SafeWindowAreaComponentProvider;
import androidx.window.area.WindowAreaController;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.core.BuildConfig;
import androidx.window.core.ConsumerAdapter;
import androidx.window.core.ExtensionsUtil;
import androidx.window.core.VerificationMode;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.SafeWindowLayoutComponentProvider;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi1;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi2;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi6;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi9;

import coil3.decode.BlackholeDecoder;
import coil3.network.CacheStrategy;
import coil3.network.ConcurrentRequestStrategy;

import de.ralmetra.app.web.legal.model.LegalsRequestDto;
import de.ralmetra.app.web.lottery.model.AnimationsDto;
import de.ralmetra.app.web.lottery.model.LotteryClaimDto;
import de.ralmetra.app.web.lottery.model.LotteryJoinDto;
import de.ralmetra.app.web.lottery.model.LotteryStatusDto;
import de.ralmetra.app.web.lottery.model.ValidationErrorContainer;
import de.ralmetra.app.web.newsletter.model.AddBabyweltNewsletterResponseDto;
import de.ralmetra.app.web.newsletter.model.NewsletterContainerDto;
import de.ralmetra.app.web.newsletter.model.NewsletterDto;
import de.ralmetra.app.web.newsletter.model.SaveBabyweltNewsletterSubscriptionsRequestDto;
import de.ralmetra.app.web.newsletter.model.SaveNewsletterSubscriptionsRequestDto;
import de.ralmetra.app.web.newsletter.model.SaveNewsletterSubscriptionsRequestDto2;
import de.ralmetra.app.web.newsletter.model.SubscriptionStatusDto;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceFactory2 implements Function0 {
    /**
     * Chooses the branch of invoke; it is final, so one instance always yields the same kind of
     * result.
     */
    public final int kind;

    public ServiceFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // obj starts as null, and kinds 11 and 12 return that null whenever loading fails.
        int i = this.kind;
        Object obj = null;
        // Each kind supplies a different lazily created value.
        switch (i) {
            case 0:
                return LegalsRequestDto.createChildSerializers();
            case 1:
                // Every one of the three fields must exist for the valid cleaner. The first
                // missing field throws NoSuchFieldException and selects FailedInitialization
                // instead. Other reflection exceptions are not caught here and reach the caller.
                Lazy lazy = ImmLeaksCleaner.a;
                ImmLeaksCleaner.Cleaner cleaner = null;
                try {
                    InputMethodManager.class.getDeclaredField("mServedView").setAccessible(true);
                    InputMethodManager.class.getDeclaredField("mNextServedView").setAccessible(true);
                    InputMethodManager.class.getDeclaredField("mH").setAccessible(true);
                    cleaner = new ImmLeaksCleaner.ValidCleaner();
                } catch (NoSuchFieldException noSuchFieldException) {
                    cleaner = ImmLeaksCleaner.FailedInitialization.INSTANCE;
                }
                return cleaner;
            case 2:
                return Unit.INSTANCE;
            case 3:
                int activityResultRegistryOwnerFlag = LocalActivityResultRegistryOwner.a;
                return null;
            case 4:
                DynamicProvidableCompositionLocal fullyDrawnReporterLocal = LocalFullyDrawnReporterOwner.a;
                return null;
            case 5:
                DynamicProvidableCompositionLocal backPressedDispatcherLocal = LocalOnBackPressedDispatcherOwner.a;
                return null;
            case 6:
                return null;
            case 7:
                // Invoking kind 7, which the HandwritingDetectorNode constructor selects, never
                // returns a value.
                throw null;
            case 8:
                int dropdownPopupFlag = ExposedDropdownMenuPopup_androidKt.a;
                // Yields the fixed tag string; reading the static beforehand does not change the
                // result.
                return "DEFAULT_TEST_TAG";
            case 9:
                DynamicProvidableCompositionLocal navAnimatedContentScopeLocal = LocalNavAnimatedContentScopeKt.a;
                // Any instance of kind 9 throws on every invoke, with a message saying the local
                // is only usable inside a NavEntry shown by NavDisplay.
                throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay.");
            case 10:
                DynamicProvidableCompositionLocal navigationEventDispatcherLocal = LocalNavigationEventDispatcherOwner.a;
                return null;
            case 11:
                String str = WindowAreaController.a;
                // Any Throwable from finding or creating the extension component is swallowed,
                // leaving obj null. It is logged only when the verification mode is LOG.
                try {
                    ClassLoader classLoader = WindowAreaController.Companion.class.getClassLoader();
                    if (classLoader != null) {
                        obj = new SafeWindowAreaComponentProvider(classLoader).a();
                    }
                } catch (Throwable th) {
                    if (BuildConfig.a == VerificationMode.LOG) {
                        Log.d(WindowAreaController.a, "Failed to load WindowExtensions");
                    }
                }
                WindowAreaController controller;
                // The real controller needs all three conditions: SDK above 29, a loaded extension
                // component, and an extension API level of at least 3. For example, SDK 33 with
                // extension level 2 still gets the empty controller.
                if (Build.VERSION.SDK_INT <= 29 || obj == null || ExtensionsUtil.a() < 3) {
                    controller = new EmptyWindowAreaControllerImpl();
                } else {
                    controller = new WindowAreaControllerImpl();
                    new HashMap<>();
                }
                return controller;
            case 12:
                WindowInfoTracker.Companion companion = WindowInfoTracker.Companion.a;
                try {
                    ClassLoader classLoader2 = WindowInfoTracker.class.getClassLoader();
                    // A missing class loader leaves the provider null, so the method returns null
                    // without trying the extensions.
                    SafeWindowLayoutComponentProvider safeWindowLayoutComponentProvider = classLoader2 != null ? new SafeWindowLayoutComponentProvider(classLoader2, new ConsumerAdapter(classLoader2)) : null;
                    if (safeWindowLayoutComponentProvider != null) {
                        WindowLayoutComponent component = safeWindowLayoutComponentProvider.a();
                        if (component != null) {
                            // The backend receives its own ConsumerAdapter, separate from the one
                            // given to the provider.
                            ConsumerAdapter consumerAdapter = new ConsumerAdapter(classLoader2);
                            int apiLevel = ExtensionsUtil.a();
                            // The highest matching threshold wins. Level 7 gets the Api6 backend,
                            // levels 2 to 5 get Api2, and level 1 gets Api1. Level 0 or a negative
                            // level falls to the Api0 backend, which takes no component.
                            if (apiLevel >= 9) {
                                obj = new ExtensionWindowBackendApi9(component, consumerAdapter);
                            } else if (apiLevel >= 6) {
                                obj = new ExtensionWindowBackendApi6(component, consumerAdapter);
                            } else if (apiLevel >= 2) {
                                obj = new ExtensionWindowBackendApi2(component, consumerAdapter);
                            } else if (apiLevel == 1) {
                                obj = new ExtensionWindowBackendApi1(component, consumerAdapter);
                            } else {
                                obj = new ExtensionWindowBackendApi0();
                            }
                        }
                    }
                } catch (Throwable th2) {
                }
                // Returns null when there is no class loader, when the provider yields no
                // component, or when anything in the block throws.
                return obj;
            case 13:
                return AnimationsDto.animationsSerializer();
            case 14:
                return LotteryClaimDto.couponListSerializer();
            case 15:
                return LotteryJoinDto.legalTextsSerializer();
            case 16:
                return LotteryStatusDto.nestedFieldSerializer();
            case 17:
                return LotteryStatusDto.fieldSerializer();
            case 18:
                return ValidationErrorContainer.listSerializer();
            case 19:
                return AddBabyweltNewsletterResponseDto.subscriptionStatusSerializer();
            case 20:
                return NewsletterContainerDto.newslettersSerializer();
            case 21:
                return NewsletterDto.policyArraySerializer();
            case 22:
                return SaveBabyweltNewsletterSubscriptionsRequestDto.legalTextsSerializer();
            case 23:
                return SaveNewsletterSubscriptionsRequestDto.fieldSerializer();
            case 24:
                return SaveNewsletterSubscriptionsRequestDto2.fieldSerializer();
            case 25:
                return SubscriptionStatusDto.statusSerializer();
            case 26:
                return BlackholeDecoder.Factory.b;
            case 27:
                return CacheStrategy.a;
            case 28:
                return ConcurrentRequestStrategy.a;
            default:
                // Any kind outside 0 to 28, negative values included, yields this fixed string
                // rather than an error.
                return "Failed to parse features";
        }
    }

    /**
     * The node argument is not stored, so every instance built this way behaves as kind 7.
     */
    public ServiceFactory2(HandwritingDetectorNode handwritingDetectorNode) {
        this.kind = 7;
    }
}
