/*
 * Increments the last digit run of the previous number, keeping its width and surrounding text;
 * blank or digitless input restarts at 000001.
 */
package com.valsanor.kwitansidigitalpembayaran

object AutoIncrementUtil {
    fun getNextNomor(lastNomor: String?): String {
        if (lastNomor.isNullOrBlank()) {
            return "000001"
        }

        // Cari bagian angka (digit terakhir)
        val regex = Regex("(\\d+)(?!.*\\d)")
        // The lookahead selects only the final digit run, so "KW-12/0099" yields "0099".
        val matchResult = regex.find(lastNomor)

        return if (matchResult != null) {
            val numberPart = matchResult.value
            val length = numberPart.length
            val nextNum = (numberPart.toLongOrNull() ?: 0L) + 1L
            // Pads to the old width, so "0099" becomes "0100", while "999" grows to "1000".
            String.format("%0${length}d", nextNum)
                .let { formatted ->
                    lastNomor.replaceRange(matchResult.range, formatted).toString()
                }
        } else {
            // Kalau tidak ada angka, mulai dari 000001
            "000001"
        }
    }
}
