package com.galrivo.app.view.iview;

/**
 * A single hook that makes an implementer load its discover data.
 */
public interface ILoadDiscover {
    void loadDiscoverData();
}
