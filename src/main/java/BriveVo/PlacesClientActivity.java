package BriveVo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifier of the background executor in the component registry.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PlacesClientActivity {
}
