/*
 * Forwards page events to the owning VideoPageView as a ViewDispatchTask run inside
 * AppUtil.runSafely, labelled with the event's source. Kind 0 expects a ForecastResult and
 * dispatches code 23; any other kind expects a String and dispatches code 22. A payload of the
 * wrong type fails its cast before runSafely is reached.
 */
package BriveVo;

public final class VideoPageObserver implements EventCallback {
    public final int kind;
    public final VideoPageView owner;

    public VideoPageObserver(VideoPageView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.kind) {
            case 0:
                ForecastResult result = (ForecastResult) obj;
                AppUtil.runSafely(new ViewDispatchTask(owner, 23, result), "VideoPageView.observe(videoData)");
                break;
            default:
                String updateText = (String) obj;
                AppUtil.runSafely(new ViewDispatchTask(owner, 22, updateText), "VideoPageView.observe(notice)");
                break;
        }
    }
}
