// Stand-in for androidx.viewbinding (served only from Google's repository, not Maven Central):
// the interface the driver modules' binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
