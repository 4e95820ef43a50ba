/*
 * Stores BasIArea objects as rows of a seven-column SQLite table in which every column is TEXT,
 * with AbstractDao calling these methods to write and read them. Writes go through the two
 * bindValues overloads, which copy fields by position into a reused statement. Reads go through
 * readEntity, which either builds a new object or refills an existing one from consecutive cursor
 * columns. The id doubles as the primary key, so the entity must carry it itself, and getKey,
 * hasKey and updateKeyAfterInsert all return or test that field. Column positions are fixed across
 * Properties, the CREATE TABLE list, binds and cursor reads.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BasIArea;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BAS_IAREA".
*/
public class BasIAreaDao extends AbstractDao<BasIArea, String> {

    public static final String TABLENAME = "BAS_IAREA";

    /**
     * Properties of entity BasIArea.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 equal the cursor offsets used in readEntity; Id is the only property
         * flagged as primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Iccode = new Property(2, String.class, "iccode", false, "ICCODE");
        public final static Property Iareaname = new Property(3, String.class, "iareaname", false, "IAREANAME");
        public final static Property Parentid = new Property(4, String.class, "parentid", false, "PARENTID");
        public final static Property Compid = new Property(5, String.class, "compid", false, "COMPID");
        public final static Property Areaid = new Property(6, String.class, "areaid", false, "AREAID");
    }


    public BasIAreaDao(DaoConfig config) {
        super(config);
    }
    
    public BasIAreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true this yields CREATE TABLE IF NOT EXISTS "BAS_IAREA" (...), which
        // leaves an existing table alone instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL; parentid, compid and the other columns may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BAS_IAREA\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"ICCODE\" TEXT," + // 2: iccode
                "\"IAREANAME\" TEXT," + // 3: iareaname
                "\"PARENTID\" TEXT," + // 4: parentid
                "\"COMPID\" TEXT," + // 5: compid
                "\"AREAID\" TEXT);"); // 6: areaid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAS_IAREA\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings matters because the compiled statement is reused: skipped null fields stay
     * unbound and become NULL rather than carrying over values from the last entity. Index n binds
     * column n-1, so areaid (column 6) binds at 7.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BasIArea entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String iccode = entity.getIccode();
        if (iccode != null) {
            stmt.bindString(3, iccode);
        }
 
        String iareaname = entity.getIareaname();
        if (iareaname != null) {
            stmt.bindString(4, iareaname);
        }
 
        String parentid = entity.getParentid();
        if (parentid != null) {
            stmt.bindString(5, parentid);
        }
 
        String compid = entity.getCompid();
        if (compid != null) {
            stmt.bindString(6, compid);
        }
 
        String areaid = entity.getAreaid();
        if (areaid != null) {
            stmt.bindString(7, areaid);
        }
    }

    /**
     * Mirror of the DatabaseStatement version for a raw SQLiteStatement; any column change must be
     * made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BasIArea entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String iccode = entity.getIccode();
        if (iccode != null) {
            stmt.bindString(3, iccode);
        }
 
        String iareaname = entity.getIareaname();
        if (iareaname != null) {
            stmt.bindString(4, iareaname);
        }
 
        String parentid = entity.getParentid();
        if (parentid != null) {
            stmt.bindString(5, parentid);
        }
 
        String compid = entity.getCompid();
        if (compid != null) {
            stmt.bindString(6, compid);
        }
 
        String areaid = entity.getAreaid();
        if (areaid != null) {
            stmt.bindString(7, areaid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a fresh BasIArea from columns offset through offset + 6; with offset 3, parentid is
     * read from column 7 and areaid from column 9.
     */
    @Override
    public BasIArea readEntity(Cursor cursor, int offset) {
        BasIArea entity = new BasIArea( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // iccode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // iareaname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // parentid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // compid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // areaid
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place, field by field, using the same offsets as the
     * constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, BasIArea entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIccode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIareaname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParentid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAreaid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * The rowId from the insert is ignored because the primary key is the string id already on the
     * entity.
     */
    @Override
    protected final String updateKeyAfterInsert(BasIArea entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity yields a null key.
     */
    @Override
    public String getKey(BasIArea entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the id directly, so the entity passed in must not be null.
     */
    @Override
    public boolean hasKey(BasIArea entity) {
        return entity.getId() != null;
    }

    /**
     * Tells the base class that loaded instances of this type may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
