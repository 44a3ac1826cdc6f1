/*
 * Runtime-retained annotation carrying a string key and a flag saying whether it is encoded, false
 * by default.
 */
package BriveVo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StringKey
{
	/**
	 * 鍵值.
	 */
	String value();

	/**
	 * 是否為編碼後的值.
	 */
	boolean encoded() default false;
}
