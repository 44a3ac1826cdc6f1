/*
 * Guideline-like constraint widget with a single anchor, top when mode is 0 and left when mode is
 * 1, and every anchor slot points at it. Its position comes from a fixed value set by setOpacity,
 * a pixel offset from the parent's start or end edge, or a ratio of the parent's end edge.
 * updateFromSolver turns the solved position into a zero-thickness line spanning the parent.
 */
package BriveVo;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public final class VideoLayerState extends ConstraintWidget {
    /**
     * Ratio of the parent end edge, used when both offsets are -1; -1 means unset.
     */
    public float opacity = -1.0F;
    /**
     * Set by setOpacity and cleared once addToSolver has pinned the value; while it is set, the
     * widget reports itself resolved on both axes.
     */
    public boolean dirty;
    /**
     * Pixel distance from the parent's start edge; -1 means unset, and it takes precedence over
     * rightOffset.
     */
    public int leftOffset = -1;
    public int rightOffset = -1;
    public int mode = 0;
    public ConstraintAnchor currentNode;

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    public VideoLayerState() {
        this.currentNode = mTop;
        mAnchors.clear();
        mAnchors.add(currentNode);
        for (int i = 0, n = mListAnchors.length; i < n; i++) {
            mListAnchors[i] = currentNode;
        }
    }

    @Override
    public final void addToSolver(LinearSystem solver, boolean applyDimensions) {
        if (mParent == null)
            return;

        ConstraintAnchor leftRef = mParent.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor rightRef = mParent.getAnchor(ConstraintAnchor.Type.RIGHT);

        // True when the parent wraps content on this axis: the horizontal setting here, replaced
        // by the vertical one in mode 0.
        boolean leftParentBottom = mParent != null && mParent.mListDimensionBehaviors[0] == DimensionBehaviour.WRAP_CONTENT;

        if (mode == 0) {
            leftRef = mParent.getAnchor(ConstraintAnchor.Type.TOP);
            rightRef = mParent.getAnchor(ConstraintAnchor.Type.BOTTOM);
            leftParentBottom = mParent != null && mParent.mListDimensionBehaviors[1] == DimensionBehaviour.WRAP_CONTENT;
        }

        // A fixed value from setOpacity wins over offsets and ratio for one solver pass; after
        // that pass, dirty is cleared.
        if (dirty && currentNode.hasFinalValue()) {
            SolverVariable vNode = solver.createObjectVariable(currentNode);
            solver.addEquality(vNode, currentNode.getFinalValue());

            // When the parent wraps its content on this axis, strength-5 bounds keep the pinned line
            // inside the parent edges.
            if (leftOffset != -1) {
                if (leftParentBottom) {
                    SolverVariable pRight = solver.createObjectVariable(rightRef);
                    solver.addGreaterThan(pRight, vNode, 0, 5);
                }
            } else if (rightOffset != -1) {
                if (leftParentBottom) {
                    SolverVariable pRight = solver.createObjectVariable(rightRef);
                    SolverVariable pLeft = solver.createObjectVariable(leftRef);
                    solver.addGreaterThan(vNode, pLeft, 0, 5);
                    solver.addGreaterThan(pRight, vNode, 0, 5);
                }
            }
            dirty = false;
            return;
        }

        if (leftOffset != -1) {
            SolverVariable vLeft = solver.createObjectVariable(currentNode);
            SolverVariable pLeft = solver.createObjectVariable(leftRef);
            solver.addEquality(vLeft, pLeft, leftOffset, 8);

            if (leftParentBottom) {
                SolverVariable pRight = solver.createObjectVariable(rightRef);
                solver.addGreaterThan(pRight, vLeft, 0, 5);
            }
        } else if (rightOffset != -1) {
            SolverVariable vRight = solver.createObjectVariable(currentNode);
            SolverVariable pRight = solver.createObjectVariable(rightRef);
            solver.addEquality(vRight, pRight, -rightOffset, 8);

            if (leftParentBottom) {
                SolverVariable pLeft = solver.createObjectVariable(leftRef);
                solver.addGreaterThan(vRight, pLeft, 0, 5);
                solver.addGreaterThan(pRight, vRight, 0, 5);
            }
        } else if (opacity != -1.0F) {
            // The row is -1 * line + opacity * parentEnd = 0, i.e. line = opacity * parentEnd;
            // e.g. 0.5 with end 800 gives 400.
            SolverVariable vLeft = solver.createObjectVariable(currentNode);
            SolverVariable pRight = solver.createObjectVariable(rightRef);
            float opacityVal = opacity;
            ArrayRow row = solver.createRow();
            row.variables.put(vLeft, -1.0F);
            row.variables.put(pRight, opacityVal);
            solver.addConstraint(row);
        }
    }

    @Override
    public final void updateFromSolver(LinearSystem solver, boolean applyDimensions) {
        if (mParent == null)
            return;

        ConstraintAnchor anchor = currentNode;
        int position = solver.getObjectVariableValue(anchor);
        if (mode == 1) {
            mX = position;
            mY = 0;
            setHeight(mParent.getHeight());
            setWidth(0);
            return;
        }
        mX = 0;
        mY = position;
        setWidth(mParent.getWidth());
        setHeight(0);
    }

    @Override
    public final ConstraintAnchor getAnchor(ConstraintAnchor.Type anchorType) {
        // Ordinals 1 and 3 are LEFT and RIGHT, and 2 and 4 are TOP and BOTTOM; an anchor on the
        // other axis, or any other type, gives null.
        int type = anchorType.ordinal();
        if (type == 3 || type == 1) {
            return (mode == 1) ? currentNode : null;
        } else if (type == 4 || type == 2) {
            return (mode == 0) ? currentNode : null;
        }
        return null;
    }

    /**
     * Pins the anchor to the given final position and marks the widget dirty, so the next
     * addToSolver uses it instead of offsets or ratio.
     */
    public final void setOpacity(int opacity) {
        currentNode.setFinalValue(opacity);
        dirty = true;
    }

    public final void setMode(int newMode) {
        if (mode != newMode) {
            mode = newMode;
            mAnchors.clear();
            // Mode 1 switches to the left anchor and any other mode to top; setting the same mode
            // again changes nothing.
            currentNode = (mode == 1) ? mLeft : mTop;
            mAnchors.add(currentNode);
            for (int i = 0, n = mListAnchors.length; i < n; i++) {
                mListAnchors[i] = currentNode;
            }
        }
    }

    @Override
    public final boolean isResolvedHorizontally() {
        return dirty;
    }

    @Override
    public final boolean isResolvedVertically() {
        return dirty;
    }
}
