/*
 * Converts a bitmap into a raster image command for a thermal printer. The image is scaled to
 * printerWidth dots, each pixel is reduced to black or white, and the dots are packed eight per
 * byte after a header.
 */
package com.valsanor.kwitansidigitalpembayaran

import android.graphics.Bitmap

object PrinterUtils {
    fun bitmapToEscPos(bitmap: Bitmap, printerWidth: Int): ByteArray {
        // Height keeps the aspect ratio: a 1600x605 bitmap at 384 dots wide gives 145 rows.
        val scaled = Bitmap.createScaledBitmap(
            bitmap,
            printerWidth,
            (bitmap.height.toFloat() / bitmap.width * printerWidth).toInt(),
            true
        )
        val imgWidthBytes = printerWidth / 8
        // Perintah ESC/POS GS v 0 (raster bit image)
        val init = byteArrayOf(0x1D, 0x76, 0x30, 0x00)
        // Sizes are sent low byte first; for example, a height of 300 becomes 44 then 1.
        val widthBytes = byteArrayOf(imgWidthBytes.toByte(), (imgWidthBytes / 256).toByte())
        val heightBytes = byteArrayOf(scaled.height.toByte(), (scaled.height / 256).toByte())
        val pixels = IntArray(printerWidth * scaled.height)
        scaled.getPixels(pixels, 0, printerWidth, 0, 0, printerWidth, scaled.height)
        val data = ByteArray(scaled.height * printerWidth / 8)
        var idx = 0
        for (y in 0 until scaled.height) {
            for (x in 0 until imgWidthBytes) {
                var b = 0
                for (bit in 0 until 8) {
                    val xx = x * 8 + bit
                    val pixel = pixels[y * printerWidth + xx]
                    val r = (pixel shr 16) and 0xff
                    val g = (pixel shr 8) and 0xff
                    val bl = pixel and 0xff
                    val alpha = (pixel shr 24) and 0xff
                    val luminance = (0.299 * r + 0.587 * g + 0.114 * bl)
                    if (alpha > 128 && luminance < 128) {
                        // The leftmost dot of each group of eight goes in the highest bit; a dot
                        // prints only when its pixel is mostly opaque and darker than mid-grey.
                        b = b or (1 shl (7 - bit))
                    }
                }
                data[idx++] = b.toByte()
            }
        }
        return init + widthBytes + heightBytes + data
    }
}
