/*
 * Checks ordering and lookups of KwitansiKlasikDao on the shared database, building rows with
 * RiwayatKwitansiTest's receipt helper. Timestamps are inserted out of order so newest-first
 * ordering can be told apart from insertion order.
 */
package com.valsanor.kwitansidigitalpembayaran;

import static com.valsanor.kwitansidigitalpembayaran.RiwayatKwitansiTest.receipt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valsanor.kwitansidigitalpembayaran.DAO.KwitansiKlasikDao;
import com.valsanor.kwitansidigitalpembayaran.Database.AppDatabase;
import com.valsanor.kwitansidigitalpembayaran.EntityModelClass.KwitansiKlasikEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KwitansiKlasikDaoTest {

    @After
    public void closeDatabase() throws Exception {
        TestState.reset();
    }

    @Test
    public void queriesOrderByTimestampAndFindByIdOrNothing() {
        KwitansiKlasikDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).kwitansiKlasikDao();
        // An empty table gives a null last number and an empty list, not an exception.
        assertNull(dao.getLastNomor());
        assertTrue(dao.getAll().isEmpty());

        // Inserted with timestamps 3000, 1000, 2000; ids rise with each insert, but getAll must
        // return timestamps 3000, 2000, 1000.
        long newest = dao.insert(receipt("B-2", "Sari", "Listrik", "2", 3_000L));
        long oldest = dao.insert(receipt("C-3", "Tono", "Air", "3", 1_000L));
        long middle = dao.insert(receipt("A-1", "Budi", "Sewa", "1", 2_000L));
        assertTrue(newest > 0 && oldest > newest && middle > oldest);

        List<KwitansiKlasikEntity> all = dao.getAll();
        assertEquals(newest, all.get(0).id);
        assertEquals(middle, all.get(1).id);
        assertEquals(oldest, all.get(2).id);
        // The last number follows the newest timestamp, not the highest id: B-2 has the lowest id
        // but timestamp 3000.
        assertEquals("B-2", dao.getLastNomor());

        KwitansiKlasikEntity found = dao.getById(middle);
        assertEquals("Budi", found.dari);
        assertEquals(2_000L, found.timestamp);
        assertNull(found.imagePath);
        assertNull(dao.getById(99));

        dao.deleteById(newest);
        // Deleting an unknown id changes nothing and does not throw.
        dao.deleteById(99);
        assertEquals(2, dao.getAll().size());
        assertNull(dao.getById(newest));
        // With B-2 gone the newest timestamp is 2000, so the last number becomes A-1.
        assertEquals("A-1", dao.getLastNomor());
    }
}
