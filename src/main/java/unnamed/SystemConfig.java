/*
 * Resolves the application's folder layout once, on the first call to any static getter, by
 * reading keys of the common/conf/AdcSystem resource through DeviceConfigChecker. It falls back to
 * built-in defaults and creates missing directories. The constructor also reads numeric, text and
 * flag settings that stay local to it, so a malformed value among them aborts construction of the
 * whole singleton. The log folder is resolved later, on the first getLogFolder call, from the
 * ProgramData-based folder computed here, and is then cached on the instance.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.filechooser.FileSystemView;

public final class SystemConfig
implements Serializable
{
	static {
		ManagementFactory.getRuntimeMXBean().getName();
	}

	/**
	 * Set by the first getInstance call and reused afterwards.
	 */
	private static SystemConfig instance = null;

	private String baseDir;
	private String projectFolder;
	private String systemMacroFolder;
	private String helpFolder;
	private String logFolder;
	private String systemTagFolder;
	private String impExpFolder;
	private String programDataFolder;

	private SystemConfig()
	{
		// Defaults used when the matching key is absent; baseDir keeps ./ only when user.dir is
		// also unset, since BORG_HOME falls back to it.
		baseDir = "./";
		projectFolder = "projects";
		impExpFolder = "projects";
		systemMacroFolder = "data/macro/system";
		helpFolder = "data/help";
		systemTagFolder = "common/conf/";

		String BORG_EDITION = DeviceConfigChecker.getUiTextOrNull("common/conf/AdcSystem", "BORG_EDITION");

		String BORG_HOME =
				DeviceConfigChecker.getUiTextOrNull("common/conf/AdcSystem", "BORG_HOME");

		// A configured home that does not exist on disk is replaced by the working directory.
		if (BORG_HOME != null)
		{
			File home = new File(BORG_HOME);

			if (!home.exists())
			{
				BORG_HOME = System.getProperty("user.dir");
			}
		}
		else
		{
			BORG_HOME = System.getProperty("user.dir");
		}

		if (BORG_HOME != null)
		{
			baseDir = new File(BORG_HOME).getAbsolutePath();
		}

		String BORG_PROJECT_ROOT_FOLDER = DeviceConfigChecker
				.getUiTextOrNull("common/conf/AdcSystem",
						"BORG_PROJECT_ROOT_FOLDER");
		// A missing or empty root falls back to the platform's default user directory from
		// FileSystemView, and a missing folder name becomes empty, so the project folder is the
		// root itself.
		if (BORG_PROJECT_ROOT_FOLDER == null
				|| BORG_PROJECT_ROOT_FOLDER.length() == 0)
		{
			BORG_PROJECT_ROOT_FOLDER = FileSystemView.getFileSystemView()
					.getDefaultDirectory().getPath();
		}

		String BORG_PROJECT_FOLDER = DeviceConfigChecker.getUiTextOrNull(
				"common/conf/AdcSystem", "BORG_PROJECT_FOLDER");
		if (BORG_PROJECT_FOLDER == null)
		{
			BORG_PROJECT_FOLDER = "";
		}
		File projectDir = new File(BORG_PROJECT_ROOT_FOLDER, BORG_PROJECT_FOLDER);
		if (!projectDir.exists())
		{
			projectDir.mkdirs();
		}
		if (!projectDir.canWrite())
		{
			projectDir.setWritable(true);
		}
		// projectFolder gets this path whether or not mkdirs or setWritable succeed, since both
		// return values are ignored.
		projectFolder = projectDir.getPath();

		String BORG_IMP_EXP_ROOT_FOLDER = DeviceConfigChecker.getUiTextOrNull(
				"common/conf/AdcSystem", "BORG_IMP_EXP_ROOT_FOLDER");
		// Import and export folders are resolved exactly like the project folder, from their own
		// pair of keys.
		if (BORG_IMP_EXP_ROOT_FOLDER == null
				|| BORG_IMP_EXP_ROOT_FOLDER.length() == 0)
		{
			BORG_IMP_EXP_ROOT_FOLDER = FileSystemView.getFileSystemView()
					.getDefaultDirectory().getPath();
		}
		String BORG_IMP_EXP_FOLDER = DeviceConfigChecker.getUiTextOrNull(
				"common/conf/AdcSystem", "BORG_IMP_EXP_FOLDER");
		if (BORG_IMP_EXP_FOLDER == null)
		{
			BORG_IMP_EXP_FOLDER = "";
		}
		File impExpDir = new File(BORG_IMP_EXP_ROOT_FOLDER, BORG_IMP_EXP_FOLDER);
		if (!impExpDir.exists())
		{
			impExpDir.mkdirs();
		}
		if (!impExpDir.canWrite())
		{
			impExpDir.setWritable(true);
		}
		impExpFolder = impExpDir.getPath();


		String BORG_SYSTEM_MACRO_FOLDER = DeviceConfigChecker.getUiTextOrNull(
				"common/conf/AdcSystem", "BORG_SYSTEM_MACRO_FOLDER");
		// Only a configured macro folder is made absolute under baseDir and created; otherwise the
		// relative default stays.
		if (BORG_SYSTEM_MACRO_FOLDER != null)
		{
			File macroDir = new File(baseDir, BORG_SYSTEM_MACRO_FOLDER);

			if (!macroDir.exists())
			{
				macroDir.mkdirs();
			}

			systemMacroFolder = macroDir.getPath();
		}

		// Stays null when the ProgramData variable is unset or empty; getLogFolder then builds its
		// folder from a null parent.
		programDataFolder = null;
		// The path becomes ProgramData/<parent folder name of baseDir>/<baseDir name>. For
		// example, baseDir C:\A\B\C gives %ProgramData%\B\C. A root baseDir has no parent and no
		// name, so it gives %ProgramData% itself.
		String programData = System.getenv("ProgramData");
		if ((programData != null) && (programData.length() != 0)) {
			File appDir = new File(baseDir);
			String appName = appDir.getName();
			String programName = appDir.getParentFile() != null ? appDir.getParentFile().getName() : "";
			File programDir = new File(programData, programName);
			File dataDir = new File(programDir, appName);
			programDataFolder = dataDir.getPath();
		}

		String BORG_SCAN_LIB_FOLDER = DeviceConfigChecker.getUiText(
				"common/conf/AdcSystem", "BORG_SCAN_LIB_FOLDER");
		if (BORG_SCAN_LIB_FOLDER != null) {
			// The scan library folder is created under baseDir, but its path is kept in no field.
			File libDir = new File(baseDir, BORG_SCAN_LIB_FOLDER);
			if (!libDir.exists())
			{
				libDir.mkdirs();
			}
		}

		String BORG_HELP_FILE_FOLDER = DeviceConfigChecker.getUiText(
				"common/conf/AdcSystem", "BORG_HELP_FILE_FOLDER");
		if (BORG_HELP_FILE_FOLDER != null) {
			File helpDir = new File(baseDir, BORG_HELP_FILE_FOLDER);
			if (!helpDir.exists())
			{
				helpDir.mkdirs();
			}
			helpFolder = helpDir.getPath();
		}

		String BORG_SYSTEM_TAG_FOLDER = DeviceConfigChecker.getUiTextOrNull(
				"common/conf/AdcSystem", "BORG_SYSTEM_TAG_FOLDER");
		// Unlike the other folders, the tag folder is not created when missing.
		if (BORG_SYSTEM_TAG_FOLDER != null)
		{
			File tagDir = new File(baseDir,
					BORG_SYSTEM_TAG_FOLDER);
			this.systemTagFolder = tagDir.getPath();
		}


		int TAGNAME_DISPLAY_LENGTH = DeviceConfigChecker.getUiInt(
				"common/conf/AdcSystem", "TAGNAME_DISPLAY_LENGTH");

		int TAGNAME_CHARS_PER_LINE = DeviceConfigChecker.getUiInt(
				"common/conf/AdcSystem", "TAGNAME_CHARS_PER_LINE");

		int NUM_TAGDB_ROWS = DeviceConfigChecker.getUiInt(
				"common/conf/AdcSystem", "NUM_TAGDB_ROWS");

		int MAX_RUNGS = DeviceConfigChecker.getUiInt("common/conf/AdcSystem",
				"MAX_RUNGS");

		int MAX_BRANCHES = DeviceConfigChecker.getUiInt(
				"common/conf/AdcSystem", "MAX_BRANCHES");

		int MAX_INSTRUCTIONS = DeviceConfigChecker.getUiInt(
				"common/conf/AdcSystem", "MAX_INSTRUCTIONS");

		int MAX_ELEMENTS = DeviceConfigChecker.getUiInt(
				"common/conf/AdcSystem", "MAX_ELEMENTS");

		int MAX_INSTRUCTION_COMMENT_SIZE = DeviceConfigChecker
				.getUiInt("common/conf/AdcSystem",
						"MAX_INSTRUCTION_COMMENT_SIZE");

		int MAX_RUNG_COMMENT_SIZE = DeviceConfigChecker.getUiInt(
				"common/conf/AdcSystem", "MAX_RUNG_COMMENT_SIZE");

		int RUNG_INCREMENT = DeviceConfigChecker.getUiInt(
				"common/conf/AdcSystem", "RUNG_INCREMENT");

		int ELEMENT_INCREMENT = DeviceConfigChecker.getUiInt(
				"common/conf/AdcSystem", "ELEMENT_INCREMENT");

		int INIT_LAST_INSTRUCTION_POSITION = DeviceConfigChecker.getUiInt(
				"common/conf/AdcSystem", "INIT_LAST_INSTRUCTION_POSITION");

		int INIT_RUNGS = DeviceConfigChecker.getUiInt("common/conf/AdcSystem",
				"INIT_RUNGS");

		String XML_MAP_HOME =
				DeviceConfigChecker.getUiTextOrNull("common/conf/AdcSystem", "XML_MAP_HOME");

		String XML_PROJECT_INFO_MAP =
				DeviceConfigChecker.getUiTextOrNull("common/conf/AdcSystem", "XML_PROJECT_INFO_MAP");

		String XML_PROJECT_MAP = DeviceConfigChecker.getUiTextOrNull(
				"common/conf/AdcSystem", "XML_PROJECT_MAP");

		String XML_PROGRAM_MAP = DeviceConfigChecker.getUiTextOrNull(
				"common/conf/AdcSystem", "XML_PROGRAM_MAP");

		String XML_LIBRARY_MAP = DeviceConfigChecker.getUiTextOrNull(
				"common/conf/AdcSystem", "XML_LIBRARY_MAP");

		String XML_MACRO_MAP = DeviceConfigChecker.getUiTextOrNull(
				"common/conf/AdcSystem", "XML_MACRO_MAP");

		String XML_TAG_MAP = DeviceConfigChecker.getUiTextOrNull(
				"common/conf/AdcSystem", "XML_TAG_MAP");

		String XML_ACCOUNT_MAP = DeviceConfigChecker.getUiTextOrNull(
				"common/conf/AdcSystem", "XML_ACCOUNT_MAP");

		String XML_PLC_MAP = DeviceConfigChecker.getUiTextOrNull(
				"common/conf/AdcSystem", "XML_PLC_MAP");

		String FTP_REMOTE_HOST = DeviceConfigChecker.getUiTextOrNull(
				"common/conf/AdcSystem", "FTP_REMOTE_HOST");

		String FTP_USER = DeviceConfigChecker.getUiTextOrNull(
				"common/conf/AdcSystem", "FTP_USER");

		String FTP_PASSWORD = DeviceConfigChecker.getUiTextOrNull(
				"common/conf/AdcSystem", "FTP_PASSWORD");

		String FTP_WORKING_DIR = DeviceConfigChecker.getUiTextOrNull(
				"common/conf/AdcSystem", "FTP_WORKING_DIR");
		// If this lookup yields null or non-digits, parseInt throws NumberFormatException and the
		// constructor fails.
		int LOGGER_TAGS = Integer.parseInt(DeviceConfigChecker
				.getUiTextOrNull("common/conf/AdcSystem", "LOGGER_TAGS"));

		// check for developer flag
		var indev = false;
		String SHOW_INDEV_ITEMS = System.getenv("SHOW_INDEV_ITEMS");
		// A set SHOW_INDEV_ITEMS variable leaves indev false whatever its value; otherwise an
		// IN_DEV system property wins over the config flag, which defaults to false.
		if (SHOW_INDEV_ITEMS == null) {
			if (System.getProperties().containsKey("IN_DEV"))
				indev = Boolean.parseBoolean(System.getProperty("IN_DEV"));
			else
				indev = DeviceConfigChecker.getUiBoolean("common/conf/AdcSystem",
						"IN_DEV", false);
		}

		var inTest = false;
		String SHOW_INTEST_ITEMS = System.getenv("SHOW_INTEST_ITEMS");
		// inTest is true only when the environment variable is unset and the system property of
		// the same name parses as true.
		if (SHOW_INTEST_ITEMS == null
				&& System.getProperties().containsKey("SHOW_INTEST_ITEMS")) {
			inTest = Boolean.parseBoolean(System.getProperty("SHOW_INTEST_ITEMS"));
		}

		boolean allowEmailSend = false;
		String currentUser = System.getProperty("user.name");
		String[] devs = new String[] {"developer1", "developer2", "developer3", "developer4", "developer5"};
		ArrayList devsList = new ArrayList(Arrays.asList(devs));
		// binarySearch needs the list in ascending order, which the literal order keeps; adding a
		// name out of order can make a listed user fail to match.
		if (Collections.binarySearch(devsList, currentUser) >= 0)
		{
			allowEmailSend = true;
		}

		// Each of these parseInt calls fails the constructor on a missing or non-numeric value.
		int HISTORY_COUNT = Integer.parseInt(DeviceConfigChecker.getUiText(
				"common/conf/AdcSystem", "HISTORY_COUNT"));
		int ITEM_PERPAGE = Integer.parseInt(DeviceConfigChecker.getUiText(
				"common/conf/AdcSystem", "ITEM_PERPAGE"));
		boolean TICKER_VISIBLE = DeviceConfigChecker.getUiBoolean(
				"common/conf/AdcSystem", "TICKER_VISIBLE", false);
		int DELAY_FACTOR = Integer.parseInt(DeviceConfigChecker.getUiText(
				"common/conf/AdcSystem", "DELAY_FACTOR"));
		int MAX_SAMPLES = Integer.parseInt(DeviceConfigChecker.getUiText(
				"common/conf/AdcSystem", "MAX_SAMPLES"));
	}

	/**
	 * Lazily builds the singleton; every static getter goes through here, so the first getter call
	 * runs the whole constructor, including directory creation.
	 */
	private static SystemConfig getInstance() {
		if (instance == null)
		{
			instance = new SystemConfig();
		}
		return instance;
	}

	public static String getBaseDir()
	{
		return getInstance().baseDir;
	}

	public static String getHelpFolder()
	{
		return getInstance().helpFolder;
	}

	public static String getLogFolder()
	{
		// Returns the cached path after the first call.
		if (getInstance().logFolder != null) {
			return getInstance().logFolder;
		}
		String logFolderName = "log";
		String logFolderProperty = "BORG_LOG_FILE_FOLDER";
		String configuredName = DeviceConfigChecker.getUiText
				("common/conf/AdcSystem", logFolderProperty);
		if (configuredName != null && configuredName.length()!=0) {
			logFolderName = configuredName;
		}
		// E.g. programDataFolder C:\ProgramData\B\C gives C:\ProgramData\B\C\log; a null
		// programDataFolder gives the relative path log, resolved against the working directory.
		File logDir = new File(getInstance().programDataFolder, logFolderName);
		if (!logDir.exists()) {
			logDir.mkdirs();
		}
		getInstance().logFolder = logDir.getPath();
		return getInstance().logFolder;
	}

	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("\nAdcSystem::");

		buf.append("systemMacroFolder=").append(systemMacroFolder);
		// userMacroFolder is always printed as null, and baseDir, helpFolder and logFolder are not
		// printed.
		buf.append("userMacroFolder=").append((String) null);
		buf.append(",projectFolder=").append(projectFolder);
		buf.append(",impExpFolder=").append(impExpFolder);
		buf.append(",systemTagFolder=").append(systemTagFolder);
		return buf.toString();
	}
}
