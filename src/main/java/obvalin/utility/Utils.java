/*
 * Static helpers shared across the app, covering several jobs: form field checks and errors,
 * normalising null or blank strings, lenient number parsing, keyboard and snackbar feedback, and
 * intents for mail, SMS, phone, links and settings. They also handle file and cache deletion,
 * developer-mode request logging and handing a destination to a navigation app. Two static fields
 * hold state for every caller: the last accepted click time and a cached country list. Messages
 * flow from showToast to showSnackbar to showSnackbarOnView, which posts to the UI thread.
 * Navigation starts in navigateToLocation, which can stop early for a permission helper or a
 * one-time tutorial, then picks an app whose launcher can fall back to the other through a dialog.
 */
package obvalin.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mukesh.countrypicker.Country;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Constants;
import obvalin.appdata.Restring;
import obvalin.dialog.FloatingIconTutorialDialog;
import obvalin.dialog.OptionsDialog;
import obvalin.location.LocationUtils;
import obvalin.plugin.MaterialEditText;
import obvalin.services.GeanieView;
import obvalin.utility.mi.MIUIUtils;

public class Utils {

    /**
     * Elapsed-realtime timestamp of the last click accepted by isDebounceElapsed; it is one value
     * for the whole app, so a click on one view can block a click on another. It starts at 0.
     */
    private static long lastClickTime;
    /**
     * Country list cached by getCountries once it holds at least one entry; it is reused on every
     * later call.
     */
    private static List<Country> countries;

    // Empty Fields

    public static boolean validateNotEmpty(EditText editText, String message) {
        // Returns true when the trimmed text is empty, after focusing the field and setting its
        // error. False means the field has content, so callers stop on true.
        if (Utils.getTrimmedText(editText).isEmpty()) {
            showError(editText, message);
            return true;
        }
        return false;
    }

    public static boolean validateNotEmpty(EditText editText) {
        // An empty message makes showError use the localised blank-field string.
        return validateNotEmpty(editText, "");
    }

    public static void showError(EditText editText, String message) {
        // Focus comes first so that the error popup opens on this field. The message must not be
        // null because trim is called on it. A message of only spaces counts as empty and gets the
        // default string, looked up through Restring with the current activity.
        editText.requestFocus();
        if (message.trim().equals("")) {
            editText.setError(Restring.getString(AppManager.getInstance().getCurrentActivity(), R.string.field_cannot_be_left_blank));
        } else {
            editText.setError(message);
        }
    }

    public static boolean hasEmptyField(EditText... editTexts) {
        // Stops at the first blank field in argument order, so only that field is focused and
        // marked. With no arguments the result is false.
        for (EditText editText : editTexts) {
            if (editText.getText().toString().trim().isEmpty()) {
                showBlankFieldError(editText);
                return true;
            }
        }
        return false;
    }

    public static boolean isNotBlank(String value) {
        // Unlike isBlank, the literal text "null" counts as not blank here.
        return value != null && !value.trim().isEmpty();
    }

    public static boolean equalsAny(String value, String... options) {
        // The value must be non-null. The match is exact and case-sensitive, and with no options
        // the result is false.
        for (String option : options) {
            if (value.equals(option)) {
                return true;
            }
        }
        return false;
    }

    public static String nullToEmpty(String value) {
        // The literal strings "null" and "[]" are treated like null, so both become "", while
        // "abc" is returned as is.
        return value == null || value.equalsIgnoreCase("[]") || value.equals("null") ? "" : value;
    }

    public static String defaultIfNullOrEmpty(String source, String defaultStr) {
        // Traced cases: (null, "x") gives "x"; ("", null) gives ""; ("null", "x") gives "x";
        // ("null", null) gives "", because nullToEmpty runs on the default; ("abc", "x") gives
        // "abc".
        if (source == null || source.isEmpty())
            return defaultStr == null ? "" : defaultStr;
        else {
            if (source.equals("null")) {
                source = nullToEmpty(defaultStr);
            }
            return source;
        }
    }

    public static String defaultIfEquals(String source, String valueToCompare, String defaultStr) {
        // Same as defaultIfNullOrEmpty, but the caller picks the sentinel. For example ("0", "0",
        // "-") gives "-", ("5", "0", "-") gives "5", and ("", "0", null) gives "".
        if (source == null || source.isEmpty()) {
            return defaultStr == null ? "" : defaultStr;
        } else {
            if (source.equals(valueToCompare)) {
                source = nullToEmpty(defaultStr);
            }
            return source;
        }
    }

