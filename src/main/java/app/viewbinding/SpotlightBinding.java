/*
 * Binds a screen rooted in a FrameLayout holding a ConstraintLayout content area with three
 * guidelines, four icons, four labels, a bottom bar, a fragment container, a spotlight view and a
 * toolbar. bind checks each child in a fixed order and throws with the resource name of the first
 * that is absent. When all are present, it passes them to the constructor, which stores them in
 * final fields. Two fields are named differently from the parameters and lookups that fill them:
 * content receives bottomBar, and spotlight receives spotlightView.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblerio.lqlib.view.spotlight.SpotlightView;

import app.di.ViewIds;

public final class SpotlightBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Holds the view found with the spotlightBottomBar id, passed in as bottomBar.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Guidelines are ConstraintLayout helper views that draw nothing, yet bind treats them as
   * required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final SpotlightView spotlight;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order matches the lookups in bind, not the field declarations: contentLayout
   * precedes bottomBar, the guidelines run start, center, end, and all icons precede all labels.
   * Icons share one type and labels another, so swapped ordinal arguments would compile and land
   * in the wrong fields.
   */
  public SpotlightBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout bottomBar, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
      @NonNull ImageView iconFourth, @NonNull TextView labelFirst, @NonNull TextView labelSecond,
      @NonNull TextView labelThird, @NonNull TextView labelFourth,
      @NonNull FragmentContainerView fragmentContainer, @NonNull SpotlightView spotlightView,
      @NonNull Toolbar toolbar) {
    // Assignment by name keeps each argument in its own field despite the differing orders.
    this.root = root;
    this.content = bottomBar;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iconFirst = iconFirst;
    this.iconFourth = iconFourth;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.labelFirst = labelFirst;
    this.labelFourth = labelFourth;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.spotlight = spotlightView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SpotlightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The content ConstraintLayout is checked first and the toolbar last; when several views are
      // missing, only the earliest here is reported.
      id = ViewIds.spotlightContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.spotlightBottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Guideline lookups run start, center, end, matching the constructor, while their fields are
      // declared center, end, start.
      id = ViewIds.spotlightGuidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ViewIds.spotlightGuidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = ViewIds.spotlightGuidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // All four icons are fetched before any label, so a layout missing both labelFirst and
      // iconFourth reports iconFourth.
      id = ViewIds.spotlightIconFirst;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = ViewIds.spotlightIconSecond;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = ViewIds.spotlightIconThird;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = ViewIds.spotlightIconFourth;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = ViewIds.spotlightLabelFirst;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = ViewIds.spotlightLabelSecond;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = ViewIds.spotlightLabelThird;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = ViewIds.spotlightLabelFourth;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = ViewIds.spotlightFragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.spotlightView;
      // The SpotlightView type is checked at this assignment, so a view of another type under this
      // id throws ClassCastException rather than reaching the missing-view branch.
      SpotlightView spotlightView = ViewBindings.findChildViewById(rootView, id);
      if (spotlightView == null) {
        break missingId;
      }

      id = ViewIds.spotlightToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Any root other than a FrameLayout throws ClassCastException here, after all children were
      // found.
      return new SpotlightBinding((FrameLayout) rootView, contentLayout, bottomBar, guidelineStart,
          guidelineCenter, guidelineEnd, iconFirst, iconSecond, iconThird, iconFourth, labelFirst,
          labelSecond, labelThird, labelFourth, fragmentContainer, spotlightView, toolbar);
    }
    // Reached only through a break; getResourceName turns the recorded id into its qualified
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
