/*
 * Stores ViewTaskRsltS objects in a five-column SQLite table of nullable TEXT values through
 * greenDAO's AbstractDao, typed with a Void key because no property is flagged as primary key.
 * createTable and dropTable manage the schema, while the paired bindValues methods write an
 * entity's fields into a prepared statement and the two readEntity methods rebuild an entity from
 * a cursor row. All of these share one positional layout: the Properties ordinal n is cursor
 * column offset + n and statement parameter n + 1. Adding, removing or reordering a column means
 * editing the Properties list, the CREATE TABLE string, both bindValues methods and both
 * readEntity methods in the same way.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.ViewTaskRsltS;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VIEW_TASK_RSLT_S".
*/
public class ViewTaskRsltSDao extends AbstractDao<ViewTaskRsltS, Void> {

    /**
     * Kept equal to the quoted table name used in the SQL strings of createTable and dropTable.
     */
    public static final String TABLENAME = "VIEW_TASK_RSLT_S";

    /**
     * Properties of entity ViewTaskRsltS.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Every property is a String with the primary-key flag false, which is why this DAO has no
         * key type.
         */
        public final static Property Empid = new Property(0, String.class, "empid", false, "EMPID");
        public final static Property Steptimeid = new Property(1, String.class, "steptimeid", false, "STEPTIMEID");
        public final static Property Rowno = new Property(2, String.class, "rowno", false, "ROWNO");
        public final static Property Inspuserid = new Property(3, String.class, "inspuserid", false, "INSPUSERID");
        /**
         * Ordinal 4 is the last column; it is bound at parameter 5 and read from cursor column
         * offset + 4.
         */
        public final static Property Inspdatetime = new Property(4, String.class, "inspdatetime", false, "INSPDATETIME");
    }


    /**
     * Both constructors pass straight through to AbstractDao without adding fields.
     */
    public ViewTaskRsltSDao(DaoConfig config) {
        super(config);
    }
    
    public ViewTaskRsltSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, letting repeated schema creation succeed when the table
        // is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIEW_TASK_RSLT_S\" (" +
                "\"EMPID\" TEXT," + // 0: empid
                "\"STEPTIMEID\" TEXT," + // 1: steptimeid
                "\"ROWNO\" TEXT," + // 2: rowno
                "\"INSPUSERID\" TEXT," + // 3: inspuserid
                "\"INSPDATETIME\" TEXT);"); // 4: inspdatetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing true adds IF EXISTS, so dropping a table that was never created does not raise
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIEW_TASK_RSLT_S\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ViewTaskRsltS entity) {
        // Parameters for null fields are never bound, so this reset is what turns them into NULL;
        // without it a reused statement would carry over the previous entity's values.
        stmt.clearBindings();
 
        // SQLite parameters are 1-based while property ordinals are 0-based, hence empid (ordinal
        // 0) goes to parameter 1.
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(1, empid);
        }
 
        String steptimeid = entity.getSteptimeid();
        if (steptimeid != null) {
            stmt.bindString(2, steptimeid);
        }
 
        String rowno = entity.getRowno();
        if (rowno != null) {
            stmt.bindString(3, rowno);
        }
 
        String inspuserid = entity.getInspuserid();
        if (inspuserid != null) {
            stmt.bindString(4, inspuserid);
        }
 
        String inspdatetime = entity.getInspdatetime();
        if (inspdatetime != null) {
            // Example: inspdatetime has ordinal 4, so it lands in parameter 5.
            stmt.bindString(5, inspdatetime);
        }
    }

    /**
     * Duplicate of the binding above for Android's SQLiteStatement; any column change must be
     * applied to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ViewTaskRsltS entity) {
        stmt.clearBindings();
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(1, empid);
        }
 
        String steptimeid = entity.getSteptimeid();
        if (steptimeid != null) {
            stmt.bindString(2, steptimeid);
        }
 
        String rowno = entity.getRowno();
        if (rowno != null) {
            stmt.bindString(3, rowno);
        }
 
        String inspuserid = entity.getInspuserid();
        if (inspuserid != null) {
            stmt.bindString(4, inspuserid);
        }
 
        String inspdatetime = entity.getInspdatetime();
        if (inspdatetime != null) {
            stmt.bindString(5, inspdatetime);
        }
    }

    /**
     * The table has no key column, so null is returned whatever the cursor holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ViewTaskRsltS readEntity(Cursor cursor, int offset) {
        // Reads five consecutive columns beginning at offset, e.g. offset 2 takes empid from
        // column 2 and inspdatetime from column 6; SQL NULL stays null.
        ViewTaskRsltS entity = new ViewTaskRsltS(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // empid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // steptimeid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rowno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // inspuserid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // inspdatetime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ViewTaskRsltS entity, int offset) {
        // Same mapping as the constructing overload, but writes into an existing instance through
        // its setters.
        entity.setEmpid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSteptimeid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRowno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInspuserid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInspdatetime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ViewTaskRsltS entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ViewTaskRsltS entity) {
        // Always null, as the entity has no key field to report.
        return null;
    }

    /**
     * False for every entity, matching getKey.
     */
    @Override
    public boolean hasKey(ViewTaskRsltS entity) {
        return false;
    }

    /**
     * True, consistent with the setter-based readEntity overload that updates an existing entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
