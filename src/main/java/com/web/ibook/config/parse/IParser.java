/*
 * Remote property name and short JSON keys read by ConfigParser.
 */
package com.web.ibook.config.parse;

public interface IParser
{

	String READCONFIG = "readConfig";

	String PAGE_INTERVAL = "pi";

	String SHOW_AD_MODE = "showAdMode";

	String ENABLE = "e";
}
