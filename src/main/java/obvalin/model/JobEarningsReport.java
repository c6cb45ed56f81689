/*
 * Holds an earnings report for a job: lists of earning and deduction formula fields, currency,
 * start and end dates, notes, a count and a total. It is built only from a Parcel through CREATOR
 * and offers read-only getters plus null-safe checks for whether each list or a price is present.
 * writeToParcel and the protected constructor share one field order.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class JobEarningsReport implements Parcelable {
    public static final Creator<JobEarningsReport> CREATOR = new Creator<JobEarningsReport>() {
        @Override
        public JobEarningsReport createFromParcel(final Parcel in) {
            return new JobEarningsReport(in);
        }

        @Override
        public JobEarningsReport[] newArray(final int size) {
            return new JobEarningsReport[size];
        }
    };


    private ArrayList<FormulaField> earnings;
    private ArrayList<FormulaField> deductions;
    private String currency;
    private String startDate;
    private String endDate;
    private String notes;
    private int count;
    private float total;

    ///////////////////////////////////// Implemented Methods ///////////////////////////////////////

    protected JobEarningsReport(final Parcel in) {
        // Both lists are rebuilt with FormulaField.CREATOR. The order earnings, deductions,
        // currency, startDate, endDate, notes, count, total must match writeToParcel, or every
        // later value shifts.
        this.earnings = in.createTypedArrayList(FormulaField.CREATOR);
        this.deductions = in.createTypedArrayList(FormulaField.CREATOR);
        this.currency = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.notes = in.readString();
        this.count = in.readInt();
        this.total = in.readFloat();
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeTypedList(this.earnings);
        parcel.writeTypedList(this.deductions);
        parcel.writeString(this.currency);
        parcel.writeString(this.startDate);
        parcel.writeString(this.endDate);
        parcel.writeString(this.notes);
        parcel.writeInt(this.count);
        parcel.writeFloat(this.total);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    ////////////////////////////////////// Genric Methods ///////////////////////////////////////////
    public ArrayList<FormulaField> getDeductions() {
        return this.deductions;
    }

    public ArrayList<FormulaField> getEarnings() {
        return this.earnings;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public boolean hasDeductions() {
        // A null list and an empty list both give false, so callers can test before iterating.
        return ((this.deductions != null) && !this.deductions.isEmpty());
    }

    public boolean hasEarnings() {
        return ((this.earnings != null) && !this.earnings.isEmpty());
    }

    public boolean hasPricing() {
        // Only a strictly positive total counts as pricing, so a total of 0 or below gives false.
        return total > 0;
    }

    public ArrayList<FormulaField> getEarningDetails() {
        // Returns the same list object as getEarnings, not a copy, so changes through either are
        // shared.
        return earnings;
    }
}
