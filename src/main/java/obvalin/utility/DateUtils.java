/*
 * Formats and parses dates with SimpleDateFormat, building a new formatter on every call so no
 * formatter state is shared between calls. Parsing goes through parse, which returns null for null
 * or non-matching text; the string converters then hand the input back unchanged instead of
 * failing. Methods either read the clock or work on a passed string, and toDate falls back from
 * the date-time pattern to date-only. The week helpers move dates by calendar days and render them
 * in WEEK_FORMAT. Many methods only delegate to one implementation, so changing that one changes
 * them all.
 */
package obvalin.utility;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import obvalin.appdata.Dependencies;
import obvalin.model.DateItem;

/**
 * Date formatting and calendar helpers. Dates travel as "yyyy-MM-dd HH:mm:ss" in local time;
 * history entries as ISO-8601 in UTC.
 */
public class DateUtils {

    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * The 'Z' is quoted literal text, not a zone field, so each formatter using this pattern must
     * have its zone set to UTC explicitly, as toServerTime and fromHistoryDate do.
     */
    private static final String HISTORY_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /** The current time and the earnings week's dates, as AddNoteItem and EarningsActivity.shiftDate parse them. */
    private static final String WEEK_FORMAT = "yyyy-MM-dd hh:mm aa";
    /**
     * Created on the first getInstance call; its date stays null, so formatDateTime on the shared
     * instance reads the clock at every call.
     */
    private static DateUtils instance;
    /**
     * Set only by now(); null means formatDateTime uses the time of the call.
     */
    private Date date;

    public static DateUtils getInstance() {
        if (instance == null) {
            instance = new DateUtils();
        }
        return instance;
    }

    /**
     * A DateUtils holding the current moment.
     */
    public static DateUtils now() {
        DateUtils dateUtils = new DateUtils();
        dateUtils.date = new Date();
        return dateUtils;
    }

    public String formatDateTime() {
        return formatDate(date == null ? new Date() : date, DATE_TIME_FORMAT);
    }

    public String formatDate(Date date, String pattern) {
        // Locale.ENGLISH keeps month and day names in English and digits ASCII whatever the device
        // language, unlike the Context overloads, which use Dependencies.getLocale.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public String formatDate(long timestamp, String pattern) {
        return formatDate(new Date(timestamp), pattern);
    }

    /**
     * A time stamp in epoch milliseconds, or a "yyyy-MM-dd HH:mm:ss" date, in the given pattern.
     */
    public String formatDate(String timestamp, String pattern) {
        // Epoch milliseconds are tried first, after trimming spaces. A null timestamp fails in
        // trim with NullPointerException, falls through to parse, gets null back, and so null is
        // returned.
        try {
            return formatDate(Long.parseLong(timestamp.trim()), pattern);
        } catch (NumberFormatException | NullPointerException e) {
            Date parsed = parse(timestamp, DATE_TIME_FORMAT);
            return parsed == null ? timestamp : formatDate(parsed, pattern);
        }
    }

    public String formatDate(Date date) {
        return formatDate(date, DATE_FORMAT);
    }

    /**
     * Re-formats a "yyyy-MM-dd HH:mm:ss" date with the pattern in the device locale; text that is
     * no such date comes back unchanged.
     */
    public String formatDate(String date, String pattern, Context context) {
        Date parsed = parse(date, DATE_TIME_FORMAT);
        // Names such as months come out in the locale Dependencies gives for the context.
        return parsed == null ? date : new SimpleDateFormat(pattern, Dependencies.getLocale(context)).format(parsed);
    }

    public String format(String pattern) {
        return formatDate(new Date(), pattern);
    }

    public String format(String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(new Date());
    }

    public String format(String date, String pattern, Context context) {
        return formatDate(date, pattern, context);
    }

    public String getCurrentDateTime() {
        return format(WEEK_FORMAT);
    }

    public String getCurrentDateTime(String pattern) {
        return format(pattern);
    }

    public String getCurrentDate(String pattern) {
        return format(pattern);
    }

    public String getCurrentDate(String pattern, Locale locale) {
        return format(pattern, locale);
    }

    public String getFormattedCurrentDate(String pattern) {
        return format(pattern);
    }

