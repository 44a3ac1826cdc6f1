/*
 * Shows the favourite-location list in a RecyclerView with drag-and-drop and swipe support from
 * the advrecyclerview library, plus controls wired to two click listeners. onCreateView inflates
 * the layout and binds the listeners. onViewCreated builds the layout manager, touch guard, drag
 * and swipe managers and the wrapped adapter, then attaches them to the RecyclerView found
 * earlier. onDestroyView releases them. onViewCreated relies on recyclerView and rootView being
 * set in onCreateView, and onPause relies on the drag manager created in onViewCreated.
 */
package com.drameto.myfavoritelocation;

import BriveVo.AdapterEventListener;
import BriveVo.FragmentViewCallback;
import BriveVo.Layouts;
import BriveVo.LocationClickListener;
import BriveVo.TownInfoCallback2;
import BriveVo.ViewIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drameto.common.app.BaseFragment;
import com.drameto.common.view.DividerItemDecoration;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

public class MyFavoriteLocationListFragment extends BaseFragment
{
    public static final int DEFAULT_MODE = 0;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public RadioButton hereLocationButton;

    public MyFavoriteLocationListAdpater itemAdapter;
    public RecyclerView.Adapter wrapperAdapter;
    public RecyclerViewTouchActionGuardManager touchManager;
    public RecyclerViewDragDropManager swipeHelper;
    public RecyclerViewSwipeManager swipeManager;
    /** Told the town of a tapped row (set by the host activity). */
    public TownInfoCallback2 mapReadyListener;
    public View rootView;

    /**
     * The two listeners differ only in their integer argument; the add-location controls share the
     * first and the here-location controls share the second.
     */
    public final LocationClickListener addLocationClickListener = new LocationClickListener(this, 0);
    public final LocationClickListener hereLocationClickListener = new LocationClickListener(this, 1);

    public MyFavoriteLocationListFragment() { }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(Layouts.fragment_my_favorite_town_list, container, false);
        // Kept in a field because onViewCreated sets up this RecyclerView after the view is
        // returned.
        recyclerView = rootView.findViewById(ViewIds.recycler_view);

        hereLocationButton = rootView.findViewById(ViewIds.here_location);
        RadioButton hereLoca = this.hereLocationButton;
        if (hereLoca != null) {hereLoca.setOnClickListener(hereLocationClickListener);}

        // Each optional view is wired only if the layout contains it, so a layout missing one of
        // these ids still works without error.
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
        // Managers are released first while the RecyclerView still exists. The view then drops its
        // animator and adapter, and only after that is the wrapper chain released. Every field is
        // nulled so the next onViewCreated builds fresh objects.
        if (this.swipeHelper != null) {
            swipeHelper.release();
            swipeHelper = null;
        }

        if (swipeManager != null) {
            // Any active swipe is cancelled and the manager's touch listener removed.
            swipeManager.release();
            swipeManager = null;
        }

        if (touchManager != null) {
            touchManager.release();
            touchManager = null;
        }

        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (wrapperAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrapperAdapter);
            wrapperAdapter = null;
        }

        itemAdapter = null;
        layoutManager = null;
        super.onDestroyView();
    }

    @Override
    public final void onPause()
    {
        // Any drag in progress is cancelled before the fragment pauses.
        swipeHelper.cancelDrag();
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
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        touchManager = new RecyclerViewTouchActionGuardManager();
        // While item animations run, vertical scroll gestures are intercepted so touches do not
        // act on rows that are moving.
        touchManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchManager.setEnabled(true);

        this.swipeHelper = new RecyclerViewDragDropManager();
        this.swipeManager = new RecyclerViewSwipeManager();

        itemAdapter = new MyFavoriteLocationListAdpater();
        // Stable IDs let the drag and swipe wrappers follow each item as it moves.
        itemAdapter.setHasStableIds(true);

        // Adapter events reach this fragment through a listener built with 2 and this fragment.
        itemAdapter.listener = new AdapterEventListener(2,this);

        // Adapter chain: itemAdapter inside the drag wrapper inside the swipe wrapper. The
        // RecyclerView gets the outermost one, which onDestroyView releases.
        this.wrapperAdapter = swipeHelper.createWrappedAdapter(itemAdapter);
        this.wrapperAdapter = swipeManager.createWrappedAdapter(wrapperAdapter);

        DraggableItemAnimator itemAnimator = new DraggableItemAnimator();

        // no change animations
        itemAnimator.setSupportsChangeAnimations(false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setItemAnimator(itemAnimator);

        // A negative index appends the divider after any existing decorations.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()),-1);

        // The touch guard first, then the swipe manager; the drag manager is attached last.
        touchManager.attachRecyclerView(recyclerView);
        swipeManager.attachRecyclerView(recyclerView);
        swipeHelper.attachRecyclerView(recyclerView);

        // The layout of rootView is watched through BaseFragment with a callback built with 3 and
        // this fragment.
        monitorOnGlobalLayout(rootView, new FragmentViewCallback(3, this));
    }
}
