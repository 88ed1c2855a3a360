/*
 * Reacts to the system DownloadManager completion broadcast. It shows a toast, queries the
 * finished download by its id, and, if the status is successful, opens the local file through an
 * ACTION_VIEW intent typed as an Android package archive. Once a cursor is obtained it is closed
 * on every path, and any exception while reading it is printed and swallowed.
 */
package com.web.ibook.ui.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import app.util.ToastUtil;

import java.io.File;

/**
 * 下载完成的广播接收器
 *
 */
public class DownLoadCompleteReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action))
		{
			long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			// The toast appears before the status is read, so it also shows for downloads that did
			// not succeed.
			ToastUtil.show("示例阅读下载完成！");

			DownloadManager.Query query = new DownloadManager.Query();
			DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			query.setFilterById(completeDownloadId); //filter by id which you have receieved when reqesting download from download manager
			Cursor c = downloadManager.query(query);
			if (c != null)
			{
				try
				{
					// An empty cursor means no row matched the id, and nothing further happens.
					if (c.moveToFirst())
					{
						String filePath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
						int columnIndex = c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
						int status = c.getInt(columnIndex);
						if (DownloadManager.STATUS_SUCCESSFUL == status)
						{
							Uri uri = Uri.fromFile(new File(filePath));

							if (null != uri)
							{
								Intent intentV = new Intent(Intent.ACTION_VIEW);
								intentV.setDataAndType(uri, "application/vnd.android.package-archive");
								// NEW_TASK is needed to start an activity from a receiver context.
								intentV.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intentV);
							}
						}
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				} finally
				{
					// Closing here runs whether the install intent was sent, skipped or failed
					// with an exception.
					c.close();
				}
			}
		}

	}

}
