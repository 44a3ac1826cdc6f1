/*
 * Shows a list of preferences in a RecyclerView using the androidx preference library. onCreate
 * applies the preference theme, builds the PreferenceManager and has the subclass fill it through
 * createPreferences. onCreateView inflates the layout, obtains or inflates the RecyclerView and
 * configures the shared divider decoration from the theme style. onViewCreated restores saved
 * state and, when showingPreferences is set, binds an adapter over the preference screen. onStart
 * and onStop register and clear the click and dialog listeners, and onDestroyView unbinds the
 * adapter, cancels pending handler work and drops the RecyclerView reference.
 */
package BriveVo;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

public abstract class BasePreferenceFragment extends Fragment implements PreferenceManager.OnPreferenceTreeClickListener, PreferenceManager.OnDisplayPreferenceDialogListener, PreferenceManager.OnNavigateToScreenListener {
    /**
     * Set to true at the end of onViewCreated.
     */
    public boolean viewCreated;
    public RecyclerView recyclerView;
    public PreferenceManager preferenceManager;
    /**
     * Gates both binding the adapter in onViewCreated and unbinding it in onDestroyView, so the
     * two stay paired.
     */
    public boolean showingPreferences;
    /**
     * Default layout; onCreateView replaces it with the layout from the preferenceFragmentCompat
     * style when one is set.
     */
    public int layoutResId;
    public final DividerDecoration2 dividerDecoration;
    /**
     * Messages with what 1 on this handler are removed when the view is destroyed in onDestroyView.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DispatchRunnable4 deferredScrollTask;

    public BasePreferenceFragment() {
		this.dividerDecoration = new DividerDecoration2(this);
		this.layoutResId = PreferenceLayout.preference_list_fragment;
		this.deferredScrollTask = new DispatchRunnable4(29, this);
	}

    /**
     * Called from onCreate after the PreferenceManager exists and before any view is created, so
     * recyclerView is still null while it runs.
     */
    public abstract void createPreferences();

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	TypedValue typedValue = new TypedValue();
	// Looks up the preferenceTheme attribute; a resource id of 0 means the theme does not define
	// it, so the library's default overlay is used instead.
	requireContext().getTheme().resolveAttribute(androidx.preference.R.attr.preferenceTheme, typedValue, true);
	int themeResId = typedValue.resourceId;
	if (themeResId == 0) {
	    themeResId = androidx.preference.R.style.PreferenceThemeOverlay;
	}
	// With force set to false, attributes the theme already sets are kept and only the missing
	// ones are added.
	requireContext().getTheme().applyStyle(themeResId, false);
	this.preferenceManager = new PreferenceManager(requireContext());
	this.preferenceManager.setOnNavigateToScreenListener(this);
	BaseBundle bundle = getArguments();
	if (bundle != null) {
	    bundle.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT");
	}
	createPreferences();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
	TypedArray obtainStyledAttributes = requireContext().obtainStyledAttributes(null, androidx.preference.R.styleable.PreferenceFragmentCompat, androidx.preference.R.attr.preferenceFragmentCompatStyle, 0);
	this.layoutResId = obtainStyledAttributes.getResourceId(androidx.preference.R.styleable.PreferenceFragmentCompat_android_layout, this.layoutResId);
	Drawable drawable = obtainStyledAttributes.getDrawable(androidx.preference.R.styleable.PreferenceFragmentCompat_android_divider);
	// A value of -1 marks an unset dividerHeight and is checked further down.
	int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(androidx.preference.R.styleable.PreferenceFragmentCompat_android_dividerHeight, -1);
	boolean z = obtainStyledAttributes.getBoolean(androidx.preference.R.styleable.PreferenceFragmentCompat_allowDividerAfterLastItem, true);
	obtainStyledAttributes.recycle();
	// The cloned inflater makes the layout inflate with the theme adjusted in onCreate.
	LayoutInflater cloneInContext = layoutInflater.cloneInContext(requireContext());
	View inflate = cloneInContext.inflate(this.layoutResId, viewGroup, false);
	View findViewById = inflate.findViewById(android.R.id.list_container);
	if (findViewById instanceof ViewGroup) {
	    ViewGroup viewGroup2 = (ViewGroup) findViewById;
	    // On automotive devices a RecyclerView with id recycler_view already in the layout is
	    // reused; on other devices, or when none is found, a new one is inflated for the
	    // container.
	    if (!requireContext().getPackageManager().hasSystemFeature("android.hardware.type.automotive") || (this.recyclerView = (RecyclerView) viewGroup2.findViewById(ViewIds.recycler_view)) == null) {
		this.recyclerView = (RecyclerView) cloneInContext.inflate(PreferenceLayout.preference_recyclerview, viewGroup2, false);
		requireContext();
		this.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
		this.recyclerView.setAccessibilityDelegateCompat(new RecyclerViewAccessibilityDelegate(this.recyclerView));
	    }
	    RecyclerView recyclerView2 = this.recyclerView;
	    DividerDecoration2 dividerDecoration2 = this.dividerDecoration;
	    recyclerView2.addItemDecoration(dividerDecoration2);
	    // The divider height starts as the drawable's intrinsic height, or 0 without a drawable;
	    // an explicit dividerHeight from the style then overrides it, e.g. a 2 px drawable with
	    // dividerHeight 1 gives 1.
	    if (drawable != null) {
			dividerDecoration2.dividerHeight = drawable.getIntrinsicHeight();
		} else {
			dividerDecoration2.dividerHeight = 0;
		}
	    dividerDecoration2.divider = drawable;
	    BasePreferenceFragment basePreferenceFragment = dividerDecoration2.owner;
	    basePreferenceFragment.recyclerView.invalidateItemDecorations();
	    if (dimensionPixelSize != -1) {
			dividerDecoration2.dividerHeight = dimensionPixelSize;
			basePreferenceFragment.recyclerView.invalidateItemDecorations();
		}
	    dividerDecoration2.dividerAfterLastItem = z;
	    // A reused RecyclerView is already in the hierarchy, while a freshly inflated one was
	    // inflated without attaching, so only the latter is added to the container.
	    if (this.recyclerView.getParent() == null) {
		viewGroup2.addView(this.recyclerView);
	    }
	    // Removed again in onDestroyView, so it never runs after recyclerView is nulled.
	    this.mainHandler.post(this.deferredScrollTask);
	    return inflate;
	}
	// Reached when list_container is missing or is not a ViewGroup, since instanceof is false for
	// null.
	MultiTypeHandler.failIllegalState("Content has view with id attribute 'android.R.id.list_container' that is not a ViewGroup class");
	return null;
    }

    @Override
    public void onDestroyView() {
	this.mainHandler.removeCallbacks(this.deferredScrollTask);
	this.mainHandler.removeMessages(1);
	// Mirrors the binding in onViewCreated: the adapter is removed and the screen is told it is
	// detached before the view reference is dropped.
	if (this.showingPreferences) {
	    this.recyclerView.setAdapter(null);
	    PreferenceGroup preferenceScreen = this.preferenceManager.getPreferenceScreen();
	    if (preferenceScreen != null) {
		preferenceScreen.onDetached();
	    }
	}
	this.recyclerView = null;
	super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
	// Saved under the same key that onViewCreated reads, so the screen's hierarchy state survives
	// recreation of the fragment.
	PreferenceGroup preferenceScreen = this.preferenceManager.getPreferenceScreen();
	if (preferenceScreen != null) {
	    Bundle bundle2 = new Bundle();
	    preferenceScreen.saveHierarchyState(bundle2);
	    bundle.putBundle("android:preferences", bundle2);
	}
    }

    @Override
    public void onStart() {
	super.onStart();
	PreferenceManager preferenceManager2 = this.preferenceManager;
	// Set here and cleared in onStop, so the controller holds this fragment as a listener only
	// between the two calls.
	preferenceManager2.setOnPreferenceTreeClickListener(this);
	preferenceManager2.setOnDisplayPreferenceDialogListener(this);
    }

    @Override
    public void onStop() {
	super.onStop();
	PreferenceManager preferenceManager2 = this.preferenceManager;
	preferenceManager2.setOnPreferenceTreeClickListener(null);
	preferenceManager2.setOnDisplayPreferenceDialogListener(null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
	if (bundle != null) {
	    // Restoring happens before the adapter is bound below, so the first bind already reflects
	    // the restored state.
	    Bundle bundle2 = bundle.getBundle("android:preferences");
	    if (bundle2 != null) {
		PreferenceGroup preferenceScreen = this.preferenceManager.getPreferenceScreen();
		if (preferenceScreen != null) {
		    preferenceScreen.restoreHierarchyState(bundle2);
		}
	    }
	}
	if (this.showingPreferences) {
	    PreferenceGroup preferenceScreen2 = this.preferenceManager.getPreferenceScreen();
	    if (preferenceScreen2 != null) {
		this.recyclerView.setAdapter(new PreferenceGroupAdapter(preferenceScreen2));
		preferenceScreen2.onAttached();
	    }
	}
	this.viewCreated = true;
    }
}
