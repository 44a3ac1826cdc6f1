/*
 * Intro page that invites the user to rate and comment on the app. Four views in its layout (an
 * image, two texts and a button) all call gotoRatingAndComment, which logs the click and opens the
 * store URL from ExternalLinks with an ACTION_VIEW intent. Bindings made in onCreateView are
 * released in onDestroyView.
 */
package com.drameto.TaiwanWeatherInformation.appintro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.knylibrary.Analytics.GA;
import BriveVo.ExternalLinks;

public class AppIntroRatingAndCommentFragment extends Fragment {
    private static final String TAG =  AppIntroRatingAndCommentFragment.class.getSimpleName();
    private View rootView;
    private Unbinder unbinder;

    /**
     * a static method to get instance.
     *
     * @return a new instance
     */
    public static AppIntroRatingAndCommentFragment newInstance() {
        return new AppIntroRatingAndCommentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.app_intro_page_rating_and_comment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.imageview1, R.id.textview1, R.id.textview2, R.id.button_goto_rating_and_comment})
    public void gotoRatingAndComment() {
        //Track action
        GA.trackEvent("AppIntro", "click", "commentThisApp",0);
        // storeUrl is given the hosting activity; clicks arrive only while this fragment's view is
        // on screen, so the fragment is attached when this runs.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ExternalLinks.storeUrl(getActivity(), true))));
    }

    @Override
    public void onDestroyView() {
        // Unbinding removes the four click listeners, so the destroyed views no longer point back
        // to this fragment.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
