/*
 * Shows one web page full-screen in a WebView with an ad banner below it, and bridges the page to
 * Android for file uploads, downloads, permissions and deep links. onCreate configures the WebView
 * and attaches three custom clients. MyWebChromeClient opens the system file picker and stores the
 * page's callback in mUploadMessage; onActivityResult answers that callback. AppDownloadListener
 * routes each download by URL scheme: http(s) goes to DownloadManager, data: URIs are decoded
 * through parseDataUri into WebAppInterface.processBlobData, and blob: URLs are passed back to
 * page JavaScript. MyWebViewClient resolves intent: links and keeps cookies flushed.
 */
package com.valsanor.kwitansidigitalpembayaran

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import java.io.File
import java.io.FileOutputStream
import java.net.URISyntaxException
import java.util.Locale

class pdfOnline : AppCompatActivity() {

    /**
     * Request code for the file picker, checked in onActivityResult. It has the same value (1) as
     * the permission request code; the two are told apart only by which callback receives them.
     */
    private val FILECHOOSER_RESULTCODE = 1
    private val REQUEST_CODE_ASK_PERMISSIONS = 1
    /**
     * Holds the WebView callback for the file chooser that is still open. It is set in
     * onShowFileChooser and cleared once it has been answered, so at most one chooser is pending
     * at a time.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null
    // Ganti dengan URL target Anda
    private val TARGET_URL = "https://receipt-app.example/"

    // User-Agent kustom
    private val CUSTOM_USER_AGENT = "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/110.0.0.0 Mobile Safari/537.36"

    // Properti untuk WebView
    private lateinit var webView: WebView
    /**
     * Assigned in onCreate; onDestroy calls destroy on it, so it must be initialised before the
     * activity can be torn down.
     */
    private lateinit var mAdView: AdView

    // Getter untuk konstanta request code permission
    fun getREQUEST_CODE_ASK_PERMISSIONS(): Int {
        return REQUEST_CODE_ASK_PERMISSIONS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the status and navigation bars. The insets listener below then
        // pads the layout so the WebView and banner are not covered by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_pdf)

        // Mengurus edge-to-edge untuk tampilan imersif
        findViewById<View>(R.id.main_layout)?.let { mainLayout ->
            ViewCompat.setOnApplyWindowInsetsListener(mainLayout) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Padding equals the system bar insets. For example, a 24px status bar and a 48px
                // navigation bar give a top padding of 24 and a bottom padding of 48.
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                // Returns the insets unconsumed so child views still receive them.
                insets
            }
        }

