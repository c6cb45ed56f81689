package app.documents


import runtime.*
import d0.*
import app.common.Globals
import app.dispatch2.DocumentViewModel
import app.earnings.detail.EarningDetailsHistoryItemViewState
import app.model.DocumentRequirement
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.ui.unit.dp
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData
import com.google.android.gms.internal.measurement.v1_2
import d0.O2_2
import d0.c2_2
import g0.d0_2

/**
 * Row content for a lazy list; type 0 draws the cells of a document, type 1 draws a trip summary.
 * payload and source hold different objects per type, set only by the two constructors.
 */
internal class DocumentListItemContent private constructor(
	private val type: Int,
	private val horizontalPadding: Float,
	private val payload: Any?,
	private val source: Any?,
) : (androidx.compose.foundation.lazy.LazyItemScope, g0.s_2, Int) -> Unit {

	constructor(
		horizontalPadding: Float,
		currency: String,
		data: d0_2<*>,
	) : this(1, horizontalPadding, currency, data)

	constructor(
		document: DocumentData,
		horizontalPadding: Float,
		viewModel: DocumentViewModel,
	) : this(0, horizontalPadding, document, viewModel)

	override fun invoke(
		lazyItemScope: androidx.compose.foundation.lazy.LazyItemScope,
		composer: g0.s_2,
		i: Int
	) {
		when (type) {
			0 -> {
				// Skips the body when the changed bits show no input changed and the composer
				// allows skipping.
				if ((i and 0x51) == 16 && composer.A()) {
					composer.R()
					return
				}
				val document = payload as DocumentData
				// A null count draws no cells.
				val docCount = document.docCount ?: 0
				// One bordered cell per document slot, each with its own image and upload action
				// for that index.
				for (index in 0 until docCount) {
					val modifier = s0.n_2.a
					val cellModifier = androidx.compose.foundation.layout.c_2.i(modifier, 5f)
					val border = BorderStroke(1f.dp, packedColor(G4.a_2.l(2131101104, composer)))
					val spacing = 10f
					val shape = M.f_2.b(spacing)
					val borderedModifier = cellModifier.border(border.width, border.brush, shape)
					val measurePolicy = E.s_2.a(E.j.c, s0.c_2.m, composer, 0)
					val compositeKeyHash = composer.T.hashCode()
					val localMap = composer.m()
					val materialized = s0.a_2.c(composer, borderedModifier)
					val factory = R0.j.b
					// emit the layout node of this cell
					composer.b0()
					// A new node is created while inserting; otherwise the existing node is
					// reused.
					if (composer.S) {
						composer.l(factory)
					} else {
						composer.l0()
					}
					g0.b_2.r(composer, measurePolicy, R0.j.e)
					g0.b_2.r(composer, localMap, R0.j.d)
					val setCompositeKeyHash = R0.j.f
					// The key hash is written only on insert or when it differs from the stored
					// one.
					if (composer.S || composer.L() != compositeKeyHash) {
						g9.c_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
					}
					g0.b_2.r(composer, materialized, R0.j.c)
					// Slots beyond the URL list get an empty URL; the non-null assertion fails if
					// the list holds null at that index.
					val url = (if (document.docUrl.size > index) document.docUrl[index] else "")!!
					Globals.loadImage(
						url,
						androidx.compose.foundation.layout.d_2.m(
							com.bumptech.glide.d_2.f(
								androidx.compose.foundation.c_2.b(
									modifier,
									null,
									DocumentUploadAction(document, source as DocumentViewModel, index),
									15
								),
								M.f_2.b(spacing)
							),
							horizontalPadding / 2 - 40
						),
						2131231250,
						true,
						composer,
						3072,
						0
					)
					val docRequirement = document.docRequirement
					// An unknown requirement code falls back to the default title resource.
					val requirement = DocumentRequirement.values().firstOrNull { it.code == docRequirement }
					val title = com.google.common.util.concurrent.v_2.w(requirement?.title ?: 2132082945, composer)
					val textColor = G4.a_2.l(2131100025, composer)
					val styleColor = G4.a_2.l(2131100024, composer)
					val fontFamily = com.bumptech.glide.d_2.b(v1_2.b(null, 14))
					val fontWeight = g1.v_2(400)
					val textStyle = c1.N_2(styleColor, 0L, fontWeight, fontFamily, 0L, 0, 0L, 16777178)
					O2_2.b(
						title,
						androidx.compose.foundation.layout.c_2.i(modifier, spacing),
						textColor, 0L, null, null, 0L, null, 0L,
						0, false, 0, 0, textStyle, composer, 48, 0, 65528
					)
					// Closes the node opened for this cell, so every cell's open and close must
					// stay paired.
					composer.q(true)
				}
			}
		}
	}
}
