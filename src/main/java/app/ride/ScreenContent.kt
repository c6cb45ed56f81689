/*
 * Renders one of several Compose screen bodies from a single two-argument lambda object, with the
 * integer branch choosing the body inside invoke. The four secondary constructors fill the same
 * six untyped fields in different orders. Each branch casts those fields back to the types it
 * expects, so what a field means depends on the branch. Most branches follow one ConstraintLayout
 * sequence: write Unit into the state in primary, read scope.b, call scope.f(), create references
 * in a fixed order, emit children with remembered constraint blocks, close every group, then
 * schedule callback when scope.b changed. Branch 2 calls DetailsSection, branch 4 builds nodes by
 * hand, and branch 6 runs renderDetails.
 */
package app.ride


import runtime.*
import d0.*
import android.content.Context
import app.account.ProfileConstraints
import app.account.ProfileContent
import app.constraints.ListContent
import app.constraints.PairConstraint
import app.constraints.RefConstraint
import app.details.DetailsSection
import app.documents.DocumentConstraints
import app.home.ConstraintLambda
import app.home.nav.TripSheetCallback
import app.layout.LinkedConstraint
import app.ride.ConstraintStyler
import app.profile.ProfileActions
import app.resources.StyleResources
import app.state.HomeUiState
import app.state.ProfileState
import app.status.DocumentStatus
import app.summary.RideSummaryClick
import app.summary.StatusToggle
import app.summary.SummaryAction
import app.summary.SummaryConstraints
import app.welcome.BottomConstraint
import app.welcome.ContextAction
import app.welcome.WelcomeConstraints
import app.welcome.WelcomeContent
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData
import com.example.myapplication.zNetwork.models.authResponseModel.GetRideSummaryResponseModel
import components.ScreenParts
import theme.AppFont
import d0.O2_2
import material.Texts
import material.Typographies
import material.ProgressIndicators
import d0.c2_2
import material.Buttons
import material.Icons
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Typography
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontFamily
import androidx.constraintlayout.compose.ConstraintLayoutScope
import node.NodeSetters
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import layouts.Arrangements
import lazylist.LazyLists
import layouts.FoundationLayouts
import layouts.Modifiers
import graphics.Shapes

/**
 * Composable screen content, selected by [branch].
 */
