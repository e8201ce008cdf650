/*
 * Drives the customerDetail screen under Robolectric against the real Room database and app files.
 * One test saves business details twice and expects a single updated User row that a new screen
 * loads back. Another types a customer entry and checks the amount formatting, the spelled-out
 * words, the xlsx report row, the next screen and the remembered names. The last checks
 * convertToIndonesianWords directly.
 */
package com.valsanor.kwitansidigitalpembayaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.valsanor.kwitansidigitalpembayaran.Database.AppDatabase;
import com.valsanor.kwitansidigitalpembayaran.EntityModelClass.User;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomerDetailTest {

    /**
     * Runs after every test because AppDatabase keeps one instance per process and each test
     * counts rows expecting an empty start.
     */
    @After
    public void closeDatabase() throws Exception {
        TestState.reset();
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its listeners are
     * attached before the test types.
     */
    private static customerDetail open() {
        return Robolectric.buildActivity(customerDetail.class).setup().get();
    }

    /**
     * setText runs any text watchers the screen attached right away, which is how the formatting
     * asserts see changed text.
     */
    private static void type(customerDetail screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(customerDetail screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private static List<User> users() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).userDao().getAllUsers();
    }

    /**
     * Waits for the save toast, so the write has finished before the caller queries the database.
     */
    private static void save(customerDetail screen, String mobile) throws InterruptedException {
        type(screen, R.id.shopNam, "Toko Maju");
        type(screen, R.id.shopMobil, mobile);
        type(screen, R.id.shopAddres, "Jl. Batu 1");
        type(screen, R.id.shopEmai, "maju@example.com");
        type(screen, R.id.gstNumbe, "01.234");
        // Without this, a second save would match the first save's identical toast and return
        // before writing.
        ShadowToast.reset();
        screen.findViewById(R.id.insertBtn).performClick();
        Await.until(() -> "Detail Usaha Tersimpan".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void businessDetailsAreSavedInOneRowUpdatedAndLoadedBack() throws Exception {
        customerDetail screen = open();
        save(screen, "0811");
        assertEquals(1, users().size());
        // Saving twice with different mobile numbers must still leave one row holding the second,
        // so the screen updates rather than inserts.
        save(screen, "0822");
        List<User> saved = users();
        assertEquals(1, saved.size());
        assertEquals("0822", saved.get(0).getshopMobil());
        assertEquals("Toko Maju", saved.get(0).getshopNam());
        assertEquals("01.234", saved.get(0).getGstNumbe());

        customerDetail again = open();
        // Fields fill asynchronously, so the test waits on one of them before reading the rest.
        Await.until(() -> text(again, R.id.shopMobil).equals("0822"));
        assertEquals("Toko Maju", text(again, R.id.shopNam));
        assertEquals("Jl. Batu 1", text(again, R.id.shopAddres));
        assertEquals("maju@example.com", text(again, R.id.shopEmai));
    }

    @Test
    public void customerEntryAppendsToTheReportRemembersNamesAndOpensTheReceiptPage() throws Exception {
        customerDetail screen = open();
        // Typing a raw 1250000 into the amount field must be regrouped with dot separators and
        // spelled out in description2.
        type(screen, R.id.customerAddress, "1250000");
        assertEquals("1.250.000", text(screen, R.id.customerAddress));
        assertEquals("Satu Juta Dua Ratus Lima Puluh Ribu Rupiah", text(screen, R.id.description2));
        type(screen, R.id.customerAddress, "");
        assertEquals("", text(screen, R.id.description2));

        type(screen, R.id.customerName, "Budi");
        type(screen, R.id.customerMobile, "Sewa Toko");
        type(screen, R.id.customerAddress, "1250000");
        screen.findViewById(R.id.next).performClick();
        // The test waits for the next screen to start, then expects the report row to exist
        // already.
        Await.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(transactionDetail.class.getName(), next.getComponent().getClassName());

        try (XSSFWorkbook report = new XSSFWorkbook(new FileInputStream(new File(screen.getFilesDir(), "LaporanPenerima.xlsx")))) {
            Sheet sheet = report.getSheetAt(0);
            // Zero-based: a header row plus one data row give 1.
            assertEquals(1, sheet.getLastRowNum());
            Row header = sheet.getRow(0);
            assertEquals("Terima Dari|Untuk Pembayaran|Jumlah Uang|Timestamp", header.getCell(0) + "|" + header.getCell(1) + "|"
                    + header.getCell(2) + "|" + header.getCell(3));
            Row row = sheet.getRow(1);
            assertEquals("Budi|Sewa Toko|1.250.000", row.getCell(0) + "|" + row.getCell(1) + "|" + row.getCell(2));
            // Checked by shape only, dd-MM-yyyy HH:mm:ss, since the time differs per run.
            assertTrue(row.getCell(3).getStringCellValue().matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        }

        customerDetail again = open();
        // A fresh screen's adapters hold the name and purpose typed before, so entries outlast the
        // screen that saved them.
        ListAdapter names = ((AutoCompleteTextView) again.findViewById(R.id.customerName)).getAdapter();
        ListAdapter mobiles = ((AutoCompleteTextView) again.findViewById(R.id.customerMobile)).getAdapter();
        assertEquals("Budi", names.getItem(0));
        assertEquals("Sewa Toko", mobiles.getItem(0));
    }

    @Test
    public void indonesianWordsUseSeratusSeribuBelasAndTheGroups() {
        // Built without setup, so no lifecycle callback runs; the conversion works on a bare
        // instance.
        customerDetail screen = Robolectric.buildActivity(customerDetail.class).get();
        assertEquals("Nol", screen.convertToIndonesianWords(0));
        assertEquals("Minus Lima", screen.convertToIndonesianWords(-5));
        assertEquals("Tujuh Belas", screen.convertToIndonesianWords(17));
        // 11 has its own word instead of Satu Belas.
        assertEquals("Sebelas", screen.convertToIndonesianWords(11));
        assertEquals("Seratus Lima Belas", screen.convertToIndonesianWords(115));
        assertEquals("Dua Ratus Dua Puluh", screen.convertToIndonesianWords(220));
        // One thousand is Seribu, also inside larger numbers as 1_001_000 shows, but 12_000 uses
        // the plain Ribu group.
        assertEquals("Seribu", screen.convertToIndonesianWords(1000));
        assertEquals("Seribu Lima Ratus", screen.convertToIndonesianWords(1500));
        assertEquals("Satu Juta Seribu", screen.convertToIndonesianWords(1_001_000));
        assertEquals("Dua Belas Ribu", screen.convertToIndonesianWords(12_000));
        // Values past int range need a long; 10^18, Kuintiliun, is the top group these cases
        // reach.
        assertEquals("Tiga Miliar Seratus Juta", screen.convertToIndonesianWords(3_100_000_000L));
        assertEquals("Satu Kuintiliun", screen.convertToIndonesianWords(1_000_000_000_000_000_000L));
    }
}
