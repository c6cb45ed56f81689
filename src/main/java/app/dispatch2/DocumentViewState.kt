package app.dispatch2

import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData
import com.example.myapplication.zNetwork.models.authResponseModel.LoginData

/** The documents screen: the required documents, the one opened, and load and error flags. */
data class DocumentViewState(
    val refreshing: Boolean = false,
    val isLoading: Boolean = false,
    val userData: LoginData? = null,
    val documents: ArrayList<DocumentData> = ArrayList(),
    val selectedDocument: DocumentData? = null,
    val errorMessage: String? = null,
    val isTokenExpired: Boolean = false
)
