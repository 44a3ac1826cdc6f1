package BriveVo;

/**
 * One node of the element list that AppUtils6's subclasses expose (getNode, indexOfElement).
 * Callers only pass nodes around; no member of a node is called.
 */
public interface ElementNode {
}
