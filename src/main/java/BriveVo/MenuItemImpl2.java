/*
 * Standalone menu item that keeps its properties in public fields. Its boolean states share one
 * flags bitmask: 1 checkable, 2 checked, 8 hidden, 16 enabled. The icon and tint setters all end
 * in applyIconTint, so the stored drawable is retinted after each change. Action views, action
 * providers and expand listeners throw UnsupportedOperationException, while the item id, group and
 * order are fixed values.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class MenuItemImpl2 implements androidx.core.internal.view.SupportMenuItem {

   
    /**
     * setIcon(int) and setTitle(int) use this to resolve resources. Nothing here assigns it, so
     * callers must set it before those calls or get a NullPointerException.
     */
    public Context context;
    public int numericModifiers;
    public CharSequence tooltipText;
     public int alphabeticModifiers;
    public CharSequence contentDescription;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    /**
     * Record whether a tint list or mode was ever requested, so applyIconTint leaves the icon
     * untouched until one is.
     */
    public boolean hasIconTint;
    public boolean hasIconTintMode;
    public CharSequence title;
    public Drawable icon;
    /**
     * Zero means not checkable, unchecked, visible and disabled, because visibility is stored
     * inverted as a hidden bit.
     */
    public int flags;
    /**
     * Every setter that takes an alphabetic key stores it lowercased.
     */
    public char alphabeticShortcut;
    public CharSequence titleCondensed;
    public char numericShortcut;
    public Intent intent;

    public final void setShowAsAction(int actionEnum) {
    }

    @Override
    public final androidx.core.internal.view.SupportMenuItem setSupportActionProvider(androidx.core.view.ActionProvider provider) {
        // Support action providers are refused as well, and getSupportActionProvider reports null.
        throw new UnsupportedOperationException();
    }

    public final androidx.core.internal.view.SupportMenuItem setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    public final androidx.core.internal.view.SupportMenuItem setTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    
    /**
     * Does nothing without an icon or without a tint request. Otherwise it applies only the parts
     * that were requested.
     */
    public final void applyIconTint() {
        if (icon == null) return;
        if (hasIconTint || hasIconTintMode) {
            // mutate gives this drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource.
            icon = icon.mutate();
            if (hasIconTint) {
                icon.setTintList(iconTintList);
            }
            if (hasIconTintMode) {
                icon.setTintMode(iconTintMode);
            }
        }
    }

    public final int getOrder() {
        return 0;
    }

    
    public final boolean collapseActionView() {
        return false;
    }

    
    public final boolean expandActionView() {
        return false;
    }

    
    public final ActionProvider getActionProvider() {
        throw new UnsupportedOperationException();
    }

    public final View getActionView() {
        return null;
    }

    public final int getAlphabeticModifiers() {
        return alphabeticModifiers;
    }

   
    public final char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    public final CharSequence getContentDescription() {
        return contentDescription;
    }

    public final int getGroupId() {
        return 0;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final ColorStateList getIconTintList() {
        return iconTintList;
    }

    public final PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }

    
    public final Intent getIntent() {
        return intent;
    }

    
    public final int getItemId() {
        // Always reports the platform home id.
        return android.R.id.home;
    }

    public final ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    
    public final int getNumericModifiers() {
        return numericModifiers;
    }

    
    public final char getNumericShortcut() {
        return numericShortcut;
    }

    
    public final SubMenu getSubMenu() {
        // Always null, which matches hasSubMenu returning false.
        return null;
    }

    
    public final CharSequence getTitle() {
        return title;
    }

    
    public final CharSequence getTitleCondensed() {
        // Falls back to the full title when no condensed title was set. Both may be null.
        return titleCondensed != null ? titleCondensed : title;
    }

    public final CharSequence getTooltipText() {
        return tooltipText;
    }

    public final boolean hasSubMenu() {
        return false;
    }

    public final boolean isActionViewExpanded() {
        return false;
    }

    public final boolean isCheckable() {
        return (flags & 1) != 0;
    }

    public final boolean isChecked() {
        return (flags & 2) != 0;
    }

    public final boolean isEnabled() {
        // A new item reports disabled until setEnabled(true) sets bit 16.
        return (flags & 16) != 0;
    }

    public final boolean isVisible() {
        // Inverted test: bit 8 marks hidden, so a flags value of zero means visible.
        return (flags & 8) == 0;
    }

   
    @Override
    public final androidx.core.view.ActionProvider getSupportActionProvider() {
        return null;
    }

    
    public final MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    public final MenuItem setActionView(View view) {
        throw new UnsupportedOperationException();
    }

    
    public final MenuItem setActionView(int layoutId) {
        throw new UnsupportedOperationException();
    }

    public final MenuItem setAlphabeticShortcut(char alphaChar) {
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    public final MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        // normalizeMetaState adds the generic modifier bit whenever a left or right variant is
        // set.
        alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    public final MenuItem setCheckable(boolean checkable) {
        // Clears bit 1 and sets it again only if requested. For example, flags 18 with
        // setCheckable(true) gives (18 & ~1) | 1 = 19, leaving the checked and enabled bits
        // intact.
        flags = (flags & ~1) | (checkable ? 1 : 0);
        return this;
    }

    public final MenuItem setChecked(boolean checked) {
        flags = (flags & ~2) | (checked ? 2 : 0);
        return this;
    }

    
    /**
     * Writes the same field as setContentDescription, so the Compat and plain setters are
     * interchangeable.
     */
    public final androidx.core.internal.view.SupportMenuItem setContentDescriptionCompat(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    public final MenuItem setEnabled(boolean enabled) {
        flags = (flags & ~16) | (enabled ? 16 : 0);
        return this;
    }

    
    public final MenuItem setIcon(int iconDrawable) {
        // Requires context. getDrawable throws if the id names no drawable resource.
        icon = context.getDrawable(iconDrawable);
        applyIconTint();
        return this;
    }

    
    public final MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        applyIconTint();
        return this;
    }

    public final MenuItem setIconTintList(ColorStateList tintList) {
        iconTintList = tintList;
        // The flag stays true even for a null list, so applyIconTint still calls setTintList with
        // null.
        hasIconTint = true;
        applyIconTint();
        return this;
    }

    public final MenuItem setIconTintMode(PorterDuff.Mode tintMode) {
        iconTintMode = tintMode;
        hasIconTintMode = true;
        applyIconTint();
        return this;
    }

    public final MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    
    public final MenuItem setNumericShortcut(char numericChar) {
        // Unlike alphabetic shortcuts, the numeric char is stored as given.
        numericShortcut = numericChar;
        return this;
    }

    public final MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
        numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        return this;
    }

    public final MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        throw new UnsupportedOperationException();
    }

    public final MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        return this;
    }

    public final MenuItem setShortcut(char numericChar, char alphaChar) {
        // Follows the same rules as the single setters: the numeric char is kept as given and the
        // alphabetic char is lowercased.
        numericShortcut = numericChar;
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    public final MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers,
            int alphaModifiers) {
        numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    public final MenuItem setShowAsActionFlags(int actionEnum) {
        return this;
    }

    public final MenuItem setTitle(int title) {
        // Resolves the string once through context. Later resource changes do not update the
        // stored title.
        this.title = context.getResources().getString(title);
        return this;
    }

    public final MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    
    public final MenuItem setTitleCondensed(CharSequence title) {
        titleCondensed = title;
        return this;
    }

    public final androidx.core.internal.view.SupportMenuItem setTooltipTextCompat(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    
    public final MenuItem setVisible(boolean visible) {
        // Stores the opposite bit: setVisible(false) sets bit 8 and setVisible(true) clears it.
        flags = (flags & ~8) | (visible ? 0 : 8);
        return this;
    }

    /**
     * A stand-alone item (the toolbar's home item) always shows as an action button and never
     * goes to the overflow menu.
     */
    @Override
    public final boolean requiresActionButton() {
        return true;
    }

    @Override
    public final boolean requiresOverflow() {
        return false;
    }
}
