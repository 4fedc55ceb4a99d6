/*
 * Enumerates where a bitmap is loaded from: a drawable resource or a file path.
 */
package com.alnofen.alnofen;

/** The different possible sources of bitmaps */
public enum BitmapSource {
  Drawable,
  FilePath
}
