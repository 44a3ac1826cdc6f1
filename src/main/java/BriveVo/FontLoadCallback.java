/*
 * Receives the outcome of an asynchronous font load and passes a typeface to the helper held in
 * applyFont.target: the loaded typeface on success, or fallbackFont on failure. Both paths do
 * nothing once cancelled is set. Both call lII(false) only when llI returns true for the given
 * typeface.
 */
package BriveVo;

import android.graphics.Typeface;

public final class FontLoadCallback extends BoundsChecks {
   public final Typeface fallbackFont;
   public boolean cancelled;
   public final ApplicationHolder applyFont;

   public FontLoadCallback(ApplicationHolder applyFont, Typeface fallbackFont) {
      this.applyFont = applyFont;
      this.fallbackFont = fallbackFont;
   }

   // 字型載入失敗時改用備用字型
   @Override
   public final void onFontRetrievalFailed(int reason) {
      if (!this.cancelled) {
         IIIIIIIIll helper = (IIIIIIIIll)this.applyFont.target;
         if (helper.llI(this.fallbackFont)) {
            helper.lII(false);
         }
      }
   }

   @Override
   public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
      if (!this.cancelled) {
         IIIIIIIIll helper = (IIIIIIIIll)this.applyFont.target;
         if (helper.llI(typeface)) {
            helper.lII(false);
         }
      }
   }
}
