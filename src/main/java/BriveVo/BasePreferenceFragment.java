package BriveVo;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BasePreferenceFragment extends Fragment {
    public boolean viewCreated;
    public RecyclerView recyclerView;
    public PreferenceController preferenceManager;
    public boolean showingPreferences;
    public int layoutResId;
    public final DividerDecoration2 dividerDecoration;
    /**
     * Messages with what 1 on this handler are removed when the view is destroyed in IIlIl.
     */
    public final MainThreadHandler mainHandler = new MainThreadHandler(this, Looper.getMainLooper(), 1);
    public final DispatchRunnable4 deferredScrollTask;

    public BasePreferenceFragment() {
		this.dividerDecoration = new DividerDecoration2(this);
		this.layoutResId = PreferenceLayout.preference_list_fragment;
		this.deferredScrollTask = new DispatchRunnable4(29, this);
	}

    public abstract void createPreferences();

    @Override
    public void IIIlI(Bundle savedInstanceState) {
	super.IIIlI(savedInstanceState);
	TypedValue typedValue = new TypedValue();
	// Falls back to PreferenceThemeOverlay when the theme defines no preferenceTheme. applyStyle
	// with force false keeps attributes the theme already sets.
	lIIll().getTheme().resolveAttribute(PreferenceAttr.preferenceTheme, typedValue, true);
	int themeResId = typedValue.resourceId;
	if (themeResId == 0) {
	    themeResId = PreferenceStyle.PreferenceThemeOverlay;
	}
	lIIll().getTheme().applyStyle(themeResId, false);
	this.preferenceManager = new PreferenceController(lIIll());
	this.preferenceManager.navigateListener = this;
	BaseBundle bundle = this.llII;
	if (bundle != null) {
	    bundle.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT");
	}
	// Runs after preferenceManager is created and its navigate listener is set, so subclasses can
	// use both.
	createPreferences();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
	TypedArray obtainStyledAttributes = lIIll().obtainStyledAttributes(null, PreferenceStyleable.PreferenceFragmentCompat, PreferenceAttr.preferenceFragmentCompatStyle, 0);
	this.layoutResId = obtainStyledAttributes.getResourceId(PreferenceStyleable.PreferenceFragmentCompat_android_layout, this.layoutResId);
	Drawable drawable = obtainStyledAttributes.getDrawable(PreferenceStyleable.PreferenceFragmentCompat_android_divider);
	// -1 means the attribute is absent. The height then comes from the drawable's intrinsic
	// height, or 0 without a drawable.
	int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(PreferenceStyleable.PreferenceFragmentCompat_android_dividerHeight, -1);
	boolean z = obtainStyledAttributes.getBoolean(PreferenceStyleable.PreferenceFragmentCompat_allowDividerAfterLastItem, true);
	obtainStyledAttributes.recycle();
	// The cloned inflater makes the layout inflate with the theme adjusted in IIIlI.
	LayoutInflater cloneInContext = layoutInflater.cloneInContext(lIIll());
	View inflate = cloneInContext.inflate(this.layoutResId, viewGroup, false);
	View findViewById = inflate.findViewById(android.R.id.list_container);
	if (findViewById instanceof ViewGroup) {
	    ViewGroup viewGroup2 = (ViewGroup) findViewById;
	    // Only on automotive devices can the layout's own recycler_view be reused. Otherwise a
	    // separate list is inflated with attachToRoot false and given its own layout manager.
	    if (!lIIll().getPackageManager().hasSystemFeature("android.hardware.type.automotive") || (this.recyclerView = (RecyclerView) viewGroup2.findViewById(ViewIds.recycler_view)) == null) {
		this.recyclerView = (RecyclerView) cloneInContext.inflate(PreferenceLayout.preference_recyclerview, viewGroup2, false);
		lIIll();
		this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
		this.recyclerView.setAccessibilityDelegateCompat(new RecyclerAccessibilityDelegate(this.recyclerView));
	    }
	    RecyclerView recyclerView2 = this.recyclerView;
	    DividerDecoration2 dividerDecoration2 = this.dividerDecoration;
	    recyclerView2.Ill(dividerDecoration2);
	    if (drawable != null) {
			dividerDecoration2.dividerHeight = drawable.getIntrinsicHeight();
		} else {
			dividerDecoration2.dividerHeight = 0;
		}
	    dividerDecoration2.divider = drawable;
	    BasePreferenceFragment basePreferenceFragment = dividerDecoration2.owner;
	    basePreferenceFragment.recyclerView.Illll();
	    // An explicit dividerHeight attribute overrides the drawable's intrinsic height.
	    if (dimensionPixelSize != -1) {
			dividerDecoration2.dividerHeight = dimensionPixelSize;
			basePreferenceFragment.recyclerView.Illll();
		}
	    dividerDecoration2.dividerAfterLastItem = z;
	    // A freshly inflated list has no parent and must be added. A reused one is already inside
	    // the container.
	    if (this.recyclerView.getParent() == null) {
		viewGroup2.addView(this.recyclerView);
	    }
	    // Removed again in IIlIl, so it never runs after recyclerView is nulled.
	    this.mainHandler.post(this.deferredScrollTask);
	    return inflate;
	}
	MultiTypeHandler.failIllegalState("Content has view with id attribute 'android.R.id.list_container' that is not a ViewGroup class");
	return null;
    }

    @Override
    public void IIlIl() {
	// Queued work is dropped before recyclerView is set to null, so nothing posted runs against a
	// null list.
	this.mainHandler.removeCallbacks(this.deferredScrollTask);
	this.mainHandler.removeMessages(1);
	// The adapter and screen are only torn down when they were set up in onViewCreated.
	if (this.showingPreferences) {
	    this.recyclerView.setAdapter(null);
	    PreferenceGroup preferenceScreen = this.preferenceManager.preferenceScreen;
	    if (preferenceScreen != null) {
		preferenceScreen.lll();
	    }
	}
	this.recyclerView = null;
	lIIll = true;
    }

    @Override
    public void IllII(Bundle bundle) {
	PreferenceGroup preferenceScreen = this.preferenceManager.preferenceScreen;
	if (preferenceScreen != null) {
	    Bundle bundle2 = new Bundle();
	    preferenceScreen.II(bundle2);
	    // The key must match the one read back in onViewCreated.
	    bundle.putBundle("android:preferences", bundle2);
	}
    }

    @Override
    public void IllIl() {
	lIIll = true;
	PreferenceController preferenceManager2 = this.preferenceManager;
	// Set here and cleared in IlllI, so the controller holds this fragment as a listener only
	// between the two calls.
	preferenceManager2.clickListener = this;
	preferenceManager2.dialogListener = this;
    }

    @Override
    public void IlllI() {
	lIIll = true;
	PreferenceController preferenceManager2 = this.preferenceManager;
	preferenceManager2.clickListener = null;
	preferenceManager2.dialogListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
	// Saved preference state is restored before the adapter is attached.
	if (bundle != null) {
	    Bundle bundle2 = bundle.getBundle("android:preferences");
	    if (bundle2 != null) {
		PreferenceGroup preferenceScreen = this.preferenceManager.preferenceScreen;
		if (preferenceScreen != null) {
		    preferenceScreen.l(bundle2);
		}
	    }
	}
	if (this.showingPreferences) {
	    PreferenceGroup preferenceScreen2 = this.preferenceManager.preferenceScreen;
	    if (preferenceScreen2 != null) {
		// The adapter is attached only when preferences are to be shown and a screen exists.
		this.recyclerView.setAdapter(new PreferenceAdapter(preferenceScreen2));
		preferenceScreen2.Ill();
	    }
	}
	this.viewCreated = true;
    }
}
