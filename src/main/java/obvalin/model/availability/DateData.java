/*
 * Pairs a date string with an availability flag; only the date has a getter.
 */
package obvalin.model.availability;

public final class DateData {

    private String date;
    private boolean available;

    public DateData(String date,boolean available) {
        this.date=date;
        this.available=available;
    }

    public String getDate() {
        return date;
    }
}
