/*
 * Carries an ok flag and a list of suggested keyword strings.
 */
package com.web.ibook.entity;

import java.io.Serializable;
import java.util.List;

public class AutoComplete implements Serializable {
    public boolean ok;
    public List<String> keywords;
}