    public String formatCurrentDate(String pattern, Locale locale) {
        return format(pattern, locale);
    }

    public String getLocalDateTime() {
        return format(DATE_TIME_FORMAT);
    }

    public Date getToday() {
        return new Date();
    }

    public Date parse(String date, String pattern) {
        // DateFormat.parse(String) reads only the leading part of the text and is lenient by
        // default, so trailing text is ignored and out-of-range fields roll over instead of
        // failing.
        if (date == null) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public Date parseDate(String date, Context context) {
        return parse(date, DATE_TIME_FORMAT);
    }

    /**
     * A server date and time shifted by the given offset in minutes.
     */
    public Date parseDate(String date, long offsetMinutes, Context context) {
        Date parsed = parse(date, DATE_TIME_FORMAT);
        // The offset is converted in long arithmetic: 330 minutes adds 19,800,000 ms, and a
        // negative offset moves the time back.
        return parsed == null ? null : new Date(parsed.getTime() + offsetMinutes * 60000L);
    }

    public String formatDate(Date date, String pattern, Locale locale) {
        // A null date gives an empty string here.
        return date == null ? "" : new SimpleDateFormat(pattern, locale).format(date);
    }

    public Date parseDateTime(String date, Context context) {
        return parse(date, DATE_TIME_FORMAT);
    }

    public Date toDate(String date) {
        Date parsed = parse(date, DATE_TIME_FORMAT);
        // A date-only string fails the date-time pattern (no time part) and then parses at local
        // midnight. A WEEK_FORMAT string also fails the first pattern at its missing seconds, so
        // only its day survives.
        return parsed != null ? parsed : parse(date, DATE_FORMAT);
    }

    /**
     * Re-formats a date from one pattern to another; text that does not match comes back as is.
     */
    public String convertFormat(String date, String inPattern, String outPattern) {
        Date parsed = parse(date, inPattern);
        return parsed == null ? date : formatDate(parsed, outPattern);
    }

    public String convertFormat(String date, String outPattern, Locale locale, Context context) {
        // The input must be in DATE_TIME_FORMAT; only the output pattern and locale vary.
        Date parsed = parse(date, DATE_TIME_FORMAT);
        return parsed == null ? date : new SimpleDateFormat(outPattern, locale).format(parsed);
    }

    public String convertDate(String date, String outPattern, Locale locale, Context context) {
        return convertFormat(date, outPattern, locale, context);
    }

    public String convertDate(String date, String inPattern, String outPattern) {
        return convertFormat(date, inPattern, outPattern);
    }

    public String convertDate(String date, String inPattern, String outPattern, Context context) {
        // Looks up the locale for the context and uses the locale overload below.
        return convertDate(date, inPattern, outPattern, Dependencies.getLocale(context));
    }

    public String convertDate(String date, String inPattern, String outPattern, Locale locale) {
        Date parsed = parse(date, inPattern);
        return parsed == null ? date : new SimpleDateFormat(outPattern, locale).format(parsed);
    }

    public String convertDateFormat(String date, String outPattern, Locale locale, Context context) {
        return convertFormat(date, outPattern, locale, context);
    }

    public String formatWithLocale(Date date, String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    public String formatDateWithLocale(Date date, String pattern, Locale locale) {
        return formatWithLocale(date, pattern, locale);
    }

    public String formatDateWithLocale(String date, String pattern, Locale locale, Context context) {
        return convertFormat(date, pattern, locale, context);
    }

    /**
     * A local "yyyy-MM-dd HH:mm:ss" time as the server's UTC history time.
     */
    public String toServerTime(String localDateTime) {
        // The text is read in the device's default zone and written in UTC: 12:00:00 local on a
        // UTC+2 device becomes 10:00:00.000Z, and the day changes when the shift crosses midnight.
        Date parsed = parse(localDateTime, DATE_TIME_FORMAT);
        if (parsed == null) return localDateTime;
        SimpleDateFormat format = new SimpleDateFormat(HISTORY_FORMAT, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(parsed);
    }

    public String toHistoryDate(String serverDateTime) {
        return serverDateTime;
    }

    /**
     * A UTC history time as local time in the same ISO pattern.
     */
    public String fromHistoryDate(String historyDate) {
        if (historyDate == null) return null;
        SimpleDateFormat utc = new SimpleDateFormat(HISTORY_FORMAT, Locale.ENGLISH);
        // Reading in UTC and writing with a formatter left in the default zone shifts the clock
        // time by the device's offset, for example two hours forward on a UTC+2 device, while the
        // pattern stays the same.
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return new SimpleDateFormat(HISTORY_FORMAT, Locale.ENGLISH).format(utc.parse(historyDate));
        } catch (ParseException e) {
            return historyDate;
        }
    }

    public String convertToLocal(long timestamp) {
        return formatDate(new Date(timestamp), DATE_TIME_FORMAT);
    }

    public String getTimeString(int hour, int minute) {
        // Zero-padded 24-hour time: getTimeString(9, 5) gives "09:05".
        return String.format(Locale.ENGLISH, "%02d:%02d", hour, minute);
    }

    public String getMonthName(String dateTime) {
        Date parsed = toDate(dateTime);
        // Text toDate cannot read gives an empty string; month names are English.
        return parsed == null ? "" : formatDate(parsed, "MMMM");
    }

    public String getYear(String dateTime) {
        Date parsed = toDate(dateTime);
        return parsed == null ? "" : formatDate(parsed, "yyyy");
    }

    public String getDayOfWeek(Date date) {
        return formatDate(date, "EEEE");
    }

    /**
     * The Monday of the week of the given date, as "yyyy-MM-dd hh:mm aa" at midnight.
     */
    public String getWeekStartDate(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        // Text that cannot be read leaves the calendar at the current time, so the current week is
        // used.
        Date parsed = toDate(dateTime);
        if (parsed != null) calendar.setTime(parsed);
        // The first day of the week must be set before DAY_OF_WEEK, so that Sunday resolves to the
        // Monday six days earlier instead of the next day.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Midnight renders as "12:00 AM" in WEEK_FORMAT; milliseconds are left as they were but
        // are not printed.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return formatDate(calendar.getTime(), WEEK_FORMAT);
    }

    public String getNextWeekDate(String dateTime) {
        return addDays(dateTime, 7);
    }

    public String getPreviousWeekDate(String dateTime) {
        return addDays(dateTime, -7);
    }

    /**
     * Fed its own WEEK_FORMAT output, toDate keeps only the day, so the result is always at
     * midnight; for example, one call moves a Monday to the next Monday.
     */
    private String addDays(String dateTime, int days) {
        Calendar calendar = Calendar.getInstance();
        Date parsed = toDate(dateTime);
        if (parsed != null) calendar.setTime(parsed);
        // add, unlike set, carries over month and year boundaries: seven days after the 28th of a
        // 30-day month is the 5th of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTime(), WEEK_FORMAT);
    }

    public int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public int getCurrentMonth() {
        // 0-based, so January is 0.
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public int getMonth() {
        return getCurrentMonth();
    }

    public int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public int getCalendarField(Calendar calendar, int field) {
        return calendar.get(field);
    }

    public int getField(Calendar calendar, int field) {
        return calendar.get(field);
    }

    /**
     * Days in a month, the month counted from 0 like Calendar.MONTH.
     */
    public int getDaysInMonth(int month, int year) {
        // The month is 0-based, so month 1 gives 29 in a leap year and 28 otherwise;
        // getActualMaximum accounts for leap years.
        return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Every day of a month (0-based) as DateItems, first to last.
     */
    public ArrayList<DateItem> getDatesOfMonth(int month, int year) {
        ArrayList<DateItem> dates = new ArrayList<>();
        int days = getDaysInMonth(month, year);
        // Days run from 1 through the month's length inclusive; DateItem.fromDate receives the
        // 0-based month as given.
        for (int day = 1; day <= days; day++) {
            dates.add(DateItem.fromDate(day, month, year));
        }
        return dates;
    }

    public ArrayList<DateItem> getMonthDates(int month, int year) {
        return getDatesOfMonth(month, year);
    }

    public ArrayList<DateItem> getDaysOfMonth(int month, int year) {
        return getDatesOfMonth(month, year);
    }
}
