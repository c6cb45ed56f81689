package product.clicklabs.jugnoo.driver.ui.api;

import android.app.Activity;

import java.util.HashMap;

import kotlin.Unit;
import product.clicklabs.mivevex.driver.ui.api.ApiName;

/**
 * The form of {@link ApiCommonKt} the Java-era screens use: the caller puts the access token, and
 * any flag other than ACTION_COMPLETE goes to onError.
 */
public class ApiCommon<T> {

    private final Activity activity;
    private boolean showLoader = true;

    public ApiCommon(Activity activity) {
        this.activity = activity;
    }

    public ApiCommon<T> showLoader(boolean showLoader) {
        this.showLoader = showLoader;
        return this;
    }

    public void execute(HashMap<String, ?> params, ApiName apiName, APICommonCallback<T> callback) {
        ApiCommonKt.request(activity, showLoader, false, true, params, apiName,
                ApiCommonKt.typeArgument(callback),
                (T t, String message, Integer flag) -> {
                    callback.onSuccess(t, message, flag);
                    return Unit.INSTANCE;
                },
                (T t, String message, Integer flag) -> callback.onError(t, message, flag),
                callback::onDialogClick);
    }
}
