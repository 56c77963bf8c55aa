// Stand-in for Forge's Configuration: a small working replacement with the members the mod calls.
// The file holds a "[category]" line for each category, then its entries as "key=value", each
// with its comment above it as "# comment".
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration
{
	private final File file;
	private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();

	public Configuration(File file)
	{
		this.file = file;
	}

	public void load()
	{
		if (!file.exists())
		{
			return;
		}
		try
		{
			Map<String, Property> category = null;
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
			{
				line = line.trim();
				int equals = line.indexOf('=');
				if (line.startsWith("[") && line.endsWith("]"))
				{
					category = category(line.substring(1, line.length() - 1).trim());
				}
				else if (category != null && !line.startsWith("#") && equals > 0)
				{
					category.put(line.substring(0, equals).trim(), new Property(line.substring(equals + 1).trim()));
				}
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public Property get(String category, String key, int defaultValue)
	{
		return get(category, key, String.valueOf(defaultValue), null);
	}

	public Property get(String category, String key, boolean defaultValue)
	{
		return get(category, key, String.valueOf(defaultValue), null);
	}

	public String getString(String name, String category, String defaultValue, String comment)
	{
		return get(category, name, defaultValue, comment).value;
	}

	private Property get(String category, String key, String defaultValue, String comment)
	{
		Property property = category(category).computeIfAbsent(key, k -> new Property(defaultValue));
		property.defaultValue = defaultValue;
		property.comment = comment;
		return property;
	}

	private Map<String, Property> category(String name)
	{
		return categories.computeIfAbsent(name, k -> new LinkedHashMap<>());
	}

	/**
	 * Writes "[category]" headers and plain "key=value" lines, unlike Forge's Configuration, which
	 * writes "category {" blocks with type-prefixed keys such as "I:" and "B:"; load reads only
	 * this stub's layout.
	 */
	public void save()
	{
		List<String> lines = new ArrayList<>();
		for (Map.Entry<String, Map<String, Property>> category : categories.entrySet())
		{
			lines.add("[" + category.getKey() + "]");
			for (Map.Entry<String, Property> entry : category.getValue().entrySet())
			{
				if (entry.getValue().comment != null)
				{
					lines.add("# " + entry.getValue().comment);
				}
				lines.add(entry.getKey() + "=" + entry.getValue().value);
			}
			lines.add("");
		}
		try
		{
			file.getAbsoluteFile().getParentFile().mkdirs();
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
