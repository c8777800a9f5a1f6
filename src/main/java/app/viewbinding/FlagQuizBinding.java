/*
 * Binds a quiz screen laid out in a ConstraintLayout: eight answer buttons, a flag surface, a hint
 * text and a score text. bind resolves each view under an inflated root in a fixed order and hands
 * all of them to the constructor, which stores them in final fields, so the binding never changes
 * afterwards. A missing child stops the lookups at once and raises a NullPointerException carrying
 * that view's resource name.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblerio.lqlib.view.FlagSurfaceView;
import com.google.android.material.button.MaterialButton;

import app.di.ViewIds;

public final class FlagQuizBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton answerEight;

  @NonNull
  public final MaterialButton answerFive;

  @NonNull
  public final MaterialButton answerFour;

  @NonNull
  public final MaterialButton answerOne;

  @NonNull
  public final MaterialButton answerSeven;

  @NonNull
  public final MaterialButton answerSix;

  @NonNull
  public final MaterialButton answerThree;

  @NonNull
  public final MaterialButton answerTwo;

  @NonNull
  public final FlagSurfaceView flagView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView scoreText;

  /**
   * Answer buttons are taken in the alphabetical order of their word names (Eight, Five, Four,
   * One, Seven, Six, Three, Two), not numeric order. A caller building this by hand must follow
   * that order, because every button shares one type and a swap still compiles.
   */
  public FlagQuizBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton answerEight,
      @NonNull MaterialButton answerFive, @NonNull MaterialButton answerFour,
      @NonNull MaterialButton answerOne, @NonNull MaterialButton answerSeven,
      @NonNull MaterialButton answerSix, @NonNull MaterialButton answerThree,
      @NonNull MaterialButton answerTwo, @NonNull FlagSurfaceView flagView,
      @NonNull TextView hintText, @NonNull TextView scoreText) {
    // Each assignment keeps the caller's reference without checking it, so the NonNull contract
    // rests on the caller or on bind.
    this.root = root;
    this.answerEight = answerEight;
    this.answerFive = answerFive;
    this.answerFour = answerFour;
    this.answerOne = answerOne;
    this.answerSeven = answerSeven;
    this.answerSix = answerSix;
    this.answerThree = answerThree;
    this.answerTwo = answerTwo;
    this.flagView = flagView;
    this.hintText = hintText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlagQuizBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the same alphabetical order as the constructor, so with several buttons
      // missing the error reports the first in this sequence. For example, if answerFive and
      // answerTwo are both absent, answerFive's id is reported.
      id = ViewIds.flagAnswerEight;
      MaterialButton answerEight = ViewBindings.findChildViewById(rootView, id);
      if (answerEight == null) {
        break missingId;
      }

      id = ViewIds.flagAnswerFive;
      MaterialButton answerFive = ViewBindings.findChildViewById(rootView, id);
      if (answerFive == null) {
        break missingId;
      }

      id = ViewIds.flagAnswerFour;
      MaterialButton answerFour = ViewBindings.findChildViewById(rootView, id);
      if (answerFour == null) {
        break missingId;
      }

      id = ViewIds.flagAnswerOne;
      MaterialButton answerOne = ViewBindings.findChildViewById(rootView, id);
      if (answerOne == null) {
        break missingId;
      }

      id = ViewIds.flagAnswerSeven;
      MaterialButton answerSeven = ViewBindings.findChildViewById(rootView, id);
      if (answerSeven == null) {
        break missingId;
      }

      id = ViewIds.flagAnswerSix;
      MaterialButton answerSix = ViewBindings.findChildViewById(rootView, id);
      if (answerSix == null) {
        break missingId;
      }

      id = ViewIds.flagAnswerThree;
      MaterialButton answerThree = ViewBindings.findChildViewById(rootView, id);
      if (answerThree == null) {
        break missingId;
      }

      id = ViewIds.flagAnswerTwo;
      MaterialButton answerTwo = ViewBindings.findChildViewById(rootView, id);
      if (answerTwo == null) {
        break missingId;
      }

      // The flag view is checked only after all eight buttons are found, so a layout lacking both
      // a button and the flag view reports the button.
      id = ViewIds.flagFlagView;
      FlagSurfaceView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = ViewIds.flagHintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.flagScoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded. The root is cast to ConstraintLayout,
      // which throws ClassCastException for any other root type.
      return new FlagQuizBinding((ConstraintLayout) rootView, answerEight, answerFive, answerFour,
          answerOne, answerSeven, answerSix, answerThree, answerTwo, flagView, hintText, scoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