        // Mengatur permission untuk mengakses storage
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Below Android 11 only the legacy storage permission is requested. From Android 11
            // up, the media-image permissions are added to the same request, under the same
            // request code.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE_ASK_PERMISSIONS)
            } else {
                // Untuk Android 11+ (R atau lebih tinggi)
                requestPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED), REQUEST_CODE_ASK_PERMISSIONS)
            }
        }

        // Mengaktifkan debugging WebView untuk aplikasi debug
        if (0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)) {
            // Enabled only when the app is built debuggable, so WebView content can be inspected
            // from a desktop browser's remote debugging tools.
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // Inisialisasi WebView dan AdView
        webView = findViewById(R.id.webView2)
        mAdView = findViewById(R.id.adView)

        // Muat iklan
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // Konfigurasi WebView
        webView.settings.javaScriptEnabled = true // Penting untuk fungsionalitas web modern

        // Lets the page use localStorage and sessionStorage, so the web app can keep its state
        // across page loads.
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.allowContentAccess = true
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW // Izinkan konten campuran

        // The CookieManager is a process-wide singleton, so these settings also apply to cookies
        // later read for DownloadManager requests.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are enabled per WebView, and only for this one.
        cookieManager.setAcceptThirdPartyCookies(webView, true) // Untuk cookie pihak ketiga

        // Terapkan WebViewClient dan WebChromeClient kustom
        webView.webViewClient = MyWebViewClient()
        // Both clients must be set before loadUrl so the first navigation already passes through
        // them.
        webView.webChromeClient = MyWebChromeClient()

        // Tambahkan JavaScript Interface agar JavaScript bisa memanggil fungsi Android
        webView.addJavascriptInterface(WebAppInterface(this), "Android")

        // Setel listener untuk mengunduh file
        webView.setDownloadListener(AppDownloadListener())

        // Muat URL target
        Log.d("pdfOnline", "Loading URL: $TARGET_URL")
        // Loading starts last, after settings, clients, the JavaScript bridge and the download
        // listener are all in place.
        webView.loadUrl(TARGET_URL)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        Log.d("pdfOnline", "onActivityResult: requestCode=$requestCode, resultCode=$resultCode")
        // Only the file-picker result is handled here. Other request codes pass through untouched.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) {
                Log.w("pdfOnline", "mUploadMessage is null in onActivityResult, nothing to do.")
                return
            }
            // A cancelled picker yields null. A single pick arrives in dataString and gives a
            // one-element array. A multi-select arrives in clipData and gives one Uri per item, so
            // three selected images give an array of three.
            val results: Array<Uri>? = if (resultCode == RESULT_OK) {
                intent?.let {
                    val dataString = it.dataString
                    if (dataString != null) {
                        Log.d("pdfOnline", "File selected (single): $dataString")
                        arrayOf(Uri.parse(dataString))
                    } else if (it.clipData != null) {
                        // Reached only when dataString is null, which is how multi-select results
                        // usually arrive.
                        val clipData = it.clipData!!
                        val count = clipData.itemCount
                        Array(count) { i -> clipData.getItemAt(i).uri }.also { uris ->
                            Log.d("pdfOnline", "Files selected (multiple): ${uris.joinToString { uri -> uri.toString() }}")
                        }
                    } else {
                        null
                    }
                }
            } else {
                null
            }
            // The WebView callback must be answered exactly once, even with null, or the page's
            // file input will not open a chooser again.
            mUploadMessage?.onReceiveValue(results) // Menggunakan safe call
            // Cleared so that a later result or chooser cannot answer an already-used callback.
            mUploadMessage = null
        }
    }

    /**
     * Mem-parsing Data URI dan mengembalikan Pair berisi MimeType/Filename dan data Base64.
     */
    private fun parseDataUri(dataUri: String): Pair<Pair<String?, String?>?, String?> {
        // Returns nested pairs. The outer first element is null when the string is not a usable
        // data URI; otherwise it holds (mimeType, filename). The second element is the Base64
        // payload, which is null when the payload is not Base64.
        return try {
            if (!dataUri.startsWith("data:")) {
                return null to null
            }
            val commaIndex = dataUri.indexOf(',')
            if (commaIndex == -1) {
                return null to null
            }

            // Index 5 skips the five characters of the data: prefix, leaving only the metadata
            // before the comma.
            val metaData = dataUri.substring(5, commaIndex) // Hapus "data:"
            val base64Data = dataUri.substring(commaIndex + 1)

            var filename: String? = null
            var isBase64 = false

            // Example: metadata "application/pdf;filename=my file.pdf;base64" gives mime
            // "application/pdf", filename "my file.pdf" (sanitised below) and isBase64 true.
            val metaParts = metaData.split(';')
            val mimeType = metaParts.firstOrNull()?.trim() ?: "application/octet-stream"

            // Index 0 is the MIME type. It is scanned as well, which is harmless because it
            // matches neither marker.
            for (i in metaParts.indices) {
                val part = metaParts[i].trim()
                if (part.equals("base64", ignoreCase = true)) {
                    isBase64 = true
                } else if (part.startsWith("filename=", ignoreCase = true)) {
                    filename = part.substring("filename=".length).trim()
                    // Bersihkan nama file dari karakter yang mungkin bermasalah
                    filename = filename.replace("[^a-zA-Z0-9._-]".toRegex(), "_")
                }
            }

            // Returns the metadata but no payload. The caller needs both values to be non-null, so
            // this case is reported as a parse error there.
            if (!isBase64) {
                Log.e("DataUriParser", "Data URI is not Base64 encoded or 'base64' marker missing: $metaData")
                return (mimeType to filename) to null
            }
            (mimeType to filename) to base64Data
        } catch (e: Exception) {
            Log.e("DataUriParser", "Failed to parse Data URI: $dataUri", e)
            // Any unexpected exception is folded into the same "not parseable" result instead of
            // reaching the download listener.
            null to null
        }
    }

    /**
     * Helper function untuk mendapatkan ekstensi file dari MIME type.
     */
    private fun getExtensionFromMimeType(mimeType: String?): String {
        // The platform MIME table is tried first. The table below is used only when it has no
        // entry.
        var extension: String? = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        // Fallback jika getExtensionFromMimeType tidak dapat menemukan ekstensi
        if (extension == null) {
            // For example, "APPLICATION/PDF" is lowercased to match "pdf". An unknown type such as
            // "application/x-foo" gives the generic "file".
            extension = when (mimeType?.lowercase(Locale.ROOT)) {
                "application/pdf" -> "pdf"
                "text/plain" -> "txt"
                else -> "file"
            }
        }
        return extension
    }

    // Menangani tombol kembali fisik atau gestur sistem
    override fun onBackPressed() {
        // Back navigates the WebView history first. The activity closes only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack() // Kembali ke halaman sebelumnya di WebView
        } else {
            super.onBackPressed() // Kembali ke aktivitas sebelumnya (aplikasi keluar)
        }
    }

    // Memastikan cookie disinkronkan ke disk saat aktivitas di-pause
    override fun onPause() {
        super.onPause()
        // Pauses the WebView's timers and media along with the activity.
        webView.onPause()
        // Writes in-memory cookies to disk so a session survives if the process is killed while
        // paused.
        CookieManager.getInstance().flush()
    }

    // Melanjutkan aktivitas WebView
    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    // Membersihkan sumber daya WebView saat aktivitas dihancurkan
    override fun onDestroy() {
        super.onDestroy()
        // The WebView and the ad view are released here. Neither may be used after onDestroy.
        webView.destroy()
        mAdView.destroy()
    }

    // --- DownloadListener Kustom ---
    inner class AppDownloadListener : DownloadListener {
        /**
         * Called by the WebView when a navigation turns out to be a download. The URL scheme alone
         * decides which branch handles it.
         */
        override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
            if (url == null) {
                Log.e("DownloadDebug", "URL is null, cannot start download.")
                Toast.makeText(this@pdfOnline, "Download URL is invalid.", Toast.LENGTH_SHORT).show()
                return
            }

            // --- Logika untuk Menangani URL Unduhan ---
            when {
                // A blob: URL is only meaningful inside the page. This calls a page-global
                // JavaScript function with the URL and expects the page to send the bytes back
                // through Android.processBlobData.
                url.startsWith("blob:") -> {
                    Log.w("DownloadDebug", "Blob URL detected: $url.")
                    Toast.makeText(this@pdfOnline, "Blob URL: Your webpage needs to send this data to the app.", Toast.LENGTH_LONG).show()
                    // Halaman web harus mengonversi blob ke Base64 dan memanggil Android.processBlobData
                    webView.evaluateJavascript("javascript:yourGlobalBlobHandler('$url');", null)
                }
                url.startsWith("data:") -> {
                    Log.i("DownloadDebug", "Data URI detected. Attempting to process.")
                    Toast.makeText(this@pdfOnline, "Processing data URI...", Toast.LENGTH_SHORT).show()
                    try {
                        // A non-data-URI result destructures to (null, null), and the line below
                        // turns a null info pair into null mimeType and filename.
                        val (info, base64Data) = parseDataUri(url)
                        val (mimeType, filenameFromUri) = info ?: (null to null)

                        // Both the MIME type and the Base64 payload are needed. A missing "base64"
                        // marker leaves base64Data null and leads to the error toast.
                        if (mimeType != null && base64Data != null) {
                            // Nama hanya dari Content-Disposition; URL data: tidak memuat nama file
                            val tempFileName = URLUtil.guessFileName("", contentDisposition, mimeType)
                                .takeIf { it != URLUtil.guessFileName("", null, mimeType) }
                            // Name priority is Content-Disposition, then the filename= part of the
                            // data URI, then a generic name. For example, no header, no filename
                            // and MIME "application/pdf" give "downloaded_file.pdf".
                            // Content-Disposition is treated as absent when it produces the same
                            // guess as passing no header at all.
                            val finalFileName = tempFileName ?: filenameFromUri ?: "downloaded_file.${getExtensionFromMimeType(mimeType)}"

                            Log.d("DownloadDebug", "Data URI parsed. FileName: $finalFileName, MimeType: $mimeType")

                            // Teruskan data Base64 langsung ke processBlobData di WebAppInterface
                            WebAppInterface(this@pdfOnline).processBlobData(base64Data, finalFileName, mimeType)

                        } else {
                            Log.e("DownloadDebug", "Could not parse data URI: $url")
                            Toast.makeText(this@pdfOnline, "Error parsing data URI.", Toast.LENGTH_LONG).show()
                        }
                    } catch (e: Exception) {
                        Log.e("DownloadDebug", "Error processing data URI: ${e.message}", e)
                        Toast.makeText(this@pdfOnline, "Error with data URI: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
                    }
                }
                // Ordinary web downloads are handed to the system DownloadManager, which fetches
                // the URL itself outside the WebView.
                url.startsWith("http:") || url.startsWith("https:") -> {
                    Log.i("DownloadDebug", "HTTP/HTTPS URL detected: $url. Starting DownloadManager.")
                    val request = DownloadManager.Request(Uri.parse(url))
                    request.setMimeType(mimetype)

                    // DownloadManager does not share the WebView's cookie jar, so the session
                    // cookies for the URL are copied into the request. Without them a download
                    // that needs a login would be refused.
                    CookieManager.getInstance().getCookie(url)?.let { cookies ->
                        request.addRequestHeader("cookie", cookies)
                        Log.d("DownloadDebug", "Added cookies for DownloadManager.")
                    }
                    // The WebView's user agent is sent too, so the server sees the same client as
                    // for page requests.
                    request.addRequestHeader("User-Agent", userAgent)

                    request.setDescription("Downloading file...")
                    // The name comes from Content-Disposition if present, otherwise from the URL
                    // path and MIME type. It is used for both the notification title and the saved
                    // file.
                    val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)
                    request.setTitle(filename)
                    Log.d("DownloadDebug", "DownloadManager Request Title (filename): $filename")
                    request.allowScanningByMediaScanner()
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                    try {
                        // Setting the public Downloads destination can throw when external storage
                        // is unavailable. The catch turns that into a toast instead of a crash.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                        val dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                        dm?.let {
                            it.enqueue(request)
                            Toast.makeText(applicationContext, "Downloading File: $filename", Toast.LENGTH_LONG).show()
                            Log.i("DownloadDebug", "Download enqueued for: $filename")
                        } ?: run {
                            Toast.makeText(applicationContext, "DownloadManager is not available.", Toast.LENGTH_LONG).show()
                            Log.e("DownloadDebug", "DownloadManager service is null.")
                        }
                    } catch (e: Exception) {
                        Log.e("DownloadDebug", "Error setting destination or enqueuing download: ${e.message}", e)
                        Toast.makeText(applicationContext, "Error initiating download: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
                    }
                }
                else -> {
                    Log.e("DownloadDebug", "Unsupported URL scheme. The actual URL is: '$url'")
                    Toast.makeText(this@pdfOnline, "Unsupported URL for download: $url", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    // --- WebChromeClient Kustom ---
    private inner class MyWebChromeClient : WebChromeClient() {
        /**
         * Called when the page's file input is activated. Returning true means this activity now
         * owns filePathCallback and must answer it.
         */
        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
            Log.d("MyWebChromeClient", "onShowFileChooser triggered")
            // A callback left over from an earlier chooser is answered with null first, so the
            // WebView is never left waiting on it.
            mUploadMessage?.onReceiveValue(null)
            mUploadMessage = filePathCallback
            // The intent reflects the input's accept types and multiple attribute as reported by
            // the WebView.
            val intent = fileChooserParams.createIntent()
            try {
                startActivityForResult(intent, FILECHOOSER_RESULTCODE)
            } catch (e: Exception) {
                Log.e("MyWebChromeClient", "Cannot open file chooser: ${e.message}", e)
                runOnUiThread { Toast.makeText(this@pdfOnline, "Cannot open file chooser", Toast.LENGTH_SHORT).show() }
                mUploadMessage?.onReceiveValue(null)
                mUploadMessage = null
                // Reports that no chooser was shown after the callback has already been answered
                // with null and cleared.
                return false
            }
            return true
        }

        // --- Untuk Logging Konsol JavaScript ---
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            consoleMessage?.let {
                Log.d("WebViewConsole", "${it.message()} -- From line ${it.lineNumber()} of ${it.sourceId()}")
            }
            // Returning true marks the message as handled, so it is logged only through the line
            // above.
            return true // Mengembalikan true menandakan bahwa pesan telah ditangani
        }

        // --- Untuk Izin Akses (Kamera, Mikrofon, dll.) ---
        override fun onPermissionRequest(request: PermissionRequest?) {
            val resourcesString = request?.resources?.joinToString()
            Log.d("MyWebChromeClient", "onPermissionRequest for $resourcesString")
            // Izinkan hanya untuk situs aplikasi ini; asal lain ditolak
            val site = Uri.parse(TARGET_URL)
            // The request is granted only when the requesting origin has the same scheme and host
            // as TARGET_URL; the port is not compared. Any other origin, or a null request, is
            // denied or ignored.
            if (request?.origin?.scheme == site.scheme && request?.origin?.host == site.host) request?.grant(request.resources) else request?.deny()
        }

        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
            Log.d("MyWebChromeClient", "onGeolocationPermissionsShowPrompt for $origin")
            // Only logs the prompt; what happens to the callback is left to the base class.
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }
    }

    // --- WebViewClient Kustom ---
    private inner class MyWebViewClient : WebViewClient() {
        /**
         * Decides per navigation whether Android handles the URL (true) or the WebView loads it
         * (false).
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            Log.d("MyWebViewClient", "shouldOverrideUrlLoading (request): $url")

            // --- Tangani Deep Links atau URL khusus (intent://)
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                if (url.startsWith("intent:")) {
                    try {
                        // Parses an intent: URI, including its extras such as
                        // browser_fallback_url, into an Intent.
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        // Halaman hanya boleh membuka aktivitas yang bisa dibuka dari browser
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // The BROWSABLE category is added and the explicit component and selector
                        // are cleared, so the page can only reach activities that accept browser
                        // links, not a specific named component.
                        intent.component = null
                        intent.selector = null
                        // Without a matching activity, startActivity would throw, so resolution is
                        // checked first.
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                            Log.d("MyWebViewClient", "Handled intent URL: $url")
                            return true
                        } else {
                            Log.w("MyWebViewClient", "No activity found to handle intent: $url")
                            // Opsional: Coba buka sebagai URL biasa jika tidak bisa di-intent
                            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                            if (fallbackUrl != null) {
                                view.loadUrl(fallbackUrl)
                                return true
                            }
                        }
                    } catch (e: URISyntaxException) {
                        Log.e("MyWebViewClient", "Bad intent URI: $url", e)
                    }
                    // Every intent: URL is consumed, even when it was malformed or unresolved, so
                    // the WebView never tries to load the raw intent: scheme.
                    return true // Jika tidak bisa ditangani oleh Android, kembalikan true agar WebView tidak mencoba memuat
                }
            }

            // Biarkan WebView menangani URL lainnya secara normal
            return false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.d("MyWebViewClient", "Page finished loading: $url")
            // Flushed after every page load so login state is on disk without waiting for onPause.
            CookieManager.getInstance().flush() // Pastikan cookie dan data sesi disimpan
        }

        // --- Error Handling ---
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Only main-frame failures are logged. Failed subresources such as images or scripts
            // are ignored.
            if (request?.isForMainFrame == true) {
                Log.e("MyWebViewClient", "Error loading page: ${request.url}, Code: ${error?.errorCode}, Desc: ${error?.description}")
            }
        }

        // --- SSL Error Handling ---
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // The base implementation cancels the request, so a page with a certificate error does
            // not load; this override only adds a log line.
            super.onReceivedSslError(view, handler, error)
            Log.e("MyWebViewClient", "SSL Error: ${error.toString()}. URL: ${error?.url}")
        }
    }

    // --- Interface JavaScript untuk memanggil fungsi Android dari JavaScript ---
    inner class WebAppInterface(private val context: Context) {

        /**
         * Exposed to page JavaScript as Android.processBlobData. Bridge calls arrive on a
         * background thread, which is why every toast here goes through runOnUiThread.
         */
        @JavascriptInterface
        fun processBlobData(base64Data: String, fileName: String, mimeType: String) {
            Log.d("WebAppInterface", "processBlobData called.")
            Log.d("WebAppInterface", "FileName: $fileName, MimeType: $mimeType")
            Log.d("WebAppInterface", "Base64 data starts with: ${base64Data.take(100)}")

            // An empty string is rejected before decoding so the user gets a specific message.
            if (base64Data.isEmpty()) {
                Log.e("WebAppInterface", "Received empty base64 data.")
                runOnUiThread {
                    Toast.makeText(context, "Error: Received no data for download.", Toast.LENGTH_LONG).show()
                }
                return
            }

            try {
                // Base64.DEFAULT accepts line breaks in the input. Malformed input throws
                // IllegalArgumentException, which the first catch below handles.
                val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)
                Log.d("WebAppInterface", "Decoded byte array size: ${decodedBytes.size}")

                // A string made only of whitespace or line breaks can decode to zero bytes, so the
                // length is checked again after decoding.
                if (decodedBytes.isEmpty()) {
                    Log.e("WebAppInterface", "Decoded data is empty (Base64 decoding might have failed silently or string was 'empty').")
                    runOnUiThread {
                        Toast.makeText(context, "Error: Failed to decode data.", Toast.LENGTH_LONG).show()
                    }
                    return
                }

                // Tetapkan file di direktori Download
                val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                // The public Downloads folder is created if missing. If that fails, nothing is
                // written.
                if (!downloadsDir.exists()) {
                    if (!downloadsDir.mkdirs()) {
                        Log.e("WebAppInterface", "Failed to create downloads directory: ${downloadsDir.absolutePath}")
                        runOnUiThread {
                            Toast.makeText(context, "Error: Could not create download directory.", Toast.LENGTH_LONG).show()
                        }
                        return
                    }
                }

                val file = File(downloadsDir, fileName)
                val baseDirPath = downloadsDir.canonicalPath
                // The resolved path must stay strictly inside the Downloads folder. For example, a
                // fileName of "../x.pdf" resolves to the folder's parent and is rejected, while
                // "report.pdf" resolves to Downloads/report.pdf and passes.
                if (!file.canonicalPath.startsWith(baseDirPath + File.separator)) {
                    Log.e("WebAppInterface", "Invalid file name, outside downloads directory: $fileName")
                    runOnUiThread {
                        Toast.makeText(context, "Error: Invalid file name for download.", Toast.LENGTH_LONG).show()
                    }
                    return
                }
                Log.d("WebAppInterface", "Attempting to save file to: ${file.absolutePath}")

                // use closes the stream even if the write throws. An existing file with the same
                // name is overwritten.
                FileOutputStream(file).use { fos ->
                    fos.write(decodedBytes)
                }
                Log.i("WebAppInterface", "File successfully saved via FileOutputStream: ${file.absolutePath}")
                runOnUiThread {
                    Toast.makeText(context, "File downloaded: ${file.name}", Toast.LENGTH_LONG).show()
                }

                // Opsional: Tambahkan file ke DownloadManager agar muncul di aplikasi Unduhan sistem
                try {
                    // Registers the already-written file with the system Downloads list and shows
                    // a completion notification. A failure here is logged only, and the saved file
                    // stays in place.
                    val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    dm.addCompletedDownload(
                        file.name, // Judul tampilan
                        "Downloaded File: ${file.name}", // Deskripsi
                        true, // Dapat dipindai oleh media scanner
                        mimeType, // Tipe MIME
                        file.absolutePath, // Jalur file
                        file.length(), // Ukuran file
                        true // Tampilkan notifikasi
                    )
                    Log.i("WebAppInterface", "File added to DownloadManager successfully.")
                } catch (dmException: Exception) {
                    Log.e("WebAppInterface", "Error adding file to DownloadManager: ${dmException.message}", dmException)
                    // Ini bukan error fatal, hanya tidak akan muncul di daftar unduhan sistem
                }
            } catch (e: IllegalArgumentException) {
                // Reached when decoding rejects the Base64 text, so the toast reports a data
                // format problem rather than a storage problem.
                Log.e("WebAppInterface", "Error decoding Base64 string: ${e.message}", e)
                runOnUiThread {
                    Toast.makeText(context, "Error: Invalid data format for download.", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                // Catches everything else, such as I/O errors while writing or missing storage
                // access, and reports it as a save failure.
                Log.e("WebAppInterface", "Error processing blob/data URI data: ${e.message}", e)
                runOnUiThread {
                    Toast.makeText(context, "Error saving downloaded file: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
