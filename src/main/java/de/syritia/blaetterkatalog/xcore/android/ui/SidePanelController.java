/*
 * Slides a side panel in from the right and back out, and swaps the fragment shown in the
 * R.id.right_side_menu_content container. A one-time pre-draw listener measures the panel width
 * and shifts the panel that far to the right, out of view. openPanel animates translationX to 0
 * and closePanel animates it back to that width. showOrHideFragment uses the panelIsOpen and
 * panelIsClosing flags and the current fragment's class to open, close, reverse a close or queue a
 * fragment. A queued fragment is shown by checkForNextFragmentToShow when the close animation
 * ends.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.syritia.blaetterkatalog.android.codebase.app.util.KeyboardUtils;
import de.syritia.blaetterkatalog.xcore.android.R;

public class SidePanelController {

    /**
     * Length in milliseconds of both the opening and the closing slide.
     */
    private static final int PANEL_ANIMATION_DURATION = 200;

    /**
     * May be null, but only the pre-draw setup checks for null; the open, close and show methods
     * dereference the panel directly.
     */
    @Nullable final View sidePanel;

    private final FragmentManager fragmentManager;
    /**
     * Fragment waiting for a close animation to finish; it is shown, and the panel reopened, when
     * that animation ends.
     */
    private Fragment nextFragmentToShow;

    /**
     * The one running slide; stopAnimator cancels it before a new slide starts, so two animations
     * never drive translationX at the same time.
     */
    private ViewPropertyAnimator animator;
    /**
     * Panel width in pixels, which is also the closed translationX; it stays 0 until the first
     * pre-draw has measured it.
     */
    private int panelWidth;

    /**
     * panelIsOpen stays true while the close animation runs, and panelIsClosing marks that period,
     * so the panel is fully shown only when panelIsOpen is true and panelIsClosing is false.
     */
    boolean panelIsOpen;
    boolean panelIsClosing;

    /**
     * Optional outer view, made VISIBLE on open and INVISIBLE after a close; it is null when the
     * two-argument constructor is used.
     */
    final View parent;

    public SidePanelController(@Nullable View sidePanel, FragmentManager fragmentManager, View parent) {
        this.sidePanel = sidePanel;
        this.fragmentManager = fragmentManager;

        this.parent = parent;

        addOnPreDrawListener();
    }

    public SidePanelController(@Nullable View sidePanel, FragmentManager fragmentManager) {
        this.sidePanel = sidePanel;
        this.fragmentManager = fragmentManager;

        parent = null;

        addOnPreDrawListener();
    }

    /**
     * Runs once before the first draw, after layout, when getWidth already returns the real size.
     */
    private void addOnPreDrawListener() {
        if (this.sidePanel != null) {
            this.sidePanel.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself first, so the measurement and the reset
                            // of the translation happen only once.
                            sidePanel.getViewTreeObserver().removeOnPreDrawListener(this);

                            panelWidth = sidePanel.getWidth();
                            // Starts the panel one full width to the right of its place, which is
                            // the same position closePanel slides it to.
                            sidePanel.setTranslationX(panelWidth);

                            // If openPanel already ran before this first draw, the panel stays
                            // visible; otherwise it is hidden until it is opened.
                            if (!panelIsOpen) {
                                sidePanel.setVisibility(View.GONE);
                            }
                            return true;
                        }
                    });
        }
    }

    /**
     * The listener is removed before cancel, so a cancelled close never reaches its
     * onAnimationEnd, which would hide the panel and show a queued fragment.
     */
    private void stopAnimator() {
        if (animator != null) {
            sidePanel.clearAnimation();
            animator.setListener(null);
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Called from the end of the close animation, when panelIsOpen is already false, so
     * showOrHideFragment takes its closed-panel path and replaces the content.
     */
    public void checkForNextFragmentToShow() {
        if (nextFragmentToShow != null) {
            showOrHideFragment(nextFragmentToShow, false);
            nextFragmentToShow = null;

            openPanel();
        }
    }

    /**
     * Acts only when the panel is fully open; a call on a closed panel, or a second call during a
     * close, does nothing.
     */
    public void closePanel() {
        if (panelIsOpen && !panelIsClosing) {
            stopAnimator();

            panelIsClosing = true;

            animator = sidePanel.animate();
            animator
                    .translationX(panelWidth)
                    .setDuration(PANEL_ANIMATION_DURATION)
                    .setInterpolator(new AccelerateInterpolator());
            animator.setListener(
                    new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // Flags and visibility are reset only when the slide finishes
                            // normally.
                            panelIsClosing = false;
                            panelIsOpen = false;

                            sidePanel.setVisibility(View.GONE);

                            if (parent != null) {
                                parent.setVisibility(View.INVISIBLE);
                            }

                            // By now panelIsOpen is false, so a queued fragment is shown through
                            // the closed-panel path and the panel opens again.
                            checkForNextFragmentToShow();
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }
            ).start();

            sidePanel.clearFocus();
        }
    }

    /**
     * Matches only the exact class, so a subclass gives null; an empty container also gives null.
     */
    @Nullable
    public Fragment getCurrentFragmentOfType(Class fragmentClass) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.right_side_menu_content);
        if (fragment != null && fragment.getClass() == fragmentClass) {
            return fragment;
        }
        return null;
    }

    /**
     * Does nothing while panelIsOpen is true, which includes a running close; to reverse a close,
     * showOrHideFragment clears both flags before it calls this method.
     */
    public void openPanel() {
        if (!this.panelIsOpen) {
            stopAnimator();

            this.panelIsOpen = true;

            // The panel is made visible before the slide, which starts from the current
            // translationX, so from the panel width when the panel was closed.
            this.sidePanel.setVisibility(View.VISIBLE);

            if (parent != null) {
                parent.setVisibility(View.VISIBLE);
            }

            this.animator = this.sidePanel.animate();
            this.animator
                    .translationX(0f)
                    .setDuration(PANEL_ANIMATION_DURATION)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        }
    }

    /**
     * A panel that is closing counts as closed here.
     */
    public boolean panelIsOpen() {
        return panelIsOpen && !panelIsClosing;
    }

    /**
     * Acts as a toggle. Example: the panel is open and shows class A, and the caller passes a
     * fragment of class B. B is queued and the panel closes; when the close ends, B replaces A and
     * the panel reopens. Passing an A instead only closes the panel.
     */
    public void showOrHideFragment(Fragment fragment, boolean replace) {
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.right_side_menu_content);
        // Only the class is compared, so two instances of the same class count as the same
        // content.
        boolean isCurrentFragmentType = (currentFragment != null && currentFragment.getClass() == fragment.getClass());

        if (panelIsOpen || panelIsClosing) {
            if (panelIsClosing) {
                // With the same class and no replace, the running close is reversed; clearing both
                // flags lets openPanel pass its guard, and openPanel then cancels the close slide.
                if (isCurrentFragmentType && !replace) {
                    panelIsClosing = false;
                    panelIsOpen = false;
                    openPanel();
                }
                else {
                    nextFragmentToShow = fragment;
                    closePanel();
                }
            }
            else {
                // Same class while open means the call only closes the panel.
                if (!isCurrentFragmentType) {
                    nextFragmentToShow = fragment;
                }

                closePanel();
            }
        }
        else {
            openPanel();

            // The existing fragment is kept, and it is told through the callback interface that
            // the panel reopened.
            if (isCurrentFragmentType && !replace) {
                if (currentFragment instanceof SidePanelControllerCallback) {
                    ((SidePanelControllerCallback) currentFragment).onPanelReopens();
                }
            }
            else {
                if (currentFragment != null) {
                    FragmentTransaction removeFragmentTransaction = fragmentManager.beginTransaction();
                    removeFragmentTransaction.remove(currentFragment);
                    removeFragmentTransaction.commit();
                }

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The fragment is added with a null tag, so it is found only by the container id,
                // as getCurrentFragmentOfType does.
                fragmentTransaction.replace(R.id.right_side_menu_content, fragment, null);
                fragmentTransaction.commit();
            }
        }

        // remove possible focus from sidepanel view
        KeyboardUtils.hideKeyboard(sidePanel.getContext(), sidePanel);
    }

    /**
     * Unlike showOrHideFragment, this always opens the panel and always replaces the content, even
     * with the same class, and it never closes the panel.
     */
    public void showOrRefreshFragment(Fragment fragment) {
        openPanel();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.right_side_menu_content, fragment, null);
        fragmentTransaction.commit();

        // remove possible focus from sidepanel view
        KeyboardUtils.hideKeyboard(sidePanel.getContext(), sidePanel);
    }

}
