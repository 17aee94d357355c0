package de.ralmetra.app.android.ui.shared;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.MaterialToolbar;

public class ViewUtils {

        public enum CustomTypeface {
                CERA_PRO("fonts/Cera-Pro-Black.otf");

                private final String typefacePath;

                CustomTypeface(final String typefacePath) {
                        this.typefacePath = typefacePath;
                }

                public final String getTypefacePath() {
                        return typefacePath;
                }
        }

        public interface InfiniteAnimationDisposable {
        }

        /**
         * Waits for the first pre-draw with a non-zero toolbar height, requests the insets once,
         * then unregisters itself.
         */
        public static void runWhenLaidOut(final MaterialToolbar toolbar) {
                toolbar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                                // Zero height means the toolbar is not laid out yet. The listener
                                // stays registered and the frame still draws.
                                if (toolbar.getHeight() == 0) {
                                        return true;
                                }
                                ViewCompat.requestApplyInsets(toolbar);
                                toolbar.getViewTreeObserver().removeOnPreDrawListener(this);
                                return true;
                        }
                });
        }

	public static class ScreenSize {
		public final int widthPixels;

		public ScreenSize(final int widthPixels) {
			this.widthPixels = widthPixels;
		}
	}

	/**
	 * Reads the default display's metrics and keeps only the width in pixels.
	 */
	public static ScreenSize getScreenSize(final Activity activity) {
		final DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		return new ScreenSize(metrics.widthPixels);
	}

        /**
         * Makes a single view visible but all other given views invisible. The views are set to
         * {@link View#GONE}, so that empty space on the parent layout is released.
         *
         * @param shownView      The view which should become visible.
         * @param viewsToHideAll An unlimited number of views, which need to become invisible.
         */
        public static void showOnly(@NonNull View shownView, View... viewsToHideAll) {

                shownView.setVisibility(View.VISIBLE);
                for (View hiddenView : viewsToHideAll) {
                        // Null entries are skipped, so optional views can be passed. If shownView
                        // is also listed it ends up GONE, since hiding runs after showing.
                        if (hiddenView != null) {
                                hiddenView.setVisibility(View.GONE);
                        }
                }
        }

}
