/*
 * Dagger members injector for TocFragment. It holds one Provider per dependency, and injectMembers
 * draws a value from each and writes it into the fragment's fields. The base DaggerFragment
 * injector is set first, then the settings, then the translator. The static inject methods assign
 * the package-private @Inject fields directly, which works because they share TocFragment's
 * package.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for injecting a {@link TocFragment} class.
 */
public final class TocFragment_MembersInjector implements MembersInjector<TocFragment>
{
    /**
     * Supplies the child-fragment injector that DaggerFragment's own members injector stores in
     * the base class.
     */
    private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;
    private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;
    private final Provider<XCoreTranslator> xCoreTranslatorProvider;

    public TocFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
            Provider<XCoreAppSettings> xCoreAppSettingsProvider,
            Provider<XCoreTranslator> xCoreTranslatorProvider)
    {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
        this.xCoreTranslatorProvider = xCoreTranslatorProvider;
    }

    /**
     * Factory that simply wraps the three providers; no value is drawn until injectMembers runs.
     */
    public static MembersInjector<TocFragment> create(
            Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
            Provider<XCoreAppSettings> xCoreAppSettingsProvider,
            Provider<XCoreTranslator> xCoreTranslatorProvider)
    {
        return new TocFragment_MembersInjector(
                childFragmentInjectorProvider, xCoreAppSettingsProvider, xCoreTranslatorProvider);
    }

    /**
     * Static so the field can be assigned without an injector instance.
     */
    public static void injectXCoreAppSettings(TocFragment instance, XCoreAppSettings xCoreAppSettings)
    {
        instance.xCoreAppSettings = xCoreAppSettings;
    }

    public static void injectXCoreTranslator(TocFragment instance, XCoreTranslator xCoreTranslator)
    {
        instance.xCoreTranslator = xCoreTranslator;
    }

    @Override
    public void injectMembers(TocFragment instance)
    {
        // get() is called on each injection, so every fragment receives whatever its provider
        // returns at that moment.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
        injectXCoreAppSettings(instance, xCoreAppSettingsProvider.get());
        injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
    }
}
