/*
 * Binds an overlay laid out in a ConstraintLayout: a frame container, a fragment container, two
 * icons and a title. bind uses the root as both root and innerLayout. It then looks up the
 * remaining children in order and throws on the first missing one, naming its resource.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ViewIds;

public final class OverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * When the binding comes from bind, this is the same object as root.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Filled from the constructor's iconFirst argument, which bind looks up with the
   * overlayIconFirst id; only the field name differs.
   */
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final TextView titleText;

  /**
   * Pass root and innerLayout as the same view to match what bind produces, since the constructor
   * itself does not enforce this.
   */
  public OverlayBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout innerLayout, @NonNull FrameLayout frameContainer,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull TextView titleText) {
    this.root = root;
    this.innerLayout = innerLayout;
    this.frameContainer = frameContainer;
    this.fragmentContainer = fragmentContainer;
    this.ivLogo = iconFirst;
    this.iconSecond = iconSecond;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OverlayBinding bind(@NonNull View rootView) {
    // The root view itself also serves as the inner layout.
    ConstraintLayout innerLayout = (ConstraintLayout) rootView;
    // The cast above happens before the lookups, so a root that is not a ConstraintLayout fails
    // with ClassCastException before any missing child is reported.
    int id;
    missingId: {
      id = ViewIds.overlayFrameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.overlayFragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.overlayIconFirst;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = ViewIds.overlayIconSecond;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = ViewIds.overlayTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail here.
      return new OverlayBinding((ConstraintLayout) rootView, innerLayout, frameContainer,
          fragmentContainer, iconFirst, iconSecond, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
