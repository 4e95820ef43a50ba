/*
 * Maps BasEvltTypeLS objects to rows of a four-column SQLite table, with greenDAO's AbstractDao as
 * the caller; the text id that keys each row is supplied by the entity itself. The base class
 * fills insert and update statements through bindValues, rebuilds objects from cursor rows through
 * readEntity and readKey, and tracks identity with getKey, hasKey and updateKeyAfterInsert. The
 * Properties ordinals, the CREATE TABLE column list, the 1-based bind indexes and the 0-based
 * cursor offsets must all agree, so a column change touches each of them.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BasEvltTypeLS;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BAS_EVLT_TYPE_LS".
*/
public class BasEvltTypeLSDao extends AbstractDao<BasEvltTypeLS, String> {

    /**
     * The SQL in createTable and dropTable spells this name out again rather than using the
     * constant, so a rename must change all three.
     */
    public static final String TABLENAME = "BAS_EVLT_TYPE_LS";

    /**
     * Properties of entity BasEvltTypeLS.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Evlttypeid = new Property(1, String.class, "evlttypeid", false, "EVLTTYPEID");
        public final static Property Express = new Property(2, String.class, "express", false, "EXPRESS");
        public final static Property Sequence = new Property(3, String.class, "sequence", false, "SEQUENCE");
    }


    public BasEvltTypeLSDao(DaoConfig config) {
        super(config);
    }
    
    public BasEvltTypeLSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so an entity needs a non-null id before insert; the
        // other three columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BAS_EVLT_TYPE_LS\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EVLTTYPEID\" TEXT," + // 1: evlttypeid
                "\"EXPRESS\" TEXT," + // 2: express
                "\"SEQUENCE\" TEXT);"); // 3: sequence
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAS_EVLT_TYPE_LS\"";
        db.execSQL(sql);
    }

    /**
     * The statement is reused between rows, so bindings are cleared first. A null field is then
     * left unbound and written as NULL instead of keeping the previous row's value. Bind indexes
     * are 1-based: id at 1, sequence at 4.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BasEvltTypeLS entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String evlttypeid = entity.getEvlttypeid();
        if (evlttypeid != null) {
            stmt.bindString(2, evlttypeid);
        }
 
        String express = entity.getExpress();
        if (express != null) {
            stmt.bindString(3, express);
        }
 
        String sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindString(4, sequence);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on Android's SQLiteStatement; keep the
     * two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BasEvltTypeLS entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String evlttypeid = entity.getEvlttypeid();
        if (evlttypeid != null) {
            stmt.bindString(2, evlttypeid);
        }
 
        String express = entity.getExpress();
        if (express != null) {
            stmt.bindString(3, express);
        }
 
        String sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindString(4, sequence);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * offset is where this entity's columns begin in the cursor, so with offset 2 sequence comes
     * from column 5; SQL NULL becomes null.
     */
    @Override
    public BasEvltTypeLS readEntity(Cursor cursor, int offset) {
        BasEvltTypeLS entity = new BasEvltTypeLS( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // evlttypeid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // express
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // sequence
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BasEvltTypeLS entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEvlttypeid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSequence(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * The key is the entity's own string id, so the SQLite rowId is ignored and nothing is written
     * back.
     */
    @Override
    protected final String updateKeyAfterInsert(BasEvltTypeLS entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public String getKey(BasEvltTypeLS entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BasEvltTypeLS entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
