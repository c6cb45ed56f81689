/*
 * The deletion screen's busy flag, the stored login and the last error text.
 */
package app.dispatch2

import com.example.myapplication.zNetwork.models.authResponseModel.LoginData

data class AccountDeletionState(
    val refreshing: Boolean,
    val userData: LoginData,
    val errorMessage: String?
)
