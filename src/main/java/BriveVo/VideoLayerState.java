package BriveVo;

/**
 * A zero-thickness line along one axis of its parent. Mode 1 uses the left anchor and mode 0 the
 * top anchor. A value of -1 means unset for the offsets and for opacity. leftOffset wins over
 * rightOffset, which wins over opacity.
 */
public final class VideoLayerState extends LayoutItem {
    public float opacity = -1.0F;
    public boolean dirty;
    public int leftOffset = -1;
    public int rightOffset = -1;
    public int mode = 0;
    public LayoutAnchor currentNode;

    @Override
    public final boolean isOpaque() {
        return true;
    }

    public VideoLayerState() {
        this.currentNode = topAnchor;
        anchorList.clear();
        anchorList.add(currentNode);
        // Every anchor slot points at the one active node, so a lookup through any slot resolves
        // to it.
        for (int i = 0, n = anchorArray.length; i < n; i++) {
            anchorArray[i] = currentNode;
        }
    }

    @Override
    public final void applyLayout(LayoutSolver solver, boolean applyDimensions) {
        if (parent == null)
            return;

        // These defaults are for mode 1. Mode 0 swaps to the nodes and behavior of the other axis.
        LayoutAnchor leftRef = parent.getNode(2);
        LayoutAnchor rightRef = parent.getNode(4);

        boolean leftParentBottom = parent != null && parent.dimensionBehaviors[0] == 2;

        if (mode == 0) {
            leftRef = parent.getNode(3);
            rightRef = parent.getNode(5);
            leftParentBottom = parent != null && parent.dimensionBehaviors[1] == 2;
        }

        // A position pinned by setOpacity overrides the offsets for one pass. dirty is then
        // cleared, so later passes use the offsets again.
        if (dirty && currentNode.hasFinalValue) {
            ItemNode vNode = solver.variableFor(currentNode);
            solver.addFixedValue(vNode, currentNode.getFinalValue());

            // When the parent's behavior on this axis is 2, strength-5 bounds keep the pinned line
            // inside the parent edges.
            if (leftOffset != -1) {
                if (leftParentBottom) {
                    ItemNode pRight = solver.variableFor(rightRef);
                    solver.addAtLeast(pRight, vNode, 0, 5);
                }
            } else if (rightOffset != -1) {
                if (leftParentBottom) {
                    ItemNode pRight = solver.variableFor(rightRef);
                    ItemNode pLeft = solver.variableFor(leftRef);
                    solver.addAtLeast(vNode, pLeft, 0, 5);
                    solver.addAtLeast(pRight, vNode, 0, 5);
                }
            }
            dirty = false;
            return;
        }

        if (leftOffset != -1) {
            ItemNode vLeft = solver.variableFor(currentNode);
            ItemNode pLeft = solver.variableFor(leftRef);
            solver.addEqual(vLeft, pLeft, leftOffset, 8);

            if (leftParentBottom) {
                ItemNode pRight = solver.variableFor(rightRef);
                solver.addAtLeast(pRight, vLeft, 0, 5);
            }
        } else if (rightOffset != -1) {
            ItemNode vRight = solver.variableFor(currentNode);
            ItemNode pRight = solver.variableFor(rightRef);
            solver.addEqual(vRight, pRight, -rightOffset, 8);

            if (leftParentBottom) {
                ItemNode pLeft = solver.variableFor(leftRef);
                solver.addAtLeast(vRight, pLeft, 0, 5);
                solver.addAtLeast(pRight, vRight, 0, 5);
            }
        } else if (opacity != -1.0F) {
            ItemNode vLeft = solver.variableFor(currentNode);
            ItemNode pRight = solver.variableFor(rightRef);
            float opacityVal = opacity;
            SolverRow row = solver.newRow();
            // The row has terms -1·line and opacity·far edge. With opacity 0.5 and a far edge at
            // 400, the line sits at 200.
            row.terms.put(vLeft, -1.0F);
            row.terms.put(pRight, opacityVal);
            solver.addRow(row);
        }
    }

    @Override
    public final void applyRotation(LayoutSolver solver, boolean applyDimensions) {
        if (parent == null)
            return;

        LayoutAnchor anchor = currentNode;
        int position = LayoutSolver.resolvedValue(anchor);
        // The line spans the parent on the other axis and has zero size on this one.
        if (mode == 1) {
            x = position;
            y = 0;
            setHeight(parent.getHeight());
            setWidth(0);
            return;
        }
        x = 0;
        y = position;
        setWidth(parent.getWidth());
        setHeight(0);
    }

    @Override
    public final LayoutAnchor getNode(int propertyId) {
        // Only the sides on the line's own axis return the node; all others return null.
        int type = EnumOrdinals.ordinal(propertyId);
        if (type == 3 || type == 1) {
            return (mode == 1) ? currentNode : null;
        } else if (type == 4 || type == 2) {
            return (mode == 0) ? currentNode : null;
        }
        return null;
    }

    /**
     * Pins the line's position rather than changing any alpha; takes effect on the next
     * applyLayout.
     */
    public final void setOpacity(int opacity) {
        currentNode.setFinalValue(opacity);
        dirty = true;
    }

    public final void setMode(int newMode) {
        if (mode != newMode) {
            mode = newMode;
            anchorList.clear();
            currentNode = (mode == 1) ? leftAnchor : topAnchor;
            anchorList.add(currentNode);
            for (int i = 0, n = anchorArray.length; i < n; i++) {
                anchorArray[i] = currentNode;
            }
        }
    }

    @Override
    public final boolean isPendingChanges() {
        return dirty;
    }

    @Override
    public final boolean hasPendingChanges() {
        return dirty;
    }
}
