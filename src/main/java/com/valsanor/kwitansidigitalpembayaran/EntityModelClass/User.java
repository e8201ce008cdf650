/*
 * Room entity for the users table, holding shop profile text fields and the file path of a saved
 * logo. The constructor fills every column except the generated key angka, which stays 0 until
 * Room assigns it on insert. Each getter and setter reads or writes the same public field, so
 * direct field access and accessor calls are interchangeable.
 */
package com.valsanor.kwitansidigitalpembayaran.EntityModelClass;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "users")
public class User {
    public String shopMobil;
    public String shopNam;
    public String shopAddres;
    public String shopEmai;
    public String gstNumbe;
    /**
     * This int key starts at 0 because no constructor argument sets it; Room reads 0 as unset and
     * generates the value when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    public int angka;
    public String shopLogoPath; // Path of the saved shop logo file

    //parameterized constructor
    public User(String shopMobil, String shopNam, String shopAddres, String shopEmai, String gstNumbe,
                String shopLogoPath){
        // Arguments are stored exactly as given, including null, with no trimming or validation.
        this.shopMobil = shopMobil;
        this.shopNam = shopNam;
        this.shopAddres = shopAddres;
        this.shopEmai = shopEmai;
        this.gstNumbe = gstNumbe;
        this.shopLogoPath = shopLogoPath;
    }

    // Getter and setter for shopLogoPath
    public String getShopLogoPath() {
        return shopLogoPath;
    }

    public void setShopLogoPath(String shopLogoPath) {
        this.shopLogoPath = shopLogoPath;
    }

    public String getshopMobil(){
        return shopMobil;
    }

    public void setShopMobil(String shopMobil) {
        this.shopMobil = shopMobil;
    }

    public String getshopNam() {
        return shopNam;
    }

    public void setshopNam(String shopNam) {
        this.shopNam = shopNam;
    }

    public String getshopAddres() {
        return shopAddres;
    }

    public void setshopAddres(String shopAddres) {
        this.shopAddres = shopAddres;
    }

    public String getshopEmai() {
        return shopEmai;
    }

    public void setshopEmai(String shopEmai) {
        this.shopEmai = shopEmai;
    }

    public String getGstNumbe() {
        return gstNumbe;
    }

    public void setGstNumbe(String gstNumbe) {
        this.gstNumbe = gstNumbe;
    }
}
