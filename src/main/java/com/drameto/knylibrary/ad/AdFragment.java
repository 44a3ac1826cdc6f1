/*
 * Hosts a MoPub banner inside a fragment: onCreateView inflates the layout and keeps its
 * MoPubView, and setMoPubAdUnitID sets the unit ID, attaches a listener and starts loading. Each
 * banner event is passed on to the stored EventListener if one is set. Loading works only once the
 * view exists, so setMoPubAdUnitID must be called after onCreateView, and onDestroy then releases
 * the banner.
 */
package com.drameto.knylibrary.ad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drameto.knylibrary.R;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

/**
 * Fragment that shows a MoPub banner and forwards its events to an {@link EventListener}.
 */
public class AdFragment extends Fragment {
    private static final String TAG = AdFragment.class.getSimpleName();
    private View rootView;
    private boolean completed = false;
    private MoPubView adView;

    private EventListener eventListener;
    public AdFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view and banner are kept in fields because setMoPubAdUnitID and onDestroy use
        // the banner later.
        rootView = inflater.inflate(R.layout.fragment_ad, null);
        adView = rootView.findViewById(R.id.mopubView);
        return rootView;
    }

    public boolean isCompleted() {
        return completed;
    }


    /**
     * Stores the listener before loading so that events from this load already reach it; passing
     * null removes any earlier listener.
     */
    public void setMoPubAdUnitID(String adUnitID, EventListener eventListener) {
        this.eventListener = eventListener;
        this.setMoPubAdUnitID(adUnitID);
    }
    public void setMoPubAdUnitID(String adUnitID) {
        // Before onCreateView has run there is no banner, so the call does nothing: the unit ID is
        // not stored and no load happens later.
        if(adView == null){
            return ;
        }
        adView.setAdUnitId(adUnitID);
        // Each callback reads the eventListener field when the event fires, so a listener set
        // later through the two-argument overload receives later events.
        adView.setBannerAdListener(new MoPubView.BannerAdListener() {

            @Override
            public final void onBannerLoaded(@NonNull final MoPubView banner) {
                if(eventListener != null){
                    eventListener.onBannerLoaded(banner);
                }
            }

            @Override
            public final void onBannerFailed(final MoPubView banner, final MoPubErrorCode errorCode) {
                if(eventListener != null){
                    eventListener.onBannerFailed(banner, errorCode);
                }
            }

            @Override
            public final void onBannerClicked(final MoPubView banner) {
                if(eventListener != null){
                    eventListener.onBannerClicked(banner);
                }
            }

            @Override
            public final void onBannerExpanded(MoPubView banner) {
                if(eventListener != null){
                    eventListener.onBannerExpanded(banner);
                }
            }

            @Override
            public final void onBannerCollapsed(MoPubView banner) {
                if(eventListener != null){
                    eventListener.onBannerCollapsed(banner);
                }
            }
        });
        adView.loadAd();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Covers a fragment destroyed without its view ever having been created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }




    /**
     * Has one method for each of the five banner callbacks, passing the banner and, on failure,
     * the error code.
     */
    public interface EventListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode code);

        void onBannerClicked(MoPubView banner);
        void onBannerExpanded(MoPubView banner);
        void onBannerCollapsed(MoPubView banner);
    }
}
