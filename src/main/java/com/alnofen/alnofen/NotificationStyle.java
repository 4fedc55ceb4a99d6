/*
 * Lists the display styles a notification can take, the default one included.
 */
package com.alnofen.alnofen;

/** The different possible styles that can be shown for a notification */
public enum  NotificationStyle {
  Default,
  BigPicture,
  BigText,
  Inbox,
}
