/*
 * Vertical page that lists video items in a RecyclerView backed by a VideoViewModel and its
 * VideoRepository. setupViews inflates the layout and obtains the view model from the host
 * activity. It then wires the adapter, divider, scroll and layout listeners and pull-to-refresh,
 * and observes the repository's result and load-state LiveData. Refresh requests and scrolling
 * near the end post tasks to the repository's executor. The LiveData loading state and the
 * repository's fetching flag keep a second load from starting while one is running.
 * openYoutubeLink builds a watch URL from an item's videoId and starts a view intent.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;

import java.util.List;

public final class VideoPageView extends BaseVideoPageView implements AdListListener {
   public VideoListAdapter adapter;
   public RecyclerView recyclerView;
   public SwipeRefreshLayout swipeRefreshLayout;
   public final IntervalPolicy loadGate = new IntervalPolicy();
   public VideoViewModel viewModel;

   public VideoPageView(Context context) {
      super(context, null);
   }

   @Override
   public final void setupViews() {

      setOrientation(LinearLayout.VERTICAL);
      setBackgroundColor(android.graphics.Color.TRANSPARENT);
      // Inflating with attachToRoot true adds the layout's children to this view, so the
      // findViewById calls below can find them.
      LayoutInflater.from(getContext()).inflate(ItemLayoutRes.page_video, this, true);

      Context ctx = getContext();
      // The view model needs a ComponentActivity context to supply its store. Without one, setup fails
      // and stops before any views are wired.
      if (!(ctx instanceof ComponentActivity)) {
         MultiTypeHandler.failIllegalState("VideoPageView 需要 ViewModelStoreOwner Context 才能使用 AndroidViewModel");
         return;
      }
      ComponentActivity host = (ComponentActivity) ctx;
      // Uses the activity's store, so the view model is scoped to the host activity rather than to
      // this view.
      ViewModelProvider provider = new ViewModelProvider(host.getViewModelStore(), host.getDefaultViewModelProviderFactory(),
            host.getDefaultViewModelCreationExtras());

      Class<VideoViewModel> modelClass = VideoViewModel.class;
      String modelName = modelClass.getCanonicalName();
      if (modelName == null) {
         MultiTypeHandler.failIllegalArgument("Local and anonymous classes can not be ViewModels");
         return;
      }
      // This key matches the one ViewModelProvider.get(Class) builds by default, so other lookups
      // of VideoViewModel in the same activity get the same instance.
      this.viewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName), modelClass);

      swipeRefreshLayout = findViewById(ViewIds.swipeRefreshLayout);
      recyclerView = findViewById(ViewIds.recycler_view);

      adapter = new VideoListAdapter(getContext());
      // The adapter and the swipe layout below each get their own PullRefreshListener bound to
      // this page.
      adapter.listener = new PullRefreshListener(this);

      if (recyclerView != null) {
         recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
         recyclerView.setItemAnimator(new DefaultItemAnimator());

         TypedValue dividerValue = new TypedValue();
         getContext()
               .getTheme().resolveAttribute(ResourceAttrs.appListRowDivider, dividerValue, true);
         recyclerView.addItemDecoration(new DividerDecoration(getContext(), dividerValue.data));

         recyclerView.setAdapter(adapter);
         new ItemStorage(recyclerView).attach();

         recyclerView.addOnLayoutChangeListener(new LayoutChangeListener(10, this));
         recyclerView.addOnScrollListener(new PageScrollListener(4, this));
      }

      if (swipeRefreshLayout != null) {
         swipeRefreshLayout.setColorSchemeResources(
               android.R.color.holo_blue_bright,
               android.R.color.holo_green_light,
               android.R.color.holo_orange_light,
               android.R.color.holo_red_light);
         // Offsets are in pixels: the refresh spinner starts 500 from the top and settles at 700.
         swipeRefreshLayout.setProgressViewOffset(false, 500, 700);
         swipeRefreshLayout.setOnRefreshListener(new PullRefreshListener(this));
      }

      if (viewModel != null) {
         Context ctx2 = getContext();
         if (ctx2 instanceof LifecycleOwner) {
            // Observers are registered only when the context is a LifecycleOwner. Otherwise the
            // list never receives state updates.
            viewModel.repository.resultLiveData.observe(
                  (LifecycleOwner) ctx2, new VideoPageObserver(this, 0));

            viewModel.repository.loadState.observe(
                  (LifecycleOwner) ctx2, new VideoPageObserver(this, 1));
         }
      }
   }

   /**
    * Does nothing for a null item or a null videoId. If starting the intent throws, for example
    * because no app handles the link, the error is reported and swallowed.
    */
   public static void openYoutubeLink(Context context, VideoItem item) {
      String videoUrl = null;
      if (item != null && item.videoId != null) {
         videoUrl = "https://www.youtube.com/watch?v=" + item.videoId;
      }

      if (videoUrl == null || videoUrl.isEmpty()) {
         return;
      }

      try {
         context.startActivity(
               new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
      } catch (Exception e) {
         AppUtil.reportSafely("VideoPageView.playExternally", e);
      }
   }

   // Starts a load unless one is already running.
   @Override
   public final void refreshData() {
      if (viewModel != null) {
         VideoRepository repository = viewModel.repository;
         // A null value means nothing has been published yet, which also allows a load.
         ForecastResult state = (ForecastResult) repository.resultLiveData.getValue();
         if (state == null || !state.isLoading()) {
            boolean[] resultFlag = { false };
            repository.executor.execute(new ReloadTask(repository, resultFlag, 1));
         }
      }
   }

   private void setRefreshing(boolean enabled) {
      if (swipeRefreshLayout != null) {
         swipeRefreshLayout.setRefreshing(enabled);
      }
   }

   // Loads the next page once the list is scrolled to within three items of the end.
   public final void maybeLoadMore() {
      if (viewModel == null || recyclerView == null) {
         return;
      }
      RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
      if (!(lm instanceof LinearLayoutManager)) {
         return;
      }

      LinearLayoutManager llm = (LinearLayoutManager) lm;
      int itemCount = llm.getItemCount();
      int lastVisible = llm.findLastVisibleItemPosition();
      // A load starts only near the end of the list: with 20 items, lastVisible must be at least
      // 17. An empty list never loads.
      if (itemCount <= 0 || lastVisible < itemCount - 3) {
         return;
      }

      VideoRepository repository = viewModel.repository;
      // fetching is set before the task is posted, so later scroll callbacks skip this block until
      // a repository task clears the flag.
      if (!repository.fetching) {
         repository.fetching = true;
         repository.executor.execute(new RepositoryTask(repository, 2));
      }
   }

   public final void stopRefreshing() {
      setRefreshing(false);
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();

      if (recyclerView != null) {
         // Removes every scroll listener, including the one added in setupViews; the layout change
         // listener stays registered.
         recyclerView.clearOnScrollListeners();
      }

      if (viewModel != null) {
         getContext();
      }
   }

   @Override
   public final void applyForegroundColor(int position) {
      if (adapter != null) {
         adapter.paddingOverride = position;
      }
   }

   @Override
   public final RecyclerView.Adapter getItemAdapter() {
      return adapter;
   }

   @Override
   public final void resetForegroundColor() {
      if (adapter != null) {
         adapter.paddingOverride = null;
      }
   }

   public VideoListAdapter getAdapter() {
      return adapter;
   }

   /**
    * Returns the data of the current result state. It returns null when there is no view model, no
    * state or no data, and the cast to a list is unchecked.
    */
   public List<VideoItem> getVideoItems() {
      List<VideoItem> items = null;
      if (viewModel != null) {
         ForecastResult state = (ForecastResult) viewModel.repository.resultLiveData.getValue();
         if (state != null) {
            items = (List<VideoItem>) state.data;
         }
         (items != null ? Integer.valueOf(items.size()) : "null").toString();
         (items != null ? Integer.valueOf(items.size()) : "null").toString();
      }
      (items != null ? Integer.valueOf(items.size()) : "null").toString();
      return items;
   }

   public RecyclerView getRecyclerView() {
      return recyclerView;
   }
}
