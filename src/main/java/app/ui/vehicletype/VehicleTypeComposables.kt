/*
 * Draws the vehicle-type picker. VehicleTypeList remembers the selected type and a scroll state
 * and hands them to a lazy grid, and VehicleTypeRow draws one selectable card per type. Each row
 * emits nested layout nodes by hand (outer box, clickable column card, row, icon box, then a text)
 * and closes them with endGroup calls in reverse order, so every start must keep its matching end.
 * Selection changes only colors: the card border and the name text use different color resources
 * when the row's type equals the selected one. Both functions register a RestartLambda with their
 * own arguments so the composer can rerun them alone.
 */
package app.ui.vehicletype


import runtime.*
import d0.*
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import app.coroutines.ComposeGroupUtils
import app.coroutines.DocumentCallbacks
import app.coroutines.RestartLambda
import app.coroutines.SelectRydeTypeAction
import app.lambdas.DispatchingLambda
import app.login.handlers.RegisterDriverDataCallback
import borders.BorderModifiers
import com.example.myapplication.zNetwork.models.authResponseModel.VehicleTypes
import font.Weight
import androidx.compose.ui.graphics.RectangleShape
import grid.LazyGrids
import runtime.ComposeHelpers
import image.ImageViewerKt
import kotlin.jvm.internal.Ref
import layoutkit.Arrangements
import layoutkit.BoxPolicyFactory
import layoutkit.ColumnPolicyFactory
import layoutkit.ContentPadding
import layoutkit.RowPolicyFactory
import lazylist.ListScrollState
import material.MaterialText
import node.NodeSetters
import resources.ColorResources
import runtime.EmptyMarker
import androidx.compose.runtime.MutableState
import runtime.RuntimeUtils
import androidx.compose.runtime.Composer
import shapes.RoundedCornerShapes
import text.TextStyleValue
import typography.AppFonts
import ui.Alignments
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import layouts.Modifiers

