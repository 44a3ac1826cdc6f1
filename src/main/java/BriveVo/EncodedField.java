/*
 * Annotation carrying a field's numeric tag and, optionally, its integer encoding mode.
 */
package BriveVo;

public @interface EncodedField {
    SignatureMode intEncoding() default SignatureMode.DEFAULT;

    int tag();
}
