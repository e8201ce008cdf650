/*
 * Tests the transactionDetail receipt page. Before each test, a shop record with a blue logo is
 * stored and customerDetail's static fields are set, and the page shows them. The tests cover the
 * shown texts and date, the zoom buttons, the twelve background menu items and a gallery
 * background, the logo pick-then-crop flow and where it is stored, the paid stamp, the signature
 * pad, saving as JPG into Downloads, sharing, and the invoice and description histories. Helpers
 * answer the page's pending result requests and open the floating action menu by button label.
 */
package com.valsanor.kwitansidigitalpembayaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;
import com.valsanor.kwitansidigitalpembayaran.Database.AppDatabase;
import com.valsanor.kwitansidigitalpembayaran.EntityModelClass.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TransactionDetailTest {
    private File logo;

    @Before
    public void storeShopAndCustomer() throws IOException {
        // As on a device, the public Downloads folder lies in external storage.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // A 30 by 30 solid logo, whose path is stored with the shop record so that the page can
        // load and show it.
        logo = png(Color.BLUE, 30, 30);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).userDao()
                .insertrecord(new User("0811", "Toko Maju", "Jl. Batu 1", "maju@example.com", "01.234", logo.getPath()));
        // The page reads these static fields when it is created, so they must be set before
        // open(). The asserts later read strCustomerAddress back from customerAddress and
        // strdescription2 from description2.
        customerDetail.strCustomerName = "Budi";
        customerDetail.strCustomerMobile = "Sewa Toko";
        customerDetail.strCustomerAddress = "1.250.000";
        customerDetail.strdescription2 = "Satu Juta Dua Ratus Lima Puluh Ribu Rupiah";
    }

    @After
    public void closeDatabase() throws Exception {
        TestState.reset();
    }

    static File png(int color, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("image", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100 is lossless, so every pixel decodes back to exactly the color it
            // was filled with.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static transactionDetail open() {
        transactionDetail page = Robolectric.buildActivity(transactionDetail.class).setup().get();
        // Idles the main looper so that work posted during setup has finished before the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int backgroundPixel(View view) {
        // Samples the top-left pixel of the view's bitmap background. A background that is not a
        // BitmapDrawable throws ClassCastException.
        return ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(0, 0);
    }

    private static void pick(transactionDetail page, File image) {
        // Answers whichever for-result intent was started most recently with the file's Uri. It
        // must follow the click that opened the picker, and it does not check which picker that
        // was.
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    private static void fabbAction(transactionDetail page, String label) {
        ViewGroup fabb = page.findViewById(R.id.fabb);
        // The last child of fabb is treated as the toggle that expands the menu. After that, the
        // action with the exact label must be visible; a missing label ends in an AssertionError.
        fabb.getChildAt(fabb.getChildCount() - 1).performClick();
        for (int i = 0; i < fabb.getChildCount(); i++) {
            View action = fabb.getChildAt(i);
            if (((Button) action).getText().toString().equals(label)) {
                assertEquals(View.VISIBLE, action.getVisibility());
                action.performClick();
                return;
            }
        }
        throw new AssertionError("no action " + label);
    }

    @Test
    public void pageShowsShopCustomerAndDateZoomsTextAndSetsBackgrounds() throws Exception {
        transactionDetail page = open();
        assertEquals("Toko Maju", text(page, R.id.shopNam));
        assertEquals("0811", text(page, R.id.shopMobil));
        assertEquals("Budi", text(page, R.id.customerName));
        assertEquals("1.250.000", text(page, R.id.customerAddress));
        assertEquals("Satu Juta Dua Ratus Lima Puluh Ribu Rupiah", text(page, R.id.description2));
        // The expected date is today's, formatted as dd-MM-yyyy in the default locale.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()), text(page, R.id.invoiceDate));
        Bitmap shownLogo = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.profile)).getDrawable()).getBitmap();
        assertEquals(Color.BLUE, shownLogo.getPixel(15, 15));

        TextView shop = page.findViewById(R.id.shopNam);
        TextView zoomIn = page.findViewById(R.id.btnZoomIn);
        float shopSize = shop.getTextSize();
        float zoomSize = zoomIn.getTextSize();
        // Zoom in scales the shop text by 1.1 and zoom out by 0.9, so one of each leaves 0.99 of
        // the original size, not the original. The zoom button's own text size stays the same.
        zoomIn.performClick();
        assertEquals(shopSize * 1.1f, shop.getTextSize(), 0.05f);
        page.findViewById(R.id.btnZoomOut).performClick();
        assertEquals(shopSize * 1.1f * 0.9f, shop.getTextSize(), 0.05f);
        assertEquals(zoomSize, zoomIn.getTextSize(), 0f);

        View main = page.findViewById(R.id.main_layout);
        int[] items = {R.id.Bunga, R.id.Ceria, R.id.Asik, R.id.Nasikuning, R.id.Aestetik, R.id.Pink, R.id.Simpel, R.id.Bahagia,
                R.id.Jaring, R.id.anakmuda, R.id.Modern, R.id.Kertas};
        int[] backgrounds = {R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4, R.drawable.a5, R.drawable.a6,
                R.drawable.a7, R.drawable.a8, R.drawable.a9, R.drawable.a10, R.drawable.a11, R.drawable.a12};
        // The menu items map in order to a1 through a12. Each one is checked by comparing the
        // decoded resource's top-left pixel with the new background's.
        for (int i = 0; i < items.length; i++) {
            assertTrue(shadowOf(page).clickMenuItem(items[i]));
            assertEquals(BitmapFactory.decodeResource(page.getResources(), backgrounds[i]).getPixel(0, 0), backgroundPixel(main));
        }
        // The gallery item opens a picker, and the picked 8 by 8 image becomes the background.
        assertTrue(shadowOf(page).clickMenuItem(R.id.action_open_gallery));
        pick(page, png(Color.MAGENTA, 8, 8));
        assertEquals(Color.MAGENTA, backgroundPixel(main));
    }

    @Test
    public void logoIsPickedCroppedSquareShownSavedAndStored() throws Exception {
        transactionDetail page = open();
        // Tapping the logo opens an image picker. A wide 120 by 60 image is picked, after which
        // the page requests a crop locked to a 1:1 aspect ratio.
        page.findViewById(R.id.profile).performClick();
        File picked = png(Color.GREEN, 120, 60);
        pick(page, picked);

        ShadowActivity.IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        Bundle request = crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        CropImageOptions options = request.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, CropImageOptions.class);
        assertTrue(options.fixAspectRatio);
        assertEquals(1, options.aspectRatioX);
        assertEquals(1, options.aspectRatioY);

        // The cropper's own image loading needs the GPU's EGL, which Robolectric lacks, so the test
        // answers as the cropper does: a square crop of the picked image.
        Uri source = request.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, Uri.class);
        assertEquals(Uri.fromFile(picked), source);
        // Worked crop: from the 120 by 60 source, the rectangle (30,0)–(90,60) is a centered 60 by
        // 60 square, and a 60 by 60 image stands for the cropped output.
        Uri square = Uri.fromFile(png(Color.GREEN, 60, 60));
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(
                source, square, null, new float[8], new Rect(30, 0, 90, 60), 0, new Rect(0, 0, 120, 60), 1));
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, result);

        // The logo is saved as shop_logo.png in the private "logos" directory. It must be square,
        // match the crop's color and have the same width as the bitmap the logo view shows.
        File saved = new File(page.getDir("logos", Context.MODE_PRIVATE), "shop_logo.png");
        Bitmap stored = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(stored.getWidth(), stored.getHeight());
        assertEquals(Color.GREEN, stored.getPixel(stored.getWidth() / 2, stored.getHeight() / 2));
        Bitmap shown = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.profile)).getDrawable()).getBitmap();
        assertEquals(stored.getWidth(), shown.getWidth());
        // The stored path is checked with Await, since the database write may finish after the
        // crop result has been handled.
        Await.until(() -> saved.getAbsolutePath().equals(
                AppDatabase.getInstance(RuntimeEnvironment.getApplication()).userDao().getAllUsers().get(0).getShopLogoPath()));
    }

    @Test
    public void stampSignatureSaveAndShareWork() throws Exception {
        transactionDetail page = open();
        ImageView stamp = page.findViewById(R.id.stempel);
        assertEquals(View.GONE, stamp.getVisibility());
        // The stamp action toggles: the first press shows the stamp with a drawable, and the
        // second press hides it again.
        fabbAction(page, "STEMPEL LUNAS");
        assertEquals(View.VISIBLE, stamp.getVisibility());
        assertNotNull(stamp.getDrawable());
        fabbAction(page, "STEMPEL LUNAS");
        assertEquals(View.GONE, stamp.getVisibility());

        page.findViewById(R.id.button_open_signature_pad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SignaturePadFragment dialog = (SignaturePadFragment) page.getSupportFragmentManager().findFragmentByTag("SignaturePadFragment");
        // Strokes are drawn on the pad in the dialog found by its tag, and its save button places
        // the signature in image_signature.
        KwitansiOnlineTest.draw(dialog.requireView().findViewById(R.id.signature_pad));
        dialog.requireView().findViewById(R.id.button_save).performClick();
        ImageView signature = page.findViewById(R.id.image_signature);
        assertNotNull(signature.getDrawable());
        // The PNG files in the files folder are listed before clearing, and the first one found
        // must be gone after the clear. Clearing again with no signature shows the empty-signature
        // toast.
        File[] files = page.getFilesDir().listFiles((dir, name) -> name.endsWith(".png"));
        page.findViewById(R.id.button_clear_signature).performClick();
        assertNull(((BitmapDrawable) signature.getDrawable()).getBitmap());
        assertFalse(files[0].exists());
        page.findViewById(R.id.button_clear_signature).performClick();
        assertEquals("Tanda tangan masih kosong", ShadowToast.getTextOfLatestToast());

        ((AutoCompleteTextView) page.findViewById(R.id.invoiceNo)).setText("KW-7");
        ((AutoCompleteTextView) page.findViewById(R.id.description1)).setText("Sewa Juli");
        // Saving writes kwitansi_<8 digits>_<6 digits>_.jpg into the public Downloads folder. The
        // image has the same width as main_layout, the view that was captured.
        fabbAction(page, "SAVE as JPG");
        assertEquals("Kwitansi tersimpan di Folder Download !", ShadowToast.getTextOfLatestToast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.matches("kwitansi_\\d{8}_\\d{6}_\\.jpg"));
        assertEquals(1, saved.length);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(page.findViewById(R.id.main_layout).getWidth(), image.getWidth());

        fabbAction(page, "SHARE");
        // Sharing starts a chooser that wraps ACTION_SEND with a JPEG stream served by the app's
        // FileProvider authority, plus a text with the customer and amount lines.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals("com.valsanor.kwitansidigitalpembayaran.provider", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).getAuthority());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Telah diterima dari : Budi\nSebesar : 1.250.000"));

        // A new page reads the histories back from storage, with the most recent invoice and
        // description first in each dropdown.
        transactionDetail next = open();
        assertEquals("KW-7", ((AutoCompleteTextView) next.findViewById(R.id.invoiceNo)).getAdapter().getItem(0));
        assertEquals("Sewa Juli", ((AutoCompleteTextView) next.findViewById(R.id.description1)).getAdapter().getItem(0));
    }

    @Test
    public void historiesKeepTheTenMostRecentWithoutRepeats() {
        transactionDetail page = open();
        AutoCompleteTextView invoice = page.findViewById(R.id.invoiceNo);
        // Trace: after "1" through "11" only ten entries fit, so "1" drops off. The repeated "3"
        // moves to the front instead of appearing twice, and the blank " " is not stored. The
        // result is 3|11|10|9|8|7|6|5|4|2.
        for (String value : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "3", " "}) {
            invoice.setText(value);
            fabbAction(page, "SHARE");
        }
        // The invoice history is kept as one "|"-joined string under invoice_no_history in
        // TransactionHistoryPrefs.
        String history = page.getSharedPreferences("TransactionHistoryPrefs", Context.MODE_PRIVATE).getString("invoice_no_history", "");
        assertEquals("3|11|10|9|8|7|6|5|4|2", history);
    }
}
