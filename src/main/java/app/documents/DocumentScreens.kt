/*
 * Compose screens for documents. DocumentListScreen collects the view model's state, shows a
 * loader while loading, and hosts a navigation graph starting at "doc_list" that shares a
 * selected-document holder and the controller. DocumentStatusScreen stacks a top bar, the phone
 * number, a weighted lazy list from DocumentListContent and a Verify button. DocumentRow draws one
 * clickable card with a status line, and DocumentDetailScreen hands a full-screen ConstraintLayout
 * to DocumentFormContent.
 */
package app.documents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.coroutines.DocumentCallbacks
import app.coroutines.DocumentListContent
import app.coroutines.DocumentNavGraph
import app.db.SwitchedTask
import app.dispatch2.DocumentViewModel
import app.dispatch2.DocumentViewState
import theme.appFontFamily
import app.transactions.ui.DocumentNavigateBack
import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData
import components.ScreenParts
import kotlin.jvm.internal.Ref

/**
 * Other code calls these composables through the object, as DocumentListItemContent2 does with
 * DocumentRow.
 */
object DocumentScreens {

    @Composable
    fun DocumentDetailScreen(
        onNavigateBack: DocumentNavigateBack,
        docModel: DocumentData,
        viewModel: DocumentViewModel,
        viewState: DocumentViewState
    ) {
        // The form is laid out to the full screen width in dp.
        val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
        // Under neverEqualPolicy each write of Unit counts as a change, so the lambda passed below
        // can make readers recompose although the value never differs.
        val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(2131101144), RectangleShape)
        ) {
            // The form is built with the ConstraintLayout scope as this, then invoked at once on
            // the current composer with change flags 0, so it composes inside this layout.
            DocumentFormContent(contentTracker, this, { contentTracker.value = Unit }, docModel, screenWidth, onNavigateBack, viewModel)
                .invoke(currentComposer, 0)
        }
    }

    @Composable
    fun DocumentRow(docModel: DocumentData, onClick: (DocumentData) -> Unit) {

        val isExpanded = remember { mutableStateOf(false) }

        // Order matters here: clickable comes first, so the whole card takes taps, and background
        // precedes padding, so the rounded fill also covers the 10 dp below the content.
        ConstraintLayout(
            modifier = Modifier
                .wrapContentHeight()
                .clickable { onClick(docModel) }
                .background(
                    color = colorResource(R.color.white2),
                    shape = RoundedCornerShape(10.dp)
                )
                .fillMaxWidth()
                .padding(bottom = 10.dp)
        ) {
            // Maps the status code to a message: 2 is awaiting verification, 1 and 3 both need
            // attention, 4 is approved, and any other value, such as 0, gets the unknown message.
            val statusMessage = when (docModel.docStatus) {
                2 -> "Your document is AWAITING VERIFICATION."
                1, 3 -> "Your document needs attention."
                4 -> "Your document has been APPROVED."
                else -> "Status unknown."
            }
            // The document's name above its status, as the row's compiled form draws its title.
            Column {
                // Weight 800 at 18 sp sets the name apart from the status line, which keeps the
                // default style.
                Text(text = docModel.docTypeText.toString(), fontWeight = FontWeight(800), fontSize = 18.sp)
                Text(text = statusMessage)
            }
        }
    }


    /**
     * With the default argument, viewModel() returns the instance held by the current
     * ViewModelStoreOwner, so recompositions reuse one view model.
     */
    @Composable
    fun DocumentListScreen(
        viewModel: DocumentViewModel = viewModel(),
        unAuthorized: () -> Unit,
        onBackClick: () -> Unit
    ) {
        val navController = rememberNavController()

        // Captured by the navigation graph, which replaces it when a document is picked.
        val selectedDocument = remember { Ref.ObjectRef<DocumentData?>().also { it.element = null } }
        // Because of remember, this is null only on first composition. The ObjectRef itself is
        // kept across recompositions.
        val viewState = viewModel.documentState.collectAsState()

        Column(modifier = Modifier.fillMaxSize()) {
            // The loader sits above the NavHost in the column rather than replacing it, so the
            // graph stays composed while loading.
            if (viewState.value.isLoading) ScreenParts.LoadingProgress()
            // The unauthorized callback runs once each time the flag becomes set, not on every
            // recomposition.
            if (viewState.value.isTokenExpired) {
                LaunchedEffect(Unit) { unAuthorized.invoke() }
            }

            // The start route must be one the DocumentNavGraph builder registers; the builder
            // receives the collected state, the selected-document holder and the controller from
            // this screen.
            NavHost(
                navController = navController,
                startDestination = "doc_list",
                builder = DocumentNavGraph(onBackClick, viewState, selectedDocument, viewModel, navController)
            )
        }
    }

    @Composable
    fun DocumentStatusScreen(
        viewState: DocumentViewState,
        onShowDocDetail: DocumentCallbacks,
        onBackButtonPressed: () -> Unit,
        verifyDocumentStatus: SwitchedTask
    ) {
        val context = LocalContext.current

        Column(
            modifier = Modifier
                .background(colorResource(R.color.background), RectangleShape)
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 30.dp)
        ) {
            // Remembered without keys, this one lambda instance goes to TopBar on every
            // recomposition and calls the onBackButtonPressed captured on first composition.
            val onBack = remember { { onBackButtonPressed() } }
            ScreenParts.TopBar(
                "Documents",
                onBack,
                showIcon = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(2131101144), RectangleShape)
            )
            Spacer(modifier = Modifier.fillMaxWidth().height(10.dp))
            // A missing userData or phoneNo yields an empty line rather than the text null.
            Text(
                text = viewState.userData?.phoneNo?.toString().orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = colorResource(2131100026),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = appFontFamily,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            )
            Spacer(modifier = Modifier.fillMaxWidth().height(10.dp))
            // weight(1f) gives the list whatever height the fixed parts leave, so the Verify
            // button stays at the bottom and the list scrolls between them.
            LazyColumn(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = DocumentListContent(25, viewState, onShowDocDetail)
            )
            // Keyed on verifyDocumentStatus, so a new wrapper is built only when a different task
            // is passed in.
            val onVerify = remember(verifyDocumentStatus) { SwitchedTask(verifyDocumentStatus, 2) }
            // clip precedes background, so the fill takes the 12 dp rounded corners; the padding
            // comes after both and sits inside the filled area within the required 48 dp height.
            TextButton(
                onClick = { onVerify() },
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(48.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(0xFFFF9425), RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                // the modifier pads the label already
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(text = "Verify")
            }
            // Leaves 15 dp between the button and the column's own 30 dp vertical padding.
            Spacer(modifier = Modifier.fillMaxWidth().height(15.dp))
        }
    }

}
