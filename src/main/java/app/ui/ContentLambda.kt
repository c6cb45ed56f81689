/*
 * Supplies composable content for three bodies from one Function2, and the index fixed by the
 * chosen constructor selects the branch that invoke runs. Each public constructor stores its typed
 * arguments in the same untyped fields, and each branch casts them back to the types its own
 * constructor took. Branches 0 and 1 build children inside a ConstraintLayoutScope. They create
 * refs, pair each ref with a constraint block cached in the composer's slots, emit layout nodes by
 * hand, and schedule onClose when the scope's b value changes during the pass. Branch 2 hands
 * every field to d0.N_2.a.
 */
package app.ui


import runtime.*
import d0.*
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import layouts.Arrangements
import node.NodeSetters
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import android.content.Context
import androidx.lifecycle.b0
import components.ScreenParts
import theme.AppFont
import lazylist.LazyLists
import coroutines.Coroutines
import layouts.FoundationLayouts
import layouts.Modifiers
import graphics.Shapes

class ContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction to 0, 1 or 2 by the public constructors; invoke would send any other
     * value to the third branch as well.
     */
    private val index: Int
    /**
     * Every field is typed Any? so the three constructors can share them; the names fit only the
     * first two, since the third stores a Long? in state and an IntRange in onClose.
     */
    private val state: Any?
    private val scope: Any?
    private val onClose: Any?
    private val searchState: Any?
    private val content: Any?
    private val dependency: Any?
    private val owner: Any?

    constructor(state: MutableState<Unit>, scope: ConstraintLayoutScope, onClose: Function0<Unit>, content: G.E_2, searchState: MutableState<*>, dependency: NavController, owner: C5.e_2) : this(0, state, scope, onClose, searchState, content, dependency, owner)

    /**
     * Here content holds a NavHostController and dependency an app.dispatch2.D_2, whereas in the
     * first constructor content is the list state and dependency a NavController.
     */
    constructor(state: MutableState<Unit>, scope: ConstraintLayoutScope, onClose: Function0<Unit>, searchState: MutableState<*>, content: NavHostController, dependency: app.dispatch2.D_2, owner: Context) : this(1, state, scope, onClose, searchState, content, dependency, owner)

    /**
     * changedFlags is not stored; the third branch computes its own flags from ComposeHelpers.updateChangedFlags(1) when
     * invoked.
     */
    constructor(state: Long?, searchState: (Any?) -> Any?, scope: e0.x_2, onClose: IntRange, content: d0.X_2, dependency: d0.Q_2, owner: d0.P_2, changedFlags: Int) : this(2, state, scope, onClose, searchState, content, dependency, owner)

    /**
     * Stores the arguments unchanged; every public constructor routes through here with its branch
     * index first.
     */
    private constructor(index: Int, state: Any?, scope: Any?, onClose: Any?, searchState: Any?, content: Any?, dependency: Any?, owner: Any?) {
        this.index = index
        this.state = state
        this.scope = scope
        this.onClose = onClose
        this.searchState = searchState
        this.content = content
        this.dependency = dependency
        this.owner = owner
    }

    /**
     * arg1 must be the Composer, and in branches 0 and 1 arg2 must be a Number holding the changed
     * flags, or the casts throw; the result is always Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (index) {
            0 -> {
                val composer = arg1 as Composer
                // Nothing changed and the composer may skip this group
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (this.state as MutableState<Unit>).value = Unit
                    val layoutScope = this.scope as ConstraintLayoutScope
                    // b is read before f() runs and compared again after all children are emitted;
                    // if it differs by then, onClose is handed to ComposeEffects.sideEffect.
                    val previousHash = layoutScope.b
                    layoutScope.f()
                    // Each group or node started below is closed by a matching end in reverse
                    // order, and the final endGroup of the branch closes this one.
                    composer.startReplaceGroup(-1296775687)
                    // Three refs are created in order; each is paired with one child through a
                    // constraint block, and the list's block is built from the other two refs.
                    val refs = layoutScope.createRefs().t as ConstraintLayoutScope
                    val buttonRef = refs.createRef()
                    val listRef = refs.createRef()
                    val boxRef = refs.createRef()
                    val buttonText = ComposeHelpers.stringResource(2132083450, composer)
                    val modifier = Modifier
                    composer.startReplaceGroup(-180370036)
                    // ConstraintBlock takes no inputs, so it is stored on first composition, when
                    // rememberedValue returns Composer.Empty, and reused on every later pass.
                    var cachedButtonBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (cachedButtonBlock === empty) {
                        cachedButtonBlock = ConstraintBlock
                        composer.updateRememberedValue(cachedButtonBlock)
                    }
                    val buttonConstraints = cachedButtonBlock as Function1<ConstrainScope, Unit>
                    composer.endGroup(false)
                    val buttonModifier = v1.i_2.c(modifier, buttonRef, buttonConstraints)
                    // Built fresh on each pass rather than remembered, so TopBar receives a new
                    // click callback every time this branch recomposes.
                    val onClick = h_2(this.dependency as NavController, 0)
                    ScreenParts.TopBar(buttonText, onClick, null, false, 0, buttonModifier, false, composer, 3072, 84)
                    val spacing = Arrangements.spacedBy(12f)
                    composer.startReplaceGroup(-180346513)
                    // Both refs are checked with or, not ||, so each changed call runs and records its
                    // value even when the first reports a change.
                    val refsChanged = composer.changed(buttonRef) or composer.changed(boxRef)
                    var cachedListBlock = composer.rememberedValue()
                    // The list's block is built from buttonRef and boxRef, so it is replaced
                    // whenever either ref differs from the one recorded on the last pass.
                    if (refsChanged || cachedListBlock === empty) {
                        cachedListBlock = i_2(buttonRef, boxRef, 0)
                        composer.updateRememberedValue(cachedListBlock)
                    }
                    val listConstraints = cachedListBlock as Function1<ConstrainScope, Unit>
                    composer.endGroup(false)
                    val listModifier = v1.i_2.c(modifier, listRef, listConstraints)
                    composer.startReplaceGroup(-180354564)
                    val itemsState = this.searchState as MutableState<*>
                    // changed compares the MutableState object, not its value; a new value inside
                    // the same state keeps the cached block, and only a different state object
                    // rebuilds it.
                    val itemsChanged = composer.changed(itemsState)
                    var cachedListContent = composer.rememberedValue()
                    if (itemsChanged || cachedListContent === empty) {
                        cachedListContent = l_2(itemsState, 0)
                        composer.updateRememberedValue(cachedListContent)
                    }
                    val listContent = cachedListContent as Function1<Any?, Unit>
                    composer.endGroup(false)
                    val listState = this.content as G.E_2
                    LazyLists.LazyColumn(listModifier, listState, null, spacing, null, null, false, null, listContent, composer, 24576, 492)
                    val alignment = Alignment.Center
                    val fillWidth = modifier.fillMaxWidth(1.0f)
                    composer.startReplaceGroup(-180327719)
                    // The box's block is built from listRef alone, so only a change of that ref
                    // replaces it.
                    val listRefChanged = composer.changed(listRef)
                    var cachedBoxBlock = composer.rememberedValue()
                    if (listRefChanged || cachedBoxBlock === empty) {
                        cachedBoxBlock = m_2(listRef, 0)
                        composer.updateRememberedValue(cachedBoxBlock)
                    }
                    val boxConstraints = cachedBoxBlock as Function1<ConstrainScope, Unit>
                    composer.endGroup(false)
                    val boxModifier = v1.i_2.c(fillWidth, boxRef, boxConstraints)
                    // From here the Box is emitted by hand: the node is created or reused first,
                    // and only then are its measure policy, composition locals, key hash and
                    // modifier written, since the setters act on the current node.
                    val measurePolicy = Published.boxPolicy(alignment, false)
                    val compositeKey = composer.compositeKeyHash.hashCode()
                    val compositionLocals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(boxModifier)
                    val nodeFactory = NodeSetters.factory
                    // Emit the layout node of the box
                    composer.startReusableNode()
                    // On first insertion a new node comes from the factory; on later passes the
                    // node already in this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, compositionLocals, NodeSetters.setLocalMap)
                    val setCompositeKey = NodeSetters.setKeyHash
                    // The key hash is written on insertion, and otherwise only when the remembered
                    // value differs; if the hash equals the one from the last pass, the setter is
                    // skipped.
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        ComposeHelpers.applyKeyHash(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
                    composer.startReplaceGroup(2065653852)
                    // Load more items while the list is idle and not all items are loaded yet
                    if (!(this.content as G.E_2).d() && (itemsState.value as C5.a_2).d.size < (itemsState.value as C5.a_2).e) {
                        val viewModel = this.owner as C5.e_2
                        // The launch happens during composition itself, once for every non-skipped
                        // pass in which the condition above holds.
                        Coroutines.launch(b0.h(viewModel), null, null, C5.d_2(viewModel, null), 3)
                        val indicatorColor = ComposeHelpers.colorResource(2131100694, composer)
                        // The indicator is the box's only child, so the box is empty whenever the
                        // condition is false.
                        material.ProgressIndicators.CircularProgressIndicator(Modifiers.height(Modifiers.padding(modifier,
                            16f), 50f), indicatorColor, 0.0f, 0L, 0, composer, 6, 28)
                    }
                    // These three ends close, in order, the indicator's group, the box node and
                    // the group opened at the start of the branch.
                    composer.endGroup(false)
                    composer.endGroup(true)
                    composer.endGroup(false)
                    if (layoutScope.b != previousHash) {
                        ComposeEffects.sideEffect(this.onClose as Function0<Unit>, composer)
                    }
                }
                return Unit
            }
            1 -> {
                val composer = arg1 as Composer
                // Nothing changed and the composer may skip this group
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (this.state as MutableState<Unit>).value = Unit
                    val layoutScope = this.scope as ConstraintLayoutScope
                    val previousHash = layoutScope.b
                    layoutScope.f()
                    composer.startReplaceGroup(-539251353)
                    // Two refs: columnRef for the column holding the top bar, title, divider and
                    // list, and buttonRef for the outlined button, which sits outside that column.
                    val refs = layoutScope.createRefs().t as ConstraintLayoutScope
                    val columnRef = refs.createRef()
                    val buttonRef = refs.createRef()
                    val modifier = Modifier
                    val backgroundColor = ComposeHelpers.colorResource(2131099686, composer)
                    val backgroundShape = RectangleShape
                    // Background comes before padding in the chain, so the 16 padding area is
                    // filled with the background colour too.
                    val columnBase = Modifiers.padding(Modifiers.background(modifier,
                        backgroundColor, backgroundShape).fillMaxWidth(1.0f), 16f)
                    composer.startReplaceGroup(1090988372)
                    var cachedColumnBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    // b5.c_2.C takes no inputs here, so it is remembered once on first composition
                    // and never replaced.
                    if (cachedColumnBlock === empty) {
                        cachedColumnBlock = b5.c_2.C
                        composer.updateRememberedValue(cachedColumnBlock)
                    }
                    val columnConstraints = cachedColumnBlock as Function1<ConstrainScope, Unit>
                    composer.endGroup(false)
                    val columnModifier = v1.i_2.c(columnBase, columnRef, columnConstraints)
                    val measurePolicy = Published.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKey = composer.compositeKeyHash.hashCode()
                    val compositionLocals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val nodeFactory = NodeSetters.factory
                    // Emit the layout node of the column
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, compositionLocals, NodeSetters.setLocalMap)
                    val setCompositeKey = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        ComposeHelpers.applyKeyHash(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
                    composer.startReplaceGroup(-1490416520)
                    var cachedOnClick = composer.rememberedValue()
                    // Remembered without any key, so the callback built on first composition is
                    // reused on later passes, together with the NavHostController it captured
                    // then, even if content changes.
                    if (cachedOnClick === empty) {
                        cachedOnClick = E5.e_2(this.content as NavHostController, 2)
                        composer.updateRememberedValue(cachedOnClick)
                    }
                    val onClick = cachedOnClick as Function0<Unit>
                    composer.endGroup(false)
                    ScreenParts.TopBar(ComposeHelpers.stringResource(2132083560, composer), onClick, null, false, 0,
                        Modifiers.background(modifier.fillMaxWidth(1.0f),
                            ComposeHelpers.colorResource(2131101144, composer), backgroundShape), false, composer, 3120, 84)
                    val title = ComposeHelpers.stringResource(2132083452, composer)
                    // Title colour and style colour come from the same resource, so the two always
                    // match.
                    val titleColor = ComposeHelpers.colorResource(2131100023, composer)
                    val styleColor = ComposeHelpers.colorResource(2131100023, composer)
                    val fontFamily = FontFamily(AppFont.font(null, 14))
                    val fontWeight = FontWeight(400)
                    val textStyle = runtime.packedTextStyle(styleColor, 0L, fontWeight, fontFamily, 0L, 0, 0L, 16777178)
                    val horizontalPadding = 10f
                    val titlePadding = Modifiers.padding(modifier, horizontalPadding, 20f, horizontalPadding, 0.0f, 8)
                    material.Texts.Text(title, titlePadding, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65528)
                    FoundationLayouts.Spacer(composer, modifier.fillMaxWidth(1.0f))
                    // lineWidth sets both the divider height and the outlined button's border
                    // width.
                    val lineWidth = 1f
                    FoundationLayouts.Box(Modifiers.background(Modifiers.height(modifier,
                        lineWidth).fillMaxWidth(1.0f), ComposeHelpers.colorResource(2131100032, composer), backgroundShape), composer, 0)
                    FoundationLayouts.Spacer(composer,
                        Modifiers.height(modifier.fillMaxWidth(1.0f), 30f))
                    // cornerSize is both the spacing between list items and the button's corner
                    // size, so changing it changes both.
                    val cornerSize = 12f
                    val spacing = Arrangements.spacedBy(cornerSize)
                    composer.startReplaceGroup(-1490369131)
                    val itemsState = this.searchState as MutableState<*>
                    val itemsChanged = composer.changed(itemsState)
                    var cachedListContent = composer.rememberedValue()
                    if (itemsChanged || cachedListContent === empty) {
                        // This uses the same caching as branch 0, but l_2 receives 6 here rather
                        // than 0.
                        cachedListContent = l_2(itemsState, 6)
                        composer.updateRememberedValue(cachedListContent)
                    }
                    val listContent = cachedListContent as Function1<Any?, Unit>
                    composer.endGroup(false)
                    LazyLists.LazyColumn(modifier, null, null, spacing, null, null, false, null, listContent, composer, 24582, 494)
                    // Closes the column node; the button that follows is a sibling of the column
                    // inside the constraint layout, not one of its children.
                    composer.endGroup(true)
                    val buttonShape = Shapes.RoundedCornerShape(cornerSize)
                    val border = ka.d_2.a(lineWidth, ComposeHelpers.colorResource(2131101104, composer))
                    composer.startReplaceGroup(1091081669)
                    var cachedButtonBlock = composer.rememberedValue()
                    if (cachedButtonBlock === empty) {
                        cachedButtonBlock = b5.c_2.E
                        composer.updateRememberedValue(cachedButtonBlock)
                    }
                    val buttonConstraints = cachedButtonBlock as Function1<ConstrainScope, Unit>
                    composer.endGroup(false)
                    val buttonModifier = v1.i_2.c(modifier, buttonRef, buttonConstraints)
                    // The click callback from W4.e_2 is built fresh on each pass and captures
                    // dependency, the owner Context and itemsState.
                    material.Buttons.OutlinedButton(W4.e_2(this.dependency as app.dispatch2.D_2, this.owner as Context, itemsState), buttonModifier, false, buttonShape, null, border, null,
                        o0.d_2.e(2048089533, b5.y_2(itemsState, 0), composer), composer, 805306368, 436)
                    // Closes the group opened at the start of this branch.
                    composer.endGroup(false)
                    if (layoutScope.b != previousHash) {
                        ComposeEffects.sideEffect(this.onClose as Function0<Unit>, composer)
                    }
                }
                return Unit
            }
            else -> {
                // Reached for index 2, and for any value other than 0 or 1.
                val composer = arg1 as Composer
                // This branch ignores arg2 and always passes flags from ComposeHelpers.updateChangedFlags(1) to the picker.
                val changedFlags = ComposeHelpers.updateChangedFlags(1)
                val pickerState = this.owner as d0.P_2
                val range = this.onClose as IntRange
                val colors = this.content as d0.X_2
                // Fields are cast back to the third constructor's types; the (Any?) -> Unit cast
                // of searchState succeeds at runtime because function type parameters are erased.
                d0.N_2.a(this.state as Long?, this.searchState as (Any?) -> Unit, this.scope as e0.x_2, range, colors, this.dependency as d0.Q_2, pickerState, composer, changedFlags)
                return Unit
            }
        }
    }
}
