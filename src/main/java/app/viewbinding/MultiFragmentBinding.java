/*
 * Gathers up to three FragmentContainerView slots under a root of any View type. Unlike the other
 * bindings, it neither casts the root nor throws, and any absent slot becomes a null field.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ViewIds;

public final class MultiFragmentBinding implements ViewBinding {
  /**
   * Typed as plain View because bind does no cast, so any root type is accepted.
   */
  @NonNull
  public final View rootView;

  /**
   * Null when the layout has no view with this id, so callers must check each slot before use. For
   * example, a layout with only the primary slot yields a non-null primaryFragment and null for
   * the other two.
   */
  @Nullable
  public final FragmentContainerView primaryFragment;

  @Nullable
  public final FragmentContainerView secondaryFragment;

  @Nullable
  public final FragmentContainerView tertiaryFragment;

  public MultiFragmentBinding(@NonNull View rootView,
      @Nullable FragmentContainerView primaryFragment,
      @Nullable FragmentContainerView secondaryFragment,
      @Nullable FragmentContainerView tertiaryFragment) {
    this.rootView = rootView;
    this.primaryFragment = primaryFragment;
    this.secondaryFragment = secondaryFragment;
    this.tertiaryFragment = tertiaryFragment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiFragmentBinding bind(@NonNull View rootView) {
    // None of these containers is required; missing ones stay null.
    FragmentContainerView primaryFragment =
        ViewBindings.findChildViewById(rootView, ViewIds.multiPrimaryFragment);
    FragmentContainerView secondaryFragment =
        ViewBindings.findChildViewById(rootView, ViewIds.multiSecondaryFragment);
    FragmentContainerView tertiaryFragment =
        ViewBindings.findChildViewById(rootView, ViewIds.multiTertiaryFragment);
    return new MultiFragmentBinding(rootView, primaryFragment, secondaryFragment,
        tertiaryFragment);
  }
}
