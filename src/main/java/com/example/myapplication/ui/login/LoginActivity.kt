package com.example.myapplication.ui.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.myapplication.R

/** The login screen: the phone number step, then the OTP step, each a fragment. */
class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }
}
