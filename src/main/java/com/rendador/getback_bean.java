/*
 * Read-only holder of a list of strings, null when unset.
 */
package com.rendador;

import java.util.List;

public class getback_bean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
