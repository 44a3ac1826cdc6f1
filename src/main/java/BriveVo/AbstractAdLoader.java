/*
 * Declares an abstract loader type that adds no members to its base.
 */
package BriveVo;

public abstract class AbstractAdLoader extends AdLoaderBase {}
