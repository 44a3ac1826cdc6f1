/*
 * Annotation type with no elements; default CLASS retention keeps it out of runtime reflection.
 */
package BriveVo;

public @interface SignalType {
}
