/*
 * Maps BasInspTabStepS objects to the BAS_INSP_TAB_STEP_S table, keyed by a text ID followed by
 * seven text columns. The static methods create and drop the table. The two bindValues overloads
 * write fields to statement parameters 1 to 8, while readKey and the readEntity overloads read a
 * cursor row, starting at a given offset, back into a key or an entity. Property ordinals, column
 * order, bind positions and cursor offsets all follow the same sequence and have to change
 * together.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BasInspTabStepS;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BAS_INSP_TAB_STEP_S".
*/
public class BasInspTabStepSDao extends AbstractDao<BasInspTabStepS, String> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BAS_INSP_TAB_STEP_S";

    /**
     * Properties of entity BasInspTabStepS.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key; its ordinal 0 makes it cursor column
         * offset+0 and statement parameter 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Stepno = new Property(1, String.class, "stepno", false, "STEPNO");
        public final static Property Express = new Property(2, String.class, "express", false, "EXPRESS");
        public final static Property Tableid = new Property(3, String.class, "tableid", false, "TABLEID");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Execfrequency = new Property(5, String.class, "execfrequency", false, "EXECFREQUENCY");
        /**
         * STARTDATE and EXECFREQUENCY are plain text, so comparing on them in a query is a string
         * comparison: "9" sorts after "10".
         */
        public final static Property Startdate = new Property(6, String.class, "startdate", false, "STARTDATE");
        /**
         * ALLOWEDDELAY has ordinal 7 and is the last column, so it is bound at parameter 8.
         */
        public final static Property Alloweddelay = new Property(7, String.class, "alloweddelay", false, "ALLOWEDDELAY");
    }


    public BasInspTabStepSDao(DaoConfig config) {
        super(config);
    }
    
    public BasInspTabStepSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without this prefix, CREATE TABLE fails when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The declaration order must match the Property ordinals. ID is the only NOT NULL column,
        // so an entity with a null id cannot be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"BAS_INSP_TAB_STEP_S\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"STEPNO\" TEXT," + // 1: stepno
                "\"EXPRESS\" TEXT," + // 2: express
                "\"TABLEID\" TEXT," + // 3: tableid
                "\"TYPE\" TEXT," + // 4: type
                "\"EXECFREQUENCY\" TEXT," + // 5: execfrequency
                "\"STARTDATE\" TEXT," + // 6: startdate
                "\"ALLOWEDDELAY\" TEXT);"); // 7: alloweddelay
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise dropping a missing table raises
        // an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAS_INSP_TAB_STEP_S\"";
        db.execSQL(sql);
    }

    /**
     * Binds values for greenDAO's Database wrapper. The SQLiteStatement overload below repeats the
     * same steps and must stay in sync with this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BasInspTabStepS entity) {
        // Resets the parameters left over from the previously bound entity, so a field skipped
        // here because it is null ends up as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String stepno = entity.getStepno();
        if (stepno != null) {
            stmt.bindString(2, stepno);
        }
 
        String express = entity.getExpress();
        if (express != null) {
            stmt.bindString(3, express);
        }
 
        String tableid = entity.getTableid();
        if (tableid != null) {
            stmt.bindString(4, tableid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        String execfrequency = entity.getExecfrequency();
        if (execfrequency != null) {
            stmt.bindString(6, execfrequency);
        }
 
        String startdate = entity.getStartdate();
        if (startdate != null) {
            stmt.bindString(7, startdate);
        }
 
        String alloweddelay = entity.getAlloweddelay();
        if (alloweddelay != null) {
            stmt.bindString(8, alloweddelay);
        }
    }

    /**
     * Performs the identical binding for Android's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BasInspTabStepS entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String stepno = entity.getStepno();
        if (stepno != null) {
            stmt.bindString(2, stepno);
        }
 
        String express = entity.getExpress();
        if (express != null) {
            stmt.bindString(3, express);
        }
 
        String tableid = entity.getTableid();
        if (tableid != null) {
            stmt.bindString(4, tableid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        String execfrequency = entity.getExecfrequency();
        if (execfrequency != null) {
            stmt.bindString(6, execfrequency);
        }
 
        String startdate = entity.getStartdate();
        if (startdate != null) {
            stmt.bindString(7, startdate);
        }
 
        String alloweddelay = entity.getAlloweddelay();
        if (alloweddelay != null) {
            stmt.bindString(8, alloweddelay);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the ID column at offset+0; a SQL NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BasInspTabStepS readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row: with offset 2, id comes
        // from column 2 and alloweddelay from column 9.
        BasInspTabStepS entity = new BasInspTabStepS( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // stepno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // express
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tableid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // execfrequency
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // startdate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // alloweddelay
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BasInspTabStepS entity, int offset) {
        // Overwrites every field of an existing entity from the same columns, so any field whose
        // column is NULL becomes null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStepno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTableid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExecfrequency(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStartdate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlloweddelay(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BasInspTabStepS entity, long rowId) {
        // The key is the caller-supplied text id, not the SQLite rowId, which is ignored.
        return entity.getId();
    }
    
    @Override
    public String getKey(BasInspTabStepS entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BasInspTabStepS entity) {
        // An entity is keyed only once its id is set; this DAO never assigns one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the entity as mutable, in line with the setter-based readEntity overload.
        return true;
    }
    
}
