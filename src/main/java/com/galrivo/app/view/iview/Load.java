/*
 * Declares a single load() method for implementers, with no arguments and no result.
 */
package com.galrivo.app.view.iview;

public interface Load {
    void load();
}
