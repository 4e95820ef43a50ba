/*
 * Maps SignData objects to the SIGN_DATA table through greenDAO's AbstractDao, keyed by a String
 * id that the caller sets before insert. The three Properties ordinals tie together the CREATE
 * TABLE column order, the bind positions (ordinal + 1) and the cursor positions (offset +
 * ordinal). readEntity passes the values to the SignData constructor in the order id, signuserid,
 * signpath.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.SignData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SIGN_DATA".
*/
public class SignDataDao extends AbstractDao<SignData, String> {

    public static final String TABLENAME = "SIGN_DATA";

    /**
     * Properties of entity SignData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag; ID is the only column declared NOT NULL.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Signuserid = new Property(1, String.class, "signuserid", false, "SIGNUSERID");
        public final static Property Signpath = new Property(2, String.class, "signpath", false, "SIGNPATH");
    }


    public SignDataDao(DaoConfig config) {
        super(config);
    }
    
    public SignDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated call into a no-op; without it the second CREATE fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Three TEXT columns in ordinal order; SIGNUSERID and SIGNPATH may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SIGN_DATA\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"SIGNUSERID\" TEXT," + // 1: signuserid
                "\"SIGNPATH\" TEXT);"); // 2: signpath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIGN_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SignData entity) {
        // The statement is reused across entities, so old bindings are cleared first; a null
        // signpath then becomes NULL rather than the previous row's path.
        stmt.clearBindings();
 
        String id = entity.getId();
        // Skipping a null id leaves parameter 1 NULL, which the NOT NULL primary key rejects on
        // insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String signuserid = entity.getSignuserid();
        if (signuserid != null) {
            stmt.bindString(2, signuserid);
        }
 
        String signpath = entity.getSignpath();
        if (signpath != null) {
            stmt.bindString(3, signpath);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for SQLiteStatement; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SignData entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String signuserid = entity.getSignuserid();
        if (signuserid != null) {
            stmt.bindString(2, signuserid);
        }
 
        String signpath = entity.getSignpath();
        if (signpath != null) {
            stmt.bindString(3, signpath);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Key comes from column offset + 0 only, null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SignData readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0, 1 and 2 fill id, signuserid and signpath, matching the
        // constructor's parameter order.
        SignData entity = new SignData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // signuserid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // signpath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SignData entity, int offset) {
        // Overwrites all three fields of an existing instance, including setting them to null for
        // NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSignuserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSignpath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(SignData entity, long rowId) {
        // rowId is not used; the key is the id the entity already carries.
        return entity.getId();
    }
    
    @Override
    public String getKey(SignData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SignData entity) {
        // Needs a non-null entity, as getId is called directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to issue updates for this table.
        return true;
    }
    
}
