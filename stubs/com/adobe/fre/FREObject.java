// Stand-in for the AIR runtime's extension API (a host program that no registry serves): the members the
// extension calls, and those its callers need to make a string argument and read a boolean result.
package com.adobe.fre;

public class FREObject
{
	private final Object value;

	private FREObject(Object value)
	{
		this.value = value;
	}

	public static FREObject newObject(boolean value)
	{
		return new FREObject(value);
	}

	public static FREObject newObject(String value)
	{
		return new FREObject(value);
	}

	/** Throws, as the runtime does, when the value is not a string. */
	public String getAsString()
	{
		if (!(value instanceof String))
		{
			throw new IllegalStateException("not a String: " + value);
		}
		return (String) value;
	}

	public boolean getAsBool()
	{
		if (!(value instanceof Boolean))
		{
			throw new IllegalStateException("not a Boolean: " + value);
		}
		return (Boolean) value;
	}
}