    public static void sendEmail(Activity activity, String title, String developerEmail, String messageText) {
        try {
            // The keyboard is hidden before the chooser covers the screen. Recipient, subject and
            // body are each URI-encoded inside one mailto URI. Any failure, including no mail app,
            // becomes an error snackbar instead of an exception.
            Utils.hideKeyboard(activity);
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            emailIntent.setData(Uri.parse("mailto:" + Uri.encode(developerEmail) + "?subject=" + Uri.encode(title) + "&body=" + Uri.encode(messageText)));
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail using..."));
        } catch (Exception e) {
            Utils.showToast(activity, Restring.getString(activity, R.string.some_error_occurred));
            e.printStackTrace();
        }
    }

    public static void setVisibility(int visibility, View... views) {
        // Each view gets the same visibility value; a null view in the array throws.
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    public static boolean isDebounceElapsed() {
        // Ignores repeated clicks within 900 ms of the last accepted one
        if (SystemClock.elapsedRealtime() - lastClickTime < 900) {
            return false;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
        }
        return true;
    }

    public static void setOnClickListeners(View.OnClickListener listener, View... views) {
        // Replaces any click listener each view already had.
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    public static void deleteFile(File file) {
        try {
            // A missing file is a no-op. The boolean from delete is not returned, so callers
            // cannot tell whether it worked.
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Returns quietly when nothing has focus, or when the focused view has no window token
        // because it is not attached.
        if (view == null) {
            return;
        }
        IBinder iBinder = view.getWindowToken();
        if (iBinder == null) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(iBinder, 0);

    }

    public static void hideKeyboardFor(Activity activity, View... views) {
        try {
            // Each view's own window token is passed. Exceptions, such as a null view, are only
            // logged.
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            for (View view : views) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the current state, so if the keyboard is already open this
            // call can close it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show keyboard forcefully on edittext
     */

    public static void showSoftInput2(Activity activity, View editText) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Targets the given view directly; the view normally needs focus for the request to
            // take effect.
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Show Toast

    public static void showToast(final Activity activity, String message) {
        try {
            // Despite the name, this shows a snackbar. The length 0 selects the error background
            // colour in showSnackbarOnView.
            Utils.showSnackbar(activity, message, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(final Activity activity, int resourceId) {
        try {
            // The resource is read with activity.getString, not through Restring as elsewhere in
            // this class.
            Utils.showSnackbar(activity, activity.getString(resourceId), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void clearErrorsOnFocus(EditText... editTexts) {
        // Each field's existing focus listener is replaced.
        for (EditText editText : editTexts) {
            clearErrorOnFocusChange(editText);
        }
    }

    static String formatJsonForLog(Object obj) {
        // Returns "{}" unless developer mode is on and obj is non-null. Otherwise obj is
        // serialised with toJsonString, parsed again and pretty-printed. If that fails,
        // obj.toString() is tried as JSON instead. A blank result or a bare "{}" falls back to the
        // compact toJsonString output.
        String bodyText = "{}";
        if (AppManager.isDeveloperMode) {
            if (obj != null) {
                String bodyJson;
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.setPrettyPrinting();
                Gson gson = gsonBuilder.create();
                JsonParser jp = new JsonParser();
                try {
                    bodyJson = Utils.toJsonString(obj);
                    JsonElement je = jp.parse(bodyJson);
                    bodyText = gson.toJson(je);
                } catch (Exception e) {
                    try {
                        JsonElement je = jp.parse(obj.toString());
                        bodyText = gson.toJson(je);
                    } catch (Exception e1) {
                        bodyText = "{}";
                    }
                }
                if (Utils.isBlank(bodyText) || bodyText.equalsIgnoreCase("{}")) {
                    bodyText = Utils.toJsonString(obj);
                }
            }
        }
        return bodyText;
    }

    public static void logRequestBody(Object obj) {
        try {
            if (AppManager.isDeveloperMode) {
                // Output longer than 4000 characters is split into chunks of at most 4000
                // characters. For example, 9000 characters are logged as [0,4000), [4000,8000) and
                // [8000,9000), with the "Request Body" prefix only on the first chunk.
                int maxLogSize = 4000;
                String Body = formatJsonForLog(obj);
                if (Body.length() > maxLogSize) {
                    for (int i = 0; i <= Body.length() / maxLogSize; i++) {
                        int start = i * maxLogSize;
                        int end = (i + 1) * maxLogSize;
                        end = end > Body.length() ? Body.length() : end;
                        Log.debug("Utils", (i == 0 ? "Request Body :: " : "") + Body.substring(start, end));
                    }
                } else {
                    Log.debug("Utils", "Request Body :: " + Body);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isBlank(String s) {
        // Null, empty, whitespace-only and the literal "null" all count as blank.
        return s == null || s.isEmpty() || s.trim().isEmpty() || s.equals("null");
    }

    /**
     * Move Cursor to End
     */

    public static void moveCursorToEnd(EditText editText) {
        // A null field is ignored. The index is the trimmed text length, taken against the field's
        // full text.
        if (editText == null) {
            return;
        }
        String trimmedText = getTrimmedText(editText);
        editText.setSelection(trimmedText.length());
    }

    public static void applyInputFilter(EditText editText) {
        // filterForbiddenChars decides for each edit: an empty string drops the inserted text and
        // null keeps it.
        final InputFilter customFilter = (CharSequence source, int start, int end, Spanned dest, int dstart, int dend) ->
                filterForbiddenChars(source, start, end, dest, dstart, dend);
        // Replaces every filter already on the field, including any length limit, with this single
        // one.
        editText.setFilters(new InputFilter[]{customFilter});
    }


    public static int parseIntSafe(String s) {
        // A return of -1 stands for both null and unparseable input.
        return parseIntOrDefault(s, -1);
    }

    public static int parseIntOrDefault(String to_parse, int default_value) {
        // Null returns the default without an exception. A value that fails integer parsing is
        // retried as a double and truncated toward zero, so "12.9" gives 12, "-3.7" gives -3 and
        // "1e3" gives 1000. Anything else keeps the default.
        int result = default_value;
        try {
            if (to_parse != null) {
                result = Integer.parseInt(to_parse);
            }
        } catch (Exception nfe) {
            try {
                result = (int) Double.parseDouble(to_parse);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    public static long parseLongSafe(String num) {
        // Null or invalid input gives 0, so a real zero cannot be told apart from a failure.
        long result = 0;
        try {
            result = Long.parseLong(num);
        } catch (Exception nfe) {
            nfe.printStackTrace();
        }
        return result;
    }

    public static double parseDoubleSafe(String num) {
        // A null argument makes parseDouble throw, which is caught, so the result is 0.
        double result = 0;
        try {
            result = Double.parseDouble(num);
        } catch (Exception nfe) {
            nfe.printStackTrace();
        }
        return result;
    }

    public static String unescapeHtml(String html) {
        // The order matters: "&amp;" is replaced after "&lt;" and "&gt;", so "&amp;lt;" becomes
        // "&lt;" and not "<". The two-character text backslash-n becomes a real newline.
        return html.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&amp;", "&")
                .replace("\\n", "\n");
    }

    public static Spanned fromHtml(String html) {
        // On Android N and later, FROM_HTML_MODE_LEGACY gives the same line breaks as the
        // single-argument call used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            //noinspection deprecation
            return Html.fromHtml(html);
        }
    }

    public static void copyToClipboard(Context context, String id) {
        // Blank ids, including the text "null", are skipped with no feedback.
        if (Utils.isBlank(id))
            return;

        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is fixed whatever the content. The toast sits at the top, 50 pixels
            // down, and all errors are swallowed.
            ClipData clip = ClipData.newPlainText("Your task id", id);
            if (clipboard != null)
                clipboard.setPrimaryClip(clip);
            Toast toast = Toast.makeText(context, Restring.getString(context, R.string.task_copy), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 50);
            toast.show();
        } catch (Exception ignore) {

        }
    }

    public static void clearCache(Context context) {
        try {
            // The cache directory itself is deleted along with its contents, because
            // deleteRecursively removes the directory last.
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteRecursively(dir);
            }
        } catch (Exception ignored) {
        }
    }

    private static boolean deleteRecursively(File dir) {
        // Depth-first: children go before their directory. At the first child that cannot be
        // deleted it returns false, and the remaining children stay. A plain file skips the loop
        // and is deleted directly.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static boolean isValidUsername(String username) {
        // Allows 4 to 25 letters, digits, underscores or hyphens, with nothing else. The pattern
        // is compiled on every call.
        Pattern pattern = Pattern.compile("^[A-Za-z0-9_-]{4,25}$"); //at least 4 character & at most 25 characters
        Matcher matcher = pattern.matcher(username);
        return matcher.matches();
    }

    public static String capitalizeWords(String str) {
        if (str == null) {
            return null;
        }

        final StringBuilder result = new StringBuilder(str.length());
        // Splits on single spaces only, so a run of spaces gives empty words that add just a
        // space. Each word gets an upper-case first letter and a lower-case rest, so "hELLO wORLD"
        // becomes "Hello World".
        String[] words = str.split(" ");
        for (String word : words) {
            if (!word.isEmpty()) {
                result.append(word.substring(0, 1).toUpperCase());
                result.append(word.substring(1).toLowerCase());
            }
            // A separator is added until the result reaches the input length, which leaves out the
            // space after the last word.
            if (!(result.length() == str.length())) {
                result.append(" ");
            }
        }
        return result.toString();
    }

    public static List<Country> getCountries() {
        List<Country> countries = Country.getAllCountries();
        // A cached, non-empty list is returned as is. Only the first fill changes the dial codes
        // below.
        if (Utils.countries != null && Utils.countries.size() > 0) {
            return Utils.countries;
        }
        for (Country country : countries) {
            // These edits change the Country objects in the list returned by
            // Country.getAllCountries.
            if (country.getCode().equalsIgnoreCase("BM")) {
                country.setDialCode("+1441");
            }
            if (country.getCode().equalsIgnoreCase("GY")) {
                country.setDialCode("+592");
            }
        }
        Utils.countries = countries;
        return countries;
    }

    public static boolean isEmail(String target) {
        // Null gives false; otherwise the whole string must match the platform email pattern.
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isPhoneNumber(CharSequence target) {
        if (target == null) {
            return false;
        }
        // The length must be 6 to 14 characters inclusive before the platform phone pattern is
        // tried; five characters are always rejected.
        if (target.length() < 6 || target.length() > 14) {
            return false;
        } else {
            return Patterns.PHONE.matcher(target).matches();
        }
    }

    public static boolean isWebUrl(String target) {
        return target != null && Patterns.WEB_URL.matcher(target).matches();
    }

    public static String getTextString(TextView textView) {
        return textView.getText().toString();
    }

    public static String getTrimmedText(EditText editText) {
        // A null field gives "", so callers can test isEmpty without a null check.
        if (editText == null) {
            return "";
        }
        // Untrimmed text is available from getTextString.
        return editText.getText().toString().trim();
    }

    public static String getTrimmedText(MaterialEditText editText) {
        if (editText == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    public static boolean isNumeric(final String str) {
        if (str == null) {
            return false;
        }
        // An optional minus, then digits, then an optional fraction with at least one digit. So
        // "-12.5" passes, while "12.", ".5" and "+1" fail.
        return Pattern.matches("-?\\d+(\\.\\d+)?", str);
    }

    // True when the text parses as a JSON object or a JSON array
    public static boolean isJsonValid(String text) {
        try {
            // Object parsing is tried first; array parsing runs only if that throws.
            new JSONObject(text);
        } catch (JSONException e) {
            try {
                new JSONArray(text);
            } catch (JSONException e1) {
                return false;
            }
        }
        return true;
    }

    public static String getMimeType(String url) {
        // Only the part from the last dot on is passed, so dots earlier in the host or path do not
        // matter. An unknown extension gives null from the map.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url.contains(".") ? url.substring(url.lastIndexOf(".")) : url);
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(extension);
    }


    /**
     * Split source on first occurrence of delimiter
     */

    public static String[] splitOnce(String source, char delimiter) {
        // The result always has two elements. Null gives two empty strings, no delimiter gives
        // (source, ""), and "a=b=c" split on '=' gives ("a", "b=c").
        if (source == null) {
            return new String[]{"", ""};
        }
        int pos = source.indexOf(delimiter);
        if (pos == -1) {
            return new String[]{source, ""};
        } else {
            return new String[]{source.substring(0, pos), source.substring(pos + 1, source.length())};
        }
    }

    public static int dpToPx(Context context, float dp) {
        // The pixel value is truncated toward zero. For example, 1.5 dp at density 2.625 is
        // 3.9375, which becomes 3.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Capitalize the first letter of each word in a string, for example for 'this is a test it should return This Is A Test'
     */

    public static String capitalizeFirstLetter(String string) {
        if (string == null) return "";

        try {
            final String DELIMITER = " ";

            // Empty tokens from runs of spaces are dropped, so the output joins words with single
            // spaces. Unlike capitalizeWords, the rest of each word keeps its case.
            String[] tokens = string.split(DELIMITER);

            List<String> capTokens = new ArrayList<>();
            for (String token : tokens) {
                token = token.trim();
                if (token.length() > 0) {
                    final String firstChar = Character.toString(token.charAt(0));
                    // replaceFirst reads the first character as a regex. A word starting with "("
                    // or "*" makes it throw, and the catch then returns the whole input unchanged.
                    capTokens.add(token.replaceFirst(firstChar, firstChar.toUpperCase()));
                }
            }

            return TextUtils.join(DELIMITER, capTokens);
        } catch (Throwable ignore) {
            /* On any error, return the original String. */
        }

        return string;
    }


    public static void sendSms(Context context, String phoneNumber) {
        // The context must be an Activity, or the cast throws. The analytics event is logged
        // before the number is cleaned and the messaging app is opened.
        Activity activity = (Activity) context;
        Utils.hideKeyboard(activity);
        try {
            AppManager.getInstance().logEvent("task_detail_view_message");
            phoneNumber = stripPhoneFormatting(phoneNumber);
            Uri smsUri = Uri.parse("smsto:" + phoneNumber);
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
            context.startActivity(smsIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showSnackbar(activity, Restring.getString(context, R.string.some_error_occurred), 0);
        }
    }

    public static void dialPhoneNumber(Context context, String phoneNumber) {
        Activity activity = (Activity) context;
        // The keyboard is hidden even when the number is empty and nothing else happens.
        Utils.hideKeyboard(activity);
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return;
        }
        try {
            phoneNumber = stripPhoneFormatting(phoneNumber);
            Intent dial = new Intent(Intent.ACTION_DIAL);
            dial.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(dial);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showSnackbar(activity, Restring.getString(context, R.string.some_error_occurred), 0);
        }
    }

    private static String stripPhoneFormatting(String phoneNumber) {
        // Only spaces, parentheses and hyphens are removed, so a leading plus and digits stay. For
        // example, "(12) 34-5" becomes "12345".
        return phoneNumber.replaceAll(" ", "").replaceAll("\\(", "").replace(")", "").replace("-", "");
    }

    public static boolean containsHtmlTags(String text) {
        // Check if string contains both '<' and '>'
        boolean hasHtmlTags = text.contains("<") && text.contains(">");

        // Use regex to check for common HTML tags
        String htmlTagPattern = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";
        Pattern pattern = Pattern.compile(htmlTagPattern);
        Matcher matcher = pattern.matcher(text);

        return hasHtmlTags && matcher.find();
    }

    public static void openUrl(Activity activity, String url) {

        // A null or empty url, or a null activity, does nothing.
        if (url == null) {
            return;
        }

        if (url.isEmpty()) {
            return;
        }

        if (activity == null) {
            return;
        }
        boolean httpsUrl = url.startsWith("http://") || url.startsWith("https://");

        url = (httpsUrl ? "" : "http://") + url;

        try {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setData(Uri.parse(url));
            activity.startActivity(viewIntent);
            activity.overridePendingTransition(R.anim.tkn_right_in, R.anim.tkn_left_out);
        } catch (ActivityNotFoundException e) {
            Utils.showSnackbar(activity, Restring.getString(activity, R.string.no_app_found_to_open_the_link), 0);
            e.printStackTrace();
        }
    }


    public static File getAppStorageDir(Constants.FileType fileType) {
        File storageDir;
        try {
            // The path is the external storage root, then a fixed folder, then the directory of
            // the file type.
            String filepath = Environment.getExternalStorageDirectory() + File.separator + "Obvalin Agent" + File.separator + fileType.directory;
            storageDir = new File(filepath);
            if (!storageDir.exists()) {
                // The result of mkdirs is not checked, so the returned File may not exist. Null
                // comes back only when an exception is thrown.
                storageDir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return storageDir;
    }

    public static String formatDate(Locale locale, Date date, String format) {
        String text = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, locale);
            text = simpleDateFormat.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return text;
    }

    public static long getFileSizeKb(File file) {
        // Integer division truncates, so 1500 bytes give 1 and anything under 1024 gives 0.
        return file.length() / 1024;
    }

    public static void showSnackbar(final Activity activity, final String message, int length) {
        try {
            // The snackbar is anchored to the activity's content view. The length passes through
            // only to pick the colour.
            View anchorView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            showSnackbarOnView(activity, message, anchorView, length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showSnackbarOnView(final Activity activity, final String message, final View anchorView, int length) {
        if (activity == null) {
            return;
        }
        // Posting to the UI thread lets callers on background threads use this method.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Snackbar snackbar = Snackbar.make(anchorView, message, Snackbar.LENGTH_LONG);
                    // The fixed 2500 ms replaces LENGTH_LONG, and the length argument never
                    // changes the duration.
                    int snackbarDuration = 2500;
                    snackbar.setDuration(snackbarDuration);
                    View snackbarLayout = snackbar.getView();
                    TextView snackTextView = snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text);
                    snackTextView.setMaxLines(3);
                    snackTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                    snackTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    //noinspection deprecation
                    snackTextView.setTextAppearance(activity, R.style.CustomTextAppearance_Light);
                    snackTextView.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    // A length of 1 gives the success colour; every other value, including the 0
                    // that showToast passes, gives the error colour.
                    snackbarLayout.setBackgroundColor(ContextCompat.getColor(activity, length == 1 ? R.color.snackbar_bg_color_success : R.color.snackbar_bg_color_error));
                    snackbar.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static int getBatteryLevel(Context context) {
        float level;
        try {
            // A null receiver registers nothing and returns the last sticky battery broadcast, or
            // null if there is none.
            Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent == null)
                return -1;
            int rawLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            // The level is a percentage of scale. For example, level 45 of scale 100 gives 45, and
            // level 3 of scale 4 gives 75. A missing extra gives -1.
            if (rawLevel >= 0 && scale >= 0) level = (rawLevel / (float) scale) * 100;
            else level = -1;

        } catch (Exception ignore) {
            level = -1;
        }
        return (int) level;
    }

    public static boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List list) {
        return (list != null && !list.isEmpty());
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    public static Uri validateImageUri(Context context, Uri uri) {
        if (uri != null) {
            Drawable drawable = null;
            // Content URIs are opened through the resolver; any other scheme is read as a path
            // from uri.toString().
            if ("content".equals(uri.getScheme())) {
                try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                    drawable = Drawable.createFromStream(inputStream, null);
                } catch (Exception ignore) {
                    uri = null;
                }
            } else {
                drawable = Drawable.createFromPath(uri.toString());
            }

            // The URI is returned unchanged only when a drawable could be decoded from it.
            // Otherwise, or if opening throws, the result is null.
            if (drawable == null) {
                uri = null;
            }

        }

        return uri;
    }

    public static String getFileExtension(String filename) {
        if (filename.contains("?")) {
            filename = filename.substring(0, filename.indexOf("?"));
        }
        if (filename.lastIndexOf(".") == -1) {
            return null;
        }
        String fileType = filename.substring(filename.lastIndexOf(".") + 1);
        if (fileType.contains("%")) {
            // Cuts at an encoded character, so "file.pdf%20copy" gives "pdf".
            fileType = fileType.substring(0, fileType.indexOf("%"));
        }
        if (fileType.contains("/")) {

            // A slash after the last dot means that dot was in the path, so "a.b/c" gives "b".
            fileType = fileType.substring(0, fileType.indexOf("/"));
        }
        return fileType.toLowerCase();
    }

    /**
     * Opens this app's page in the system settings, where its permissions are granted.
     */
    public static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void openDeveloperSettings(Activity context) {
        try {
            // The result comes back to this activity's onActivityResult with request code 503.
            // Failures are only logged.
            context.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS), 503);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }


    public static void navigateToLocation(Activity context, LatLng latLng) {
        hideKeyboard(context);
        // When MIUIUtils.requestPermissionIfNeeded returns true, navigation stops here.
        if (MIUIUtils.requestPermissionIfNeeded(context)) return;

        // When the tutorial dialog opens, navigation stops here; the dialog's buttons call
        // navigateToLocation again.
        if (showFloatingTutorialIfNeeded(context, latLng)) return;

        // The fleet transport type is parsed leniently, with -1 for missing or bad values, and
        // mapped to a navigation mode string.
        String navigationMode = Constants.TransportType.getTransportTypeByCode(Utils.parseIntOrDefault(AppManager.getInstance().getFleetInfo().getTransportType(), -1)).navigationMode;

        Bundle bundle = new Bundle();

        // A stored navigation app value of 1 picks Waze; every other value picks Google Maps. The
        // chosen app name is sent with the analytics event.
        if (AppManager.getInstance().getNavigationApp(context) != 1) {  //Google Map
            navigateWithGoogleMaps(context, latLng, navigationMode);
            bundle.putString("navigation_app", "Google Map");
        } else { //waze
            navigateWithWaze(context, latLng, navigationMode);
            bundle.putString("navigation_app", "Waze");
        }
        AppManager.getInstance().logEventWithBundle("task_detail_map_navigation_start", bundle);
    }


    private static boolean showFloatingTutorialIfNeeded(Activity context, LatLng latLng) {
        // A stored flag makes the tutorial appear at most until one of its buttons is pressed.
        boolean isFloatingDialogShowed = Prefs.with(context).getBoolean("is_floating_tutorial_showed", false);
        if (isFloatingDialogShowed) {
            return false;
        }
        // Shown below API 23, or on API 23 and later when overlay permission is missing. Returning
        // true tells the caller to stop.
        if (android.os.Build.VERSION.SDK_INT < 23 || !Settings.canDrawOverlays(context)) {
            showFloatingTutorialDialog(context, latLng);
            return true;
        } else {
            return false;
        }
    }

    private static void showFloatingTutorialDialog(Activity context, LatLng latlng) {
        new FloatingIconTutorialDialog.Builder(context).setListener(new FloatingIconTutorialDialog.Listener() {
            @Override
            public void onNegativeAction(int id, Bundle args) {
                // The flag is saved before navigateToLocation runs again, so that call skips the
                // tutorial and does not open it a second time.
                Prefs.with(context).putBoolean("is_floating_tutorial_showed", true);
                navigateToLocation(context, latlng);
                AppManager.getInstance().logEvent("floating_widget_not_now");
            }

            @Override
            public void performPostAlertAction(int id, Bundle args) {
                Prefs.with(context).putBoolean("is_floating_tutorial_showed", true);
                // On API 23 and later without overlay permission, the overlay settings screen
                // opens with request code 527 and navigation does not resume here. If permission
                // is already granted, nothing more happens.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(context)) {
                        try {
                            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                    Uri.parse("package:" + context.getPackageName()));
                            context.startActivityForResult(intent, 527);
                            context.overridePendingTransition(R.anim.tkn_right_in, R.anim.tkn_left_out);
                            AppManager.getInstance().logEvent("floating_widget_i_am_in");
                        } catch (Exception e) {
                            try {
                                // This retry builds the same settings intent, setting the data
                                // after construction instead of in the constructor.
                                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                                intent.setData(Uri.parse("package:" + context.getPackageName()));
                                context.startActivityForResult(intent, 527);
                                context.overridePendingTransition(R.anim.tkn_right_in, R.anim.tkn_left_out);
                                AppManager.getInstance().logEvent("floating_widget_i_am_in");
                            } catch (Exception e1) {
                                Utils.showToast(context, context.getString(R.string.this_permission_is_not_avaialble_in_your_phone));
                                e1.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Below API 23, overlays need no grant, so navigation goes on straight away.
                    navigateToLocation(context, latlng);
                    AppManager.getInstance().logEvent("floating_widget_got_it");
                }
            }
        }).build().show();
    }

    public static String formatDecimal(double doubleNum, Locale locale) {
        // Two decimals with the given locale's separator, so 3.14159 with a German locale gives
        // "3,14".
        return formatNumber(doubleNum, locale, 2);
    }

    public static String parseAndFormatDecimal(String number) {
        // A US locale keeps a dot separator on every device, so "2.5" gives "2.50". Unparseable or
        // null input throws, because it is not caught.
        return formatTwoDecimals(Double.parseDouble(number));
    }

    private static String formatTwoDecimals(double doubleNum) {
        return formatNumber(doubleNum, Locale.US, 2);
    }

    private static String formatNumber(double doubleNum, Locale locale, int decimalPlace) {
        // Builds a format such as "%.2f" from decimalPlace.
        return String.format(locale, "%." + decimalPlace + "f", doubleNum);
    }

    private static boolean isGoogleMapsInstalled(Context context) {
        return isPackageInstalled(context, "com.google.android.apps.maps");
    }

    private static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed;
        try {
            // A missing package throws NameNotFoundException, which is turned into false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    private static void navigateWithGoogleMaps(Context context, LatLng latLng, String navigationMode) {
        Activity activity = (Activity) context;
        hideKeyboard(activity);
        try {
            // With Google Maps installed, a turn-by-turn intent carries the destination and the
            // mode. Otherwise, if Waze is installed, the user is asked whether to switch to it.
            // With neither installed, a browser directions URL from the current LocationUtils
            // position is opened.
            if (Utils.isGoogleMapsInstalled(context)) {
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latLng.latitude + "," + latLng.longitude + "&mode=" + navigationMode);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                context.startActivity(mapIntent);
                ((Activity) context).overridePendingTransition(R.anim.tkn_right_in, R.anim.tkn_left_out);
                // The floating service starts only after the navigation app has launched.
                startFloatingService(context);
            } else {
                if (Utils.isPackageInstalled(context, "com.waze")) {
                    new OptionsDialog.Builder((Activity) context).setMessage(Restring.getString(context, R.string.google_map) + Restring.getString(context, R.string.redirect_to_default_map)).setPositiveText(R.string.ok_text).setNegativeText(R.string.cancel_text).setListener(new OptionsDialog.Listener() {
                        @Override
                        public void onPositiveAction(int id, Bundle args) {
                            navigateWithWaze(context, latLng, navigationMode);
                        }

                        @Override
                        public void onNegativeAction(int id, Bundle args) {
                        }
                    }).build().show();
                } else {
                    Utils.openUrl((Activity) context, "http://maps.google.com/maps?saddr=" + LocationUtils.latitude + "," + LocationUtils.longitude + "&daddr=" + latLng.latitude + "," + latLng.longitude);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null latLng part or a cast error, also opens the browser
            // directions URL.
            e.printStackTrace();
            Utils.openUrl(activity, "http://maps.google.com/maps?saddr=" + LocationUtils.latitude + "," + LocationUtils.longitude + "&daddr=" + latLng.latitude + "," + latLng.longitude);
        }
    }


    private static void navigateWithWaze(Context context, LatLng latLng, String navigationMode) {
        Utils.hideKeyboard((Activity) context);
        try {
            // The Waze link does not use navigationMode; the mode is kept only for the Google Maps
            // fallback.
            if (Utils.isPackageInstalled(context, "com.waze")) {
                String wazePackageUri = "waze://?ll=" + latLng.latitude + "," + latLng.longitude + "&navigate=yes";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(wazePackageUri));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.tkn_right_in, R.anim.tkn_left_out);
                startFloatingService(context);
            } else {
                String message = "Waze " + Restring.getString(context, R.string.redirect_to_default_map);
                // A missing Waze, or any launch error, opens a dialog offering Google Maps. That
                // path reaches the browser fallback when Google Maps is also missing, so the two
                // methods never call each other endlessly.
                showNavigationFallbackDialog(context, message, latLng, navigationMode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = "Waze " + Restring.getString(context, R.string.redirect_to_default_map);
            showNavigationFallbackDialog(context, message, latLng, navigationMode);
        }
    }

    private static void startFloatingService(Context context) {
        // GeanieView starts only below API 23 or when overlay permission is granted; otherwise
        // nothing starts.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            context.startService(new Intent(context, GeanieView.class));
        } else if (Settings.canDrawOverlays(context)) {
            context.startService(new Intent(context, GeanieView.class));
        }
    }

    private static void showNavigationFallbackDialog(Context context, String message, LatLng latLng, String navigationMode) {
        // OK hands off to Google Maps with the same destination and mode; Cancel does nothing.
        new OptionsDialog.Builder((Activity) context).setMessage(message).setPositiveText(R.string.ok_text).setNegativeText(R.string.cancel_text).setListener(new OptionsDialog.Listener() {
            @Override
            public void onPositiveAction(int id, Bundle args) {
                navigateWithGoogleMaps(context, latLng, navigationMode);
            }

            @Override
            public void onNegativeAction(int id, Bundle args) {

            }
        }).build().show();
    }

    private static CharSequence filterForbiddenChars(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The test is whether the whole inserted chunk is a substring of "~<>". Typing "<" or ">"
        // alone is dropped, but pasting "a<b" is kept, because it is not a substring.
        if (source != null && "~<>".contains(source)) {
            return "";
        }
        return null;
    }

    private static void showBlankFieldError(EditText editText) {
        showError(editText, "");
    }

    private static void clearErrorOnFocusChange(EditText editText) {
        // The error is cleared on both gaining and losing focus, and any earlier focus listener is
        // replaced.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editText.setError(null);
            }
        });
    }

    public static int compareDoubles(double d1, double d2) {
        // Exact equality gives 0. Otherwise the difference is compared with 1e-7: above it gives
        // 1, below it gives -1. So 1.00000005 against 1 gives -1.
        if (d1 == d2)
            return 0;
        else {
            double diff = d1 - d2;
            int i = Double.compare(diff, 0.0000001d);
            return i;
        }

    }

    private static String toJsonString(Object o) {
        // Removes every backslash from the Gson output, including the ones Gson writes inside
        // string values.
        return new Gson().toJson(o).replace("\\", "");
    }

    // Red asterisk, as HTML, marking a required field
    public static String getRequiredMark() {
        return "<font color='#d32f2f'>*</font>";
    }

    /**
     * A language's name followed by its own name in brackets when the two differ, e.g.
     * "Hindi (हिन्दी)".
     */
    public static String formatLanguageName(String name, String displayName) {
        // A blank display name, or one equal to the name ignoring case, gives just the name. A
        // null name becomes "", so (null, "x") gives " (x)".
        if (isBlank(displayName) || displayName.equalsIgnoreCase(name)) {
            return nullToEmpty(name);
        }
        return nullToEmpty(name) + " (" + displayName + ")";
    }

    /**
     * An id as the server sends it, without the ".0" a number parsed as double leaves.
     */
    public static String formatId(String id) {
        // "42.0" becomes "42", "4.05" stays as it is, and null is returned as null.
        return id != null && id.endsWith(".0") ? id.substring(0, id.length() - 2) : id;
    }

    /**
     * Adds the app and device fields every sync request carries.
     */
    public static void addCommonParams(JsonObject jsonObject) {
        // With no current activity, the object is left without the two fields.
        Context context = AppManager.getInstance().getCurrentActivity();
        if (context == null)
            return;
        jsonObject.addProperty("app_version", Dependencies.getAppVersion(context));
        jsonObject.addProperty("device_type", Dependencies.getDeviceType(context));
    }

    public static void showToast(final Activity activity, String message, int length) {
        // The length argument is ignored; this shows the same error-coloured snackbar as the
        // two-argument form.
        showToast(activity, message);
    }

    public static void showSnackbar(final Activity activity, final String message, final View anchorView, int length) {
        // Overload that passes through unchanged, so the length again only picks the colour.
        showSnackbarOnView(activity, message, anchorView, length);
    }

    public static void showKeyboard(Activity activity, View view) {
        // Focus is requested first so that the toggled keyboard has a target field.
        view.requestFocus();
        showKeyboard(activity);
    }

    public static void hideKeyboard(Activity activity, View view) {
        hideKeyboardFor(activity, view);
    }

    /**
     * Back to plain one-line text, before a field type sets its own input type.
     */
    public static void resetInputType(EditText editText) {
        // Replaces the whole input type, so a number or password field becomes plain text.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
    }
}
