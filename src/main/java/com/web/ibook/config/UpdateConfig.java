/*
 * Holds the update settings read by UpdateConfigManage: a target version code, enable and force
 * flags, a type and a list of image URLs.
 */
package com.web.ibook.config;

import java.util.List;

public class UpdateConfig
{
	/**
	 * enable and force are ints; UpdateConfigManage treats only the value 1 as on.
	 */
	public int enable = 0;

	/**
	 * Installed versions below this code count as outdated.
	 */
	public int versioncode = 100001;

	public int force = 0;
	
	public int type;

	public List<DataBean> data;

	public static class DataBean
	{
		public String imageUrl;

		public String getImageUrl()
		{
			return imageUrl;
		}

		public void setImageUrl(String imageUrl)
		{
			this.imageUrl = imageUrl;
		}
	}

	public List<DataBean> getData()
	{
		return data;
	}

	public void setData(List<DataBean> data)
	{
		this.data = data;
	}

	public int getEnable()
	{
		return enable;
	}

	public void setEnable(int enable)
	{
		this.enable = enable;
	}

	public int getForce()
	{
		return force;
	}

	public void setForce(int force)
	{
		this.force = force;
	}

	public int getVersioncode()
	{
		return versioncode;
	}

	public void setVersioncode(int versioncode)
	{
		this.versioncode = versioncode;
	}
	
	public void setType(int type)
	{
		this.type = type;
	}
	
	public int getType()
	{
		return type;
	}
}
