package BriveVo;

/** Told when a home card's content (and so its height) changed. */
public interface ContentChangedListener {
    void onContentChanged();
}
