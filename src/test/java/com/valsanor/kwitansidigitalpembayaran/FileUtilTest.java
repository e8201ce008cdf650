/*
 * Walks the temporary receipt workbook through its whole life in one test. It appends two rows,
 * reads them back with a bold header, saves a copy to Downloads through MediaStore, then clears
 * the workbook.
 */
package com.valsanor.kwitansidigitalpembayaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    /**
     * Joins the first five cells with bars; each cell must exist, since a missing one makes
     * getCell return null and this throw.
     */
    private static String cells(Row row) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            text.append(i == 0 ? "" : "|").append(row.getCell(i).getStringCellValue());
        }
        return text.toString();
    }

    @Test
    public void tempWorkbookAppendsReadsAndClearsAndSavesToDownloads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(FileUtil.hasTemporaryData(context));
        FileUtil.appendDataToTempInternalFile(context, new KwitansiData("KW-1", "Budi", "1.500.000", "Sewa", "01-12-2026"));
        // A null purpose is stored as an empty cell, which cells reads back as nothing between two
        // bars.
        FileUtil.appendDataToTempInternalFile(context, new KwitansiData("KW-2", "Sari", "250.000", null, "02-12-2026"));
        assertTrue(FileUtil.hasTemporaryData(context));

        Workbook workbook = FileUtil.getWorkbookFromTempInternalFile(context);
        Sheet sheet = workbook.getSheet("Kwitansi Data");
        // Zero-based: header at 0 plus two data rows give 2.
        assertEquals(2, sheet.getLastRowNum());
        assertEquals("No. Kwitansi|Terima Dari|Jumlah Uang|Untuk Pembayaran|Tanggal Kwitansi", cells(sheet.getRow(0)));
        assertTrue(workbook.getFontAt(sheet.getRow(0).getCell(0).getCellStyle().getFontIndex()).getBold());
        assertEquals("KW-1|Budi|1.500.000|Sewa|01-12-2026", cells(sheet.getRow(1)));
        assertEquals("KW-2|Sari|250.000||02-12-2026", cells(sheet.getRow(2)));

        String name = FileUtil.generateFileName();
        // The name is today's date as ddMMyyyy followed by a fixed suffix, built with the default
        // locale.
        assertEquals(new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(new Date()) + "_kwitansireport.xlsx", name);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The save is expected to write to the uri ending in /1 from its insert; registering a
        // stream for that uri captures the bytes.
        shadowOf(context.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), saved);
        assertTrue(FileUtil.saveWorkbookToDownloads(context, workbook, name));
        // The insert carries the display name and a Downloads relative path, so the file lands in
        // Downloads under scoped storage.
        ContentValues values = shadowOf(context.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(name, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals(Environment.DIRECTORY_DOWNLOADS, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // Parsing the captured bytes as a workbook proves a whole xlsx was written, not only a
        // MediaStore row.
        try (XSSFWorkbook copy = new XSSFWorkbook(new ByteArrayInputStream(saved.toByteArray()))) {
            assertEquals("KW-2", copy.getSheet("Kwitansi Data").getRow(2).getCell(0).getStringCellValue());
        }

        FileUtil.clearTempInternalFile(context);
        assertFalse(FileUtil.hasTemporaryData(context));
        // Once cleared, reading gives null rather than an empty workbook.
        assertNull(FileUtil.getWorkbookFromTempInternalFile(context));
    }
}
