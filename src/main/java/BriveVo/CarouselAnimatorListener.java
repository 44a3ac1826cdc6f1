/*
 * Handles carousel animation events for CarouselHost, with mode choosing the behaviour. Mode 1
 * reacts to the end by cancelling the host and passing its target to completeCallback. Mode 0
 * reacts to each repeat by advancing colorIndex, and every other mode only runs the adapter's
 * default.
 */
package BriveVo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CarouselAnimatorListener extends AnimatorListenerAdapter {
   public final int mode;
   public final CarouselHost owner;

   public CarouselAnimatorListener(CarouselHost owner, int mode) {
      super();
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      switch(this.mode) {
      case 1:
         super.onAnimationEnd(animator);
         CarouselHost host = this.owner;
         host.cancelImmediately();
         ResultListener2 listener = host.completeCallback;
         if (listener != null) {
            listener.onComplete((AnimatedTarget) host.target);
         }
         return;
      default:
         super.onAnimationEnd(animator);
      }
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
      switch(this.mode) {
      case 0:
         super.onAnimationRepeat(animator);
         CarouselHost host = this.owner;
         // Example with 4 offsets and 5 colours: colorIndex 0 becomes 4, then 3, always staying
         // within spec.colors.
         host.colorIndex = (host.colorIndex + CarouselHost.STEP_OFFSETS.length) % host.spec.colors.length;
         return;
      default:
         super.onAnimationRepeat(animator);
      }
   }
}
