/*
 * An end-icon delegate for TextInputLayout that switches password masking. The icon defaults to
 * the Material eye drawable unless a non-zero resource id is given. Clicks go to a
 * ButtonClickListener built with this delegate. setEditText stores the field and refreshes the
 * icon, and masking means installing PasswordTransformationMethod on the stored EditText.
 */
package BriveVo;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class PasswordToggleDelegate extends EndIconDelegate
{
	public EditText editText;

	public int iconResId = com.google.android.material.R.drawable.design_password_eye;

	public final ButtonClickListener toggleClickListener = new ButtonClickListener(26, this);

	public PasswordToggleDelegate(TextInputLayout host, int iconResId)
	{
		super(host);
		// Zero keeps the default eye icon.
		if (iconResId != 0)
		{
			this.iconResId = iconResId;
		}
	}

	@Override
	public final void applyToggle()
	{
		refreshIcon();
	}

	@Override
	public final View.OnClickListener getOnIconClickListener()
	{
		return this.toggleClickListener;
	}

	@Override
	public final void hideIfPasswordInput()
	{
		TextView view = this.editText;
		// The whole input type value is compared, so the text is masked only on an exact match
		// with one of these four numbers.
		if (view != null && (view.getInputType() == 16 || view.getInputType() == 128 || view.getInputType() == 144
				|| view.getInputType() == 224))
		{
			this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}

	@Override
	public final int getContentDescriptionRes()
	{
		return StringIds.password_toggle_content_description;
	}

	@Override
	public final void hidePassword()
	{
		EditText editText = this.editText;
		if (editText != null)
		{
			editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}

	@Override
	public final int getIconResId()
	{
		return this.iconResId;
	}

	@Override
	public final boolean isIconCheckable()
	{
		return true;
	}

	@Override
	public final boolean isPasswordHidden()
	{
		EditText view = this.editText;
		// True when there is no EditText or its transformation is not a password mask.
		return !(view != null && view.getTransformationMethod() instanceof PasswordTransformationMethod);
	}

	@Override
	public final void setEditText(EditText editText)
	{
		this.editText = editText;
		refreshIcon();
	}
}
