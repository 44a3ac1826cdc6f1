package BriveVo;

public final class SpinnerPopupAction extends androidx.appcompat.widget.ForwardingListener {
	public final androidx.appcompat.widget.AppCompatSpinner spinner;
	public final SpinnerPopupWindow listener;

	@Override
	public final androidx.appcompat.view.menu.ShowableListMenu getPopup() {
		return this.listener;
	}

	@Override
	public final boolean onForwardingStarted() {
		androidx.appcompat.widget.AppCompatSpinner spinner = this.spinner;
		// llII.lll is called with the spinner's text direction and alignment only when the
		// internal popup's l() is false. The result is always true.
		// (the spinner's public performClick does that check and show)
		spinner.performClick();

		return true;
	}

	public SpinnerPopupAction(androidx.appcompat.widget.AppCompatSpinner spinner, androidx.appcompat.widget.AppCompatSpinner view, SpinnerPopupWindow listener) {
		super(view);
		this.spinner = spinner;
		this.listener = listener;
	}
}
