/*
 * Builds the document form inside a ConstraintLayout scope: a top bar with the document type text
 * and a back action, a column with the instructions or a spacer, a LazyColumn of rows, one input
 * per docInfo entry, and a submit button. Three constraint references tie these parts to the
 * layout. Shared ConstrainAsLayout instances place the top bar and the button, and the column is
 * anchored to the top bar's reference. Inputs report to formState through
 * DocumentFieldChangeHandler, and the button reports through SubmitDocumentAction. One rule on
 * isEditable and docStatus decides both whether fields are enabled and whether the button appears.
 */
package app.documents


import runtime.*
import actions.SubmitDocumentAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import app.db.SwitchedTask
import android.content.Context
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData
import components.ScreenParts
import theme.AppFont
import constraints.RefConstraints
import material.Texts
import datefield.DateFields
import app.transactions.ui.DocumentNavigateBack
import textfield.TextFields
import app.dispatch2.DocumentViewModel
import androidx.constraintlayout.compose.ConstraintLayoutScope
import node.NodeSetters
import graphics.Colors
import constraints.helpersHashCode
import layouts.FoundationLayouts
import layouts.Modifiers
import graphics.Shapes

/** ConstraintLayout content of the document form: header, instructions, the document's fields and the submit button. */
class DocumentFormContent(
  val contentTracker: MutableState<Unit>,
  val layoutScope: ConstraintLayoutScope,
  val navigation: () -> Unit,
  val document: DocumentData,
  val contentWidth: Float,
  val navigation2: DocumentNavigateBack,
  val formState: DocumentViewModel,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, i: Int) {
    // The whole form is skipped when the low two flag bits equal 2 and the composer may skip; any
    // other value recomposes it.
    if ((i and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      this.contentTracker.value = Unit
      // Compared again at the end: if the helper hash changed during this pass, navigation is run
      // through ComposeEffects.sideEffect.
      val previousHelpersHash = this.layoutScope.helpersHashCode
      // The scope is reset before its references are created, so every pass starts from a cleared
      // scope and creates them in the same order.
      this.layoutScope.reset()
      composer.startReplaceGroup(-363889732)
      val realRefs = this.layoutScope.createRefs()
      val refs = this.layoutScope
      // There are three references: constrainRef2 for the top bar, constrainRef3 for the column
      // and constrainRef4 for the submit button.
      val constrainRef2 = refs.createRef()
      val constrainRef3 = refs.createRef()
      val constrainRef4 = refs.createRef()
      composer.startReplaceGroup(1650822727)
      // Each remember slot stores its value on first composition only; the marker Composer.Empty means
      // the slot is still empty.
      var obj = composer.rememberedValue()
      if (obj === Composer.Empty) {
        // This value is remembered with no key, so the action is built from the first
        // composition's navigation2 and reused on every later pass.
        obj = SwitchedTask(navigation2, 6)
        composer.updateRememberedValue(obj)
      }
      val function0 = obj as () -> Unit
      composer.endGroup(false)
      val documentData = document
      val apiValue = documentData.docTypeText.toString()
      val modifier = Modifier.fillMaxWidth(1.0f)
      // The value 10f is reused as the top bar's padding, the instructions' padding and the spacer
      // height.
      val dp = 10f
      val paddingModifier = Modifiers.padding(modifier, 0.0f, dp, 1)
      composer.startReplaceGroup(1650835108)
      var obj2 = composer.rememberedValue()
      if (obj2 === Composer.Empty) {
        obj2 = ConstrainAsLayout.LAYOUT_3
        composer.updateRememberedValue(obj2)
      }
      val function1 = obj2 as (Any?) -> Unit
      composer.endGroup(false)
      val constrainedModifier = with(layoutScope) { paddingModifier.constrainAs(constrainRef2) { function1(this) } }
      ScreenParts.TopBar(apiValue, function0, null, false, 2131101144, constrainedModifier, false, composer, 3120, 68)
      // The column is 30 narrower than contentWidth; for a contentWidth of 360 it is 330 wide.
      val modifier2 = Modifiers.width(Modifier, contentWidth - 30)
      composer.startReplaceGroup(1650844968)
      // Because this block is keyed on constrainRef2, the constraint block is rebuilt only when
      // that reference changes, which keeps the column tied to the top bar's reference.
      val refChanged = composer.changed(constrainRef2)
      var obj3 = composer.rememberedValue()
      if (refChanged || obj3 === Composer.Empty) {
        obj3 = RefConstraints(constrainRef2, 20)
        composer.updateRememberedValue(obj3)
      }
      val function2 = obj3 as (Any?) -> Unit
      composer.endGroup(false)
      val modifier3 = with(layoutScope) { modifier2.constrainAs(constrainRef3) { function2(this) } }

      // Column holding the instructions, the list content and the document's fields
      val columnPolicy = Published.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
      val hashCode = java.lang.Long.hashCode(composer.compositeKeyHash)
      val localMap = composer.currentCompositionLocalMap
      val materialized = composer.materialize(modifier3)
      // This follows the same node sequence as the progress box in PageContentLambda, but the node
      // stays open while the instructions, list and fields are emitted into it, until
      // endGroup(true) closes it.
      composer.startReusableNode()
      if (composer.inserting) composer.createNode(NodeSetters.factory) else composer.useNode()
      ComposeHelpers.setNodeValue(composer, columnPolicy, NodeSetters.setMeasurePolicy)
      ComposeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
      // The key hash is written on insertion or when the remembered hash differs, so an unchanged
      // node is not updated again.
      if (composer.inserting || composer.rememberedValue() != hashCode) {
        ComposeHelpers.applyKeyHash(hashCode, composer, hashCode, NodeSetters.setKeyHash)
      }
      ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
      // When there are no instructions, a full-width box 10f high takes the text's place.
      if (documentData.instructions != null) {
        composer.startReplaceGroup(1664301564)
        val instructions = documentData.instructions.toString()
        val textColor = ComposeHelpers.colorResource(2131100025, composer)
        val styleColor = ComposeHelpers.colorResource(2131100024, composer)
        val fontFamily = FontFamily(AppFont.font(null, 14))
        val fontWeight = FontWeight(400)
        val style = packedTextStyle(styleColor, 0L, fontWeight, fontFamily, 0L, 0, 0L, 16777178)
        Texts.Text(
          instructions, Modifiers.padding(Modifier, 0.0f, 12f, 0.0f, dp, 5), textColor, 0L,
          null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65528
        )
        composer.endGroup(false)
      } else {
        composer.startReplaceGroup(1664812258)
        FoundationLayouts.Box(
          Modifiers.height(Modifier.fillMaxWidth(1.0f), dp),
          composer, 6
        )
        composer.endGroup(false)
      }
      callComposable(composer, 0) {
        // The rows come from DocumentRowContent, which receives the same document, width and
        // formState as the fields below.
        LazyColumn(Modifier.fillMaxWidth(1.0f), content = DocumentRowContent(documentData, contentWidth, formState))
      }
      composer.startReplaceGroup(-1193120718)
      val docInfo = documentData.docInfo
      val list = ArrayList<Unit>(docInfo.size)
      val size = docInfo.size
      var index = 0
      while (index < size) {
        val info = docInfo[index]
        index++
        // Fields can be changed when the document is editable or its status is 1, 2 or 4
        val editable = documentData.isEditable
        val enabled: Boolean
        // An isEditable of 1 enables every field; otherwise docStatus decides. For example,
        // isEditable 0 with docStatus 3 gives disabled fields, and with docStatus 4 gives enabled
        // ones. The values are document-wide, so every field in one pass gets the same result.
        if (editable == null || editable != 1) {
          val status = documentData.docStatus.toString()
          enabled = status == "2" || documentData.docStatus.toString() == "1" ||
            documentData.docStatus.toString() == "4"
        } else {
          enabled = true
        }
        val type = info.type
        // The field type picks the input and the handler mode: date uses 0, date-future uses 1,
        // text and the three text-ns variants use 2, and int uses 3.
        if (type == "date") {
          composer.startReplaceGroup(961579974)
          val label = info.label.toString()
          val fieldModifier = Modifier.fillMaxWidth(1.0f)
          var value = info.value
          // A date field with no value shows its label, while text and int fields fall back to an
          // empty string.
          if (value == null) {
            value = info.label.toString()
          }
          DateFields.dateField(
            fieldModifier, label, value, enabled, DocumentFieldChangeHandler(formState, info, 0), composer, 6
          )
          composer.endGroup(false)
        } else if (type == "date-future") {
          composer.startReplaceGroup(962226727)
          val label = info.label.toString()
          val fieldModifier = Modifier.fillMaxWidth(1.0f)
          var value = info.value
          if (value == null) {
            value = info.label.toString()
          }
          DateFields.dateField(
            fieldModifier, label, value, enabled, DocumentFieldChangeHandler(formState, info, 1), composer, 6
          )
          composer.endGroup(false)
        } else {
          val isText = type == "text"
          var fieldValue = ""
          if (!isText && type != "text-ns" && type != "text-ns-allow-space" && type != "text-ns-allow-hyphen") {
            if (type == "int") {
              composer.startReplaceGroup(963524697)
              val label = info.label.toString()
              val value = info.value
              if (value != null) {
                fieldValue = value
              }
              TextFields.textField(
                null, label, fieldValue, "int", info.key.toString(), enabled,
                DocumentFieldChangeHandler(formState, info, 3), composer, 24576, 1
              )
              composer.endGroup(false)
            } else {
              // An unknown type opens an empty group and draws nothing, but still adds an entry to
              // list.
              composer.startReplaceGroup(964015365)
              composer.endGroup(false)
            }
          } else {
            composer.startReplaceGroup(963008547)
            val label = info.label.toString()
            val value = info.value
            if (value != null) {
              fieldValue = value
            }
            TextFields.textField(
              null, label, fieldValue, null, info.key.toString(), enabled,
              DocumentFieldChangeHandler(formState, info, 2), composer, 0, 17
            )
            composer.endGroup(false)
          }
        }
        list.add(Unit)
      }
      composer.endGroup(false)
      // endGroup(true) closes the column node opened by startReusableNode.
      composer.endGroup(true)
      val context = composer.consume(LocalContext) as Context
      composer.startReplaceGroup(1651065083)
      val editable = documentData.isEditable
      // This is the same rule as for the fields, so the submit button exists only when the fields
      // are enabled.
      val canSubmit = if (editable == null || editable != 1) {
        val status = documentData.docStatus.toString()
        status == "2" || documentData.docStatus.toString() == "1" || documentData.docStatus.toString() == "4"
      } else {
        true
      }
      if (canSubmit) {
        val sizeModifier = Modifiers.height(
          Modifiers.width(Modifier, 343f), 48f
        )
        // 12f serves both as the clip's corner radius and as one padding value.
        val corner = 12f
        val buttonModifier = Modifiers.padding(
          Modifiers.background(
            sizeModifier.clip(Shapes.RoundedCornerShape(corner)), Colors.color(4294939685L), RectangleShape
          ),
          16f, corner
        )
        composer.startReplaceGroup(1651132980)
        var obj5 = composer.rememberedValue()
        if (obj5 === Composer.Empty) {
          obj5 = ConstrainAsLayout.LAYOUT_4
          composer.updateRememberedValue(obj5)
        }
        val function3 = obj5 as (Any?) -> Unit
        composer.endGroup(false)
        val submitModifier = with(layoutScope) { buttonModifier.constrainAs(constrainRef4) { function3(this) } }
        callComposable(composer, 0) {
          // The button's content padding is zero, so only the outer modifier's padding spaces the
          // label.
          TextButton(SubmitDocumentAction(formState, context, navigation2, 1), submitModifier, contentPadding = PaddingValues(0f.dp)) {
            ButtonLambda.INSTANCE(this, currentComposer, 0)
          }
        }
      }
      // These two calls close the groups opened for the button and for the whole form.
      composer.endGroup(false)
      composer.endGroup(false)
      if (this.layoutScope.helpersHashCode != previousHelpersHash) {
        ComposeEffects.sideEffect(navigation, composer)
      }
    }
  }
}
