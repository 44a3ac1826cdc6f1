/*
 * Single-method callback through which an implementer learns, via onComplete, that work finished.
 */
package BriveVo;

public interface CompletionListener {
   void onComplete();
}
