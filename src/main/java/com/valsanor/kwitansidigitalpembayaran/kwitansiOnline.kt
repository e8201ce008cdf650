/*
 * Builds a payment receipt from form fields, shows it as a live preview, and exports that image as
 * a JPG, a PDF, a share, or a print job. Each text edit, template chip change or signature change
 * calls updatePreview. It packs the fields into a ClassicKwitansiData, renders it with
 * KwitansiCanvasRenderer, and keeps the result in currentBitmap, which is the only image the
 * export methods read. The receipt number comes from the last stored number. An intent extra can
 * reload a saved row into the form instead. Every export button first shows a rewarded ad or a
 * time-capped interstitial, and the export runs whether or not the ad appears. The JPG, PDF and
 * share exports also insert a history row holding the form, template, signature path and file
 * path.
 */
package com.valsanor.kwitansidigitalpembayaran

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.valsanor.kwitansidigitalpembayaran.Database.AppDatabase
import com.valsanor.kwitansidigitalpembayaran.EntityModelClass.KwitansiKlasikEntity
import com.valsanor.kwitansidigitalpembayaran.databinding.ActivityKuitansionlineBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements SignaturePadFragment.SignatureListener so the signature dialog opened from
 * btnSignature can hand its saved image path back through onSignatureCaptured.
 */
class kwitansiOnline : AppCompatActivity(), SignaturePadFragment.SignatureListener {

    private lateinit var binding: ActivityKuitansionlineBinding
    /**
     * File path of the signature image drawn on the receipt; null means no signature. It survives
     * recreation through the saved-state bundle and is copied into every history row.
     */
    private var signaturePath: String? = null
    /**
     * Last bitmap produced by updatePreview. It is replaced on every render, and the save, share
     * and print methods treat null as a render failure.
     */
    private var currentBitmap: Bitmap? = null
    /**
     * Wall-clock millis of the last dismissed interstitial. Because it starts at 0, the first
     * loaded interstitial is never held back by the cap.
     */
    private var lastInterstitialTime = 0L
    /**
     * Preloaded ads; each is null until its load succeeds and again after it has been shown.
     */
    private var rewardedAd: RewardedAd? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * Re-entry flag for the nominal watcher, raised while that watcher writes the amount-in-words
     * field.
     */
    private var isUpdatingNominal = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn edge to edge, so the insets listener below must pad the root itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityKuitansionlineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Load Ads
        loadBannerAd()
        // Both full-screen ads are requested up front. If one has not finished loading when a
        // button is tapped, the action simply runs without an ad.
        loadRewardedAd()
        loadInterstitialAd()

