package com.galrivo.app.view.iview;

/**
 * Declares nothing of its own; implementers need only the IBaseView callbacks.
 */
public interface IInviteView extends IBaseView {
}
