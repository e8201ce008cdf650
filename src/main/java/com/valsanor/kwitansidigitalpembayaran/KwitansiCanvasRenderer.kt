/*
 * Paints a receipt by decoding a template drawable into a mutable bitmap, writing each non-blank
 * field of ClassicKwitansiData at a fixed point, and stamping an optional signature image.
 * Positions and text sizes are given in a 1600x605 reference space and multiplied by scale factors
 * measured from the decoded bitmap, so the same coordinates fit the template at whatever size
 * decoding yields. The result is null only when the template cannot be decoded.
 */
package com.valsanor.kwitansidigitalpembayaran

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import java.io.File

object KwitansiCanvasRenderer {

    // Ukuran ASLI template desain (bisa di-adjust)
    private const val REF_WIDTH = 1600f
    private const val REF_HEIGHT = 605f

    fun renderKwitansi(context: Context, data: ClassicKwitansiData): Bitmap? {
        // inMutable is required because a Canvas can only draw onto a mutable bitmap; the Canvas
        // constructor below would reject an immutable one.
        val options = BitmapFactory.Options().apply { inMutable = true }
        // A templateResId of 0 falls back to the default template.
        val templateRes = if (data.templateResId != 0) data.templateResId else R.drawable.kuitansi
        val bitmap = BitmapFactory.decodeResource(context.resources, templateRes, options) ?: return null

        val canvas = Canvas(bitmap)

        // Rasio skala agar konten proporsional dengan bitmap template
        val scaleX = bitmap.width / REF_WIDTH
        // Example: a template decoded at 3200x1210 gives scaleX = scaleY = 2, so nomor is drawn at
        // (880, 180).
        val scaleY = bitmap.height / REF_HEIGHT

        // Definisi Paint dasar
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            // Text sizes follow only the vertical scale.
            textSize = 32f * scaleY
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }

        val paintSmall = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = 28f * scaleY
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            // With CENTER alignment the x of 1230 marks the middle of the lokasi and nama text,
            // not its left edge.
            textAlign = Paint.Align.CENTER
        }

        val paintBold = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = 36f * scaleY
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

        // Titik-titik koordinat dalam REF space (harus sesuai desain template!)
        if (data.nomor.isNotBlank()) canvas.drawText(data.nomor, 440f * scaleX, 90f * scaleY, paint)
        // Each y is the text baseline, so the letters sit just above that line.
        if (data.dari.isNotBlank()) canvas.drawText(data.dari, 675f * scaleX, 140f * scaleY, paint)
        if (data.sejumlah.isNotBlank()) canvas.drawText(data.sejumlah, 675f * scaleX, 194f * scaleY, paint)
        if (data.untuk1.isNotBlank()) canvas.drawText(data.untuk1, 675f * scaleX, 250f * scaleY, paint)
        if (data.untuk2.isNotBlank()) canvas.drawText(data.untuk2, 360f * scaleX, 302f * scaleY, paint)
        if (data.untuk3.isNotBlank()) canvas.drawText(data.untuk3, 360f * scaleX, 352f * scaleY, paint)
        if (data.jumlah.isNotBlank()) canvas.drawText(data.jumlah, 490f * scaleX, 518f * scaleY, paintBold)
        if (data.lokasi.isNotBlank()) canvas.drawText(data.lokasi, 1230f * scaleX, 390f * scaleY, paintSmall)
        if (data.nama.isNotBlank()) canvas.drawText(data.nama, 1230f * scaleX, 542f * scaleY, paintSmall)

        // Tanda tangan jika ada path
        data.signaturePath?.let { sigPath ->
            if (sigPath.isNotEmpty() && File(sigPath).exists()) {
                // decodeFile returns null for a file that is not a readable image, and the let
                // below then draws nothing.
                val sigBitmap = BitmapFactory.decodeFile(sigPath)
                sigBitmap?.let {
                    // Posisi tanda tangan dalam REF space
                    val dstSignature = RectF(1080f * scaleX, 402f * scaleY, 1380f * scaleX, 525f * scaleY)
                    // A null source rect draws the whole signature stretched to fill the 300x123
                    // reference box, so its aspect ratio is not kept.
                    canvas.drawBitmap(it, null, dstSignature, null)
                }
            }
        }
        return bitmap
    }
}
