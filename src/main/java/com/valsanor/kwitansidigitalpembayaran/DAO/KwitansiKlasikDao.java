/*
 * Declares reads and writes on saved receipts; KwitansiKlasikDaoTest checks that getAll lists the
 * newest timestamp first and that getById and getLastNomor return null when nothing matches.
 */
package com.valsanor.kwitansidigitalpembayaran.DAO;

import com.valsanor.kwitansidigitalpembayaran.EntityModelClass.KwitansiKlasikEntity;

import java.util.List;

/**
 * History of receipts made on the new form, kept in the kwitansi_klasik table.
 */
public interface KwitansiKlasikDao {
    long insert(KwitansiKlasikEntity kwitansi);

    void delete(KwitansiKlasikEntity kwitansi);

    void update(KwitansiKlasikEntity kwitansi);

    void deleteById(long id);

    List<KwitansiKlasikEntity> getAll();

    KwitansiKlasikEntity getById(long id);

    String getLastNomor();
}
