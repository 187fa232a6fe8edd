/*
 * Room database stored in excitation.db. buildDatabase must run before INSTANCE is read, and each
 * call replaces INSTANCE with a newly built database object.
 */
package com.drasaria.sharptools.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class ExcitationDatabase extends RoomDatabase {

    public static  ExcitationDatabase INSTANCE;

    public static void buildDatabase(Context ctx){
        INSTANCE = Room.databaseBuilder(ctx, ExcitationDatabase.class, "excitation.db").build();
    }

}
