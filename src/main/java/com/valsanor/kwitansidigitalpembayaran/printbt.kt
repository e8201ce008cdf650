/*
 * Shows one receipt image, taken from the "path" extra at launch or from the photo picker, and
 * prints it on a paired Bluetooth device the user chooses. The image and the device sit in two
 * fields that print reads, and both must be set first. The paper width is taken from the radio
 * group at print time. Printing runs on a worker thread and ends with a toast posted back to the
 * UI thread.
 */
package com.valsanor.kwitansidigitalpembayaran

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.valsanor.kwitansidigitalpembayaran.databinding.ActivityBtBinding
import java.util.UUID

/**
 * Prints a receipt image on a paired Bluetooth thermal printer as an ESC/POS raster image.
 */
class printbt : AppCompatActivity() {

    private lateinit var binding: ActivityBtBinding
    /**
     * Null until a bitmap decodes; a path or stream that BitmapFactory cannot decode leaves it
     * null, which print treats as no image.
     */
    private var image: Bitmap? = null
    private var printer: BluetoothDevice? = null

    /**
     * Registered as a property initializer, before the activity starts, as the result API
     * requires; a cancelled pick gives a null uri and changes nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { contentResolver.openInputStream(it)?.use { stream -> showImage(BitmapFactory.decodeStream(stream)) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBtBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.getStringExtra("path")?.let { showImage(BitmapFactory.decodeFile(it)) }

        binding.btnPilihGambar.setOnClickListener {
            pickImage.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        binding.btnPilihPrinter.setOnClickListener { choosePrinter() }
        binding.btnCetak.setOnClickListener { print() }

        // From Android 12 on, listing bonded devices and connecting need BLUETOOTH_CONNECT granted
        // at runtime, so it is requested when the screen opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.BLUETOOTH_CONNECT), REQUEST_BLUETOOTH)
        }
    }

    private fun showImage(bitmap: Bitmap?) {
        image = bitmap
        binding.ivPreviewNota.setImageBitmap(bitmap)
    }

    @SuppressLint("MissingPermission")
    private fun choosePrinter() {
        // A null adapter means no Bluetooth hardware; that and a switched-off adapter both stop
        // here.
        val adapter = getSystemService(BluetoothManager::class.java)?.adapter
        if (adapter == null || !adapter.isEnabled) {
            toast("Bluetooth tidak aktif")
            return
        }
        val devices = adapter.bondedDevices.toList()
        if (devices.isEmpty()) {
            toast("Belum ada printer yang dipasangkan")
            return
        }
        AlertDialog.Builder(this)
            .setTitle("Pilih Printer")
            .setItems(devices.map { it.name ?: it.address }.toTypedArray()) { _, which ->
                printer = devices[which]
                binding.tvNamaPrinter.text = devices[which].name ?: devices[which].address
            }
            .show()
    }

    @SuppressLint("MissingPermission")
    private fun print() {
        // Copied to locals so the checks and the worker thread use the same values even if a new
        // choice is made meanwhile.
        val device = printer
        val bitmap = image
        if (device == null) {
            toast("Pilih printer terlebih dahulu")
            return
        }
        if (bitmap == null) {
            toast("Pilih gambar terlebih dahulu")
            return
        }
        // 58 mm paper takes 384 dots a line, 80 mm paper 576.
        val width = if (binding.rgPaperWidth.checkedRadioButtonId == R.id.rb80mm) 576 else 384
        // Connecting and writing block, so they run off the main thread; use closes the socket
        // even when a write throws, and any exception becomes the failure message.
        Thread {
            val message = try {
                device.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID).use { socket ->
                    socket.connect()
                    socket.outputStream.write(PrinterUtils.bitmapToEscPos(bitmap, width))
                    // Four line feeds advance the paper after the image.
                    socket.outputStream.write(byteArrayOf(0x0A, 0x0A, 0x0A, 0x0A))
                    socket.outputStream.flush()
                }
                "Berhasil mencetak"
            } catch (e: Exception) {
                "Gagal mencetak: ${e.message}"
            }
            runOnUiThread { toast(message) }
        }.start()
    }

    private fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val REQUEST_BLUETOOTH = 1
        /**
         * The Serial Port Profile UUID, which gives a plain serial byte stream to the printer.
         */
        private val SERIAL_PORT_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
