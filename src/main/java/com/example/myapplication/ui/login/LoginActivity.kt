package com.example.myapplication.ui.login

import android.os.Bundle
import base.AppCompatHost
import com.example.myapplication.R

/** The login screen: the phone number step, then the OTP step, each a fragment. */
class LoginActivity : AppCompatHost() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }
}
