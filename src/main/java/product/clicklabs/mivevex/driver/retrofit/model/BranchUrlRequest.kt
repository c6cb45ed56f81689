/*
 * Gson request body: a string-to-string data map plus key and secret strings, sent under
 * snake_case JSON names.
 */
package product.clicklabs.mivevex.driver.retrofit.model

import com.google.gson.annotations.SerializedName
import java.util.HashMap

class BranchUrlRequest (
    @SerializedName("data") var data: HashMap<String, String>,
    @SerializedName("branch_key") var branchKey: String,
    @SerializedName("branch_secret") var branchSecret: String,
)
