/*
 * Shows a ride chat for the engagement id passed in the launching intent, with a vertical message
 * list and a horizontal row of suggestions. On creation it records that id and the matching ride
 * in LocationHolder, resets the stored chat counter and starts ChatLoader on the main dispatcher.
 * Later intents are passed to the view model instead. While resumed, it publishes itself through
 * RydeFirebaseMessagingService.isChatScrennCurrentlyOpen, and pause clears that field. On destroy
 * it clears the LocationHolder chat state.
 */
package com.example.myapplication.ui.chat

import actions.BackPressedAction

import app.earnings.LocationHolder

import kotlinx.coroutines.CoroutineScope
import coroutines.Coroutines
import kotlinx.coroutines.Dispatchers

import insets.InsetsHandler

import app.garlalia.ChatClickListener
import chat.ChatLoader

import adapters.ChatAdapter
import adapters.ChatSuggestionAdapter

import app.driver.util.DriverUtils

import android.content.Intent
import android.os.Bundle

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.myapplication.service.RydeFirebaseMessagingService

import androidx.appcompat.app.AppCompatActivity

import viewmodels.RideChatViewModel

import databinding.ActivityChatBinding

class GarlaLiaActivity : AppCompatActivity() {
    val viewModel by viewModels<RideChatViewModel>()
    lateinit var binding: ActivityChatBinding
    lateinit var chatAdapter: ChatAdapter
    lateinit var chatSuggestionAdapter: ChatSuggestionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        
        // Without this extra, the engagement state already held in LocationHolder is left as it
        // was.
        var chatkey = intent.getStringExtra("chat_engagement_id")
        
        if(chatkey != null) {
            LocationHolder.engagementId = chatkey
            
            // Keep the current ride only if it belongs to this chat
            if(LocationHolder.fromEngagement?.engagementId?.toString() != chatkey) {
                // Example: for extra "42", with fromEngagement on 41 and lastRide on 42, lastRide
                // becomes the current ride; if lastRide is on 40, the field becomes null rather
                // than keeping a ride from another chat.
                LocationHolder.fromEngagement =  if(LocationHolder.lastRide?.engagementId?.toString() == chatkey) LocationHolder.lastRide else null
            }
        }

        // This is set here and again in onResume, and onPause sets it back to null.
        RydeFirebaseMessagingService.isChatScrennCurrentlyOpen = this

        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Apply window insets to the root view
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsHandler(4))

        // Opening the chat writes zero to the stored chat count.
        DriverUtils.session.prefs.edit {putInt("chatCount", 0)}


        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressedAction(this, 29))

        binding.chatList.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.chatList.setHasFixedSize(false)
        binding.chatList.itemAnimator = DefaultItemAnimator()
        chatAdapter = ChatAdapter(this, arrayListOf())
        binding.chatList.adapter = chatAdapter
        binding.imageView2.setOnClickListener(ChatClickListener(this, 0))


        binding.suggestionList.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        binding.imageView1.setOnClickListener(ChatClickListener(this, 1))
        binding.suggestionList.itemAnimator = DefaultItemAnimator()
        binding.suggestionList.setHasFixedSize(false)
        // Tapping a suggestion replaces the typed text and moves the cursor to its end; the elvis
        // operator gives 0 if the text is null.
        chatSuggestionAdapter = ChatSuggestionAdapter(this, arrayListOf(),{
            text->
            binding.editText.setText(text)
            binding.editText.setSelection(binding.editText.text?.length ?: 0)
        })
        binding.suggestionList.adapter = chatSuggestionAdapter
        // This is launched last, after both lists, adapters and click listeners are in place, on a
        // new scope that uses the main dispatcher.
        Coroutines.launch(CoroutineScope(Dispatchers.Main), null, null, ChatLoader(this, null), 3)
        


    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later intent reads return this one.
        this.setIntent(intent);
        val extra_img = intent.getStringExtra("chat_engagement_id")
        // A repeat launch reloads through the view model and does not redo the LocationHolder
        // setup from onCreate.
        if (extra_img != null) viewModel.loadEngagement(extra_img)
    }

    override fun onDestroy() {

        // Both chat fields are cleared before the superclass teardown.
        LocationHolder.engagementId = null
        LocationHolder.fromEngagement = null

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The field stays null while the activity is out of the foreground until onResume sets it
        // again.
        RydeFirebaseMessagingService.isChatScrennCurrentlyOpen = null
    }

    override fun onResume() {
        super.onResume()
        RydeFirebaseMessagingService.isChatScrennCurrentlyOpen = this
    }
}
