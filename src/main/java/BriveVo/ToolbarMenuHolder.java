/*
 * Lets a Toolbar show a menu item's action view in place of its other children. Expanding adds the
 * item's action view to the toolbar, tagged viewType 2, and moves every other child except Illl
 * into the toolbar's lIlIl list. Collapsing removes the action view and lllI and adds those
 * children back. expandedItem records the shown item, and initialize and updateMenuView collapse
 * it when the menu is replaced or no longer holds it.
 */
package BriveVo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar 內部選單 Presenter
 *
 * 展開時將 MenuItem 的 actionView 放入 Toolbar 並暫時移除其餘子 View；
 * 收合時移除 actionView，並把先前移除的子 View 加回 Toolbar。
 */
public final class ToolbarMenuHolder implements MenuPresenter
{
////region Constructor & 宣告
	/** 所屬 Toolbar  */
	final public Toolbar toolbar;

	/** 當前已展開的 MenuItemImpl；null 表示未展開狀態 */
	public MenuItemImpl expandedItem;
	/** 內部選單 */
	public MenuBuilder menu;

	public ToolbarMenuHolder(final Toolbar toolbar) 
	{
		this.toolbar = toolbar;
	}
////endregion

////region Override - MenuPresenter 介面
	/** 換新選單前，先收合舊選單中已展開的項目 */
	@Override
	public final void initialize(final Context context, final MenuBuilder menu)
	{
		// Asks the old menu to collapse its expanded item before the reference is replaced.
		if (this.menu != null && this.expandedItem != null)
			this.menu.collapseItemActionView(this.expandedItem);
		this.menu = menu;
	}

	/** 已展開的項目若不在目前選單中，則將其收合 */
	@Override
	public final void updateMenuView() 
	{
		if (expandedItem == null)
			return;
		if (menu != null)
		{
			// Scans by reference; if expandedItem is still in the menu it stays expanded,
			// otherwise this holder collapses it directly.
			for (int i = 0, m = menu.mItems.size(); i < m; i ++)
				if (menu.getItem(i) == expandedItem)
					return;
		}
		this.collapseItemActionView(expandedItem);
	}

	@Override
	public final boolean onSubMenuSelected(final SubMenuWrapper subMenu) 
	{
		return false;
	}

	@Override
	public final void onCloseMenu(final MenuBuilder menu, final boolean allMenusAreClosing) 
	{
	}

	@Override
	public final boolean flagsItemsChanged()
	{
		return false;
	}
////endregion

////region Public Method - 選單狀態管理
	/** 切換至 actionView 顯示模式以展開指定 MenuItem  */
	@Override
	public final boolean expandItemActionView(MenuItemImpl item)
	{
		final Toolbar tTool = toolbar;
		tTool.Il();
		ViewParent parent = tTool.lllI.getParent();
		// lllI is moved only when this toolbar is not already its parent; detaching it from
		// another parent first is needed because addView rejects a child that still has a parent.
		if (parent != tTool)
		{
			if (parent instanceof ViewGroup) 
				((ViewGroup) parent).removeView(tTool.lllI);
			tTool.addView(tTool.lllI);
		}
		//--actionView
		View view = tTool.llll = item.getActionView();
		this.expandedItem = item;
		parent = view.getParent();
		if (parent != tTool)
		{
			if (parent instanceof ViewGroup) 
				((ViewGroup) parent).removeView(tTool.llll);
			ToolbarLayoutParams lp = Toolbar.IlI();
			// Example: if IIlII is Gravity.CENTER, the mask keeps CENTER_VERTICAL, so the action
			// view gets START | CENTER_VERTICAL.
			lp.gravity = Gravity.START | (tTool.IIlII & Gravity.VERTICAL_GRAVITY_MASK);
			//2 = 展開的 actionView
			lp.viewType = 2;
			tTool.llll.setLayoutParams(lp);
			tTool.addView(tTool.llll);
		}
		//--暫時移除其餘子 View，收合時再加回
		for (int i = tTool.getChildCount() - 1; i >= 0; i --)
		{
			final View child = tTool.getChildAt(i);
			if (((ToolbarLayoutParams) child.getLayoutParams()).viewType != 2 && child != tTool.Illl)
			{
				tTool.removeViewAt(i);
				tTool.lIlIl.add(child);
			}
		}

		tTool.requestLayout();
		item.mIsActionViewExpanded = true;
		item.mMenu.onItemsChanged(false);
		if (tTool.llll instanceof CollapsibleActionView)
			((CollapsibleActionViewWrapper) (CollapsibleActionView) tTool.llll).mWrappedView.onActionViewExpanded();

		tTool.lIII();
		return true;
	}
	
	/** 還原至原本的子 View 以收合 MenuItem  */
	@Override
	public final boolean collapseItemActionView(final MenuItemImpl item)
	{
		final Toolbar tTool = toolbar;
		if (tTool.llll instanceof CollapsibleActionView)
			((CollapsibleActionViewWrapper) (CollapsibleActionView) tTool.llll).mWrappedView.onActionViewCollapsed();
		//--actionView
		tTool.removeView(tTool.llll);
		tTool.removeView(tTool.lllI);
		tTool.llll = null;
		//--加回展開時移除的子 View
		for (int i = tTool.lIlIl.size() - 1; i >= 0; i --)
			tTool.addView((View)tTool.lIlIl.get(i));
		tTool.lIlIl.clear();
		this.expandedItem = null;
		tTool.requestLayout();
		item.mIsActionViewExpanded = false;
		item.mMenu.onItemsChanged(false);
		tTool.lIII();

		return true;
	}
////endregion
}
