package com.valsanor.kwitansidigitalpembayaran;

import com.valsanor.kwitansidigitalpembayaran.Database.AppDatabase;

import java.lang.reflect.Field;

/**
 * AppDatabase keeps one instance in a static field, which outlives Robolectric's application of
 * one test; tests close it and clear the field after each test.
 */
final class TestDatabase {
    private TestDatabase() {
    }

    static void reset() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase database = (AppDatabase) field.get(null);
        if (database != null) {
            database.close();
        }
        field.set(null, null);
    }
}
