package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.content.pm.PackageManager
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.driver.util.AvailabilityManager
import app.map.RideActions
import com.example.myapplication.ui.home.HomeActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import org.robolectric.android.controller.ActivityController
import obvalin.post as postForm
import obvalin.utility.DateUtils
import stub.ObvalinRoutes
import stub.StubBackend
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README "Start"): `mvn -B test -Dtest=StartApp`. Starts the stub backend and
 * points the app's servers at it, launches the activity named by -Dstart.activity (default: the
 * manifest's launcher) through the app's Application class, follows the activities it starts
 * (with -Dstart.permissions=granted, as once the onboarding's permissions are granted; with
 * -Dstart.login=saved, as once a driver has logged in, its permissions granted),
 * prints the texts on screen (also into target/start/screen.txt) and writes target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = ["retrofit2"])
class StartApp {

    companion object {
        lateinit var stub: StubBackend

        lateinit var obvalin: ObvalinRoutes

        @JvmStatic @BeforeClass fun startStub() {
            stub = StubBackend.start()
            pointAppAt(stub)
            println("stub backend at ${stub.apiUrl()}, socket.io at ${stub.socketUrl()}")
            // the agent SDK's task server (its example host: -Dstart.activity=obvalin.sdk.example.ObvalinExampleActivity)
            obvalin = ObvalinRoutes.start()
            System.setProperty("obvalin.base_url", obvalin.apiUrl())
            System.setProperty("s3.base_url", stub.apiUrl() + "/files") // its uploads (the S3 stand-in), served by the stub
            println("agent SDK task server at ${obvalin.apiUrl()}")
        }

        @JvmStatic @AfterClass fun stopStub() {
            stub.stop()
            obvalin.stop()
        }

        /**
         * On a device the platform passes writes to the global snapshot on to Compose (GlobalSnapshotManager, started
         * once a process); after another Compose test in this sandbox it does not, a write stays pending and Compose
         * never idles. They are passed on from the main looper, as the platform does, until the handle is disposed.
         */
        fun passSnapshotWrites(): androidx.compose.runtime.snapshots.ObserverHandle {
            val sending = java.util.concurrent.atomic.AtomicBoolean()
            return androidx.compose.runtime.snapshots.Snapshot.registerGlobalWriteObserver {
                if (sending.compareAndSet(false, true)) android.os.Handler(Looper.getMainLooper()).post {
                    sending.set(false)
                    androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                }
            }
        }

        /** The settings that point the app's three servers at the stub. */
        fun pointAppAt(stub: StubBackend) {
            System.setProperty("api.base_url", stub.apiUrl())
            System.setProperty("chat.base_url", stub.apiUrl())
            System.setProperty("socket.url", stub.socketUrl())
        }

        /**
         * Retrofit answers on the main thread on Android, which it tells by the VM's name when its
         * Platform class loads; here the JVM has another name. The test classes that call this run
         * with @Config(instrumentedPackages = ["retrofit2"]), which gives them a sandbox of their
         * own, where Retrofit loads fresh. Called once the main looper is there.
         */
        fun retrofitAsOnDevice() {
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            try {
                Class.forName("retrofit2.Platform", true, StartApp::class.java.classLoader)
            } finally {
                System.setProperty("java.vm.name", vm)
            }
        }

        /** Runs the main looper while the app's network calls come back. */
        fun settle(millis: Long) {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Runs the main looper until [value] gives something; fails after 10 s without it. */
        fun <T> await(value: () -> T?): T {
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                value()?.let { return it }
                Thread.sleep(20)
            }
            throw AssertionError("nothing came within 10 s")
        }

        /** The texts of every window on screen, Compose semantics included, in drawing order. */
        fun screenTexts(): List<String> {
            val texts = ArrayList<String>()
            for (root in rootViews()) collectTexts(root, texts)
            return texts
        }

        fun rootViews(): List<View> {
            val wm = WindowManagerGlobal.getInstance()
            return wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }
        }

