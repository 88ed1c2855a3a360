/*
 * Declares a FileProvider subclass with an empty body, so every behavior comes from FileProvider.
 */
package com.web.ibook.ui.provider;

import android.support.v4.content.FileProvider;

public class MomoFileProvider extends FileProvider
{
}
