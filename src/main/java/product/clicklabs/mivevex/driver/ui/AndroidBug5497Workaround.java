/*
 * Shrinks the activity's root content view to the visible window area when the on-screen keyboard
 * takes up space, but only while the login fragment is visible. The constructor registers a global
 * layout listener that runs the resize check on each layout pass. The check compares the visible
 * frame's bottom with the last seen value and sets the child's layout height.
 */
package product.clicklabs.mivevex.driver.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

	// To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

	public static void assistActivity (DriverSplashActivity activity) {

		// The instance is kept alive only through the listener it registers, so the reference is
		// discarded.
		new AndroidBug5497Workaround(activity); 
	}

	private View mChildOfContent;
	private int usableHeightPrevious;
	private FrameLayout.LayoutParams frameLayoutParams;

	private AndroidBug5497Workaround(final DriverSplashActivity activity) {

		FrameLayout content = (FrameLayout)activity.findViewById(android.R.id.content);

		// The content view must already be set; otherwise there is no child here and the next call
		// fails.
		mChildOfContent = content.getChildAt(0);

		mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {

				if(activity.isLoginFragmentVisible()) {
					possiblyResizeChildOfContent();
				}
			}
		});
		frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
	}

	private void possiblyResizeChildOfContent() {

		int usableHeightNow = computeUsableHeight();
		if (usableHeightNow != usableHeightPrevious) {
			int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
			int heightDifference = usableHeightSansKeyboard - usableHeightNow;
			// Example: root height 2000 and visible bottom 1200 give a difference of 800, above
			// 500, so height becomes 1200; a bottom of 1900 gives 100, so height stays 2000.
			if (heightDifference > (usableHeightSansKeyboard/4)) {
				frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
			} else {
				frameLayoutParams.height = usableHeightSansKeyboard;
			}
			mChildOfContent.requestLayout();
			// Later layout passes skip the resize until the visible height changes again.
			usableHeightPrevious = usableHeightNow;
		}
	}
	private int computeUsableHeight() {
		Rect r = new Rect();
		// r will be populated with the coordinates of your view that
		// area still visible.
		mChildOfContent.getWindowVisibleDisplayFrame(r);
		return r.bottom;
	}
}
