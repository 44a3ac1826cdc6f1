package BriveVo;

import androidx.lifecycle.ViewModel;

/**
 * State of the home page that outlives its view (kept by the host activity): the town the page is
 * asked to show, whether a pull-to-refresh is running, and whether the page has been laid out and
 * has shown its content.
 */
public final class HomeViewModel extends ViewModel {
    /** The TownInfo the page is asked to show; the home view shows each one posted. */
    public final BooleanHolder contentData = new BooleanHolder();
    /** Boolean: TRUE while a pull-to-refresh runs; FALSE stops the spinner. */
    public final BooleanHolder statusData = new BooleanHolder();
    /** Boolean: set TRUE once the header and content are laid out with a size. */
    public final BooleanHolder layoutReady = new BooleanHolder();
    /** Boolean: set TRUE once the page has shown a town's content. */
    public final BooleanHolder webViewLoaded = new BooleanHolder();
}
