/*
 * Activity that shows the open source license screen with Compose. onCreate reads an optional
 * "title" extra and hides any support action bar. It then checks that the third_party_licenses and
 * third_party_license_metadata raw resources both exist and are non-empty. Finally it sets
 * LicenseScaffoldLambda as the content, with the title and that result.
 */
package com.google.android.gms.oss.licenses.v2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.gms.oss.licenses.R;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class OssLicensesMenuActivity extends AppCompatActivity {
    /**
     * Always 0; LicenseContentLambda and LicenseScaffoldLambda read it.
     */
    public static final int STABILITY_FLAG;

    static {
        STABILITY_FLAG = 0;
    }

    // True when the named raw resource exists and is not empty.
    private static final boolean isLicenseResourcePresent(Context context, String name) {
        Resources resources;
        InputStream inputStream = null;
        int available;
        try {
            resources = context.getResources();
            // The resource package is resolved from R.id.license_list. If getIdentifier finds no
            // such resource it returns 0, openRawResource then throws NotFoundException, and the
            // method returns false.
            inputStream = resources.openRawResource(
                    resources.getIdentifier(name, "raw", resources.getResourcePackageName(R.id.license_list)));
            // Only the byte count reported by available is checked; the stream itself is never
            // read.
            available = inputStream.available();
        } catch (Resources.NotFoundException | IOException ignored) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            return false;
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            throw th;
        }
        boolean hasContent = false;
        if (available > 0) {
            hasContent = true;
        }
        try {
            inputStream.close();
        } catch (IOException e2) {
        }
        return hasContent;
    }

    @Override
    public final void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        EdgeToEdge.enable(this);
        // A missing extra leaves title null, and the null is passed on unchanged.
        String title = getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : null;
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        // && short-circuits, so the metadata resource is opened only when the licenses resource
        // has content.
        boolean hasLicenses = isLicenseResourcePresent(this, "third_party_licenses") && isLicenseResourcePresent(this, "third_party_license_metadata");
        LicenseScaffoldLambda lambda = new LicenseScaffoldLambda(title, hasLicenses);
        ComponentActivityKt.setContent(this, null, (Function2) new ComposableLambdaImpl(546016281, true, lambda));

    }
}
