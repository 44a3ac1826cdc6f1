/*
 * Wires the four clickable views of AppIntroRatingAndCommentFragment to its gotoRatingAndComment
 * method, each with its own debouncing listener, and keeps each view in a field so unbind can
 * remove its listener. No fields are set on the fragment, so unbind only detaches listeners and
 * drops the view references; a second unbind throws.
 */
package com.drameto.TaiwanWeatherInformation.appintro;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drameto.TaiwanWeatherInformation.R;

public class AppIntroRatingAndCommentFragment_ViewBinding implements Unbinder {
  private AppIntroRatingAndCommentFragment target;

  private View textView1;

  private View textView2;

  private View imageView1;

  private View buttonGotoRatingAndComment;

  public AppIntroRatingAndCommentFragment_ViewBinding(
      final AppIntroRatingAndCommentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the method in its message, if the layout lacks the id, so
    // all four ids must exist in the source view tree.
    view = Utils.findRequiredView(source, R.id.textview1, "method 'gotoRatingAndComment'");
    textView1 = view;
    // The debouncing listener drops a click that arrives right behind another, so a quick double
    // tap on any of these views starts the store activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.gotoRatingAndComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview2, "method 'gotoRatingAndComment'");
    textView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.gotoRatingAndComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview1, "method 'gotoRatingAndComment'");
    imageView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.gotoRatingAndComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_goto_rating_and_comment, "method 'gotoRatingAndComment'");
    buttonGotoRatingAndComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.gotoRatingAndComment();
      }
    });
  }

  @Override
  public void unbind() {
    // The target field is checked and cleared directly, because there are no fragment fields to
    // null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    textView1.setOnClickListener(null);
    textView1 = null;
    textView2.setOnClickListener(null);
    textView2 = null;
    imageView1.setOnClickListener(null);
    imageView1 = null;
    buttonGotoRatingAndComment.setOnClickListener(null);
    buttonGotoRatingAndComment = null;
  }
}
