package app.documents


import runtime.*
import d0.*
import actions.SubmitDocumentAction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import app.db.SwitchedTask
import android.content.Context
import c1.N_2
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.internal.measurement.v1_2
import constraints.RefConstraints
import d0.O2_2
import datefield.DateFields
import g0.L_2
import app.transactions.ui.DocumentNavigateBack
import textfield.TextFields
import app.dispatch2.DocumentViewModel
import z0.H_2
import v1.b
import v1.d
import v1.e
import v1.f

/** ConstraintLayout content of the document form: header, instructions, the document's fields and the submit button. */
class DocumentFormContent(
  val contentTracker: g0.d0_2<Unit>,
  val layoutScope: v1.i_2,
  val navigation: () -> Unit,
  val document: DocumentData,
  val contentWidth: Float,
  val navigation2: DocumentNavigateBack,
  val formState: DocumentViewModel,
) : (g0.s_2, Int) -> Unit {
  override fun invoke(composer: g0.s_2, i: Int) {
    // Skipped only when nothing changed and the composer allows skipping.
    if ((i and 0x3) == 0x2 && composer.A()) {
      composer.R()
    } else {
      // Written on every composition so the tracker sees the content was read again.
      this.contentTracker.value = Unit
      // Compared again at the end: if the helper hash changed during this pass, navigation is run
      // through L_2.g.
      val previousHelpersHash = this.layoutScope.b
      this.layoutScope.f()
      composer.X(-363889732)
      val realRefs = this.layoutScope.e()
      val refs = this.layoutScope
      val constrainRef2 = refs.d()
      val constrainRef3 = refs.d()
      val constrainRef4 = refs.d()
      composer.X(1650822727)
      // Each remember slot stores its value on first composition only; the marker g0.n_2.a means
      // the slot is still empty.
      var obj = composer.L()
      val empty = g0.n_2.a
      if (obj === empty) {
        obj = SwitchedTask(navigation2, 6)
        composer.i0(obj)
      }
      val function0 = obj as () -> Unit
      composer.q(false)
      val documentData = document
      val apiValue = documentData.docTypeText.toString()
      val modifier = androidx.compose.foundation.layout.d_2.c(s0.n_2.a, 1.0f)
      val dp = 10f
      val paddingModifier = androidx.compose.foundation.layout.c_2.k(modifier, 0.0f, dp, 1)
      composer.X(1650835108)
      var obj2 = composer.L()
      if (obj2 === empty) {
        obj2 = ConstrainAsLayout.LAYOUT_3
        composer.i0(obj2)
      }
      val function1 = obj2 as (Any?) -> Unit
      composer.q(false)
      val constrainedModifier = with(layoutScope) { paddingModifier.constrainAs(constrainRef2) { function1(this) } }
      U1_2.i(apiValue, function0, null, false, 2131101144, constrainedModifier, false, composer, 3120, 68)
      // For example, a contentWidth of 360 gives a column 330 wide.
      val modifier2 = androidx.compose.foundation.layout.d_2.q(s0.n_2.a, contentWidth - 30)
      composer.X(1650844968)
      val refChanged = composer.g(constrainRef2)
      var obj3 = composer.L()
      // Rebuilt when constrainRef2 changes, because the column is constrained to that reference.
      if (refChanged || obj3 === empty) {
        obj3 = RefConstraints(constrainRef2, 20)
        composer.i0(obj3)
      }
      val function2 = obj3 as (Any?) -> Unit
      composer.q(false)
      val modifier3 = with(layoutScope) { modifier2.constrainAs(constrainRef3) { function2(this) } }

      // Column holding the instructions, the list content and the document's fields
      val columnPolicy = E.s_2.a(E.j.c, s0.c_2.m, composer, 0)
      val hashCode = java.lang.Long.hashCode(composer.T)
      val localMap = composer.m()
      val materialized = s0.a_2.c(composer, modifier3)
      val factory = R0.j.b
      composer.b0()
      if (composer.S) composer.l(factory) else composer.l0()
      g0.b_2.r(composer, columnPolicy, R0.j.e)
      g0.b_2.r(composer, localMap, R0.j.d)
      val setHash = R0.j.f
      if (composer.S || composer.L() != hashCode) {
        g9.c_2.p(hashCode, composer, hashCode, setHash)
      }
      g0.b_2.r(composer, materialized, R0.j.c)
      // With no instructions a spacer of height 10 keeps the same gap before the list.
      if (documentData.instructions != null) {
        composer.X(1664301564)
        val instructions = documentData.instructions.toString()
        val textColor = G4.a_2.l(2131100025, composer)
        val styleColor = G4.a_2.l(2131100024, composer)
        val fontFamily = com.bumptech.glide.d_2.b(v1_2.b(null, 14))
        val fontWeight = g1.v_2(400)
        val style = N_2(styleColor, 0L, fontWeight, fontFamily, 0L, 0, 0L, 16777178)
        O2_2.b(
          instructions, androidx.compose.foundation.layout.c_2.m(s0.n_2.a, 0.0f, 12f, 0.0f, dp, 5), textColor, 0L,
          null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65528
        )
        composer.q(false)
      } else {
        composer.X(1664812258)
        E.m_2.a(
          androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(s0.n_2.a, 1.0f), dp),
          composer, 6
        )
        composer.q(false)
      }
      callComposable(composer, 0) {
        LazyColumn(androidx.compose.foundation.layout.d_2.c(s0.n_2.a, 1.0f), content = DocumentRowContent(documentData, contentWidth, formState))
      }
      composer.X(-1193120718)
      val docInfo = documentData.docInfo
      // The list only collects one Unit for each field and its contents are never read.
      val list = ArrayList<Unit>(docInfo.size)
      val size = docInfo.size
      var index = 0
      while (index < size) {
        val info = docInfo[index]
        index++
        // Fields can be changed when the document is editable or its status is 1, 2 or 4
        val editable = documentData.isEditable
        val enabled: Boolean
        if (editable == null || editable != 1) {
          val status = documentData.docStatus.toString()
          enabled = status == "2" || documentData.docStatus.toString() == "1" ||
            documentData.docStatus.toString() == "4"
        } else {
          enabled = true
        }
        val type = info.type
        // "date" and "date-future" fields show their label when they have no value, and differ
        // only in the handler variant, 0 or 1.
        if (type == "date") {
          composer.X(961579974)
          val label = info.label.toString()
          val fieldModifier = androidx.compose.foundation.layout.d_2.c(s0.n_2.a, 1.0f)
          var value = info.value
          if (value == null) {
            value = info.label.toString()
          }
          DateFields.dateField(
            fieldModifier, label, value, enabled, DocumentFieldChangeHandler(formState, info, 0), composer, 6
          )
          composer.q(false)
        } else if (type == "date-future") {
          composer.X(962226727)
          val label = info.label.toString()
          val fieldModifier = androidx.compose.foundation.layout.d_2.c(s0.n_2.a, 1.0f)
          var value = info.value
          if (value == null) {
            value = info.label.toString()
          }
          DateFields.dateField(
            fieldModifier, label, value, enabled, DocumentFieldChangeHandler(formState, info, 1), composer, 6
          )
          composer.q(false)
        } else {
          val isText = type == "text"
          var fieldValue = ""
          // The four text types share one text field with handler variant 2; "int" uses variant 3
          // and the "int" input type.
          if (!isText && type != "text-ns" && type != "text-ns-allow-space" && type != "text-ns-allow-hyphen") {
            if (type == "int") {
              composer.X(963524697)
              val label = info.label.toString()
              val value = info.value
              if (value != null) {
                fieldValue = value
              }
              TextFields.textField(
                null, label, fieldValue, "int", info.key.toString(), enabled,
                DocumentFieldChangeHandler(formState, info, 3), composer, 24576, 1
              )
              composer.q(false)
            } else {
              // Any other field type gets an empty group, so nothing is shown but group keys stay
              // balanced.
              composer.X(964015365)
              composer.q(false)
            }
          } else {
            composer.X(963008547)
            val label = info.label.toString()
            val value = info.value
            if (value != null) {
              fieldValue = value
            }
            TextFields.textField(
              null, label, fieldValue, null, info.key.toString(), enabled,
              DocumentFieldChangeHandler(formState, info, 2), composer, 0, 17
            )
            composer.q(false)
          }
        }
        list.add(Unit)
      }
      // Closes the group opened before the loop and then the column node.
      composer.q(false)
      composer.q(true)
      val context = composer.k(LocalContext) as Context
      composer.X(1651065083)
      val editable = documentData.isEditable
      // Uses the same rule as the fields, so the submit button is shown only when the fields can
      // be edited.
      val canSubmit = if (editable == null || editable != 1) {
        val status = documentData.docStatus.toString()
        status == "2" || documentData.docStatus.toString() == "1" || documentData.docStatus.toString() == "4"
      } else {
        true
      }
      if (canSubmit) {
        val sizeModifier = androidx.compose.foundation.layout.d_2.g(
          androidx.compose.foundation.layout.d_2.l(s0.n_2.a, 343f), 48f
        )
        val corner = 12f
        val buttonModifier = androidx.compose.foundation.layout.c_2.j(
          androidx.compose.foundation.a_2.b(
            com.bumptech.glide.d_2.f(sizeModifier, M.f_2.b(corner)), H_2.d(4294939685L), H_2.a
          ),
          16f, corner
        )
        composer.X(1651132980)
        var obj5 = composer.L()
        if (obj5 === empty) {
          obj5 = ConstrainAsLayout.LAYOUT_4
          composer.i0(obj5)
        }
        val function3 = obj5 as (Any?) -> Unit
        composer.q(false)
        val submitModifier = with(layoutScope) { buttonModifier.constrainAs(constrainRef4) { function3(this) } }
        callComposable(composer, 0) {
          TextButton(SubmitDocumentAction(formState, context, navigation2, 1), submitModifier, contentPadding = PaddingValues(0f.dp)) {
            ButtonLambda.INSTANCE(this, currentComposer, 0)
          }
        }
      }
      // Closes the group opened before canSubmit, then the one opened at the start of the content.
      composer.q(false)
      composer.q(false)
      if (this.layoutScope.b != previousHelpersHash) {
        L_2.g(navigation, composer)
      }
    }
  }
}
