/*
 * Shows the rows of a spreadsheet kept in the app's internal storage as a list, lets the user
 * export a copy through the system document picker, and can reset the file to a header-only sheet.
 * onCreate binds the views, installs an empty adapter, then loads the file on an IO coroutine and
 * hands the rows to the adapter on the main thread. The clear button goes through a confirmation
 * dialog, rewrites the file with four header cells, then reloads the list. The download button
 * opens a create-document request, and its result callback copies the internal file byte for byte
 * to the chosen Uri. Reading, clearing and exporting all build the path from filesDir and the same
 * file name, so they act on one file.
 */
package com.valsanor.kwitansidigitalpembayaran

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.poi.ss.usermodel.Cell
import org.apache.poi.ss.usermodel.CellType
import org.apache.poi.ss.usermodel.DateUtil
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.xssf.usermodel.XSSFWorkbook

class ReportActivity : AppCompatActivity() {

    lateinit var recyclerViewReport: RecyclerView
    lateinit var reportAdapter: ReportAdapter
    /**
     * Single spreadsheet under filesDir that reading, clearing and exporting all open.
     */
    private val excelInternalFileName = "LaporanPenerima.xlsx"
    private lateinit var buttonDownloadReport: Button
    lateinit var textViewNoData: TextView
    private lateinit var buttonClearReport: Button

    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires. A non-OK result shows the cancelled toast, while an OK result with no Uri does
     * nothing.
     */
    private val createFileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.also { uri ->
                    val sourceFile = File(filesDir, excelInternalFileName)
                    // The file is checked again here because it is read at result time, not when
                    // the picker was launched.
                    if (sourceFile.exists()) {
                        copyFileToUri(sourceFile, uri)
                    } else {
                        Toast.makeText(this, "File laporan sumber tidak ditemukan.", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                Toast.makeText(this, "Penyimpanan file dibatalkan.", Toast.LENGTH_SHORT).show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws edge to edge, and the listener below pads the root by the system bar insets so
        // content is not hidden under the status or navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_report)
        val mainLayout: View? = findViewById(R.id.main_layout)
        mainLayout?.let { layout ->
            ViewCompat.setOnApplyWindowInsetsListener(layout) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }

        recyclerViewReport = findViewById(R.id.recyclerViewReport)
        buttonDownloadReport = findViewById(R.id.buttonDownloadReport)
        textViewNoData = findViewById(R.id.textViewNoData)
        buttonClearReport = findViewById(R.id.buttonClearReport)

        // The adapter must be set before loading, because the load callback writes straight into
        // reportAdapter.
        setupRecyclerView()
        loadAndDisplayExcelData()

        buttonDownloadReport.setOnClickListener {
            initiateDownloadProcess()
        }

        buttonClearReport.setOnClickListener {
            showClearDataConfirmationDialog()
        }
    }

    private fun setupRecyclerView() {
        reportAdapter = ReportAdapter(emptyList())
        recyclerViewReport.layoutManager = LinearLayoutManager(this)
        recyclerViewReport.adapter = reportAdapter
        recyclerViewReport.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    fun loadAndDisplayExcelData() {
        // Only the file read runs on IO, and every view and adapter change is switched back to
        // Main.
        CoroutineScope(Dispatchers.IO).launch {
            val filePath = File(filesDir, excelInternalFileName).absolutePath
            val dataFromExcel = readDataFromExcel(filePath)

            withContext(Dispatchers.Main) {
                // A non-empty result starts with the header row, so a header-only file, as left by
                // clearing, still shows the list with just that row. Only an empty result, such as
                // a missing file, shows the no-data text.
                if (dataFromExcel.isNotEmpty()) {
                    reportAdapter.updateData(dataFromExcel)
                    recyclerViewReport.visibility = View.VISIBLE
                    textViewNoData.visibility = View.GONE
                } else {
                    reportAdapter.updateData(emptyList())
                    recyclerViewReport.visibility = View.GONE
                    textViewNoData.visibility = View.VISIBLE
                    Toast.makeText(this@ReportActivity, "Tidak ada data untuk ditampilkan.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun showClearDataConfirmationDialog() {
        AlertDialog.Builder(this)
            .setTitle("Konfirmasi Hapus Data")
            .setMessage("Apakah Anda yakin ingin menghapus seluruh data laporan? ")
            .setPositiveButton("Ya, Hapus") { dialog, _ ->
                clearExcelData() // Panggil fungsi hapus Excel (yang akan mempertahankan header)
                dialog.dismiss()
            }
            .setNegativeButton("Batal") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    // Fungsi untuk menghapus data Excel dengan mempertahankan header
    private fun clearExcelData() {
        CoroutineScope(Dispatchers.IO).launch {
            // The boolean from the rewrite decides which toast appears and whether the list is
            // reloaded.
            val success = recreateExcelWithHeaderOnly(File(filesDir, excelInternalFileName))

            withContext(Dispatchers.Main) {
                if (success) {
                    Toast.makeText(this@ReportActivity, "Seluruh data laporan telah dihapus.", Toast.LENGTH_SHORT).show()
                    loadAndDisplayExcelData() // Muat ulang data untuk mengosongkan tampilan
                } else {
                    Toast.makeText(this@ReportActivity, "Gagal menghapus data laporan.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Deletes any existing file, then writes a new workbook with one sheet whose row 0 holds the
     * four header labels. It returns true once the bytes are written and false on an IOException.
     * These labels are what readDataFromExcel later returns as the first list row.
     */
    private fun recreateExcelWithHeaderOnly(excelFile: File): Boolean {
        var workbook: Workbook? = null
        var fos: FileOutputStream? = null
        try {
            if (excelFile.exists()) {
                excelFile.delete()
            }

            workbook = XSSFWorkbook()
            val sheet = workbook.createSheet("Laporan Penerima")

            val headerRow = sheet.createRow(0)
            headerRow.createCell(0).setCellValue("Terima Dari")
            headerRow.createCell(1).setCellValue("Untuk Pembayaran")
            headerRow.createCell(2).setCellValue("Jumlah Uang")
            headerRow.createCell(3).setCellValue("Timestamp")

            fos = FileOutputStream(excelFile)
            workbook.write(fos)
            Log.d("ReportActivity", "File Excel berhasil dibuat ulang hanya dengan header: ${excelFile.absolutePath}")
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("ReportActivity", "Error saat membuat ulang file Excel: ${e.message}")
            return false
        } finally {
            // Runs on success and failure alike, so the workbook and stream are closed before the
            // method returns.
            try {
                workbook?.close()
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the first sheet as a header list followed by the data rows, each row a list of cell
     * strings. A missing file gives an empty list. Any exception is reported by a toast, and the
     * rows gathered before it are still returned.
     */
    private fun readDataFromExcel(filePath: String): List<List<String>> {
        val dataList = mutableListOf<List<String>>()
        val file = File(filePath)
        if (!file.exists()) {
            return dataList
        }

        try {
            FileInputStream(file).use { fis ->
                val workbook = XSSFWorkbook(fis)
                val sheet = workbook.getSheetAt(0)

                // Baca header
                val headerRow = sheet.getRow(0)
                val headerList = mutableListOf<String>()
                // forEach returns Unit, so the elvis fallback runs only when row 0 is null, not
                // when the row exists but has no cells.
                headerRow?.forEach { cell -> headerList.add(getCellValueAsString(cell)) }
                    ?: run { // Fallback jika baris header tidak ada, gunakan header bawaan
                        headerList.addAll(listOf("Terima Dari", "Untuk Pembayaran", "Jumlah Uang", "Waktu Pembuatan"))
                    }
                if (headerList.isNotEmpty()) {
                    dataList.add(headerList)
                }

                // Baca data row
                for (rowIndex in 1..sheet.lastRowNum) {
                    // getRow gives null for rows never written, and such rows, like rows whose
                    // cells are all blank, are skipped. For example, lastRowNum 3 with row 2
                    // missing yields rows 1 and 3. A header-only sheet has lastRowNum 0, so the
                    // range 1..0 is empty.
                    val row = sheet.getRow(rowIndex)
                    val rowDataList = mutableListOf<String>()
                    // Row iteration visits only cells that exist, so a missing middle cell shifts
                    // later values left instead of adding an empty string.
                    row?.forEach { cell -> rowDataList.add(getCellValueAsString(cell)) }
                    // Pastikan bahwa setidaknya ada data sebelum menambahkan baris
                    if (rowDataList.any { it.isNotBlank() }) {
                        dataList.add(rowDataList)
                    }
                }

                // The workbook is closed here, and the input stream is closed by use.
                workbook.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This method runs on the IO dispatcher, so the toast has to be posted to the UI
            // thread.
            runOnUiThread {
                Toast.makeText(this, "Gagal membaca file Excel: ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
        return dataList
    }

    /**
     * Turns one cell into display text according to its stored type, and types not handled here
     * become an empty string.
     */
    private fun getCellValueAsString(cell: Cell): String {
        return when (cell.cellType) {
            CellType.STRING -> cell.stringCellValue
            CellType.NUMERIC -> {
                if (DateUtil.isCellDateFormatted(cell)) {
                    // Date-formatted numbers are shown in the LocalDateTime toString form, not as
                    // the raw serial number.
                    cell.localDateTimeCellValue.toString()
                } else {
                    val numericValue = cell.numericCellValue
                    // Whole numbers lose the trailing .0, so 150000.0 becomes "150000" while 12.5
                    // stays "12.5".
                    if (numericValue == numericValue.toLong().toDouble()) {
                        numericValue.toLong().toString()
                    } else {
                        numericValue.toString()
                    }
                }
            }
            CellType.BOOLEAN -> cell.booleanCellValue.toString()
            CellType.FORMULA -> {
                // For a formula the cached result is tried as a string, then as a number. The
                // number keeps its .0, so 5.0 shows as "5.0", unlike plain numeric cells. If
                // neither type fits, the result is an empty string.
                try { cell.stringCellValue } catch (e: IllegalStateException) {
                    try { cell.numericCellValue.toString() } catch (e2: IllegalStateException) { "" }
                }
            }
            else -> ""
        }
    }

    /**
     * Only starts the export: it checks that the internal file exists and asks the system picker
     * to create a new .xlsx document. The copy itself happens in createFileLauncher's callback.
     */
    private fun initiateDownloadProcess() {
        val sourceFile = File(filesDir, excelInternalFileName)
        if (!sourceFile.exists()) {
            Toast.makeText(this, "File laporan sumber tidak ditemukan untuk diunduh.", Toast.LENGTH_LONG).show()
            return
        }

        // The yyyyMMdd_HHmmss pattern makes names that sort by time. The name is only a suggested
        // title, and the user may change it in the picker.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val targetFileName = "LaporanPenerimaan_$timeStamp.xlsx"

        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            putExtra(Intent.EXTRA_TITLE, targetFileName)
        }
        try {
            // Launching can throw when no app handles ACTION_CREATE_DOCUMENT, and that case is
            // reported with a toast.
            createFileLauncher.launch(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "Tidak dapat memulai proses penyimpanan file: ${e.message}", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    private fun copyFileToUri(sourceFile: File, destinationUri: Uri) {
        try {
            // Called from the result callback on the main thread. Both streams are closed by use,
            // even when copying throws.
            contentResolver.openOutputStream(destinationUri)?.use { outputStream ->
                FileInputStream(sourceFile).use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            Toast.makeText(this, "Laporan excel  tersimpan di Folder Download !", Toast.LENGTH_LONG).show()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, "Gagal mengunduh laporan: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
