/*
 * Receives a response whose JSON "data" array Gson maps onto capacityItems, with the other
 * response fields coming from BaseResponse. writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so an instance rebuilt through CREATOR has capacityItems null.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import obvalin.retrofit2.BaseResponse;

public class CapacityResponse extends BaseResponse implements Parcelable {

    /**
     * The JSON key "data" is mapped here instead of a key named after the field.
     */
    @SerializedName("data")
    private List<CapacityDataItem> capacityItems;

    public List<CapacityDataItem> getCapacityItems() {
        return capacityItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected CapacityResponse(Parcel in) {

    }

    public static final Parcelable.Creator<CapacityResponse> CREATOR = new Parcelable.Creator<CapacityResponse>() {
        @Override
        public CapacityResponse createFromParcel(Parcel source) {
            return new CapacityResponse(source);
        }

        @Override
        public CapacityResponse[] newArray(int size) {
            return new CapacityResponse[size];
        }
    };
}
