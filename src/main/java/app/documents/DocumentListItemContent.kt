/*
 * Draws the body of one lazy-list item, using the parameters set by the constructor. For type 0,
 * it emits one bordered column for each of the document's docCount slots. Each column holds a
 * clickable image loaded from the matching docUrl entry, with the requirement title below it. The
 * tap on an image is handled by DocumentUploadAction, which gets the view model from source. The
 * type 1 constructor only stores its values, since invoke has no branch for that type.
 */
package app.documents


import runtime.*
import app.common.Globals
import app.dispatch2.DocumentViewModel
import app.earnings.detail.EarningDetailsHistoryItemViewState
import app.model.DocumentRequirement
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData
import theme.AppFont
import material.Texts
import node.NodeSetters
import layouts.Modifiers
import graphics.Shapes

internal class DocumentListItemContent private constructor(
	private val type: Int,
	private val horizontalPadding: Float,
	private val payload: Any?,
	private val source: Any?,
) : (androidx.compose.foundation.lazy.LazyItemScope, Composer, Int) -> Unit {

	/**
	 * Stores currency as payload and the state as source, with type 1.
	 */
	constructor(
		horizontalPadding: Float,
		currency: String,
		data: MutableState<*>,
	) : this(1, horizontalPadding, currency, data)

	/**
	 * Stores the document as payload and the view model as source, with type 0, the type that
	 * invoke renders.
	 */
	constructor(
		document: DocumentData,
		horizontalPadding: Float,
		viewModel: DocumentViewModel,
	) : this(0, horizontalPadding, document, viewModel)

	override fun invoke(
		lazyItemScope: androidx.compose.foundation.lazy.LazyItemScope,
		composer: Composer,
		i: Int
	) {
		when (type) {
			0 -> {
				// If the change flags show no input changed and the composer allows skipping, the
				// whole group is skipped and the earlier output is kept.
				if ((i and 0x51) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				val document = payload as DocumentData
				// A null docCount counts as zero, so no cells are emitted.
				val docCount = document.docCount ?: 0
				for (index in 0 until docCount) {
					val cellModifier = Modifiers.padding(Modifier, 5f)
					val border = BorderStroke(1f.dp, packedColor(ComposeHelpers.colorResource(2131101104, composer)))
					val shape = Shapes.RoundedCornerShape(10f)
					val borderedModifier = cellModifier.border(border.width, border.brush, shape)
					val measurePolicy = Published.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
					val compositeKeyHash = composer.compositeKeyHash.hashCode()
					val localMap = composer.currentCompositionLocalMap
					val materialized = composer.materialize(borderedModifier)
					// emit the layout node of this cell
					composer.startReusableNode()
					// A new layout node is created on first composition, and the existing node is
					// reused on recomposition.
					if (composer.inserting) {
						composer.createNode(NodeSetters.factory)
					} else {
						composer.useNode()
					}
					ComposeHelpers.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
					ComposeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
					// The key hash is written again only on insertion or when it differs from the
					// remembered value.
					if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
						ComposeHelpers.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, NodeSetters.setKeyHash)
					}
					ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
					// If there are fewer URLs than slots, the extra slots load an empty URL; for
					// example, docCount 3 with two URLs gives index 2 an empty string. The !!
					// throws if the list holds a null at that index.
					val url = (if (document.docUrl.size > index) document.docUrl[index] else "")!!
					// The image side is horizontalPadding / 2 - 40, so a width of 400 gives 160,
					// and a tap runs the upload action for this slot's index.
					Globals.loadImage(
						url,
						Modifiers.size(
							Modifiers.clickable(
								Modifier,
								null,
								DocumentUploadAction(document, source as DocumentViewModel, index),
								15
							).clip(Shapes.RoundedCornerShape(10f)),
							horizontalPadding / 2 - 40
						),
						2131231250,
						true,
						composer,
						3072,
						0
					)
					val docRequirement = document.docRequirement
					// Finds the requirement whose code matches docRequirement; if none matches,
					// the fallback string resource is used for the title.
					val requirement = DocumentRequirement.values().firstOrNull { it.code == docRequirement }
					val title = ComposeHelpers.stringResource(requirement?.title ?: 2132082945, composer)
					val textColor = ComposeHelpers.colorResource(2131100025, composer)
					val styleColor = ComposeHelpers.colorResource(2131100024, composer)
					val fontFamily = FontFamily(AppFont.font(null, 14))
					val fontWeight = FontWeight(400)
					val textStyle = runtime.packedTextStyle(styleColor, 0L, fontWeight, fontFamily, 0L, 0, 0L, 16777178)
					Texts.Text(
						title,
						Modifiers.padding(Modifier, 10f),
						textColor, 0L, null, null, 0L, null, 0L,
						0, false, 0, 0, textStyle, composer, 48, 0, 65528
					)
					// Closes the node group opened by startReusableNode, once per cell.
					composer.endGroup(true)
				}
			}
		}
	}
}
