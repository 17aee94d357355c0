/*
 * Tracks one level's cached resource and whether that level is still wanted, so a caller can mark
 * it needed, abort an unfinished load for a level that is neither current nor next, or dispose it.
 * abortLoadingIfCurrentlyNotNeeded acts only after resetCurrentlyNeededMarker has cleared the flag
 * and no later setCurrentlyNeeded call has set it again. Static string helpers for padding,
 * left-trimming, HTML escaping, hex formatting and replacing sit alongside. A dynamic property
 * layer maps string names onto the fields and methods through setProperty, getProperty and
 * invokeMethod.
 */
package animation;

import app.util.StringBuilderUtils;
import de.syritia.blaetterkatalog.xcore.binding.GL;

/**
 * Holds the resource of a single level and tracks whether it is still needed.
 */
public class LevelResource extends ModelBase
{
	private int levelId;
	private ResourceKey key;
	private int ignoredRequestCount;
	/**
	 * Starts true, so a freshly built instance cannot be aborted until the marker is reset.
	 */
	private boolean currentlyNeeded;
	/**
	 * Null means nothing is attached; isStillLoading, unload and both abort paths treat null as
	 * nothing to do.
	 */
	private CachedResource resource;

	public LevelResource(int levelId, ResourceKey key)
	{
		this.levelId = levelId;
		this.key = key;

		this.ignoredRequestCount = 0;
		this.currentlyNeeded = true;

		this.resource = null;
	}

	public static String lpad(String s, String padding, int length)
	{
		// Empty padding returns s unchanged, since appending it would never grow the buffer.
		if (padding.length() <= 0)
			return s;

		TextBuffer buf = new TextBuffer();
		// A negative padLength skips the loop; lpad("7", "0", 3) gives padLength 2 and returns
		// "007".
		int padLength = length - s.length();
		while (buf.content.length() < padLength)
			buf.add(ValueConverter.asString(padding));
		buf.add(ValueConverter.asString(s));
		return buf.toString();
	}

	public static String ltrim(String s)
	{
		int length = s.length();
		int i = 0;
		// isSpace counts codes 9 to 13 and 32, so "  x" stops at i = 2 and yields substr(s, 2, 1),
		// "x"; with no leading space s itself is returned.
		while (i < length && isSpace(s, i))
			i++;
		return i > 0 ? StringUtils.substr(s, i, Integer.valueOf(length - i)) : s;
	}

	public static String htmlEscape(String s, Object quotes)
	{
		TextBuffer buf = new TextBuffer();
		int i = 0;
		while (i < s.length())
		{
			int next = i + 1;
			int length = s.length();
			int low = -1;
			int code;
			if (i < length)
				code = s.charAt(i);
			else
				code = -1;

			// combine a surrogate pair into a single code point
			if (code >= 55296 && code <= 56319)
			{
				int high = code - 55232 << 10;
				if (next < s.length())
					low = s.charAt(next);
				// & binds before |, so 128000 | (56832 & 0x3ff) = 128000 | 512 = 128512, which is
				// at least 65536 and advances i by two.
				code = high | low & 0x3ff;
			}

			if (code >= 65536)
				i += 2;
			else
				i = next;

			switch (code)
			{
				case '"':
					// quotes is cast to Boolean, so a non-Boolean argument throws
					// ClassCastException; quotes are escaped only when it converts to true.
					if (ValueConverter.toBoolean((Boolean) quotes))
						buf.add(ValueConverter.asString("&quot;"));
					else
						buf.addChar(code);
					break;
				case '<':
					buf.add(ValueConverter.asString("&lt;"));
					break;
				case '>':
					buf.add(ValueConverter.asString("&gt;"));
					break;
				case '&':
					buf.add(ValueConverter.asString("&amp;"));
					break;
				case '\'':
					if (ValueConverter.toBoolean((Boolean) quotes))
						buf.add(ValueConverter.asString("&#039;"));
					else
						buf.addChar(code);
					break;
				default:
					// addChar receives the whole code point, so a combined pair is written back as
					// one character.
					buf.addChar(code);
					break;
			}
		}
		return buf.toString();
	}

