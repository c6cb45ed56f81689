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
import c1.N_2
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData
import com.example.myapplication.zNetwork.models.authResponseModel.GetRideSummaryResponseModel
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.internal.measurement.v1_2
import d0.O2_2
import d0.W2_2
import d0.X2_2
import d0.a2
import d0.c2_2
import d0.n1_2
import g0.L_2
import g0.d0_2
import g0.s_2
import g1.v_2
import kotlin.jvm.internal.Lambda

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
     * Secondary constructor for branch 2. The field order differs from the call order: data goes
     * to primary, extra to owner, content to callback, drawing to payload and modifier to
     * secondary. Branch 2 reads them back in that order. The flags argument is never stored.
     */
    constructor(
        data: V8.a_2,
        modifier: s0.q,
        extra: Any?,
        content: U8.p_2,
        drawing: z0.f_2,
        flags: Int
    ) : this(2, data, extra, content, drawing, modifier)

    /**
     * Maps arguments directly onto the fields and uses the caller's branch. payload and secondary
     * arrive in swapped parameter order, and the constructor reorders them into the primary
     * constructor's layout.
     */
    constructor(
        state: d0_2,
        scope: v1.i_2,
        onHelpersChanged: Function0<*>,
        secondary: Any?,
        payload: Any?,
        branch: Int
    ) : this(branch, state, scope, onHelpersChanged, payload, secondary)

    /**
     * Same field mapping as the constructor above, but payload comes before secondary in the
     * parameter list. The swapped flag only makes the JVM signature different from that overload.
     * Its value is ignored.
     */
    constructor(
        state: d0_2,
        scope: v1.i_2,
        onHelpersChanged: Function0<*>,
        payload: Any?,
        secondary: Any?,
        branch: Int,
        swapped: Boolean
    ) : this(branch, state, scope, onHelpersChanged, payload, secondary)

    /**
     * Builds branch 4. The fields are: title to primary, body to owner, colors to callback,
     * textStyle to payload, actions to secondary. Branch 4 casts each field back to exactly these
     * types.
     */
    constructor(
        title: o0.c_2?,
        actions: o0.c_2?,
        body: o0.c_2?,
        colors: d0.P_2,
        textStyle: N_2
    ) : this(4, title, body, colors, textStyle, actions)

    /**
     * Called by the composer with (composer, changed flags). Each branch casts the fields to the
     * types its constructor stored. A mismatched branch/constructor pairing fails with
     * ClassCastException at recomposition time.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val start = s0.c_2.m
        val empty = g0.n_2.a
        val modifier = s0.n_2.a
        when (branch) {
            // Header, optional loader and item list.
            0 -> {
                val composer = composerArg as s_2
                // The low two bits of changed equal to 2 mean no parameter changed. If the
                // composer also reports that skipping is allowed, the whole body is skipped via
                // R(). Every branch except 2 and 6 repeats this guard.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    (primary as d0_2).value = Unit
                    val scope = owner as v1.i_2
                    // Snapshot of the helper hash before any references are created. If composing
                    // the children changes it, the callback runs at the end to re-sync the
                    // helpers.
                    val helpersHash = scope.b
                    // Resets the reference scope so that the d() calls below hand out references
                    // in the same order on every recomposition. Reordering or adding d() calls
                    // shifts which reference each child binds to.
                    scope.f()
                    composer.X(1924876318)
                    val root = scope.e().t as v1.i_2
                    val headerRef = root.d()
                    val listRef = root.d()
                    val loaderRef = root.d()
                    composer.X(754830109)
                    val viewState = secondary as d0_2
                    if ((viewState.value as HomeMapScreenViewState).isLoading) {
                        val loaderColor = G4.a_2.l(2131100694, composer)
                        val loaderModifier = androidx.compose.foundation.layout.d_2.d(
                            androidx.compose.foundation.layout.c_2.i(modifier, 16f), 50f)
                        composer.X(754838733)
                        var loaderBlock = composer.L()
                        // The empty sentinel means the slot was never written. A static constraint
                        // block is stored once and reused, so its identity stays stable across
                        // recompositions.
                        if (loaderBlock === empty) {
                            loaderBlock = ConstrainBlocks.loader
                            composer.i0(loaderBlock)
                        }
                        composer.q(false)
                        // The loader is only composed while isLoading is true. Its X/q group is
                        // always closed, so the slot table stays balanced in both cases.
                        a2.a(v1.i_2.c(loaderModifier, loaderRef, loaderBlock as (Any?) -> Unit), loaderColor, 0.0f, 0L, 0,
                            composer, 0, 28)
                    }
                    composer.q(false)
                    val title = com.google.common.util.concurrent.v_2.w(2132083571, composer)
                    composer.X(754855499)
                    var headerBlock = composer.L()
                    if (headerBlock === empty) {
                        headerBlock = ConstrainBlocks.header
                        composer.i0(headerBlock)
                    }
                    composer.q(false)
                    val headerModifier = v1.i_2.c(modifier, headerRef, headerBlock as (Any?) -> Unit)
                    U1_2.i(title, DocumentClickAction(payload as ConstraintStyler, 0), null, false, 0, headerModifier, false,
                        composer, 3072, 84)
                    composer.X(754863049)
                    val items = (viewState.value as HomeMapScreenViewState).items
                    // A null list is treated as size 0, so neither null nor empty items composes
                    // the list, and listRef stays unplaced.
                    if ((items?.size ?: 0) > 0) {
                        composer.X(754866893)
                        val headerChanged = composer.g(headerRef)
                        var listBlock = composer.L()
                        // The list constraint captures headerRef. It is rebuilt when the composer
                        // reports the ref changed, otherwise the cached lambda would anchor to a
                        // stale reference.
                        if (headerChanged || listBlock === empty) {
                            listBlock = RefConstraint(headerRef, 1)
                            composer.i0(listBlock)
                        }
                        composer.q(false)
                        val listModifier = v1.i_2.c(modifier, listRef, listBlock as (Any?) -> Unit)
                        val spacing = E.j.g(12f)
                        composer.X(754879622)
                        val stateChanged = composer.g(viewState)
                        var listContent = composer.L()
                        // The list content is keyed on the viewState object, so a new state
                        // instance rebuilds the item lambda.
                        if (stateChanged || listContent === empty) {
                            listContent = ListContent(viewState, 1)
                            composer.i0(listContent)
                        }
                        composer.q(false)
                        com.google.common.util.concurrent.v_2.b(listModifier, null, null, spacing, null, null, false, null,
                            listContent as (Any?) -> Unit, composer, 24576, 494)
                    }
                    // Closes the items group (754863049) and then the root group (1924876318). X/q
                    // calls must pair exactly or the slot table becomes corrupt.
                    composer.q(false)
                    composer.q(false)
                    // A differing hash means child composition registered new helpers. Scheduling
                    // the callback as a side effect lets them be applied after this pass instead
                    // of mid-composition.
                    if (scope.b != helpersHash) {
                        L_2.g(callback as () -> Unit, composer)
                    }
                }
            }
            // Ride summary header: back icon, title and action.
            1 -> {
                val composer = composerArg as s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    (primary as d0_2).value = Unit
                    val scope = owner as v1.i_2
                    val helpersHash = scope.b
                    scope.f()
                    composer.X(-1994934464)
                    val root = scope.e().t as v1.i_2
                    val iconRef = root.d()
                    val titleRef = root.d()
                    val actionRef = root.d()
                    val icon = U1_2.v(2131231238, composer, 0)
                    val iconTint = G4.a_2.l(2131100025, composer)
                    composer.X(-341439927)
                    var iconBlock = composer.L()
                    if (iconBlock === empty) {
                        iconBlock = SummaryConstraints.icon
                        composer.i0(iconBlock)
                    }
                    composer.q(false)
                    val navigator: ConstraintStyler
                    // navigator is assigned inside also so that the same ConstraintStyler instance
                    // is reused for the action click handler below.
                    n1_2.a(icon, "",
                        androidx.compose.foundation.c_2.b(v1.i_2.c(modifier, iconRef, iconBlock as (Any?) -> Unit), null,
                            DocumentClickAction(payload as ConstraintStyler, 1).also { navigator = payload }, 15),
                        iconTint, composer, 56, 0)
                    val title = com.google.common.util.concurrent.v_2.w(2132083595, composer)
                    val typography = X2_2.a
                    // The title starts from the theme typography slot h and overrides color, size
                    // 18, weight 600, the shared font, line height 22 and letter spacing 0.
                    // 4294967296L is the unit tag passed with the value to d_2.u.
                    val titleBase = (composer.k(typography) as W2_2).h
                    val fontFamily = StyleResources.fontFamily
                    val titleWeight = v_2(600)
                    val titleSize = com.bumptech.glide.d_2.s(18)
                    val titleLineHeight = com.bumptech.glide.d_2.u(22.0f, 4294967296L)
                    val titleLetterSpacing = com.bumptech.glide.d_2.u(0.0f, 4294967296L)
                    val titleStyle = N_2.a(titleBase, G4.a_2.l(2131100025, composer), titleSize, titleWeight, fontFamily,
                        titleLetterSpacing, 3, titleLineHeight, null, null, 16613208)
                    composer.X(-341414695)
                    var titleBlock = composer.L()
                    if (titleBlock === empty) {
                        titleBlock = SummaryConstraints.title
                        composer.i0(titleBlock)
                    }
                    composer.q(false)
                    O2_2.b(title, v1.i_2.c(modifier, titleRef, titleBlock as (Any?) -> Unit), 0L, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65532)
                    val actionText = com.google.common.util.concurrent.v_2.w(2132083410, composer)
                    // The action text copies the title's metrics exactly and differs only in
                    // color. A change to one style does not carry over to the other.
                    val actionBase = (composer.k(typography) as W2_2).h
                    val actionWeight = v_2(600)
                    val actionSize = com.bumptech.glide.d_2.s(18)
                    val actionLineHeight = com.bumptech.glide.d_2.u(22.0f, 4294967296L)
                    val actionLetterSpacing = com.bumptech.glide.d_2.u(0.0f, 4294967296L)
                    val actionStyle = N_2.a(actionBase, G4.a_2.l(2131099718, composer), actionSize, actionWeight, fontFamily,
                        actionLetterSpacing, 3, actionLineHeight, null, null, 16613208)
                    composer.X(-341388787)
                    var actionBlock = composer.L()
                    if (actionBlock === empty) {
                        actionBlock = SummaryConstraints.action
                        composer.i0(actionBlock)
                    }
                    composer.q(false)
                    // The clickable wraps the constrained modifier before background and padding
                    // are applied, so the tap target covers the padded, rounded area.
                    val actionModifier = androidx.compose.foundation.c_2.b(
                        v1.i_2.c(modifier, actionRef, actionBlock as (Any?) -> Unit), null,
                        RideSummaryClick(secondary as GetRideSummaryResponseModel, navigator, 0), 15)
                    val actionBackground = z0.r_2.d
                    val radius = 10f
                    O2_2.b(actionText,
                        androidx.compose.foundation.layout.c_2.j(
                            androidx.compose.foundation.a_2.b(actionModifier, actionBackground, M.f_2.b(radius)), radius, 5f),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, actionStyle, composer, 0, 0, 65532)
                    composer.q(false)
                    if (scope.b != helpersHash) {
                        L_2.g(callback as () -> Unit, composer)
                    }
                }
            }
            2 -> {
                val composer = composerArg as s_2
                (changedArg as Number).toInt()
                // Fixed flags are passed to DetailsSection in place of the incoming changed value.
                val flags = g0.b_2.x(32769)
                DetailsSection(primary as V8.a_2, secondary as s0.q, owner, callback as U8.p_2, payload as z0.f_2, composer,
                    flags)
            }
            // Document row: type, status icon, rejection reason and optional details.
            3 -> {
                val composer = composerArg as s_2
                // The condition is inverted compared with the other branches: the composing path
                // comes first and the skip path sits in the trailing else.
                if (((changedArg as Number).toInt() and 3) != 2 || !composer.A()) {
                    (primary as d0_2).value = Unit
                    val scope = owner as v1.i_2
                    val helpersHash = scope.b
                    scope.f()
                    composer.X(-2017422213)
                    val root = scope.e().t as v1.i_2
                    val titleRef = root.d()
                    val statusIconRef = root.d()
                    val detailsRef = root.d()
                    val reasonRef = root.d()
                    val document = payload as DocumentData
                    // A missing type text is shown as an empty string, as is a missing reason.
                    // toString on a null docStatus yields the text "null".
                    val docType = document.docTypeText?.toString() ?: ""
                    val docTypeColor = G4.a_2.l(2131100025, composer)
                    val black = z0.r_2.b
                    val titleFont = com.bumptech.glide.d_2.b(v1_2.b(null, 14))
                    val titleWeight = v_2(800)
                    val titleSize = com.bumptech.glide.d_2.s(18)
                    val titleStyle = N_2(black, titleSize, titleWeight, titleFont, 0L, 0, 0L, 16777176)
                    composer.X(-65064918)
                    var titleBlock = composer.L()
                    if (titleBlock === empty) {
                        titleBlock = DocumentConstraints.title
                        composer.i0(titleBlock)
                    }
                    composer.q(false)
                    O2_2.b(docType, v1.i_2.c(modifier, titleRef, titleBlock as (Any?) -> Unit), docTypeColor, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65528)
                    composer.X(-65060230)
                    val status = document.docStatus.toString()
                    // Status "2" shows the rejection reason.
                    if (status == "2") {
                        val reason = document.reason?.toString() ?: ""
                        val reasonColor = G4.a_2.l(2131101082, composer)
                        val reasonFont = com.bumptech.glide.d_2.b(v1_2.b(null, 14))
                        val reasonWeight = v_2(600)
                        val reasonSize = com.bumptech.glide.d_2.s(15)
                        val reasonStyle = N_2(reasonColor, reasonSize, reasonWeight, reasonFont, 0L, 0, 0L, 16777176)
                        composer.X(-65045963)
                        // The reason is anchored below the title, so its constraint is rebuilt
                        // whenever titleRef changes.
                        val titleChanged = composer.g(titleRef)
                        var reasonBlock = composer.L()
                        if (titleChanged || reasonBlock === empty) {
                            reasonBlock = RefConstraint(titleRef, 21)
                            composer.i0(reasonBlock)
                        }
                        composer.q(false)
                        O2_2.b(reason, v1.i_2.c(modifier, reasonRef, reasonBlock as (Any?) -> Unit), 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, reasonStyle, composer, 0, 0, 65532)
                    }
                    composer.q(false)
                    val docStatus = document.docStatus
                    // Looks up the icon by status code. An unknown or null status falls back to
                    // DEFAULT, so an icon is always drawn.
                    val matched = DocumentStatus.values().firstOrNull { it.code == docStatus.toString() }
                    val statusIcon = U1_2.v((matched ?: DocumentStatus.DEFAULT).icon, composer, 0)
                    val statusTint = z0.r_2.i
                    composer.X(-65031730)
                    val titleChanged = composer.g(titleRef)
                    var statusIconBlock = composer.L()
                    // Recomputing titleChanged here is needed because the reason block above runs
                    // only for status "2". A separate query keeps the slot reads identical
                    // whatever the status.
                    if (titleChanged || statusIconBlock === empty) {
                        statusIconBlock = RefConstraint(titleRef, 22)
                        composer.i0(statusIconBlock)
                    }
                    composer.q(false)
                    n1_2.a(statusIcon, "",
                        androidx.compose.foundation.layout.d_2.m(
                            v1.i_2.c(modifier, statusIconRef, statusIconBlock as (Any?) -> Unit), 24f),
                        statusTint, composer, 3128, 0)
                    composer.X(-65024413)
                    // The details column is composed only while the expanded flag held in
                    // secondary is true.
                    if ((secondary as d0_2).value as Boolean) {
                        val fillWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                        composer.X(-65019946)
                        val refChanged = composer.g(titleRef)
                        var detailsBlock = composer.L()
                        if (refChanged || detailsBlock === empty) {
                            detailsBlock = RefConstraint(titleRef, 23)
                            composer.i0(detailsBlock)
                        }
                        composer.q(false)
                        val detailsModifier = v1.i_2.c(fillWidth, detailsRef, detailsBlock as (Any?) -> Unit)
                        val measurePolicy = E.s_2.a(E.j.c, start, composer, 0)
                        // The column node setup follows a fixed order: start the node (create it
                        // on first insert, otherwise reuse it), then set the measure policy,
                        // locals, key hash when new or changed, and modifier. Finally q(true) ends
                        // the node.
                        val keyHash = composer.T.hashCode()
                        val locals = composer.m()
                        val materialized = s0.a_2.c(composer, detailsModifier)
                        val factory = R0.j.b
                        composer.b0()
                        // S is true while inserting new nodes. The factory is only invoked then.
                        // During recomposition the existing node is reused.
                        if (composer.S) {
                            composer.l(factory)
                        } else {
                            composer.l0()
                        }
                        g0.b_2.r(composer, measurePolicy, R0.j.e)
                        g0.b_2.r(composer, locals, R0.j.d)
                        val setKeyHash = R0.j.f
                        if (composer.S || composer.L() != keyHash) {
                            g9.c_2.p(keyHash, composer, keyHash, setKeyHash)
                        }
                        g0.b_2.r(composer, materialized, R0.j.c)
                        composer.q(true)
                    }
                    composer.q(false)
                    composer.q(false)
                    if (scope.b != helpersHash) {
                        L_2.g(callback as () -> Unit, composer)
                    }
                } else {
                    composer.R()
                }
            }
            // Titled row with optional actions and a divider below.
            4 -> {
                val composer = composerArg as s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    val columnFill = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val columnPolicy = E.s_2.a(E.j.c, start, composer, 0)
                    val columnHash = g0.b_2.j(composer)
                    val columnLocals = composer.m()
                    val columnModifier = s0.a_2.c(composer, columnFill)
                    val factory = R0.j.b
                    composer.b0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = R0.j.e
                    g0.b_2.r(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = R0.j.d
                    g0.b_2.r(composer, columnLocals, setLocals)
                    val setKeyHash = R0.j.f
                    if (composer.S || composer.L() != columnHash) {
                        g9.c_2.p(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = R0.j.c
                    g0.b_2.r(composer, columnModifier, setModifier)
                    val title = primary as o0.c_2?
                    val actions = secondary as o0.c_2?
                    val arrangement = if (title != null && actions != null) E.j.f else if (title != null) E.j.a else E.j.b
                    val rowFill = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val rowPolicy = E.W_2.a(arrangement, s0.c_2.k, composer, 48)
                    val rowHash = g0.b_2.j(composer)
                    val rowLocals = composer.m()
                    val rowModifier = s0.a_2.c(composer, rowFill)
                    composer.b0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.l0()
                    }
                    g0.b_2.r(composer, rowPolicy, setMeasurePolicy)
                    g0.b_2.r(composer, rowLocals, setLocals)
                    if (composer.S || composer.L() != rowHash) {
                        g9.c_2.p(rowHash, composer, rowHash, setKeyHash)
                    }
                    g0.b_2.r(composer, rowModifier, setModifier)
                    composer.X(-1287344744)
                    if (title != null) {
                        // The title is wrapped in a composable lambda so it renders under the text
                        // style passed in payload.
                        val styledTitle = o0.d_2.e(-962031352, d0.b_2(title, 5), composer)
                        O2_2.a(payload as N_2, styledTitle, composer, 48)
                    }
                    composer.q(false)
                    composer.X(-1287336668)
                    if (actions != null) {
                        actions.invoke(composer, 0)
                    }
                    composer.q(false)
                    // q(true) ends the row node. The divider below belongs to the outer column.
                    composer.q(true)
                    composer.X(1995137078)
                    // The divider is shown when any of body, title or actions is present. With all
                    // three null, only an empty row is emitted.
                    if (owner as o0.c_2? != null || title != null || actions != null) {
                        c2_2.f(null, 0.0f, (callback as d0.P_2).x, composer, 0, 3)
                    }
                    composer.q(false)
                    // Ends the column node opened at the top of this branch.
                    composer.q(true)
                }
            }
            // Driver card: avatar, name, vehicle and status switch.
            5 -> {
                val composer = composerArg as s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    (primary as d0_2).value = Unit
                    val scope = owner as v1.i_2
                    val helpersHash = scope.b
                    scope.f()
                    composer.X(-314579574)
                    val root = scope.e().t as v1.i_2
                    val avatarRef = root.d()
                    val nameRef = root.d()
                    val vehicleRef = root.d()
                    val switchRef = root.d()
                    val state = secondary as HomeUiState
                    val imageUrl = state.loginData.userImage.toString()
                    val avatarModifier = androidx.compose.foundation.layout.d_2.m(
                        com.bumptech.glide.d_2.f(modifier, M.f_2.a), 70f)
                    composer.X(1375333037)
                    var avatarBlock = composer.L()
                    if (avatarBlock === empty) {
                        avatarBlock = ConstraintLambda.avatar
                        composer.i0(avatarBlock)
                    }
                    composer.q(false)
                    J0.c_2.g(imageUrl, v1.i_2.c(avatarModifier, avatarRef, avatarBlock as (Any?) -> Unit), 2131231476, true,
                        composer, 3072, 0)
                    val loginData = state.loginData
                    val userName = loginData.userName
                    // A null or blank (per Q9.i_2.X) user name shows "Not Available" instead of an
                    // empty label.
                    val name = if (userName != null && !Q9.i_2.X(userName)) loginData.userName.toString()
                        else "Not Available"
                    val nameSize = com.bumptech.glide.d_2.s(20)
                    val nameColor = G4.a_2.l(2131099689, composer)
                    val nameLineHeight = com.bumptech.glide.d_2.s(26)
                    val nameFont = com.bumptech.glide.d_2.b(v1_2.b(null, 14))
                    val nameWeight = v_2(700)
                    val nameStyle = N_2(nameColor, nameSize, nameWeight, nameFont, 0L, 0, nameLineHeight, 16646104)
                    composer.X(1375362994)
                    // The name is constrained between avatar and switch. Either ref changing
                    // invalidates the cached block. Using or instead of || makes both g() calls
                    // always run, keeping the slot reads consistent.
                    val nameRefsChanged = composer.g(avatarRef) or composer.g(switchRef)
                    var nameBlock = composer.L()
                    if (nameRefsChanged || nameBlock === empty) {
                        nameBlock = PairConstraint(avatarRef, switchRef, 8)
                        composer.i0(nameBlock)
                    }
                    composer.q(false)
                    O2_2.b(name, v1.i_2.c(modifier, nameRef, nameBlock as (Any?) -> Unit), 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, nameStyle, composer, 0, 0, 65532)
                    val status = state.status
                    // Both arms read a status string resource but discard it. Each sits in its own
                    // group so that switching status swaps groups cleanly.
                    if (status == 1) {
                        composer.X(1375375296)
                        com.google.common.util.concurrent.v_2.w(2132083462, composer)
                        composer.q(false)
                    } else {
                        composer.X(1375376993)
                        com.google.common.util.concurrent.v_2.w(2132083457, composer)
                        composer.q(false)
                    }
                    // For example, vehicleNo "AB12" and modelName "Swift" give " <label>
                    // AB12(Swift)". A null makeDetails or modelName gives "N/A" in the
                    // parentheses.
                    val builder = StringBuilder(" ")
                        .append(com.google.common.util.concurrent.v_2.w(2132083814, composer)).append(' ')
                        .append(loginData.vehicleNo).append('(')
                    val makeDetails = loginData.makeDetails
                    val modelName = makeDetails?.modelName ?: "N/A"
                    val vehicle = V3.c_2.n(builder, modelName, ')')
                    val vehicleSize = com.bumptech.glide.d_2.s(14)
                    val vehicleColor = G4.a_2.l(2131099689, composer)
                    val vehicleFont = com.bumptech.glide.d_2.b(v1_2.b(null, 14))
                    val vehicleWeight = v_2(600)
                    val vehicleStyle = N_2(vehicleColor, vehicleSize, vehicleWeight, vehicleFont, 0L, 0, 0L, 16777176)
                    composer.X(1375397827)
                    val vehicleRefsChanged = composer.g(nameRef) or composer.g(avatarRef)
                    var vehicleBlock = composer.L()
                    if (vehicleRefsChanged || vehicleBlock === empty) {
                        vehicleBlock = PairConstraint(nameRef, avatarRef, 9)
                        composer.i0(vehicleBlock)
                    }
                    composer.q(false)
                    O2_2.b(vehicle,
                        androidx.compose.foundation.layout.d_2.q(
                            v1.i_2.c(modifier, vehicleRef, vehicleBlock as (Any?) -> Unit), 200f),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, vehicleStyle, composer, 0, 0, 65532)
                    composer.X(1375407630)
                    var switchBlock = composer.L()
                    if (switchBlock === empty) {
                        switchBlock = ConstraintLambda.toggle
                        composer.i0(switchBlock)
                    }
                    composer.q(false)
                    val switchModifier = v1.i_2.c(modifier, switchRef, switchBlock as (Any?) -> Unit)
                    val checkedThumb = G4.a_2.l(2131100018, composer)
                    val checkedTrack = G4.a_2.l(2131100036, composer)
                    val colorScheme = d0.F_2.a
                    val switchColors = c2_2.m(checkedThumb, checkedTrack, (composer.k(colorScheme) as d0.D_2).f,
                        (composer.k(colorScheme) as d0.D_2).h, composer)
                    // The switch is on only for status 1. Any other value, including unknown
                    // codes, shows it off.
                    val checked = status == 1
                    composer.X(1375426350)
                    val toggle = payload as StatusToggle
                    val toggleChanged = composer.g(toggle)
                    var onToggle = composer.L()
                    // The toggle callback is rebuilt when the StatusToggle instance changes, so a
                    // stale handler is not kept.
                    if (toggleChanged || onToggle === empty) {
                        onToggle = TripSheetCallback(toggle, 8)
                        composer.i0(onToggle)
                    }
                    composer.q(false)
                    androidx.compose.material3.a_2.a(checked, onToggle as (Any?) -> Unit, switchModifier, true, switchColors,
                        composer, 24576, 72)
                    composer.q(false)
                    if (scope.b != helpersHash) {
                        L_2.g(callback as () -> Unit, composer)
                    }
                }
            }
            6 -> renderDetails(composerArg, changedArg)
            // Welcome screen: image, title and two buttons.
            else -> {
                val composer = composerArg as s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    (primary as d0_2).value = Unit
                    val scope = owner as v1.i_2
                    val helpersHash = scope.b
                    scope.f()
                    composer.X(-1050691094)
                    val root = scope.e().t as v1.i_2
                    val imageRef = root.d()
                    val titleRef = root.d()
                    val primaryButtonRef = root.d()
                    val secondaryButtonRef = root.d()
                    // Barrier created in the same scope after the four references. Both buttons
                    // anchor to it, so creation order matters for stable ids.
                    val bottomBarrier = scope.b()
                    val image = U1_2.v(2131231349, composer, 0)
                    composer.X(-1973549007)
                    var imageBlock = composer.L()
                    if (imageBlock === empty) {
                        imageBlock = WelcomeConstraints.image
                        composer.i0(imageBlock)
                    }
                    composer.q(false)
                    x6.a_2.d(image, "", v1.i_2.c(modifier, imageRef, imageBlock as (Any?) -> Unit), null, null, 0.0f, null,
                        composer, 56, 120)
                    val title = com.google.common.util.concurrent.v_2.w(2132082760, composer)
                    composer.X(-1973536801)
                    val imageChanged = composer.g(imageRef)
                    var titleBlock = composer.L()
                    if (imageChanged || titleBlock === empty) {
                        titleBlock = LinkedConstraint(imageRef, 25)
                        composer.i0(titleBlock)
                    }
                    composer.q(false)
                    val titleModifier = androidx.compose.foundation.layout.d_2.q(
                        v1.i_2.c(modifier, titleRef, titleBlock as (Any?) -> Unit), 218f)
                    val titleBase = (composer.k(X2_2.a) as W2_2).g
                    val fontFamily = StyleResources.fontFamily
                    val titleWeight = v_2(600)
                    val titleSize = com.bumptech.glide.d_2.s(20)
                    O2_2.b(title, titleModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        N_2.a(titleBase, G4.a_2.l(2131099689, composer), titleSize, titleWeight, fontFamily, 0L, 3,
                            com.bumptech.glide.d_2.u(26.0f, 4294967296L), null, null, 16613336), composer, 0, 0, 65532)
                    val radius = 12f
                    val outlinedShape = M.f_2.b(radius)
                    val border = ka.d_2.a(1f, G4.a_2.l(2131100694, composer))
                    composer.X(-1973503895)
                    // The outlined button is bound to barrier variant 0 and the filled button to
                    // variant 1. Both rebuild when the barrier reference changes.
                    val barrierChanged = composer.g(bottomBarrier)
                    var secondaryBlock = composer.L()
                    if (barrierChanged || secondaryBlock === empty) {
                        secondaryBlock = BottomConstraint(bottomBarrier, 0)
                        composer.i0(secondaryBlock)
                    }
                    composer.q(false)
                    val secondaryModifier = v1.i_2.c(modifier, secondaryButtonRef, secondaryBlock as (Any?) -> Unit)
                    c2_2.h(DocumentClickAction(payload as ConstraintStyler, 3), secondaryModifier, false, outlinedShape, null,
                        border, null, WelcomeContent.secondaryLabel, composer, 805306368, 436)
                    val filledShape = M.f_2.b(radius)
                    val buttonColors = d0.q.a(G4.a_2.l(2131100694, composer), 0L, 0L, 0L, composer, 14)
                    composer.X(-1973453177)
                    val barrierChangedAgain = composer.g(bottomBarrier)
                    var primaryBlock = composer.L()
                    if (barrierChangedAgain || primaryBlock === empty) {
                        primaryBlock = BottomConstraint(bottomBarrier, 1)
                        composer.i0(primaryBlock)
                    }
                    composer.q(false)
                    val primaryModifier = v1.i_2.c(modifier, primaryButtonRef, primaryBlock as (Any?) -> Unit)
                    // secondary must be a Context in this branch. The filled button's click acts
                    // on it.
                    c2_2.b(ContextAction(secondary as Context, 0), primaryModifier, false, filledShape, buttonColors, null,
                        null, null, null, WelcomeContent.primaryLabel, composer, 805306368, 484)
                    composer.q(false)
                    if (scope.b != helpersHash) {
                        L_2.g(callback as () -> Unit, composer)
                    }
                }
            }
        }
    }

    // Profile card: avatar, name, phone number and action button.
    private fun renderDetails(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as s_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.A()) {
            composer.R()
        } else {
            (primary as d0_2).value = Unit
            val scope = owner as v1.i_2
            val helpersHash = scope.b
            scope.f()
            composer.X(-1743212416)
            val root = scope.e().t as v1.i_2
            val avatarRef = root.d()
            val nameRef = root.d()
            val phoneRef = root.d()
            val buttonRef = root.d()
            val profile = secondary as ProfileState
            val imageUrl = profile.loginData.userImage.toString()
            val modifier = s0.n_2.a
            val avatarModifier = androidx.compose.foundation.layout.d_2.m(
                com.bumptech.glide.d_2.f(modifier, M.f_2.a), 70f)
            composer.X(1744888819)
            var avatarBlock = composer.L()
            val empty = g0.n_2.a
            if (avatarBlock === empty) {
                avatarBlock = ProfileConstraints.avatar
                composer.i0(avatarBlock)
            }
            composer.q(false)
            val constrainedAvatar = v1.i_2.c(avatarModifier, avatarRef, avatarBlock as (Any?) -> Unit)
            J0.c_2.g(imageUrl, constrainedAvatar, 2131231476, true, composer, 3072, 0)
            val loginData = profile.loginData
            val userName = loginData.userName
            val notAvailable = "Not Available"
            // notAvailable is declared above but this line repeats the literal. Both produce the
            // same text.
            val name = if (userName != null && !Q9.i_2.X(userName)) loginData.userName.toString() else "Not Available"
            val nameSize = com.bumptech.glide.d_2.s(20)
            val nameColor = G4.a_2.l(2131101144, composer)
            val nameLineHeight = com.bumptech.glide.d_2.s(26)
            val nameFont = com.bumptech.glide.d_2.b(v1_2.b(null, 14))
            val nameWeight = v_2(700)
            val nameStyle = N_2(nameColor, nameSize, nameWeight, nameFont, 0L, 0, nameLineHeight, 16646104)
            composer.X(1744912202)
            val avatarChanged = composer.g(avatarRef)
            var nameBlock = composer.L()
            if (avatarChanged || nameBlock === empty) {
                nameBlock = LinkedConstraint(avatarRef, 16)
                composer.i0(nameBlock)
            }
            composer.q(false)
            O2_2.b(name,
                androidx.compose.foundation.layout.d_2.q(v1.i_2.c(modifier, nameRef, nameBlock as (Any?) -> Unit), 150f),
                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 65532)
            val phoneNo = loginData.phoneNo
            // A null or blank phone number falls back to "Not Available", like the name.
            val phone = if (phoneNo != null && !Q9.i_2.X(phoneNo)) loginData.phoneNo.toString() else notAvailable
            val phoneSize = com.bumptech.glide.d_2.s(14)
            val phoneColor = G4.a_2.l(2131101144, composer)
            val phoneLineHeight = com.bumptech.glide.d_2.s(22)
            val phoneFont = com.bumptech.glide.d_2.b(v1_2.b(null, 14))
            val phoneWeight = v_2(400)
            val phoneStyle = N_2(phoneColor, phoneSize, phoneWeight, phoneFont, 0L, 0, phoneLineHeight, 16646104)
            composer.X(1744932221)
            val nameChanged = composer.g(nameRef)
            var phoneBlock = composer.L()
            if (nameChanged || phoneBlock === empty) {
                phoneBlock = LinkedConstraint(nameRef, 17)
                composer.i0(phoneBlock)
            }
            composer.q(false)
            O2_2.b(phone, v1.i_2.c(modifier, phoneRef, phoneBlock as (Any?) -> Unit), 0L, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, phoneStyle, composer, 0, 0, 65532)
            val buttonBase = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.d_2.q(modifier, 32f), 24f)
            composer.X(1744943669)
            val avatarChangedAgain = composer.g(avatarRef)
            var buttonBlock = composer.L()
            if (avatarChangedAgain || buttonBlock === empty) {
                buttonBlock = LinkedConstraint(avatarRef, 18)
                composer.i0(buttonBlock)
            }
            composer.q(false)
            val buttonModifier = v1.i_2.c(buttonBase, buttonRef, buttonBlock as (Any?) -> Unit)
            val zero = 0f
            // Zero padding on all sides lets the 32x24 button hold its label without the default
            // inner padding.
            val contentPadding = E.P_2(zero, zero, zero, zero)
            val buttonColors = d0.q.a(G4.a_2.l(2131101144, composer), 0L, 0L, 0L, composer, 14)
            composer.X(1744937339)
            val actions = payload as ProfileActions
            val actionsChanged = composer.g(actions)
            var onClick = composer.L()
            // The click handler is rebuilt only when the ProfileActions instance changes.
            if (actionsChanged || onClick === empty) {
                onClick = SummaryAction(actions, 7)
                composer.i0(onClick)
            }
            composer.q(false)
            c2_2.b(onClick as () -> Unit, buttonModifier, false, null, buttonColors, null, null, contentPadding, null,
                ProfileContent.buttonLabel, composer, 817889280, 364)
            composer.q(false)
            if (scope.b != helpersHash) {
                L_2.g(callback as () -> Unit, composer)
            }
        }
    }
}
