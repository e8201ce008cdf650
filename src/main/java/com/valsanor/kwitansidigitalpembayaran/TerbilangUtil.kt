/*
 * Spells a positive amount out in Indonesian words and ends it with "Rupiah". toTerbilang returns
 * an empty string for zero or negative input. Otherwise convert splits the number recursively by
 * scale, from Triliun down to units, using single words for 1–11, 100 and 1000.
 */
package com.valsanor.kwitansidigitalpembayaran

object TerbilangUtil {

    private val ANGKA = arrayOf(
        "", "Satu", "Dua", "Tiga", "Empat", "Lima",
        "Enam", "Tujuh", "Delapan", "Sembilan", "Sepuluh", "Sebelas"
    )

    fun toTerbilang(number: Long): String {
        if (number <= 0) return ""
        val result = convert(number).trim()
        // Zero remainders still leave their separating spaces; for example, 150 becomes "Seratus
        // Lima Puluh " before cleanup. So the result is trimmed and runs of whitespace are
        // collapsed.
        val cleaned = result.replace("\\s+".toRegex(), " ")
        return if (cleaned.isEmpty()) "" else "$cleaned Rupiah"
    }

    private fun convert(number: Long): String {
        return when {
            number < 0 -> ""
            number < 12 -> ANGKA[number.toInt()]
            // For example, 15 becomes convert(5) + " Belas", which is "Lima Belas"; 11 stops one
            // branch earlier as "Sebelas".
            number < 20 -> convert(number - 10) + " Belas"
            number < 100 -> convert(number / 10) + " Puluh " + convert(number % 10)
            number < 200 -> "Seratus " + convert(number % 100)
            number < 1_000 -> convert(number / 100) + " Ratus " + convert(number % 100)
            // 1000–1999 use "Seribu", so 1500 gives "Seribu Lima Ratus" rather than "Satu Ribu".
            number < 2_000 -> "Seribu " + convert(number % 1_000)
            number < 1_000_000 -> convert(number / 1_000) + " Ribu " + convert(number % 1_000)
            number < 1_000_000_000 -> convert(number / 1_000_000) + " Juta " + convert(number % 1_000_000)
            number < 1_000_000_000_000 -> convert(number / 1_000_000_000) + " Miliar " + convert(number % 1_000_000_000)
            else -> convert(number / 1_000_000_000_000) + " Triliun " + convert(number % 1_000_000_000_000)
        }
    }
}
