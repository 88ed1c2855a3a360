/*
 * Builds config objects from remote custom properties fetched through StatConfig. When a property
 * is empty or malformed it falls back to a default-constructed object. Read settings are parsed by
 * hand from the short JSON keys in IParser, and ConfigCn through ResponseParser.
 */
package com.web.ibook.config.parse;

import android.content.Context;

import com.tencent.stat.StatConfig;
import com.web.ibook.config.AdListConfig;
import com.web.ibook.config.BaseConfig;
import com.web.ibook.config.OneDayTimesConfig;
import com.web.ibook.config.ReadConfig;
import com.web.ibook.config.UpdateConfig;
import com.web.ibook.entity.ConfigCn;

import app.reader.core.common.util.ResponseParser;
import app.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser implements IParser
{
	public static ConfigParser mConfigParser;

	public static final String TAG = "config";

	public static void createInstance()
	{
		synchronized (ConfigParser.class)
		{
			if (mConfigParser == null)
			{
				mConfigParser = new ConfigParser();
			}
		}
	}

	public static ConfigParser get()
	{
		synchronized (ConfigParser.class)
		{
			if (mConfigParser == null)
			{
				createInstance();
			}
		}
		return mConfigParser;
	}

	public ReadConfig parseReadConfig(Context context, String key)
	{
		ReadConfig config = new ReadConfig();
		String data = StatConfig.getCustomProperty(READCONFIG, "");
		Logger.debug(TAG, "### Read " + "config = " + data);

		// A null or empty property keeps the default ReadConfig.
		if (data != null && !"".equals(data))
		{
			config = parseReadConfig(data);
		}

		return config;
	}

	public OneDayTimesConfig parseOneDayTimesConfig(Context context, String key)
	{
		return new OneDayTimesConfig();
	}

	public AdListConfig parseAdListConfig(Context context, String key)
	{
		// Returns null, so callers must handle a missing ad list.
		return null;
	}

	public UpdateConfig parseUpdateConfig(Context context, String key)
	{
		return new UpdateConfig();
	}

	 /**
	 * 云config
	 */
	 public String getRemoteConfig(String param) {
	        // 调sdk
	 	String config = StatConfig.getCustomProperty(param, "");
	        Logger.debug(TAG, "### getRemoteConfig config = " + config);
	        // Turns null into an empty string, so callers test for emptiness rather than null.
	        if (config != null && !"".equals(config)) {
	            return config;
	        }
	        return "";
	    }

	public ConfigCn parseConfigCN()
	{
		ConfigCn config = new ConfigCn();
		String data = StatConfig.getCustomProperty("config_cn", "");

		Logger.debug(TAG, "### Cn " + "config = " + data);

		if (data != null && !"".equals(data))
		{
			try
			{
				// A parse failure is printed and leaves the default ConfigCn.
				config = ResponseParser.fromJson(data, ConfigCn.class);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return config;
	}

	private void parseBaseConfig(JSONObject json, BaseConfig config)
	{
		try
		{
			if (json.has(ENABLE))
			{
				// Only 1 enables; 0 or any other number disables, and a missing key leaves the
				// current value.
				config.setEnable(json.getInt(ENABLE) == 1);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	private ReadConfig parseReadConfig(String config)
	{
		// Each key is applied on its own, so {"pi":2000} changes only the interval and keeps
		// showAdMode at CENTER.
		ReadConfig pageConfig = new ReadConfig();
		try
		{
			JSONObject json = new JSONObject(config);
			if (json.has(PAGE_INTERVAL))
			{
				pageConfig.setPageInterval(json.getInt(PAGE_INTERVAL));
			}

			if (json.has(SHOW_AD_MODE))
			{
				pageConfig.setShowAdMode(json.getInt(SHOW_AD_MODE));
			}

			// Read last, so a type error on pi or showAdMode skips the enable flag.
			parseBaseConfig(json, pageConfig);
		}
		catch (Exception e)
		{
			// Malformed JSON returns defaults; a failure after some keys were applied keeps those
			// values.
			Logger.e("config", "parseReadConfig error : " + e);
		}

		return pageConfig;
	}
}
