/*
 * Forwards observed values to a NewsListView. The type chosen at construction decides how the
 * payload is cast and which TaskRunnable5 kind wraps it. Each task runs through AppUtil.runSafely
 * under a label that names the observed stream.
 */
package BriveVo;

public final class NewsPageObserver implements EventCallback {
    public final int type;
    public final NewsListView view;

    public NewsPageObserver(NewsListView paramNewsPageView, int paramInt) {
        type = paramInt;
        view = paramNewsPageView;
    }

    @Override
    public final void onEvent(Object paramObject) {
        switch(type) {
            case 0:
                ForecastResult localForecastResult = (ForecastResult) paramObject;
                AppUtil.runSafely(new TaskRunnable5(view, 26, localForecastResult), "NewsListView.observe(newsData)");
                break;
            case 1:
                String localString = (String) paramObject;
                AppUtil.runSafely(new TaskRunnable5(view, 24, localString), "NewsListView.observe(notice)");
                break;
            // Any type other than 0 or 1 treats the payload as the loading-more Boolean, kind 25.
            default:
                Boolean localBoolean = (Boolean) paramObject;
                AppUtil.runSafely(new TaskRunnable5(view, 25, localBoolean), "NewsListView.observe(loadingMore)");
                break;
        }
    }
}
