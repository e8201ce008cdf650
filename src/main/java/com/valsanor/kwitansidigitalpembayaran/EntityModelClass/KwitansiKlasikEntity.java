/*
 * Room entity for one row of the kwitansi_klasik table. Every text column starts as an empty
 * string, signaturePath and imagePath start as null, and timestamp records when the object was
 * constructed.
 */
package com.valsanor.kwitansidigitalpembayaran.EntityModelClass;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "kwitansi_klasik")
public class KwitansiKlasikEntity {
    
    /**
     * While this is left at 0, Room treats the key as unset on insert and assigns the next
     * generated value.
     */
    @PrimaryKey(autoGenerate = true)
    public long id = 0;
    
    // Informasi Dasar
    public String nomor = "";
    
    public String dari = "";
    
    public String nominal = "";
    
    public String terbilang = "";
    
    // Informasi Untuk/Item (3 baris)
    public String untuk1 = "";
    
    public String untuk2 = "";
    
    public String untuk3 = "";
    
    // Informasi Tanda Tangan
    public String lokasiTanggal = "";
    
    public String namaPembuat = "";
    
    public String signaturePath = null;
    
    // Template Configuration
    public int templateResId = 0;
    
    public String imagePath = null;
    
    // Metadata
    public long timestamp = System.currentTimeMillis();
}
