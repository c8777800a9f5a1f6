/*
 * Binds a detail screen rooted in a RelativeLayout, with a toolbar, two images, an info
 * LinearLayout and text views such as caption, count, date, price, rating, status, time, unit and
 * value. bind looks up every child under an inflated root and throws with the resource name of the
 * first one that is absent. Otherwise it passes all of them to the constructor, which stores them
 * in final fields. The constructor's parameter order, the lookup order and the field order are
 * three different sequences, so each must be matched by name, not by position.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ViewIds;

public final class ProfileDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Every field here is required, and bind never produces a binding with any of them null.
   */
  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  /**
   * Parameter order follows the lookups in bind rather than the field order: the two images come
   * right after countText, hintText after footerText, and the toolbar after ratingText. With so
   * many TextView parameters a swapped argument still compiles, so check names when calling this
   * directly.
   */
  public ProfileDetailBinding(@NonNull RelativeLayout root, @NonNull TextView captionText,
      @NonNull TextView countText, @NonNull ImageView iconImage, @NonNull ImageView logoImage,
      @NonNull TextView dateText, @NonNull TextView footerText, @NonNull TextView hintText,
      @NonNull TextView priceText, @NonNull LinearLayout infoLayout,
      @NonNull TextView ratingText, @NonNull Toolbar toolbar, @NonNull TextView statusText,
      @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull TextView unitText, @NonNull TextView valueText) {
    // Assignments go by name, so the differing parameter and field orders cannot mix up views
    // here.
    this.root = root;
    this.captionText = captionText;
    this.countText = countText;
    this.dateText = dateText;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.infoLayout = infoLayout;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.logoImage = logoImage;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.unitText = unitText;
    this.valueText = valueText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups begin with the caption text, so if both captionText and valueText are absent the
      // error names only captionText's id.
      id = ViewIds.profileCaptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.profileCountText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The two images sit between the count and date lookups, matching the constructor's
      // parameter order.
      id = ViewIds.profileIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.profileLogoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.profileDateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.profileFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // hintText is fetched seventh here, although its field is declared last.
      id = ViewIds.profileHintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.profilePriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.profileInfoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds.profileRatingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // The result is assigned to the androidx.appcompat Toolbar type, so a platform Toolbar at
      // this id throws ClassCastException instead of reaching the missing-view branch.
      id = ViewIds.profileToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.profileStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.profileSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.profileTimeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.profileTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.profileUnitText;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // This is the last lookup, and once it succeeds every required view is present.
      id = ViewIds.profileValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the field order. The RelativeLayout cast
      // throws ClassCastException for any other root.
      return new ProfileDetailBinding((RelativeLayout) rootView, captionText, countText,
          iconImage, logoImage, dateText, footerText, hintText, priceText, infoLayout, ratingText,
          toolbar, statusText, subtitleText, timeText, titleText, unitText, valueText);
    }
    // Runs only after a break, with id holding the first missing view; getResourceName supplies
    // its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
