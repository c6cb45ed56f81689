package product.clicklabs.jugnoo.driver.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateOperations {

    private static final String LOCAL_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * A UTC date-time, either "yyyy-MM-dd HH:mm:ss" or ISO 8601 with a time zone, as local
     * "yyyy-MM-dd HH:mm:ss". Text in neither form comes back unchanged.
     */
    public static String utcToLocalWithTZFallback(String utcTime) {
        if (utcTime == null) {
            return "";
        }
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", LOCAL_FORMAT};
        for (String pattern : patterns) {
            SimpleDateFormat utc = new SimpleDateFormat(pattern, Locale.ENGLISH);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date date = utc.parse(utcTime);
                return new SimpleDateFormat(LOCAL_FORMAT, Locale.ENGLISH).format(date);
            } catch (ParseException ignored) {
            }
        }
        return utcTime;
    }

    /** A local "yyyy-MM-dd HH:mm:ss" as "dd MMM, hh:mm a"; other text comes back unchanged. */
    public static String convertDateViaFormat(String localTime) {
        try {
            Date date = new SimpleDateFormat(LOCAL_FORMAT, Locale.ENGLISH).parse(localTime);
            return new SimpleDateFormat("dd MMM, hh:mm a", Locale.ENGLISH).format(date);
        } catch (Exception e) {
            return localTime;
        }
    }

    /** Whole days from {@code from} until {@code end} (negative once end has passed); 0 when end can't be read. */
    public static long diffTwoDays(String end, Date from) {
        Date endDate = parse(end);
        return endDate == null ? 0 : TimeUnit.MILLISECONDS.toDays(endDate.getTime() - from.getTime());
    }

    public static long diffTwoDays(String end, String from) {
        Date fromDate = parse(from);
        return fromDate == null ? 0 : diffTwoDays(end, fromDate);
    }

    private static Date parse(String date) {
        for (String pattern : new String[]{LOCAL_FORMAT, "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date);
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
