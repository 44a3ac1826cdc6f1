/*
 * Shows a menu and its submenus as a stack of MenuPopupWindow instances, each submenu anchored
 * beside the row of its parent item. Menus added before show wait in pendingMenus. show opens them
 * in order and registers layout and attach listeners on the anchor; later menus open at once
 * through addMenu or onSubMenuSelected. showingEntries keeps the open windows root first and
 * deepest last, each with the side it opened toward, and dropDirection tracks where the next
 * submenu goes. Closing runs through onCloseMenu, which closes deeper menus first and, once the
 * stack is empty, removes the listeners and notifies the callback and the dismiss listener.
 */
package BriveVo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.MenuPopupWindow;

import java.util.ArrayList;

public final class CascadingMenuPopup extends MenuPopup implements View.OnKeyListener, PopupWindow.OnDismissListener {
   public static final int MENU_ITEM_LAYOUT = LayoutIds3.abc_cascading_menu_item_layout;
   /**
    * Anchor captured by show; it is later used to read the visible display frame for submenu
    * placement and to remove the attach listener when the last menu closes.
    */
   public View shownAnchorView;
   /**
    * Set by setHorizontalOffset; the offset is applied only to popups that open without a parent
    * row to anchor to.
    */
   public boolean hasXOffset;
   public boolean hasYOffset;
   public int xOffset;
   public int yOffset;
   public boolean showHeaderTitle;
   public MenuPresenter.Callback callback;
   public ViewTreeObserver treeObserver;
   public PopupWindow.OnDismissListener dismissListener;
   public boolean animateExit;
   /**
    * Menus added through addMenu while nothing is showing; show opens them in insertion order and
    * then clears the list.
    */
   public final ArrayList pendingMenus = new ArrayList();
   /**
    * ShowingEntry records with the root menu at index 0 and the deepest open submenu last;
    * isShowing, getListView and the placement code all rely on that order.
    */
   public final ArrayList showingEntries = new ArrayList();
   public final GlobalLayoutListener globalLayoutListener;
   public final AttachStateListener attachStateListener;
   public final SubmenuHoverListener itemClickListener;
   public int gravity;
   public int absoluteGravity;
   public final Context context;
   public View anchorView;
   public final int popupStyleAttr;
   public final int popupStyleRes;
   public final boolean overflowOnly;
   public boolean forceShowIcon;
   // 1 opens the next submenu to the right, 0 to the left.
   public int dropDirection;
   /**
    * Upper bound passed to measureContentWidth: the larger of half the screen width and the
    * abc_config_prefDialogWidth dimension. For example, a 1080 px screen and a 320 px dimension
    * give 540.
    */
   public final int contentWidth;
   public final Handler handler;

   public CascadingMenuPopup(Context context, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
      this.globalLayoutListener = new GlobalLayoutListener(3, this);
      this.attachStateListener = new AttachStateListener(0, this);
      this.itemClickListener = new SubmenuHoverListener(this);
      this.gravity = 0;
      this.absoluteGravity = 0;
      this.context = context;
      this.anchorView = anchorView;
      this.popupStyleAttr = popupStyleAttr;
      this.popupStyleRes = popupStyleRes;
      this.overflowOnly = overflowOnly;
      this.forceShowIcon = false;
      // Starts leftward (0) for right-to-left layouts and rightward (1) otherwise.
      this.dropDirection = anchorView.getLayoutDirection() != View.LAYOUT_DIRECTION_RTL ? 1 : 0;
      Resources resources = context.getResources();
      this.contentWidth = Math.max(resources.getDisplayMetrics().widthPixels / 2, resources.getDimensionPixelSize(DimenIds2.abc_config_prefDialogWidth));
      this.handler = new Handler();
   }

   @Override
   public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
      ArrayList showingEntries = this.showingEntries;
      int size = showingEntries.size();
      // A menu that is not in the stack leaves the index at -1, and nothing happens.
      int menuWindowLocation = -1;
      for (int i = 0; i < size; i++) {
         if (menu == ((ShowingEntry) showingEntries.get(i)).menu) {
            menuWindowLocation = i;
            break;
         }
      }

