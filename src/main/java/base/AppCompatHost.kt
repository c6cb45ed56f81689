package base

import androidx.appcompat.app.AppCompatActivity

// The app's activities host their screens in AppCompat's activity.
typealias AppCompatHost = AppCompatActivity
typealias BaseActivity = AppCompatActivity
