package com.drameto.myfavoritelocation;

import BriveVo.AdapterEventListener;
import BriveVo.BaseFragment;
import BriveVo.FavoriteLocationAdapter;
import BriveVo.FragmentViewCallback;
import BriveVo.ItemDividerDecoration;
import BriveVo.ItemSlideAnimator;
import BriveVo.ItemTouchListener;
import BriveVo.ItemViewHolder;
import BriveVo.ItemWrapperAdapter;
import BriveVo.LayoutUtils;
import BriveVo.Layouts;
import BriveVo.ListItemAnimator;
import BriveVo.LocationClickListener;
import BriveVo.MapReadyListener;
import BriveVo.Preconditions;
import BriveVo.RecyclerAdapter;
import BriveVo.SwipeHandler;
import BriveVo.SwipeHelper;
import BriveVo.SwipeManager;
import BriveVo.SwipeWrapperAdapter;
import BriveVo.SwipeableAdapter;
import BriveVo.TouchGuardManager;
import BriveVo.ViewIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows the favourite locations in a RecyclerView with swipeable rows. Adapters and touch handling
 * are wired in onViewCreated and torn down in onDestroyView.
 */
public class MyFavoriteLocationListFragment extends BaseFragment
{
    public static final int DEFAULT_MODE = 0;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public RadioButton hereLocationButton;

    public FavoriteLocationAdapter itemAdapter;
    public RecyclerAdapter wrapperAdapter;
    public TouchGuardManager touchManager;
    public SwipeHelper swipeHelper;
    public SwipeManager swipeManager;
    public MapReadyListener listDecorator;
    public View rootView;

    public final LocationClickListener addLocationClickListener = new LocationClickListener(this, 0);
    public final LocationClickListener hereLocationClickListener = new LocationClickListener(this, 1);

    public MyFavoriteLocationListFragment() { }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment host adds the returned view to the container.
        rootView = inflater.inflate(Layouts.fragment_my_favorite_town_list, container, false);
        recyclerView = rootView.findViewById(ViewIds.recycler_view);

        hereLocationButton = rootView.findViewById(ViewIds.here_location);
        RadioButton hereLoca = this.hereLocationButton;
        // The radio button and its background row share one listener so both trigger the same
        // action. Null checks let layouts without these views still inflate.
        if (hereLoca != null) {hereLoca.setOnClickListener(hereLocationClickListener);}

        View view = rootView.findViewById(ViewIds.view_bg_here_location);
        if (view != null) {view.setOnClickListener(hereLocationClickListener);}

        view = rootView.findViewById(ViewIds.view_bg_add_location);
        if (view != null) {view.setOnClickListener(addLocationClickListener);}

        view = rootView.findViewById(ViewIds.button_add_location);
        if (view != null) {view.setOnClickListener(addLocationClickListener);}

