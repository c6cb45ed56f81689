package app.promo.ui


import runtime.*
import d0.*
import P0.U_2
import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.actions.StateAction
import app.restart.RestartLambda
import com.example.myapplication.service.PushDataModels.PushMessagePending
import com.example.myapplication.zNetwork.models.authResponseModel.Banners
import g0.d0_2
import g0.f0_2
import g0.s_2
import g0.u0_2
import g0.z0_2

fun showDialogContainer(
    screenWidth: Float,
    screenHeight: Float,
    changed: Int,
    composer: s_2,
    onDismissAction: Function0<*>,
    content: o0.c_2
) {
    composer.Z(-600439791)
    // Each size sets one of two bits: width gives 32 if d() returns true, else 16; height gives
    // 256, else 128.
    val dirty = (if (composer.d(screenWidth)) 32 else 16) or changed or (if (composer.d(screenHeight)) 256 else 128)
    // With both sizes unchanged and changed = 3078, dirty is 3222. 3222 and 0x16db is 1170, so the
    // body is skipped when A() is true.
    if ((dirty and 0x16db) == 1170 && composer.A()) {
        composer.R()
    } else {
        // Shifts down by three, keeps bits 1–9 and adds 0xc00, so dirty 3222 gives 3474.
        DialogContainer(screenWidth, screenHeight, ((dirty shr 3) and 0x3fe) or 0xc00, composer, onDismissAction, content)
    }
    val scope: z0_2? = composer.s()
    if (scope != null) {
        // The restart lambda receives the original changed value, not dirty.
        scope.d = PromoRestartLambda(content, screenWidth, screenHeight, onDismissAction, changed, 2)
    }
}

fun showPushBanners(
    modifier: s0.q,
    listOfBanners: ArrayList<Banners>,
    pendingPushMessage: PushMessagePending?,
    onPushViewClick: Function0<*>,
    composer: s_2,
    changed: Int
) {
    composer.Z(-1061177727)
    val configuration = composer.k(AndroidCompositionLocals_androidKt.a) as Configuration
    // Both sizes come from Configuration in dp, converted to floats.
    val screenHeight = configuration.screenHeightDp.toFloat()
    val screenWidth = configuration.screenWidthDp.toFloat()
    composer.X(1711093948)
    var remembered = composer.L()
    val empty: f0_2 = g0.n_2.a
    if (remembered === empty) {
        // selectedBanner starts as null, so no dialog shows until a value is put into it.
        remembered = g0.b_2.l(null)
        composer.i0(remembered)
    }
    val selectedBanner = remembered as d0_2
    composer.q(false)

    // Outer box node
    val boxModifier = modifier.j(androidx.compose.foundation.layout.d_2.c)
    val boxPolicy: U_2 = E.m_2.d(s0.c_2.a, false)
    val boxKeyHash = composer.T.hashCode()
    val boxLocals: u0_2 = composer.m()
    val boxMaterialized = s0.a_2.c(composer, boxModifier)
    val nodeFactory = R0.j.b
    composer.b0()
    if (composer.S) {
        composer.l(nodeFactory)
    } else {
        composer.l0()
    }
    val setMeasurePolicy = R0.j.e
    g0.b_2.r(composer, boxPolicy, setMeasurePolicy)
    val setLocals = R0.j.d
    g0.b_2.r(composer, boxLocals, setLocals)
    val setKeyHash = R0.j.f
    // The key hash is written only for a new node or when the stored value differs.
    if (composer.S || composer.L() != boxKeyHash) {
        g9.c_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
    }
    val setModifier = R0.j.c
    g0.b_2.r(composer, boxMaterialized, setModifier)

    // Inner column node holding the banner row
    val emptyModifier = s0.n_2.a
    val columnPolicy: E.u_2 = E.s_2.a(E.j.c, s0.c_2.m, composer, 0)
    val columnKeyHash = composer.T.hashCode()
    val columnLocals: u0_2 = composer.m()
    val columnMaterialized = s0.a_2.c(composer, emptyModifier)
    composer.b0()
    if (composer.S) {
        composer.l(nodeFactory)
    } else {
        composer.l0()
    }
    g0.b_2.r(composer, columnPolicy, setMeasurePolicy)
    g0.b_2.r(composer, columnLocals, setLocals)
    if (composer.S || composer.L() != columnKeyHash) {
        g9.c_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    g0.b_2.r(composer, columnMaterialized, setModifier)
    com.google.common.util.concurrent.v_2.d(
        androidx.compose.foundation.layout.d_2.q(emptyModifier, screenWidth),
        null,
        null,
        E.j.g(12),
        null,
        null,
        false,
        null,
        BannerLazyRowContent(listOfBanners, pendingPushMessage, screenWidth, screenHeight, selectedBanner),
        composer,
        24576,
        494
    )
    composer.q(true)

    val value = selectedBanner.value as Banners?
    composer.X(1832498025)
    // While a banner is selected, the dialog is shown at 70% of the screen height: 800 gives 560.
    if (value != null) {
        val content = o0.d_2.e(-190402273, BannerPopupContent(value, screenWidth, screenHeight), composer)
        val dialogHeight = screenHeight * 0.7f
        composer.X(-847892440)
        var dismiss = composer.L()
        if (dismiss === empty) {
            // Built once and holds selectedBanner, so the same dismiss action is reused.
            dismiss = StateAction(selectedBanner, 15)
            composer.i0(dismiss)
        }
        val onDismissAction = dismiss as Function0<*>
        composer.q(false)
        showDialogContainer(screenWidth, dialogHeight, 3078, composer, onDismissAction, content)
    }
    composer.q(false)
    composer.q(true)
    val scope: z0_2? = composer.s()
    if (scope != null) {
        // Registered only when s() returns a scope. It gets the same arguments so this function
        // can run again with them.
        scope.d = RestartLambda(modifier, listOfBanners, pendingPushMessage, onPushViewClick, changed, 6)
    }
}
