/*
 * Builds a bar chart of money totals per recipient from a spreadsheet kept in the app's internal
 * storage, or shows a no-data message. onCreate binds the views and then starts
 * loadAndDisplayChartData, which reads the file on an IO coroutine through readDataForChart and
 * switches to the main thread to call setupBarChart or show the message. getCellValueAsString
 * turns every cell into text, and amounts are parsed by keeping only their digits. setupBarChart
 * merges rows that share a name into one bar, labelled on the x axis by position.
 */
package com.valsanor.kwitansidigitalpembayaran

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.poi.ss.usermodel.Cell
import org.apache.poi.ss.usermodel.CellType
import org.apache.poi.ss.usermodel.DataFormatter
import org.apache.poi.ss.usermodel.WorkbookFactory

class ChartReportActivity : AppCompatActivity() {

    /**
     * Looked up only in filesDir, so a file elsewhere on the device is never found and the no-data
     * path is taken.
     */
    private val excelInternalFileName = "LaporanPenerima.xlsx"

    /**
     * Not private and lateinit, so it must not be touched before onCreate has bound it.
     */
    lateinit var barChartReport: BarChart // Deklarasi BarChart
    private lateinit var textViewChartTitle: TextView
    lateinit var textViewNoChartData: TextView

    // Indeks kolom di Excel
    private var columnIndexOfName = 0   // Kolom A di Excel adalah indeks 0 (untuk Nama Penerima)
                                        // Pastikan INI adalah 'Nama Penerima' di file Excel, BUKAN 'Judul Kwitansi'
                                        // Jika 'Judul Kwitansi' di kolom 0, sesuaikan index ini.
    private val columnIndexOfAmount = 2 // Kolom C di Excel adalah indeks 2 (untuk Jumlah Uang)

