/*
 * Builds one form row for a custom field and keeps that field's stored value in step with what the
 * user types or picks. bindField must run first: it stores the CustomField, builds the hint, fills
 * in the current value, and then sets up the input by data type. Date types open a date picker,
 * and date-time types chain on to a time picker. A barcode tap hands off to the hosting
 * VerificationActivity. The year, month, day, hour and minute fields carry a pick between the
 * picker callbacks, and every text change is written back into the CustomField.
 */
package obvalin.customview;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

import obvalin.activities.VerificationActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.fragment.picker.DatePickerFragment;
import obvalin.fragment.picker.TimePickerFragment;
import obvalin.model.CustomField;
import obvalin.plugin.MaterialEditText;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public class SignupTemplateTextView implements TextWatcher, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, View.OnClickListener, View.OnFocusChangeListener, CustomField.Listener {
    private final String tag = SignupTemplateTextView.class.getSimpleName();
    private VerificationActivity activity;
    private View rootView;
    private MaterialEditText editText;
    private ImageView iconView;
    private CustomField customField;
    private String fieldType;
    /**
     * Before anything is picked, the date parts hold 0 and the time parts hold -1. month keeps the
     * picker's zero-based value, which Calendar.set also expects, so no offset is applied
     * anywhere.
     */
    private int year = 0, month = 0, dayOfMonth = 0, hour = -1, minute = -1;
    private Locale locale;
    /**
     * Holds the last date-time text that onTimeSet accepted. It stays null until the first
     * accepted pick.
     */
    private String lastText;

    public SignupTemplateTextView(Activity activity) {

        // The cast throws ClassCastException unless the host is a VerificationActivity, whose
        // fragment manager, barcode and request-code methods this class uses.
        this.activity = (VerificationActivity) activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.tkn_signup_template_text_item, null);
        editText = (MaterialEditText) rootView.findViewById(R.id.etCustomFieldValue);
        iconView = (ImageView) rootView.findViewById(R.id.vCustomFieldsIcon);
        locale = Dependencies.getLocale(activity);
    }

    /**
     * Each call returns a new listener. While it is detached, its Runnable re-installs a fresh one
     * after 1000 ms.
     */
    private View.OnClickListener createDateClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboardFor(activity, editText);
                // Ignore repeated taps for a second so only one picker opens
                editText.setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editText.setOnClickListener(createDateClickListener());
                    }
                }, 1000);
                DatePickerFragment fragment = new DatePickerFragment();
                fragment.setOnDateSetListener(SignupTemplateTextView.this);
                long currentTimeMillis = System.currentTimeMillis();
                // Only the bounded data types set limits, so "Date" and "Date-Time" allow any
                // date. The past types allow up to 60,000 ms (one minute) past now, and
                // "Date-Today" pins both limits to now, so only today can be picked.
                switch (customField.getDataType()) {
                    case "Date-Future":
                        fragment.setMinDate(currentTimeMillis);
                        break;
                    case "Datetime-Past":
                        fragment.setMaxDate(currentTimeMillis + 60000L);
                        break;
                    case "Datetime-Future":
                        fragment.setMinDate(System.currentTimeMillis());
                        break;
                    case "Date-Today":
                        fragment.setMinDate(currentTimeMillis);
                        fragment.setMaxDate(currentTimeMillis);
                        break;
                    case "Date-Past":
                        fragment.setMaxDate(currentTimeMillis + 60000L);
                        break;
                }
                // Month is zero-based as given by the picker, so a January pick (month 0) is
                // accepted by this check.
                if (year > 0 && month >= 0 && dayOfMonth > 0) {
                    fragment.setDay(dayOfMonth);
                    fragment.setMonth(month);
                    fragment.setYear(year);
                }
                fragment.show(activity.getSupportFragmentManager(), tag);
            }
        };
    }

    private void showTimePicker() {
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        // The 24-hour setting comes from Dependencies, so the clock style follows what it reports
        // for this activity.
        timePickerFragment.set24HourFormat(Dependencies.is24HourFormat(activity));
        timePickerFragment.setOnTimeSetListener(this);
        // Both stay below zero until a time is picked, so a pick such as 00:30 or 14:00 is
        // restored the next time the picker opens.
        if (hour >= 0 && minute >= 0) {
            timePickerFragment.setHour(hour);
            timePickerFragment.setMinute(minute);
        }
        timePickerFragment.show(activity.getSupportFragmentManager(), tag);
    }

    @Override
    public void onFieldChanged(CustomField customField) {
        this.customField = customField;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including the programmatic setText calls from the pickers. It
        // records when the field was last edited as text in the yyyy-MM-dd HH:mm:ss pattern.
        customField.setExtraInfo(DateUtils.getInstance().getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Touch focus is turned back on first, because barcode and read-only rows clear it and
     * requestFocus would then fail.
     */
    public void focusEditText() {
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelected(true);
    }

    public void setDisplayText(String text) {
        editText.setText(text);
    }

    public View bindField(CustomField customField) {
        this.customField = customField;
        customField.setListener(this);
        fieldType = Utils.defaultIfEquals(this.customField.getDataType(), "", "text");
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String title = customField.getTitle(activity);
        stringBuilder.append(title);
        // Adds a single "*" and colours only that character red. For a title of length 4, the span
        // covers [4, 5).
        if (this.customField.isRequired()) {
            int length = stringBuilder.length();
            stringBuilder.append("*");
            int length2 = stringBuilder.length();
            stringBuilder.setSpan(new ForegroundColorSpan(0xffff0000), length, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        editText.setHint(stringBuilder);
        editText.setFloatingLabelText(stringBuilder);
        Utils.moveCursorToEnd(editText);
        Utils.clearErrorsOnFocus(editText);
        // Prefers the fleet data, then the data string, then the updated value, taking the first
        // that is non-empty.
        String val = Utils.defaultIfNullOrEmpty(this.customField.getFleetDataString(), this.customField.getDataString());
        val = Utils.defaultIfNullOrEmpty(val, this.customField.getUpdatedValue());
        editText.setText(val);
        switch (fieldType) {
            // Date and date-time types open a picker instead of the keyboard
            case "Date-Time":
            case "Date-Future":
            case "Datetime-Past":
            case "Datetime-Future":
            case "Date-Today":
            case "Date-Past":
            case "Date":
                iconView.setBackgroundResource(R.drawable.custom_field_date_time);
                // Turning focus off means a tap fires the click listener instead of bringing up
                // the keyboard.
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.setClickable(true);
                editText.setOnClickListener(createDateClickListener());
                break;
            case "Barcode":
                iconView.setBackgroundResource(R.drawable.scanner);
                // With touch focus off, a tap reaches onClick. onFocusChange keeps touch focus off
                // after focus is lost, for example after focusEditText.
                editText.setFocusableInTouchMode(false);
                editText.setOnFocusChangeListener(this);
                editText.setOnClickListener(this);
                break;
            case "Telephone":
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                iconView.setBackgroundResource(R.drawable.custom_field_call_icon);
                break;
            case "URL":
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                iconView.setBackgroundResource(R.drawable.custom_field_url_icon);
                break;
            case "Email":
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                iconView.setBackgroundResource(R.drawable.custom_field_email_icon);
                break;
            case "Number":
                // The decimal flag lets values such as 3.5 be typed.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                iconView.setBackgroundResource(R.drawable.custom_field_display_number);
                break;
        }
        // Runs after the type switch and overrides it. Removing the click listener stops date and
        // barcode rows from opening their pickers, and the lock icon replaces the type icon. Any
        // input type set above stays.
        if (this.customField.isReadOnly()) {
            editText.setFocusableInTouchMode(false);
            editText.setOnFocusChangeListener(this);
            editText.setOnClickListener(null);
            iconView.setBackgroundResource(R.drawable.ic_icon_lock_field);
            val = Utils.defaultIfNullOrEmpty(this.customField.getFleetDataString(), this.customField.getDataString());
            val = Utils.defaultIfNullOrEmpty(val, this.customField.getUpdatedValue());
            // The watcher is not attached yet at this point, so this setText does not mark the
            // field as needing an update.
            editText.setText(val);
        }
        // Attached last so the values set during binding don't reach onTextChanged. Adding it
        // earlier would mark every bound field as needing an update and rewrite its fleet data.
        editText.addTextChangedListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Only taps on the value field act. Request code 525 is set and this field is recorded as
        // selected before the barcode options are shown.
        int id = v.getId();
        if (id == R.id.etCustomFieldValue) {
            activity.setRequestCode(525);
            activity.selectField(customField);
            activity.showBarcodeOptions(Restring.getLocalizedString(activity, R.string.add_barcode));
        }
    }

    /**
     * Stores the picked date first, so a later onTimeSet can combine it with the time. Date-time
     * types go on to the time picker, but only while the picker view is still shown. The other
     * types write just the date.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        int m = month;
        this.year = year;
        this.month = m;
        this.dayOfMonth = dayOfMonth;
        editText.setEnabled(true);
        String CUSTOM = customField.getDataType();
        if (CUSTOM.equals("Date-Time") || CUSTOM.equals("Datetime-Past") || CUSTOM.equals("Datetime-Future")) {
            if (view.isShown()) {
                showTimePicker();
            }
        } else {
            // set(year, month, day) leaves the time-of-day fields at the current time, but the
            // "yyyy/MM/dd" pattern prints only the date. For example, month 0 with day 5 prints as
            // .../01/05.
            calendar.set(year, month, dayOfMonth);
            String date = DateUtils.getInstance().formatDateWithLocale(calendar.getTime(), "yyyy/MM/dd", locale);
            editText.setText(date);
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            editText.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only input is stored as "". Any other input keeps its original untrimmed
        // form, so "  " becomes "" while " ab " stays " ab ".
        String text = s.toString().trim();
        if (text.equalsIgnoreCase("")) {
            text = "";
        } else {
            text = s.toString();
        }
        // Every change sets all three, including picker results and restored lastText, so any
        // setText after binding marks the field for update.
        customField.setNeedsUpdate(true);
        customField.setFleetData(text);
        customField.setUpdatedValue(text);
        Log.debug(tag, "Custom Field: " + customField.getLabel() + ": " + text);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int mMinute) {
        // The picked time is stored before validation, so a rejected time is still what the picker
        // shows next time.
        this.hour = hourOfDay;
        this.minute = mMinute;
        Log.info("Hour", "==" + hour);
        Log.info("Hour", "==" + Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        Log.info("Data type", "==" + customField.getDataType());
        switch (customField.getDataType()) {
            case "Datetime-Future":
                // b ends true, meaning the pick is rejected, when year, month, day and hour are
                // each at or below the current value, checked in turn. If the picked hour is the
                // current hour, the minute must also be below the current minute. At 14:30 today,
                // 14:20 is rejected and 14:45 passes.
                boolean b = this.year <= Calendar.getInstance().get(Calendar.YEAR);
                if (b) {
                    b = this.month <= Calendar.getInstance().get(Calendar.MONTH);
                }
                if (b) {
                    b = dayOfMonth <= Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                }
                if (b) {
                    b = hour <= Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                }
                if (hourOfDay == Calendar.getInstance().get(Calendar.HOUR_OF_DAY) && b)
                    b = mMinute < Calendar.getInstance().get(Calendar.MINUTE);

                if (b) {
                    // On rejection the field goes back to the last accepted date-time. If none
                    // has been accepted yet, the field is left as it is.
                    if (lastText != null) {
                        editText.setText(lastText);
                    }
                    Utils.showSnackbarOnView(activity, Restring.getLocalizedString(activity, R.string.please_select_future_date_time), editText, 0);
                    return;
                }
                break;

            case "Datetime-Past":
                // Mirrors the future check with >= and a strict > on the minute. At 14:30 today,
                // 14:45 is rejected and 14:20 passes.
                b = this.year >= Calendar.getInstance().get(Calendar.YEAR);
                if (b) {
                    b = this.month >= Calendar.getInstance().get(Calendar.MONTH);
                }
                if (b) {
                    b = dayOfMonth >= Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                }
                if (b) {
                    b = hour >= Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                }
                if (hourOfDay == Calendar.getInstance().get(Calendar.HOUR_OF_DAY) && b)
                    b = mMinute > Calendar.getInstance().get(Calendar.MINUTE);

                if (b) {
                    if (lastText != null) {
                        editText.setText(lastText);
                    }
                    Utils.showSnackbarOnView(activity, Restring.getLocalizedString(activity, R.string.please_select_past_date_time), editText, 0);
                    return;
                }
                break;

            // Plain "Date-Time" accepts any pick without checks.
            case "Date-Time":
                break;
        }
        Calendar calendar = Calendar.getInstance();
        // The five-argument set fills the 24-hour field, and the "hh:mm aa" pattern prints it as
        // 12-hour time with a marker. With an English locale, hour 14 and minute 5 print as 02:05
        // PM.
        calendar.set(year, month, dayOfMonth, hour, minute);
        String date = DateUtils.getInstance().formatDateWithLocale(calendar.getTime(), "yyyy/MM/dd hh:mm aa", locale);
        DateUtils.getInstance().formatDate(calendar.getTime(), "yyyy/MM/dd");
        editText.setText(date);
        // lastText changes only on this accepted path, so a rejection restores the previous
        // accepted text.
        lastText = date;
    }

    @Override
    public Constants.ActionEvent getStatus() {
        return null;
    }

    @Override
    public Object getView() {
        // Returns this controller, not the inflated view. bindField returns the view.
        return this;
    }
}
