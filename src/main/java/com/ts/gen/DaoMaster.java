/*
 * Holds the whole database schema: it creates or drops the tables of the same 33 DAO classes, in
 * one order, and builds DaoSession objects from their configs. The constructor registers each DAO
 * class with the base AbstractDaoMaster, which fills daoConfigMap; newSession then passes that map
 * and the database to a new DaoSession. OpenHelper builds every table when Android creates the
 * database, and DevOpenHelper handles upgrades by dropping and rebuilding. SCHEMA_VERSION is given
 * both to the master and to the open helpers, tying the code to the version stored in the database
 * file.
 */
package com.ts.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes Android call onUpgrade on databases stored with a lower number,
     * which in DevOpenHelper removes every table and its rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO creates its own table; with ifNotExists true, tables that already exist are
        // left as they are, so the call can be repeated.
        LoginCheckDao.createTable(db, ifNotExists);
        BasAreaDao.createTable(db, ifNotExists);
        BasCompDataDao.createTable(db, ifNotExists);
        BasContactsDao.createTable(db, ifNotExists);
        BasEvltTypeDao.createTable(db, ifNotExists);
        BasEvltTypeLSDao.createTable(db, ifNotExists);
        BasIAreaDao.createTable(db, ifNotExists);
        BasIAreaTypeDao.createTable(db, ifNotExists);
        BasInspTabMDao.createTable(db, ifNotExists);
        BasInspTabSDao.createTable(db, ifNotExists);
        BasInspTabStepPrjSDao.createTable(db, ifNotExists);
        BasInspTabStepSDao.createTable(db, ifNotExists);
        BasPrjTypeDao.createTable(db, ifNotExists);
        BasResourceAppDao.createTable(db, ifNotExists);
        BasSystemParmAppDao.createTable(db, ifNotExists);
        BasUserDao.createTable(db, ifNotExists);
        BilMyEmailDao.createTable(db, ifNotExists);
        BilMyEmailAttachsDao.createTable(db, ifNotExists);
        BilMyMessageDao.createTable(db, ifNotExists);
        BilMyMessageAttachsDao.createTable(db, ifNotExists);
        BilMyTodoDao.createTable(db, ifNotExists);
        BilTaskRsltMDao.createTable(db, ifNotExists);
        BilTaskRsltSDao.createTable(db, ifNotExists);
        BilTaskRsltSADao.createTable(db, ifNotExists);
        BilTaskRsltSSDao.createTable(db, ifNotExists);
        BilTaskRsltSSSGDao.createTable(db, ifNotExists);
        BilTaskRsltSSSPDao.createTable(db, ifNotExists);
        LocalUserDao.createTable(db, ifNotExists);
        SignDataDao.createTable(db, ifNotExists);
        UpLoadLogDao.createTable(db, ifNotExists);
        UsableCompListDao.createTable(db, ifNotExists);
        ViewTaskRsltSDao.createTable(db, ifNotExists);
        ViewTaskRsltSSDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Follows the same order as createAllTables; with ifExists true, tables that were never
        // created are skipped rather than failing.
        LoginCheckDao.dropTable(db, ifExists);
        BasAreaDao.dropTable(db, ifExists);
        BasCompDataDao.dropTable(db, ifExists);
        BasContactsDao.dropTable(db, ifExists);
        BasEvltTypeDao.dropTable(db, ifExists);
        BasEvltTypeLSDao.dropTable(db, ifExists);
        BasIAreaDao.dropTable(db, ifExists);
        BasIAreaTypeDao.dropTable(db, ifExists);
        BasInspTabMDao.dropTable(db, ifExists);
        BasInspTabSDao.dropTable(db, ifExists);
        BasInspTabStepPrjSDao.dropTable(db, ifExists);
        BasInspTabStepSDao.dropTable(db, ifExists);
        BasPrjTypeDao.dropTable(db, ifExists);
        BasResourceAppDao.dropTable(db, ifExists);
        BasSystemParmAppDao.dropTable(db, ifExists);
        BasUserDao.dropTable(db, ifExists);
        BilMyEmailDao.dropTable(db, ifExists);
        BilMyEmailAttachsDao.dropTable(db, ifExists);
        BilMyMessageDao.dropTable(db, ifExists);
        BilMyMessageAttachsDao.dropTable(db, ifExists);
        BilMyTodoDao.dropTable(db, ifExists);
        BilTaskRsltMDao.dropTable(db, ifExists);
        BilTaskRsltSDao.dropTable(db, ifExists);
        BilTaskRsltSADao.dropTable(db, ifExists);
        BilTaskRsltSSDao.dropTable(db, ifExists);
        BilTaskRsltSSSGDao.dropTable(db, ifExists);
        BilTaskRsltSSSPDao.dropTable(db, ifExists);
        LocalUserDao.dropTable(db, ifExists);
        SignDataDao.dropTable(db, ifExists);
        UpLoadLogDao.dropTable(db, ifExists);
        UsableCompListDao.dropTable(db, ifExists);
        ViewTaskRsltSDao.dropTable(db, ifExists);
        ViewTaskRsltSSDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase so both constructors share one
        // registration path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Registration must come after super: each call adds a DaoConfig for that DAO class to
        // daoConfigMap, which newSession hands to every session, so a DAO missing here has no
        // config in any session.
        super(db, SCHEMA_VERSION);
        registerDaoClass(LoginCheckDao.class);
        registerDaoClass(BasAreaDao.class);
        registerDaoClass(BasCompDataDao.class);
        registerDaoClass(BasContactsDao.class);
        registerDaoClass(BasEvltTypeDao.class);
        registerDaoClass(BasEvltTypeLSDao.class);
        registerDaoClass(BasIAreaDao.class);
        registerDaoClass(BasIAreaTypeDao.class);
        registerDaoClass(BasInspTabMDao.class);
        registerDaoClass(BasInspTabSDao.class);
        registerDaoClass(BasInspTabStepPrjSDao.class);
        registerDaoClass(BasInspTabStepSDao.class);
        registerDaoClass(BasPrjTypeDao.class);
        registerDaoClass(BasResourceAppDao.class);
        registerDaoClass(BasSystemParmAppDao.class);
        registerDaoClass(BasUserDao.class);
        registerDaoClass(BilMyEmailDao.class);
        registerDaoClass(BilMyEmailAttachsDao.class);
        registerDaoClass(BilMyMessageDao.class);
        registerDaoClass(BilMyMessageAttachsDao.class);
        registerDaoClass(BilMyTodoDao.class);
        registerDaoClass(BilTaskRsltMDao.class);
        registerDaoClass(BilTaskRsltSDao.class);
        registerDaoClass(BilTaskRsltSADao.class);
        registerDaoClass(BilTaskRsltSSDao.class);
        registerDaoClass(BilTaskRsltSSSGDao.class);
        registerDaoClass(BilTaskRsltSSSPDao.class);
        registerDaoClass(LocalUserDao.class);
        registerDaoClass(SignDataDao.class);
        registerDaoClass(UpLoadLogDao.class);
        registerDaoClass(UsableCompListDao.class);
        registerDaoClass(ViewTaskRsltSDao.class);
        registerDaoClass(ViewTaskRsltSSDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope makes loading the same key twice in one session return the
        // same cached entity instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, e.g. IdentityScopeType.None to get a fresh
        // object on every load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Android's open helper compares this version with the one stored in the database file
            // to decide between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a database without a schema; an
            // existing table here would make execSQL throw.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Order matters: tables are dropped first, with ifExists true so missing ones do not
            // stop the upgrade, because onCreate then creates them without IF NOT EXISTS.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
