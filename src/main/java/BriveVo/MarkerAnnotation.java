/*
 * Annotation with no members; default CLASS retention keeps it out of runtime reflection.
 */
package BriveVo;

public @interface MarkerAnnotation {
}
