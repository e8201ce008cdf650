/*
 * Pairs a name with a float amount as one immutable value record.
 */
package com.valsanor.kwitansidigitalpembayaran

data class ChartEntryData(
    val name: String,
    val amount: Float
)
