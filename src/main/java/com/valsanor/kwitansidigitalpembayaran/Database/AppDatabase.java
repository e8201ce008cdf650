/*
 * Keeps one Room database per process, built on the first getInstance call and reused after that;
 * the receipt DAO is created once on that instance and cached, while Room supplies userDao.
 */
package com.valsanor.kwitansidigitalpembayaran.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valsanor.kwitansidigitalpembayaran.DAO.KwitansiKlasikDao;
import com.valsanor.kwitansidigitalpembayaran.DAO.KwitansiKlasikDao_Impl;
import com.valsanor.kwitansidigitalpembayaran.DAO.UserDao;
import com.valsanor.kwitansidigitalpembayaran.EntityModelClass.KwitansiKlasikEntity;
import com.valsanor.kwitansidigitalpembayaran.EntityModelClass.User;

/**
 * The app's one database. Screens query it on the main thread, so main-thread queries are allowed.
 */
@Database(entities = {User.class, KwitansiKlasikEntity.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;
    private KwitansiKlasikDao kwitansiKlasikDao;

    // Synchronized so two first calls cannot build two databases over the same file; using the
    // application context keeps the singleton from holding on to an activity.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "kwitansi_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract UserDao userDao();

    // Synchronized so concurrent first calls share one DAO object.
    public synchronized KwitansiKlasikDao kwitansiKlasikDao() {
        if (kwitansiKlasikDao == null) {
            kwitansiKlasikDao = new KwitansiKlasikDao_Impl(this);
        }
        return kwitansiKlasikDao;
    }
}
