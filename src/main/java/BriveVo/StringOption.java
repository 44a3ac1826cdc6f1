/*
 * An annotation with one optional string value that can be read at run time.
 */
package BriveVo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)  //保留指代期 , 在運作期間需要有保留下來，這樣一來利用 Reflect 才能夠取得
public @interface StringOption {
    String value() default "";
}
