/*
 * Plain holder for one notification, kept as JSON and shown by id.
 */
package com.alnofen.alnofen.models;

public class NotificationDetails {
  public int id;
  public String title;
  public String body;
  public String icon;
}
