/*
 * Places a receipt bitmap on a single A4 or A5 PDF page and writes it to the public Downloads
 * folder. The image is scaled to the page width minus margins, the page is finished, then the
 * document is written and closed. The caller gets the written file, or null if writing failed.
 */
package com.valsanor.kwitansidigitalpembayaran

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

object KwitansiPdfGenerator {
    enum class PageSize { A4, A5 }
    fun generatePdf(
        context: Context, kwitansiBitmap: Bitmap, filename: String, pageSize: PageSize = PageSize.A4
    ): File? {
        // Ukuran PDF dalam point (595x842 = A4, 420x595 = A5)
        val pdfWidth = if (pageSize == PageSize.A4) 595 else 420
        val pdfHeight = if (pageSize == PageSize.A4) 842 else 595
        val pdfDocument = PdfDocument()
        val pageInfo = PdfDocument.PageInfo.Builder(pdfWidth, pdfHeight, 1).create()
        val page = pdfDocument.startPage(pageInfo)
        val canvas = page.canvas

        // Background putih
        canvas.drawColor(Color.WHITE)

        // Hitung scale gambar agar muat di A4/A5
        val margin = 36f
        val imgMaxWidth = pdfWidth - 2 * margin
        // Only width drives the scale: for A4, 595 - 72 = 523 points, so a 1600x605 bitmap becomes
        // 523 by about 198 points.
        val scale = imgMaxWidth / kwitansiBitmap.width
        val imgWidth = imgMaxWidth
        val imgHeight = kwitansiBitmap.height * scale
        val left = margin
        val top = margin + 20f
        val dstRect = RectF(left, top, left + imgWidth, top + imgHeight)

        canvas.drawBitmap(kwitansiBitmap, null, dstRect, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))

        pdfDocument.finishPage(page)

        var file: File? = null
        try {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            if (!dir.exists()) dir.mkdirs()
            val outFile = File(dir, filename)
            // An existing file with the same name is overwritten.
            FileOutputStream(outFile).use { fos ->
                pdfDocument.writeTo(fos)
                fos.flush()
            }
            // The document is closed on both paths so it is released whether or not writing
            // succeeded.
            pdfDocument.close()
            file = outFile
        } catch (e: Exception) {
            e.printStackTrace()
            pdfDocument.close()
        }
        return file
    }
}
