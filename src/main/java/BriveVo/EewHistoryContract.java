package BriveVo;

/**
 * What the earthquake tab asks of the EEW history page: redraw the history, highlight rows of one
 * filter type, or clear that highlight.
 */
public interface EewHistoryContract {
    void refreshHistory();

    void setFilterType(int ordinal);

    void clearFilter();
}
