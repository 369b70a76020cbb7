package com.galrivo.app.view.iview;

/**
 * A single hook that makes an implementer load its share web content.
 */
public interface ILoadShare {
    void loadShareWeb();
}
