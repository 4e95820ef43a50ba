/*
 * Maps BilTaskRsltSA objects to the seven-column BIL_TASK_RSLT_SA table through greenDAO, keyed by
 * a string ID. The static createTable and dropTable handle the schema. AbstractDao calls
 * bindValues on insert and update, and readKey or readEntity when it reads rows back. Column order
 * is defined by the Properties ordinals and repeated in the DDL, the bind positions (ordinal + 1)
 * and the cursor reads (offset + ordinal), and these must change together.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BilTaskRsltSA;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BIL_TASK_RSLT_SA".
*/
public class BilTaskRsltSADao extends AbstractDao<BilTaskRsltSA, String> {

    /**
     * The same name appears literally in the CREATE and DROP SQL, so all of them must stay in
     * step.
     */
    public static final String TABLENAME = "BIL_TASK_RSLT_SA";

    /**
     * Properties of entity BilTaskRsltSA.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key at ordinal 0, the only property flagged as such.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Empid = new Property(1, String.class, "empid", false, "EMPID");
        public final static Property Taskrsltsteptimeid = new Property(2, String.class, "taskrsltsteptimeid", false, "TASKRSLTSTEPTIMEID");
        public final static Property Iareaid = new Property(3, String.class, "iareaid", false, "IAREAID");
        public final static Property Iareaiddate = new Property(4, String.class, "iareaiddate", false, "IAREAIDDATE");
        public final static Property Inspdatetime = new Property(5, String.class, "inspdatetime", false, "INSPDATETIME");
        /**
         * Ordinal 6 is the last, so each row covers offset through offset + 6.
         */
        public final static Property Seqno = new Property(6, String.class, "seqno", false, "SEQNO");
    }


    public BilTaskRsltSADao(DaoConfig config) {
        super(config);
    }
    
    public BilTaskRsltSADao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false no guard is added, and creating an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The date and sequence fields are TEXT like the rest, so SQLite compares them as strings;
        // for example, "10" sorts before "9" in SEQNO.
        db.execSQL("CREATE TABLE " + constraint + "\"BIL_TASK_RSLT_SA\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EMPID\" TEXT," + // 1: empid
                "\"TASKRSLTSTEPTIMEID\" TEXT," + // 2: taskrsltsteptimeid
                "\"IAREAID\" TEXT," + // 3: iareaid
                "\"IAREAIDDATE\" TEXT," + // 4: iareaiddate
                "\"INSPDATETIME\" TEXT," + // 5: inspdatetime
                "\"SEQNO\" TEXT);"); // 6: seqno
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping without IF EXISTS fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIL_TASK_RSLT_SA\"";
        db.execSQL(sql);
    }

    /**
     * Binds the seven fields at positions 1 to 7, each one above its ordinal; it must agree with
     * the SQLiteStatement overload.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BilTaskRsltSA entity) {
        // Needed so that fields skipped for being null are bound as NULL rather than left from an
        // earlier row.
        stmt.clearBindings();
 
        // An unbound id means NULL, which the NOT NULL primary key rejects, so the id must be set
        // before insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String taskrsltsteptimeid = entity.getTaskrsltsteptimeid();
        if (taskrsltsteptimeid != null) {
            stmt.bindString(3, taskrsltsteptimeid);
        }
 
        String iareaid = entity.getIareaid();
        if (iareaid != null) {
            stmt.bindString(4, iareaid);
        }
 
        String iareaiddate = entity.getIareaiddate();
        if (iareaiddate != null) {
            stmt.bindString(5, iareaiddate);
        }
 
        String inspdatetime = entity.getInspdatetime();
        if (inspdatetime != null) {
            stmt.bindString(6, inspdatetime);
        }
 
        // seqno, ordinal 6, binds at the last position, 7.
        String seqno = entity.getSeqno();
        if (seqno != null) {
            stmt.bindString(7, seqno);
        }
    }

    /**
     * Same binding written against Android's SQLiteStatement; greenDAO calls whichever matches its
     * statement, so keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BilTaskRsltSA entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String taskrsltsteptimeid = entity.getTaskrsltsteptimeid();
        if (taskrsltsteptimeid != null) {
            stmt.bindString(3, taskrsltsteptimeid);
        }
 
        String iareaid = entity.getIareaid();
        if (iareaid != null) {
            stmt.bindString(4, iareaid);
        }
 
        String iareaiddate = entity.getIareaiddate();
        if (iareaiddate != null) {
            stmt.bindString(5, iareaiddate);
        }
 
        String inspdatetime = entity.getInspdatetime();
        if (inspdatetime != null) {
            stmt.bindString(6, inspdatetime);
        }
 
        String seqno = entity.getSeqno();
        if (seqno != null) {
            stmt.bindString(7, seqno);
        }
    }

    /**
     * Returns the key at offset, or null when that column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Creates an entity from positions offset to offset + 6; for example, with offset 5, ID is
     * column 5 and SEQNO column 11.
     */
    @Override
    public BilTaskRsltSA readEntity(Cursor cursor, int offset) {
        BilTaskRsltSA entity = new BilTaskRsltSA( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // empid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // taskrsltsteptimeid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // iareaid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // iareaiddate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // inspdatetime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // seqno
        );
        return entity;
    }
     
    /**
     * Refreshes an existing object; all seven setters run, so NULL columns reset the corresponding
     * fields to null.
     */
    @Override
    public void readEntity(Cursor cursor, BilTaskRsltSA entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmpid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskrsltsteptimeid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIareaid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIareaiddate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInspdatetime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSeqno(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * Keys are application-assigned strings, so rowId plays no part and the existing id is
     * returned.
     */
    @Override
    protected final String updateKeyAfterInsert(BilTaskRsltSA entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity gives a null key rather than an exception.
     */
    @Override
    public String getKey(BilTaskRsltSA entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity without a check, so a null entity throws NullPointerException.
     */
    @Override
    public boolean hasKey(BilTaskRsltSA entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True, consistent with the full set of setters the in-place readEntity calls.
        return true;
    }
    
}