        return rootView;
    }

    @Override
    public final void onDestroyView()
    {
        // Teardown clears every reference it releases, so a repeated call finds nulls and does
        // nothing. The fragment also holds no views after its view is destroyed.
        if (this.swipeHelper != null) {
            swipeHelper.release();
            swipeHelper = null;
        }

        if (swipeManager != null) {
            // Any active swipe is cancelled before its handler and touch listener are removed.
            swipeManager.cancelSwipe(true);

            SwipeHandler handler = swipeManager.handler;
            if (handler != null) {
                // A null token removes every pending callback and message, so none runs against
                // the released manager.
                handler.removeCallbacksAndMessages(null);
                handler.manager = null;
                swipeManager.handler = null;
            }

            RecyclerView attachedView = swipeManager.recyclerView;
            if (attachedView != null) {
                ItemTouchListener listener = swipeManager.touchListener;
                if (listener != null) {
                    attachedView.removeOnItemTouchListener(listener);
                }
            }
            swipeManager.touchListener = null;

            VelocityTracker tracker = swipeManager.velocityTracker;
            if (tracker != null) {
                // A recycled VelocityTracker must not be used again, hence the reference is
                // cleared.
                tracker.recycle();
                swipeManager.velocityTracker = null;
            }

            ItemSlideAnimator slideAnimator = swipeManager.itemSlideAnimator;
            if (slideAnimator != null) {
                // finish every running slide animation, last first
                ArrayList activeHolders = (ArrayList) slideAnimator.activeHolders;
                // Iterating from the end keeps the remaining indices valid if finishing an
                // animation removes the holder from the list.
                for (int i = activeHolders.size() - 1; i >= 0; i--) {
                    slideAnimator.finishAnimation((ItemViewHolder) activeHolders.get(i));
                }
                swipeManager.itemSlideAnimator = null;
            }

            swipeManager.wrapperAdapter = null;
            swipeManager.recyclerView = null;
            swipeManager = null;
        }

        if (touchManager != null) {
            RecyclerView guardedView = (RecyclerView) touchManager.recyclerView;
            if (guardedView != null) {
                ItemTouchListener listener = (ItemTouchListener) touchManager.touchListener;
                if (listener != null) {
                    guardedView.removeOnItemTouchListener(listener);
                }
            }
            touchManager.touchListener = null;
            touchManager.recyclerView = null;
            touchManager = null;
        }

        if (recyclerView != null) {
            // The animator is cleared before the adapter so removing the items is not animated.
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (wrapperAdapter != null) {
            Preconditions.releaseAdapter(wrapperAdapter);
            wrapperAdapter = null;
        }

        itemAdapter = null;
        layoutManager = null;
        super.onDestroyView();
    }

    @Override
    public final void onPause()
    {
        // swipeHelper exists only between onViewCreated and onDestroyView, so this relies on pause
        // happening while the view exists.
        swipeHelper.cancel(false);
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(RecyclerView.VERTICAL);
        touchManager = new TouchGuardManager();

        touchManager.touchListener = new ItemTouchListener(2, touchManager);

        touchManager.interceptScrolling = true;

        if (!touchManager.enabled) {
            touchManager.enabled = true;
        }

        this.swipeHelper = new SwipeHelper();
        this.swipeManager = new SwipeManager();

        itemAdapter = new FavoriteLocationAdapter();
        // Stable ids must be enabled before wrapping; the swipe wrapper below throws without them.
        itemAdapter.setHasStableIds(true);

        itemAdapter.eventListener = new AdapterEventListener(2,this);

        // Adapter chain: itemAdapter inside the helper wrapper inside the swipe wrapper. The
        // RecyclerView gets the outermost one, which onDestroyView releases.
        ItemWrapperAdapter helperAdapter = swipeHelper.createWrappedAdapter(itemAdapter);
        this.wrapperAdapter = helperAdapter;

        // wrap the adapter once more for swiping
        SwipeManager wrappingManager = swipeManager;
        if (!helperAdapter.hasStableIds)
        {
            throw new IllegalArgumentException("The passed adapter does not support stable IDs");
        }

        // A SwipeManager wraps only one adapter; a second wrap throws.
        if (wrappingManager.wrapperAdapter != null)
        {
            throw new IllegalStateException("already have a wrapped adapter");
        }

        SwipeWrapperAdapter swipeAdapter = new SwipeWrapperAdapter(helperAdapter);
        swipeAdapter.swipingItemId = -1L;
        // The adapter implementing SwipeableAdapter is looked up inside the chain; if none is
        // found, the wrap fails.
        swipeAdapter.swipeableAdapter = (SwipeableAdapter) Preconditions.findWrappedAdapter(helperAdapter);
        if (swipeAdapter.swipeableAdapter == null)
        {
            throw new IllegalArgumentException("adapter does not implement SwipeableItemAdapter");
        }
        swipeAdapter.swipeManager = wrappingManager;
        wrappingManager.wrapperAdapter = swipeAdapter;
        this.wrapperAdapter = swipeAdapter;

        ListItemAnimator itemAnimator = new ListItemAnimator();

        // no change animations
        itemAnimator.supportsChangeAnimations = false;

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setItemAnimator(itemAnimator);

        // Index -1 appends the divider after any existing decorations.
        recyclerView.addItemDecoration(new ItemDividerDecoration(hostContext),-1);

        RecyclerView recycleView = recyclerView;
        ItemTouchListener f = (ItemTouchListener) touchManager.touchListener;
        if (f == null)
        {
            throw new IllegalStateException("Accessing released object");
        }

        // A manager attaches to only one RecyclerView; attaching again throws.
        if ((RecyclerView) touchManager.recyclerView != null)
        {
            throw new IllegalStateException("RecyclerView instance has already been set");
        }
        else
        {
            touchManager.recyclerView = recycleView;
            // Added directly to the listener list; onDestroyView removes it with
            // removeOnItemTouchListener.
            recycleView.mOnItemTouchListeners.add(f);
            touchManager.touchSlop = ViewConfiguration.get(recycleView.getContext()).getScaledTouchSlop();
        }

        SwipeManager manager3 = swipeManager;
        RecyclerView recycle = recyclerView;

        if (manager3.touchListener == null)
        {
            throw new IllegalStateException("Accessing released object");
        }

        if (manager3.recyclerView != null)
        {
            throw new IllegalStateException("RecyclerView instance has already been set");
        }

        // The orientation comes from the layout manager, so setLayoutManager above must run first;
        // a result of -1 throws.
        int orientation = LayoutUtils.getOrientation(recycle);

        if (orientation == -1)
        {
            throw new IllegalStateException("failed to determine layout orientation");
        }

        manager3.recyclerView = recycle;

        ItemTouchListener listener = manager3.touchListener;
        recycle.mOnItemTouchListeners.add(listener);

        ViewConfiguration config = ViewConfiguration.get(recycle.getContext());
        manager3.touchSlop = config.getScaledTouchSlop();
        manager3.minFlingVelocity = config.getScaledMinimumFlingVelocity();
        manager3.maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        // A swipe has to travel five times the touch slop; a slop of 24 px needs 120 px.
        manager3.swipeThreshold = manager3.touchSlop * 5;

        ItemSlideAnimator decoration2 = new ItemSlideAnimator(manager3.wrapperAdapter);
        float density = recycle.getResources().getDisplayMetrics().density;
        // 8 dp rounded to pixels: at density 3, 8 * 3 + 0.5 = 24.5 truncates to 24.
        decoration2.translationThreshold = (int) (8 * density + 0.5f);
        manager3.itemSlideAnimator = decoration2;

        // RecyclerView.VERTICAL is 1, so a vertical list swipes its rows horizontally.
        manager3.swipeHorizontal = orientation == 1;

        // The handler and manager reference each other; onDestroyView breaks both links.
        SwipeHandler h = new SwipeHandler(1);
        h.manager = manager3;
        manager3.handler = h;

        // The helper is attached last, after both managers have registered their listeners on the
        // RecyclerView.
        swipeHelper.attachRecyclerView(recyclerView);

        setupRootView(rootView, new FragmentViewCallback(3, this));
    }
}
