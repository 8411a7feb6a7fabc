/*
 * Adds a string's hash code to a hash, then multiplies by result.
 */
package com.belsaro;

import androidx.annotation.NonNull;

public abstract class HashCombiner {
  public static int combineHash(@NonNull String str, int hash, int result) {
    return (str.hashCode() + hash) * result;
  }
}
