/*
 * Maps UpLoadLog objects to UP_LOAD_LOG through greenDAO's AbstractDao; unlike the String-keyed
 * DAOs, the key is a Long in an INTEGER PRIMARY KEY AUTOINCREMENT column named _id. An entity
 * inserted with a null id leaves that parameter unbound, SQLite picks the id, and
 * updateKeyAfterInsert copies it back onto the entity so the same object can later be updated or
 * deleted by key. Columns, bind positions and cursor positions all follow the Properties ordinals.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.UpLoadLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "UP_LOAD_LOG".
*/
public class UpLoadLogDao extends AbstractDao<UpLoadLog, Long> {

    public static final String TABLENAME = "UP_LOAD_LOG";

    /**
     * Properties of entity UpLoadLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Boxed Long so that null can stand for a row not yet inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NameUrl = new Property(1, String.class, "nameUrl", false, "NAME_URL");
        public final static Property PhoneTime = new Property(2, String.class, "phoneTime", false, "PHONE_TIME");
        public final static Property RequestContent = new Property(3, String.class, "requestContent", false, "REQUEST_CONTENT");
    }


    public UpLoadLogDao(DaoConfig config) {
        super(config);
    }
    
    public UpLoadLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite give each new row an id above any used before in this table,
        // so ids of deleted rows are not reused; if 41 was the highest ever used, the next insert
        // gets 42.
        db.execSQL("CREATE TABLE " + constraint + "\"UP_LOAD_LOG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME_URL\" TEXT," + // 1: nameUrl
                "\"PHONE_TIME\" TEXT," + // 2: phoneTime
                "\"REQUEST_CONTENT\" TEXT);"); // 3: requestContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UP_LOAD_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UpLoadLog entity) {
        // Clearing matters most for id: without it, a previous entity's bound id would stay in
        // place and the next insert with a null id would reuse it.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite then assigns the id itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nameUrl = entity.getNameUrl();
        if (nameUrl != null) {
            stmt.bindString(2, nameUrl);
        }
 
        String phoneTime = entity.getPhoneTime();
        if (phoneTime != null) {
            stmt.bindString(3, phoneTime);
        }
 
        String requestContent = entity.getRequestContent();
        if (requestContent != null) {
            stmt.bindString(4, requestContent);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for SQLiteStatement; both must bind the same
     * positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UpLoadLog entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nameUrl = entity.getNameUrl();
        if (nameUrl != null) {
            stmt.bindString(2, nameUrl);
        }
 
        String phoneTime = entity.getPhoneTime();
        if (phoneTime != null) {
            stmt.bindString(3, phoneTime);
        }
 
        String requestContent = entity.getRequestContent();
        if (requestContent != null) {
            stmt.bindString(4, requestContent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check maps a NULL _id to null, so no number is read for an absent id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UpLoadLog readEntity(Cursor cursor, int offset) {
        // With offset 0, column 0 is read as a long and columns 1 to 3 as strings, in constructor
        // order.
        UpLoadLog entity = new UpLoadLog( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nameUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phoneTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // requestContent
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UpLoadLog entity, int offset) {
        // Refreshes every field of an existing instance in place, in the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNameUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoneTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRequestContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UpLoadLog entity, long rowId) {
        // rowId is the id SQLite just assigned: an entity inserted with a null id that receives 42
        // returns 42 from getId afterwards and is treated as keyed from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UpLoadLog entity) {
        if(entity != null) {
            // A null entity gives a null key instead of throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UpLoadLog entity) {
        // A null id, the state before insert, means no key; the entity must itself be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao update rows of this table.
        return true;
    }
    
}
