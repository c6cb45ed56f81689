package location

import androidx.activity.result.ActivityResultLauncher

/** Launchers that MainActivity registers and the onboarding pages launch. */
object LocationHolder {
    lateinit var locationPermissionsLauncher: ActivityResultLauncher<Array<String>>
    lateinit var locationPermissionLauncher: ActivityResultLauncher<String>
}
