// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	public Map<String, Object> map = new LinkedHashMap<>();

	public Object get(String path) {
		Object o = map;
		for (String key : path.split("\\."))
			o = o instanceof Map ? ((Map<String, Object>) o).get(key) : null;
		return o;
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> m = map;
		for (int i = 0; i < keys.length - 1; i++)
			m = (Map<String, Object>) m.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		// A null value is stored as a key here; Bukkit removes the key instead.
		m.put(keys[keys.length - 1], value);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}

	public int getInt(String path) {
		return (int) getDouble(path);
	}

	public double getDouble(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).doubleValue() : 0;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object o = get(path);
		if (!(o instanceof Map))
			return null;
		ConfigurationSection section = new ConfigurationSection();
		section.map = (Map<String, Object>) o;
		return section;
	}

	/**
	 * deep is ignored and only top-level keys return; Bukkit with deep set also lists nested
	 * paths.
	 */
	public Set<String> getKeys(boolean deep) {
		return map.keySet();
	}

	public Map<String, Object> getValues(boolean deep) {
		return map;
	}
}
