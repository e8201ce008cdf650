/*
 * Tests the receipt report screen and the bar-chart screen against a workbook that report() writes
 * into the app's files folder before each activity starts. The report test checks three things.
 * The list shows a styled header row above the data rows. The download button asks for a new
 * document and copies the workbook into it byte for byte. Clearing leaves only the header. The
 * chart tests check per-name totals, digit-only amount reading, the axis labels, and the no-data
 * view for unusable or missing files. The last test drives CustomLargeValueFormatter on its own.
 */
package com.valsanor.kwitansidigitalpembayaran;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

/**
 * The Excel report and the chart, both read from files/LaporanPenerima.xlsx.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /** Writes the report as customerDetail does: a header, then one row per receipt. */
    static File report(Object[]... rows) throws Exception {
        // The file always has the same name in the same folder, so each call replaces the workbook
        // from the previous call, and an activity built afterwards reads only the newest rows.
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "LaporanPenerima.xlsx");
        // The workbook and stream close before report returns, so the file is complete on disk
        // before any activity under test opens it.
        try (Workbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = workbook.createSheet("Laporan Penerima");
            String[] header = {"Terima Dari", "Untuk Pembayaran", "Jumlah Uang", "Timestamp"};
            // The header takes row 0 and data rows start at row 1. This is why two receipts give
            // an adapter count of 3: one header plus two rows.
            Row top = sheet.createRow(0);
            for (int i = 0; i < header.length; i++) {
                top.createCell(i).setCellValue(header[i]);
            }
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < rows[r].length; c++) {
                    // Numbers become numeric cells and every other value is cast to String. A row
                    // can therefore mix a text amount such as "Rp 1.500.000" with a numeric
                    // 500000, so the chart sees both cell types. Any other type would throw
                    // ClassCastException.
                    if (rows[r][c] instanceof Number) {
                        row.createCell(c).setCellValue(((Number) rows[r][c]).doubleValue());
                    } else {
                        row.createCell(c).setCellValue((String) rows[r][c]);
                    }
                }
            }
            workbook.write(out);
        }
        return file;
    }

    /**
     * The report RecyclerView is given a layout pass first, so that
     * findViewHolderForAdapterPosition can return rows.
     */
    private static RecyclerView list(ReportActivity screen) {
        return RiwayatKwitansiTest.laidOut(screen.findViewById(R.id.recyclerViewReport));
    }

    @Test
    public void reportListsTheRowsClearsToTheHeaderAndDownloadsACopy() throws Exception {
        File file = report(new Object[]{"Budi", "Sewa", "1.500.000", "01-12-2026 10:00:00"}, new Object[]{"Sari", "Listrik", "250.000", "02-12-2026 11:00:00"});
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // The assertions wait until the adapter holds the header and both data rows.
        Await.until(() -> screen.reportAdapter.getItemCount() == 3);
        // Adapter position 0 is the sheet's header row, which the adapter shows in bold on a light
        // gray background.
        View header = list(screen).findViewHolderForAdapterPosition(0).itemView;
        TextView title = header.findViewById(R.id.textViewCell1);
        assertEquals("Terima Dari", title.getText().toString());
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
        assertEquals(Color.LTGRAY, ((ColorDrawable) header.getBackground()).getColor());
        // Position 2 is the second data row, and cell 3 shows the third column's text exactly as
        // it was written.
        TextView amount = list(screen).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.textViewCell3);
        assertEquals("250.000", amount.getText().toString());

        screen.findViewById(R.id.buttonDownloadReport).performClick();
        // The download click starts ACTION_CREATE_DOCUMENT for a result. The suggested title must
        // carry an eight-digit stamp and a six-digit stamp.
        ShadowActivity.IntentForResult create = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        assertTrue(create.intent.getStringExtra(Intent.EXTRA_TITLE).matches("LaporanPenerimaan_\\d{8}_\\d{6}\\.xlsx"));
        File copy = File.createTempFile("copy", ".xlsx");
        // Answering with a file Uri plays the part of the document picker. The activity then
        // writes into that Uri, and the copy must match the source workbook exactly.
        shadowOf(screen).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(copy)));
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(copy.toPath()));

        screen.findViewById(R.id.buttonDownloadReport).performClick();
        // A second request answered with RESULT_CANCELED and null data must only show the cancel
        // toast.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Penyimpanan file dibatalkan.", ShadowToast.getTextOfLatestToast());

        // Clearing asks for confirmation first. The positive button is pressed, and the main
        // looper is then idled so the dialog's callback and its follow-up work run.
        screen.findViewById(R.id.buttonClearReport).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Await.until(() -> screen.reportAdapter.getItemCount() == 1);
        // A last row number of 0 means only the header row is left in the cleared file, and the
        // header text is still intact.
        try (XSSFWorkbook cleared = new XSSFWorkbook(file)) {
            assertEquals(0, cleared.getSheetAt(0).getLastRowNum());
            assertEquals("Timestamp", cleared.getSheetAt(0).getRow(0).getCell(3).getStringCellValue());
        }
    }

    @Test
    public void reportWithoutAFileOrWithAnEmptyOneShowsNoData() throws Exception {
        // This test writes no workbook before the screen opens, so the screen shows the no-data
        // text and hides the list.
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class).setup().get();
        Await.until(() -> screen.textViewNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.recyclerViewReport.getVisibility());

        // A zero-byte file makes the workbook read fail. The screen shows the reader's message
        // after its "Gagal membaca file Excel: " prefix, and still falls back to the no-data view.
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "LaporanPenerima.xlsx").toPath(), new byte[0]);
        ReportActivity broken = Robolectric.buildActivity(ReportActivity.class).setup().get();
        Await.until(() -> broken.textViewNoData.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast("Gagal membaca file Excel: The supplied file was empty (zero bytes long)"));
    }

    /**
     * Waits for either outcome, chart data set or the no-data text shown, so that callers can
     * assert whichever one they expect.
     */
    private static ChartReportActivity chart() throws Exception {
        ChartReportActivity screen = Robolectric.buildActivity(ChartReportActivity.class).setup().get();
        Await.until(() -> screen.barChartReport.getData() != null || screen.textViewNoChartData.getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void chartTotalsEachNameWithRbJtAxisLabels() throws Exception {
        // Worked totals: the first name has "Rp 1.500.000", whose digits give 1,500,000, plus a
        // numeric 500,000, for 2,000,000. The second name has "2500000", giving 2,500,000. These
        // rows have no timestamp column.
        report(new Object[]{"Budi", "Sewa", "Rp 1.500.000"}, new Object[]{"Budi", "Air", 500000}, new Object[]{"Sari", "Listrik", "2500000"});
        BarChart bars = chart().barChartReport;
        List<BarEntry> entries = bars.getData().getDataSet().getEntries();
        assertEquals(2, entries.size());
        assertEquals(2_000_000f, entries.get(0).getY(), 0f);
        assertEquals(2_500_000f, entries.get(1).getY(), 0f);
        // The x-axis formatter maps each entry index to its name, with index 0 for the first name
        // read and index 1 for the second.
        assertEquals("Budi", bars.getXAxis().getValueFormatter().getFormattedValue(0f));
        assertEquals("Sari", bars.getXAxis().getValueFormatter().getFormattedValue(1f));
        // The left axis abbreviates large amounts, so 2,000,000 becomes "2Jt" and 2,500,000 keeps
        // one decimal as "2.5Jt".
        assertEquals("2Jt", bars.getAxisLeft().getValueFormatter().getFormattedValue(2_000_000f));
        assertEquals("2.5Jt", bars.getAxisLeft().getValueFormatter().getFormattedValue(2_500_000f));
        assertEquals(View.VISIBLE, bars.getVisibility());
    }

    @Test
    public void chartAmountsKeepOnlyDigitsAndSkipRowsWithoutNameOrAmount() throws Exception {
        // Trace of the rows. "1500,50" keeps only digits and gives 150050. The blank name is
        // skipped. "gratis" has no digits and is skipped. The numeric 0 produces no entry. "Rp 50"
        // gives 50. That leaves one entry of 150050 + 50 = 150,100.
        report(new Object[]{"Budi", "Sewa", "1500,50"}, new Object[]{"", "Air", "9000"}, new Object[]{"Sari", "Listrik", "gratis"},
                new Object[]{"Tono", "Pulsa", 0}, new Object[]{"Budi", "Pulsa", "Rp 50"});
        List<BarEntry> entries = chart().barChartReport.getData().getDataSet().getEntries();
        assertEquals(1, entries.size());
        assertEquals(150_100f, entries.get(0).getY(), 0f);

        // When the only row has no usable amount, the chart has nothing to draw and shows the
        // no-data text.
        report(new Object[]{"Sari", "Listrik", "gratis"});
        assertEquals(View.VISIBLE, chart().textViewNoChartData.getVisibility());
        // After the file is deleted, a new chart screen shows the no-data text and hides the chart
        // itself.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "LaporanPenerima.xlsx").delete());
        ChartReportActivity none = chart();
        assertEquals(View.VISIBLE, none.textViewNoChartData.getVisibility());
        assertEquals(View.GONE, none.barChartReport.getVisibility());
    }

    @Test
    public void largeValuesRoundToOneDecimalWithIndonesianSuffixes() {
        // Worked values: 1250 is 1.25 thousand, which rounds to "1.3Rb". 1000 drops the trailing
        // ".0" to give "1Rb". 5e15 stays in the largest suffix, T, as "5000T". Values under 1000
        // get no suffix.
        CustomLargeValueFormatter format = new CustomLargeValueFormatter();
        assertEquals("0", format.getFormattedValue(0f));
        assertEquals("999", format.getFormattedValue(999f));
        assertEquals("1Rb", format.getFormattedValue(1000f));
        assertEquals("1.3Rb", format.getFormattedValue(1250f));
        assertEquals("1.3Jt", format.getFormattedValue(1_250_000f));
        assertEquals("7M", format.getFormattedValue(7_000_000_000f));
        assertEquals("4.2T", format.getFormattedValue(4.2e12f));
        assertEquals("5000T", format.getFormattedValue(5e15f));
        // Under the id-ID default locale the decimal point is still a dot. The finally block
        // restores the previous default so that later tests are not affected.
        java.util.Locale previous = java.util.Locale.getDefault();
        java.util.Locale.setDefault(new java.util.Locale("id", "ID"));
        try {
            assertEquals("2.5Jt", format.getFormattedValue(2_500_000f));
        } finally {
            java.util.Locale.setDefault(previous);
        }
    }
}