      if (menuWindowLocation >= 0) {
         int nextIndex = menuWindowLocation + 1;
         // Closes the menu one level deeper first, so no submenu window stays open above a parent
         // that is being removed.
         if (nextIndex < showingEntries.size()) {
            ((ShowingEntry) showingEntries.get(nextIndex)).menu.close(false);
         }

         ShowingEntry removedEntry = (ShowingEntry) showingEntries.remove(menuWindowLocation);
         MenuBuilder removedMenu = removedEntry.menu;
         MenuPopupWindow popupWindow = removedEntry.window;
         MenuPopupWindow popup = popupWindow;
         // Detaches this presenter so later changes to the removed menu no longer reach this
         // popup.
         removedMenu.removeMenuPresenter(this);
         // With animateExit set, the transition and animation style are cleared so the window
         // disappears at once.
         if (this.animateExit) {
            popup.setExitTransition(null);
            popup.setAnimationStyle(0);
         }

         popupWindow.dismiss();
         // The next submenu takes its side from the new deepest entry; with the stack empty, it
         // falls back to the anchor's layout direction, as in the constructor.
         int remaining = showingEntries.size();
         if (remaining > 0) {
            this.dropDirection = ((ShowingEntry) showingEntries.get(remaining - 1)).dropDirection;
         } else {
            this.dropDirection = this.anchorView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 0 : 1;
         }

         // Once the last window is gone, everything is torn down. The callback is told that all
         // menus are closing, and the layout listener is removed only while the observer is still
         // alive. The observer reference is cleared so a later show registers again.
         if (remaining == 0) {
            this.dismiss();
            MenuPresenter.Callback presenterCallback = this.callback;
            if (presenterCallback != null) {
               presenterCallback.onCloseMenu(menu, true);
            }

            ViewTreeObserver treeObserver = this.treeObserver;
            if (treeObserver != null) {
               if (treeObserver.isAlive()) {
                  this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
               }

               this.treeObserver = null;
            }

            this.shownAnchorView.removeOnAttachStateChangeListener(this.attachStateListener);
            this.dismissListener.onDismiss();
            return;
         }

         // When the whole cascade is closing, closing the root menu brings the remaining windows
         // down through this same method.
         if (allMenusAreClosing) {
            ((ShowingEntry) showingEntries.get(0)).menu.close(false);
         }
      }
   }

   @Override
   public final void show() {
      // Calling show while the root window is up does nothing. The first pending menu becomes the
      // root because showingEntries is empty at that point.
      if (!this.isShowing()) {
         ArrayList pendingMenus = this.pendingMenus;
         int size = pendingMenus.size();
         for (int i = 0; i < size; i++) {
            this.showSubMenu((MenuBuilder) pendingMenus.get(i));
         }

         pendingMenus.clear();
         View anchor = this.anchorView;
         this.shownAnchorView = anchor;
         if (anchor != null) {
            // The layout listener is added only when no observer is held yet, which keeps it from
            // being registered twice.
            boolean addGlobalListener = this.treeObserver == null;
            ViewTreeObserver observer = this.treeObserver = anchor.getViewTreeObserver();
            if (addGlobalListener) {
               observer.addOnGlobalLayoutListener(this.globalLayoutListener);
            }

            this.shownAnchorView.addOnAttachStateChangeListener(this.attachStateListener);
         }
      }
   }

   @Override
   public final void setAnchorView(View anchorView) {
      if (this.anchorView != anchorView) {
         this.anchorView = anchorView;
         // Only a change of view recomputes absoluteGravity, resolving start and end against the
         // new anchor's layout direction.
         this.absoluteGravity = Gravity.getAbsoluteGravity(this.gravity, anchorView.getLayoutDirection());
      }
   }

   @Override
   public final void setForceShowIcon(boolean forceShowIcon) {
      this.forceShowIcon = forceShowIcon;
   }

   @Override
   public final void setGravity(int gravity) {
      if (this.gravity != gravity) {
         this.gravity = gravity;
         this.absoluteGravity = Gravity.getAbsoluteGravity(gravity, this.anchorView.getLayoutDirection());
      }
   }

   @Override
   public final void setHorizontalOffset(int xOffset) {
      this.hasXOffset = true;
      this.xOffset = xOffset;
   }

   @Override
   public final void setCallback(MenuPresenter.Callback callback) {
      this.callback = callback;
   }

   @Override
   public final void updateMenuView(boolean cleared) {
      // Refreshes every open list. Once a header title has been added, the list's adapter is a
      // HeaderViewListAdapter, so it is unwrapped to reach the MenuItemAdapter.
      ArrayList showingEntries = this.showingEntries;
      int size = showingEntries.size();
      for (int i = 0; i < size; i++) {
         ListAdapter adapter = ((ShowingEntry) showingEntries.get(i)).window.getListView().getAdapter();
         MenuItemAdapter menuAdapter = adapter instanceof HeaderViewListAdapter
               ? (MenuItemAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter()
               : (MenuItemAdapter) adapter;
         menuAdapter.notifyDataSetChanged();
      }
   }

   @Override
   public final void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
      this.dismissListener = dismissListener;
   }

   @Override
   public final void setShowHeaderTitle(boolean showHeaderTitle) {
      this.showHeaderTitle = showHeaderTitle;
   }

   @Override
   public final void setVerticalOffset(int yOffset) {
      this.hasYOffset = true;
      this.yOffset = yOffset;
   }

   /**
    * Builds one popup window for the menu and pushes it onto showingEntries. A submenu of an item
    * whose row is visible in the deepest window is anchored to that row and placed to one side.
    * Any other menu opens from the main anchor with the configured offsets.
    */
   public final void showSubMenu(MenuBuilder menu) {
      Context context = this.context;
      LayoutInflater inflater = LayoutInflater.from(context);
      MenuItemAdapter menuAdapter = new MenuItemAdapter(menu, inflater, this.overflowOnly, MENU_ITEM_LAYOUT);
      // Only a menu opened while nothing is showing honours forceShowIcon; menus opened later
      // decide from their own items.
      if (!this.isShowing() && this.forceShowIcon) {
         menuAdapter.forceShowIcon = true;
      } else if (this.isShowing()) {
         // Show icons when any visible item of this menu has one.
         int itemCount = menu.size();
         boolean hasIcon = false;
         for (int i = 0; i < itemCount; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
               hasIcon = true;
               break;
            }
         }
         menuAdapter.forceShowIcon = hasIcon;
      }

      // The width is measured from the adapter's items and capped at contentWidth.
      int menuWidth = MenuPopup.measureContentWidth(menuAdapter, context, this.contentWidth);
      MenuPopupWindow popupWindow = new MenuPopupWindow(context, null, this.popupStyleAttr, this.popupStyleRes);
      popupWindow.setHoverListener(this.itemClickListener);
      popupWindow.setOnItemClickListener(this);
      MenuPopupWindow popup = popupWindow;
      popup.setOnDismissListener(this);
      popupWindow.setAnchorView(this.anchorView);
      popupWindow.setDropDownGravity(this.absoluteGravity);
      popupWindow.setModal(true);
      // setModal also makes the popup window focusable, so it takes key events.
      // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED.
      popup.setInputMethodMode(2);
      popupWindow.setAdapter(menuAdapter);
      popupWindow.setContentWidth(menuWidth);
      popupWindow.setDropDownGravity(this.absoluteGravity);

      ArrayList showingEntries = this.showingEntries;
      ShowingEntry parentEntry;
      View parentChildView;
      // Looks in the deepest open menu for the item whose submenu is this menu, then for that
      // item's row on screen.
      if (showingEntries.size() > 0) {
         parentEntry = (ShowingEntry) showingEntries.get(showingEntries.size() - 1);
         MenuBuilder parentMenu = parentEntry.menu;
         int parentItemCount = parentMenu.size();
         MenuItem parentItem = null;
         for (int i = 0; i < parentItemCount; i++) {
            MenuItem item = parentMenu.getItem(i);
            if (item.hasSubMenu() && menu == item.getSubMenu()) {
               parentItem = item;
               break;
            }
         }

         if (parentItem == null) {
            parentChildView = null;
         } else {
            ListView parentListView = parentEntry.window.getListView();
            ListAdapter listAdapter = parentListView.getAdapter();
            int headersCount;
            MenuItemAdapter wrappedAdapter;
            if (listAdapter instanceof HeaderViewListAdapter) {
               HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) listAdapter;
               headersCount = headerViewListAdapter.getHeadersCount();
               wrappedAdapter = (MenuItemAdapter) headerViewListAdapter.getWrappedAdapter();
            } else {
               wrappedAdapter = (MenuItemAdapter) listAdapter;
               headersCount = 0;
            }

            int count = wrappedAdapter.getCount();
            int itemPosition = -1;
            for (int i = 0; i < count; i++) {
               if (parentItem == wrappedAdapter.getItem(i)) {
                  itemPosition = i;
                  break;
               }
            }

            if (itemPosition != -1) {
               // Converts the adapter position into a child index by adding header rows and
               // subtracting scrolled-off rows. For example, position 5 with one header and first
               // visible position 2 gives child 4. A row out of view yields null, and the submenu
               // then opens like a root popup.
               int childIndex = itemPosition + headersCount - parentListView.getFirstVisiblePosition();
               if (childIndex >= 0 && childIndex < parentListView.getChildCount()) {
                  parentChildView = parentListView.getChildAt(childIndex);
               } else {
                  parentChildView = null;
               }
            } else {
               parentChildView = null;
            }
         }
      } else {
         parentChildView = null;
         parentEntry = null;
      }

      if (parentChildView != null) {
         // A submenu window is not touch modal and has no enter transition.
         popup.setTouchModal(false);
         popup.setEnterTransition(null);
         View parentListView = ((ShowingEntry) showingEntries.get(showingEntries.size() - 1)).window.getListView();
         int[] location = new int[2];
         parentListView.getLocationOnScreen(location);
         Rect rect = new Rect();
         this.shownAnchorView.getWindowVisibleDisplayFrame(rect);

         int nextDirection;
         // Keeps the current direction while the menu fits and switches sides otherwise. Rightward
         // example: a list at x 100 with width 400 and a 300 px menu reaches 800, past a frame
         // edge of 720, so the menu flips left. Leftward example: 100 minus 300 is negative, so
         // the menu flips right.
         if (this.dropDirection == 1) {
            nextDirection = location[0] + parentListView.getWidth() + menuWidth > rect.right ? 0 : 1;
         } else {
            nextDirection = location[0] - menuWidth >= 0 ? 0 : 1;
         }

         boolean showOnRight = nextDirection == 1;
         this.dropDirection = nextDirection;
         popupWindow.setAnchorView(parentChildView);

         int leftX;
         // Offset from the parent row, which the popup overlaps. With plain gravity it shifts by
         // the row width to the right or by minus the menu width to the left. With right gravity
         // the shifts are the menu width and minus the row width.
         if ((this.absoluteGravity & Gravity.RIGHT) == Gravity.RIGHT) {
            if (showOnRight) {
               leftX = menuWidth;
            } else {
               leftX = 0 - parentChildView.getWidth();
            }
         } else if (showOnRight) {
            leftX = parentChildView.getWidth();
         } else {
            leftX = 0 - menuWidth;
         }
         popupWindow.setHorizontalOffset(leftX);
         popupWindow.setOverlapAnchor(true);
         // setOverlapAnchor also marks the overlap as set explicitly, over the style's default.
         popupWindow.setVerticalOffset(0);
      } else {
         if (this.hasXOffset) {
            popupWindow.setHorizontalOffset(this.xOffset);
         }
         if (this.hasYOffset) {
            popupWindow.setVerticalOffset(this.yOffset);
         }
         Rect epicenterBounds = this.epicenterBounds;
         // A root popup gets a copy of epicenterBounds, so later changes to the field do not move
         // this window.
         popupWindow.setEpicenterBounds(epicenterBounds != null ? new Rect(epicenterBounds) : null);
      }

      // The entry keeps the direction just chosen, which onCloseMenu restores when a deeper menu
      // closes.
      showingEntries.add(new ShowingEntry(popupWindow, menu, this.dropDirection));
      popupWindow.show();
      ListView menuListView = popupWindow.getListView();
      menuListView.setOnKeyListener(this);

      // Only the root menu gets the header title; the window is shown again after the header row
      // is added so it lays out with that row.
      if (parentEntry == null && this.showHeaderTitle && menu.getHeaderTitle() != null) {
         FrameLayout headerView = (FrameLayout) inflater.inflate(LayoutIds3.abc_popup_menu_header_item_layout, menuListView, false);
         TextView titleView = (TextView) headerView.findViewById(android.R.id.title);
         headerView.setEnabled(false);
         titleView.setText(menu.getHeaderTitle());
         menuListView.addHeaderView(headerView, null, false);
         popupWindow.show();
      }
   }

   @Override
   public final void dismiss() {
      ArrayList showingEntries = this.showingEntries;
      int size = showingEntries.size();
      if (size > 0) {
         // Dismisses from the deepest window to the root over an array copy, because each
         // dismissal can run onDismiss and change showingEntries during the loop.
         ShowingEntry[] entries = (ShowingEntry[]) showingEntries.toArray(new ShowingEntry[size]);
         --size;

         while (size >= 0) {
            ShowingEntry entry = entries[size];
            if (entry.window.isShowing()) {
               entry.window.dismiss();
            }

            --size;
         }
      }
   }

   @Override
   public final boolean isShowing() {
      ArrayList showingEntries = this.showingEntries;
      // Depends only on the root window, and is false when nothing is open.
      return showingEntries.size() > 0 && ((ShowingEntry) showingEntries.get(0)).window.isShowing();
   }

   @Override
   public final boolean flagActionItems() {
      return false;
   }

   @Override
   public final ListView getListView() {
      ArrayList showingEntries = this.showingEntries;
      // Returns the deepest open list, or null when no window is open.
      if (showingEntries.isEmpty()) {
         return null;
      }
      return ((ShowingEntry) showingEntries.get(showingEntries.size() - 1)).window.getListView();
   }

   @Override
   public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
      ArrayList showingEntries = this.showingEntries;
      int size = showingEntries.size();
      for (int i = 0; i < size; i++) {
         ShowingEntry entry = (ShowingEntry) showingEntries.get(i);
         // A submenu that is already open just regains focus.
         if (subMenu == entry.menu) {
            entry.window.getListView().requestFocus();
            return true;
         }
      }

      // A submenu with no visible items is refused with false; otherwise it opens and the callback
      // is told.
      if (subMenu.hasVisibleItems()) {
         this.addMenu(subMenu);
         MenuPresenter.Callback presenterCallback = this.callback;
         if (presenterCallback != null) {
            presenterCallback.onOpenSubMenu(subMenu);
         }
         return true;
      }

      return false;
   }

   @Override
   public final void addMenu(MenuBuilder menu) {
      // Registers as a presenter first so that changes and closes of the menu reach this popup.
      menu.addMenuPresenter(this, this.context);
      if (this.isShowing()) {
         this.showSubMenu(menu);
         return;
      }
      this.pendingMenus.add(menu);
   }

   @Override
   public final void onDismiss() {
      ArrayList showingEntries = this.showingEntries;
      int size = showingEntries.size();
      ShowingEntry closedEntry = null;
      for (int i = 0; i < size; i++) {
         ShowingEntry entry = (ShowingEntry) showingEntries.get(i);
         // Closing the first window that no longer shows lets onCloseMenu remove it together with
         // every deeper one.
         if (!entry.window.isShowing()) {
            closedEntry = entry;
            break;
         }
      }

      if (closedEntry != null) {
         closedEntry.menu.close(false);
      }
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      // Only action 1 with key code 82 dismisses every window; other events return false so the
      // list view handles them.
      if (event.getAction() == 1 && keyCode == 82) {
         this.dismiss();
         return true;
      }
      return false;
   }
}