	public static String hex(int n, Object digits)
	{
		String s = "";
		do
		{
			// Each round prepends the low four bits; the unsigned shift lets negative input end,
			// so -1 gives eight "F"s, and do-while makes 0 give "0".
			s = ("" + (StringUtils.charAt("0123456789ABCDEF", n & 0xf)) + s);
			n >>>= 4;
		} while (n > 0);

		// A null digits skips padding; hex(255, 4) builds "FF" and pads to "00FF".
		if (!ValueConverter.areEqual(digits, null))
		{
			while (s.length() < ValueConverter.toInt(digits))
				s = "0".concat(s);
		}
		return s;
	}

	private static boolean isSpace(String s, int pos)
	{
		Object code = StringUtils.charCodeAt(s, pos);
		if (ValueConverter.toInt(code) > 8 && ValueConverter.toInt(code) < 14)
			return true;

		return ValueConverter.areEqual(code, Integer.valueOf(32));
	}

	public int getId()
	{
		// levelId 3 gives 3000000; from levelId 2148 on the product wraps past Integer.MAX_VALUE.
		return (levelId * 1000000);
	}

	public void resetCurrentlyNeededMarker()
	{
		this.currentlyNeeded = false;
	}

	public int getLevelId()
	{
		return levelId;
	}

	public void setCurrentlyNeeded()
	{
		this.currentlyNeeded = true;
	}

	public boolean isStillLoading()
	{
		if (resource == null)
			return false;

		if (resource.isLoading())
			return true;

		return false;
	}

	public ResourceKey getKey()
	{
		return key;
	}

	public CachedResource getResource()
	{
		return resource;
	}

	public int getIgnoredRequestCount()
	{
		return ignoredRequestCount;
	}

	public void incIgnoredRequestCount()
	{
		++ignoredRequestCount;
	}

	public void unload(GL gl)
	{
		if (resource != null)
		{
			// Nulling after dispose makes a second unload a no-op.
			resource.dispose(gl);

			resource = null;
		}
	}

	public void abortLoading(GL gl)
	{
		if (resource != null)
		{
			// Unlike unload, the pending load is aborted before the resource is disposed.
			resource.abortLoading();
			resource.dispose(gl);

			resource = null;
		}
	}

	public static String replace(String s, String sub, String by)
	{
		// An empty sub goes through split and join instead of String.replace.
		if (sub.length() == 0)
			return StringUtils.split(s, sub).join(by);

		return s.replace(sub, by);
	}

	public void setResource(CachedResource resource)
	{
		this.resource = resource;
	}

	/**
	 * Checks run in order: the needed flag, a null resource, the current or next level, then a
	 * finished load; true is returned only when the load was aborted, e.g. with current 4 and next
	 * 5 an unneeded level-7 resource still loading is dropped.
	 */
	public boolean abortLoadingIfCurrentlyNotNeeded(GL gl, int currentLevel, int nextLevel)
	{
		if (currentlyNeeded)
			return false;

		if (resource == null)
			return false;

		if (resource.getLevel() == currentLevel || resource.getLevel() == nextLevel)
			return false;

		if (resource.isLoaded())
			return false;

		abortLoading(gl);

		return true;
	}

	///////////////////////// Dynamic properties ///////////////////////////////

	@Override
	public Object setProperty(String name, Object value, boolean lookup_only)
	{
		// Underscored names write fields directly; null or unknown names fall through to the
		// superclass.
		if (name != null) switch (name)
		{
			case "_levelId":
				this.levelId = ValueConverter.toInt(value);
				return value;
			case "_key":
				// Casts without checking, so a value of the wrong type throws ClassCastException.
				this.key = (ResourceKey)value;
				return value;
			case "_ignored_request_count":
				this.ignoredRequestCount = ValueConverter.toInt(value);
				return value;
			case "_currentlyNeeded":
				this.currentlyNeeded = ValueConverter.toBoolean((Boolean) value);
				return value;
			case "_resource":
				this.resource = ((CachedResource)(value));
				return value;
			default:
				return super.setProperty(name, value, lookup_only);
		}
		return super.setProperty(name, value, lookup_only);
	}

	@Override
	public double setNumberProperty(String name, double value, boolean lookup_only)
	{
		if (name != null) switch (name)
		{
			case "_ignored_request_count":
				// The double is truncated toward zero, so 2.9 stores 2.
				this.ignoredRequestCount = (int)value;
				return value;
			case "_levelId":
				this.levelId = (int)value;
				return value;
			default:
				break;
		}
		return super.setNumberProperty(name, value, lookup_only);
	}

