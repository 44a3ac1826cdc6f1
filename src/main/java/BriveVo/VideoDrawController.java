/*
 * Layout run that positions a VideoLayerState line through resolution nodes rather than the
 * solver. measure links the line's start node to a parent edge on the axis chosen by mode, and
 * makes the widget's own start and end depend on it. onLayout then resolves the start when it
 * follows a ratio, and syncOffset copies the resolved value into the widget's x or y.
 */
package BriveVo;

public final class VideoDrawController extends LayoutRun {

    public VideoDrawController(LayoutItem layoutItem) {
        super(layoutItem);
    }

    @Override
    public final void measure() {
        VideoLayerState videoChild = (VideoLayerState) widget;
        int leftOffset = videoChild.leftOffset;
        int rightOffset = videoChild.rightOffset;
        int mode = videoChild.mode;
        // Mode 1 works on the horizontal runs and any other mode on the vertical runs. leftOffset
        // wins over rightOffset; with neither set, the node follows the parent end and is resolved
        // later by ratio.
        if (mode == 1) {
            if (leftOffset != -1) {
                start.dependencies.add(widget.parent.horizontalRun.start);
                widget.parent.horizontalRun.start.dependents.add(start);
                start.offset = leftOffset;
            } else if (rightOffset != -1) {
                start.dependencies.add(widget.parent.horizontalRun.end);
                widget.parent.horizontalRun.end.dependents.add(start);
                start.offset = -rightOffset;
            } else {
                start.notifyWidget = true;
                start.dependencies.add(widget.parent.horizontalRun.end);
                widget.parent.horizontalRun.end.dependents.add(start);
            }
            addChild(widget.horizontalRun.start);
            addChild(widget.horizontalRun.end);
        } else {
            if (leftOffset != -1) {
                start.dependencies.add(widget.parent.verticalRun.start);
                widget.parent.verticalRun.start.dependents.add(start);
                start.offset = leftOffset;
            } else if (rightOffset != -1) {
                start.dependencies.add(widget.parent.verticalRun.end);
                widget.parent.verticalRun.end.dependents.add(start);
                start.offset = -rightOffset;
            } else {
                start.notifyWidget = true;
                start.dependencies.add(widget.parent.verticalRun.end);
                widget.parent.verticalRun.end.dependents.add(start);
            }
            addChild(widget.verticalRun.start);
            addChild(widget.verticalRun.end);
        }
    }

    @Override
    public final void syncOffset() {
        VideoLayerState videoChild = (VideoLayerState) widget;
        if (videoChild.mode == 1) {
            widget.x = start.value;
        } else {
            widget.y = start.value;
        }
    }

    @Override
    public final void onDetach() {
        start.clear();
    }

    @Override
    public final void onLayout(Listener listener) {
        if (!start.updated || start.resolved)
            return;
        // The first dependency is the parent edge added in measure; e.g. value 402 with opacity
        // 0.25 gives 100.5 + 0.5, which casts to 101.
        ResolutionNode basePos = (ResolutionNode) start.dependencies.get(0);
        VideoLayerState videoChild = (VideoLayerState) widget;

        // Resolve to the first dependency's value scaled by the ratio, rounded.
        start.resolve((int) (basePos.value * videoChild.opacity + 0.5F));
    }

    /**
     * Records the link on both nodes, as each dependency link in measure does.
     */
    public final void addChild(ResolutionNode builder) {
        start.dependents.add(builder);
        builder.dependencies.add(start);
    }

    @Override
    public final boolean isChildDirty() {
        return false;
    }
}
