/*
 * Binds a list screen with a toolbar, an ad banner, a content LinearLayout, an empty-state text, a
 * MultiStateView and a RecyclerView, all under a LinearLayout root. bind finds each child below
 * the root in a set order and throws with the first missing view's resource name. Otherwise it
 * builds a binding whose fields are final.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblerio.base.view.MultiStateView;
import com.google.android.gms.ads.AdView;

import app.di.ViewIds;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * stateView comes before recyclerView here, while the fields declare them the other way round.
   * The two have different types, so swapping the arguments fails to compile.
   */
  public RecyclerBinding(@NonNull LinearLayout root, @NonNull AdView adView,
      @NonNull LinearLayout contentLayout, @NonNull TextView emptyText,
      @NonNull MultiStateView stateView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.adView = adView;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ad view is checked first, so a layout lacking the banner reports it even if other
      // views are also absent.
      id = ViewIds.recyclerAdView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ViewIds.recyclerContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerEmptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Lookup order matches the constructor's parameter order, with stateView fetched before
      // recyclerView.
      id = ViewIds.recyclerStateView;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds.recyclerRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.recyclerToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all children were
      // found.
      return new RecyclerBinding((LinearLayout) rootView, adView, contentLayout, emptyText,
          stateView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
