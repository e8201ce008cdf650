package com.valsanor.kwitansidigitalpembayaran

import com.github.mikephil.charting.formatter.LargeValueFormatter

class CustomLargeValueFormatter : LargeValueFormatter() {
    // Array untuk suffix satuan yang kita inginkan
    private val SUFFIXES = arrayOf("", "Rb", "Jt", "M", "T")

    override fun getFormattedValue(value: Float): String {
        // Jika nilai kurang dari 1000, kembalikan angka biasa tanpa suffix
        if (value < 1000) {
            return super.getFormattedValue(value) // Biarkan MPAndroidChart yang menanganinya
        }

        // Untuk angka 1000 ke atas, kita format manual
        var newValue = value
        var suffixIndex = 0

        // Loop untuk membagi nilai dan menentukan suffix yang tepat
        while (suffixIndex + 1 < SUFFIXES.size && newValue >= 1000) {
            newValue /= 1000.0f
            suffixIndex++
        }

        // Format angka desimal (misal: 2.5 jadi "2.5")
        // String.format("%.1f", newValue) akan membulatkan ke 1 angka di belakang koma.
        // Locale yang memakai koma desimal diganti agar "," menjadi "."
        val formattedNumber = String.format("%.1f", newValue)
            .replace(",", ".")

        // Hapus ".0" jika tidak perlu (misal 2.0 jadi 2)
        val numberWithoutDecimal = if (formattedNumber.endsWith(".0")) {
            formattedNumber.substring(0, formattedNumber.length - 2)
        } else {
            formattedNumber
        }

        // Example: 2500000 is divided twice to 2.5 and gives "2.5Jt". 2000000 formats as "2.0",
        // which is trimmed to "2Jt".
        return numberWithoutDecimal + SUFFIXES[suffixIndex]
    }
}
