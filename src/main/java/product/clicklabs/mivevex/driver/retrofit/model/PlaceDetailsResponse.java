/*
 * Gson model of a place-details reply that binds the JSON array "results" to a list of Result; the
 * list is null when the key is missing.
 */
package product.clicklabs.mivevex.driver.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A place-details reply: its places.
 */
public class PlaceDetailsResponse {

    @SerializedName("results")
    @Expose
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }
}
