/*
 * Abstract Room database over the file DrinkWater.db, shared as one lazily built instance per
 * process, which exposes the record DAO.
 */
package com.alvatra.remind.drinkwater.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class DrinkWaterRecordDb extends RoomDatabase {

    private static volatile DrinkWaterRecordDb instance;

    public abstract WaterRecordDao getRecordDao();

    /**
     * The first call builds the database, and later calls return that same instance whatever
     * context they pass.
     */
    public static synchronized DrinkWaterRecordDb getInstance(Context context) {
        if (instance == null) {
            synchronized (DrinkWaterRecordDb.class) {
                if (instance == null) {
                    instance = buildDatabase(context);
                }
            }
        }
        return instance;
    }

    private static DrinkWaterRecordDb buildDatabase(Context context) {
        return  Room.databaseBuilder(context, DrinkWaterRecordDb.class,"DrinkWater.db")
                .build();
    }
}