fun VehicleTypeRow(
    rydeType: VehicleTypes,
    selectedRydeType: VehicleTypes?,
    selectRydeType: SelectRydeTypeAction,
    composer: Composer,
    changed: Int
) {
    val modifier = Modifier
    // The restart group opened here is closed by endRestartGroup at the end, after the four
    // endGroup calls that close the nested nodes.
    composer.startRestartGroup(-1777670966)
    // Selection compares the whole vehicle type, so only the chosen type is shown selected.
    val isSelected = selectedRydeType != null && selectedRydeType == rydeType

    // Outer container
    val boxModifier = Modifiers.padding(modifier, 5f, 0.0f, 2)
    val boxAlignment = Alignments.boxContent
    val boxPolicy = BoxPolicyFactory.create(boxAlignment, false)
    val boxKeyHash = composer.compoundKeyHash.hashCode()
    val boxLocals = composer.currentCompositionLocalMap
    val boxContent = composer.materialize(boxModifier)
    val createNode = NodeSetters.factory
    // Each node takes the same steps: create it while the composer is inserting, otherwise reuse
    // the existing one, then update its measure policy, locals, key hash and modifier.
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(createNode)
    } else {
        composer.useNode()
    }
    val setPolicy = NodeSetters.setMeasurePolicy
    RuntimeUtils.update(composer, boxPolicy, setPolicy)
    val setLocals = NodeSetters.setLocalMap
    RuntimeUtils.update(composer, boxLocals, setLocals)
    val setKeyHash = NodeSetters.setKeyHash
    // The key hash is written only on first insertion or when the remembered value differs, so an
    // unchanged hash is not rewritten on every recomposition.
    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
        ComposeHelpers.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
    }
    val setModifier = NodeSetters.setModifier
    RuntimeUtils.update(composer, boxContent, setModifier)

    // Selectable card, its border color follows the selection
    val columnArrangement = Arrangements.vertical
    val columnAlignment = Alignments.columnAlignment
    val fullWidth = modifier.fillMaxWidth(1.0f)
    val cornerRadius = 8f
    // The clip comes before the background, so the fill follows the 8-radius rounded corners
    // instead of a full rectangle.
    val cardBackground = Modifiers.background(
        fullWidth.clip(RoundedCornerShapes.rounded(cornerRadius)),
        ColorResources.colorResource(2131099686, composer),
        RectangleShape
    )
    val borderWidth = 3f
    val borderGroupKey: Int
    val borderColorId: Int
    // An unselected card uses the same color resource for its border as for its background. The
    // 3-wide border therefore shows only when the card is selected, while the card size stays the
    // same in both states.
    if (isSelected) {
        borderGroupKey = 1201549039
        borderColorId = 2131100694
    } else {
        borderGroupKey = 1201550320
        borderColorId = 2131099686
    }
    // The click handler is built from selectRydeType and this row's rydeType. The border wraps the
    // rounded background and the padding is applied after the border, so the content sits inside
    // the border.
    val cardModifier = Modifiers.clickable(
        Modifiers.padding(
            BorderModifiers.withBorder(
                cardBackground,
                borderWidth,
                ComposeGroupUtils.colorResourceInGroup(composer, borderGroupKey, borderColorId, composer, false),
                RoundedCornerShapes.rounded(cornerRadius)
            ),
            12f,
            cornerRadius
        ),
        null,
        DispatchingLambda(6, selectRydeType, rydeType),
        15
    ).then(modifier)
    // The column uses the same node factory and setters as the outer box; only its measure policy
    // and modifier differ.
    val columnPolicy = ColumnPolicyFactory.create(columnArrangement, columnAlignment, composer, 54)
    val columnKeyHash = composer.compoundKeyHash.hashCode()
    val columnLocals = composer.currentCompositionLocalMap
    val columnContent = composer.materialize(cardModifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(createNode)
    } else {
        composer.useNode()
    }
    RuntimeUtils.update(composer, columnPolicy, setPolicy)
    RuntimeUtils.update(composer, columnLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
        ComposeHelpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    RuntimeUtils.update(composer, columnContent, setModifier)

    // Row holding the icon and the name
    val rowAlignment = Alignments.rowAlignment
    val rowModifier = modifier.fillMaxWidth(1.0f)
    val rowPolicy = RowPolicyFactory.create(Arrangements.horizontal, rowAlignment, composer, 48)
    val rowKeyHash = composer.compoundKeyHash.hashCode()
    val rowLocals = composer.currentCompositionLocalMap
    val rowContent = composer.materialize(rowModifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(createNode)
    } else {
        composer.useNode()
    }
    RuntimeUtils.update(composer, rowPolicy, setPolicy)
    RuntimeUtils.update(composer, rowLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
        ComposeHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
    }
    RuntimeUtils.update(composer, rowContent, setModifier)

    // Driver icon box
    val iconWidth = 47f
    // The icon box is 47 wide and 44 high, and the image inside it is 47 by 38, placed by the box
    // scope's image alignment.
    val iconBoxModifier = Modifiers.height(Modifiers.width(modifier, iconWidth), 44f)
    val iconBoxPolicy = BoxPolicyFactory.create(boxAlignment, false)
    val iconBoxKeyHash = composer.compoundKeyHash.hashCode()
    val iconBoxLocals = composer.currentCompositionLocalMap
    val iconBoxContent = composer.materialize(iconBoxModifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(createNode)
    } else {
        composer.useNode()
    }
    RuntimeUtils.update(composer, iconBoxPolicy, setPolicy)
    RuntimeUtils.update(composer, iconBoxLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != iconBoxKeyHash) {
        ComposeHelpers.applyKeyHash(iconBoxKeyHash, composer, iconBoxKeyHash, setKeyHash)
    }
    RuntimeUtils.update(composer, iconBoxContent, setModifier)
    val boxScope = androidx.compose.foundation.layout.a_2.a
    val driverIcon = rydeType.driverIcon.toString()
    val iconModifier = boxScope.b(Alignments.imageAlignment)
    val noOffset = 0f
    ImageViewerKt.showImage(
        driverIcon,
        Modifiers.height(Modifiers.width(c_2.g(iconModifier, noOffset, noOffset), iconWidth), 38f),
        2131231255,
        false,
        composer,
        0,
        8
    )
    // Closes the icon box node, so the text below becomes the next child of the row.
    composer.endGroup(true)

    // Vehicle name, colored by the selection
    val vehicleName = rydeType.vehicleName.toString()
    val fontFamily = AppFonts.textFont
    val textGroupKey: Int
    val textColorId: Int
    // The text color also switches with selection, and each branch passes its own group key to the
    // color lookup.
    if (isSelected) {
        textGroupKey = -1731704896
        textColorId = 2131101087
    } else {
        textGroupKey = -1731702964
        textColorId = 2131101086
    }
    // The name is drawn at 14 sp with weight 800 in the app text font.
    MaterialText.render(
        vehicleName,
        modifier,
        ComposeGroupUtils.colorResourceInGroup(composer, textGroupKey, textColorId, composer, false),
        0L,
        null,
        fontFamily,
        0L,
        null,
        0L,
        0,
        false,
        0,
        0,
        TextStyleValue(0L, runtime.TextUnits.sp(14), Weight(800), null, 0L, 0, 0L, 16777209),
        composer,
        1572912,
        1572864,
        65464
    )
    // These three calls close the row, the card column and the outer box, in that order.
    composer.endGroup(true)
    composer.endGroup(true)
    composer.endGroup(true)
    // endRestartGroup returns null when no restart scope is needed; otherwise the block reruns
    // this row with the same four arguments.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = RestartLambda(rydeType, selectedRydeType, selectRydeType, changed, 6)
    }
}