        // The order matters. Defaults (restored state and a fresh number) come first, and stored
        // receipt data then overwrites them. Listeners are attached only after that, so these
        // programmatic setText calls trigger no watchers. The stored amount in words is therefore
        // kept rather than recomputed, and updatePreview is called explicitly once.
        setupDefaultValues(savedInstanceState)
        checkIntentData()
        setupListeners()
        updatePreview()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner ad view together with the activity.
        binding.adView.destroy()
    }

    private fun loadBannerAd() {
        try {
            // 1. Hitung ukuran layar saat ini
            val displayMetrics = resources.displayMetrics
            val adWidthPixels = displayMetrics.widthPixels
            // Converts the screen width from pixels to dp, which the adaptive size call expects.
            // For example, 1080 px at density 2.75 gives 392 dp.
            val adWidth = (adWidthPixels / displayMetrics.density).toInt()

            // 2. Ukuran banner adaptif sesuai lebar layar
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

            // 3. Pasang ukuran ke adView
            binding.adView.setAdSize(adSize)
        } catch (e: Exception) {
            // If sizing throws, the error is only logged and the load request below is still made.
            e.printStackTrace()
        }

        // 4. Jalankan pemuatan iklannya
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }

    private fun loadRewardedAd() {
        val adRequest = AdRequest.Builder().build()
        // The callbacks only store or clear the ad reference. Nothing is shown at load time.
        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID", adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                rewardedAd = null
            }
        })
    }

    private fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAd = null
            }
        })
    }

    /**
     * Runs action after the rewarded ad is dismissed or fails to show, or immediately when none is
     * loaded. The reward callback is empty, so the action does not depend on a reward being
     * earned. A shown ad is single-use, so the reference is cleared and a new load starts.
     */
    private fun showRewardedThen(action: () -> Unit) {
        val ad = rewardedAd
        if (ad != null) {
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    rewardedAd = null
                    loadRewardedAd()
                    action()
                }
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    rewardedAd = null
                    loadRewardedAd()
                    action()
                }
            }
            ad.show(this) {}
        } else {
            action()
        }
    }

    /**
     * Shows the interstitial only if at least 120,000 ms (two minutes) have passed since the last
     * dismissal. For example, a tap 90 s after a dismissal gives 90,000 < 120,000, so the action
     * runs at once and the loaded ad is kept for later. A failure to show leaves the timestamp
     * unchanged, so the next tap may try again.
     */
    private fun showInterstitialWithCapThen(action: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        val ad = interstitialAd
        if (currentTime - lastInterstitialTime >= 120_000L && ad != null) {
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    lastInterstitialTime = System.currentTimeMillis()
                    loadInterstitialAd()
                    action()
                }
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    loadInterstitialAd()
                    action()
                }
            }
            ad.show(this)
        } else {
            action()
        }
    }

    /**
     * Asks the DAO for the last stored number and lets AutoIncrementUtil derive the next one. Any
     * exception, including one from the database, falls back to "000001".
     */
    private fun generateNextNomor() {
        try {
            val db = AppDatabase.getInstance(this)
            val lastNomor = db.kwitansiKlasikDao().getLastNomor()
            val nextNomor = AutoIncrementUtil.getNextNomor(lastNomor)
            // Once listeners are attached, which is the case for the end-icon regenerate, this
            // setText also re-renders the preview through the shared watcher.
            binding.etNomor.setText(nextNomor)
        } catch (e: Exception) {
            e.printStackTrace()
            binding.etNomor.setText("000001")
        }
    }

    /**
     * A restored chip id of View.NO_ID means no chip was checked, so the group is left unchanged.
     * The location line and receipt number are regenerated on every creation.
     */
    private fun setupDefaultValues(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            signaturePath = savedInstanceState.getString("key_signature_path")
            val checkedChipId = savedInstanceState.getInt("key_template_checked_id", View.NO_ID)
            if (checkedChipId != View.NO_ID) {
                binding.chipGroupTemplate.check(checkedChipId)
            }
        }
        // The date uses the Indonesian locale, so the month appears as a full Indonesian month
        // name in the form dd MMMM yyyy.
        val sdf = SimpleDateFormat("dd MMMM yyyy", Locale("id", "ID"))
        val currentDate = sdf.format(Date())
        binding.etLokasi.setText("Kota Batu, $currentDate")
        generateNextNomor()
    }

    private fun checkIntentData() {
        // -1 is the "new receipt" sentinel. Any other id loads that stored row, and an id with no
        // row leaves the defaults in place.
        val kwitansiId = intent.getLongExtra("extra_kwitansi_id", -1L)
        if (kwitansiId != -1L) {
            val db = AppDatabase.getInstance(this)
            val entity = db.kwitansiKlasikDao().getById(kwitansiId)
            if (entity != null) {
                binding.etNomor.setText(entity.nomor)
                binding.etDari.setText(entity.dari)
                // The stored nominal holds digits only, as saveToDatabase strips everything else.
                // The nominal watcher is not attached yet, so the stored terbilang below is shown
                // as saved.
                binding.etNominal.setText(entity.nominal)
                binding.etSejumlah.setText(entity.terbilang)
                binding.etUntuk1.setText(entity.untuk1)
                binding.etUntuk2.setText(entity.untuk2)
                binding.etUntuk3.setText(entity.untuk3)
                binding.etLokasi.setText(entity.lokasiTanggal)
                binding.etNama.setText(entity.namaPembuat)
                // The row's signature path replaces any path restored from saved state.
                signaturePath = entity.signaturePath
                // The stored template is shown again by checking its chip.
                when (entity.templateResId) {
                    R.drawable.kuitansi -> R.id.chipKlasik
                    R.drawable.kuitansiwarna1 -> R.id.chipWarna1
                    R.drawable.kuitansiwarna2 -> R.id.chipWarna2
                    R.drawable.kuitansiwarnakuning -> R.id.chipKuning
                    R.drawable.kuitansiwarnahijau -> R.id.chipHijau
                    R.drawable.kuitansiwarnamerah -> R.id.chipMerah
                    else -> null
                }?.let { binding.chipGroupTemplate.check(it) }
            }
        }
    }

    private fun setupListeners() {
        // One watcher is shared by the plain text fields, and any edit re-renders the whole
        // receipt.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updatePreview()
            }
        }

        // The field's end icon regenerates the number from the database and overwrites whatever
        // was typed.
        binding.tilNomor.setEndIconOnClickListener {
            generateNextNomor()
            Toast.makeText(this, "Nomor kwitansi baru digenerate", Toast.LENGTH_SHORT).show()
        }

        binding.etNomor.addTextChangedListener(textWatcher)
        binding.etDari.addTextChangedListener(textWatcher)
        binding.etSejumlah.addTextChangedListener(textWatcher)
        binding.etUntuk1.addTextChangedListener(textWatcher)
        binding.etUntuk2.addTextChangedListener(textWatcher)
        binding.etUntuk3.addTextChangedListener(textWatcher)
        binding.etLokasi.addTextChangedListener(textWatcher)
        binding.etNama.addTextChangedListener(textWatcher)
        binding.btnRiwayat.setOnClickListener {
            val intent = Intent(this, RiwayatKwitansiActivity::class.java)
            startActivity(intent)
        }
        // The template image is part of the rendered data, so a chip change must re-render too.
        binding.chipGroupTemplate.setOnCheckedStateChangeListener { _, _ ->
            updatePreview()
        }

        // The nominal field gets its own watcher because it also fills the amount-in-words field.
        binding.etNominal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The flag is raised while etSejumlah is written, so a nested change reaching this
                // watcher returns early instead of recursing.
                if (isUpdatingNominal) return
                isUpdatingNominal = true

                // Keeps digits only, so "1.500.000" becomes "1500000" and then 1500000L. More
                // digits than a Long can hold makes toLong throw, which is logged and leaves the
                // words unchanged.
                val inputString = s.toString().replace("[^\\d]".toRegex(), "")
                if (inputString.isNotEmpty()) {
                    try {
                        val value = inputString.toLong()
                        val terbilangStr = TerbilangUtil.toTerbilang(value)
                        // An empty conversion, or an empty nominal, leaves the previous words in
                        // etSejumlah untouched.
                        if (terbilangStr.isNotEmpty()) {
                            binding.etSejumlah.setText(terbilangStr)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                isUpdatingNominal = false
                // Writing etSejumlah already re-rendered the preview through the shared watcher.
                // This call covers the case where the words were not written.
                updatePreview()
            }
        })

        binding.btnSignature.setOnClickListener {
            val fragment = SignaturePadFragment.newInstance()
            fragment.setSignatureListener(this)
            fragment.show(supportFragmentManager, "SignaturePadFragment")
        }

        // The signature image is deleted from disk before the path is cleared, unless a saved
        // history row still uses it.
        binding.btnClearSignature.setOnClickListener {
            if (signaturePath != null) {
                val f = File(signaturePath!!)
                // Scans every saved row, so a signature image still referenced by history is kept
                // on disk.
                val inHistory = AppDatabase.getInstance(this).kwitansiKlasikDao().getAll().any { it.signaturePath == signaturePath }
                if (f.exists() && !inHistory) f.delete()
                signaturePath = null
                Toast.makeText(this, "Tanda tangan dihapus", Toast.LENGTH_SHORT).show()
                updatePreview()
            } else {
                Toast.makeText(this, "Tanda tangan masih kosong", Toast.LENGTH_SHORT).show()
            }
        }

        // JPG export and sharing sit behind the time-capped interstitial. PDF export and printing,
        // below, sit behind the rewarded ad.
        binding.btnDownload.setOnClickListener {
            showInterstitialWithCapThen {
                saveKwitansiJpg()
            }
        }

        binding.btnPdf.setOnClickListener {
            showRewardedThen {
                saveKwitansiPdf()
            }
        }

        binding.btnShare.setOnClickListener {
            showInterstitialWithCapThen {
                shareKwitansi()
            }
        }

        binding.btnPrint.setOnClickListener {
            showRewardedThen {
                printKwitansi()
            }
        }
    }

    /**
     * Inverse of the mapping in checkIntentData. No checked chip, or the classic chip, falls back
     * to the default kuitansi drawable.
     */
    private fun getSelectedTemplateResId(): Int {
        return when (binding.chipGroupTemplate.checkedChipId) {
            R.id.chipWarna1 -> R.drawable.kuitansiwarna1
            R.id.chipWarna2 -> R.drawable.kuitansiwarna2
            R.id.chipKuning -> R.drawable.kuitansiwarnakuning
            R.id.chipHijau -> R.drawable.kuitansiwarnahijau
            R.id.chipMerah -> R.drawable.kuitansiwarnamerah
            else -> R.drawable.kuitansi
        }
    }

    private fun updatePreview() {
        // Builds the display amount from digits only, with '.' forced as the grouping separator.
        // For example, "1500000" becomes "Rp 1.500.000,-". A parse failure shows the raw digits in
        // the same frame, and an empty field gives an empty amount.
        val nominalRaw = binding.etNominal.text.toString().replace("[^\\d]".toRegex(), "")
        var formattedNominal = ""
        if (nominalRaw.isNotEmpty()) {
            try {
                val nominalLong = nominalRaw.toLong()
                val symbols = DecimalFormatSymbols(Locale("id", "ID"))
                symbols.groupingSeparator = '.'
                val formatter = DecimalFormat("#,###", symbols)
                formattedNominal = "Rp ${formatter.format(nominalLong)},-"
            } catch (e: Exception) {
                formattedNominal = "Rp $nominalRaw,-"
            }
        }

        val data = ClassicKwitansiData(
            nomor = binding.etNomor.text.toString(),
            dari = binding.etDari.text.toString(),
            sejumlah = binding.etSejumlah.text.toString(),
            untuk1 = binding.etUntuk1.text.toString(),
            untuk2 = binding.etUntuk2.text.toString(),
            untuk3 = binding.etUntuk3.text.toString(),
            jumlah = formattedNominal,
            lokasi = binding.etLokasi.text.toString(),
            nama = binding.etNama.text.toString(),
            signaturePath = signaturePath,
            templateResId = getSelectedTemplateResId()
        )
        // If the renderer returns null, the old preview image stays on screen, but currentBitmap
        // is now null and every export shows its failure toast.
        currentBitmap = KwitansiCanvasRenderer.renderKwitansi(this, data)
        currentBitmap?.let {
            binding.imgPreview.setImageBitmap(it)
        }
    }

    /**
     * Snapshots the current form, signature path, selected template and exported file path into a
     * fresh entity and passes it to insert. Exceptions are logged and not rethrown, so the
     * caller's success toast does not depend on the insert.
     */
    private fun saveToDatabase(savedImagePath: String?) {
        try {
            val inputNominal = binding.etNominal.text.toString()
            val nominalClean = inputNominal.replace("[^\\d]".toRegex(), "")

            val entity = KwitansiKlasikEntity()
            entity.nomor = binding.etNomor.text.toString()
            entity.dari = binding.etDari.text.toString()
            // Only digits are stored, which is what checkIntentData writes back into etNominal.
            entity.nominal = nominalClean
            entity.terbilang = binding.etSejumlah.text.toString()
            entity.untuk1 = binding.etUntuk1.text.toString()
            entity.untuk2 = binding.etUntuk2.text.toString()
            entity.untuk3 = binding.etUntuk3.text.toString()
            entity.lokasiTanggal = binding.etLokasi.text.toString()
            entity.namaPembuat = binding.etNama.text.toString()
            entity.signaturePath = signaturePath
            entity.templateResId = getSelectedTemplateResId()
            entity.imagePath = savedImagePath
            val db = AppDatabase.getInstance(this)
            db.kwitansiKlasikDao().insert(entity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null path is ignored, keeping any signature already set.
     */
    override fun onSignatureCaptured(signaturePath: String?) {
        if (signaturePath != null) {
            this.signaturePath = signaturePath
            updatePreview()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key is written only when a path exists. On restore, getString then returns null,
        // which means no signature.
        signaturePath?.let {
            outState.putString("key_signature_path", it)
        }
        // checkedChipId is View.NO_ID when nothing is checked, and setupDefaultValues skips that
        // value on restore.
        outState.putInt("key_template_checked_id", binding.chipGroupTemplate.checkedChipId)
    }

    /**
     * Writes the preview to the public Pictures/KwitansiDigital folder. The millisecond timestamp
     * in the name keeps repeated saves from overwriting each other.
     */
    private fun saveKwitansiJpg() {
        if (currentBitmap == null) {
            Toast.makeText(this, "Gagal membuat kwitansi", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val myDir = File(picturesDir, "KwitansiDigital")
            if (!myDir.exists()) {
                myDir.mkdirs()
            }

            val timestamp = System.currentTimeMillis()
            val fileName = "Kwitansi_$timestamp.jpg"
            val file = File(myDir, fileName)

            FileOutputStream(file).use { out ->
                currentBitmap!!.compress(Bitmap.CompressFormat.JPEG, 95, out)
                out.flush()
            }

            // Update Gallery
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScanIntent.data = Uri.fromFile(file)
            sendBroadcast(mediaScanIntent)

            // Save to Database History
            saveToDatabase(file.absolutePath)

            Toast.makeText(this, "Kwitansi tersimpan di Galeri & Riwayat:\n$fileName", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Gagal menyimpan gambar: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun saveKwitansiPdf() {
        if (currentBitmap == null) {
            Toast.makeText(this, "Gagal membuat kwitansi", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            // The file name comes from the receipt number, or "001" when it is blank. For example,
            // number "000123" gives Kwitansi_000123.pdf.
            val fileName = "Kwitansi_" + (if (binding.etNomor.text.toString().isNotBlank()) binding.etNomor.text.toString() else "001") + ".pdf"
            val file = KwitansiPdfGenerator.generatePdf(this, currentBitmap!!, fileName)
            
            // A null or missing file counts as failure, and in that case no history row is
            // written.
            if (file != null && file.exists()) {
                saveToDatabase(file.absolutePath)
                Toast.makeText(this, "PDF tersimpan di Folder Download & Riwayat:\n$fileName", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this, "Gagal membuat file PDF", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Gagal menyimpan PDF: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shares a cached JPEG plus a formatted text summary through the system chooser. The cache
     * copy is also recorded in history.
     */
    private fun shareKwitansi() {
        if (currentBitmap == null) {
            Toast.makeText(this, "Gagal membuat kwitansi", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            // Save bitmap to cache directory
            val cachePath = File(cacheDir, "shared_images")
            if (!cachePath.exists()) {
                cachePath.mkdirs()
            }
            val timestamp = System.currentTimeMillis()
            val file = File(cachePath, "Kwitansi_$timestamp.jpg")
            FileOutputStream(file).use { out ->
                currentBitmap!!.compress(Bitmap.CompressFormat.JPEG, 95, out)
                out.flush()
            }

            // Save to Database History
            saveToDatabase(file.absolutePath)

            // A content URI from FileProvider is used because other apps cannot read this app's
            // cache directory by file path. The authority is the package name plus ".provider".
            val contentUri: Uri = FileProvider.getUriForFile(
                this,
                "${packageName}.provider",
                file
            )

            // Blank fields become "-", and the text below uses that marker to decide which
            // optional lines to leave out.
            val nomor = binding.etNomor.text.toString().ifBlank { "-" }
            val dari = binding.etDari.text.toString().ifBlank { "-" }
            // The raw typed nominal is used here, not the formatted preview amount, so the text
            // shows exactly what was entered.
            val nominal = binding.etNominal.text.toString().ifBlank { "-" }
            val sejumlah = binding.etSejumlah.text.toString().ifBlank { "-" }
            val untukList = listOf(
                binding.etUntuk1.text.toString(),
                binding.etUntuk2.text.toString(),
                binding.etUntuk3.text.toString()
            ).filter { it.isNotBlank() }
            // Only non-blank purpose lines are kept and joined with spaces, with "-" when all
            // three are empty.
            val untuk = untukList.joinToString(" ").ifBlank { "-" }
            val lokasi = binding.etLokasi.text.toString().ifBlank { "-" }
            val nama = binding.etNama.text.toString().ifBlank { "-" }

            // Asterisks and underscores are bold and italic markers in chat-style formatting. The
            // Terbilang and Penerima lines are omitted when those fields are blank.
            val waText = StringBuilder().apply {
                appendLine("🧾 *KWITANSI PEMBAYARAN*")
                appendLine("-------------------------------------------")
                appendLine("📌 *No. Kwitansi:* $nomor")
                appendLine("👤 *Telah Terima Dari:* $dari")
                appendLine("💰 *Uang Sejumlah:* Rp $nominal")
                if (sejumlah != "-") appendLine("🗣️ *Terbilang:* _${sejumlah}_")
                appendLine("📝 *Untuk Pembayaran:* $untuk")
                appendLine("📍 *Lokasi & Tanggal:* $lokasi")
                if (nama != "-") appendLine("✍️ *Penerima:* $nama")
                appendLine("-------------------------------------------")
                append("Dibuat via *Kwitansi Digital Pembayaran*")
            }.toString()

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, contentUri)
                putExtra(Intent.EXTRA_TEXT, waText)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
 
            val chooser = Intent.createChooser(shareIntent, "Bagikan Kwitansi")
            // Besides the intent flag, read access is granted to every app that can handle the
            // chooser intent.
            val resInfoList = packageManager.queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(chooser)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Gagal membagikan kwitansi: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Prints by handing a cached JPEG to the printbt activity. Unlike the other exports, it writes
     * no history row.
     */
    private fun printKwitansi() {
        if (currentBitmap == null) {
            Toast.makeText(this, "Gagal membuat kwitansi", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            // Simpan image sementara di cache
            val file = File(cacheDir, "temp_print_kwitansi.jpg")
            FileOutputStream(file).use { out ->
                currentBitmap!!.compress(Bitmap.CompressFormat.JPEG, 95, out)
                out.flush()
            }

            // Buka activity cetak
            val intent = Intent(this, printbt::class.java)
            // The same path is passed under two extra keys, "path" and "image_extra".
            intent.putExtra("path", file.absolutePath)
            intent.putExtra("image_extra", file.absolutePath)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Gagal mencetak: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
