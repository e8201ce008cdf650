/*
 * Checks the Bluetooth print screen printbt against Robolectric's Bluetooth shadows. Before each
 * test an enabled adapter with one bonded, named device is set up, and a 200 by 90 white PNG with
 * one black line is written. Tests choose the device from the dialog and load the image from
 * extras or a picker. They then press print and compare the bytes reaching the socket with
 * bitmapToEscPos at the chosen paper width plus four line feeds. The refusal toasts and the raster
 * encoding are checked as well.
 */
package com.valsanor.kwitansidigitalpembayaran;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class PrintBluetoothTest {
    private BluetoothAdapter adapter;
    private BluetoothDevice printer;
    private File receipt;

    @Before
    public void pairAPrinterAndDrawAReceipt() throws IOException {
        // Granted up front so the screen can read the bonded devices and connect without any
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("RPP02N");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));

        // A single black row at y 45 from x 20 to 179 gives the raster some set bits, so the
        // comparison is not all zeros.
        Bitmap image = Bitmap.createBitmap(200, 90, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        for (int x = 20; x < 180; x++) {
            image.setPixel(x, 45, Color.BLACK);
        }
        receipt = File.createTempFile("receipt", ".png");
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private printbt open(Intent intent) {
        return Robolectric.buildActivity(printbt.class, intent).setup().get();
    }

    /**
     * The dialog must list the bonded device at position 0; clicking it and idling lets the posted
     * selection work update the printer name label.
     */
    private static void choosePrinter(printbt screen) {
        screen.findViewById(R.id.btnPilihPrinter).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("RPP02N", dialog.getListView().getAdapter().getItem(0));
        dialog.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * readNBytes blocks until that many bytes arrive or the stream ends, so the caller passes the
     * expected length; waiting for the success toast then lets the printing work finish before the
     * test goes on.
     */
    private byte[] printed(printbt screen, int bytes) throws Exception {
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        screen.findViewById(R.id.btnCetak).performClick();
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        byte[] sent = sink.readNBytes(bytes);
        Await.until(() -> "Berhasil mencetak".equals(ShadowToast.getTextOfLatestToast()));
        return sent;
    }

    /**
     * Builds the expected stream: the raster for the given dot width followed by four line feeds
     * (0x0A), the same encoder the screen is expected to use.
     */
    private byte[] expected(int width) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bytes.writeBytes(PrinterUtils.INSTANCE.bitmapToEscPos(BitmapFactory.decodeFile(receipt.getPath()), width));
        bytes.writeBytes(new byte[]{0x0A, 0x0A, 0x0A, 0x0A});
        return bytes.toByteArray();
    }

    @Test
    public void printsTheReceiptFromTheFormOnThePairedPrinterAt58mm() throws Exception {
        // Both extras are set the way the form screen sends them; the preview must show the 200 px
        // image at its own width, and printing uses the default 384-dot width.
        printbt screen = open(new Intent().putExtra("path", receipt.getPath()).putExtra("image_extra", receipt.getPath()));
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ivPreviewNota)).getDrawable()).getBitmap();
        assertEquals(200, shown.getWidth());

        choosePrinter(screen);
        assertEquals("RPP02N", ((TextView) screen.findViewById(R.id.tvNamaPrinter)).getText().toString());
        byte[] expected = expected(384);
        assertArrayEquals(expected, printed(screen, expected.length));
    }

    @Test
    public void aPickedImagePrintsAt80mmWith576Dots() throws Exception {
        printbt screen = open(new Intent());
        screen.findViewById(R.id.btnPilihGambar).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        assertEquals(90, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ivPreviewNota)).getDrawable()).getBitmap().getHeight());

        choosePrinter(screen);
        screen.findViewById(R.id.rb80mm).performClick();
        byte[] expected = expected(576);
        byte[] sent = printed(screen, expected.length);
        // Byte 4 is the low byte of bytes per row: 576 dots / 8 = 72, so the raster uses the full
        // 80 mm width.
        assertEquals(72, sent[4]);
        assertArrayEquals(expected, sent);
    }

    /**
     * Print without a device shows one toast; with a device but no image it shows another. With
     * Bluetooth off, opening the device picker shows a third toast and no dialog, and
     * ShadowDialog.reset clears the earlier dialog so the null check sees only new ones.
     */
    @Test
    public void withoutPrinterImageOrBluetoothNothingIsSent() {
        printbt screen = open(new Intent());
        screen.findViewById(R.id.btnCetak).performClick();
        assertEquals("Pilih printer terlebih dahulu", ShadowToast.getTextOfLatestToast());
        choosePrinter(screen);
        screen.findViewById(R.id.btnCetak).performClick();
        assertEquals("Pilih gambar terlebih dahulu", ShadowToast.getTextOfLatestToast());

        shadowOf(adapter).setEnabled(false);
        ShadowDialog.reset();
        screen.findViewById(R.id.btnPilihPrinter).performClick();
        assertEquals("Bluetooth tidak aktif", ShadowToast.getTextOfLatestToast());
        assertSame(null, ShadowDialog.getLatestDialog());
    }

    /**
     * Header GS v 0 with mode 0, then width in bytes and height in rows, low byte first: 16 px
     * gives 2 bytes and 2 rows. Black (0,0) sets 0x80 of byte 0, transparent (1,0) stays clear,
     * dark gray (9,0) sets 0x40 of byte 1, and light gray stays clear.
     */
    @Test
    public void rasterSetsABitForEachDarkOpaquePixelWithSizesLowByteFirst() {
        Bitmap image = Bitmap.createBitmap(16, 2, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        image.setPixel(0, 0, Color.BLACK);
        image.setPixel(1, 0, Color.TRANSPARENT);
        image.setPixel(9, 0, Color.DKGRAY);
        image.setPixel(15, 1, Color.argb(255, 200, 200, 200));
        assertArrayEquals(new byte[]{0x1D, 0x76, 0x30, 0x00, 2, 0, 2, 0, (byte) 0x80, 0x40, 0, 0},
                PrinterUtils.INSTANCE.bitmapToEscPos(image, 16));

        // 300 rows encode as 44, 1 because 300 = 1 × 256 + 44; one byte per row of 8 dots plus the
        // 8-byte header gives 308 bytes.
        Bitmap tall = Bitmap.createBitmap(8, 300, Bitmap.Config.ARGB_8888);
        byte[] raster = PrinterUtils.INSTANCE.bitmapToEscPos(tall, 8);
        assertArrayEquals(new byte[]{1, 0, 44, 1}, new byte[]{raster[4], raster[5], raster[6], raster[7]});
        assertEquals(8 + 300, raster.length);
    }
}
