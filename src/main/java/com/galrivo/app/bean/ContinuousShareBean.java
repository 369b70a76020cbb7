/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.galrivo.app.bean;

public class ContinuousShareBean {
}
