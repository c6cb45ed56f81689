/*
 * Carries verification state: document references, detail text and code, and an int status. Gson
 * maps it from JSON keys, and it is passed between components as a Parcel. A public no-argument
 * constructor lets callers build one and fill the documents and purpose through setters. The
 * parcel carries details, detailsCode, document, documentBack and status in that order, and the
 * package-private Parcel constructor reads them back in the same order.
 */
package obvalin.model.kycdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Verification implements Parcelable {

    public static final Creator<Verification> CREATOR = new Creator<Verification>() {
        @Override
        public Verification createFromParcel(Parcel in) {
            return new Verification(in);
        }

        @Override
        public Verification[] newArray(int size) {
            return new Verification[size];
        }
    };
    @SerializedName("additional_document")
    @Expose
    private String additionalDocument;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("details_code")
    @Expose
    private String detailsCode;
    @SerializedName("document")
    @Expose
    private String document;
    @SerializedName("document_back")
    @Expose
    private String documentBack;
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Unlike the fields above, this one carries no Gson annotations, so whether Gson fills it
     * depends on how the Gson instance is configured; setPurpose sets it directly.
     */
    private String purpose;

    public Verification() {
    }

    public String getAdditionalDocument() {
        return additionalDocument;
    }

    public String getDocument() {
        return document;
    }

    public String getDocumentBack() {
        return documentBack;
    }

    /**
     * Returned as parsed; this class does not interpret the status values.
     */
    public int getStatus() {
        return status;
    }

    public void setAdditionalDocument(String additionalDocument) {
        this.additionalDocument = additionalDocument;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setDocumentBack(String documentBack) {
        this.documentBack = documentBack;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.details);
        dest.writeString(this.detailsCode);
        dest.writeString(this.document);
        dest.writeString(this.documentBack);
        dest.writeInt(this.status);
    }

    Verification(Parcel in) {
        this.details = in.readString();
        this.detailsCode = in.readString();
        this.document = in.readString();
        this.documentBack = in.readString();
        this.status = in.readInt();
    }
}
