/*
 * Declares an empty FileProvider subclass; all behavior is inherited from FileProvider.
 */
package com.web.ibook.utils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider
{
}
