/*
 * Holds the views of one level-list row, found by id under a LinearLayout root. inflate builds the
 * row from R.layout.item_level and hands it to bind. bind looks up the five child views in turn
 * and throws as soon as one is missing. The binding keeps no other state, and getRoot returns the
 * row itself.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblerio.lqlib.R;

/**
 * Binding for one row of the level list: the level's picture, name, description, score and count
 * of solved pictures, all required.
 */
public final class LevelItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView levelDescription;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final TextView levelName;

  @NonNull
  public final TextView levelScore;

  @NonNull
  public final TextView levelUnlockedCount;

  public LevelItemBinding(@NonNull LinearLayout root, @NonNull TextView levelDescription,
      @NonNull ImageView levelImage, @NonNull TextView levelName, @NonNull TextView levelScore,
      @NonNull TextView levelUnlockedCount) {
    this.root = root;
    this.levelDescription = levelDescription;
    this.levelImage = levelImage;
    this.levelName = levelName;
    this.levelScore = levelScore;
    this.levelUnlockedCount = levelUnlockedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the row by hand afterwards, so the bound root is
    // the row and not the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found. For
      // example, if levelName is missing, id holds R.id.levelName.
      id = R.id.levelDescription;
      TextView levelDescription = ViewBindings.findChildViewById(rootView, id);
      if (levelDescription == null) {
        break missingId;
      }

      id = R.id.levelImage;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.levelName;
      TextView levelName = ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      id = R.id.levelScore;
      TextView levelScore = ViewBindings.findChildViewById(rootView, id);
      if (levelScore == null) {
        break missingId;
      }

      id = R.id.levelUnlockedCount;
      TextView levelUnlockedCount = ViewBindings.findChildViewById(rootView, id);
      if (levelUnlockedCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root view is not a LinearLayout.
      return new LevelItemBinding((LinearLayout) rootView, levelDescription, levelImage, levelName,
          levelScore, levelUnlockedCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