@Suppress("UNCHECKED_CAST")
class ScreenContent private constructor(
    @JvmField val branch: Int,
    @JvmField val primary: Any?,
    @JvmField val owner: Any?,
    @JvmField val callback: Any?,
    @JvmField val payload: Any?,
    @JvmField val secondary: Any?
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Fixes branch 2 and stores data in primary, extra in owner, content in callback, drawing in
     * payload and modifier in secondary. This is the layout branch 2 casts back when it calls
     * DetailsSection. The flags argument is not kept in any field.
     */
    constructor(
        data: V8.a_2,
        modifier: Modifier,
        extra: Any?,
        content: U8.p_2,
        drawing: z0.f_2,
        flags: Int
    ) : this(2, data, extra, content, drawing, modifier)

    /**
     * Lets the caller pick the branch for ConstraintLayout content. State goes to primary, scope
     * to owner and onHelpersChanged to callback, which are the three fields every such branch
     * reads. Payload and secondary go to the fields of the same name. A branch 2 object built here
     * would fail the casts in branch 2, because that branch expects the other constructor's field
     * layout.
     */
    constructor(
        state: MutableState,
        scope: ConstraintLayoutScope,
        onHelpersChanged: Function0<*>,
        secondary: Any?,
        payload: Any?,
        branch: Int
    ) : this(branch, state, scope, onHelpersChanged, payload, secondary)

    /**
     * Stores exactly what the constructor above stores, but takes payload before secondary. Both
     * signatures begin with the same six parameter types, so the extra Boolean is what lets the
     * two overloads coexist. Its value is not stored.
     */
    constructor(
        state: MutableState,
        scope: ConstraintLayoutScope,
        onHelpersChanged: Function0<*>,
        payload: Any?,
        secondary: Any?,
        branch: Int,
        swapped: Boolean
    ) : this(branch, state, scope, onHelpersChanged, payload, secondary)

    /**
     * Fixes branch 4. That branch reads title from primary, actions from secondary, body from
     * owner, colors from callback and textStyle from payload. Body is only tested for null there,
     * as one of the three values that turn on the divider.
     */
    constructor(
        title: o0.c_2?,
        actions: o0.c_2?,
        body: o0.c_2?,
        colors: d0.P_2,
        textStyle: TextStyle
    ) : this(4, title, body, colors, textStyle, actions)

    /**
     * composerArg must be the current Composer and changedArg a Number holding the changed
     * bitmask; every branch casts both. start, empty and modifier are read once here so that all
     * branches share them.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val start = Alignment.Start
        val empty = Composer.Empty
        val modifier = Modifier
        when (branch) {
            // Header, optional loader and item list.
            0 -> {
                val composer = composerArg as Composer
                // The low two bits of changed equal to 2 mean no parameter changed. If the
                // composer also reports that skipping is allowed, the whole body is skipped via
                // skipToGroupEnd(). Every branch except 2 and 6 repeats this guard.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (primary as MutableState).value = Unit
                    val scope = owner as ConstraintLayoutScope
                    // The value of scope.b is captured before any child is emitted. The comparison
                    // after the groups close therefore tells whether building this content altered
                    // it, and only then is callback handed to the side effect.
                    val helpersHash = scope.b
                    // Resets the reference scope so that the createRef() calls below hand out references
                    // in the same order on every recomposition. Reordering or adding createRef() calls
                    // shifts which reference each child binds to.
                    scope.f()
                    composer.startReplaceGroup(1924876318)
                    val root = scope.createRefs().t as ConstraintLayoutScope
                    // References come out in the order header, list, loader. The loader reference
                    // is created even when no loader is shown, so the header and list keep the
                    // same references whether isLoading is true or false.
                    val headerRef = root.createRef()
                    val listRef = root.createRef()
                    val loaderRef = root.createRef()
                    composer.startReplaceGroup(754830109)
                    val viewState = secondary as MutableState
                    // Visibility is read from the state's current value. Because viewState is a
                    // MutableState read during composition, this content recomposes when that
                    // value is replaced.
                    if ((viewState.value as HomeMapScreenViewState).isLoading) {
                        val loaderColor = ComposeHelpers.colorResource(2131100694, composer)
                        // Padding of 16 comes first in the chain, then a height of 50, and the
                        // loader's constraint is appended after both.
                        val loaderModifier = Modifiers.height(
                            Modifiers.padding(modifier, 16f), 50f)
                        composer.startReplaceGroup(754838733)
                        // This is the remember pattern used throughout. rememberedValue() returns
                        // Composer.Empty on the first composition of the group, so the constant
                        // block is stored once and reused afterwards. Blocks built only from
                        // constants are never rebuilt. Blocks that capture a reference are also
                        // rebuilt whenever composer.changed reports that reference differs, as in
                        // the list block below.
                        var loaderBlock = composer.rememberedValue()
                        if (loaderBlock === empty) {
                            loaderBlock = ConstrainBlocks.loader
                            composer.updateRememberedValue(loaderBlock)
                        }
                        composer.endGroup(false)
                        // The loader is only composed while isLoading is true. Its startReplaceGroup/q group is
                        // always closed, so the slot table stays balanced in both cases.
                        ProgressIndicators.CircularProgressIndicator(ConstraintLayoutScope.c(loaderModifier, loaderRef, loaderBlock as (Any?) -> Unit), loaderColor, 0.0f, 0L, 0,
                            composer, 0, 28)
                    }
                    // Closes the loader group whether or not isLoading was true, so the groups
                    // opened before and after it stay paired.
                    composer.endGroup(false)
                    val title = ComposeHelpers.stringResource(2132083571, composer)
                    composer.startReplaceGroup(754855499)
                    var headerBlock = composer.rememberedValue()
                    if (headerBlock === empty) {
                        headerBlock = ConstrainBlocks.header
                        composer.updateRememberedValue(headerBlock)
                    }
                    composer.endGroup(false)
                    val headerModifier = ConstraintLayoutScope.c(modifier, headerRef, headerBlock as (Any?) -> Unit)
                    // payload must be a ConstraintStyler. Wrapped in DocumentClickAction with the
                    // value 0, it becomes the top bar's action. Branch 1 and the welcome branch
                    // wrap the same field with 1 and 3.
                    ScreenParts.TopBar(title, DocumentClickAction(payload as ConstraintStyler, 0), null, false, 0, headerModifier, false,
                        composer, 3072, 84)
                    composer.startReplaceGroup(754863049)
                    val items = (viewState.value as HomeMapScreenViewState).items
                    // A null list counts as size 0, so the list and its remembered blocks are only
                    // emitted for at least one item. For example, null or an empty list leave the
                    // group empty, while three items compose the LazyColumn.
                    if ((items?.size ?: 0) > 0) {
                        composer.startReplaceGroup(754866893)
                        // The list block captures headerRef, so composer.changed(headerRef) forces
                        // a new RefConstraint whenever the reference differs from the one stored
                        // on the last pass.
                        val headerChanged = composer.changed(headerRef)
                        var listBlock = composer.rememberedValue()
                        if (headerChanged || listBlock === empty) {
                            listBlock = RefConstraint(headerRef, 1)
                            composer.updateRememberedValue(listBlock)
                        }
                        composer.endGroup(false)
                        val listModifier = ConstraintLayoutScope.c(modifier, listRef, listBlock as (Any?) -> Unit)
                        val spacing = Arrangements.spacedBy(12f)
                        composer.startReplaceGroup(754879622)
                        // ListContent captures the viewState object itself, not its current value.
                        // It is therefore rebuilt only when a different state object arrives; new
                        // values inside the same state do not rebuild it.
                        val stateChanged = composer.changed(viewState)
                        var listContent = composer.rememberedValue()
                        if (stateChanged || listContent === empty) {
                            listContent = ListContent(viewState, 1)
                            composer.updateRememberedValue(listContent)
                        }
                        composer.endGroup(false)
                        // Items are separated by the spacing of 12 from spacedBy, and listContent
                        // supplies the item-building lambda.
                        LazyLists.LazyColumn(listModifier, null, null, spacing, null, null, false, null,
                            listContent as (Any?) -> Unit, composer, 24576, 494)
                    }
                    // Closes the items group (754863049) and then the root group (1924876318). startReplaceGroup/q
                    // calls must pair exactly or the slot table becomes corrupt.
                    composer.endGroup(false)
                    composer.endGroup(false)
                    // Compared with the value read before scope.f(). When they are equal, callback
                    // is not scheduled on this pass.
                    if (scope.b != helpersHash) {
                        ComposeEffects.sideEffect(callback as () -> Unit, composer)
                    }
                }
            }
            // Ride summary header: back icon, title and action.
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (primary as MutableState).value = Unit
                    val scope = owner as ConstraintLayoutScope
                    val helpersHash = scope.b
                    scope.f()
                    composer.startReplaceGroup(-1994934464)
                    val root = scope.createRefs().t as ConstraintLayoutScope
                    // The creation order icon, title, action fixes which reference each child
                    // binds to, exactly as in branch 0.
                    val iconRef = root.createRef()
                    val titleRef = root.createRef()
                    val actionRef = root.createRef()
                    val icon = ComposeHelpers.painterResource(2131231238, composer, 0)
                    val iconTint = ComposeHelpers.colorResource(2131100025, composer)
                    composer.startReplaceGroup(-341439927)
                    var iconBlock = composer.rememberedValue()
                    if (iconBlock === empty) {
                        iconBlock = SummaryConstraints.icon
                        composer.updateRememberedValue(iconBlock)
                    }
                    composer.endGroup(false)
                    // navigator ends up as payload cast to ConstraintStyler. The same object
                    // drives the back icon's DocumentClickAction with value 1 and the
                    // RideSummaryClick on the action text.
                    val navigator: ConstraintStyler
                    // The back icon passes an empty content description, and its click handling is
                    // layered on top of its constraint modifier.
                    Icons.Icon(icon, "",
                        Modifiers.clickable(ConstraintLayoutScope.c(modifier, iconRef, iconBlock as (Any?) -> Unit), null,
                            DocumentClickAction(payload as ConstraintStyler, 1).also { navigator = payload }, 15),
                        iconTint, composer, 56, 0)
                    val title = ComposeHelpers.stringResource(2132083595, composer)
                    val typography = Typographies.LocalTypography
                    // The title starts from the theme typography slot titleMedium and overrides color, size
                    // 18, weight 600, the shared font, line height 22 and letter spacing 0.
                    // 4294967296L is the unit tag passed with the value to packTextUnit.
                    val titleBase = (composer.consume(typography) as Typography).titleMedium
                    val fontFamily = StyleResources.fontFamily
                    val titleWeight = FontWeight(600)
                    val titleSize = runtime.TextUnits.sp(18)
                    val titleLineHeight = runtime.packTextUnit(22.0f, 4294967296L)
                    val titleLetterSpacing = runtime.packTextUnit(0.0f, 4294967296L)
                    val titleStyle = TextStyle.copyPacked(titleBase, ComposeHelpers.colorResource(2131100025, composer), titleSize, titleWeight, fontFamily,
                        titleLetterSpacing, 3, titleLineHeight, null, null, 16613208)
                    composer.startReplaceGroup(-341414695)
                    var titleBlock = composer.rememberedValue()
                    if (titleBlock === empty) {
                        titleBlock = SummaryConstraints.title
                        composer.updateRememberedValue(titleBlock)
                    }
                    composer.endGroup(false)
                    Texts.Text(title, ConstraintLayoutScope.c(modifier, titleRef, titleBlock as (Any?) -> Unit), 0L, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65532)
                    // The action text repeats the title's size 18, weight 600, line height 22 and
                    // letter spacing 0, but takes its colour from a different colour resource.
                    val actionText = ComposeHelpers.stringResource(2132083410, composer)
                    // Typography is consumed again rather than reusing titleBase. Both reads
                    // resolve the same composition local at the same point, so both give the
                    // theme's titleMedium.
                    val actionBase = (composer.consume(typography) as Typography).titleMedium
                    val actionWeight = FontWeight(600)
                    val actionSize = runtime.TextUnits.sp(18)
                    val actionLineHeight = runtime.packTextUnit(22.0f, 4294967296L)
                    val actionLetterSpacing = runtime.packTextUnit(0.0f, 4294967296L)
                    val actionStyle = TextStyle.copyPacked(actionBase, ComposeHelpers.colorResource(2131099718, composer), actionSize, actionWeight, fontFamily,
                        actionLetterSpacing, 3, actionLineHeight, null, null, 16613208)
                    composer.startReplaceGroup(-341388787)
                    var actionBlock = composer.rememberedValue()
                    if (actionBlock === empty) {
                        actionBlock = SummaryConstraints.action
                        composer.updateRememberedValue(actionBlock)
                    }
                    composer.endGroup(false)
                    // The chain order is constraint, clickable, rounded white background, then
                    // padding of 10 and 5. Because the background precedes the padding, the white
                    // shape also covers the padded area, and the click area spans all of it.
                    val actionModifier = Modifiers.clickable(
                        ConstraintLayoutScope.c(modifier, actionRef, actionBlock as (Any?) -> Unit), null,
                        RideSummaryClick(secondary as GetRideSummaryResponseModel, navigator, 0), 15)
                    val actionBackground = graphics.Colors.White
                    val radius = 10f
                    Texts.Text(actionText,
                        Modifiers.padding(
                            Modifiers.background(actionModifier, actionBackground, Shapes.RoundedCornerShape(radius)), radius, 5f),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, actionStyle, composer, 0, 0, 65532)
                    // Closes the root group; each remembered-block group was closed right after it
                    // opened.
                    composer.endGroup(false)
                    if (scope.b != helpersHash) {
                        ComposeEffects.sideEffect(callback as () -> Unit, composer)
                    }
                }
            }
            2 -> {
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // No skip check runs here. The changed bits are read and dropped, and
                // DetailsSection instead receives the flags that updateChangedFlags derives from
                // the constant.
                val flags = ComposeHelpers.updateChangedFlags(32769)
                // The casts rely on the branch 2 constructor's layout. data comes from primary,
                // modifier from secondary, extra from owner, content from callback and drawing
                // from payload.
                DetailsSection(primary as V8.a_2, secondary as Modifier, owner, callback as U8.p_2, payload as z0.f_2, composer,
                    flags)
            }
            // Document row: type, status icon, rejection reason and optional details.
            3 -> {
                val composer = composerArg as Composer
                // This is the same skip rule as the other branches with the condition inverted.
                // The body runs unless the low bits are 2 and skipping is allowed; otherwise the
                // else at the end skips to the group end.
                if (((changedArg as Number).toInt() and 3) != 2 || !composer.skipping) {
                    (primary as MutableState).value = Unit
                    val scope = owner as ConstraintLayoutScope
                    val helpersHash = scope.b
                    scope.f()
                    composer.startReplaceGroup(-2017422213)
                    val root = scope.createRefs().t as ConstraintLayoutScope
                    // Four references are created in the order title, status icon, details,
                    // reason. The details and reason references exist even when those children are
                    // not shown.
                    val titleRef = root.createRef()
                    val statusIconRef = root.createRef()
                    val detailsRef = root.createRef()
                    val reasonRef = root.createRef()
                    // payload must be the DocumentData for this row; every text and the status
                    // icon come from it.
                    val document = payload as DocumentData
                    // A missing type text is shown as an empty string, as is a missing reason.
                    // toString on a null docStatus yields the text "null".
                    val docType = document.docTypeText?.toString() ?: ""
                    val docTypeColor = ComposeHelpers.colorResource(2131100025, composer)
                    val black = graphics.Colors.Black
                    val titleFont = FontFamily(AppFont.font(null, 14))
                    val titleWeight = FontWeight(800)
                    val titleSize = runtime.TextUnits.sp(18)
                    // The title style fixes black, size 18, weight 800 and the shared font, while
                    // docTypeColor is passed to Text as its own colour argument.
                    val titleStyle = packedTextStyle(black, titleSize, titleWeight, titleFont, 0L, 0, 0L, 16777176)
                    composer.startReplaceGroup(-65064918)
                    var titleBlock = composer.rememberedValue()
                    if (titleBlock === empty) {
                        titleBlock = DocumentConstraints.title
                        composer.updateRememberedValue(titleBlock)
                    }
                    composer.endGroup(false)
                    Texts.Text(docType, ConstraintLayoutScope.c(modifier, titleRef, titleBlock as (Any?) -> Unit), docTypeColor, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65528)
                    // Wraps the status-dependent reason in its own group, so its slots appear and
                    // disappear together as the status changes.
                    composer.startReplaceGroup(-65060230)
                    val status = document.docStatus.toString()
                    // Status "2" shows the rejection reason.
                    if (status == "2") {
                        // Any status other than "2" shows no reason text at all, even if reason is
                        // set.
                        val reason = document.reason?.toString() ?: ""
                        val reasonColor = ComposeHelpers.colorResource(2131101082, composer)
                        val reasonFont = FontFamily(AppFont.font(null, 14))
                        val reasonWeight = FontWeight(600)
                        val reasonSize = runtime.TextUnits.sp(15)
                        val reasonStyle = packedTextStyle(reasonColor, reasonSize, reasonWeight, reasonFont, 0L, 0, 0L, 16777176)
                        composer.startReplaceGroup(-65045963)
                        // The reason, status icon and details all hang off titleRef. Each keeps
                        // its own remembered block, rebuilt when that reference changes.
                        val titleChanged = composer.changed(titleRef)
                        var reasonBlock = composer.rememberedValue()
                        if (titleChanged || reasonBlock === empty) {
                            reasonBlock = RefConstraint(titleRef, 21)
                            composer.updateRememberedValue(reasonBlock)
                        }
                        composer.endGroup(false)
                        Texts.Text(reason, ConstraintLayoutScope.c(modifier, reasonRef, reasonBlock as (Any?) -> Unit), 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, reasonStyle, composer, 0, 0, 65532)
                    }
                    composer.endGroup(false)
                    val docStatus = document.docStatus
                    // Takes the first DocumentStatus whose code equals the status text. For
                    // example, docStatus 2 gives "2" and picks an entry with code "2" if one
                    // exists. A value that no entry matches falls back to DEFAULT's icon.
                    val matched = DocumentStatus.values().firstOrNull { it.code == docStatus.toString() }
                    val statusIcon = ComposeHelpers.painterResource((matched ?: DocumentStatus.DEFAULT).icon, composer, 0)
                    val statusTint = graphics.Colors.Transparent
                    composer.startReplaceGroup(-65031730)
                    val titleChanged = composer.changed(titleRef)
                    var statusIconBlock = composer.rememberedValue()
                    if (titleChanged || statusIconBlock === empty) {
                        statusIconBlock = RefConstraint(titleRef, 22)
                        composer.updateRememberedValue(statusIconBlock)
                    }
                    composer.endGroup(false)
                    // The status icon is sized 24 after its constraint is applied.
                    Icons.Icon(statusIcon, "",
                        Modifiers.size(
                            ConstraintLayoutScope.c(modifier, statusIconRef, statusIconBlock as (Any?) -> Unit), 24f),
                        statusTint, composer, 3128, 0)
                    composer.startReplaceGroup(-65024413)
                    // secondary must be a MutableState holding a Boolean, and reading it here
                    // recomposes the row when it flips. When true, a full-width column node is
                    // placed by the details constraint. When false, nothing is emitted and this
                    // group stays empty.
                    if ((secondary as MutableState).value as Boolean) {
                        val fillWidth = modifier.fillMaxWidth(1.0f)
                        composer.startReplaceGroup(-65019946)
                        val refChanged = composer.changed(titleRef)
                        var detailsBlock = composer.rememberedValue()
                        if (refChanged || detailsBlock === empty) {
                            detailsBlock = RefConstraint(titleRef, 23)
                            composer.updateRememberedValue(detailsBlock)
                        }
                        composer.endGroup(false)
                        val detailsModifier = ConstraintLayoutScope.c(fillWidth, detailsRef, detailsBlock as (Any?) -> Unit)
                        // The column policy arranges children from the top and aligns them to the
                        // start.
                        val measurePolicy = Published.columnPolicy(Arrangement.Top, start, composer, 0)
                        // The column node setup follows a fixed order: start the node (create it
                        // on first insert, otherwise reuse it), then set the measure policy,
                        // locals, key hash when new or changed, and modifier. Finally endGroup(true) ends
                        // the node.
                        val keyHash = composer.compositeKeyHash.hashCode()
                        val locals = composer.currentCompositionLocalMap
                        // materialize resolves the constrained modifier against this composer
                        // before it is stored on the node.
                        val materialized = composer.materialize(detailsModifier)
                        val factory = NodeSetters.factory
                        composer.startReusableNode()
                        // inserting is true while inserting new nodes. The factory is only invoked then.
                        // During recomposition the existing node is reused.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposeHelpers.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                        ComposeHelpers.setNodeValue(composer, locals, NodeSetters.setLocalMap)
                        val setKeyHash = NodeSetters.setKeyHash
                        // The key hash is written when the node is new or when the remembered
                        // value differs from the current hash. An unchanged hash causes no write.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
                        composer.endGroup(true)
                    }
                    // Closes the details group and then the root group, matching the two groups
                    // opened above.
                    composer.endGroup(false)
                    composer.endGroup(false)
                    if (scope.b != helpersHash) {
                        ComposeEffects.sideEffect(callback as () -> Unit, composer)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Titled row with optional actions and a divider below.
            4 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike the other branches, this one builds layout nodes directly. It emits a
                    // full-width column containing a full-width row, and the divider follows the
                    // row inside the column.
                    val columnFill = modifier.fillMaxWidth(1.0f)
                    val columnPolicy = Published.columnPolicy(Arrangement.Top, start, composer, 0)
                    // The hash, locals and materialized modifier are read before startReusableNode
                    // and then applied to the node in the same order as in branch 3.
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(columnFill)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeHelpers.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocalMap
                    ComposeHelpers.setNodeValue(composer, columnLocals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // As in branch 3, the key hash is only reapplied when the node is new or the
                    // remembered hash differs.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        ComposeHelpers.applyKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeHelpers.setNodeValue(composer, columnModifier, setModifier)
                    val title = primary as o0.c_2?
                    val actions = secondary as o0.c_2?
                    val arrangement = if (title != null && actions != null) Arrangement.SpaceEvenly else if (title != null) Arrangement.Start else Arrangement.End
                    val rowFill = modifier.fillMaxWidth(1.0f)
                    // Children of the row are centred vertically.
                    val rowPolicy = Published.rowPolicy(arrangement, Alignment.CenterVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materialize(rowFill)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        ComposeHelpers.applyKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    ComposeHelpers.setNodeValue(composer, rowModifier, setModifier)
                    composer.startReplaceGroup(-1287344744)
                    // The title is wrapped and composed under payload's TextStyle, so that style
                    // reaches the title. The actions below are invoked directly without it.
                    if (title != null) {
                        val styledTitle = o0.d_2.e(-962031352, d0.b_2(title, 5), composer)
                        O2_2.a(payload as TextStyle, styledTitle, composer, 48)
                    }
                    composer.endGroup(false)
                    composer.startReplaceGroup(-1287336668)
                    if (actions != null) {
                        // Actions receive 0 as their changed flags. Under the guard used in this
                        // file, low bits of 0 never equal 2, so a body guarded that way does not
                        // skip.
                        actions.invoke(composer, 0)
                    }
                    composer.endGroup(false)
                    // endGroup(true) ends the row node. The divider below belongs to the outer column.
                    composer.endGroup(true)
                    composer.startReplaceGroup(1995137078)
                    // The divider appears when any of body, title or actions is non-null; with all
                    // three null, the column holds only an empty row. callback must be a d0.P_2,
                    // whose x value is passed to the divider call.
                    if (owner as o0.c_2? != null || title != null || actions != null) {
                        c2_2.f(null, 0.0f, (callback as d0.P_2).x, composer, 0, 3)
                    }
                    composer.endGroup(false)
                    // Closes the column node opened at the top of this branch.
                    composer.endGroup(true)
                }
            }
            // Driver card: avatar, name, vehicle and status switch.
            5 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (primary as MutableState).value = Unit
                    val scope = owner as ConstraintLayoutScope
                    val helpersHash = scope.b
                    scope.f()
                    composer.startReplaceGroup(-314579574)
                    val root = scope.createRefs().t as ConstraintLayoutScope
                    // References are created in the order avatar, name, vehicle, switch. The name
                    // and vehicle blocks capture the avatar and switch references, so all four
                    // must exist before those blocks are built.
                    val avatarRef = root.createRef()
                    val nameRef = root.createRef()
                    val vehicleRef = root.createRef()
                    val switchRef = root.createRef()
                    // secondary must be a HomeUiState; the login data and the switch status come
                    // from it.
                    val state = secondary as HomeUiState
                    val imageUrl = state.loginData.userImage.toString()
                    // The avatar is clipped first and then sized 70, and its constraint is
                    // appended afterwards.
                    val avatarModifier = Modifiers.size(
                        modifier.clip(M.f_2.a), 70f)
                    composer.startReplaceGroup(1375333037)
                    var avatarBlock = composer.rememberedValue()
                    if (avatarBlock === empty) {
                        avatarBlock = ConstraintLambda.avatar
                        composer.updateRememberedValue(avatarBlock)
                    }
                    composer.endGroup(false)
                    J0.c_2.g(imageUrl, ConstraintLayoutScope.c(avatarModifier, avatarRef, avatarBlock as (Any?) -> Unit), 2131231476, true,
                        composer, 3072, 0)
                    val loginData = state.loginData
                    val userName = loginData.userName
                    // A null userName, or one for which Q9.i_2.X returns true, shows "Not
                    // Available"; otherwise the name's string form is shown.
                    val name = if (userName != null && !Q9.i_2.X(userName)) loginData.userName.toString()
                        else "Not Available"
                    val nameSize = runtime.TextUnits.sp(20)
                    val nameColor = ComposeHelpers.colorResource(2131099689, composer)
                    val nameLineHeight = runtime.TextUnits.sp(26)
                    val nameFont = FontFamily(AppFont.font(null, 14))
                    val nameWeight = FontWeight(700)
                    // The name uses size 20, line height 26 and weight 700 in the shared font.
                    val nameStyle = packedTextStyle(nameColor, nameSize, nameWeight, nameFont, 0L, 0, nameLineHeight, 16646104)
                    composer.startReplaceGroup(1375362994)
                    // The name is constrained between avatar and switch. Either ref changing
                    // invalidates the cached block. Using or instead of || makes both changed() calls
                    // always run, keeping the slot reads consistent.
                    val nameRefsChanged = composer.changed(avatarRef) or composer.changed(switchRef)
                    var nameBlock = composer.rememberedValue()
                    if (nameRefsChanged || nameBlock === empty) {
                        nameBlock = PairConstraint(avatarRef, switchRef, 8)
                        composer.updateRememberedValue(nameBlock)
                    }
                    composer.endGroup(false)
                    Texts.Text(name, ConstraintLayoutScope.c(modifier, nameRef, nameBlock as (Any?) -> Unit), 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, nameStyle, composer, 0, 0, 65532)
                    val status = state.status
                    if (status == 1) {
                        composer.startReplaceGroup(1375375296)
                        ComposeHelpers.stringResource(2132083462, composer)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1375376993)
                        ComposeHelpers.stringResource(2132083457, composer)
                        composer.endGroup(false)
                    }
                    // builder holds a space, the vehicle label, a space, vehicleNo and an opening
                    // parenthesis. For a vehicleNo of AB12 that is a leading space, the label, a
                    // space, then AB12(. V3.c_2.n then receives it with modelName and a closing
                    // parenthesis to produce vehicle.
                    val builder = StringBuilder(" ")
                        .append(ComposeHelpers.stringResource(2132083814, composer)).append(' ')
                        .append(loginData.vehicleNo).append('(')
                    val makeDetails = loginData.makeDetails
                    // A null makeDetails and a null modelName both give "N/A".
                    val modelName = makeDetails?.modelName ?: "N/A"
                    val vehicle = V3.c_2.n(builder, modelName, ')')
                    val vehicleSize = runtime.TextUnits.sp(14)
                    val vehicleColor = ComposeHelpers.colorResource(2131099689, composer)
                    val vehicleFont = FontFamily(AppFont.font(null, 14))
                    val vehicleWeight = FontWeight(600)
                    val vehicleStyle = packedTextStyle(vehicleColor, vehicleSize, vehicleWeight, vehicleFont, 0L, 0, 0L, 16777176)
                    composer.startReplaceGroup(1375397827)
                    // The vehicle text is placed relative to both the name and the avatar, so a
                    // change in either reference rebuilds its block.
                    val vehicleRefsChanged = composer.changed(nameRef) or composer.changed(avatarRef)
                    var vehicleBlock = composer.rememberedValue()
                    if (vehicleRefsChanged || vehicleBlock === empty) {
                        vehicleBlock = PairConstraint(nameRef, avatarRef, 9)
                        composer.updateRememberedValue(vehicleBlock)
                    }
                    composer.endGroup(false)
                    // Width is fixed at 200 after the constraint is applied.
                    Texts.Text(vehicle,
                        Modifiers.width(
                            ConstraintLayoutScope.c(modifier, vehicleRef, vehicleBlock as (Any?) -> Unit), 200f),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, vehicleStyle, composer, 0, 0, 65532)
                    composer.startReplaceGroup(1375407630)
                    var switchBlock = composer.rememberedValue()
                    if (switchBlock === empty) {
                        switchBlock = ConstraintLambda.toggle
                        composer.updateRememberedValue(switchBlock)
                    }
                    composer.endGroup(false)
                    val switchModifier = ConstraintLayoutScope.c(modifier, switchRef, switchBlock as (Any?) -> Unit)
                    val checkedThumb = ComposeHelpers.colorResource(2131100018, composer)
                    val checkedTrack = ComposeHelpers.colorResource(2131100036, composer)
                    val colorScheme = d0.F_2.a
                    val switchColors = c2_2.m(checkedThumb, checkedTrack, (composer.consume(colorScheme) as d0.D_2).f,
                        (composer.consume(colorScheme) as d0.D_2).h, composer)
                    // The switch is on only for status 1; 0 or any other value shows it off.
                    val checked = status == 1
                    composer.startReplaceGroup(1375426350)
                    val toggle = payload as StatusToggle
                    // onToggle wraps the StatusToggle from payload and is rebuilt only when a
                    // different toggle object arrives.
                    val toggleChanged = composer.changed(toggle)
                    var onToggle = composer.rememberedValue()
                    if (toggleChanged || onToggle === empty) {
                        onToggle = TripSheetCallback(toggle, 8)
                        composer.updateRememberedValue(onToggle)
                    }
                    composer.endGroup(false)
                    // The switch is enabled and uses onToggle as its change handler. Its colours
                    // are built from two colour resources and two colour scheme values.
                    androidx.compose.material3.a_2.a(checked, onToggle as (Any?) -> Unit, switchModifier, true, switchColors,
                        composer, 24576, 72)
                    // Closes the root group; every block group above was closed as it was opened.
                    composer.endGroup(false)
                    if (scope.b != helpersHash) {
                        ComposeEffects.sideEffect(callback as () -> Unit, composer)
                    }
                }
            }
            // Branch 6 runs renderDetails, which carries its own skip guard.
            6 -> renderDetails(composerArg, changedArg)
            // Welcome screen: image, title and two buttons.
            else -> {
                // Every branch value not matched above, including negatives and values over 6,
                // lands here.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (primary as MutableState).value = Unit
                    val scope = owner as ConstraintLayoutScope
                    val helpersHash = scope.b
                    scope.f()
                    composer.startReplaceGroup(-1050691094)
                    val root = scope.createRefs().t as ConstraintLayoutScope
                    // Four references are created before scope.b() is called. Its result,
                    // bottomBarrier, keys both button blocks.
                    val imageRef = root.createRef()
                    val titleRef = root.createRef()
                    val primaryButtonRef = root.createRef()
                    val secondaryButtonRef = root.createRef()
                    val bottomBarrier = scope.b()
                    val image = ComposeHelpers.painterResource(2131231349, composer, 0)
                    composer.startReplaceGroup(-1973549007)
                    var imageBlock = composer.rememberedValue()
                    if (imageBlock === empty) {
                        imageBlock = WelcomeConstraints.image
                        composer.updateRememberedValue(imageBlock)
                    }
                    composer.endGroup(false)
                    // The image gets an empty content description and the image constraint.
                    x6.a_2.d(image, "", ConstraintLayoutScope.c(modifier, imageRef, imageBlock as (Any?) -> Unit), null, null, 0.0f, null,
                        composer, 56, 120)
                    val title = ComposeHelpers.stringResource(2132082760, composer)
                    composer.startReplaceGroup(-1973536801)
                    val imageChanged = composer.changed(imageRef)
                    var titleBlock = composer.rememberedValue()
                    if (imageChanged || titleBlock === empty) {
                        // The title is positioned from imageRef, and its block is rebuilt when
                        // that reference changes.
                        titleBlock = LinkedConstraint(imageRef, 25)
                        composer.updateRememberedValue(titleBlock)
                    }
                    composer.endGroup(false)
                    // The width is 218. The style below is the theme's titleLarge with size 20,
                    // weight 600, line height 26 and the shared font.
                    val titleModifier = Modifiers.width(
                        ConstraintLayoutScope.c(modifier, titleRef, titleBlock as (Any?) -> Unit), 218f)
                    val titleBase = (composer.consume(Typographies.LocalTypography) as Typography).titleLarge
                    val fontFamily = StyleResources.fontFamily
                    val titleWeight = FontWeight(600)
                    val titleSize = runtime.TextUnits.sp(20)
                    Texts.Text(title, titleModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyle.copyPacked(titleBase, ComposeHelpers.colorResource(2131099689, composer), titleSize, titleWeight, fontFamily, 0L, 3,
                            runtime.packTextUnit(26.0f, 4294967296L), null, null, 16613336), composer, 0, 0, 65532)
                    val radius = 12f
                    val outlinedShape = Shapes.RoundedCornerShape(radius)
                    // The outlined button's border is 1 wide and uses the same colour resource as
                    // the filled button's container below.
                    val border = ka.d_2.a(1f, ComposeHelpers.colorResource(2131100694, composer))
                    composer.startReplaceGroup(-1973503895)
                    // Each button block has its own group and its own changed check on
                    // bottomBarrier. The second check cannot reuse the first one's result, because
                    // each remembered slot records its own comparison.
                    val barrierChanged = composer.changed(bottomBarrier)
                    var secondaryBlock = composer.rememberedValue()
                    if (barrierChanged || secondaryBlock === empty) {
                        secondaryBlock = BottomConstraint(bottomBarrier, 0)
                        composer.updateRememberedValue(secondaryBlock)
                    }
                    composer.endGroup(false)
                    val secondaryModifier = ConstraintLayoutScope.c(modifier, secondaryButtonRef, secondaryBlock as (Any?) -> Unit)
                    // The outlined button is emitted first. Its action is payload cast to
                    // ConstraintStyler and wrapped in DocumentClickAction with value 3, and it
                    // shows WelcomeContent.secondaryLabel.
                    Buttons.OutlinedButton(DocumentClickAction(payload as ConstraintStyler, 3), secondaryModifier, false, outlinedShape, null,
                        border, null, WelcomeContent.secondaryLabel, composer, 805306368, 436)
                    val filledShape = Shapes.RoundedCornerShape(radius)
                    val buttonColors = d0.q.a(ComposeHelpers.colorResource(2131100694, composer), 0L, 0L, 0L, composer, 14)
                    composer.startReplaceGroup(-1973453177)
                    val barrierChangedAgain = composer.changed(bottomBarrier)
                    var primaryBlock = composer.rememberedValue()
                    if (barrierChangedAgain || primaryBlock === empty) {
                        primaryBlock = BottomConstraint(bottomBarrier, 1)
                        composer.updateRememberedValue(primaryBlock)
                    }
                    composer.endGroup(false)
                    val primaryModifier = ConstraintLayoutScope.c(modifier, primaryButtonRef, primaryBlock as (Any?) -> Unit)
                    // The filled button takes secondary as an Android Context through
                    // ContextAction with 0 and shows WelcomeContent.primaryLabel.
                    Buttons.Button(ContextAction(secondary as Context, 0), primaryModifier, false, filledShape, buttonColors, null,
                        null, null, null, WelcomeContent.primaryLabel, composer, 805306368, 484)
                    // Closes the root group; both button block groups were already closed.
                    composer.endGroup(false)
                    if (scope.b != helpersHash) {
                        ComposeEffects.sideEffect(callback as () -> Unit, composer)
                    }
                }
            }
        }
    }

    // Profile card: avatar, name, phone number and action button.
    private fun renderDetails(composerArg: Any?, changedArg: Any?) {
        // This follows the same ConstraintLayout sequence as the other branches: the same guard,
        // the Unit write, the scope.b capture, the scope.f() reset, a fixed reference order, and
        // callback when scope.b changes.
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (primary as MutableState).value = Unit
            val scope = owner as ConstraintLayoutScope
            val helpersHash = scope.b
            scope.f()
            composer.startReplaceGroup(-1743212416)
            val root = scope.createRefs().t as ConstraintLayoutScope
            val avatarRef = root.createRef()
            val nameRef = root.createRef()
            val phoneRef = root.createRef()
            val buttonRef = root.createRef()
            // secondary must be a ProfileState here, where branch 5 expects a HomeUiState; both
            // supply loginData.
            val profile = secondary as ProfileState
            val imageUrl = profile.loginData.userImage.toString()
            val modifier = Modifier
            val avatarModifier = Modifiers.size(
                modifier.clip(M.f_2.a), 70f)
            composer.startReplaceGroup(1744888819)
            var avatarBlock = composer.rememberedValue()
            val empty = Composer.Empty
            if (avatarBlock === empty) {
                avatarBlock = ProfileConstraints.avatar
                composer.updateRememberedValue(avatarBlock)
            }
            composer.endGroup(false)
            val constrainedAvatar = ConstraintLayoutScope.c(avatarModifier, avatarRef, avatarBlock as (Any?) -> Unit)
            J0.c_2.g(imageUrl, constrainedAvatar, 2131231476, true, composer, 3072, 0)
            val loginData = profile.loginData
            val userName = loginData.userName
            // notAvailable is the fallback for the phone number. The name's fallback uses the same
            // text written inline.
            val notAvailable = "Not Available"
            // This is the same rule as the driver card: null, or a value for which Q9.i_2.X
            // returns true, shows the fallback.
            val name = if (userName != null && !Q9.i_2.X(userName)) loginData.userName.toString() else "Not Available"
            val nameSize = runtime.TextUnits.sp(20)
            // The name, the phone and the button colours all use this same colour resource.
            val nameColor = ComposeHelpers.colorResource(2131101144, composer)
            val nameLineHeight = runtime.TextUnits.sp(26)
            val nameFont = FontFamily(AppFont.font(null, 14))
            val nameWeight = FontWeight(700)
            val nameStyle = packedTextStyle(nameColor, nameSize, nameWeight, nameFont, 0L, 0, nameLineHeight, 16646104)
            composer.startReplaceGroup(1744912202)
            val avatarChanged = composer.changed(avatarRef)
            var nameBlock = composer.rememberedValue()
            if (avatarChanged || nameBlock === empty) {
                // The name is linked to avatarRef and then given a width of 150.
                nameBlock = LinkedConstraint(avatarRef, 16)
                composer.updateRememberedValue(nameBlock)
            }
            composer.endGroup(false)
            Texts.Text(name,
                Modifiers.width(ConstraintLayoutScope.c(modifier, nameRef, nameBlock as (Any?) -> Unit), 150f),
                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 65532)
            val phoneNo = loginData.phoneNo
            // The phone follows the name's rule, applied to phoneNo, and is positioned relative to
            // nameRef.
            val phone = if (phoneNo != null && !Q9.i_2.X(phoneNo)) loginData.phoneNo.toString() else notAvailable
            val phoneSize = runtime.TextUnits.sp(14)
            val phoneColor = ComposeHelpers.colorResource(2131101144, composer)
            val phoneLineHeight = runtime.TextUnits.sp(22)
            val phoneFont = FontFamily(AppFont.font(null, 14))
            val phoneWeight = FontWeight(400)
            // The phone uses size 14, line height 22 and weight 400 in the shared font.
            val phoneStyle = packedTextStyle(phoneColor, phoneSize, phoneWeight, phoneFont, 0L, 0, phoneLineHeight, 16646104)
            composer.startReplaceGroup(1744932221)
            val nameChanged = composer.changed(nameRef)
            var phoneBlock = composer.rememberedValue()
            if (nameChanged || phoneBlock === empty) {
                phoneBlock = LinkedConstraint(nameRef, 17)
                composer.updateRememberedValue(phoneBlock)
            }
            composer.endGroup(false)
            Texts.Text(phone, ConstraintLayoutScope.c(modifier, phoneRef, phoneBlock as (Any?) -> Unit), 0L, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, phoneStyle, composer, 0, 0, 65532)
            // The button is 32 wide and 24 tall before its constraint is appended.
            val buttonBase = Modifiers.height(
                Modifiers.width(modifier, 32f), 24f)
            composer.startReplaceGroup(1744943669)
            // The button block also captures avatarRef, so it runs its own changed check in its
            // own group.
            val avatarChangedAgain = composer.changed(avatarRef)
            var buttonBlock = composer.rememberedValue()
            if (avatarChangedAgain || buttonBlock === empty) {
                buttonBlock = LinkedConstraint(avatarRef, 18)
                composer.updateRememberedValue(buttonBlock)
            }
            composer.endGroup(false)
            val buttonModifier = ConstraintLayoutScope.c(buttonBase, buttonRef, buttonBlock as (Any?) -> Unit)
            val zero = 0f
            // With zero content padding, the label uses the whole 32 by 24 area.
            val contentPadding = FoundationLayouts.PaddingValues(zero, zero, zero, zero)
            val buttonColors = d0.q.a(ComposeHelpers.colorResource(2131101144, composer), 0L, 0L, 0L, composer, 14)
            composer.startReplaceGroup(1744937339)
            // payload must be a ProfileActions. SummaryAction with 7 wraps it and is rebuilt only
            // when a different actions object arrives.
            val actions = payload as ProfileActions
            val actionsChanged = composer.changed(actions)
            var onClick = composer.rememberedValue()
            if (actionsChanged || onClick === empty) {
                onClick = SummaryAction(actions, 7)
                composer.updateRememberedValue(onClick)
            }
            composer.endGroup(false)
            // The shape is left null, and the zero contentPadding is passed with the remembered
            // handler.
            Buttons.Button(onClick as () -> Unit, buttonModifier, false, null, buttonColors, null, null, contentPadding, null,
                ProfileContent.buttonLabel, composer, 817889280, 364)
            // Closes the root group opened after scope.f().
            composer.endGroup(false)
            if (scope.b != helpersHash) {
                ComposeEffects.sideEffect(callback as () -> Unit, composer)
            }
        }
    }
}
