package L0;

import android.app.Activity;
import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the image picker library's builder (the registry does not serve the library): c(callback)
 * hands the callback an intent for the platform's image picker, which the caller launches through its
 * activity's launcher; the picked image's URI comes back as the result's data. The size cap (c) and the
 * largest width (a) and height (b) are kept as set; the platform's picker does not crop or compress.
 */
public final class j {
    public int a;
    public int b;
    public long c;

    public j(Activity activity) {
    }

    public void c(Function1<? super Intent, Unit> callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        callback.invoke(intent);
    }
}
