/*
 * Lists the fixed periods at which a repeating notification can recur.
 */
package com.alnofen.alnofen;

/** The interval for a repeating notification */
public enum RepeatInterval {
  EveryMinute,
  Hourly,
  Daily,
  Weekly
}
