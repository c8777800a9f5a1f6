/*
 * Holds typed references to the views of a layout whose root is a FrameLayout: an ad banner, a
 * content container, a footer, a pager and a progress bar. The static bind method looks up each
 * child under a root that is already inflated. It then either builds the binding or throws, naming
 * the first id it could not find. Nothing here inflates the layout, so the caller must inflate it
 * first and pass its root in.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.oblerio.lq.common.view.adapterviews.InfiniteViewPager;
import com.oblerio.lqlib.view.ProgressBarControl;
import com.google.android.gms.ads.AdView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ViewIds;

public final class AdPagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final InfiniteViewPager pagerLogo;

  @NonNull
  public final ProgressBarControl progressBar;

  /**
   * Parameters map to fields by position, except that the pager argument is stored in pagerLogo,
   * so callers reach it under that name.
   */
  public AdPagerBinding(@NonNull FrameLayout root, @NonNull AdView adView,
      @NonNull FrameLayout contentContainer, @NonNull LinearLayout footerLayout,
      @NonNull InfiniteViewPager pager, @NonNull ProgressBarControl progressBar) {
    this.root = root;
    this.adView = adView;
    this.contentContainer = contentContainer;
    this.footerLayout = footerLayout;
    this.pagerLogo = pager;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and if several views are missing only the first in this order
    // appears in the error.
    missingId: {
      id = ViewIds.pagerAdView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ViewIds.pagerContentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.pagerFooterLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.pagerPager;
      InfiniteViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewIds.pagerProgressBar;
      ProgressBarControl progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, even after every
      // child was found.
      return new AdPagerBinding((FrameLayout) rootView, adView, contentContainer, footerLayout,
          pager, progressBar);
    }
    // Converts the numeric id left in id into its package-qualified resource name, so the
    // exception names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
