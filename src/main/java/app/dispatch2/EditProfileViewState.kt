/*
 * Snapshot of the edit profile screen: refresh flag, login data shown and error text. equals and
 * hashCode use all three fields, so assigning an equal copy to a StateFlow emits nothing.
 */
package app.dispatch2

import com.example.myapplication.zNetwork.models.authResponseModel.LoginData

data class EditProfileViewState(
    val refreshing: Boolean,
    val userData: LoginData?,
    val errorMessage: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EditProfileViewState) {
            return false
        }
        if (refreshing != other.refreshing) {
            return false
        }
        if (userData != other.userData) {
            return false
        }
        if (errorMessage != other.errorMessage) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: refreshing=false with both other fields null gives (1237*31+0)*31+0 = 1188757;
        // a null field adds 0.
        var hashCode = refreshing.hashCode() * 31
        val loginData = this.userData
        var iHashCode = hashCode + (loginData?.hashCode() ?: 0)
        iHashCode *= 31
        val str = this.errorMessage
        return iHashCode + (str?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "EditProfileViewState(refreshing=$refreshing, userData=$userData, errorMessage=$errorMessage)"
    }
}