fun VehicleTypeList(
    vehicleTypes: ArrayList<VehicleTypes>,
    selectedVehicleType: VehicleTypes,
    onVehicleTypeChanged: RegisterDriverDataCallback,
    composer: Composer,
    changed: Int
) {
    // The selected type is kept in a remembered state created once from selectedVehicleType, so
    // later values of that parameter do not replace it.
    composer.startRestartGroup(880844606)
    val selectedTypeRef = Ref.ObjectRef<MutableState<VehicleTypes>>()
    composer.startReplaceGroup(1869230239)
    // The two rememberedValue reads must stay in this order inside the replace group, because the
    // composer matches remembered slots by position.
    var remembered = composer.rememberedValue()
    if (remembered === EmptyMarker.VALUE) {
        remembered = RuntimeUtils.stateOf(selectedVehicleType)
        composer.updateRememberedValue(remembered)
    }
    val typeState = remembered as MutableState<VehicleTypes>
    var rememberedScroll = composer.rememberedValue()
    if (rememberedScroll === EmptyMarker.VALUE) {
        rememberedScroll = ListScrollState()
        composer.updateRememberedValue(rememberedScroll)
    }
    composer.endGroup(false)
    // The ObjectRef carries this same state object into the grid content.
    selectedTypeRef.element = typeState
    // The scroll state is remembered once, so scroll position is kept across recomposition.
    val listState = rememberedScroll as ListScrollState
    val spacing = 16f
    // Padding of 16 is applied on every side of the grid content.
    val contentPadding = ContentPadding(spacing, spacing, spacing, spacing)
    // DocumentCallbacks receives the list, the selection ref and the change callback, so grid
    // items work from the shared selection state.
    LazyGrids.grid(
        listState,
        Modifier.fillMaxWidth(1.0f),
        null,
        contentPadding,
        null,
        null,
        null,
        false,
        null,
        DocumentCallbacks(vehicleTypes, selectedTypeRef, onVehicleTypeChanged, 5),
        composer,
        3120,
        0,
        1012
    )
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = RestartLambda(vehicleTypes, selectedVehicleType, onVehicleTypeChanged, changed, 5)
    }
}
