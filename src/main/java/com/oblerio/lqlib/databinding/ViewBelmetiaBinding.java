/*
 * Binds the letter-board layout. inflate inflates it and, when asked, adds it to the parent. bind
 * then looks up the four required children by id and stores them together with the root. bind
 * needs the root to be a FrameLayout and every child to be present; the first missing child stops
 * the lookup with a NullPointerException naming its resource.
 */
package com.oblerio.lqlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionMenu;
import com.oblerio.lqlib.R;

/**
 * Binding for the letter board layout: answer and letter frames, the letters above them, the
 * overlay shown while the help menu is open and the help menu itself.
 */
public final class ViewBelmetiaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FrameLayout flFrames;

  @NonNull
  public final FrameLayout flLetters;

  @NonNull
  public final View vOverlay;

  public ViewBelmetiaBinding(@NonNull FrameLayout root, @NonNull FloatingActionMenu fabMenu,
      @NonNull FrameLayout flFrames, @NonNull FrameLayout flLetters, @NonNull View vOverlay) {
    this.root = root;
    this.fabMenu = fabMenu;
    this.flFrames = flFrames;
    this.flLetters = flLetters;
    this.vOverlay = vOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBelmetiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // the view bind needs; the view is added to the parent by hand below.
    View root = inflater.inflate(R.layout.view_belmetia, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBelmetiaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup, so after a break it still names the view that was
      // missing.
      id = R.id.fabMenu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.flFrames;
      FrameLayout flFrames = ViewBindings.findChildViewById(rootView, id);
      if (flFrames == null) {
        break missingId;
      }

      id = R.id.flLetters;
      FrameLayout flLetters = ViewBindings.findChildViewById(rootView, id);
      if (flLetters == null) {
        break missingId;
      }

      id = R.id.vOverlay;
      View vOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vOverlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new ViewBelmetiaBinding((FrameLayout) rootView, fabMenu, flFrames, flLetters,
          vOverlay);
    }
    // getResourceName gives the full package:type/name form, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
