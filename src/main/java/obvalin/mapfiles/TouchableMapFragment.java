/*
 * A map fragment whose view is wrapped in a TouchableWrapper so that a touch listener can be
 * attached, while getView still returns the inner map view rather than the wrapper.
 */
package obvalin.mapfiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

public class TouchableMapFragment extends SupportMapFragment {

	private View contentView;
	private TouchableWrapper mTouchWrapper;

	public void setTouchListener(TouchableWrapper.OnTouchListener listener) {
		mTouchWrapper.setTouchListener(listener);
	}

	@Override
	public View getView() {
		return contentView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = super.onCreateView(inflater, container, savedInstanceState);

		// wrap the map view so that touches on it can be intercepted
		mTouchWrapper = new TouchableWrapper(getActivity());
		mTouchWrapper.addView(contentView);
		return mTouchWrapper;
	}

}
