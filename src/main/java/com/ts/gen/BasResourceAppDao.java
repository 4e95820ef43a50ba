/*
 * Maps BasResourceApp objects to the BAS_RESOURCE_APP table, where a text ID primary key is
 * followed by nine nullable text columns. The static methods create and drop the table. The
 * bindValues overloads write an entity's fields into statement parameters 1 to 10, while readKey
 * and the readEntity overloads read a cursor row, from a caller-given offset, back into a key or
 * an entity. Property ordinals, CREATE TABLE column order, bind indexes and cursor offsets share
 * one sequence and must be edited together.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BasResourceApp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BAS_RESOURCE_APP".
*/
public class BasResourceAppDao extends AbstractDao<BasResourceApp, String> {

    /**
     * The same name is repeated verbatim in the createTable and dropTable SQL, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "BAS_RESOURCE_APP";

    /**
     * Properties of entity BasResourceApp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key. Every property is a String, and ordinal N maps to
         * cursor column offset+N and statement parameter N+1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Empid = new Property(1, String.class, "empid", false, "EMPID");
        /**
         * PARENTID is plain text with no foreign-key constraint, so the database does not check
         * that it names an existing ID.
         */
        public final static Property Parentid = new Property(2, String.class, "parentid", false, "PARENTID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Usable = new Property(5, String.class, "usable", false, "USABLE");
        /**
         * LVL is text like the other columns, so sorting or comparing on it in a query is textual:
         * "10" comes before "2".
         */
        public final static Property Lvl = new Property(6, String.class, "lvl", false, "LVL");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property Packages = new Property(8, String.class, "packages", false, "PACKAGES");
        /**
         * ICON has ordinal 9 and is the last column, so it is bound at parameter 10.
         */
        public final static Property Icon = new Property(9, String.class, "icon", false, "ICON");
    }


    public BasResourceAppDao(DaoConfig config) {
        super(config);
    }
    
    public BasResourceAppDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID alone is NOT NULL: inserting an entity with a null id violates the constraint, while
        // the other nine columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BAS_RESOURCE_APP\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EMPID\" TEXT," + // 1: empid
                "\"PARENTID\" TEXT," + // 2: parentid
                "\"NAME\" TEXT," + // 3: name
                "\"TYPE\" TEXT," + // 4: type
                "\"USABLE\" TEXT," + // 5: usable
                "\"LVL\" TEXT," + // 6: lvl
                "\"URL\" TEXT," + // 7: url
                "\"PACKAGES\" TEXT," + // 8: packages
                "\"ICON\" TEXT);"); // 9: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAS_RESOURCE_APP\"";
        db.execSQL(sql);
    }

    /**
     * Used with greenDAO's Database wrapper. The SQLiteStatement overload below carries the same
     * ten bindings and must be kept in step with this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BasResourceApp entity) {
        // Statements are reused, so clearing first turns each field skipped for being null into
        // NULL instead of a value left from the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String parentid = entity.getParentid();
        if (parentid != null) {
            stmt.bindString(3, parentid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        String usable = entity.getUsable();
        if (usable != null) {
            stmt.bindString(6, usable);
        }
 
        String lvl = entity.getLvl();
        if (lvl != null) {
            stmt.bindString(7, lvl);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
 
        String packages = entity.getPackages();
        if (packages != null) {
            stmt.bindString(9, packages);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            // icon goes to parameter 10, one past its ordinal 9.
            stmt.bindString(10, icon);
        }
    }

    /**
     * Applies the same ten bindings against Android's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BasResourceApp entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String parentid = entity.getParentid();
        if (parentid != null) {
            stmt.bindString(3, parentid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        String usable = entity.getUsable();
        if (usable != null) {
            stmt.bindString(6, usable);
        }
 
        String lvl = entity.getLvl();
        if (lvl != null) {
            stmt.bindString(7, lvl);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
 
        String packages = entity.getPackages();
        if (packages != null) {
            stmt.bindString(9, packages);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(10, icon);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the ID column, at offset+0, is read; a SQL NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BasResourceApp readEntity(Cursor cursor, int offset) {
        // Reads ten consecutive columns starting at offset: with offset 3, id is taken from column
        // 3 and icon from column 12. isNull is checked for each column so that SQL NULL maps to a
        // Java null.
        BasResourceApp entity = new BasResourceApp( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // empid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parentid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // usable
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lvl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // packages
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // icon
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BasResourceApp entity, int offset) {
        // Refills an existing entity through its setters from the same columns. Each field is
        // overwritten, and set to null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmpid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUsable(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLvl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPackages(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIcon(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BasResourceApp entity, long rowId) {
        // The id set by the caller is the key, so the SQLite rowId is not used.
        return entity.getId();
    }
    
    @Override
    public String getKey(BasResourceApp entity) {
        // Returns null for a null entity rather than failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BasResourceApp entity) {
        // An entity is keyed as soon as its id is non-null; this class never assigns an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the entity as mutable, matching the setter-based readEntity overload.
        return true;
    }
    
}
