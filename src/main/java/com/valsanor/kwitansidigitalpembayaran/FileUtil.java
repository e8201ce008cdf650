package com.valsanor.kwitansidigitalpembayaran;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class FileUtil {

    private static final String TAG = "FileUtil";
    private static final String SHEET_NAME = "Kwitansi Data";
    /**
     * Appended after the date stamp, so names end with this text: ddMMyyyy followed by
     * _kwitansireport.xlsx.
     */
    private static final String FILE_SUFFIX = "_kwitansireport.xlsx";
    private static final String TEMP_INTERNAL_FILE_NAME = "temp_kwitansi_data.xlsx";

    /**
     * Day precision only: every save on the same day gets the same name, and before Android 10 a
     * later save overwrites the earlier file.
     */
    private static String getCurrentTimestampForFilename() {
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
        return sdf.format(new Date());
    }

    public static String generateFileName() {
        return getCurrentTimestampForFilename() + FILE_SUFFIX;
    }

    /**
     * Prepares an Excel Workbook with the provided KwitansiData.
     * If a workbook is passed, it appends to it; otherwise, a new one is created.
     *
     * @param context        Application context.
     * @param existingWorkbook An existing Workbook to append to. Null for a new workbook.
     * @param kwitansiData   The KwitansiData object to write.
     * @return The Workbook with the appended data.
     */
    private static Workbook prepareWorkbookWithData(Context context, Workbook existingWorkbook, KwitansiData kwitansiData) {
        Workbook workbook = (existingWorkbook == null) ? new XSSFWorkbook() : existingWorkbook;
        Sheet sheet = workbook.getSheet(SHEET_NAME);

        if (sheet == null) {
            sheet = workbook.createSheet(SHEET_NAME);
            createHeaderRow(sheet);
        }

        // With only the header present this is 0, so the first receipt lands in row 1.
        int lastRowNum = sheet.getLastRowNum();
        Row newRow = sheet.createRow(lastRowNum + 1);

        newRow.createCell(0).setCellValue(kwitansiData.getNoKwitansi() != null ? kwitansiData.getNoKwitansi() : "");
        newRow.createCell(1).setCellValue(kwitansiData.getTerimaDari() != null ? kwitansiData.getTerimaDari() : "");
        // The amount is written as a text cell, so spreadsheet formulas will not treat it as a
        // number.
        newRow.createCell(2).setCellValue(kwitansiData.getJumlahUang() != null ? kwitansiData.getJumlahUang() : "");
        newRow.createCell(3).setCellValue(kwitansiData.getUntukPembayaran() != null ? kwitansiData.getUntukPembayaran() : "");
        newRow.createCell(4).setCellValue(kwitansiData.getInvoiceDate() != null ? kwitansiData.getInvoiceDate() : "");

        return workbook;
    }

    private static void createHeaderRow(Sheet sheet) {
        Row headerRow = sheet.createRow(0);
        // This order must match the column indexes 0 to 4 used when data rows are written.
        List<String> headers = Arrays.asList("No. Kwitansi", "Terima Dari", "Jumlah Uang", "Untuk Pembayaran", "Tanggal Kwitansi");

        // One style and font are shared by all header cells rather than created per cell.
        CellStyle headerCellStyle = sheet.getWorkbook().createCellStyle();
        Font headerFont = sheet.getWorkbook().createFont();
        headerFont.setBold(true);
        headerCellStyle.setFont(headerFont);

        for (int i = 0; i < headers.size(); i++) {
            Cell cell = headerRow.createCell(i);
            cell.setCellValue(headers.get(i));
            cell.setCellStyle(headerCellStyle);
        }
    }

    /**
     * Saves the provided Excel Workbook to the Downloads directory.
     * Handles different Android versions for saving files.
     *
     * @param context   Application context.
     * @param workbook  The Workbook to save.
     * @param fileName  The desired file name (e.g., "report_xyz.xlsx").
     * @return true if saving was successful, false otherwise.
     */
    public static boolean saveWorkbookToDownloads(Context context, Workbook workbook, String fileName) {
        boolean success = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // API 29+ (Android 10+)
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

            // A null URI means no Downloads entry was created, and the method returns false.
            Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream outputStream = context.getContentResolver().openOutputStream(uri)) {
                    if (outputStream != null) {
                        workbook.write(outputStream);
                        success = true;
                        Log.i(TAG, "Saved to Downloads: " + fileName);
                    }
                } catch (IOException e) {
                    Log.e(TAG, "Error saving file to Downloads (Q+)", e);
                }
            } else {
                Log.e(TAG, "Error creating MediaStore entry for Downloads.");
            }
        } else { // Pre-Android 10 (API < 29)
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // This early return skips the shared close below, so it closes the workbook itself.
            if (!downloadsDir.exists() && !downloadsDir.mkdirs()) {
                Log.e(TAG, "Failed to create Downloads directory (pre-Q)");
                try {
                    workbook.close();
                } catch (IOException ignored) {
                }
                return false;
            }

            File file = new File(downloadsDir, fileName);
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                workbook.write(fileOutputStream);
                success = true;
                Log.i(TAG, "Saved to Downloads (pre-Q): " + fileName);

                // Broadcast only after a successful write, so the file shows up in media listings
                // before Android 10.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                context.sendBroadcast(mediaScanIntent);
            } catch (IOException e) {
                Log.e(TAG, "Error saving file to Downloads (pre-Q)", e);
            }
        }
        try {
            workbook.close();
        } catch (IOException e) {
            Log.e(TAG, "Error closing workbook", e);
        }
        return success;
    }

    /**
     * Appends KwitansiData to the temporary internal Excel file.
     * If the file doesn't exist, it creates a new one.
     *
     * @param context       Application context.
     * @param kwitansiData  The KwitansiData object to append.
     */
    public static void appendDataToTempInternalFile(Context context, KwitansiData kwitansiData) {
        File tempFile = new File(context.getFilesDir(), TEMP_INTERNAL_FILE_NAME);
        Workbook workbook = null;

        try {
            if (tempFile.exists() && tempFile.length() > 0) {
                // The input stream is closed before the same file is reopened for writing, because
                // XSSFWorkbook has already read it into memory.
                try (FileInputStream fis = new FileInputStream(tempFile)) {
                    workbook = new XSSFWorkbook(fis);
                }
            } else {
                workbook = new XSSFWorkbook();
            }

            // Pass the loaded or new workbook to prepareWorkbookWithData
            workbook = prepareWorkbookWithData(context, workbook, kwitansiData);

            // Opening the stream truncates the file and replaces it with the full updated
            // workbook.
            try (FileOutputStream fos = new FileOutputStream(tempFile)) {
                workbook.write(fos);
            }
        } catch (IOException e) {
            Log.e(TAG, "Error appending data to temp internal file", e);
        } finally {
            if (workbook != null) { // Closed whether it was loaded from the file or newly created
                try {
                    workbook.close();
                } catch (IOException e) {
                    Log.e(TAG, "Error closing new temp workbook", e);
                }
            }
        }
    }

    /**
     * Reads the temporary internal Excel file and returns its content as a Workbook object.
     *
     * @param context Application context.
     * @return A Workbook containing all temporary data, or null if no temporary file exists.
     */
    public static Workbook getWorkbookFromTempInternalFile(Context context) {
        File tempFile = new File(context.getFilesDir(), TEMP_INTERNAL_FILE_NAME);
        // A zero-length file cannot be parsed as a workbook, so it is reported as no data.
        if (!tempFile.exists() || tempFile.length() == 0) {
            return null;
        }

        try (FileInputStream fis = new FileInputStream(tempFile)) {
            return new XSSFWorkbook(fis);
        } catch (IOException e) {
            Log.e(TAG, "Error reading workbook from temp internal file", e);
            return null;
        }
    }

    /**
     * Deletes the temporary internal Excel file.
     *
     * @param context Application context.
     */
    public static void clearTempInternalFile(Context context) {
        File tempFile = new File(context.getFilesDir(), TEMP_INTERNAL_FILE_NAME);
        if (tempFile.exists()) {
            if (tempFile.delete()) {
                Log.i(TAG, "Temporary report data cleared.");
            } else {
                Log.w(TAG, "Failed to clear temporary report data.");
            }
        }
    }

    /**
     * Checks if there is any data recorded in the temporary internal Excel file.
     *
     * @param context Application context.
     * @return true if there are data rows, false otherwise.
     */
    public static boolean hasTemporaryData(Context context) {
        File tempFile = new File(context.getFilesDir(), TEMP_INTERNAL_FILE_NAME);
        if (!tempFile.exists() || tempFile.length() == 0) {
            return false;
        }
        Workbook workbook = null;
        try (FileInputStream fis = new FileInputStream(tempFile)) {
            workbook = new XSSFWorkbook(fis);
            Sheet sheet = workbook.getSheet(SHEET_NAME);
            return sheet != null && sheet.getLastRowNum() > 0; // getLastRowNum() > 0 means there are data rows after header
        } catch (Exception e) {
            Log.e(TAG, "Error checking temporary data", e);
            return false;
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (IOException e) {
                    Log.e(TAG, "Error closing workbook in hasTemporaryData", e);
                }
            }
        }
    }
}
