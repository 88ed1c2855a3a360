/*
 * Holds one global switch, enable_small_amount, which defaults to true.
 */
package com.web.ibook.entity;

public class GlobalConfig {
    public boolean enable_small_amount = true;
}