    /**
     * The views must be bound before loadAndDisplayChartData runs, because its coroutine writes to
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With system windows no longer fitted automatically, the insets listener below pads the
        // root layout so content stays clear of the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_chart_report)

        // Edge-to-edge
        val mainLayout = findViewById<View>(R.id.main_layout)
        mainLayout?.let { layout ->
            ViewCompat.setOnApplyWindowInsetsListener(layout) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }

        barChartReport = findViewById(R.id.barChartReport) // Inisialisasi BarChart
        textViewNoChartData = findViewById(R.id.textViewNoChartData)
        textViewChartTitle = findViewById(R.id.textViewChartTitle)

        loadAndDisplayChartData()
    }

    private fun loadAndDisplayChartData() {
        // File reading runs off the main thread, and every view change below is wrapped in
        // withContext(Dispatchers.Main) because views may only be touched from the UI thread.
        CoroutineScope(Dispatchers.IO).launch {
            val excelFile = File(filesDir, excelInternalFileName)

            if (!excelFile.exists()) {
                withContext(Dispatchers.Main) {
                    textViewNoChartData.visibility = View.VISIBLE
                    barChartReport.visibility = View.GONE
                    Toast.makeText(this@ChartReportActivity, "File laporan tidak ditemukan.", Toast.LENGTH_LONG).show()
                }
                // Ends only this coroutine, so readDataForChart is skipped when the file is
                // missing.
                return@launch
            }

            // Does not throw, because read errors are caught inside and whatever rows were
            // collected are returned. A failed read can therefore show its own error toast and
            // then the "no valid data" toast as well.
            val chartData = readDataForChart(excelFile)

            withContext(Dispatchers.Main) {
                if (chartData.isNotEmpty()) {
                    setupBarChart(chartData) // Panggil setup BarChart
                    textViewNoChartData.visibility = View.GONE
                    barChartReport.visibility = View.VISIBLE
                } else {
                    textViewNoChartData.visibility = View.VISIBLE
                    barChartReport.visibility = View.GONE
                    Toast.makeText(this@ChartReportActivity, "Tidak ada data yang valid untuk ditampilkan di grafik.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    // Fungsi untuk membaca data khusus untuk grafik
    private fun readDataForChart(excelFile: File): List<ChartEntryData> {
        val entries = mutableListOf<ChartEntryData>()
        try {
            FileInputStream(excelFile).use { fis ->
                val workbook = WorkbookFactory.create(fis)
                val sheet = workbook.getSheetAt(0)

                // Row 0 is treated as a header and skipped. For a sheet holding only that header,
                // lastRowNum is 0 and the range 1..0 is empty.
                for (rowIndex in 1..sheet.lastRowNum) {
                    // Rows that were never written come back null and are skipped.
                    val row = sheet.getRow(rowIndex) ?: continue

                    val nameCell = row.getCell(columnIndexOfName)
                    val amountCell = row.getCell(columnIndexOfAmount)

                    val name = getCellValueAsString(nameCell)
                    val amountText = getCellValueAsString(amountCell)

                    // Rows where either cell is missing or blank are dropped silently, without a
                    // log entry.
                    if (name.isNotBlank() && amountText.isNotBlank()) {
                        try {
                            // Every non-digit is removed, so "Rp 1.500.000" becomes "1500000",
                            // which parses to 1500000f. Dots and commas both vanish.
                            val cleanedAmount = amountText.replace("[^\\d]".toRegex(), "")
                            val amount = cleanedAmount.toFloatOrNull()

                            // An amount with no digits at all gives "" and toFloatOrNull returns
                            // null, so such a row is logged and skipped just like a zero amount.
                            if (amount != null && amount > 0) {
                                entries.add(ChartEntryData(name, amount))
                            } else {
                                Log.w("ChartReport", "Gagal parse jumlah atau jumlah 0 untuk nama: $name, jumlah string: $amountText")
                            }
                        } catch (e: NumberFormatException) {
                            Log.e("ChartReport", "Error parsing jumlah uang untuk '$name': $amountText", e)
                        }
                    }
                }
                // Closed inside use, so the workbook is released before the input stream itself is
                // closed.
                workbook.close()
            }
        } catch (e: IOException) {
            Log.e("ChartReport", "Error membaca file Excel untuk grafik", e)
            // This method runs on the IO dispatcher, so the toast is posted to the UI thread.
            runOnUiThread { Toast.makeText(this@ChartReportActivity, "Gagal membaca data untuk grafik: ${e.message}", Toast.LENGTH_LONG).show() }
        } catch (e: Exception) {
            Log.e("ChartReport", "Error umum saat proses Excel untuk grafik", e)
            runOnUiThread { Toast.makeText(this@ChartReportActivity, "Terjadi kesalahan saat memproses data grafik: ${e.message}", Toast.LENGTH_LONG).show() }
        }
        return entries
    }

    // Helper untuk mendapatkan nilai sel sebagai String
    private fun getCellValueAsString(cell: Cell?): String {
        // A missing cell maps to "", which the blank check in readDataForChart rejects.
        if (cell == null) return ""
        return when (cell.cellType) {
            CellType.STRING -> cell.stringCellValue.trim()
            CellType.NUMERIC -> {
                // DataFormatter returns the number as the cell displays it, for example
                // "1,500,000". The digit filter in readDataForChart then reduces this to 1500000.
                val dataFormatter = DataFormatter()
                dataFormatter.formatCellValue(cell).trim()
            }
            // Gives "true" or "false". As an amount this has no digits and is skipped.
            CellType.BOOLEAN -> cell.booleanCellValue.toString()
            CellType.FORMULA -> {
                try {
                    // stringCellValue throws IllegalStateException when the formula's cached
                    // result is not text. The cached number, formatted as the cell shows it, is
                    // the fallback, and "" is returned if that also throws.
                    cell.stringCellValue.trim()
                } catch (e: IllegalStateException) {
                    try {
                        val dataFormatter = DataFormatter()
                        // Falls back to the formula's cached numeric result, formatted with the
                        // cell's own number format.
                        dataFormatter.formatRawCellContents(cell.numericCellValue, cell.cellStyle.dataFormat.toInt(), cell.cellStyle.dataFormatString).trim()
                    } catch (e2: IllegalStateException) {
                        ""
                    }
                }
            }
            else -> ""
        }
    }

    // Fungsi untuk mengatur dan menampilkan bar chart
    fun setupBarChart(chartData: List<ChartEntryData>) {
        // readDataForChart's caller already filters empty lists, but this public method also
        // resets the chart on its own when given an empty list.
        if (chartData.isEmpty()) {
            barChartReport.clear()
            barChartReport.invalidate()
            textViewNoChartData.visibility = View.VISIBLE
            barChartReport.visibility = View.GONE
            return
        }

        val barEntries = mutableListOf<BarEntry>()
        val labels = mutableListOf<String>()

        // Agregasi data berdasarkan nama
        val aggregatedData = chartData.groupBy { it.name } // Kelompokkan berdasarkan nama
            .mapValues { entry ->
                // Hitung total amount untuk setiap nama
                entry.value.sumOf { it.amount.toDouble() }.toFloat() // Jumlahkan dalam Double, lalu ke Float
            }
            .toList() // Konversi kembali ke List<Pair<String, Float>>

        // Loop melalui data yang sudah diagregasi
        // Indeks dipakai sebagai posisi X berurutan
        aggregatedData.forEachIndexed { index, (name, totalAmount) ->
            // Tambahkan satu entri bar ke grafik untuk setiap nama unik
            // Indeks X berurutan 0, 1, 2, ...
            barEntries.add(BarEntry(index.toFloat(), totalAmount))
            labels.add(name) // Tambahkan nama unik sebagai label di sumbu X
        }


        val dataSet = BarDataSet(barEntries, "Jumlah Uang (Rupiah)").apply {
            // When there are more bars than template colors, the colors repeat in cycle.
            colors = ColorTemplate.MATERIAL_COLORS.toList()
            valueTextColor = Color.BLACK
            valueTextSize = 10f
        }

        val barData = BarData(dataSet).apply {
            // Width is in x units, so each bar leaves a 0.3 gap to the next bar one index away.
            barWidth = 0.7f
        }

        barChartReport.data = barData
        // Pads the x range by half a bar width, so the first and last bars are not cut at the
        // edges.
        barChartReport.setFitBars(true)
        barChartReport.description.isEnabled = false
        barChartReport.animateY(1000)

        val xAxis: XAxis = barChartReport.xAxis
        xAxis.valueFormatter = IndexAxisValueFormatter(labels) // Gunakan labels yang sudah diagregasi
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Limits axis labels to whole indexes. Fractional x values would otherwise repeat or
        // misplace names.
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.labelRotationAngle = -45f
        xAxis.setAvoidFirstLastClipping(true)

        val leftAxis: YAxis = barChartReport.axisLeft
        // All totals are positive, so the y axis starts at zero and bar heights stay proportional.
        leftAxis.axisMinimum = 0f
        leftAxis.valueFormatter = CustomLargeValueFormatter()

        // Only the left axis carries values, so the right axis is hidden.
        barChartReport.axisRight.isEnabled = false

        // Forces a redraw so the new data, axes and formatter take effect.
        barChartReport.invalidate()
    }
}
