/*
 * Loads version and build data from the bundled properties resource common/data/version.txt into
 * static fields, and parses its comma-separated version lists into sorted sets of Version. The
 * static initializer runs load once and then touches required entries, so a missing or short list
 * fails class initialization rather than failing later. The getters call load again while their
 * field is still null, e.g. after a load that threw.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.PropertyResourceBundle;
import java.util.TreeMap;
import java.util.TreeSet;

public final class ReleaseInfo
{
	/**
	 * Assigned only by setProductName, which keeps the first non-null value and ignores later
	 * calls.
	 */
	private static String productName;
	private static int major;    // static reference to "major version number"
	private static int minor;    // static reference to "minor version number"
	private static int subminor;    // static reference to "sub-minor version number"
	private static int build;    // static reference to "build number"
	private static String versionString;

	private static TreeSet projectVersions;
	private static TreeSet immVersions;
	private static TreeSet swVersions;
	private static TreeSet featureVersions;

	static
	{
		load();

		// the version sets must contain at least the entries accessed below
		projectVersions.last();
		List firmwares = new ArrayList(projectVersions);
		firmwares.get(1);
		firmwares.get(2);
		firmwares.get(3);
		firmwares.get(4);

		immVersions.last();

		swVersions.last();
		List swList = new ArrayList(swVersions);
		swList.get(1);
		swList.get(2);
		swList.get(3);
		swList.get(4);
		swList.get(7);
		swList.get(9);
		swList.get(10);

		List features = new ArrayList(featureVersions);
		features.get(0);
		features.get(1);
		features.get(2);
		features.get(3);
		features.get(4);
	}

	public static void setProductName(String productName)
	{
		if (ReleaseInfo.productName == null)
		{
			ReleaseInfo.productName = productName;
		}
	}

	public static String getProductName()
	{
		if (productName == null)
		{
			load();
		}
		return productName;
	}

	public static String getVersionString()
	{
		if (versionString == null)
		{
			load();
		}
		return versionString;
	}

	private static void load()
	{
		try
		{
			final String fileName = "common/data/version.txt";

			InputStream stream = ResourceUtils.getResourceStream(fileName);

			PropertyResourceBundle bundle = new PropertyResourceBundle(stream);
			stream.close();

			// getString throws MissingResourceException for an absent key; the catch below logs
			// it, and every field assigned after that point keeps its prior value.
			String buildDate = bundle.getString("BUILD_DATE");

			String buildTime = bundle.getString("BUILD_TIME");

			major = Integer.parseInt(bundle.getString("RELEASE_MAJOR"));

			minor = Integer.parseInt(bundle.getString("RELEASE_MINOR"));

			subminor = Integer.parseInt(bundle.getString("RELEASE_SUBMINOR"));

			build = Integer.parseInt(bundle.getString("RELEASE_BUILD"));

			// E.g. major 2, minor 1, subminor 0 and build 57 give 2.1.0 (57).
			versionString = "" + major + '.' + minor + '.' + subminor + " (" + build + ')';

			String javaVersion = bundle.getString("TOOL_VERSION_JAVA");

			// a set of version numbers concatenated as a string
			final String firmwareVersionStrings = bundle.getString("FW_PROJ_VERS");
			projectVersions = parseVersionSet(firmwareVersionStrings);

			final String immVersionStrings = bundle.getString("FW_IMM_VERS");
			immVersions = parseVersionSet(immVersionStrings);

			final String scanLibPrjVersions = bundle.getString("SCAN_LIB_VERS");
			// Each comma-separated entry has the form key/version:version; e.g. with the decoding
			// converter, 0x10/1.2:1.3 maps 16 to the set {1.2, 1.3}.
			TreeMap scanLibPrjVersionMap = parseVersionMap(scanLibPrjVersions, new Converter() {
				@Override
				public Object convert(String arg) { return new Version(arg); }
			});

			final String swPrjVersionStrings = bundle.getString("SW_PROJ_VERS");
			swVersions = parseVersionSet(swPrjVersionStrings);

			final String featureVersionStrings = bundle.getString("FW_FEATURE_VERS");
			featureVersions = parseVersionSet(featureVersionStrings);

			final String configVersionStrings = bundle.getString("MODULE_CONFIG_VERS");
			TreeMap configVersionMap = parseVersionMap(configVersionStrings, new Converter() {
				@Override
				public Object convert(String arg) { return Long.decode(arg).intValue(); }
			});
		}
		catch (final Exception e)
		{
			AppLogger.logError(e);
		}
	}


	static interface Converter { public Object convert(String arg); }

	private static TreeMap parseVersionMap(String versionString, Converter converter) {
		TreeMap versionMap = new TreeMap();

		String[] entries = versionString.split(",");
		for (String entry : entries) {
			// An entry without a slash makes parts[1] throw ArrayIndexOutOfBoundsException, and a
			// repeated key keeps only its last set.
			String[] parts = entry.split("/");

			// Get the set of supported versions for this module.
			TreeSet moduleVersions = new TreeSet();
			String[] moduleVersionStrings = parts[1].split(":");
			for (String moduleVersion : moduleVersionStrings) {
				Version v = new Version(moduleVersion);
				moduleVersions.add(v);
			}
			versionMap.put(converter.convert(parts[0]), moduleVersions);
		}
		return versionMap;
	}

	private static TreeSet parseVersionSet(String versionString) {
		TreeSet versionSet = new TreeSet();

		// Duplicates collapse because TreeSet compares with Version.compareTo; an empty input
		// still yields one empty token, which Version rejects with NumberFormatException.
		String[] versionStrings = versionString.split(",");
		for (String version : versionStrings) {
			Version v = new Version(version);
			versionSet.add(v);
		}
		return versionSet;
	}
}
