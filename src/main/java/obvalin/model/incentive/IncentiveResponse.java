/*
 * Server response whose data field holds a list of IncentiveData, on top of whatever BaseResponse
 * carries. Only the data list is parcelled; no BaseResponse fields are written or read here.
 */
package obvalin.model.incentive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import obvalin.retrofit2.BaseResponse;

public class IncentiveResponse extends BaseResponse implements Parcelable {

    public static final Creator<IncentiveResponse> CREATOR = new Creator<IncentiveResponse>() {
        @Override
        public IncentiveResponse createFromParcel(Parcel in) {
            return new IncentiveResponse(in);
        }

        @Override
        public IncentiveResponse[] newArray(int size) {
            return new IncentiveResponse[size];
        }
    };
    @Expose
    @SerializedName("data")
    private List<IncentiveData> data = null;

    /**
     * A new list is made before readList fills it, so data is non-null after unparceling, and each
     * element is rebuilt with IncentiveData's class loader.
     */
    protected IncentiveResponse(Parcel in) {
        data = new ArrayList<>();
        in.readList(data, IncentiveData.class.getClassLoader());
    }

    public List<IncentiveData> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(data);
    }

    public IncentiveResponse() {}
}
