/*
 * Decides from the update config and the installed version code whether to show an update hint or
 * dialog. It also records in preferences that the optional dialog was shown. Each query parses the
 * config afresh.
 */
package com.web.ibook.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import com.web.ibook.config.parse.ConfigParser;

import lib.base.core.common.util.PrefsUtils;
import lib.base.core.common.constant.Constants;

import java.util.List;

public class UpdateConfigManage
{
	public static UpdateConfigManage sUpdateConfigManage;

	public static UpdateConfigManage get()
	{
		synchronized (UpdateConfigManage.class)
		{
			if (sUpdateConfigManage == null)
			{
				sUpdateConfigManage = new UpdateConfigManage();
			}
		}
		return sUpdateConfigManage;
	}

	public int getCurrentVersionCode(Context context)
	{
		/* 获取packagemanager的实例 */
		PackageManager packageManager = context.getPackageManager();
		// Stays 0 when the package is not found, so any positive target then counts as newer.
		int versionCode = 0;
		PackageInfo packInfo;
		try
		{
			packInfo = packageManager.getPackageInfo(context.getPackageName(),
					0);
			versionCode = packInfo.versionCode;

		}
		catch (NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return versionCode;
	}

	public boolean isShowAboutTips(Context context)
	{
		UpdateConfig config = ConfigParser.get().parseUpdateConfig(context,
				"updateConfig");

		int targetVersionCode = config.getVersioncode();

		int currentVersionCode = getCurrentVersionCode(context);
		// Strictly lower only; an equal version code counts as up to date.
		if (currentVersionCode < targetVersionCode)
		{
			return true;
		}
		return false;
	}

	/**
	 * A forced update always shows; an optional one shows only once and only when enabled.
	 */
	public boolean isShowUpDateDialog(Context context)
	{
		UpdateConfig config = ConfigParser.get().parseUpdateConfig(context,
				"updateConfig");

		int force = config.getForce();
		
		int targetVersionCode = config.getVersioncode();

		int currentVersionCode = getCurrentVersionCode(context);

		int enable = config.getEnable();

		boolean isShowed = PrefsUtils.getBoolean(context, Constants.KEY_UPDATE_DIALOG_SHOWN, false);

		// Example: force 0, enable 1, installed 100000, target 100001 and not yet shown gives
		// true; after hasShowedUpDateDialog it gives false. With force 1 the enable and shown
		// flags are ignored.
		if (force == 1 && currentVersionCode < targetVersionCode)
		{
			return true;
		}else if(force == 0 && currentVersionCode < targetVersionCode
				&& enable == 1 && !isShowed)
		{
			return true;
		}
		return false;
	}

	public List<UpdateConfig.DataBean> getUpdateImg(Context context)
	{
		// Null when the config carries no image list.
		return ConfigParser.get().parseUpdateConfig(context, "updateConfig")
				.getData();
	}

	public void hasShowedUpDateDialog(Context context)
	{
		// Sets the flag read by isShowUpDateDialog; nothing here clears it.
		PrefsUtils.putBoolean(context, Constants.KEY_UPDATE_DIALOG_SHOWN, true);
	}

}
