/*
 * Holds the text fields, optional signature file path and template drawable that
 * KwitansiCanvasRenderer draws; blank fields are skipped when drawing.
 */
package com.valsanor.kwitansidigitalpembayaran

data class ClassicKwitansiData(
    val nomor: String = "",
    val dari: String = "",
    val sejumlah: String = "",
    val untuk1: String = "",
    val untuk2: String = "",
    val untuk3: String = "",
    val jumlah: String = "",
    val lokasi: String = "",
    val nama: String = "",
    val signaturePath: String? = null,
    val templateResId: Int = R.drawable.kuitansi // Template default
)
