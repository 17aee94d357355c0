package de.syritia.blaetterkatalog.xcore.android.ui.articleview.internal.di;

import android.content.Context;
import android.os.Environment;

import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import de.syritia.blaetterkatalog.android.codebase.app.MainThreadBus;
import de.syritia.blaetterkatalog.android.codebase.app.Named;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleViewFragment;

import java.io.File;
import java.io.IOException;

import javax.inject.Singleton;

import timber.log.Timber;

@Module
public abstract class ArticleViewModule {
    @Provides
    @Singleton
    public static Bus provideBus() {
        return new MainThreadBus();
    }

    /**
     * Gets the storage-place from the os.
     *
     * @return null if it can't be found.
     */
    @Provides
    @Named
    public static File provideExternalStoragePlace(Context context) {
        // Returns null when no directory is found.
        // ArticleViewModule_ProvideExternalStoragePlaceFactory turns a null result into an
        // exception. Tries in order: the app's external files dir, the legacy path, the standard
        // path under the storage root, and finally the root itself.
        if (context == null) {
            return null;
        }

        File fileExternal = null;

        // Using the "official" way of accessing the location.
        // Note: getExternalFilesDir can return null, according to the API.
        try {
            fileExternal = context.getExternalFilesDir(null);
            // Accepted only if it already is a directory or can be created.
            if ((fileExternal != null) && ((fileExternal.isDirectory()) || (fileExternal.mkdirs()))) {
                return fileExternal;
            }

            File fileStorageRoot = Environment.getExternalStorageDirectory();
            if (fileStorageRoot != null) {
                // Trying the "legacy" mount point of the storage-root first.
                File fileExternalReplace = new File(fileStorageRoot.getCanonicalPath().replace("/0", "/legacy") +
                        "/Android/data/" +
                        context.getPackageName() + "/files/");

                // Used only if it already exists. E.g. a root of /storage/emulated/0 maps to
                // /storage/emulated/legacy/Android/data/<package>/files/.
                if ((fileExternalReplace.exists()) && (fileExternalReplace.isDirectory())) {
                    fileExternal = fileExternalReplace;
                    return fileExternal;
                }

                // Additionally trying the standard-way.
                if (fileStorageRoot.isDirectory()) {
                    // Returned without checking that it exists and without creating it.
                    fileExternal = new File(fileStorageRoot.getCanonicalPath() +
                            "/Android/data/" +
                            context.getPackageName() + "/files/");

                    return fileExternal;
                }
            }

            // Finally, if all other ways fail, we return the best knowledge.
            return fileStorageRoot;
        }
        catch (IOException e) {
            // Reached when getCanonicalPath fails.
            Timber.e(e, "Can't resolve external storage Directory.");
            return null;
        }
    }

    @ContributesAndroidInjector public abstract ArticleViewFragment contributeArticleViewFragment();
}
