package com.galrivo.app.view.iview;

/**
 * A single hook that makes an implementer load its invite content.
 */
public interface ILoadInvite {
    void loadInvite();
}
