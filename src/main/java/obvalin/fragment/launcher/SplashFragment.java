/*
 * Shows the splash screen: it inflates the layout, applies the logo and overlay backgrounds of the
 * current festival theme, and sets a localized title. The title is made visible only when
 * Config.overrideEnabled is false. getInstance creates a single shared instance lazily, and
 * setInstance can replace it.
 */
package obvalin.fragment.launcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import obvalin.agent.sdk.R;
import obvalin.appdata.Config;
import obvalin.appdata.Constants;
import obvalin.appdata.Restring;
import obvalin.structure.BaseFragmentX;

/**
 * Fragment to handle the splash screen UI
 */
public class SplashFragment extends BaseFragmentX {

    private static SplashFragment instance;

    // Method to store the given fragment as the shared instance
    public static void setInstance(Fragment fragment) {
        // The cast throws ClassCastException unless the fragment is a SplashFragment.
        instance = (SplashFragment) fragment;
    }

    public static Fragment getInstance() {
        // Created on the first request and reused after that.
        if (instance == null) {
            instance = new SplashFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tkn_splash, container, false);
        ImageView imgSplashLogo = rootView.findViewById(R.id.imgSplashLogo);
        Constants.FestivalTheme theme = Constants.FestivalTheme.getTheme();
        imgSplashLogo.setBackgroundResource(theme.splash_logo);
        ((ImageView) rootView.findViewById(R.id.imgOverlay)).setBackgroundResource(theme.overlay);
        // Title errors are only printed, so the splash still returns its view. Visibility is only
        // ever set to VISIBLE here, so with override enabled the title keeps the layout's
        // visibility.
        try {
            TextView titleView = rootView.findViewById(R.id.tvSplashText);
            titleView.setText(Restring.getLocalizedString(titleView.getContext(), R.string.empowering_fieldforce));
            if (!Config.overrideEnabled)
                titleView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }
}
