/*
 * reset closes and clears AppDatabase's private static instance through reflection, then empties
 * FileProvider's static sCache map. The next test then gets a new database and new provider roots.
 */
package com.valsanor.kwitansidigitalpembayaran;

import androidx.core.content.FileProvider;

import com.valsanor.kwitansidigitalpembayaran.Database.AppDatabase;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * AppDatabase's one instance and FileProvider's cache of roots live in static fields, which
 * outlive Robolectric's application (and its folders) of one test; tests clear them after each
 * test.
 */
final class TestState {
    private TestState() {
    }

    static void reset() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase database = (AppDatabase) field.get(null);
        // instance is still null when a test never opened the database, so close is skipped.
        if (database != null) {
            database.close();
        }
        field.set(null, null);

        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
