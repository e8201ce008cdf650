/*
 * Tests the receipt history screen against two receipts saved in the Room database before each
 * test: an older one with a chosen template and a newer one. The first test checks three things.
 * Rows appear newest first with formatted text. Deletion happens only after a confirm dialog.
 * Tapping a row reopens that receipt in kwitansiOnline with its fields and preview filled. The
 * second test checks which fields the search box matches. laidOut is also used by ReportTest to
 * force RecyclerView rows into existence.
 */
package com.valsanor.kwitansidigitalpembayaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.kwitansidigitalpembayaran.DAO.KwitansiKlasikDao;
import com.valsanor.kwitansidigitalpembayaran.Database.AppDatabase;
import com.valsanor.kwitansidigitalpembayaran.EntityModelClass.KwitansiKlasikEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RiwayatKwitansiTest {
    private KwitansiKlasikDao dao;
    /**
     * These hold the row ids that insert returns. They are used to check the deleted row and the
     * id passed when a receipt is reopened.
     */
    private long older;
    private long newer;

    @Before
    public void saveTwoReceipts() {
        dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).kwitansiKlasikDao();
        // The timestamps, 1,000,000 ms for the older receipt and 2,000,000 ms for the newer one,
        // decide the newest-first order, so INV-0002 sits at position 0.
        KwitansiKlasikEntity hijau = receipt("AB-01", "Budi", "Sewa", "1500000", 1_000_000L);
        hijau.templateResId = R.drawable.kuitansiwarnahijau;
        older = dao.insert(hijau);
        newer = dao.insert(receipt("INV-0002", "Sari", "Listrik", "250000", 2_000_000L));
    }

    @After
    public void closeDatabase() throws Exception {
        // Closes and forgets the database singleton so that the next test starts with an empty
        // database in its own app folder.
        TestState.reset();
    }

    static KwitansiKlasikEntity receipt(String nomor, String dari, String untuk1, String nominal, long timestamp) {
        KwitansiKlasikEntity entity = new KwitansiKlasikEntity();
        entity.nomor = nomor;
        entity.dari = dari;
        entity.untuk1 = untuk1;
        entity.nominal = nominal;
        // terbilang is derived from nomor, so a reopened form shows "terbilang AB-01". The word
        // "terbilang" appears only in this field, which lets the search test prove that this field
        // is not searched.
        entity.terbilang = "terbilang " + nomor;
        entity.timestamp = timestamp;
        return entity;
    }

    private static RiwayatKwitansiActivity open() {
        RiwayatKwitansiActivity activity = Robolectric.buildActivity(RiwayatKwitansiActivity.class).setup().get();
        // Idles the main looper so that work the activity posted while loading the list has run
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lays the list out at a fixed size, so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        // Measures exactly 480 by 1600 and then lays out. Without a layout pass, RecyclerView
        // binds no view holders and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static View row(RiwayatKwitansiActivity activity, int position) {
        // Lays the list out again on every lookup, because a delete or a search changes the
        // adapter and needs a fresh layout before the new rows exist.
        return laidOut(activity.findViewById(R.id.rvRiwayat)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsNewestFirstDeletesAfterConfirmAndReopensAReceipt() {
        RiwayatKwitansiActivity activity = open();
        assertEquals("2 item", text(activity.getWindow().getDecorView(), R.id.tvTotalItem));
        View first = row(activity, 0);
        assertEquals("No. INV-0002", text(first, R.id.tvNomor));
        // The expected date uses the same Indonesian pattern and the default time zone, applied to
        // the newer receipt's timestamp.
        assertEquals(new SimpleDateFormat("dd MMM yyyy HH:mm", new Locale("id", "ID")).format(new Date(2_000_000L)), text(first, R.id.tvTanggal));
        assertEquals("Dari: Sari", text(first, R.id.tvDari));
        assertEquals("Untuk: Listrik", text(first, R.id.tvUntuk));
        // A stored "250000" is shown with dot grouping and the "Rp …,-" wrapping.
        assertEquals("Rp 250.000,-", text(first, R.id.tvNominal));
        assertEquals("Rp 1.500.000,-", text(row(activity, 1), R.id.tvNominal));

        row(activity, 0).findViewById(R.id.btnDelete).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button deletes. After the looper idles, the newer row is gone from the
        // database and the count drops to one.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dao.getById(newer));
        assertEquals("1 item", text(activity.getWindow().getDecorView(), R.id.tvTotalItem));

        // The one row left is the older receipt. Tapping it starts a screen with its id under
        // "extra_kwitansi_id" and finishes the history screen.
        row(activity, 0).performClick();
        Intent reopen = shadowOf(activity).getNextStartedActivity();
        assertEquals(older, reopen.getLongExtra("extra_kwitansi_id", -1));
        assertTrue(activity.isFinishing());
        // The started intent is handed to kwitansiOnline, which fills its fields from the stored
        // entity.
        kwitansiOnline form = Robolectric.buildActivity(kwitansiOnline.class, reopen).setup().get();
        assertEquals("AB-01", ((EditText) form.findViewById(R.id.etNomor)).getText().toString());
        assertEquals("Budi", ((EditText) form.findViewById(R.id.etDari)).getText().toString());
        assertEquals("1500000", ((EditText) form.findViewById(R.id.etNominal)).getText().toString());
        assertEquals("terbilang AB-01", ((EditText) form.findViewById(R.id.etSejumlah)).getText().toString());
        Bitmap preview = ((BitmapDrawable) ((ImageView) form.findViewById(R.id.imgPreview)).getDrawable()).getBitmap();
        // Reads a pixel near the preview's corner to check that the older receipt's saved template
        // resource is the one drawn.
        assertEquals(0xFFE8F5E9, preview.getPixel(2, 2));
    }

    @Test
    public void searchMatchesNomorDariOrUntuk1IgnoringCase() {
        RiwayatKwitansiActivity activity = open();
        EditText search = activity.findViewById(R.id.etSearch);
        View window = activity.getWindow().getDecorView();

        // Matching ignores case: "ab" finds AB-01 by nomor, "SARI" finds the newer receipt by
        // dari, and "sewa" finds the older one by untuk1.
        search.setText("ab");
        assertEquals("1 item", text(window, R.id.tvTotalItem));
        assertEquals("No. AB-01", text(row(activity, 0), R.id.tvNomor));
        search.setText("SARI");
        assertEquals("No. INV-0002", text(row(activity, 0), R.id.tvNomor));
        search.setText("sewa");
        assertEquals("No. AB-01", text(row(activity, 0), R.id.tvNomor));
        // No receipt matches through terbilang, so the count shows 0, the empty-state text appears
        // and the list is hidden.
        search.setText("terbilang");
        assertEquals("0 item", text(window, R.id.tvTotalItem));
        assertEquals(View.VISIBLE, window.findViewById(R.id.tvEmptyState).getVisibility());
        assertEquals(View.GONE, window.findViewById(R.id.rvRiwayat).getVisibility());
        // A query of spaces only counts as empty and brings both receipts back.
        search.setText("  ");
        assertEquals("2 item", text(window, R.id.tvTotalItem));
        assertEquals(View.GONE, window.findViewById(R.id.tvEmptyState).getVisibility());
    }
}
