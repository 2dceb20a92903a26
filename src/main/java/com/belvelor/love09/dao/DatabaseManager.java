/*
 * Holds the app's single Room database and hands out one DAO per table. The instance is built
 * lazily on the first getInstance call and reused after that.
 */
package com.belvelor.love09.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.belvelor.love09.entitys.CaseEntity;
import com.belvelor.love09.entitys.ChatEntity;
import com.belvelor.love09.entitys.ConstellactionEntity;
import com.belvelor.love09.entitys.MatchingRecordsEntity;
import com.belvelor.love09.entitys.PairingIndexEntitiy;
import com.belvelor.love09.entitys.RddleEntity;
import com.belvelor.love09.entitys.WallpaperEntity;

/**
 * The app's database. It is first copied from the bundled assets/love09.db, which holds the
 * pdconstellation and pairing_index tables; the screens query it on the main thread.
 */
@Database(entities = {ChatEntity.class, ConstellactionEntity.class, PairingIndexEntitiy.class, RddleEntity.class,
        WallpaperEntity.class, MatchingRecordsEntity.class, CaseEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    // volatile makes sure a thread that sees a non-null instance also sees the fully built
    // database, which the double check in getInstance relies on.
    private static volatile DatabaseManager instance;

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    // The application context is used so the database holds no activity.
                    // createFromAsset copies the bundled file only when no database file exists
                    // yet, so later starts keep the stored rows. allowMainThreadQueries lets
                    // callers query from the UI thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "love09.db")
                            .createFromAsset("love09.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract ChatEntityDao getChatEntityDao();

    public abstract ConstellationDao getConstellactionDao();

    public abstract PairingIndexDao getPairingIndexDao();

    public abstract RddleEntityDao getRddleEntityDao();

    public abstract WallpaperDao getWallpaperDao();

    public abstract MatchingRecordsDao getMatchingRecordsDao();

    public abstract CaseDao getCaseDao();
}
