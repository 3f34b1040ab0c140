/*
 * Maps RemoteDB to the REMOTE_DB table for greenDAO. createTable builds the table, bindValues
 * writes an entity's four fields into statement slots 1 to 4, and both readEntity methods read the
 * same columns back from a cursor starting at an offset. The column order is shared by Properties,
 * the CREATE statement, binding and reading, so all four must change together. After an insert,
 * the new row id is written into the entity, which is how a RemoteDB made with a null id gets its
 * key.
 */
package com.obrevia.redremote.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

import com.obrevia.redremote.bean.RemoteDB;

// Written by hand in the form that greenDAO's generator gives; the generator runs as a Gradle
// plugin, which this Maven build has not.
/** 
 * DAO for table "REMOTE_DB".
*/
public class RemoteDBDao extends AbstractDao<RemoteDB, Long> {

    public static final String TABLENAME = "REMOTE_DB";

    /**
     * Properties of entity RemoteDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the cursor offsets used when reading, and one less than the bind
         * indexes used when writing.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Stick = new Property(3, int.class, "stick", false, "STICK");
    }


    public RemoteDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing. DaoMaster's open helper passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps the ids of deleted rows from being handed out again. STICK is NOT
        // NULL, which the primitive int field always meets.
        db.execSQL("CREATE TABLE " + constraint + "\"REMOTE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" TEXT," + // 2: type
                "\"STICK\" INTEGER NOT NULL );"); // 3: stick
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemoteDB entity) {
        // Clearing first makes any field skipped below for being null bind as NULL, rather than
        // keeping a value from an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite picks the next id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        // stick is an int and can never be null, so it is always bound.
        stmt.bindLong(4, entity.getStick());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemoteDB entity) {
        // The plain SQLite statement is wrapped so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RemoteDB readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway into a wider cursor row. With offset
        // 2, id is read from column 2 and stick from column 5.
        RemoteDB entity = new RemoteDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.getInt(offset + 3) // stick
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RemoteDB entity, int offset) {
        // Refreshes an existing object in place instead of making a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStick(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RemoteDB entity, long rowId) {
        // rowId is the id SQLite gave the new row; the first insert into an empty table gets 1,
        // and the entity then holds 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RemoteDB entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemoteDB entity) {
        // An entity that was never inserted still has a null id, so it has no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update(), which the name edit screen and MyApplication.updatestick use.
        return true;
    }
    
}
