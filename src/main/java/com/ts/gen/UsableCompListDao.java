/*
 * Maps UsableCompList objects to and from a two-column SQLite table of nullable TEXT values
 * through greenDAO's AbstractDao, with Void as the key type because neither property is marked as
 * a primary key. The static createTable and dropTable build and remove the schema, bindValues
 * copies the entity's getters into a prepared statement for writes, and the two readEntity
 * overloads turn a cursor row back into a new or existing entity. Every method relies on one
 * column order: EMPID is ordinal 0 and bind index 1, and COMPID is ordinal 1 and bind index 2. The
 * Properties ordinals, the CREATE TABLE column list, the bind indexes and the cursor offsets must
 * therefore change together.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.UsableCompList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USABLE_COMP_LIST".
*/
public class UsableCompListDao extends AbstractDao<UsableCompList, Void> {

    /**
     * Must match the quoted table name in the CREATE and DROP strings below.
     */
    public static final String TABLENAME = "USABLE_COMP_LIST";

    /**
     * Properties of entity UsableCompList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name; false here and on Compid leaves the entity without a key.
         */
        public final static Property Empid = new Property(0, String.class, "empid", false, "EMPID");
        public final static Property Compid = new Property(1, String.class, "compid", false, "COMPID");
    }


    /**
     * Both constructors only hand their arguments to AbstractDao; this class keeps no state of its
     * own.
     */
    public UsableCompListDao(DaoConfig config) {
        super(config);
    }
    
    public UsableCompListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it against
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USABLE_COMP_LIST\" (" +
                "\"EMPID\" TEXT," + // 0: empid
                "\"COMPID\" TEXT);"); // 1: compid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USABLE_COMP_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UsableCompList entity) {
        // A null field is skipped rather than bound, so clearing first is what makes it NULL; on a
        // reused statement it would otherwise keep the previous entity's value.
        stmt.clearBindings();
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(1, empid);
        }
 
        String compid = entity.getCompid();
        if (compid != null) {
            stmt.bindString(2, compid);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; the two
     * must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UsableCompList entity) {
        stmt.clearBindings();
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(1, empid);
        }
 
        String compid = entity.getCompid();
        if (compid != null) {
            stmt.bindString(2, compid);
        }
    }

    /**
     * There is no key column, so nothing is read and every row yields null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UsableCompList readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, e.g. offset 0 takes empid from column 0 and compid
        // from column 1; SQL NULL becomes a null field.
        UsableCompList entity = new UsableCompList(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // empid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // compid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UsableCompList entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructing
        // overload above.
        entity.setEmpid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCompid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(UsableCompList entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(UsableCompList entity) {
        // With no key column there is no key value to return for any entity.
        return null;
    }

    /**
     * Consistent with getKey, no entity is ever reported as having a key.
     */
    @Override
    public boolean hasKey(UsableCompList entity) {
        return false;
    }

    /**
     * True, matching the setters that the in-place readEntity overload calls.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
