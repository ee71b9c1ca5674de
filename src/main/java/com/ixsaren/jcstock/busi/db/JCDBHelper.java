/*
 * Opens and versions an SQLite database through ORMLite and hands out cached data-access objects
 * for eleven entity tables. Android's open-helper machinery calls onCreate for a file with no
 * schema and onUpgrade when the stored version is below the one given to the constructor. Both
 * paths build tables from the entity classes through the inherited connectionSource. Each getter
 * creates its DAO on first call and keeps it in a field until close clears every field. reset and
 * clearPredictionResult let callers wipe data while the app runs.
 */
package com.ixsaren.jcstock.busi.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.ixsaren.jcstock.busi.POJO.BrokerListInfo;
import com.ixsaren.jcstock.busi.POJO.IndexPredictionOption;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.OptionalStockWithFlag;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.POJO.UserLoginSuccess;
import com.ixsaren.jcstock.busi.POJO.UserSetting;
import com.ixsaren.jcstock.busi.POJO.Viewpoint;
import com.ixsaren.jcstock.busi.POJO.ViewpointImage;
import com.ixsaren.jcstock.busi.POJO.exchange.ProblemFeedback;
import com.ixsaren.jcstock.busi.POJO.mymessage.MyMessage;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.LogUtil;

import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class JCDBHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * Schema version that the one-argument constructor hands to the helper. When it is higher than
	 * the version stored in the file, onUpgrade runs with the stored value as oldVersion. Raising
	 * it needs a matching block at the end of onUpgrade, because the last block there brings a
	 * database to 37.
	 */
	private static final int DATABASE_VERSION = 37;
	private static final String DATABASE_NAME = "data.db";
	private static final String TAG = "JCDBHelper";

	/**
	 * Each entity has up to two cached DAOs. One is a Dao whose calls throw the checked
	 * SQLException. The other is a RuntimeExceptionDao that rethrows it unchecked. All start null
	 * and are filled by their getter on first use. UserLoginSuccess and OptionalStockWithFlag have
	 * only the runtime variant.
	 */
	private Dao<NewsThumbnail, Integer> newsThumbnailDao = null;
	private RuntimeExceptionDao<NewsThumbnail, Integer> newsThumbnailRuntimeDao = null;

	private Dao<BrokerListInfo, Integer> brokerListInfoDao = null;
	private RuntimeExceptionDao<BrokerListInfo, Integer> BrokerListInfoRuntimeDao = null;

	private Dao<ProblemFeedback, Integer> problemFeedbackInfoDao = null;
	private RuntimeExceptionDao<ProblemFeedback, Integer> ProblemFeedbackInfoRuntimeDao = null;

	private Dao<IndexPredictionOption, Integer> predictionOptionDao = null;
	private RuntimeExceptionDao<IndexPredictionOption, Integer> predictionOptionRuntimeDao = null;

	private Dao<User, Integer> userDao = null;
	private RuntimeExceptionDao<User, Integer> userRuntimeDao = null;

	private Dao<Viewpoint, Integer> viewpointDao = null;
	private RuntimeExceptionDao<Viewpoint, Integer> viewpointRuntimeDao = null;

	private Dao<ViewpointImage, Integer> viewpointImageDao = null;
	private RuntimeExceptionDao<ViewpointImage, Integer> viewpointImageRuntimeDao = null;

	private RuntimeExceptionDao<MyMessage, Integer> myMessageRuntimeDao = null;
	private Dao<MyMessage, Integer> myMessageDao = null;
	
	private RuntimeExceptionDao<UserLoginSuccess, Integer> loginSuccessDao = null;
	
	private RuntimeExceptionDao<UserSetting, Integer> userSettingRuntimeDao = null;
	private Dao<UserSetting, Integer> userSettingDao = null;
	
	private RuntimeExceptionDao<OptionalStockWithFlag, Integer> optionalStockRuntimeDao = null;

	/**
	 * Builds the file path from the databases directory, a slash and the given name. The schema
	 * version comes from the caller, so onCreate and onUpgrade compare against that number instead
	 * of DATABASE_VERSION.
	 */
	public JCDBHelper(Context context,String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
		super(context, FormatUtils.getDatabasesDir(context) + "/" + databaseName , factory, databaseVersion);
	}

	/**
	 * Creates each mapped table that does not exist yet, so it does no harm on a database that
	 * already has some of them. All eleven calls share one try, so the first SQLException skips
	 * the remaining tables and is only printed, not rethrown.
	 */
	private void createTables(){
		try {
			TableUtils.createTableIfNotExists(connectionSource, NewsThumbnail.class);
			TableUtils.createTableIfNotExists(connectionSource, BrokerListInfo.class);
			TableUtils.createTableIfNotExists(connectionSource, ProblemFeedback.class);
			TableUtils.createTableIfNotExists(connectionSource, IndexPredictionOption.class);
			TableUtils.createTableIfNotExists(connectionSource, User.class);
			TableUtils.createTableIfNotExists(connectionSource, Viewpoint.class);
			TableUtils.createTableIfNotExists(connectionSource, ViewpointImage.class);
			TableUtils.createTableIfNotExists(connectionSource, MyMessage.class);
			TableUtils.createTableIfNotExists(connectionSource, UserSetting.class);
			TableUtils.createTableIfNotExists(connectionSource, UserLoginSuccess.class); 
			TableUtils.createTableIfNotExists(connectionSource, OptionalStockWithFlag.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Drops nine tables, and the true flag tells ORMLite to ignore errors such as a missing table.
	 * UserLoginSuccess and OptionalStockWithFlag are not in this list, so their rows survive reset
	 * and the version-12 upgrade step. As in createTables, a thrown SQLException stops the
	 * sequence and is only printed.
	 */
	private void dropTables(){
		try {
			TableUtils.dropTable(connectionSource, NewsThumbnail.class, true);
			TableUtils.dropTable(connectionSource, BrokerListInfo.class, true);
			TableUtils.dropTable(connectionSource, ProblemFeedback.class, true);
			TableUtils.dropTable(connectionSource, IndexPredictionOption.class, true);
			TableUtils.dropTable(connectionSource, User.class, true);
			TableUtils.dropTable(connectionSource, Viewpoint.class, true);
			TableUtils.dropTable(connectionSource, ViewpointImage.class, true);
			TableUtils.dropTable(connectionSource, MyMessage.class, true);
			TableUtils.dropTable(connectionSource, UserSetting.class, true);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Default constructor, using DATABASE_NAME and DATABASE_VERSION. The path is the databases
	 * directory joined directly to the name, with no separator added here, and that same string is
	 * logged.
	 */
	public JCDBHelper(Context context) {
		super(context, FormatUtils.getDatabasesDir(context) + DATABASE_NAME, null, DATABASE_VERSION);
		LogUtil.info(TAG, FormatUtils.getDatabasesDir(context) + DATABASE_NAME);
	}

	/**
	 * Deletes every IndexPredictionOption row and keeps the table and its schema. A failure is
	 * printed and the method returns normally, so callers cannot tell whether any rows were
	 * removed.
	 */
	public void clearPredictionResult() {
		try {
			TableUtils.clearTable(connectionSource, IndexPredictionOption.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Closes the underlying connection first, then sets every cached DAO field to null. After
	 * that, each getter builds a new DAO on its next call instead of returning one obtained before
	 * the close.
	 */
	@Override
	public void close() {
		super.close();
		newsThumbnailDao = null;
		newsThumbnailRuntimeDao = null;
		brokerListInfoDao = null;
		BrokerListInfoRuntimeDao = null;
		problemFeedbackInfoDao = null;
		ProblemFeedbackInfoRuntimeDao = null;
		predictionOptionDao = null;
		predictionOptionRuntimeDao = null;
		userDao = null;
		userRuntimeDao = null;
		viewpointDao = null;
		viewpointRuntimeDao = null;
		viewpointImageDao = null;
		viewpointImageRuntimeDao = null;
		myMessageDao = null;
		myMessageRuntimeDao = null;
		userSettingDao = null;
		userSettingRuntimeDao = null;
		loginSuccessDao = null;
		optionalStockRuntimeDao = null;
	}

	/**
	 * Creates the runtime DAO on the first call and returns the cached one afterwards. The
	 * inherited getRuntimeExceptionDao wraps any SQLException in a RuntimeException, so a failure
	 * reaches the caller and the field stays null for the next attempt. The other
	 * RuntimeExceptionDao getters below work the same way.
	 */
	public RuntimeExceptionDao<BrokerListInfo, Integer> getBrokerListInfoDataDao() {
		if (null == BrokerListInfoRuntimeDao) {
			BrokerListInfoRuntimeDao = getRuntimeExceptionDao(BrokerListInfo.class);
		}
		return BrokerListInfoRuntimeDao;
	}

	/**
	 * Lazy getter for the checked Dao. If getDao throws, the exception is printed and null is
	 * returned, so callers must handle a null result. The field stays null, so the next call tries
	 * again. The other checked Dao getters below behave the same way.
	 */
	public Dao<MyMessage, Integer> getMyMessageDao() {
		if (null == myMessageDao) {
			try {
				myMessageDao = getDao(MyMessage.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return myMessageDao;
	}

	public RuntimeExceptionDao<MyMessage, Integer> getMyMessageRuntimeDao() {
		if (null == myMessageRuntimeDao) {
			myMessageRuntimeDao = getRuntimeExceptionDao(MyMessage.class);
		}
		return myMessageRuntimeDao;
	}

	public RuntimeExceptionDao<NewsThumbnail, Integer> getNewsThumbnailDataDao() {
		if (null == newsThumbnailRuntimeDao) {
			newsThumbnailRuntimeDao = getRuntimeExceptionDao(NewsThumbnail.class);
		}
		return newsThumbnailRuntimeDao;
	}

	public Dao<NewsThumbnail, Integer> getNewsthumbnailDao() {
		if (null == newsThumbnailDao) {
			try {
				newsThumbnailDao = getDao(NewsThumbnail.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return newsThumbnailDao;
	}

	/**
	 * OptionalStockWithFlag has no checked Dao getter, so this is the only way to reach that table
	 * through the helper.
	 */
	public RuntimeExceptionDao<OptionalStockWithFlag, Integer> getOptionalStockRuntimeDao() {
		if (null == optionalStockRuntimeDao) {
			optionalStockRuntimeDao = getRuntimeExceptionDao(OptionalStockWithFlag.class);
		}
		return optionalStockRuntimeDao;
	}

	public Dao<IndexPredictionOption, Integer> getPredictionOptionDao() {
		if (null == predictionOptionDao) {
			try {
				predictionOptionDao = getDao(IndexPredictionOption.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return predictionOptionDao;
	}

	/**
	 * The if has no braces, so it guards only the assignment and the return always runs.
	 */
	public RuntimeExceptionDao<IndexPredictionOption, Integer> getPredictionOptionDataDao() {
		if (null == predictionOptionRuntimeDao)
			predictionOptionRuntimeDao = getRuntimeExceptionDao(IndexPredictionOption.class);
		return predictionOptionRuntimeDao;
	}

	public Dao<ProblemFeedback, Integer> getProblemFeedbackInfoDao() {
		if (null == problemFeedbackInfoDao) {
			try {
				problemFeedbackInfoDao = getDao(ProblemFeedback.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return problemFeedbackInfoDao;
	}

	public RuntimeExceptionDao<ProblemFeedback, Integer> getProblemFeedbackInfoDataDao() {
		if (null == ProblemFeedbackInfoRuntimeDao) {
			ProblemFeedbackInfoRuntimeDao = getRuntimeExceptionDao(ProblemFeedback.class);
		}
		return ProblemFeedbackInfoRuntimeDao;
	}

	public Dao<User, Integer> getUserDao() {
		if (null == userDao) {
			try {
				userDao = getDao(User.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return userDao;
	}

	public RuntimeExceptionDao<User, Integer> getUserDataDao() {
		if (null == userRuntimeDao) {
			userRuntimeDao = getRuntimeExceptionDao(User.class);
		}
		return userRuntimeDao;
	}

	/**
	 * UserLoginSuccess has only this runtime variant, which close clears along with the others.
	 */
	public RuntimeExceptionDao<UserLoginSuccess, Integer> getUserLoginSuccessDao() {
		if (null == loginSuccessDao) {
			loginSuccessDao = getRuntimeExceptionDao(UserLoginSuccess.class);
		}
		return loginSuccessDao;
	
	}
	
	public Dao<UserSetting, Integer> getUserSettingDao() {
		if (null == userSettingDao) {
			try {
				userSettingDao = getDao(UserSetting.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return userSettingDao;
	}
	
	public RuntimeExceptionDao<UserSetting, Integer> getUserSettingDataDao() {
		if (null == userSettingRuntimeDao) {
			userSettingRuntimeDao = getRuntimeExceptionDao(UserSetting.class);
		}
		return userSettingRuntimeDao;
	}

	public Dao<Viewpoint, Integer> getViewpointDao() {
		if (null == viewpointDao) {
			try {
				viewpointDao = getDao(Viewpoint.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return viewpointDao;
	}

	public RuntimeExceptionDao<Viewpoint, Integer> getViewpointDataDao() {
		if (null == viewpointRuntimeDao) {
			viewpointRuntimeDao = getRuntimeExceptionDao(Viewpoint.class);
		}
		return viewpointRuntimeDao;
	}

	public Dao<ViewpointImage, Integer> getViewpointImageDao() {
		if (null == viewpointImageDao) {
			try {
				viewpointImageDao = getDao(ViewpointImage.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return viewpointImageDao;
	}

	public RuntimeExceptionDao<ViewpointImage, Integer> getViewpointImageDataDao() {
		if (null == viewpointImageRuntimeDao) {
			viewpointImageRuntimeDao = getRuntimeExceptionDao(ViewpointImage.class);
		}
		return viewpointImageRuntimeDao;
	}

	/**
	 * Checked counterpart of getBrokerListInfoDataDao. The two getters cache in separate fields,
	 * so each keeps its own DAO object for the same table.
	 */
	public Dao<BrokerListInfo, Integer> getbrokerListInfoDao() {
		if (null == brokerListInfoDao) {
			try {
				brokerListInfoDao = getDao(BrokerListInfo.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return brokerListInfoDao;
	}

	/**
	 * Runs only when the file has no schema yet. Both parameters are ignored and tables are built
	 * through the inherited connectionSource. A table that fails to create is only printed, and
	 * onCreate still returns normally.
	 */
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource source) {
		createTables();
	}

	/**
	 * newVersion is used only in the log line. An SQLException thrown directly inside a block ends
	 * the migration, so every later block is skipped. Blocks 12 through 35 have no catch of their
	 * own apart from the close in the version-24 step.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, final int newVersion) {
		try {
			LogUtil.info(JCDBHelper.class.getName(), "onUpgrade + oldVersion is" + oldVersion + " newVersion is " + newVersion);
			// The blocks are independent ifs, not else-ifs, so an old database runs every later
			// step in order. For example, oldVersion 30 runs the <32 through <36 blocks. Most
			// steps drop and recreate a table, which discards its rows.
			if (oldVersion < 12) {
				// Databases older than 12 are rebuilt through the helpers. Their errors are
				// printed rather than thrown, so this step never reaches the outer catch. Later
				// blocks then drop and recreate several of these same tables again.
				dropTables();
				createTables();
			}
			if (oldVersion < 13) {
				TableUtils.dropTable(connectionSource, NewsThumbnail.class, true);
				TableUtils.createTableIfNotExists(connectionSource, NewsThumbnail.class);
			}
			if (oldVersion < 14) {
				TableUtils.dropTable(connectionSource, BrokerListInfo.class, true);
				TableUtils.createTableIfNotExists(connectionSource, BrokerListInfo.class);
			}
			if (oldVersion < 15) {
				TableUtils.createTableIfNotExists(connectionSource, UserSetting.class);
			}
			if (oldVersion < 16) {
				TableUtils.dropTable(connectionSource, ProblemFeedback.class, true);
				TableUtils.createTableIfNotExists(connectionSource, ProblemFeedback.class);
			}
			if (oldVersion < 17) {
				TableUtils.dropTable(connectionSource, BrokerListInfo.class, true);
				TableUtils.createTableIfNotExists(connectionSource, BrokerListInfo.class);
			}
			if (oldVersion < 18) {
				TableUtils.dropTable(connectionSource, BrokerListInfo.class, true);
				TableUtils.createTableIfNotExists(connectionSource, BrokerListInfo.class);
			}
			if (oldVersion < 19) {
				TableUtils.dropTable(connectionSource, UserSetting.class, true);
				TableUtils.createTableIfNotExists(connectionSource, UserSetting.class);
			}
			if (oldVersion < 20) {
				TableUtils.dropTable(connectionSource, User.class, true);
				TableUtils.createTableIfNotExists(connectionSource, User.class);
			}
			if (oldVersion < 21) {
				TableUtils.dropTable(connectionSource, BrokerListInfo.class, true);
				TableUtils.createTableIfNotExists(connectionSource, BrokerListInfo.class);
			}
			if (oldVersion < 22) {
				TableUtils.dropTable(connectionSource, BrokerListInfo.class, true);
				TableUtils.createTableIfNotExists(connectionSource, BrokerListInfo.class);
			}
			if (oldVersion < 23) {
				TableUtils.dropTable(connectionSource, MyMessage.class, true);
				TableUtils.createTableIfNotExists(connectionSource, MyMessage.class);
			}
			if (oldVersion < 24) {
				// Deletes all BrokerListInfo rows with raw SQL before the drop. The results object
				// from queryRaw is closed straight away, and a failure to close is only printed.
				// This call also fills the cached runtime DAO field during the upgrade.
				GenericRawResults<String[]> deleteResults = getBrokerListInfoDataDao().queryRaw("delete from brokerListInfo");
				try {
					deleteResults.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				TableUtils.dropTable(connectionSource, BrokerListInfo.class, true);
				TableUtils.createTableIfNotExists(connectionSource, BrokerListInfo.class);
			}
			if (oldVersion < 25) {
				TableUtils.dropTable(connectionSource, UserLoginSuccess.class, true);
				TableUtils.createTableIfNotExists(connectionSource, UserLoginSuccess.class);
			}
			if (oldVersion < 26) {
				TableUtils.dropTable(connectionSource, OptionalStockWithFlag.class, true);
				TableUtils.createTableIfNotExists(connectionSource, OptionalStockWithFlag.class);
			}
			if (oldVersion < 27) {
				TableUtils.dropTable(connectionSource, User.class, true);
				TableUtils.createTableIfNotExists(connectionSource, User.class);
			}
			if (oldVersion < 28) {
				TableUtils.dropTable(connectionSource, User.class, true);
				TableUtils.createTableIfNotExists(connectionSource, User.class);
			}
			// No blocks exist for 29 to 31, so a database stored at 28, 29, 30 or 31 starts its
			// migration here. UserSetting, NewsThumbnail and User are rebuilt together in one
			// step.
			if (oldVersion < 32) {
				TableUtils.dropTable(connectionSource, UserSetting.class, true);
				TableUtils.createTableIfNotExists(connectionSource, UserSetting.class);
				TableUtils.dropTable(connectionSource, NewsThumbnail.class, true);
				TableUtils.createTableIfNotExists(connectionSource, NewsThumbnail.class);
				TableUtils.dropTable(connectionSource, User.class, true);
				TableUtils.createTableIfNotExists(connectionSource, User.class);
			}
			// Blocks 33 and 34 rebuild the same table, so a database stored at 32 drops and
			// recreates UserLoginSuccess twice.
			if (oldVersion < 33) {
				TableUtils.dropTable(connectionSource, UserLoginSuccess.class, true);
				TableUtils.createTableIfNotExists(connectionSource, UserLoginSuccess.class);
			}
			if (oldVersion < 34) {
				TableUtils.dropTable(connectionSource, UserLoginSuccess.class, true);
				TableUtils.createTableIfNotExists(connectionSource, UserLoginSuccess.class);
			}
			if (oldVersion < 35) {
					TableUtils.dropTable(connectionSource, OptionalStockWithFlag.class, true);
					TableUtils.createTableIfNotExists(connectionSource, OptionalStockWithFlag.class);
			}
		// Keeps the existing rows across the rebuild by copying them out and back. The INSERT
		// lists nine old columns by name, so the old table must have each of them. If one is
		// missing, the statement fails and the catch below takes over. Example: oldVersion 35
		// enters this block and then skips the version-37 block, since 35 is below 36.
		if (oldVersion < 36) {
		// Version 36: Add relateSymbol field to OptionalStockWithFlag
		// Step 1: Backup existing data
			try {
				// Create temporary table to backup existing data
				db.execSQL("CREATE TABLE OptionalStockWithFlag_temp AS SELECT * FROM OptionalStockWithFlag");

				// Drop and recreate the original table with new schema
				TableUtils.dropTable(connectionSource, OptionalStockWithFlag.class, true);
				TableUtils.createTableIfNotExists(connectionSource, OptionalStockWithFlag.class);

			// Restore data back to the new table (without relateSymbol field value)
				db.execSQL("INSERT INTO OptionalStockWithFlag " +
						"(id, userid, code, exchange, name, type, flag, isNewStock, isDelist, relateSymbol) " +
						"SELECT id, userid, code, exchange, name, type, flag, isNewStock, isDelist, '' " +
						"FROM OptionalStockWithFlag_temp");

				// Drop temporary table
				db.execSQL("DROP TABLE OptionalStockWithFlag_temp");

			} catch (Exception e) {
				// Any failure in the copy steps lands here, and the table is replaced with an
				// empty one, which discards its rows. If this fallback itself throws SQLException,
				// the outer catch logs it and rethrows.
				LogUtil.errorWithThrowable(TAG, "Failed to migrate OptionalStockWithFlag data", e);
				// Fallback: just recreate the table
				TableUtils.dropTable(connectionSource, OptionalStockWithFlag.class, true);
				TableUtils.createTableIfNotExists(connectionSource, OptionalStockWithFlag.class);
			}
		}
		// Runs only for a database stored at exactly 36. Older databases skip it, because the
		// block above has just rebuilt OptionalStockWithFlag from its current class mapping.
		// Example: oldVersion 36 runs this step alone, while oldVersion 30 reaches the version-36
		// block and skips this one.
		if (oldVersion >= 36 && oldVersion < 37) {
			// DB v37: Add isTrading field to OptionalStockWithFlag (simple ALTER TABLE, no user data loss)
			try {
				// Because of DEFAULT 1, SQLite gives the rows already present an isTrading value
				// of 1 once the column is added.
				db.execSQL("ALTER TABLE OptionalStockWithFlag ADD COLUMN isTrading INTEGER DEFAULT 1");
			} catch (Exception e) {
				// Any failure of the ALTER, for instance a column that already exists, ends in an
				// empty rebuilt table. An SQLException from that rebuild goes to the outer catch.
				LogUtil.errorWithThrowable(TAG, "Failed to upgrade OptionalStockWithFlag for version 37", e);
				// Fallback: drop and recreate
				TableUtils.dropTable(connectionSource, OptionalStockWithFlag.class, true);
				TableUtils.createTableIfNotExists(connectionSource, OptionalStockWithFlag.class);
			}
		}
		} catch (SQLException e) {
			// Only SQLException reaches this catch. It is logged under the class name and rethrown
			// unchecked, so the exception leaves onUpgrade and opening the database fails.
			Log.e(JCDBHelper.class.getName(), "Can't drop databases", e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Uses the same helpers as the version-12 upgrade step, so errors are printed rather than
	 * thrown. The two tables left out of dropTables keep their rows. Cached DAO fields stay set,
	 * so the getters keep returning the same objects.
	 */
	public void reset() {
		dropTables();
		createTables();
	}
}
