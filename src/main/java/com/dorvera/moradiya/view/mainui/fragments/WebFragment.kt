/*
 * Hosts a WebView screen whose page, file uploads, downloads, geolocation prompts and navigation
 * buttons are handled by listener and handler objects that each receive this fragment or its
 * binding. Those helpers read and write the public fields here, such as the pending chooser
 * callback, so the fields act as state shared between them. Navigation events come from the view
 * model's mNavigation stream through WebStateObserver, and getURL is requested once the WebView is
 * set up. The two result launchers are built at construction, so helpers can launch permission
 * requests and the chooser later.
 */
package com.dorvera.moradiya.view.mainui.fragments

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.extensions.toast
import app.ui.binding.BrowserBinding
import app.webview.listeners.BackClickListener
import app.webview.listeners.DownloadStartListener
import app.webview.listeners.FileChooserResultCallback
import app.webview.listeners.ForwardClickListener
import app.webview.listeners.PermissionResultCallback
import app.webview.listeners.ReloadClickListener
import app.webview.listeners.ScrollChangeListener
import app.webview.listeners.WebChromeHandler
import app.webview.listeners.WebRefreshListener
import app.webview.listeners.WebStateObserver
import app.webview.listeners.WebViewClientHandler
import com.dorvera.moradiya.view.viewmodel.UserApiViewModel
import com.tron.tronprowallet.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

@AndroidEntryPoint
class WebFragment : Hilt_WebFragment() {

    companion object {
        const val NO_VALUE = 0

        @JvmStatic
        @Throws(IOException::class)
        fun WebFragment.createImageFile(): File {
            // File.createTempFile puts a random part between prefix and suffix, so two calls with
            // the same timestamp still give distinct files; it throws IOException if the public
            // Pictures directory cannot be written.
            val timeStamp: String = SimpleDateFormat("yyyy_mm_ss").format(Date())
            val imageFileName = "file_" + timeStamp + "_"
            val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun WebFragment.createVideoFile(): File {
            val timeStamp: String = SimpleDateFormat("yyyy_mm_ss").format(Date())
            val imageFileName = "file_" + timeStamp + "_"
            val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            return File.createTempFile(
                imageFileName,  /* prefix */
                ".3gp",  /* suffix */
                storageDir /* directory */
            )
        }
    }


    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: BrowserBinding
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    @JvmField
    var webView: WebView? = null
    @JvmField
    var fileChooserParams: WebChromeClient.FileChooserParams? = null
    val viewModelLazy: UserApiViewModel by viewModels()
    @JvmField
    var pendingUrl: String? = null
    @JvmField
    var geolocationCallback: GeolocationPermissions.Callback? = null
    @JvmField
    var geolocationOrigin: String? = null

    @JvmField
    var loadingDialog: Dialog? = null

    /**
     * Does nothing when no dialog has been assigned.
     */
    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached, so callers must
     * only use this while it is.
     */
    fun showError(message: String) {
        requireContext().toast(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as lifecycle owner, so the observer is added once per
        // fragment instance and survives view re-creation.
        viewModelLazy.mNavigation.observe(this, WebStateObserver(this))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = BrowserBinding.inflate(inflater, container, false)
        val nav = requireActivity().findNavController(R.id.nav_host_fragment)
        val cookieManager = CookieManager.getInstance()
        // Third-party cookies are set per WebView, so this targets the freshly inflated view each
        // time onCreateView runs.
        cookieManager.setAcceptThirdPartyCookies(mBinding.webView, true)

        mBinding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
            }

            // The chrome client gets both the fragment and the WebView, so it can reach the
            // fragment's shared fields and launchers.
            webChromeClient = WebChromeHandler(this@WebFragment, mBinding.webView)
            webViewClient = WebViewClientHandler(this@WebFragment)
            setDownloadListener(DownloadStartListener(this@WebFragment))
            // Comes after the clients and download listener are attached, so they are in place
            // before the view model is asked for the URL.
            viewModelLazy.getURL()

        }

        mBinding.reloadButton.setOnClickListener(
            ReloadClickListener(
                mBinding.reloadButton,
                mBinding
            )
        )

        mBinding.goForwardButton.setOnClickListener(
            ForwardClickListener(
                mBinding.goForwardButton,
                mBinding
            )
        )


        mBinding.goBackButton.setOnClickListener(
            BackClickListener(
                mBinding.goBackButton,
                mBinding
            )
        )

        // Kept in a field so onDestroyView can pass the same instance for removal.
        scrollChangeListener = ScrollChangeListener(mBinding)
        mBinding.swipeRefreshLayout.viewTreeObserver.addOnScrollChangedListener(scrollChangeListener)

        mBinding.swipeRefreshLayout.setOnRefreshListener(WebRefreshListener(mBinding))

        return mBinding.root
    }

    /** Added to the window's tree observer, which outlives this view; removed when the view goes. */
    private var scrollChangeListener: ScrollChangeListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Removal takes the stored instance; a different listener object would leave this one
        // registered.
        requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(scrollChangeListener)
    }

    @JvmField
    var uploadPath = ""

    /**
     * registerForActivityResult must run before the fragment is created, which is why both
     * launchers are built in property initializers instead of on demand.
     */
    @JvmField
    val filePermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this) as ActivityResultCallback<Map<String, Boolean>>)
    @JvmField
    val fileChooserLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FileChooserResultCallback(this) as ActivityResultCallback<ActivityResult>)

}
