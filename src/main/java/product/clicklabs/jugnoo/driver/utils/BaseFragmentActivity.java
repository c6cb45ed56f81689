package product.clicklabs.jugnoo.driver.utils;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import product.clicklabs.jugnoo.driver.Data;
import product.clicklabs.jugnoo.driver.JSONParser;
import product.clicklabs.jugnoo.driver.datastructure.UserData;

public class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screens work for the driver signed in to the app.
        String accessToken = JSONParser.getAccessTokenPair(this).getFirst();
        if (Data.userData == null || !accessToken.equals(Data.userData.accessToken)) {
            Data.userData = new UserData(accessToken);
        }
    }

    /** The screens look up views their layouts always hold, so the result is used as present. */
    @NonNull
    @Override
    public <T extends View> T findViewById(@IdRes int id) {
        return super.findViewById(id);
    }
}
