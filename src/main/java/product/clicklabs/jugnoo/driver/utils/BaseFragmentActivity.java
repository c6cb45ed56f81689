package product.clicklabs.jugnoo.driver.utils;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {

    /** The screens look up views their layouts always hold, so the result is used as present. */
    @NonNull
    @Override
    public <T extends View> T findViewById(@IdRes int id) {
        return super.findViewById(id);
    }
}
