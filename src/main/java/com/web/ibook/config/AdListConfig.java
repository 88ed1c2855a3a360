package com.web.ibook.config;

/**
 * The remote ad list config; the parser hands out none.
 */
public class AdListConfig {
}
