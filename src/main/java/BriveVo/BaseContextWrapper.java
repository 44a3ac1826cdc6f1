/*
 * Abstract ContextWrapper subclass whose constructor passes a null base context.
 */
package BriveVo;

import android.content.ContextWrapper;

public abstract class BaseContextWrapper extends ContextWrapper {
   public static final int NONE = 0;

   protected BaseContextWrapper() {
      super(null);
   }
}
