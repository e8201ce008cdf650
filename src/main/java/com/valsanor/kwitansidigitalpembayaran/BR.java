package com.valsanor.kwitansidigitalpembayaran;

/**
 * a generated class to help us ref to the layout variables
 */
public class BR {

    /**
     * Only the _all id is declared; no named binding variables have ids here.
     */
    public static final int _all = 0x00;
}
