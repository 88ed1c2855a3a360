/*
 * Holds read-screen settings on top of BaseConfig's enable flag; each default applies unless
 * ConfigParser finds its key.
 */
package com.web.ibook.config;

public class ReadConfig extends BaseConfig
{
	public int pageInterval = 1 * 1000;

	/**
	 * One of CENTER, BOTTOM or RANDOM; the setter accepts any int.
	 */
	public int showAdMode = CENTER;

	public static final int CENTER = 0;

	public static final int BOTTOM = 1;

	public static final int RANDOM = 2;

	public int getPageInterval()
	{
		return pageInterval;
	}

	public void setPageInterval(int pageInterval)
	{
		this.pageInterval = pageInterval;
	}

	public int getShowAdMode()
	{
		return showAdMode;
	}

	public void setShowAdMode(int showAdMode)
	{
		this.showAdMode = showAdMode;
	}

	@Override
	public String toString()
	{
		return "BaseConfig{" +
				"enable=" + isEnable() +
				"pageInterval" + getPageInterval() +
				'}';
	}
}
