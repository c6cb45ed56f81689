/*
 * Response type built on BaseResponse whose JSON "data" field is read into a Data object. Its
 * Parcelable methods write and read no fields, so a copy made through a Parcel holds none of the
 * field values.
 */
package obvalin.model.payoutModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import obvalin.retrofit2.BaseResponse;

public  class PayoutModel extends BaseResponse implements Parcelable {

    //region VARIABLES
    @SerializedName("data")
    private Data responseData;
    //endregion

    protected PayoutModel(Parcel in) {
    }

    public static final Creator<PayoutModel> CREATOR = new Creator<PayoutModel>() {
        @Override
        public PayoutModel createFromParcel(Parcel in) {
            return new PayoutModel(in);
        }

        @Override
        public PayoutModel[] newArray(int size) {
            return new PayoutModel[size];
        }
    };

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
