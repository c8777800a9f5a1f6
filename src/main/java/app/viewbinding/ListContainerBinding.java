/*
 * Binds a list screen whose root is a LinearLayoutCompat holding a toolbar, a progress bar and a
 * frame that carries the platform list container id. bind fills both root and listContainer with
 * the same root object, so the two fields refer to one view whenever the binding comes from bind.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblerio.lqlib.view.ProgressBarControl;

import app.di.ViewIds;

public final class ListContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final LinearLayoutCompat listContainer;

  @NonNull
  public final FrameLayout listFrame;

  @NonNull
  public final ProgressBarControl progressBar;

  @NonNull
  public final Toolbar toolbar;

  public ListContainerBinding(@NonNull LinearLayoutCompat root,
      @NonNull LinearLayoutCompat listContainer, @NonNull FrameLayout listFrame,
      @NonNull ProgressBarControl progressBar, @NonNull Toolbar toolbar) {
    this.root = root;
    this.listContainer = listContainer;
    this.listFrame = listFrame;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ListContainerBinding bind(@NonNull View rootView) {
    // The root view itself also serves as the list container.
    LinearLayoutCompat listContainer = (LinearLayoutCompat) rootView;
    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException before any missing child is reported.
    int id;
    missingId: {
      // This id comes from the platform's android.R rather than the app's ViewIds, so the layout
      // must declare the frame with the android: id prefix.
      id = android.R.id.list_container;
      FrameLayout listFrame = ViewBindings.findChildViewById(rootView, id);
      if (listFrame == null) {
        break missingId;
      }

      id = ViewIds.listProgressBar;
      ProgressBarControl progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.listToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both the root and the listContainer argument are the same rootView object.
      return new ListContainerBinding((LinearLayoutCompat) rootView, listContainer, listFrame,
          progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
