/*
 * Opens the app's greenDAO database under Robolectric and checks its schema in three ways. It
 * confirms that every DAO of a session has its table in sqlite_master, that each column listed in
 * SQL_COLUMNS can be selected, and that each DAO class in NEW_DAOS survives a write and read-back.
 * The test method only opens and closes the helper, and check does the work. check calls roundTrip
 * once per listed DAO. roundTrip fills an entity by reflection, inserts it, then reads it back by
 * key and by each property, and compares every instance field through assertSameFields.
 */
package com.ts.gen;

import android.app.Application;
import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoTest {

    /** Columns the raw SQL of the activities names, as written there (SQLite matches them case-insensitively). */
    private static final String[] SQL_COLUMNS = {
            "BAS_AREA: id areaName",
            "BAS_IAREA: id type iccode iareaname parentId compId areaId",
            "BAS_INSP_TAB_M: id tablename iareatypeid inspPrjId temporaryTaskFlag",
            "BAS_INSP_TAB_S: id sequence express type evltTypeId length srcTable srcFieldId srcFieldName prjTypeId iareaId tableId outputflag",
            "BAS_INSP_TAB_STEP_PRJ_S: tablePrjId tableStepId",
            "BAS_INSP_TAB_STEP_S: stepNo express type",
            "BAS_PRJ_TYPE: id express",
            "BAS_RESOURCE_APP: empId parentId",
            "BAS_USER: id empcode empname remark",
            "BIL_MY_EMAIL: title express",
            "BIL_TASK_RSLT_M: id empId compId tableId areaId",
            "BIL_TASK_RSLT_SA: taskrsltsteptimeid empId",
            "BIL_TASK_RSLT_SSSG: id seqno signFlag signPath signUserId upFlag taskRsltStepTimePrjId taskRsltStepTimeId",
            "BIL_TASK_RSLT_SSSP: seqno photoPath upFlag taskRsltStepTimePrjId",
    };

    /**
     * Holds 25 classes, and check asserts that exactly 25 DAOs matched, so any class listed here
     * but absent from the session fails the test.
     */
    private static final Set<Class<?>> NEW_DAOS = new HashSet<Class<?>>(Arrays.asList(
            LoginCheckDao.class, BasEvltTypeDao.class, BasEvltTypeLSDao.class, BasIAreaDao.class,
            BasIAreaTypeDao.class, BasInspTabMDao.class, BasInspTabSDao.class, BasInspTabStepPrjSDao.class,
            BasInspTabStepSDao.class, BasPrjTypeDao.class, BasResourceAppDao.class, BasSystemParmAppDao.class,
            BasUserDao.class, BilMyEmailDao.class, BilMyEmailAttachsDao.class, BilMyMessageDao.class,
            BilMyMessageAttachsDao.class, BilMyTodoDao.class, BilTaskRsltMDao.class, BilTaskRsltSADao.class,
            BilTaskRsltSSSGDao.class, BilTaskRsltSSSPDao.class, LocalUserDao.class, SignDataDao.class,
            UpLoadLogDao.class));

    @Test
    public void daoMasterCreatesAllTablesAndNewDaosRoundTrip() throws Exception {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "ts.db");
        try {
            // getWritableDb makes the helper create the tables when the database is new.
            check(helper.getWritableDb());
        } finally {
            helper.close();
        }
    }

    private static void check(Database db) throws Exception {
        // With no identity scope, load and query build fresh objects from the database instead of
        // returning the inserted instance, so assertSameFields compares real read-backs rather
        // than an object with itself.
        DaoSession session = new DaoMaster(db).newSession(IdentityScopeType.None);

        Set<String> tables = new HashSet<String>();
        Cursor c = db.rawQuery("select name from sqlite_master where type='table'", null);
        while (c.moveToNext()) {
            tables.add(c.getString(0));
        }
        c.close();
        // Only 25 of these 33 DAOs get a round trip; the rest are checked only for their table and
        // the column queries.
        assertEquals(33, session.getAllDaos().size());
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            assertTrue(dao.getTablename(), tables.contains(dao.getTablename()));
        }

        for (String spec : SQL_COLUMNS) {
            String[] parts = spec.split(": ");
            // For example, "BAS_AREA: id areaName" becomes "select id,areaName from BAS_AREA limit
            // 0". No rows come back, but SQLite still compiles the statement, so an unknown table
            // or column throws.
            db.rawQuery("select " + parts[1].replace(' ', ',') + " from " + parts[0] + " limit 0", null).close();
        }

        int seen = 0;
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            if (NEW_DAOS.contains(dao.getClass())) {
                roundTrip(dao);
                seen++;
            }
        }
        assertEquals(25, seen);
    }

    @SuppressWarnings("unchecked")
    private static <T, K> void roundTrip(AbstractDao<T, K> dao) throws Exception {
        // The generated DAO overrides readEntity with the entity as its return type, and getMethod
        // picks the most specific return type over the Object bridge method, which yields the
        // entity class.
        Class<T> type = (Class<T>) dao.getClass().getMethod("readEntity", Cursor.class, int.class).getReturnType();
        // Needs a public no-argument constructor on every listed entity.
        T row = type.newInstance();
        int n = 1;
        for (Property p : dao.getProperties()) {
            // The Long key left null here is read back from the entity after the insert. A key of
            // any other type gets a value like any other property.
            if (p.primaryKey && p.type == Long.class) {
                continue; // autoincrement: the insert hands out the key
            }
            Field f = type.getDeclaredField(p.name);
            f.setAccessible(true);
            // Values are distinct per property. With properties id (Long key), name and count
            // (int), name gets "name-1" and count gets 102. Field.set rejects a String for any
            // other field type, so listed entities may hold only int and String fields besides a
            // Long key.
            f.set(row, p.type == int.class ? (Object) (100 + n) : (Object) (p.name + "-" + n));
            n++;
        }
        dao.insert(row);
        String what = type.getSimpleName();

        // Entities without a key skip the load and are checked only by the property queries below.
        Property pk = dao.getPkProperty();
        if (pk != null) {
            Field f = type.getDeclaredField(pk.name);
            f.setAccessible(true);
            K key = (K) f.get(row);
            assertNotNull(what, key);
            assertSameFields(what, row, dao.load(key));
        }
        for (Property p : dao.getProperties()) {
            Field f = type.getDeclaredField(p.name);
            f.setAccessible(true);
            // Exactly one row must match, so the column must hold this row's value and no other
            // row may share it.
            List<T> found = dao.queryBuilder().where(p.eq(f.get(row))).list();
            assertEquals(what + "." + p.name, 1, found.size());
            assertSameFields(what + "." + p.name, row, found.get(0));
        }
    }

    private static void assertSameFields(String what, Object expected, Object actual) throws Exception {
        assertNotNull(what, actual);
        // Only fields declared on the entity class itself are compared, and static ones are
        // skipped.
        for (Field f : expected.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            f.setAccessible(true);
            assertEquals(what + " field " + f.getName(), f.get(expected), f.get(actual));
        }
    }
}
