/*
 * Persists BasContacts rows in the BAS_CONTACTS table using greenDAO's AbstractDao. Each row has a
 * text ID key and five nullable text columns. bindValues writes field n into statement parameter
 * n+1, and readKey and readEntity take field n from cursor column offset+n, both following the
 * column order of createTable and Properties. Because the key is a string, it is taken from the
 * entity after insert, not from the SQLite row id.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BasContacts;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BAS_CONTACTS".
 */
public class BasContactsDao extends AbstractDao<BasContacts, String> {

    public static final String TABLENAME = "BAS_CONTACTS";

    /**
     * Properties of entity BasContacts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id carries the primary-key flag. Each Property's ordinal is the column index that
         * the bind and read methods hard-code.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Empname = new Property(1, String.class, "empname", false, "EMPNAME");
        public final static Property Empcode = new Property(2, String.class, "empcode", false, "EMPCODE");
        public final static Property Orgname = new Property(3, String.class, "orgname", false, "ORGNAME");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
    }


    public BasContactsDao(DaoConfig config) {
        super(config);
    }
    
    public BasContactsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if BAS_CONTACTS already
        // exists; passing true avoids that.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BAS_CONTACTS\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EMPNAME\" TEXT," + // 1: empname
                "\"EMPCODE\" TEXT," + // 2: empcode
                "\"ORGNAME\" TEXT," + // 3: orgname
                "\"PHONE\" TEXT," + // 4: phone
                "\"REMARK\" TEXT);"); // 5: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Builds either DROP TABLE IF EXISTS "BAS_CONTACTS" or plain DROP TABLE "BAS_CONTACTS".
        // The plain form fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAS_CONTACTS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BasContacts entity) {
        // The null checks below leave parameters unbound for null fields, and clearing is what
        // turns those into NULL. For example, a contact with no phone stores NULL in PHONE rather
        // than a phone bound for an earlier contact.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empname = entity.getEmpname();
        if (empname != null) {
            stmt.bindString(2, empname);
        }
 
        String empcode = entity.getEmpcode();
        if (empcode != null) {
            stmt.bindString(3, empcode);
        }
 
        String orgname = entity.getOrgname();
        if (orgname != null) {
            stmt.bindString(4, orgname);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BasContacts entity) {
        // Matches the DatabaseStatement overload parameter for parameter, so a new column must be
        // added to both.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empname = entity.getEmpname();
        if (empname != null) {
            stmt.bindString(2, empname);
        }
 
        String empcode = entity.getEmpcode();
        if (empcode != null) {
            stmt.bindString(3, empcode);
        }
 
        String orgname = entity.getOrgname();
        if (orgname != null) {
            stmt.bindString(4, orgname);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column, at the start of this entity's column block.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BasContacts readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order: with offset 0, phone is column 4 and remark
        // is column 5, and with offset 2 they shift to 6 and 7.
        BasContacts entity = new BasContacts( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // empname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // empcode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orgname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // remark
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BasContacts entity, int offset) {
        // Sets all six fields from the cursor and writes null for NULL columns, so no old value
        // survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmpname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmpcode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrgname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(BasContacts entity, long rowId) {
        // Returns the entity's own text id; the long rowId from SQLite is not used as a key.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BasContacts entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BasContacts entity) {
        // Throws on a null entity because it calls getId directly. It returns false when no id has
        // been set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
