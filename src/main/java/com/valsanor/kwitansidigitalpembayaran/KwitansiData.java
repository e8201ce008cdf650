/*
 * Immutable holder for one receipt's five text fields, which are set once in the constructor and
 * read through getters. FileUtil writes them in this order as one spreadsheet row and replaces any
 * null with an empty string.
 */
package com.valsanor.kwitansidigitalpembayaran;

public class KwitansiData {
    private final String noKwitansi;
    private final String terimaDari;
    /**
     * Stored as a string, so the spreadsheet cell gets text, not a numeric value.
     */
    private final String jumlahUang;
    private final String untukPembayaran;
    /**
     * Also plain text; it goes in the column headed "Tanggal Kwitansi".
     */
    private final String invoiceDate;

    public KwitansiData(String noKwitansi, String terimaDari, String jumlahUang, String untukPembayaran, String invoiceDate) {
        this.noKwitansi = noKwitansi;
        this.terimaDari = terimaDari;
        this.jumlahUang = jumlahUang;
        this.untukPembayaran = untukPembayaran;
        this.invoiceDate = invoiceDate;
    }

    public String getNoKwitansi() { return noKwitansi; }
    public String getTerimaDari() { return terimaDari; }
    public String getJumlahUang() { return jumlahUang; }
    public String getUntukPembayaran() { return untukPembayaran; }
    public String getInvoiceDate() { return invoiceDate; }
}
