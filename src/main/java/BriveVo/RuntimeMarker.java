/*
 * Member-less annotation retained at runtime, so reflection can detect it.
 */
package BriveVo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
