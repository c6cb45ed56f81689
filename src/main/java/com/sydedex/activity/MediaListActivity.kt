/*
 * Shows a channel's shared attachments in a three-column grid and opens each one according to its
 * type. onCreate reads the channel id from the launching intent and requests the first page. Each
 * successful response adds to mediaItems; the first one builds the adapter and the scroll
 * listener, and later ones only refresh the adapter. Scrolling down asks for more pages while
 * hasMorePages is true and isLoading is false. Tapping an item opens images in the image viewer,
 * while other documents are downloaded to a typed folder the first time and played or opened once
 * a saved copy exists.
 */
package com.sydedex.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydedex.HippoConfig
import com.sydedex.R
import com.sydedex.adapter.MediaFileItemAdapter
import com.sydedex.constant.FuguAppConstant
import com.sydedex.database.CommonData
import com.sydedex.model.Image
import com.sydedex.model.attachmentData.AttachmentDataList
import com.sydedex.model.attachmentData.AttachmentResponse
import com.sydedex.retrofit.APIError
import com.sydedex.retrofit.CommonParams
import com.sydedex.retrofit.RestClient
import com.sydedex.retrofit.ResponseResolver
import com.sydedex.utils.Utils
import com.sydedex.utils.fileUpload.FileManager
import com.sydedex.utils.fileUpload.FileuploadModel
import com.sydedex.utils.filepicker.Util
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MediaListActivity : FuguBaseActivity(), MediaFileItemAdapter.ItemListener {

    /**
     * Set to this instance in onCreate; the viewer, download, toast and file-opening paths use it
     * as their context.
     */
    private lateinit var activity: Activity
    /**
     * Each of these getters looks the view up again on every access and throws if the layout lacks
     * the id.
     */
    private val my_toolbar: Toolbar get() = findViewById<Toolbar>(R.id.my_toolbar)!!
    private val sharedMediaRV: RecyclerView get() = findViewById<RecyclerView>(R.id.sharedMediaRV)!!
    private val noDataFound: TextView get() = findViewById<TextView>(R.id.noDataFound)!!
    /**
     * Read from the "channelID" extra; getMediaLIst sends a request only when it is non-empty and
     * parses to a number above zero.
     */
    private var channelId: String? = ""
    private var mediaAdapter: MediaFileItemAdapter? = null
    /**
     * Sent as page_start; it starts at 0, which makes the first response replace the list, and is
     * later set from the item count rather than a page number.
     */
    private var currentPage = 0
    /**
     * Sent as row_count and also used to decide when the last page has arrived.
     */
    private var pageSize = 30
    /**
     * Handed to the adapter as its list, so items added here appear after notifyDataSetChanged.
     */
    val mediaItems = arrayListOf<AttachmentDataList>()

    /**
     * Cleared when a page comes back short, which stops any further loads triggered by scrolling.
     */
    var hasMorePages = true
    /**
     * True while a shared-media request is outstanding, so the scroll listener does not start a
     * second one.
     */
    var isLoading = false


    /**
     * Builds an Image from the item's imageUrl, falling back to url when that is null or empty,
     * plus the thumbnail and muid, and starts ImageDisplayActivityNew with it under "image"; a tap
     * is ignored when Utils.isClickAllowed() returns false.
     */
    private fun openImageViewer(item: AttachmentDataList?, imageView: View?) {
        try {
            if (!Utils.isClickAllowed()) {
                return
            }
            val intent = Intent(activity, ImageDisplayActivityNew::class.java)

            var url = item?.imageUrl
            if (url.isNullOrEmpty()) {
                url = item?.url
            }
            var thumbnailUrl = item?.thumbnailUrl
            var path = item?.muid
            var videoUrl = ""
            var disableSendMessageView = ""

            val image =
                Image(url, thumbnailUrl, path, videoUrl, disableSendMessageView)

            intent.putExtra("image", image)

            startActivity(intent)
        } catch (e: Exception) {
            // Any failure while building or launching the viewer is swallowed and printed only
            // when HippoConfig.DEBUG is set.
            if (HippoConfig.DEBUG)
                e.printStackTrace()
        }
    }

    /**
     * An empty or null documentType, or one containing "image", opens the image viewer, and any
     * other type goes to openDocument; a null item is ignored.
     */
    override fun onItemClick(item: AttachmentDataList?, imageView: View) {
        if (item != null) {
            if (item.documentType != null && item.documentType.isNotEmpty()) {
                if (item.documentType.contains("image")) {
                    openImageViewer(item, imageView)
                } else {
                    openDocument(item)
                }
            } else {
                openImageViewer(item, imageView)
            }
        }
    }

    /**
     * Runs only from the first successful response, because later responses find mediaAdapter
     * already set and just refresh it.
     */
    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        sharedMediaRV.layoutManager = layoutManager

        mediaAdapter = MediaFileItemAdapter(
            this,
            mediaItems, this
        )
        sharedMediaRV.adapter = mediaAdapter
        // The empty state is decided only here, so later pages refresh the adapter without
        // toggling these views.
        if (mediaItems.size > 0) {
            noDataFound.visibility = View.GONE
            sharedMediaRV.visibility = View.VISIBLE
        } else {
            noDataFound.visibility = View.VISIBLE
            sharedMediaRV.visibility = View.GONE
        }

        sharedMediaRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls load more; scroll events arrive repeatedly, and isLoading
                // keeps them from stacking requests while one is pending.
                if (dy > 0 && hasMorePages && !isLoading) {
                    // The next page_start is the loaded item count plus one, so after a first page
                    // of 30 items this sends 31.
                    currentPage = mediaItems.size + 1
                    getMediaLIst(currentPage, pageSize)
                }
            }
        })

    }


    /**
     * Downloads attachmentData.url asynchronously with a new OkHttpClient and writes the body into
     * dirPath; if fileName does not already contain the muid, Util.getFileName builds the name
     * from both.
     */
    private fun saveDownloadedFile(dirPath: String, fileName: String, attachmentData: AttachmentDataList) {
        var name = fileName
        if (!fileName.contains(attachmentData.muid)) {
            name = Util.getFileName(fileName, attachmentData.muid)
        }
        OkHttpClient().newCall(Request.Builder().url(attachmentData.url).build()).enqueue(object : Callback {
            // OkHttp calls this off the main thread, so the toast is posted to the UI thread.
            override fun onFailure(call: Call, e: IOException) {
                if (HippoConfig.DEBUG)
                    e.printStackTrace()
                runOnUiThread {
                    Toast.makeText(activity, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response in every case, and nothing is written unless the
                // response is successful.
                response.use {
                    if (it.isSuccessful)
                        File(dirPath, name).outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_list)
        setSupportActionBar(my_toolbar)
        setToolbar(my_toolbar, getString(R.string.shared_media))
        activity = this@MediaListActivity

        channelId = intent.getStringExtra("channelID")

        // Requests from row 0; the listener that loads later pages is added only after this first
        // response arrives.
        getMediaLIst(currentPage, pageSize)
    }

    /**
     * pageStart and pageEnd are sent as page_start and row_count, and every caller passes pageSize
     * as pageEnd.
     */
    private fun getMediaLIst(pageStart: Int, pageEnd: Int) {
        if (!channelId?.isEmpty()!! && channelId!!.toInt() > 0) {
            val commonParams = CommonParams.Builder()
                .add("app_secret_key", HippoConfig.getInstance().appSecretKey)
                .add("channel_id", channelId)
                .add("page_start", pageStart)
                .add("en_user_id", CommonData.getUserData().data.enUserId)
                .add("row_count", pageEnd)
                .add("device_details", CommonData.getDeviceDetails(this))
                .build()

            // Set before enqueueing so scroll events during the request start nothing; both
            // callbacks clear it again.
            isLoading = true

            RestClient.getApiInterface().getSharedMedia(commonParams.map)
                .enqueue(object : ResponseResolver<AttachmentResponse>(this, true, true) {
                    override fun onSuccess(t: AttachmentResponse?) {
                        isLoading = false
                        // Only a response to page_start 0 replaces the list; every other page is
                        // appended.
                        if (pageStart == 0) {
                            mediaItems.clear()
                        }

                        t?.let {
                            mediaItems.addAll(it.data)
                            // A page counts as the last when it holds fewer than pageSize - 1
                            // items: with pageSize 30, a page of 28 or fewer ends paging, while 29
                            // or 30 keep it going.
                            if (it.data.size < pageSize - 1) {
                                hasMorePages = false
                            }
                        }
                        if (mediaAdapter !=null){
                            sharedMediaRV.adapter?.notifyDataSetChanged()
                        }else{
                            setupRecyclerView()
                        }
                    }

                    // Only the flag is reset here; once the scroll listener exists, the next
                    // downward scroll retries with the same page_start, since mediaItems is
                    // unchanged.
                    override fun onError(error: APIError?) {
                        isLoading = false
                    }
                })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button acts as back, and the call still falls through to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Looks for a previously saved copy, named from fileName and muid, in the folder for the
     * item's documentType. Without a saved copy it starts a download and returns, so that tap only
     * saves the file. With a copy, video types play in PlayVideoActivity and everything else goes
     * to FileManager.openFile, which shows a toast when no app can handle the file.
     */
    private fun openDocument(item: AttachmentDataList?) {
        try {
            val downloadedPath =
                Util.getFileName(item?.fileName, item?.muid)

            var savedPath: String? =
                FileManager.getInstance().getSavedFilePath(activity, downloadedPath, FuguAppConstant.FOLDER_TYPE[item?.documentType])
            if (TextUtils.isEmpty(savedPath)) {
                // Folder type is "image" when documentType is empty, the documentType itself when
                // FOLDER_TYPE has an entry for it, and "file" otherwise.
                var mimeType: String? = "image"
                if (item!!.documentType.isNotEmpty()) {
                    mimeType = item.documentType
                    if (FuguAppConstant.FOLDER_TYPE[mimeType] == null)
                        mimeType = "file"
                }

                var fileName = item.fileName
                //if the file name is empty set this name "Hippochat_"+timestamp+".jpg"
                if (TextUtils.isEmpty(fileName)) {
                    val currentDate = Date()
                    val simpleDateFormat = SimpleDateFormat("ddMMyyyy_hhmmss", Locale.ENGLISH)
                    val date = simpleDateFormat.format(currentDate)
                    fileName = "Hippochat_${date}.jpg"
                }
                saveDownloadedFile(
                    Util.getDirectoryPath(
                        this,
                        FuguAppConstant.FOLDER_TYPE[mimeType]
                    ),
                    fileName, item
                )
                return
            } else if (item!!.documentType.contains("video")) {
                val intent = Intent(activity, PlayVideoActivity::class.java)
                intent.putExtra("url", savedPath)
                intent.putExtra("title", item.fileName)
                activity.startActivity(intent)
            }
            else {
                FileManager.getInstance().openFile(activity,
                    savedPath,
                    object : FileManager.FileCopyListener {
                        override fun onFinish() {
                        }

                        override fun onFileCopied(isSuccess: Boolean, fileuploadModel: FileuploadModel) {

                        }

                        override fun onNoHandlerFound() {
                            Toast.makeText(
                                activity,
                                getString(R.string.no_handler),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    })
            }
        } catch (e: Exception) {
            // Any failure in this path, including a null item reaching a !! check, is swallowed
            // and printed only when HippoConfig.DEBUG is set.
            if (HippoConfig.DEBUG)
                e.printStackTrace()
        }
    }

}
