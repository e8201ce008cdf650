/*
 * Pins down the two pure rules behind the form's number and amount fields: getNextNomor adds one
 * to the last run of digits in a receipt number, keeping its width, and toTerbilang spells an
 * amount in Indonesian words ending in Rupiah.
 */
package com.valsanor.kwitansidigitalpembayaran;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The numbering and spelling rules the receipt form rests on.
 */
public class KwitansiRulesTest {

    private static String next(String last) {
        return AutoIncrementUtil.INSTANCE.getNextNomor(last);
    }

    private static String words(long number) {
        return TerbilangUtil.INSTANCE.toTerbilang(number);
    }

    /**
     * Null, blank or digit-free input restarts at "000001"; only the last digit run changes, so
     * "A1-B9" becomes "A1-B10". A run of all nines grows by one digit, "999" to "1000", but the
     * twenty-nine case wraps to one at the same width.
     */
    @Test
    public void nextNomorIncrementsTheLastDigitRunKeepingItsWidth() {
        assertEquals("000001", next(null));
        assertEquals("000001", next("  "));
        assertEquals("000001", next("KWT"));
        assertEquals("INV-0100", next("INV-0099"));
        assertEquals("1000", next("999"));
        assertEquals("A1-B10", next("A1-B9"));
        assertEquals("2024/007/X", next("2024/006/X"));
        assertEquals("00000000000000000001", next("99999999999999999999"));
    }

    /**
     * Zero and negatives give an empty string; ten, eleven, a hundred and a thousand use fused
     * "Se" forms, 12 to 19 use "Belas", and zero groups are skipped, so 1,000,001 reads as one
     * million one.
     */
    @Test
    public void terbilangSpellsRupiahWithFusedAndBelasForms() {
        assertEquals("", words(0));
        assertEquals("", words(-5));
        assertEquals("Sepuluh Rupiah", words(10));
        assertEquals("Sebelas Rupiah", words(11));
        assertEquals("Lima Belas Rupiah", words(15));
        assertEquals("Dua Puluh Satu Rupiah", words(21));
        assertEquals("Seratus Sebelas Rupiah", words(111));
        assertEquals("Seribu Dua Ratus Rupiah", words(1200));
        assertEquals("Satu Juta Satu Rupiah", words(1_000_001));
        assertEquals("Dua Belas Miliar Rupiah", words(12_000_000_000L));
        assertEquals("Tiga Triliun Lima Ratus Ribu Rupiah", words(3_000_000_500_000L));
    }
}
