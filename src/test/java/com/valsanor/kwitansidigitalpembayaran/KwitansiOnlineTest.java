/*
 * Drives the receipt form activity under Robolectric and checks what its fields and buttons
 * produce: the default place-and-date and number fields, the next number taken from saved history,
 * the spelled-out amount, the preview redrawn per colour chip, the signature dialog, JPEG and PDF
 * export, sharing and printing. Each test opens a fresh activity with open() and sets fields
 * through type() or fill(), which fire the same text watchers as typing. It then clicks views and
 * inspects the preview bitmap, files on disk, started intents, or the rows read back by history().
 * The exact row and file counts below rely on each test starting without output from an earlier
 * one, which is why TestState.reset runs after every test.
 */
package com.valsanor.kwitansidigitalpembayaran;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.valsanor.kwitansidigitalpembayaran.Database.AppDatabase;
import com.valsanor.kwitansidigitalpembayaran.EntityModelClass.KwitansiKlasikEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class KwitansiOnlineTest {

    /**
     * Runs after every test so that rows, files or singletons written by one test are not seen by
     * the next, whose assertions on counts and defaults such as "000001" depend on an empty start.
     */
    @After
    public void closeDatabase() throws Exception {
        TestState.reset();
    }

    /**
     * setup() drives the activity through create, start and resume, so listeners are attached and
     * the first preview is drawn by the time get() returns.
     */
    private static kwitansiOnline open() {
        return Robolectric.buildActivity(kwitansiOnline.class).setup().get();
    }

    /**
     * The cast assumes the id names an EditText; the returned String is a snapshot, so read it
     * again after any later edit.
     */
    private static String text(kwitansiOnline form, int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's text watchers, so this triggers the same recomputation as user
     * input, such as the spelled amount and a preview redraw.
     */
    private static void type(kwitansiOnline form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    /**
     * Assumes the preview ImageView holds a BitmapDrawable; each redraw installs a new Bitmap
     * object, which the assertNotSame checks rely on.
     */
    private static Bitmap preview(kwitansiOnline form) {
        return ((BitmapDrawable) ((ImageView) form.findViewById(R.id.imgPreview)).getDrawable()).getBitmap();
    }

    /**
     * Reads every saved receipt through the app's database singleton; tests take get(0) as the row
     * they just wrote, which holds because each test writes at most one.
     */
    private static List<KwitansiKlasikEntity> history() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).kwitansiKlasikDao().getAll();
    }

    /**
     * Sets the three fields the export tests need; the amount is typed with a currency prefix and
     * dot separators, yet saveJpg expects it stored as the bare digits "1500000".
     */
    private static void fill(kwitansiOnline form) {
        type(form, R.id.etDari, "Budi");
        type(form, R.id.etNominal, "Rp 1.500.000");
        type(form, R.id.etUntuk1, "Sewa");
    }

    /**
     * With empty history the number defaults to "000001" and the location to the fixed city prefix
     * plus today's date; after a row numbered "INV-0099" is saved, a new form proposes "INV-0100"
     * and the tilNomor end icon restores that proposal after the user has typed over it.
     */
    @Test
    public void formNumbersFromHistorySpellsTheAmountAndRedrawsOnTheChosenTemplate() {
        kwitansiOnline fresh = open();
        // The id-ID locale makes MMMM the full Indonesian month name, so the expected text matches
        // the form only when built with the same locale and pattern.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMMM yyyy", new Locale("id", "ID")));
        assertEquals("Kota Batu, " + today, text(fresh, R.id.etLokasi));
        assertEquals("000001", text(fresh, R.id.etNomor));

        // Only nomor is set and the other columns keep their defaults, so the next form can only
        // take its number from this row.
        KwitansiKlasikEntity saved = new KwitansiKlasikEntity();
        saved.nomor = "INV-0099";
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).kwitansiKlasikDao().insert(saved);
        kwitansiOnline form = open();
        assertEquals("INV-0100", text(form, R.id.etNomor));
        // "X" has no digits, so a rule applied to the field's own text would give "000001";
        // getting "INV-0100" back shows the end icon recomputes from the saved history instead.
        type(form, R.id.etNomor, "X");
        ((TextInputLayout) form.findViewById(R.id.tilNomor)).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals("INV-0100", text(form, R.id.etNomor));

        // A plain digit string also works: etSejumlah gets the Rupiah amount in words, 1,500,000
        // being one million five hundred thousand.
        type(form, R.id.etNominal, "1500000");
        assertEquals("Satu Juta Lima Ratus Ribu Rupiah", text(form, R.id.etSejumlah));

        // Pixel (2,2) lies in the template background, so its colour tells which template drew the
        // preview; the default is the classic 0xFFFAFAFA.
        Bitmap before = preview(form);
        assertEquals(0xFFFAFAFA, before.getPixel(2, 2));
        // Any field edit redraws into a new bitmap, so the old reference must differ from the
        // current one.
        type(form, R.id.etDari, "Budi");
        assertNotSame(before, preview(form));
        // Each pair is a chip id and the background colour expected at (2,2) after clicking it;
        // ending on chipKlasik returns to the default, and every template must keep a width of
        // 1600 px.
        int[][] chips = {{R.id.chipWarna1, 0xFFE3F2FD}, {R.id.chipWarna2, 0xFFF3E5F5}, {R.id.chipKuning, 0xFFFFF9C4},
                {R.id.chipHijau, 0xFFE8F5E9}, {R.id.chipMerah, 0xFFFFEBEE}, {R.id.chipKlasik, 0xFFFAFAFA}};
        for (int[] chip : chips) {
            ((Chip) form.findViewById(chip[0])).performClick();
            assertEquals(chip[1], preview(form).getPixel(2, 2));
            assertEquals(1600, preview(form).getWidth());
        }
    }

    /**
     * Saving an empty pad must show the empty-signature toast and keep the dialog open. After a
     * stroke, saving closes it, leaves one PNG with an alpha channel in the files directory and
     * redraws the preview; clearing deletes that PNG, and a second clear finds nothing and repeats
     * the empty-signature toast.
     */
    @Test
    public void signatureIsDrawnSavedShownAndCleared() {
        kwitansiOnline form = open();
        Bitmap unsigned = preview(form);
        form.findViewById(R.id.btnSignature).performClick();
        // Idling the main looper lets the fragment transaction commit, so the dialog can be found
        // by its tag and its view exists.
        shadowOf(Looper.getMainLooper()).idle();
        SignaturePadFragment dialog = (SignaturePadFragment) form.getSupportFragmentManager().findFragmentByTag("SignaturePadFragment");
        View pad = dialog.requireView();

        pad.findViewById(R.id.button_save).performClick();
        assertEquals("Tanda tangan masih kosong", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());

        draw(pad.findViewById(R.id.signature_pad));
        pad.findViewById(R.id.button_save).performClick();
        // Dismissal is also posted to the main looper, so it has to run before isAdded can turn
        // false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        File[] signatures = form.getFilesDir().listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, signatures.length);
        // hasAlpha on the decoded file shows the signature is stored with an alpha channel rather
        // than flattened onto a background.
        assertTrue(BitmapFactory.decodeFile(signatures[0].getPath()).hasAlpha());
        assertNotSame(unsigned, preview(form));

        form.findViewById(R.id.btnClearSignature).performClick();
        assertFalse(signatures[0].exists());
        form.findViewById(R.id.btnClearSignature).performClick();
        assertEquals("Tanda tangan masih kosong", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Feeds the pad one synthetic stroke: a down at (20,20), ten moves 20 ms apart, each 15 px
     * right and 6 px down, ending at (170,80), then an up at 240 ms, so the pad holds a non-empty
     * signature.
     */
    static void draw(SignaturePad pad) {
        long t = SystemClock.uptimeMillis();
        pad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.onTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 6, 0));
        }
        pad.onTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 170, 80, 0));
    }

    /**
     * One click must write exactly one 1600 px wide JPEG under Pictures/KwitansiDigital and a
     * history row with the digits-only nominal, the payer in dari and the file's absolute path in
     * imagePath.
     */
    @Test
    public void saveJpgWritesPicturesAndAHistoryRow() {
        kwitansiOnline form = open();
        fill(form);
        form.findViewById(R.id.btnDownload).performClick();

        File[] jpgs = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "KwitansiDigital").listFiles();
        assertEquals(1, jpgs.length);
        assertEquals(1600, BitmapFactory.decodeFile(jpgs[0].getPath()).getWidth());
        KwitansiKlasikEntity row = history().get(0);
        assertEquals("1500000", row.nominal);
        assertEquals("Budi", row.dari);
        assertEquals(jpgs[0].getAbsolutePath(), row.imagePath);
    }

    /**
     * Picks the green chip, then exports; the file name is "Kwitansi_" plus the receipt number,
     * here the "000001" default of an empty history.
     */
    @Test
    public void savePdfWritesAOnePagePdfInDownloadsAndAHistoryRow() throws Exception {
        kwitansiOnline form = open();
        fill(form);
        ((Chip) form.findViewById(R.id.chipHijau)).performClick();
        form.findViewById(R.id.btnPdf).performClick();

        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Kwitansi_000001.pdf");
        // ISO-8859-1 maps each byte to one char and back, so binary stream data survives the later
        // conversion back to bytes unchanged.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-"));
        // The page tree must list exactly one kid, so the receipt fits on a single page of the
        // asserted media box.
        assertTrue(text.contains("/Type /Pages /Kids [3 0 R ] /Count 1 "));
        assertTrue(text.contains("/MediaBox [0 0 595 842]"));
        // Finds the first image object, skips the 7 characters of "stream\n" and cuts the raw
        // bytes up to "\nendstream", which BitmapFactory must be able to decode.
        int image = text.indexOf("stream\n", text.indexOf("/Subtype /Image")) + 7;
        byte[] bytes = text.substring(image, text.indexOf("\nendstream", image)).getBytes(StandardCharsets.ISO_8859_1);
        Bitmap page = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // (10,10) is expected white, outside the receipt, while (50,60) must show the green
        // template background; assertNear tolerates small per-channel drift in the embedded image.
        assertNear(0xFFFFFFFF, page.getPixel(10, 10));
        assertNear(0xFFE8F5E9, page.getPixel(50, 60));
        assertEquals(pdf.getAbsolutePath(), history().get(0).imagePath);
    }

    /**
     * Sharing must start a chooser wrapping ACTION_SEND of a JPEG given as a content URI under the
     * app's provider authority, with text naming the payer, and must record in history a non-empty
     * file kept under cache/shared_images.
     */
    @Test
    public void shareSendsTheJpegThroughTheFileProviderWithTheText() {
        kwitansiOnline form = open();
        fill(form);
        form.findViewById(R.id.btnShare).performClick();

        Intent chooser = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", uri.getScheme());
        assertEquals("com.valsanor.kwitansidigitalpembayaran.provider", uri.getAuthority());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("*Telah Terima Dari:* Budi"));

        File shared = new File(history().get(0).imagePath);
        assertEquals(new File(form.getCacheDir(), "shared_images"), shared.getParentFile());
        assertTrue(shared.length() > 0);
    }

    /**
     * Printing works even with empty fields: it renders the form to cache/temp_print_kwitansi.jpg
     * at 1600 by 605 px and passes the same path under both the "path" and "image_extra" extras to
     * printbt.
     */
    @Test
    public void printOpensTheBluetoothScreenWithTheRenderedJpeg() {
        kwitansiOnline form = open();
        form.findViewById(R.id.btnPrint).performClick();

        Intent print = shadowOf(form).getNextStartedActivity();
        assertEquals(printbt.class.getName(), print.getComponent().getClassName());
        String path = new File(form.getCacheDir(), "temp_print_kwitansi.jpg").getAbsolutePath();
        assertEquals(path, print.getStringExtra("path"));
        assertEquals(path, print.getStringExtra("image_extra"));
        assertArrayEquals(new int[]{1600, 605}, size(BitmapFactory.decodeFile(path)));
    }

    /**
     * Compares only blue, green and red (shifts 0, 8 and 16) and ignores alpha, allowing 6 per
     * channel; for example 0xFFE6F7EA is near 0xFFE8F5E9, differing by 2, 2 and 1. A failure
     * message shows the actual colour in hex.
     */
    private static void assertNear(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(Integer.toHexString(actual), Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) <= 6);
        }
    }

    /**
     * Packs width and height so both can be checked in one assertArrayEquals.
     */
    private static int[] size(Bitmap bitmap) {
        return new int[]{bitmap.getWidth(), bitmap.getHeight()};
    }
}
