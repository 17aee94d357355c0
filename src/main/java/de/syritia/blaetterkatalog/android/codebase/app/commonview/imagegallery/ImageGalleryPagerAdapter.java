/*
 * Builds the pages of a full-screen image gallery pager. Each page loads its image with Picasso
 * and has previous/next arrows that move the shared ViewPager. It can also show an HTML
 * description that collapses to one line and expands to ten. On phones, the first page built fades
 * the toolbar and description out after half a second, and a tap on the image toggles them. Each
 * phone page also registers a page-change listener on the pager and keeps it as the page view's
 * tag so destroyItem can remove it. Tablet pages get fixed styling instead, with no auto-hide or
 * tap toggling.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import de.syritia.blaetterkatalog.android.codebase.app.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

class ImageGalleryPagerAdapter extends PagerAdapter {

    /**
     * The adapter keeps its own copy of the caller's list, so later changes to that list don't
     * change getCount. The elements are read as ImageGalleryDataHolder.
     */
    public final ArrayList items = new ArrayList();
    public final Context context;
    public final boolean showDescriptions;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    /**
     * Shared by all pages: expanding any page sets it and collapsing any page clears it, so it
     * reflects the last action on any page rather than the state of one page.
     */
    public boolean descriptionExpanded = false;
    /**
     * Shared by all pages. A tap on any phone page image sets it. Every page's layout listener and
     * page-change listener read it to decide whether description views may be shown.
     */
    public boolean toolbarVisible = false;
    /**
     * Stays true until the first phone page is instantiated. That page schedules the one-time
     * auto-hide and clears this flag, so later pages don't repeat it.
     */
    public boolean autoHidePending = true;

    public ImageGalleryPagerAdapter(Context context, List items, boolean showDescriptions, Toolbar toolbar, ViewPager viewPager) {
        this.context = context;
        this.items.addAll(items);
        this.showDescriptions = showDescriptions;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * The view is made visible first so the alpha animation can be seen, then alpha is animated to
     * 1 over 300 ms.
     */
    public static void fadeIn(ImageGalleryPagerAdapter context, final View view) {
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Alpha is animated to 0 over 300 ms, and only at the end is the view set to GONE. Callers
     * treat alpha 0 as the hidden state.
     */
    public static void fadeOut(ImageGalleryPagerAdapter context, final View view) {
        view.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Returns one page's description to its collapsed form: no scrolling, maxLines animated to 1
     * over 250 ms, an ellipsis at the end and the expand-less icon. Clearing the button tag is
     * what makes the next tap on that button expand again.
     */
    public static void collapseDescription(ImageGalleryPagerAdapter context, TextView description, ImageButton showDescriptionButton) {

        // Drops the scrolling movement method that expanding installs, so the collapsed text no
        // longer scrolls.
        description.setMovementMethod(null);

        description.setVerticalScrollBarEnabled(false);

        ObjectAnimator animation = ObjectAnimator.ofInt(description, "maxLines", 1);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(250).start();

        showDescriptionButton.setImageResource(R.drawable.ic_expand_less_white_24px);

        description.setEllipsize(TextUtils.TruncateAt.END);

        context.descriptionExpanded = false;
        showDescriptionButton.setTag(null);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the key, so a reference
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Phone pages store their page-change listener as the view's tag, and removing it here
        // stops a destroyed page from reacting to later selections. Tablet pages set no tag, so
        // the instanceof check skips them.
        Object pageChangeListener = ((View) object).getTag();
        if (pageChangeListener instanceof ViewPager.OnPageChangeListener) {
            viewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) pageChangeListener);
        }
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup parent, final int position) {

        // The context must be an Activity, both for its layout inflater and for posting work to
        // the UI thread.
        final Activity context = (Activity) this.context;
        final View view = context.getLayoutInflater().inflate(R.layout.photo_zoom_pager_item, parent, false);

        ImageView imageView = view.findViewById(R.id.imageView);
        ImageGalleryDataHolder dataHolder = (ImageGalleryDataHolder) items.get(position);
        // For a missing or empty path nothing is loaded, and the image view stays as inflated.
        if (dataHolder != null && dataHolder.getImagePath() != null && !dataHolder.getImagePath().isEmpty()) {
            Picasso.get().load(dataHolder.getImagePath()).into(imageView, null);
        }

        final LinearLayout descriptionContainer = view.findViewById(R.id.descriptionContainer);
        final TextView descriptionView = view.findViewById(R.id.description);
        final ImageButton showDescriptionButton = view.findViewById(R.id.showDescriptionButton);
        ImageView imagePrev = view.findViewById(R.id.prevImage);
        ImageView imageNext = view.findViewById(R.id.nextImage);

        // An arrow is made visible only where a neighbour exists. For example, with 3 items,
        // position 0 shows only next and position 2 shows only prev.
        if (position > 0) {
            imagePrev.setVisibility(View.VISIBLE);
        }
        if (position < items.size() - 1) {
            imageNext.setVisibility(View.VISIBLE);
        }

        // The captured position makes each arrow move relative to this page, with a smooth scroll.
        imagePrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position - 1, true);
            }
        });

        imageNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position + 1, true);
            }
        });

        if (showDescriptions && dataHolder.getDescription() != null) {
            showDescriptionButton.setRotation(showDescriptionButton.getRotation() + 90f);
            showDescriptionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each page keeps its own expanded state on its button; page selection
                    // collapses every page and resets it.
                    if (showDescriptionButton.getTag() != null) {
                        collapseDescription(ImageGalleryPagerAdapter.this, descriptionView, showDescriptionButton);
                    } else {
                        descriptionView.setMovementMethod(new ScrollingMovementMethod());
                        descriptionView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);

                        // The expanded form allows up to 10 lines, with a scroll bar and a
                        // scrolling movement method, so longer text scrolls within those 10 lines.
                        ObjectAnimator animation = ObjectAnimator.ofInt(descriptionView, "maxLines", 10);
                        animation.setInterpolator(new AccelerateDecelerateInterpolator());
                        animation.setDuration(250).start();

                        showDescriptionButton.setImageResource(R.drawable.ic_expand_more_white_24px);

                        descriptionView.setVerticalScrollBarEnabled(true);

                        descriptionExpanded = true;
                        showDescriptionButton.setTag(Boolean.TRUE);
                    }
                }
            });

            // The description is parsed as HTML, so markup is rendered rather than shown as text.
            descriptionView.setText(Html.fromHtml(dataHolder.getDescription()));

            // Runs on every layout pass while this page is attached, so visibility is
            // re-evaluated after each relayout.
            final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Empty rendered text hides the container. Non-empty text shows it only while
                    // the toolbar is visible; otherwise its visibility is left alone.
                    if (descriptionView.getText().toString().isEmpty()) {
                        descriptionContainer.setVisibility(View.GONE);
                    } else if (toolbarVisible) {
                        descriptionContainer.setVisibility(View.VISIBLE);
                    }

                    // This check runs only in the one-line collapsed state. A zero ellipsis count
                    // on the last line means the text fits, so the expand button is hidden.
                    // Otherwise the button is shown, but only while the toolbar is visible. With
                    // more lines, the button is left unchanged.
                    if (descriptionView.getLineCount() == 1) {
                        Layout layout = descriptionView.getLayout();
                        if (layout != null) {
                            int lines = layout.getLineCount();
                            if (lines > 0) {
                                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                                if (ellipsisCount == 0) {
                                    showDescriptionButton.setVisibility(View.GONE);
                                } else {
                                    if (toolbarVisible) {
                                        showDescriptionButton.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }
            };
            // Tying the layout listener to attachment means it sits on the window's view tree only
            // while the page is attached.
            descriptionView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            });
        } else {
            // Descriptions are turned off or this item has none, so the description area never
            // appears.
            descriptionContainer.setVisibility(View.GONE);
        }

        // Phone layout: auto-hide, tap toggling and per-page page-change listeners.
        if (!view.getResources().getBoolean(R.bool.isTablet)) {
            final String description = dataHolder.getDescription();

            // Only the first phone page built runs this. It shows the description, and 500 ms
            // later it enters full-screen and fades the toolbar and description out.
            if (autoHidePending) {
                if (showDescriptions && description != null) {
                    descriptionContainer.setVisibility(View.VISIBLE);
                }
                final Runnable hideRunnable = new Runnable() {
                    @Override
                    public void run() {
                        ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                        fadeOut(ImageGalleryPagerAdapter.this, toolbar);
                        fadeOut(ImageGalleryPagerAdapter.this, descriptionContainer);
                    }
                };
                // Timer runs its task on a background thread, so the view and window changes are
                // posted back with runOnUiThread.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        context.runOnUiThread(hideRunnable);
                    }
                }, 500);
                autoHidePending = false;
            }

            // These are the same image view and container used above, looked up again from this
            // page's view.
            ImageView imageView2 = view.findViewById(R.id.imageView);
            final LinearLayout descriptionContainer2 = view.findViewById(R.id.descriptionContainer);

            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showDescriptions && description != null) {
                        // Alpha 0 is the state fadeOut leaves behind, so it decides the toggle
                        // direction. The description toggles on its own alpha, independently of
                        // the toolbar.
                        if (descriptionContainer2.getAlpha() == 0.0f) {
                            fadeIn(ImageGalleryPagerAdapter.this, descriptionContainer2);
                        } else {
                            fadeOut(ImageGalleryPagerAdapter.this, descriptionContainer2);
                        }
                    }

                    // toolbarVisible changes at tap time, before the fade finishes, so layout
                    // listeners see the new state straight away.
                    if (toolbar.getAlpha() == 0.0f) {
                        fadeIn(ImageGalleryPagerAdapter.this, toolbar);
                        toolbarVisible = true;
                    } else {
                        fadeOut(ImageGalleryPagerAdapter.this, toolbar);
                        toolbarVisible = false;
                    }
                }
            });

            // Every phone page adds its own listener to the shared pager, so each page selection
            // updates every page that is still instantiated.
            ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    View toolbar = ImageGalleryPagerAdapter.this.toolbar;
                    // When the toolbar is shown, the toolbar and this page's description (if any)
                    // are made fully visible. When it is hidden, this page's description container
                    // is cleared out. Either way, this page's description is collapsed.
                    if (toolbarVisible) {
                        if (showDescriptions && description != null) {
                            descriptionContainer2.setVisibility(View.VISIBLE);
                            descriptionContainer2.setAlpha(1.0f);
                        }
                        toolbar.setVisibility(View.VISIBLE);
                        toolbar.setAlpha(1.0f);
                    } else {
                        descriptionContainer2.setAlpha(0.0f);
                        descriptionContainer2.setVisibility(View.GONE);
                    }
                    collapseDescription(ImageGalleryPagerAdapter.this, descriptionView, showDescriptionButton);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };

            // The tag is what destroyItem reads to remove this listener when the page goes away.
            viewPager.addOnPageChangeListener(pageChangeListener);
            view.setTag(pageChangeListener);

        } else {

            // Tablet layout: a transparent page background, coloured description text and a white
            // description box, with no listeners added.
            final String description2 = dataHolder.getDescription();

            RelativeLayout rl = view.findViewById(R.id.backgroundContainer);
            rl.setBackgroundColor(0x00ffffff); // Set transparent as default color

            TextView imageDescription = view.findViewById(R.id.description);
            int newColor = view.getContext().getColor(R.color.app_detail_background_color);
            imageDescription.setTextColor(newColor);

            ImageView imageView3 = view.findViewById(R.id.imageView);
            // 55 dp is converted to pixels by densityDpi / 160. For example, at 480 dpi, 55 × 3.0
            // = 165 px of bottom padding.
            imageView3.setPadding(0, 0, 0, (int) (55 * (context.getResources().getDisplayMetrics().densityDpi / 160f)));

            if (showDescriptions && description2 != null) {
                LinearLayout descriptionContainer3 = view.findViewById(R.id.descriptionContainer);
                descriptionContainer3.setVisibility(View.VISIBLE);
                descriptionContainer3.setBackgroundColor(0xFFFFFFFF);
            }

            View auxView = view.findViewById(R.id.backgroundSeparator);
            auxView.setVisibility(View.VISIBLE);
        }

        // PagerAdapter requires instantiateItem to add the page to the container itself before
        // returning its key.
        parent.addView(view);

        return view;
    }

}
