/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.galrivo.app.bean;

public class ImgUrlBean {
}