	@Override
	public Object getProperty(String name, boolean loggable, boolean silent, boolean lookup_only)
	{
		if (name != null) switch (name)
		{
			// Method names return a MethodRef bound to this; "active" has no Java method here, and
			// invokeMethod answers true for it.
			case "active":
				return new MethodRef(this, "active");
			case "getIgnoredRequestCount":
				return new MethodRef(this, "getIgnoredRequestCount");
			case "getKey":
				return new MethodRef(this, "getKey");
			case "getLevelId":
				return new MethodRef(this, "getLevelId");
			case "getId":
				return new MethodRef(this, "getId");
			case "_levelId":
				// Field names return the stored values, with primitives boxed.
				return levelId;
			case "_key":
				return key;
			case "_ignored_request_count":
				return ignoredRequestCount;
			case "_currentlyNeeded":
				return currentlyNeeded;
			case "_resource":
				return resource;
			case "resetCurrentlyNeededMarker":
				return new MethodRef(this, "resetCurrentlyNeededMarker");
			case "setResource":
				return new MethodRef(this, "setResource");
			case "getResource":
				return new MethodRef(this, "getResource");
			case "incIgnoredRequestCount":
				return new MethodRef(this, "incIgnoredRequestCount");
			case "setCurrentlyNeeded":
				return new MethodRef(this, "setCurrentlyNeeded");
			case "unload":
				return new MethodRef(this, "unload");
			case "isStillLoading":
				return new MethodRef(this, "isStillLoading");
			case "abortLoading":
				return new MethodRef(this, "abortLoading");
			case "abortLoadingIfCurrentlyNotNeeded":
				return new MethodRef(this, "abortLoadingIfCurrentlyNotNeeded");
			default:
				return super.getProperty(name, loggable, silent, lookup_only);
		}
		return super.getProperty(name, loggable, silent, lookup_only);
	}

	@Override
	public double getNumberProperty(String name, boolean loggable, boolean silent)
	{
		if (name != null) switch (name)
		{
			case "_ignored_request_count":
			return ((double)(ignoredRequestCount));
			case "_levelId":
			return ((double)(levelId));
			default:
				break;
		}
		return super.getNumberProperty(name, loggable, silent);
	}

	@Override
	public Object invokeMethod(String name, Object[] args)
	{
		if (name != null) switch (name)
		{
			case "isStillLoading":
				return isStillLoading();
			case "getKey":
				return getKey();
			case "setResource":
				{
					// Argument counts are not checked, so a missing args[0] throws
					// ArrayIndexOutOfBoundsException.
					setResource(((CachedResource)(args[0])));
					return null;
				}
			case "getResource":
				return getResource();
			case "incIgnoredRequestCount":
				{
					incIgnoredRequestCount();
					return null;
				}
			case "setCurrentlyNeeded":
				{
					setCurrentlyNeeded();
					return null;
				}
			case "resetCurrentlyNeededMarker":
				{
					resetCurrentlyNeededMarker();
					return null;
				}
			case "abortLoading":
				{
					abortLoading(((GL)(args[0])));
					return null;
				}
			case "unload":
				{
					unload(((GL)(args[0])));
					return null;
				}
			case "abortLoadingIfCurrentlyNotNeeded":
				{
					// The two level numbers pass through ValueConverter.toInt before the
					// comparison.
					return abortLoadingIfCurrentlyNotNeeded(((GL)(args[0])), ValueConverter.toInt(args[1]), ValueConverter.toInt(args[2]));
				}
			case "getIgnoredRequestCount":
				return getIgnoredRequestCount();
			case "getId":
				return this.getId();
			case "active":
				return true;
			case "getLevelId":
				return this.getLevelId();
			default:
				return super.invokeMethod(name, args);
		}
		else return super.invokeMethod(name, args);
	}

	@Override
	public void addPropertyNames(PropertyWriter q)
	{
		// Lists the five field names exposed above before the superclass adds its own.
		StringBuilderUtils.writeFourStrings(q, "_resource", "_currentlyNeeded", "_ignored_request_count", "_key");
		q.add("_levelId");
		super.addPropertyNames(q);
	}
}
