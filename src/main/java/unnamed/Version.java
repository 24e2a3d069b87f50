/*
 * Holds a four-part version number parsed from dotted text, orders versions part by part from
 * major to revision, and prints them back in the same short or full form they were read in.
 */
package unnamed;

import java.io.Serializable;

public final class Version
implements Serializable, Comparable
{
	private int major = 0;
	private int minor = 0;
	private int build = 0;
	private int revision = 0;
	private boolean fullFormat = true;

	public Version() {}

	public Version(final String version) {
		final String sep = "[.]";
		final String[] versionArray = version.split(sep);

		if (versionArray.length < 4)
		{
			major = 0;
			minor = 0;
			build = Integer.parseInt(versionArray[0]);
			revision = Integer.parseInt(versionArray[1]);
			fullFormat = false;
		}
		else
		{
			major = Integer.parseInt(versionArray[0]);
			minor = Integer.parseInt(versionArray[1]);
			build = Integer.parseInt(versionArray[2]);
			revision = Integer.parseInt(versionArray[3]);
		}
	}

	@Override
	public final boolean equals(final Object obj) {
		if (obj instanceof Version) {
			final Version rhs = (Version) obj;

			if ((rhs.major == major) &&
				(rhs.minor == minor) &&
				(rhs.build == build) &&
				(rhs.revision == revision)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Built from the same four parts that equals compares.
		return ((major * 31 + minor) * 31 + build) * 31 + revision;
	}

	@Override
	public final String toString() {
		// Two forms: "build.revision" for short versions,
		// "major.minor.build.revision" otherwise
		final StringBuilder buf = new StringBuilder();

		if ((major != 0) || (minor != 0) || fullFormat)
		{
			buf.append(major).append(".").append(minor).append(".");
		}
		buf.append(build).append(".");
		buf.append(revision);

		return buf.toString();
	}

	@Override
	public final int compareTo(final Object obj) {
		final Version rhs = (Version) obj;

		final Version lhs = this;
		// A non-Version argument throws ClassCastException at the cast above; differences are
		// returned by subtraction, e.g. build 5 against build 3 gives 2.
		if (rhs == null)
		{
			return Integer.MAX_VALUE;
		}

		if (lhs.major != rhs.major)
		{
			return lhs.major - rhs.major;
		}

		if (lhs.minor != rhs.minor)
		{
			return lhs.minor - rhs.minor;
		}

		if (lhs.build != rhs.build)
		{
			return lhs.build - rhs.build;
		}

		return lhs.revision - rhs.revision;
	}
        
}