        private fun collectTexts(view: View, out: MutableList<String>) {
            if (!view.isShown) return
            if (view is ViewRootForTest) {
                collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, out)
                return
            }
            if (view is TextView) {
                val text = view.text?.toString().orEmpty()
                if (text.isNotBlank()) out.add(text)
                else view.hint?.toString()?.takeIf { it.isNotBlank() }?.let { out.add(it) }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
        }

        private fun collectTexts(node: SemanticsNode, out: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) out.add(it.text) }
            node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotBlank() }?.let { out.add(it) }
            node.children.forEach { collectTexts(it, out) }
        }

        /** Taps the Compose node that shows the text, through its own or its nearest parent's click action. */
        fun tapText(text: String) {
            fun composeViews(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v)
                else if (v is ViewGroup) (0 until v.childCount).flatMap { composeViews(v.getChildAt(it)) } else emptyList()
            fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
            val shown = rootViews().flatMap { composeViews(it) }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            generateSequence(shown) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
        }

        /** Draws every window on screen, the top one last, into one PNG. */
        fun writeScreen(file: File) {
            val roots = rootViews()
            val width = roots.maxOfOrNull { it.width }?.takeIf { it > 0 } ?: 720
            val height = roots.maxOfOrNull { it.height }?.takeIf { it > 0 } ?: 1280
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            for (root in roots) {
                val location = IntArray(2)
                root.getLocationOnScreen(location)
                canvas.save()
                canvas.translate(location[0].toFloat(), location[1].toFloat())
                root.draw(canvas)
                canvas.restore()
            }
            file.parentFile.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /** What the user grants in the onboarding: the manifest's permissions, overlay, battery. */
        fun grantPermissions(app: Application) {
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
            shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
            ShadowSettings.setCanDrawOverlays(true)
            shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
            // Network-provided time, on as on most devices (the agent SDK asks for it).
            android.provider.Settings.Global.putInt(app.contentResolver, android.provider.Settings.Global.AUTO_TIME, 1)
        }

        /** A driver logged in on [stub], on a device whose onboarding is done; returns the access token. */
        fun logInOnDevice(stub: StubBackend): String {
            val application = ApplicationProvider.getApplicationContext<com.example.myapplication.RydeApplication>()
            com.google.firebase.FirebaseApp.initializeApp(application)
            app.driver.util.AvailabilityManager.instance = null
            com.example.myapplication.db.MeteringDatabase.instance = null
            com.example.myapplication.RydeApplication.currentActivity = null
            retrofitAsOnDevice()
            pointAppAt(stub)
            android.provider.Settings.Secure.putString(application.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
            grantPermissions(application)
            return wallet.WalletViewModelTest.logInDriver(stub)
        }

        fun launchIntent(app: Application): Intent {
            val name = System.getProperty("start.activity")
            // -Dstart.extra.<name>=<value>: an extra, as the activity's caller puts it (true and false as booleans, else a string)
            if (!name.isNullOrEmpty()) return Intent().setClassName(app, name).apply {
                System.getProperties().stringPropertyNames().filter { it.startsWith("start.extra.") }.forEach {
                    val value = System.getProperty(it)
                    if (value == "true" || value == "false") putExtra(it.removePrefix("start.extra."), value.toBoolean())
                    else putExtra(it.removePrefix("start.extra."), value)
                }
            }
            return app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("The manifest names no launcher activity: pass -Dstart.activity=<class>")
        }
    }

    @Test fun start() {
        retrofitAsOnDevice()
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("application ${app.javaClass.name}")
        // What the manifest's FirebaseInitProvider and PicassoProvider do on a device; Robolectric starts no providers.
        com.google.firebase.FirebaseApp.initializeApp(app)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        if (System.getProperty("start.permissions") == "granted" || System.getProperty("start.login") == "saved") grantPermissions(app)
        // A driver who logged in before: the token is saved, so the launcher goes on to home.
        if (System.getProperty("start.login") == "saved") {
            val token = wallet.WalletViewModelTest.logInDriver(stub)
            // -Dstart.documents=required: the operator has asked that driver for documents
            if (System.getProperty("start.documents") == "required")
                wallet.WalletViewModelTest.post(stub, "/stub/require_documents", org.json.JSONObject().put("access_token", token))
            // -Dstart.rides.ended=<n>: the driver's n earlier rides, ended on the stub
            repeat(Integer.getInteger("start.rides.ended", 0)) { wallet.WalletViewModelTest.endRide(stub, token) }
            // -Dstart.charge=<amount>: the operator then charges that driver the amount
            System.getProperty("start.charge")?.let { wallet.WalletViewModelTest.post(stub, "/stub/charge_driver",
                org.json.JSONObject().put("country_code", "+974").put("phone_no", "55501234").put("amount", it.toDouble())) }
            // -Dstart.banner=<description>: the operator's promotion banner, a target of ten rides
            System.getProperty("start.banner")?.let { wallet.WalletViewModelTest.post(stub, "/stub/banner",
                org.json.JSONObject().put("title", "Ride target").put("description", it).put("total_num_rides", 10)) }
        }
        // -Dstart.task=<customer name>, -Dstart.offer=<customer name>: today's task for the SDK example's agent, assigned or
        // offered, as the dispatcher's side adds it to the task server
        for ((option, path) in listOf("start.task" to "add_task", "start.offer" to "offer_task")) System.getProperty(option)?.let {
            postForm(obvalin.apiUrl() + "stub/obvalin/" + path, "login_id" to "agent@example.com", "customer_name" to it,
                "date" to DateUtils.getInstance().getCurrentDateTime().split(" ")[0], "time" to System.getProperty("start.time", ""),
                "address" to "12 Harbour Road", "latitude" to "25.28", "longitude" to "51.52")
        }
        var intent: Intent? = launchIntent(app)
        var controller: ActivityController<out Activity>? = null
        // Follows the activities the app starts on its own (launcher -> onboarding, login or home);
        // the one left behind stops, as on a device.
        var hops = 0
        while (intent != null && hops++ < 5) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            println("starting ${type.name}")
            controller?.pause()?.stop()?.also { if (it.get().isFinishing) it.destroy() }
            // Time since boot, as on a device (the agent SDK's home drops fetches under a second apart).
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            // An activity that finishes in onCreate is not started or resumed, as on a device.
            controller = Robolectric.buildActivity(type, intent).create()
            if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
            settle(System.getProperty("start.wait", "3000").toLong())
            // System screens the app opens (settings for exact alarms, overlays) belong to other
            // apps; the app's own next activity is followed.
            intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }
        }
        val activity = controller?.get()
        // -Dstart.ride=accepted: at the pickup, Home goes online as its button would and accepts a ride from a restricted zone's pickup point
        if (System.getProperty("start.ride") == "accepted") {
            val home = activity as HomeActivity
            ride.ui.RideScreenTest.deviceAtThePickup()
            if (home.viewModel.state.value.isOnline != 1) RideActions(2, home.viewModel, home).invoke()
            await { AvailabilityManager.getInstance().socket?.takeIf { it.connected() } }
            @Suppress("UNCHECKED_CAST") ride.ui.RideScreenTest.acceptInThePickupsZone(stub, controller as ActivityController<HomeActivity>)
            settle(System.getProperty("start.wait", "3000").toLong())
        }
        // -Dstart.banner: the banner's card on Home is tapped, which opens its dialog
        if (System.getProperty("start.banner") != null) {
            tapText(await { screenTexts().firstOrNull { it.endsWith("/10") } })
            settle(System.getProperty("start.wait", "3000").toLong())
        }
        // -Dstart.route=<route>: a route of Home's NavHost opened as a drawer entry would open it
        System.getProperty("start.route")?.let { route ->
            (activity as com.example.myapplication.ui.home.HomeActivity).navController.navigate(route)
            settle(System.getProperty("start.wait", "3000").toLong())
        }
        val png = File(System.getProperty("start.png", "target/start/screen.png"))
        writeScreen(png)
        val report = buildString {
            appendLine("on screen: ${activity?.javaClass?.name}")
            screenTexts().forEach { appendLine("  $it") }
            appendLine("screen: ${png.path}")
        }
        print(report)
        File(png.parentFile, "screen.txt").writeText(report)
    }
}
