/*
 * Consumer that applies a received Typeface to the stored TextView. Kind 0 casts the view to
 * AppCompatButton first, and every other kind sets the typeface on the TextView directly.
 */
package BriveVo;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class TypefaceApplier implements androidx.core.util.Consumer {
   public final int kind;
   public final TextView view;

   public TypefaceApplier(TextView view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void accept(Object typeface) {
      switch(this.kind) {
      case 0:
         ((AppCompatButton)this.view).setTypeface((Typeface)typeface);
         break;
      case 1:
         this.view.setTypeface((Typeface)typeface);
         break;
      default:
         this.view.setTypeface((Typeface)typeface);
      }

   }
}
