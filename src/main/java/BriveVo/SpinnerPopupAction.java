package BriveVo;

public final class SpinnerPopupAction extends DropdownAction {
	public final androidx.appcompat.widget.II spinner;
	public final SpinnerPopupWindow listener;

	@Override
	public final DropdownListener getListener() {
		return this.listener;
	}

	@Override
	public final boolean showPopup() {
		androidx.appcompat.widget.II spinner = this.spinner;
		// llII.lll is called with the spinner's text direction and alignment only when the
		// internal popup's l() is false. The result is always true.
		if (!spinner.getInternalPopup().l()) {
			spinner.llII.lll(spinner.getTextDirection(), spinner.getTextAlignment());
		}

		return true;
	}

	public SpinnerPopupAction(androidx.appcompat.widget.II spinner, androidx.appcompat.widget.II view, SpinnerPopupWindow listener) {
		super(view);
		this.spinner = spinner;
		this.listener = listener;
	}
}
