/*
 * Builds one side-menu row from a DynamicMenuOptions key/value pair. The key becomes the label; a
 * tap opens the value as the URL in DynamicSideMenuWebView, with the key as its header, started
 * for result with request code 539.
 */
package obvalin.customview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import obvalin.activities.DynamicSideMenuWebView;
import obvalin.agent.sdk.R;
import obvalin.model.DynamicMenuOptions;
import obvalin.utility.Transition;

public class DynamicSideMenuView implements View.OnClickListener {

    private final View rootView;
    private DynamicMenuOptions options;
    private Activity activity;
    private TextView labelView;
    private LinearLayout optionsContainer;

    public DynamicSideMenuView(Activity activity) {
        this.activity = activity;
        rootView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.tkn_side_menu_item, null);
        labelView = rootView.findViewById(R.id.tvLabel);
        optionsContainer = rootView.findViewById(R.id.llDynamicMenuOptions);
    }

    /**
     * Must run before the row is tapped, since openWebView reads options.
     */
    public View bind(DynamicMenuOptions options) {
        this.options = options;
        labelView.setText(options.getKey());
        optionsContainer.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Only the options container registers this listener, so other ids are ignored.
        if (v.getId() == R.id.llDynamicMenuOptions) {
            openWebView();
        }
    }

    private void openWebView() {
        Bundle bundle = new Bundle();
        bundle.putString("url_webview", options.getValue());
        bundle.putString("header_webview", options.getKey());
        Transition.startActivityForResult(activity, DynamicSideMenuWebView.class, 539, bundle);
    }
}
