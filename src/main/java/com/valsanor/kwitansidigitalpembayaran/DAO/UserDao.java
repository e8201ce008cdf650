/*
 * Declares the Room operations on User rows in the users table: insert one record, read every row,
 * and update one record.
 */
package com.valsanor.kwitansidigitalpembayaran.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.valsanor.kwitansidigitalpembayaran.EntityModelClass.User;

import java.util.List;

@Dao
public interface UserDao {

    @Insert
    void insertrecord(User user);

    @Query("select * from users")
    List<User> getAllUsers();

    @Update
    void updateRecord(User user);
}
