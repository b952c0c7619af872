/*
 * Sets up the greenDAO database: it lists the DAO of every table, creates or drops all tables
 * together, and opens sessions that hand out the DAOs. Each constructor registers the same DAO
 * classes, whose configs go into daoConfigMap, and every session is built from that map over the
 * same database. The open helpers compare the on-disk version with SCHEMA_VERSION. A new database
 * gets every table through onCreate, and DevOpenHelper rebuilds all tables on an upgrade.
 */
package com.raldevia.kuna.models;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed to the open helpers. Raising it sends an existing database through onUpgrade, which
     * for DevOpenHelper erases all stored rows.
     */
    public static final int SCHEMA_VERSION = 12;

    /**
     * With ifNotExists false, a CREATE fails for a table that already exists.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BasicUserDao.createTable(db, ifNotExists);
        CameraDao.createTable(db, ifNotExists);
        CameraMapperDao.createTable(db, ifNotExists);
        CompanionDao.createTable(db, ifNotExists);
        CustomGreetingDao.createTable(db, ifNotExists);
        LightScheduleDao.createTable(db, ifNotExists);
        LocationDao.createTable(db, ifNotExists);
        NewsDao.createTable(db, ifNotExists);
        RecordingPlanDao.createTable(db, ifNotExists);
        SubscriptionDao.createTable(db, ifNotExists);
        TimezoneDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        BasicUserDao.dropTable(db, ifExists);
        CameraDao.dropTable(db, ifExists);
        CameraMapperDao.dropTable(db, ifExists);
        CompanionDao.dropTable(db, ifExists);
        CustomGreetingDao.dropTable(db, ifExists);
        LightScheduleDao.dropTable(db, ifExists);
        LocationDao.dropTable(db, ifExists);
        NewsDao.dropTable(db, ifExists);
        RecordingPlanDao.dropTable(db, ifExists);
        SubscriptionDao.dropTable(db, ifExists);
        TimezoneDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }

    /**
     * Opens or creates the named database file for writing through DevOpenHelper, and returns a
     * session with the default identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a plain Android database in greenDAO's Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    /**
     * Registering builds one DaoConfig per DAO class, and sessions later take their DAOs from
     * these configs.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BasicUserDao.class);
        registerDaoClass(CameraDao.class);
        registerDaoClass(CameraMapperDao.class);
        registerDaoClass(CompanionDao.class);
        registerDaoClass(CustomGreetingDao.class);
        registerDaoClass(LightScheduleDao.class);
        registerDaoClass(LocationDao.class);
        registerDaoClass(NewsDao.class);
        registerDaoClass(RecordingPlanDao.class);
        registerDaoClass(SubscriptionDao.class);
        registerDaoClass(TimezoneDao.class);
        registerDaoClass(UserDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Supplies only onCreate, which builds every table in a fresh database; upgrades are left to
     * subclasses.
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        @Override
        public void onCreate(Database db) {
            DaoMaster.createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

}
