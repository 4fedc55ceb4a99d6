/*
 * True for null or zero-length strings; whitespace counts as content.
 */
package com.alnofen.alnofen.utils;

public class StringUtils {
  public static boolean isNullOrEmpty(String string) {
    return string == null || string.isEmpty();
  }
}
