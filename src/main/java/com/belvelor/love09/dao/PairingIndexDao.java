package com.belvelor.love09.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.belvelor.love09.entitys.PairingIndexEntitiy;

import java.util.List;

@Dao
public interface PairingIndexDao {

    /**
     * The rows of the bundled pairing_index table for a man's sign and a woman's sign, in that
     * order.
     */
    @Query("SELECT * FROM pairing_index WHERE boys = :boys AND girls = :girls")
    List<PairingIndexEntitiy> query(String boys, String girls);
}
