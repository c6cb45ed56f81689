/*
 * Hosts a Compose document screen and passes each result from activityLauncher to
 * DocumentLoader.handlePicked as a success flag and the returned data URI. The companion instance
 * points at this activity from onCreate until onDestroy.
 */
package com.example.myapplication.ui.document

import androidx.navigation.NavHostController

import loaders.DocumentLoader

import documents.DocumentScreen

import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts

import androidx.activity.enableEdgeToEdge

import host.ContentHost

import androidx.appcompat.app.AppCompatActivity

import compose.ContentLambda

class DriverDocumentsActivity : AppCompatActivity() {
    lateinit var documentLoader: DocumentLoader


    companion object {
      var instance : DriverDocumentsActivity? = null
    }

    lateinit var documentHelper: NavHostController
    /**
     * The launcher is registered as the activity is constructed; documentLoader must be assigned
     * before any result arrives, or reading the lateinit property throws.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result->
        documentLoader.handlePicked(result.resultCode == RESULT_OK, result.data?.data)

    }

    override fun onCreate(savedInstanceState:  Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        instance = this

      ContentHost.setContent(
          this,
          ContentLambda(  DocumentScreen(this, 1) , true, -1261328666)

      )

    }

    override fun onDestroy() {
        super.onDestroy()
      instance = null
    }
}
