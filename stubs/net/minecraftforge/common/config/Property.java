// Stand-in for Forge's config Property: a value that isn't a number or a boolean gives the default.
package net.minecraftforge.common.config;

public class Property
{
	String value;
	String defaultValue;
	String comment;

	Property(String value)
	{
		this.value = value;
	}

	public int getInt()
	{
		try
		{
			return Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{
			return Integer.parseInt(defaultValue);
		}
	}

	public boolean getBoolean()
	{
		if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value))
		{
			return Boolean.parseBoolean(value);
		}
		return Boolean.parseBoolean(defaultValue);
	}
}
